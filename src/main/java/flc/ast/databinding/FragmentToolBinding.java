/*
 * Holds typed references to the tools tab's views. Through these fields ToolFragment hands
 * container to EventStatProxy and registers itself as the click listener on all seven ImageViews.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the tools tab. Each view field is final and set once in the constructor.
 */
public abstract class FragmentToolBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivToolBarrage;
    @NonNull
    public final ImageView ivToolClock;
    @NonNull
    public final ImageView ivToolExtract;
    @NonNull
    public final ImageView ivToolLiteracy;
    @NonNull
    public final ImageView ivToolPicture;
    @NonNull
    public final ImageView ivToolQrCode;
    @NonNull
    public final ImageView ivToolSplitPic;

    /**
     * Arguments must come in this order, with seven ImageView parameters after the container. A
     * swap among them still compiles, and ToolFragment's clicks would still work because it
     * dispatches by view id, but any code using a field directly would get the wrong view.
     */
    public FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView ivToolBarrage, ImageView ivToolClock, ImageView ivToolExtract, ImageView ivToolLiteracy, ImageView ivToolPicture, ImageView ivToolQrCode, ImageView ivToolSplitPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivToolBarrage = ivToolBarrage;
        this.ivToolClock = ivToolClock;
        this.ivToolExtract = ivToolExtract;
        this.ivToolLiteracy = ivToolLiteracy;
        this.ivToolPicture = ivToolPicture;
        this.ivToolQrCode = ivToolQrCode;
        this.ivToolSplitPic = ivToolSplitPic;
    }
}
