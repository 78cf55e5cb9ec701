/*
 * Connects the video-text layout's player, text sticker overlay, text input, style list and
 * controls to ActivityVideoTextBinding, with no data variables. mapBindings walks the view tree
 * and fills a 15-slot array from the static id map. The private constructor casts each slot in the
 * base class's parameter order, and the dirty flags go from all ones to 1 at construction and to 0
 * once executeBindings runs.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import video.huliess.editor.R;

public class ActivityVideoTextBindingImpl extends ActivityVideoTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; fourteen ids take 1 to 14, so mapBindings is asked for 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoTextBack, 1);
        sViewsWithIds.put(R.id.ivVideoTextSave, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.ivVideoTextReplace, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        // Slot numbers only need to be unique and below the array length. The sticker view's slot
        // 6 is what the constructor reads for the TextStickerView argument.
        sViewsWithIds.put(R.id.txtStickerView, 6);
        sViewsWithIds.put(R.id.ivVideoTextImport, 7);
        sViewsWithIds.put(R.id.tvVideoTextSBLeft, 8);
        sViewsWithIds.put(R.id.sbVideoText, 9);
        sViewsWithIds.put(R.id.tvVideoTextSBRight, 10);
        sViewsWithIds.put(R.id.etVideoText, 11);
        sViewsWithIds.put(R.id.ivVideoTextShow, 12);
        sViewsWithIds.put(R.id.rvVideoTextList, 13);
        sViewsWithIds.put(R.id.ivVideoTextPlay, 14);
    }

    public ActivityVideoTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityVideoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order. For example, slot 11 (etVideoText) goes second as
        // an EditText and slot 6 goes second-to-last as a TextStickerView. A view of another type
        // in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
                , (StkRelativeLayout) bindings[3]
                , (EditText) bindings[11]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[14]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[12]
                , (StkRecycleView) bindings[13]
                , (SeekBar) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextStickerView) bindings[6]
                , (VideoView) bindings[5]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first; this then records the binding on the root view so it
        // can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; the flag value 1 keeps hasPendingBindings true until
        // executeBindings resets it.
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
        // Accepts any id and value and reports success without keeping the value, since no
        // variables exist here.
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
            // The whole rebind is this reset to 0; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
