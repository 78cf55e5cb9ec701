package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the photo collage screen. The letter names are the ones the screen uses.
 */
public abstract class ActivityPuzzleBinding extends ViewDataBinding {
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
    public final PuzzleView g;
    @NonNull
    public final SubsamplingScaleImageView h;
    @NonNull
    public final StkRecycleView i;
    @NonNull
    public final TextView j;
    @NonNull
    public final TextView k;

    public ActivityPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout a, ImageView b, ImageView c, ImageView d, ImageView e, LinearLayout f, PuzzleView g, SubsamplingScaleImageView h, StkRecycleView i, TextView j, TextView k) {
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
        this.j = j;
        this.k = k;
    }
}
