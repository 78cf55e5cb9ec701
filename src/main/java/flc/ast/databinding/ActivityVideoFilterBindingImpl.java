/*
 * Connects the video-filter layout's root, player, seek bar, list and buttons to
 * ActivityVideoFilterBinding fields; it has no bindable data. The static id map gives slot
 * numbers, mapBindings collects the matching views into a 12-slot array, and the private
 * constructor casts them in base-parameter order. After construction the dirty flags are 1 until
 * the requested rebind runs executeBindings and zeroes them.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import video.huliess.editor.R;

public class ActivityVideoFilterBindingImpl extends ActivityVideoFilterBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven ids take slots 1 to 11 and the root takes slot 0, which is why mapBindings is
        // asked for 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoFilterBack, 1);
        sViewsWithIds.put(R.id.ivVideoFilterSave, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.ivVideoFilterReplace, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.ivVideoFilterImport, 6);
        sViewsWithIds.put(R.id.tvVideoFilterSBLeft, 7);
        sViewsWithIds.put(R.id.sbVideoFilter, 8);
        sViewsWithIds.put(R.id.tvVideoFilterSBRight, 9);
        sViewsWithIds.put(R.id.rvVideoFilterList, 10);
        sViewsWithIds.put(R.id.ivVideoFilterPlay, 11);
    }

    public ActivityVideoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the base constructor's parameter order. For example, slot 10
        // (rvVideoFilterList) is passed seventh as a StkRecycleView, while slot 5 (videoView) is
        // passed last as a VideoView.
        super(bindingComponent, root, 0
                , (StkRelativeLayout) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (StkRecycleView) bindings[10]
                , (SeekBar) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (VideoView) bindings[5]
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variable id and value without storing anything, because this binding
     * has no variables to hold.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * With a local field count of 0 no observable is registered, so this always reports that
     * nothing changed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view needs updating here, so the pass only resets the flags, and hasPendingBindings
        // turns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
