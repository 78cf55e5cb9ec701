/*
 * Builds the binding of one unzipped-list row. mapBindings fills five slots, the root and four
 * id-tagged views, and the private constructor casts them into the base class. invalidateAll then
 * marks a bind as pending, which executeBindings clears, since the layout has no variables.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.huliess.editor.R;

/**
 * Views of a row of the unzipped list. There are no variables or expressions, so only a dirty flag is
 * tracked.
 */
public class ItemUnzipVideoBindingImpl extends ItemUnzipVideoBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is the view's slot in the mapBindings array and must match the cast index in
        // the private constructor.
        sViewsWithIds.put(R.id.ivEdit, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        // tvTitle's id comes from the shared library's R class, not the app's, so the row layout
        // must tag that view with the library id for mapBindings to find it.
        sViewsWithIds.put(stark.common.api.R.id.tvTitle, 4);
    }

    public ItemUnzipVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemUnzipVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
        // With the root's tag cleared just above, setRootTag stores this binding on the row view
        // so DataBindingUtil can find it from there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, as there are no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
