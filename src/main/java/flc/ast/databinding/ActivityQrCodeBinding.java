/*
 * Exposes the eight views of the QR code screen to screen code through one object, among them a
 * text field, image views and a colour list. A generated subclass finds the views and calls the
 * constructor, which copies each reference and holds no other state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the QR code screen. Each view field is final and set once in the constructor.
 */
public abstract class ActivityQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final EditText etQrCodeText;
    @NonNull
    public final ImageView ivQrCodeBack;
    @NonNull
    public final ImageView ivQrCodeImg;
    @NonNull
    public final ImageView ivQrCodeStart;
    @NonNull
    public final LinearLayout llQrCodeColor;
    @NonNull
    public final LinearLayout llQrCodeInput;
    @NonNull
    public final StkRecycleView rvQrCodeColor;

    /**
     * Views arrive by position in the same order as the fields; swapping two ImageView or
     * LinearLayout arguments would compile but bind the wrong view.
     */
    public ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, EditText etQrCodeText, ImageView ivQrCodeBack, ImageView ivQrCodeImg, ImageView ivQrCodeStart, LinearLayout llQrCodeColor, LinearLayout llQrCodeInput, StkRecycleView rvQrCodeColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etQrCodeText = etQrCodeText;
        this.ivQrCodeBack = ivQrCodeBack;
        this.ivQrCodeImg = ivQrCodeImg;
        this.ivQrCodeStart = ivQrCodeStart;
        this.llQrCodeColor = llQrCodeColor;
        this.llQrCodeInput = llQrCodeInput;
        this.rvQrCodeColor = rvQrCodeColor;
    }
}
