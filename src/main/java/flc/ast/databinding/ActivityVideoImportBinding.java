/*
 * Holds the seven views of the video import screen, a container, four image views, a list and a
 * title text, for screen code to reach through one object built by a generated subclass. The
 * constructor copies each reference into a final field and tracks no data.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the video import screen.
 */
public abstract class ActivityVideoImportBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivMusicExtract;
    @NonNull
    public final ImageView ivVideoImportBack;
    @NonNull
    public final ImageView ivVideoImportNoData;
    @NonNull
    public final ImageView ivVideoImportRight;
    @NonNull
    public final StkRecycleView rvVideoImportList;
    @NonNull
    public final TextView tvVideoImportTitle;

    /**
     * Four ImageView parameters sit in a row, so their order must match the caller's, or the
     * fields get the wrong views while still compiling.
     */
    public ActivityVideoImportBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView ivMusicExtract, ImageView ivVideoImportBack, ImageView ivVideoImportNoData, ImageView ivVideoImportRight, StkRecycleView rvVideoImportList, TextView tvVideoImportTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivMusicExtract = ivMusicExtract;
        this.ivVideoImportBack = ivVideoImportBack;
        this.ivVideoImportNoData = ivVideoImportNoData;
        this.ivVideoImportRight = ivVideoImportRight;
        this.rvVideoImportList = rvVideoImportList;
        this.tvVideoImportTitle = tvVideoImportTitle;
    }
}
