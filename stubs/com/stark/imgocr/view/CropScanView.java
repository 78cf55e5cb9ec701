// Part of the text-recognition stand-in: the crop-and-scan view laid over the result screen's
// image. adjustForImg fits the crop to the image shown centred in the view; dragging a corner
// resizes the crop, dragging inside moves it (it stays on the image); getCropRectForImg gives it
// relative to the shown image; startScan/stopScan run and end a scan line sweeping the crop.
package com.stark.imgocr.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropScanView extends View {
    private static final int NONE = -1;
    private static final int MOVE = 4;

    /** The shown image and the crop, in view coordinates. */
    private final RectF img = new RectF();
    private final RectF crop = new RectF();
    private final Paint shade = new Paint();
    private final Paint frame = new Paint();
    private final float touchSize;
    private int drag = NONE;
    private float lastX;
    private float lastY;
    private ValueAnimator scan;
    private float scanFraction;

    public CropScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSize = 24 * getResources().getDisplayMetrics().density;
        shade.setColor(0x99000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void adjustForImg(int imgWidth, int imgHeight) {
        float left = (getWidth() - imgWidth) / 2f;
        float top = (getHeight() - imgHeight) / 2f;
        img.set(left, top, left + imgWidth, top + imgHeight);
        crop.set(img);
        invalidate();
    }

    public RectF getCropRectForImg() {
        RectF rect = new RectF(crop);
        rect.offset(-img.left, -img.top);
        return rect;
    }

    public void startScan() {
        stopScan();
        scan = ValueAnimator.ofFloat(0f, 1f);
        scan.setDuration(1500);
        scan.setRepeatCount(ValueAnimator.INFINITE);
        scan.addUpdateListener(a -> {
            scanFraction = (float) a.getAnimatedValue();
            invalidate();
        });
        scan.start();
    }

    public void stopScan() {
        if (scan != null) {
            scan.cancel();
            scan = null;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), crop.top, shade);
        canvas.drawRect(0, crop.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, crop.top, crop.left, crop.bottom, shade);
        canvas.drawRect(crop.right, crop.top, getWidth(), crop.bottom, shade);
        canvas.drawRect(crop, frame);
        if (scan != null) {
            float y = crop.top + crop.height() * scanFraction;
            canvas.drawLine(crop.left, y, crop.right, y, frame);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drag = NONE;
                float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.left, crop.bottom}, {crop.right, crop.bottom}};
                for (int c = 0; c < 4 && drag == NONE; c++) {
                    if (Math.abs(x - corners[c][0]) < touchSize && Math.abs(y - corners[c][1]) < touchSize) {
                        drag = c;
                    }
                }
                if (drag == NONE && crop.contains(x, y)) {
                    drag = MOVE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == MOVE) {
                    float dx = Math.max(img.left - crop.left, Math.min(img.right - crop.right, x - lastX));
                    float dy = Math.max(img.top - crop.top, Math.min(img.bottom - crop.bottom, y - lastY));
                    crop.offset(dx, dy);
                } else if (drag != NONE) {
                    float cx = Math.max(img.left, Math.min(img.right, x));
                    float cy = Math.max(img.top, Math.min(img.bottom, y));
                    if (drag % 2 == 0) {
                        crop.left = Math.min(cx, crop.right - touchSize);
                    } else {
                        crop.right = Math.max(cx, crop.left + touchSize);
                    }
                    if (drag < 2) {
                        crop.top = Math.min(cy, crop.bottom - touchSize);
                    } else {
                        crop.bottom = Math.max(cy, crop.top + touchSize);
                    }
                }
                invalidate();
                break;
            default:
                drag = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
