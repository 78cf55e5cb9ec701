/*
 * Holds final references to the public album screen's views. A subclass passes them once through
 * the constructor, together with the root and its observable field count for ViewDataBinding. The
 * set of views matches the password album binding, but the order differs: here the icons come
 * first, then the edit bar, the list and the labels.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the public album screen.
 */
public abstract class ActivityPublicAlbumBinding extends ViewDataBinding {
    /**
     * Named container, while the password album binding calls the same kind of field
     * containerLayout.
     */
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivPublicAlbumBack;
    @NonNull
    public final ImageView ivPublicAlbumImport;
    /**
     * The empty-state image comes before the select icon here, unlike the password album binding's
     * order.
     */
    @NonNull
    public final ImageView ivPublicAlbumNoData;
    @NonNull
    public final ImageView ivPublicAlbumSel;
    @NonNull
    public final LinearLayout llPublicAlbumEdit;
    @NonNull
    public final StkRecycleView rvPublicAlbumList;
    @NonNull
    public final TextView tvPublicAlbumAll;
    @NonNull
    public final TextView tvPublicAlbumDelete;

    /**
     * Nine views are assigned in parameter order. Four ImageViews and two TextViews share types,
     * so passing them in the password album's order would still compile but wire the wrong views
     * to the fields.
     */
    public ActivityPublicAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView ivPublicAlbumBack, ImageView ivPublicAlbumImport, ImageView ivPublicAlbumNoData, ImageView ivPublicAlbumSel, LinearLayout llPublicAlbumEdit, StkRecycleView rvPublicAlbumList, TextView tvPublicAlbumAll, TextView tvPublicAlbumDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivPublicAlbumBack = ivPublicAlbumBack;
        this.ivPublicAlbumImport = ivPublicAlbumImport;
        this.ivPublicAlbumNoData = ivPublicAlbumNoData;
        this.ivPublicAlbumSel = ivPublicAlbumSel;
        this.llPublicAlbumEdit = llPublicAlbumEdit;
        this.rvPublicAlbumList = rvPublicAlbumList;
        this.tvPublicAlbumAll = tvPublicAlbumAll;
        this.tvPublicAlbumDelete = tvPublicAlbumDelete;
    }
}
