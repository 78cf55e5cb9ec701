/*
 * Holds final references to the views of the album clean-up layout. A subclass passes them once
 * through the constructor, together with the root and its observable field count for
 * ViewDataBinding. The screen can then reach each view as a field without looking up ids.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the phone album clean-up screen; the field names are the ones the screen uses.
 */
public abstract class ActivityAlbumClearBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivAlbumClearAllSel;
    @NonNull
    public final ImageView ivAlbumClearBack;
    @NonNull
    public final ImageView ivAlbumClearDelete;
    @NonNull
    public final ImageView albumClearEmpty;
    /**
     * One of the two separate lists; it is declared before rvAlbumClearVideo and comes before it
     * in the constructor.
     */
    @NonNull
    public final StkRecycleView rvAlbumClearPic;
    @NonNull
    public final StkRecycleView rvAlbumClearVideo;
    @NonNull
    public final TextView tvAlbumClearTitle;

    /**
     * Views are assigned in parameter order. Several parameters share a type (four ImageViews, two
     * StkRecycleViews), so passing same-typed views in the wrong order still compiles but wires
     * the wrong views to the fields.
     */
    public ActivityAlbumClearBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView ivAlbumClearAllSel, ImageView ivAlbumClearBack, ImageView ivAlbumClearDelete, ImageView albumClearEmpty, StkRecycleView rvAlbumClearPic, StkRecycleView rvAlbumClearVideo, TextView tvAlbumClearTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivAlbumClearAllSel = ivAlbumClearAllSel;
        this.ivAlbumClearBack = ivAlbumClearBack;
        this.ivAlbumClearDelete = ivAlbumClearDelete;
        this.albumClearEmpty = albumClearEmpty;
        this.rvAlbumClearPic = rvAlbumClearPic;
        this.rvAlbumClearVideo = rvAlbumClearVideo;
        this.tvAlbumClearTitle = tvAlbumClearTitle;
    }
}
