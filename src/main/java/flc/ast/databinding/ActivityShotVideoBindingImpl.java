/*
 * Finds the recording screen's seven views with ids plus the root, casts them into the base fields
 * and sets up a dirty flag. invalidateAll marks the flag and asks for a pass, hasPendingBindings
 * reads it, and executeBindings clears it; no view is updated, since the screen binds no
 * variables.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.huliess.editor.R;

/**
 * Views of the video recording screen. There are no variables or expressions, so only a dirty flag is
 * tracked.
 */
public class ActivityShotVideoBindingImpl extends ActivityShotVideoBinding {

    /**
     * View id to bindings slot. Slot 0 is the root, so these start at 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot order follows the base constructor: the camera view first, then the shared
        // library's container.
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(stark.common.api.R.id.container, 2);
        sViewsWithIds.put(R.id.ivShotVideoBack, 3);
        sViewsWithIds.put(R.id.ivShotVideoReversal, 4);
        sViewsWithIds.put(R.id.ivShotVideoStart, 5);
        sViewsWithIds.put(R.id.rlShotVideoStop, 6);
        sViewsWithIds.put(R.id.tvShotVideoTime, 7);
    }

    public ActivityShotVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityShotVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
        // The cast above requires a StkRelativeLayout root; this call stores this binding on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer with 1, which is enough
                // for hasPendingBindings to report true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
