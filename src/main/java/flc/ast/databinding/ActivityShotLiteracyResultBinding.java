/*
 * Holds the crop screen's container, a crop view from the image OCR library, two image views and a
 * text view, so screen code reaches them from one object built by a generated subclass; the
 * constructor only stores references.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgocr.view.CropScanView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the text-recognition crop screen. Each view field is final and set once in the constructor.
 */
public abstract class ActivityShotLiteracyResultBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final CropScanView cropView;
    @NonNull
    public final ImageView ivShotLiteracyResultBack;
    @NonNull
    public final ImageView ivShotLiteracyResultImg;
    @NonNull
    public final TextView tvDistinguish;

    /**
     * Argument order is the subclass's slot order 1 to 5; swapping the two ImageView parameters
     * would compile but exchange the two fields' views.
     */
    public ActivityShotLiteracyResultBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, CropScanView cropView, ImageView ivShotLiteracyResultBack, ImageView ivShotLiteracyResultImg, TextView tvDistinguish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cropView = cropView;
        this.ivShotLiteracyResultBack = ivShotLiteracyResultBack;
        this.ivShotLiteracyResultImg = ivShotLiteracyResultImg;
        this.tvDistinguish = tvDistinguish;
    }
}
