/*
 * Connects the wallpaper preview layout's image, lock image and buttons to
 * ActivityWallPreviewBinding. mapBindings fills a 7-slot array from the static id map. Unlike most
 * screens here, the root in slot 0 is cast to StkRelativeLayout. Dirty flags are set to 1 at
 * construction and cleared by executeBindings without any view updates.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

import video.huliess.editor.R;

public class ActivityWallPreviewBindingImpl extends ActivityWallPreviewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root uses slot 0 and six ids use 1 to 6, so mapBindings gets a length of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPreviewImg, 1);
        sViewsWithIds.put(R.id.ivPreviewLock, 2);
        sViewsWithIds.put(R.id.ivPreviewBack, 3);
        sViewsWithIds.put(stark.common.api.R.id.container, 4);
        sViewsWithIds.put(R.id.ivPreviewDown, 5);
        sViewsWithIds.put(R.id.ivPreviewStart, 6);
    }

    public ActivityWallPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityWallPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the base constructor's. Slot 4 (container) leads, then slot 3
        // (ivPreviewBack), slot 5, slot 1, slot 2 and slot 6. A root that is not a
        // StkRelativeLayout fails the cast on the next statement.
        super(bindingComponent, root, 0
                , (StkRelativeLayout) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
        );
        ((StkRelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after that view's tag has been cleared.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means no observable is ever watched, so false is the only
        // answer.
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
