/*
 * Holds typed references to the views of the activity_select_video layout and offers static
 * factories that inflate that layout or attach to an existing view. The inflate and bind overloads
 * that take no component pass DataBindingUtil's default component to the deprecated overloads.
 * Those overloads give the layout id to ViewDataBinding.inflateInternal or bind. The concrete
 * subclass finds the views and passes them to the constructor, which only stores them.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import video.huliess.editor.R;

public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so a binding keeps the same view
     * objects for its whole life.
     */
    @NonNull
    public final StkRelativeLayout event1;
    @NonNull
    public final ImageView ivNoPermission;
    @NonNull
    public final ImageView ivSelectVideoBack;
    @NonNull
    public final ImageView ivSelectVideoConfirm;
    @NonNull
    public final StkRecycleView rvSelectVideo;
    @NonNull
    public final StkRecycleView rvShowVideo;
    @NonNull
    public final TextView tvSelectVideoNum;
    /**
     * The views must arrive in exactly this parameter order. _localFieldCount tells the base class
     * how many observable fields it tracks.
     */
    public ActivitySelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout event1, ImageView ivNoPermission, ImageView ivSelectVideoBack, ImageView ivSelectVideoConfirm, StkRecycleView rvSelectVideo, StkRecycleView rvShowVideo, TextView tvSelectVideoNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1 = event1;
        this.ivNoPermission = ivNoPermission;
        this.ivSelectVideoBack = ivSelectVideoBack;
        this.ivSelectVideoConfirm = ivSelectVideoConfirm;
        this.rvSelectVideo = rvSelectVideo;
        this.rvShowVideo = rvShowVideo;
        this.tvSelectVideoNum = tvSelectVideoNum;
    }
    @NonNull
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot keeps LayoutInflater's meaning: when it is true, the inflated layout is
        // added to root. When it is false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectVideoBinding>inflateInternal(inflater, R.layout.activity_select_video, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself, and no parent layout params are applied to it.
        return ViewDataBinding.<ActivitySelectVideoBinding>inflateInternal(inflater, R.layout.activity_select_video, null, false, component);
    }
    public static ActivitySelectVideoBinding bind(@NonNull View view) {
        // Use this when the layout was already inflated, for example by setContentView, to get a
        // binding for its root view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding mapper which binding type to build for the given view.
        return (ActivitySelectVideoBinding)bind(component, view, R.layout.activity_select_video);
    }
}
