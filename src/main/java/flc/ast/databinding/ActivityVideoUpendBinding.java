/*
 * Holds typed references to the video reverse screen's eleven views, handed in by a subclass.
 * Callers reach the video view, the seek bar, the two time labels, the container and six
 * ImageViews without lookups or casts.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the video reverse screen. Each view field is final and set once in the
 * constructor.
 */
public abstract class ActivityVideoUpendBinding extends ViewDataBinding {
    /**
     * Typed as the library's StkRelativeLayout rather than a framework layout, so its own methods
     * can be called without a cast.
     */
    @NonNull
    public final StkRelativeLayout event1Container;
    @NonNull
    public final ImageView ivVideoUpendBack;
    @NonNull
    public final ImageView ivVideoUpendImport;
    @NonNull
    public final ImageView ivVideoUpendPlay;
    @NonNull
    public final ImageView ivVideoUpendReplace;
    @NonNull
    public final ImageView ivVideoUpendSave;
    @NonNull
    public final ImageView ivVideoUpendStart;
    @NonNull
    public final SeekBar sbVideoUpendProgress;
    @NonNull
    public final TextView tvVideoUpendCurrentTime;
    @NonNull
    public final TextView tvVideoUpendTotalTime;
    /**
     * Named videoViewUpend, unlike the videoView field of the speed and text screens, so code
     * copied from those screens must use this name.
     */
    @NonNull
    public final VideoView videoViewUpend;

    /**
     * The arguments must come in this order. Six ImageView parameters sit together, so swapping
     * two compiles yet binds the wrong view. _localFieldCount goes unchanged to ViewDataBinding as
     * the number of observable fields a subclass watches.
     */
    public ActivityVideoUpendBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout event1Container, ImageView ivVideoUpendBack, ImageView ivVideoUpendImport, ImageView ivVideoUpendPlay, ImageView ivVideoUpendReplace, ImageView ivVideoUpendSave, ImageView ivVideoUpendStart, SeekBar sbVideoUpendProgress, TextView tvVideoUpendCurrentTime, TextView tvVideoUpendTotalTime, VideoView videoViewUpend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivVideoUpendBack = ivVideoUpendBack;
        this.ivVideoUpendImport = ivVideoUpendImport;
        this.ivVideoUpendPlay = ivVideoUpendPlay;
        this.ivVideoUpendReplace = ivVideoUpendReplace;
        this.ivVideoUpendSave = ivVideoUpendSave;
        this.ivVideoUpendStart = ivVideoUpendStart;
        this.sbVideoUpendProgress = sbVideoUpendProgress;
        this.tvVideoUpendCurrentTime = tvVideoUpendCurrentTime;
        this.tvVideoUpendTotalTime = tvVideoUpendTotalTime;
        this.videoViewUpend = videoViewUpend;
    }
}
