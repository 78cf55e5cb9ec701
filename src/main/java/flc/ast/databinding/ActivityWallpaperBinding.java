/*
 * Declares the wallpaper screen's binding fields: a container layout, back image, refresh layout
 * and list. Its constructor stores each view twice, once under the short names and once under the
 * second set of names, so both sets refer to the same four objects. ActivityWallpaperBindingImpl
 * supplies the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityWallpaperBinding extends ViewDataBinding {

    @NonNull
    public final StkRelativeLayout containerLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StkRecycleView wallpaperList;

    // The same views under the names WallpaperActivity uses.
    @NonNull
    public final StkRelativeLayout event1Container;
    @NonNull
    public final ImageView ivWallpaperBack;
    @NonNull
    public final SmartRefreshLayout srlWallpaper;
    @NonNull
    public final StkRecycleView rvWallpaper;

    /**
     * The four views come in as arguments and are not checked for null. The field count goes to
     * ViewDataBinding unchanged.
     */
    public ActivityWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkRelativeLayout containerLayout, ImageView backImage, SmartRefreshLayout refreshLayout, StkRecycleView wallpaperList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.backImage = backImage;
        this.refreshLayout = refreshLayout;
        this.wallpaperList = wallpaperList;
        // Each alias gets the same reference as its first-set field, so code may use either name
        // with the same effect.
        this.event1Container = containerLayout;
        this.ivWallpaperBack = backImage;
        this.srlWallpaper = refreshLayout;
        this.rvWallpaper = wallpaperList;
    }
}
