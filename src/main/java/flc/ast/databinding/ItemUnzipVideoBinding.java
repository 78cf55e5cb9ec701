/*
 * Holds typed references to one unzipped-list row's two ImageViews and two TextViews, passed in by
 * a subclass so a row's views are reached without lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a row of the unzipped list.
 */
public abstract class ItemUnzipVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * ItemUnzipVideoBindingImpl passes bindings[1] to bindings[4] in this order, so the arguments
     * must match its casts.
     */
    public ItemUnzipVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEdit, ImageView ivIcon, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEdit = ivEdit;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
