/*
 * Collects the flip clock screen's views: the container, five image views, one FlipLayout each for
 * hour, minute and second, and two sets of three views, TextView for the black set and ImageView
 * for the white set. The constructor takes sixteen views but fills seventeen fields, since
 * timeScreenLayout gets no argument of its own.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.FlipLayout;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the flip clock screen. The root is both rootLayout and timeScreenLayout.
 */
public abstract class ActivityTimeScreenBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivTimeScreenHour;
    @NonNull
    public final ImageView ivTimeScreenMinute;
    @NonNull
    public final ImageView ivTimeScreenSecond;
    @NonNull
    public final ImageView ivTimeScreenBack;
    @NonNull
    public final ImageView ivTimeScreenSwitch;
    @NonNull
    public final StkLinearLayout rootLayout;
    @NonNull
    public final StkLinearLayout timeScreenLayout;
    @NonNull
    public final FlipLayout flipHour;
    @NonNull
    public final FlipLayout flipMinute;
    @NonNull
    public final FlipLayout flipSecond;
    /**
     * The black views are TextViews while the white ones below are ImageViews, so the two sets
     * cannot share a type-specific call such as setText.
     */
    @NonNull
    public final TextView blackHourView;
    @NonNull
    public final TextView blackMinuteView;
    @NonNull
    public final TextView blackSecondView;
    @NonNull
    public final ImageView whiteHourView;
    @NonNull
    public final ImageView whiteMinuteView;
    @NonNull
    public final ImageView whiteSecondView;

    /**
     * Arguments bind by position, and many share a type, such as the eight ImageView ones, so a
     * swap compiles but attaches views to the wrong fields.
     */
    public ActivityTimeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView ivTimeScreenHour, ImageView ivTimeScreenMinute, ImageView ivTimeScreenSecond, ImageView ivTimeScreenBack, ImageView ivTimeScreenSwitch, StkLinearLayout rootLayout, FlipLayout flipHour, FlipLayout flipMinute, FlipLayout flipSecond, TextView blackHourView, TextView blackMinuteView, TextView blackSecondView, ImageView whiteHourView, ImageView whiteMinuteView, ImageView whiteSecondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivTimeScreenHour = ivTimeScreenHour;
        this.ivTimeScreenMinute = ivTimeScreenMinute;
        this.ivTimeScreenSecond = ivTimeScreenSecond;
        this.ivTimeScreenBack = ivTimeScreenBack;
        this.ivTimeScreenSwitch = ivTimeScreenSwitch;
        this.rootLayout = rootLayout;
        // Both fields hold the same view, so a change made through either one shows on the other
        // and a == comparison between them is true.
        this.timeScreenLayout = rootLayout;
        this.flipHour = flipHour;
        this.flipMinute = flipMinute;
        this.flipSecond = flipSecond;
        this.blackHourView = blackHourView;
        this.blackMinuteView = blackMinuteView;
        this.blackSecondView = blackSecondView;
        this.whiteHourView = whiteHourView;
        this.whiteMinuteView = whiteMinuteView;
        this.whiteSecondView = whiteSecondView;
    }
}
