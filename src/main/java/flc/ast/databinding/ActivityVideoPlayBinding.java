/*
 * Exposes the back button, the JzvdStd player and the title text of the activity_video_play
 * layout, and gives static ways to inflate that layout or attach to an inflated view. The
 * overloads without a component use DataBindingUtil's default component and then call
 * ViewDataBinding.inflateInternal or bind with the layout id. A concrete subclass supplies the
 * three views to the constructor.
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

import cn.jzvd.JzvdStd;

import video.huliess.editor.R;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMovieListBack;
    @NonNull
    public final JzvdStd jzVideo;
    @NonNull
    public final TextView tvTitle;
    /**
     * The three views must be passed in this order. The constructor only stores them and does no
     * other setup on them.
     */
    public ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMovieListBack, JzvdStd jzVideo, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMovieListBack = ivMovieListBack;
        this.jzVideo = jzVideo;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new layout is added to root. With false, root only supplies
        // layout params.
        return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root view itself.
        return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
    }
    public static ActivityVideoPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the binding mapper choose this binding type for the view.
        return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
    }
}
