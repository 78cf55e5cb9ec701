/*
 * Binds a fragment layout that declares no data-binding variables: a root linear layout, a
 * relative-layout container and seven tool image views. The constructor finds these views once
 * through mapBindings, passes them to the generated superclass and then marks the binding dirty.
 * Because there is nothing to bind, executeBindings only clears the dirty flags, so
 * hasPendingBindings turns false after the first pass.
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

public class FragmentToolBindingImpl extends FragmentToolBinding
{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(video.huliess.editor.R.id.ivToolSplitPic, 2);
        sViewsWithIds.put(video.huliess.editor.R.id.ivToolBarrage, 3);
        sViewsWithIds.put(video.huliess.editor.R.id.ivToolClock, 4);
        sViewsWithIds.put(video.huliess.editor.R.id.ivToolPicture, 5);
        sViewsWithIds.put(video.huliess.editor.R.id.ivToolQrCode, 6);
        sViewsWithIds.put(video.huliess.editor.R.id.ivToolLiteracy, 7);
        sViewsWithIds.put(video.huliess.editor.R.id.ivToolExtract, 8);
    }

    public FragmentToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so slot 3
        // goes second and slot 2 goes last; reordering them would hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Replaces the all-ones starting value with the single dirty bit and requests a rebind.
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
        // There are no variables, so every id is reported as set and nothing is stored.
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
