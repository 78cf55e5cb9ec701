/*
 * Connects the video-import layout's title bar, list and empty-state image to
 * ActivityVideoImportBinding. mapBindings fills an 8-slot array from the static id map, and the
 * private constructor casts and forwards the slots. invalidateAll then marks one dirty bit, which
 * the scheduled executeBindings clears without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import video.huliess.editor.R;

public class ActivityVideoImportBindingImpl extends ActivityVideoImportBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven ids fill slots 1 to 7 and the root fills slot 0, giving the 8 used in the
        // constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoImportBack, 1);
        sViewsWithIds.put(R.id.tvVideoImportTitle, 2);
        sViewsWithIds.put(R.id.ivVideoImportRight, 3);
        sViewsWithIds.put(R.id.ivMusicExtract, 4);
        sViewsWithIds.put(stark.common.api.R.id.container, 5);
        sViewsWithIds.put(R.id.rvVideoImportList, 6);
        sViewsWithIds.put(R.id.ivVideoImportNoData, 7);
    }

    public ActivityVideoImportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityVideoImportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters: slot 5 (the library container id) is first as
        // StkRelativeLayout, and slot 2 (tvVideoImportTitle) is last as TextView. Reordering
        // either list without the other mismatches fields.
        super(bindingComponent, root, 0
                , (StkRelativeLayout) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[3]
                , (StkRecycleView) bindings[6]
                , (TextView) bindings[2]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled by the base class rather than run here, so the flags stay
        // nonzero until that pass calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, both the all-ones start value and the 1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
