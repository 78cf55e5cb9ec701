/*
 * Holds typed references to the wallpaper preview screen's six views, given by a subclass through
 * the constructor, so callers use them without lookups or casts. Five of them are ImageViews and
 * one is the library's StkRelativeLayout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the wallpaper preview screen. previewScreen is the lock-screen overlay
 * (ivPreviewLock) shown in preview mode.
 */
public abstract class ActivityWallPreviewBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout event1Container;
    @NonNull
    public final ImageView ivPreviewBack;
    @NonNull
    public final ImageView ivPreviewDown;
    @NonNull
    public final ImageView ivPreviewImg;
    @NonNull
    public final ImageView previewScreen;
    @NonNull
    public final ImageView ivPreviewStart;

    /**
     * Arguments must arrive in this order. Five ImageView parameters follow the container, so a
     * swap among them compiles but binds the wrong views.
     */
    public ActivityWallPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout event1Container, ImageView ivPreviewBack, ImageView ivPreviewDown, ImageView ivPreviewImg, ImageView previewScreen, ImageView ivPreviewStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivPreviewBack = ivPreviewBack;
        this.ivPreviewDown = ivPreviewDown;
        this.ivPreviewImg = ivPreviewImg;
        this.previewScreen = previewScreen;
        this.ivPreviewStart = ivPreviewStart;
    }
}
