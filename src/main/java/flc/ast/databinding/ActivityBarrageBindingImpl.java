/*
 * Binds the barrage screen's layout to typed view fields: a text field, several image buttons, a
 * bottom bar, two color lists, two scrolling text views and three speed labels. A static table
 * assigns slots, mapBindings collects the views, and the constructor passes them to the parent in
 * its parameter order. With no variables or observed fields, the dirty flag only tracks a pending
 * pass that executeBindings clears.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.huliess.editor.R;

public class ActivityBarrageBindingImpl extends ActivityBarrageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvBarrageContent, 1);
        sViewsWithIds.put(R.id.ivBarrageBack, 2);
        sViewsWithIds.put(R.id.ivBarrageEdit, 3);
        sViewsWithIds.put(stark.common.api.R.id.container, 4);
        sViewsWithIds.put(R.id.llBarrageBottom, 5);
        sViewsWithIds.put(R.id.tvBarrageDemo, 6);
        sViewsWithIds.put(R.id.ivBarrageClose, 7);
        sViewsWithIds.put(R.id.etBarrage, 8);
        sViewsWithIds.put(R.id.ivBarrageShow, 9);
        sViewsWithIds.put(R.id.tvBarrageSpeed1, 10);
        sViewsWithIds.put(R.id.tvBarrageSpeed2, 11);
        sViewsWithIds.put(R.id.tvBarrageSpeed3, 12);
        sViewsWithIds.put(R.id.rvBarrageTextColorList, 13);
        sViewsWithIds.put(R.id.rvBarrageBGColorList, 14);
        sViewsWithIds.put(R.id.ivBarrageRight, 15);
    }

    public ActivityBarrageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at index 0 plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityBarrageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. Unlike the other
        // screens here, the root at slot 0 is passed in too, as a StkRelativeLayout; the scrolling
        // text views come from slots 1 and 6, and the speed labels from slots 10 to 12.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[0]
            , (stark.common.basic.view.container.StkRecycleView) bindings[14]
            , (stark.common.basic.view.container.StkRecycleView) bindings[13]
            , (stark.common.basic.view.MarqueeTextView) bindings[1]
            , (stark.common.basic.view.MarqueeTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to root so that it can be looked up from the view.
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so a binding pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this lock, since it is shared with
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still due; executeBindings sets it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any id and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to bind, the pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
