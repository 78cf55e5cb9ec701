/*
 * Holds final references to the password album screen's views: its container, back, select and
 * import icons, select-all and delete labels, list, edit bar and empty-state image. A subclass
 * passes them once through the constructor, together with the root and its observable field count
 * for ViewDataBinding.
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
 * Base binding for the password album screen.
 */
public abstract class ActivityPrivacyAlbumBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout containerLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView selImage;
    @NonNull
    public final ImageView importImage;
    @NonNull
    public final TextView allText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final StkRecycleView listView;
    /**
     * Declared as a plain LinearLayout, unlike the Stk containers around it.
     */
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final ImageView noDataImage;

    /**
     * Nine views are assigned in parameter order. Four ImageViews and two TextViews share types,
     * so misordered arguments still compile but wire the wrong views to the fields.
     */
    public ActivityPrivacyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout containerLayout, ImageView backImage, ImageView selImage, ImageView importImage, TextView allText, TextView deleteText, StkRecycleView listView, LinearLayout editLayout, ImageView noDataImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.backImage = backImage;
        this.selImage = selImage;
        this.importImage = importImage;
        this.allText = allText;
        this.deleteText = deleteText;
        this.listView = listView;
        this.editLayout = editLayout;
        this.noDataImage = noDataImage;
    }
}
