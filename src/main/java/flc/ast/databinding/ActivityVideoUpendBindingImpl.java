/*
 * Connects the video-reverse screen's player, seek bar, time labels and buttons to
 * ActivityVideoUpendBinding, without bindable data. The static id-to-slot map drives mapBindings
 * over a 12-slot array, and the private constructor casts those slots into base-class fields.
 * Construction leaves the dirty flags at 1 and requests a rebind, whose executeBindings call
 * clears them.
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
import stark.common.basic.view.container.StkRelativeLayout;

import video.huliess.editor.R;

public class ActivityVideoUpendBindingImpl extends ActivityVideoUpendBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and eleven ids use 1 to 11; mapBindings needs the total, 12, as its
        // array length.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoUpendBack, 1);
        sViewsWithIds.put(R.id.ivVideoUpendSave, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.ivVideoUpendReplace, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.ivVideoUpendImport, 6);
        sViewsWithIds.put(R.id.tvVideoUpendSBLeft, 7);
        sViewsWithIds.put(R.id.sbVideoUpend, 8);
        sViewsWithIds.put(R.id.tvVideoUpendSBRight, 9);
        sViewsWithIds.put(R.id.ivVideoUpendStart, 10);
        sViewsWithIds.put(R.id.ivVideoUpendPlay, 11);
    }

    public ActivityVideoUpendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityVideoUpendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seventh argument is slot 10 (ivVideoUpendStart) as an ImageView. Every argument must
        // line up with the base constructor's parameter list, whatever its slot number.
        super(bindingComponent, root, 0
                , (StkRelativeLayout) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[10]
                , (SeekBar) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (VideoView) bindings[5]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // By now the field initializer has run, so mDirtyFlags holds all ones until the next call
        // sets it to 1.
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
            // True from construction until executeBindings runs, since both the start value and
            // invalidateAll's value are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, and the value is not kept anywhere.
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
            // Clearing the flags is all the pass does, as there is nothing to write into the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
