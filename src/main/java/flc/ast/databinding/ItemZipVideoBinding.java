/*
 * Holds typed references to one zip-list row's ImageView and two TextViews, passed in by a
 * subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a row of the zip list.
 */
public abstract class ItemZipVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * ItemZipVideoBindingImpl passes bindings[1] to bindings[3] in this order, so the arguments
     * must match its casts.
     */
    public ItemZipVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEdit, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEdit = ivEdit;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
