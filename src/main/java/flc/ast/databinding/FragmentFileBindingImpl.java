/*
 * Connects the file fragment's container and its five image buttons to FragmentFileBinding.
 * mapBindings fills a 7-slot array from the static id map, and the private constructor casts the
 * slots in base-parameter order. As in the other bindings here, construction sets the dirty flags
 * to 1 and requests a rebind, and executeBindings only resets them.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.api.R;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentFileBindingImpl extends FragmentFileBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; six ids use 1 to 6, hence 7 in the constructor.
        sViewsWithIds = new SparseIntArray();
        // Here the imported R is the shared library's, so container is unqualified, while the
        // app's own ids below need their full class name.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(video.huliess.editor.R.id.ivFileMyVideo, 2);
        sViewsWithIds.put(video.huliess.editor.R.id.ivFilePublicAlbum, 3);
        sViewsWithIds.put(video.huliess.editor.R.id.ivFilePrivacyAlbum, 4);
        sViewsWithIds.put(video.huliess.editor.R.id.ivFileClearPic, 5);
        sViewsWithIds.put(video.huliess.editor.R.id.ivFileClearVideo, 6);
    }

    public FragmentFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 1 (container) as StkRelativeLayout. Then come slot 5
        // (ivFileClearPic), slot 6, slot 2, slot 4 and slot 3 (ivFilePublicAlbum), in the base
        // constructor's order.
        super(bindingComponent, root, 0
                , (StkRelativeLayout) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this takes the flags from all ones to 1 and
        // schedules executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set; the value goes nowhere.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because a local field count of 0 leaves nothing to observe.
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
