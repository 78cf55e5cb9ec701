/*
 * Holds final references to the barrage layout's views, including the text field, two marquee
 * texts, two lists, three speed labels and the edit and preview containers. A subclass passes them
 * all once through the constructor, together with the root and its observable field count for
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.MarqueeTextView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the barrage screen; the root layout is also the preview background.
 */
public abstract class ActivityBarrageBinding extends ViewDataBinding {
    /**
     * The outer container of the layout, separate from bgPreview.
     */
    @NonNull
    public final StkRelativeLayout containerLayout;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView editImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ImageView showImage;
    @NonNull
    public final StkLinearLayout editLayout;
    /**
     * The container whose background serves as the preview background.
     */
    @NonNull
    public final StkRelativeLayout bgPreview;
    @NonNull
    public final StkRecycleView bgList;
    @NonNull
    public final StkRecycleView textList;
    /**
     * One of two marquee texts; previewMarquee is the other, and they are separate views.
     */
    @NonNull
    public final MarqueeTextView fullMarquee;
    @NonNull
    public final MarqueeTextView previewMarquee;
    /**
     * The three speed labels come as separate fields rather than a list, so code that handles them
     * must touch each one.
     */
    @NonNull
    public final TextView speed1Text;
    @NonNull
    public final TextView speed2Text;
    @NonNull
    public final TextView speed3Text;

    /**
     * Sixteen views are assigned in parameter order. Five ImageViews, three
     * StkRelativeLayout-typed containers and lists, two marquees and three TextViews share types,
     * so a misordered call still compiles but wires the wrong views to the fields.
     */
    public ActivityBarrageBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout containerLayout, EditText inputEdit, ImageView backImage, ImageView closeImage, ImageView editImage, ImageView rightImage, ImageView showImage, StkLinearLayout editLayout, StkRelativeLayout bgPreview, StkRecycleView bgList, StkRecycleView textList, MarqueeTextView fullMarquee, MarqueeTextView previewMarquee, TextView speed1Text, TextView speed2Text, TextView speed3Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.inputEdit = inputEdit;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.editImage = editImage;
        this.rightImage = rightImage;
        this.showImage = showImage;
        this.editLayout = editLayout;
        this.bgPreview = bgPreview;
        this.bgList = bgList;
        this.textList = textList;
        this.fullMarquee = fullMarquee;
        this.previewMarquee = previewMarquee;
        this.speed1Text = speed1Text;
        this.speed2Text = speed2Text;
        this.speed3Text = speed3Text;
    }
}
