/*
 * Holds typed references to the video text screen's fourteen views, which a subclass hands in
 * through the constructor, so callers reach each view without findViewById or casts. Several
 * fields use library view types rather than framework ones: the container is a StkRelativeLayout,
 * the list a StkRecycleView and the sticker view a TextStickerView from the image-editing library.
 * Their own methods can therefore be called directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the video text screen.
 */
public abstract class ActivityVideoTextBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final EditText etVideoText;
    @NonNull
    public final ImageView ivVideoTextBack;
    @NonNull
    public final ImageView ivVideoTextImport;
    @NonNull
    public final ImageView ivVideoTextPlay;
    @NonNull
    public final ImageView ivVideoTextReplace;
    @NonNull
    public final ImageView ivVideoTextSave;
    @NonNull
    public final ImageView ivVideoTextShow;
    @NonNull
    public final StkRecycleView rvVideoTextList;
    @NonNull
    public final SeekBar sbVideoText;
    @NonNull
    public final TextView tvVideoTextSBLeft;
    @NonNull
    public final TextView tvVideoTextSBRight;
    @NonNull
    public final TextStickerView txtStickerView;
    @NonNull
    public final VideoView videoView;

    /**
     * A subclass must pass the views in exactly this order. The six ImageView parameters sit side
     * by side, so swapping two of them compiles and binds the wrong view without any error.
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass watches.
     */
    public ActivityVideoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, EditText etVideoText, ImageView ivVideoTextBack, ImageView ivVideoTextImport, ImageView ivVideoTextPlay, ImageView ivVideoTextReplace, ImageView ivVideoTextSave, ImageView ivVideoTextShow, StkRecycleView rvVideoTextList, SeekBar sbVideoText, TextView tvVideoTextSBLeft, TextView tvVideoTextSBRight, TextStickerView txtStickerView, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etVideoText = etVideoText;
        this.ivVideoTextBack = ivVideoTextBack;
        this.ivVideoTextImport = ivVideoTextImport;
        this.ivVideoTextPlay = ivVideoTextPlay;
        this.ivVideoTextReplace = ivVideoTextReplace;
        this.ivVideoTextSave = ivVideoTextSave;
        this.ivVideoTextShow = ivVideoTextShow;
        this.rvVideoTextList = rvVideoTextList;
        this.sbVideoText = sbVideoText;
        this.tvVideoTextSBLeft = tvVideoTextSBLeft;
        this.tvVideoTextSBRight = tvVideoTextSBRight;
        this.txtStickerView = txtStickerView;
        this.videoView = videoView;
    }
}
