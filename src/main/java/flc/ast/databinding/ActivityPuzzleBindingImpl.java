/*
 * Maps the collage screen's layout onto twelve slots, with the root at 0 and eleven ids after it,
 * and casts each slot into the matching base field. A dirty flag is its only state: the
 * constructor marks it through invalidateAll, hasPendingBindings reads it, and executeBindings
 * clears it without updating any view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.huliess.editor.R;

/**
 * Views of the photo collage screen. There are no variables or expressions, so only a dirty flag is
 * tracked.
 */
public class ActivityPuzzleBindingImpl extends ActivityPuzzleBinding {

    /**
     * View id to bindings slot. Slot 0 is the root, so these start at 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The container id is taken from the shared library's R class, so the layout must use that
        // id for slot 1 to be filled.
        sViewsWithIds.put(stark.common.api.R.id.container, 1);
        sViewsWithIds.put(R.id.ivPuzzleBack, 2);
        sViewsWithIds.put(R.id.ivPuzzleHeng, 3);
        sViewsWithIds.put(R.id.ivPuzzleSave, 4);
        sViewsWithIds.put(R.id.ivPuzzleShu, 5);
        sViewsWithIds.put(R.id.llPuzzleOri, 6);
        sViewsWithIds.put(R.id.puzzleView, 7);
        sViewsWithIds.put(R.id.ssivPuzzleOri, 8);
        sViewsWithIds.put(R.id.stkRvPuzzleType, 9);
        sViewsWithIds.put(R.id.tvPuzzleOri, 10);
        sViewsWithIds.put(R.id.tvPuzzleType, 11);
    }

    public ActivityPuzzleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is one root slot plus the eleven ids above; adding a view means adding an id
        // entry, raising this count and adding a cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityPuzzleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must follow the base constructor's parameter order; a view of another
        // type at an id throws ClassCastException.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.stark.jigsaw.puzzle.PuzzleView) bindings[7]
            , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[8]
            , (stark.common.basic.view.container.StkRecycleView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view; the cast above requires the root to be a
        // StkLinearLayout.
        setRootTag(root);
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
            // Returns true from construction until executeBindings runs, since the constructor
            // leaves the flags at 1.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
