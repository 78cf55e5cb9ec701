package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the public album screen; its fields a to i are its ids in alphabetical order.
 */
public abstract class ActivityPublicAlbumBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final StkRecycleView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;

    public ActivityPublicAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout a, ImageView b, ImageView c, ImageView d, ImageView e, LinearLayout f, StkRecycleView g, TextView h, TextView i) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
