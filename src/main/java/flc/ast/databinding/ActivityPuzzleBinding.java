/*
 * Keeps references to the photo collage screen's eleven views in public final fields, so screen
 * code reaches each view directly. A generated subclass finds the views and passes them in; the
 * constructor only stores them and observes no data.
 */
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
 * Base binding for the photo collage screen.
 */
public abstract class ActivityPuzzleBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivPuzzleBack;
    @NonNull
    public final ImageView ivPuzzleHeng;
    @NonNull
    public final ImageView ivPuzzleSave;
    @NonNull
    public final ImageView ivPuzzleShu;
    @NonNull
    public final LinearLayout llPuzzleOri;
    @NonNull
    public final PuzzleView puzzleView;
    /**
     * A viewer from the subsampling scale image library, which decodes large images in tiles
     * rather than whole.
     */
    @NonNull
    public final SubsamplingScaleImageView ssivPuzzleOri;
    @NonNull
    public final StkRecycleView stkRvPuzzleType;
    @NonNull
    public final TextView tvPuzzleOri;
    @NonNull
    public final TextView tvPuzzleType;

    /**
     * Arguments bind by position, so swapping two ImageView or TextView parameters here or in a
     * caller still compiles but wires the wrong view to a field.
     */
    public ActivityPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView ivPuzzleBack, ImageView ivPuzzleHeng, ImageView ivPuzzleSave, ImageView ivPuzzleShu, LinearLayout llPuzzleOri, PuzzleView puzzleView, SubsamplingScaleImageView ssivPuzzleOri, StkRecycleView stkRvPuzzleType, TextView tvPuzzleOri, TextView tvPuzzleType) {
        // The local field count goes straight to the base class; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivPuzzleBack = ivPuzzleBack;
        this.ivPuzzleHeng = ivPuzzleHeng;
        this.ivPuzzleSave = ivPuzzleSave;
        this.ivPuzzleShu = ivPuzzleShu;
        this.llPuzzleOri = llPuzzleOri;
        this.puzzleView = puzzleView;
        this.ssivPuzzleOri = ssivPuzzleOri;
        this.stkRvPuzzleType = stkRvPuzzleType;
        this.tvPuzzleOri = tvPuzzleOri;
        this.tvPuzzleType = tvPuzzleType;
    }
}
