/*
 * Holds final references to the literacy screen's root container, back and copy icons and result
 * text. A subclass passes them once through the constructor, together with the binding component
 * and root for ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the literacy screen. Each view field is final and set once in the constructor.
 */
public abstract class ActivityLiteracyBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout containerLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView copyImage;
    @NonNull
    public final TextView resultText;

    /**
     * The two ImageViews share a type, so swapping backImage and copyImage would still compile.
     */
    public ActivityLiteracyBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout containerLayout, ImageView backImage, ImageView copyImage, TextView resultText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.backImage = backImage;
        this.copyImage = copyImage;
        this.resultText = resultText;
    }
}
