package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the video import screen. The fields carry the short names the screen uses, in
 * the order of the ids container, ivMusicExtract, ivVideoImportBack, ivVideoImportNoData,
 * ivVideoImportRight, rvVideoImportList, tvVideoImportTitle.
 */
public abstract class ActivityVideoImportBinding extends ViewDataBinding {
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
    public final StkRecycleView f;
    @NonNull
    public final TextView g;

    public ActivityVideoImportBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout a, ImageView b, ImageView c, ImageView d, ImageView e, StkRecycleView f, TextView g) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
