/*
 * Holds typed references to the files tab's container and five ImageViews, passed in by a
 * subclass, so the tab reaches each view without lookups or casts.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the files tab: the entries to my videos, the albums and the clean-ups.
 */
public abstract class FragmentFileBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivFileClearPic;
    @NonNull
    public final ImageView ivFileClearVideo;
    @NonNull
    public final ImageView ivFileMyVideo;
    @NonNull
    public final ImageView ivFilePrivacyAlbum;
    @NonNull
    public final ImageView ivFilePublicAlbum;

    /**
     * The subclass must keep this argument order. The five ImageView parameters share one type, so
     * a swap compiles but wires the wrong view. _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    public FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView ivFileClearPic, ImageView ivFileClearVideo, ImageView ivFileMyVideo, ImageView ivFilePrivacyAlbum, ImageView ivFilePublicAlbum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivFileClearPic = ivFileClearPic;
        this.ivFileClearVideo = ivFileClearVideo;
        this.ivFileMyVideo = ivFileMyVideo;
        this.ivFilePrivacyAlbum = ivFilePrivacyAlbum;
        this.ivFilePublicAlbum = ivFilePublicAlbum;
    }
}
