/*
 * Builds the password album binding from an inflated root. mapBindings fills ten slots by view id,
 * and the private constructor casts slots 1 to 9 into the base class fields in declaration order.
 * There are no variables or expressions, so only a dirty flag is tracked: it is set on creation
 * and by invalidateAll, and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.huliess.editor.R;

/**
 * Views of the password album screen. There are no variables or expressions, so only a dirty flag is
 * tracked.
 */
public class ActivityPrivacyAlbumBindingImpl extends ActivityPrivacyAlbumBinding {

    /**
     * View id to bindings slot. Slot 0 is the root, so these start at 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // This id comes from the library's resources (stark.common.api.R), not the app's own R, so
        // the layout must use that library id.
        sViewsWithIds.put(stark.common.api.R.id.container, 1);
        // Slots 2 to 9 follow the base class constructor's parameter order; changing a number here
        // means changing the matching cast below.
        sViewsWithIds.put(R.id.ivPrivacyAlbumBack, 2);
        sViewsWithIds.put(R.id.ivPrivacyAlbumSel, 3);
        sViewsWithIds.put(R.id.ivPrivacyAlbumImport, 4);
        sViewsWithIds.put(R.id.tvPrivacyAlbumAll, 5);
        sViewsWithIds.put(R.id.tvPrivacyAlbumDelete, 6);
        sViewsWithIds.put(R.id.rvPrivacyAlbumList, 7);
        sViewsWithIds.put(R.id.llPrivacyAlbumEdit, 8);
        sViewsWithIds.put(R.id.ivPrivacyAlbumNoData, 9);
    }

    public ActivityPrivacyAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in slot 0 plus nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityPrivacyAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; the root in slot 0 must be a
        // StkLinearLayout. A mismatch fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (stark.common.basic.view.container.StkRecycleView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first, then set again through setRootTag.
        setRootTag(root);
        // Starts dirty so that the first pending-bindings check reports work to do.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since nothing in the layout depends on a variable.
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
        // Any variable id is accepted and reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
