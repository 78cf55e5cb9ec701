/*
 * Holds the text-recognition camera screen's camera preview from the CameraView library, its
 * container and three image views, so screen code can reach them through one object built by a
 * generated subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the photo text-recognition camera screen. Each view field is final and set once in the constructor.
 */
public abstract class ActivityShotLiteracyBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivShotLiteracyBack;
    @NonNull
    public final ImageView ivShotLiteracyReversal;
    @NonNull
    public final ImageView ivShotLiteracyStart;

    /**
     * Here the camera view comes first and the container second, matching the subclass's slots 1
     * and 2.
     */
    public ActivityShotLiteracyBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraView cameraView, StkRelativeLayout container, ImageView ivShotLiteracyBack, ImageView ivShotLiteracyReversal, ImageView ivShotLiteracyStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.container = container;
        this.ivShotLiteracyBack = ivShotLiteracyBack;
        this.ivShotLiteracyReversal = ivShotLiteracyReversal;
        this.ivShotLiteracyStart = ivShotLiteracyStart;
    }
}
