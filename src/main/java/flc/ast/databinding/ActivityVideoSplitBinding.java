/*
 * Exposes the views of the activity_video_split layout: a video view with a play button, a seek
 * bar between start and end time labels, two rounded previews with an exchange button, and back
 * and confirm buttons. Static inflate and bind overloads without a component use DataBindingUtil's
 * default component, then call ViewDataBinding.inflateInternal or bind with this layout id. The
 * constructor only stores the eleven views that the concrete subclass finds.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRelativeLayout;

import video.huliess.editor.R;

public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once, so its reference never changes after
     * construction.
     */
    @NonNull
    public final StkRelativeLayout event1;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivVideoSplitBack;
    @NonNull
    public final ImageView ivVideoSplitConfirm;
    @NonNull
    public final ImageView ivVideoSplitExchange;
    @NonNull
    public final RoundImageView ivVideoSplitOne;
    @NonNull
    public final RoundImageView ivVideoSplitTwo;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final VideoView videoView;
    /**
     * Eleven views arrive in this fixed order. The order has to match what the subclass passes, or
     * fields would point at the wrong views.
     */
    public ActivityVideoSplitBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout event1, ImageView ivPlay, ImageView ivVideoSplitBack, ImageView ivVideoSplitConfirm, ImageView ivVideoSplitExchange, RoundImageView ivVideoSplitOne, RoundImageView ivVideoSplitTwo, SeekBar seekBar, TextView tvEndTime, TextView tvStartTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1 = event1;
        this.ivPlay = ivPlay;
        this.ivVideoSplitBack = ivVideoSplitBack;
        this.ivVideoSplitConfirm = ivVideoSplitConfirm;
        this.ivVideoSplitExchange = ivVideoSplitExchange;
        this.ivVideoSplitOne = ivVideoSplitOne;
        this.ivVideoSplitTwo = ivVideoSplitTwo;
        this.seekBar = seekBar;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.videoView = videoView;
    }
    @NonNull
    public static ActivityVideoSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The attachToRoot flag works as in LayoutInflater: when it is true, the inflated layout
        // is added to root. Otherwise root only gives layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoSplitBinding>inflateInternal(inflater, R.layout.activity_video_split, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVideoSplitBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller must place the returned root view
        // itself.
        return ViewDataBinding.<ActivityVideoSplitBinding>inflateInternal(inflater, R.layout.activity_video_split, null, false, component);
    }
    public static ActivityVideoSplitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoSplitBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding mapper which binding type to create for the view.
        return (ActivityVideoSplitBinding)bind(component, view, R.layout.activity_video_split);
    }
}
