/*
 * Binds the fragment_history layout: it walks the inflated tree, finds each view that has an id,
 * and hands them to the abstract parent's constructor. sViewsWithIds maps each layout id to a slot
 * in the array that mapBindings fills, with slot 0 kept for the root. The layout declares no
 * variables or expressions, so the rebind cycle only changes the dirty flag. invalidateAll sets
 * it, requestRebind schedules executeBindings, and executeBindings clears it without touching any
 * view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import video.huliess.editor.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay unique and below the array size passed to mapBindings, which is
        // 13 here: the root plus twelve ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1, 1);
        sViewsWithIds.put(R.id.ivLeft, 2);
        sViewsWithIds.put(R.id.tvLeft, 3);
        sViewsWithIds.put(R.id.ivRight, 4);
        sViewsWithIds.put(R.id.tvRight, 5);
        sViewsWithIds.put(R.id.ivNoData, 6);
        sViewsWithIds.put(R.id.rvZip, 7);
        sViewsWithIds.put(R.id.rvUnZip, 8);
        sViewsWithIds.put(R.id.rvZipSetView, 9);
        sViewsWithIds.put(R.id.rvZipEditView, 10);
        sViewsWithIds.put(R.id.rvUnZipSetView, 11);
        sViewsWithIds.put(R.id.rvUnZipEditView, 12);
    }
    // views
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout mboundView0;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by index, not in field order. For example, ivNoData is slot 6 but the
        // third view argument, and rvUnZip is slot 8 but the fifth.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[8]
            , (stark.common.basic.view.container.StkRecycleView) bindings[12]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[11]
            , (stark.common.basic.view.container.StkRecycleView) bindings[7]
            , (stark.common.basic.view.container.StkRecycleView) bindings[10]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkRelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag replaces the tag with this binding,
        // so later lookups on the view return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one pending rebind, so hasPendingBindings stays true until executeBindings
        // runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
