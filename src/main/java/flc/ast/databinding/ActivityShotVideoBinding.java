/*
 * Holds the video recording screen's camera preview, container, three image views, a stop area and
 * a time label in one object, so screen code skips lookups by id. A generated subclass finds the
 * views and hands them to the constructor, which only stores them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the video recording screen. Each view field is final and set once in the constructor.
 */
public abstract class ActivityShotVideoBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivShotVideoBack;
    @NonNull
    public final ImageView ivShotVideoReversal;
    @NonNull
    public final ImageView ivShotVideoStart;
    @NonNull
    public final RelativeLayout rlShotVideoStop;
    @NonNull
    public final TextView tvShotVideoTime;

    /**
     * Arguments bind by position: the camera view comes before the container, matching the
     * subclass's slots 1 and 2, and swapping two ImageView arguments would compile but mix up
     * their fields.
     */
    public ActivityShotVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraView cameraView, StkRelativeLayout container, ImageView ivShotVideoBack, ImageView ivShotVideoReversal, ImageView ivShotVideoStart, RelativeLayout rlShotVideoStop, TextView tvShotVideoTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.container = container;
        this.ivShotVideoBack = ivShotVideoBack;
        this.ivShotVideoReversal = ivShotVideoReversal;
        this.ivShotVideoStart = ivShotVideoStart;
        this.rlShotVideoStop = rlShotVideoStop;
        this.tvShotVideoTime = tvShotVideoTime;
    }
}
