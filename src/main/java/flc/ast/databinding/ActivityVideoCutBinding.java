/*
 * Holds the video cut screen's eleven views, among them a VideoView, a SeekBar, two time labels
 * and a clip track from the bottom track view library, so screen code reaches each through one
 * object. A generated subclass finds the views and passes them to the constructor, which copies
 * the references and keeps no other state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the video cut screen. Each view field is final and set once in the constructor.
 */
public abstract class ActivityVideoCutBinding extends ViewDataBinding {
    @NonNull
    public final ScrollClipVideoTrackView clipTrackView;
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivVideoCutBack;
    @NonNull
    public final ImageView ivVideoCutImport;
    @NonNull
    public final ImageView ivVideoCutPlay;
    @NonNull
    public final ImageView ivVideoCutReplace;
    @NonNull
    public final ImageView ivVideoCutSave;
    @NonNull
    public final SeekBar sbVideoCut;
    @NonNull
    public final TextView tvVideoCutCurrentTime;
    @NonNull
    public final TextView tvVideoCutTotalTime;
    @NonNull
    public final VideoView videoView;

    /**
     * Arguments bind by position: five ImageView and two TextView parameters sit side by side, so
     * a swap among them compiles yet gives fields the wrong views.
     */
    public ActivityVideoCutBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollClipVideoTrackView clipTrackView, StkRelativeLayout container, ImageView ivVideoCutBack, ImageView ivVideoCutImport, ImageView ivVideoCutPlay, ImageView ivVideoCutReplace, ImageView ivVideoCutSave, SeekBar sbVideoCut, TextView tvVideoCutCurrentTime, TextView tvVideoCutTotalTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipTrackView = clipTrackView;
        this.container = container;
        this.ivVideoCutBack = ivVideoCutBack;
        this.ivVideoCutImport = ivVideoCutImport;
        this.ivVideoCutPlay = ivVideoCutPlay;
        this.ivVideoCutReplace = ivVideoCutReplace;
        this.ivVideoCutSave = ivVideoCutSave;
        this.sbVideoCut = sbVideoCut;
        this.tvVideoCutCurrentTime = tvVideoCutCurrentTime;
        this.tvVideoCutTotalTime = tvVideoCutTotalTime;
        this.videoView = videoView;
    }
}
