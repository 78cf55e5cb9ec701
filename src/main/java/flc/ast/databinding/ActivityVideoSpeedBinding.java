/*
 * Holds typed references to the video speed screen's six views so callers can use them without
 * findViewById or casts. The concrete subclass finds the views and passes them in, and this class
 * adds no behaviour beyond ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the video speed screen. Each view field is final and set once in the constructor.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVideoSpeedBack;
    @NonNull
    public final ImageView ivVideoSpeedPlay;
    @NonNull
    public final ImageView ivVideoSpeedSave;
    @NonNull
    public final RecyclerView rvVideoSpeed;
    @NonNull
    public final TextView tvVideoSpeedTime;
    @NonNull
    public final VideoView videoView;

    /**
     * ActivityVideoSpeedBindingImpl passes bindings[1] to bindings[6] in this argument order.
     * Swapping two same-typed arguments, such as the three ImageViews, would still compile but
     * wire the wrong views.
     */
    public ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivVideoSpeedBack, ImageView ivVideoSpeedPlay, ImageView ivVideoSpeedSave, RecyclerView rvVideoSpeed, TextView tvVideoSpeedTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVideoSpeedBack = ivVideoSpeedBack;
        this.ivVideoSpeedPlay = ivVideoSpeedPlay;
        this.ivVideoSpeedSave = ivVideoSpeedSave;
        this.rvVideoSpeed = rvVideoSpeed;
        this.tvVideoSpeedTime = tvVideoSpeedTime;
        this.videoView = videoView;
    }
}
