/*
 * Connects the video-cut layout to the fields of ActivityVideoCutBinding: eleven views with ids
 * plus the root linear layout, with no data variables or observable fields. mapBindings fills a
 * 12-slot array using the static id-to-slot map, and the private constructor casts the slots and
 * passes them on. invalidateAll and the executeBindings pass it schedules then take the dirty
 * flags from 1 to 0.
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

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

import video.huliess.editor.R;

public class ActivityVideoCutBindingImpl extends ActivityVideoCutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings puts the root in index 0, so the ids start at 1. If the layout has no view
        // with a listed id, that slot stays null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoCutBack, 1);
        sViewsWithIds.put(R.id.ivVideoCutSave, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.ivVideoCutReplace, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.ivVideoCutImport, 6);
        sViewsWithIds.put(R.id.tvVideoCutSBLeft, 7);
        sViewsWithIds.put(R.id.sbVideoCut, 8);
        sViewsWithIds.put(R.id.tvVideoCutSBRight, 9);
        sViewsWithIds.put(R.id.bottomTrackView, 10);
        sViewsWithIds.put(R.id.ivVideoCutPlay, 11);
    }

    public ActivityVideoCutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityVideoCutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's parameters, not the slot numbers. Here
        // bindings[10], the bottomTrackView id, comes first, and a view of another type in that
        // slot fails the ScrollClipVideoTrackView cast.
        super(bindingComponent, root, 0
                , (ScrollClipVideoTrackView) bindings[10]
                , (StkRelativeLayout) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (SeekBar) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (VideoView) bindings[5]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Runs after the root's own tag has been cleared, so the root view's binding tag points at
        // this instance.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point, so after
        // this call the flags are exactly 1 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no variables exist. The lock is shared with
            // hasPendingBindings and executeBindings, so these writes and reads of the flags do
            // not interleave.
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
