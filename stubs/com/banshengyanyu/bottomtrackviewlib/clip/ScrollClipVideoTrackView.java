// Stand-in for the clip track library's view (no registry serves it): a bar over the clip's
// length with two handles; dragging a handle reports the chosen start and end in ms.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import clip.ClipVideoListener;

/**
 * Draws a dark bar over the clip's length, a tinted band between the left and right times, and a
 * white handle at each end. A touch-down within twice the handle width of a handle picks the
 * nearer one. Moves and the lift then set that handle's time from the finger, kept from crossing
 * the other handle, and report it to the listener. While the duration is zero, every touch is
 * refused.
 */
public class ScrollClipVideoTrackView extends View {

    private final Paint paint = new Paint();
    private final float handleWidth;
    private ClipVideoListener listener;
    private long durationMs;
    private long leftTime;
    private long rightTime;
    /** -1 none, 0 left, 1 right. */
    private int dragging = -1;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleWidth = 16 * getResources().getDisplayMetrics().density;
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
    }

    public void setMode(TrackModel.ClipMode mode) {
    }

    /** The clip: its path and length, whether it is new, and the chosen range in ms (speed 1 = real time). */
    public void setVideo(String videoPath, long durationMs, boolean isNew, int startMs, long endMs, float speed) {
        this.durationMs = durationMs;
        leftTime = startMs;
        rightTime = endMs;
        invalidate();
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        this.listener = listener;
    }

    private float toX(long time) {
        return durationMs == 0 ? 0 : getWidth() * (float) time / durationMs;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (durationMs == 0) {
            return false;
        }
        float x = Math.max(0, Math.min(getWidth(), event.getX()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - toX(leftTime));
                float toRight = Math.abs(x - toX(rightTime));
                dragging = Math.min(toLeft, toRight) > handleWidth * 2 ? -1 : toLeft < toRight ? 0 : 1;
                return dragging != -1;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (dragging == -1) {
                    return false;
                }
                long time = Math.round((double) x / getWidth() * durationMs);
                if (dragging == 0) {
                    leftTime = Math.min(time, rightTime);
                    if (listener != null) {
                        listener.clipLeftSliderChange((long) toX(leftTime), leftTime, rightTime, leftTime, leftTime);
                    }
                } else {
                    rightTime = Math.max(time, leftTime);
                    if (listener != null) {
                        listener.clipRightSliderChange((long) toX(rightTime), leftTime, rightTime, rightTime, rightTime);
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dragging = -1;
                }
                invalidate();
                return true;
            default:
                dragging = -1;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        float l = toX(leftTime);
        float r = toX(rightTime);
        paint.setColor(0x66FC774A);
        canvas.drawRect(l, 0, r, getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(l, 0, Math.min(l + handleWidth, getWidth()), getHeight(), paint);
        canvas.drawRect(Math.max(r - handleWidth, 0), 0, r, getHeight(), paint);
    }
}
