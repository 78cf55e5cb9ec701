/*
 * Holds typed references to the time-screen layout's views and has no data variables to bind. The
 * static map gives each view id a slot, and the public constructor has ViewDataBinding.mapBindings
 * fill a 16-slot array by walking the view tree. The private constructor then casts each slot into
 * the base class. The field initializer sets the dirty flags to all ones, invalidateAll sets them
 * to 1 and requests a rebind, and executeBindings only clears them to 0.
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

import flc.ast.view.FlipLayout;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

import video.huliess.editor.R;

public class ActivityTimeScreenBindingImpl extends ActivityTimeScreenBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root layout, so the ids use slots 1 to 15; fifteen ids plus the
        // root give the length 16 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTimeScreenBack, 1);
        sViewsWithIds.put(R.id.ivTimeScreenSwitch, 2);
        // The container id comes from the shared library's R class. The map stores plain ints, so
        // ids from both R classes can sit in it together.
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.myFlip1, 4);
        sViewsWithIds.put(R.id.myFlipLineWhite1, 5);
        sViewsWithIds.put(R.id.myFlipLineBlack1, 6);
        sViewsWithIds.put(R.id.myFlip2, 7);
        sViewsWithIds.put(R.id.myFlipLineWhite2, 8);
        sViewsWithIds.put(R.id.myFlipLineBlack2, 9);
        sViewsWithIds.put(R.id.myFlip3, 10);
        sViewsWithIds.put(R.id.myFlipLineWhite3, 11);
        sViewsWithIds.put(R.id.myFlipLineBlack3, 12);
        sViewsWithIds.put(R.id.ivHourLog, 13);
        sViewsWithIds.put(R.id.ivMinLog, 14);
        sViewsWithIds.put(R.id.ivSecLog, 15);
    }

    public ActivityTimeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityTimeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The casts follow the base constructor's parameter
        // order, not slot order. For example, slot 4 (myFlip1) must be a FlipLayout and slot 6
        // (myFlipLineBlack1) a TextView, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
                , (StkRelativeLayout) bindings[3]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[15]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (StkLinearLayout) bindings[0]
                , (FlipLayout) bindings[4]
                , (FlipLayout) bindings[7]
                , (FlipLayout) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[11]
        );
        // rootLayout already holds slot 0; its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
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
