/*
 * Declares the typed views of the video list screen for a concrete binding to fill in: back and
 * clear buttons, the container, an empty-state image and the list. Each field is final and
 * assigned once in the constructor. The constructor passes the component, the root and the local
 * field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMyVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final StkRelativeLayout containerLayout;
    @NonNull
    public final ImageView noDataImage;
    @NonNull
    public final StkRecycleView listView;

    /**
     * containerLayout is the first view parameter, ahead of backImage, so subclasses must keep
     * this order rather than the field order.
     */
    public ActivityMyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout containerLayout, ImageView backImage, ImageView clearImage, ImageView noDataImage, StkRecycleView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.noDataImage = noDataImage;
        this.listView = listView;
    }
}
