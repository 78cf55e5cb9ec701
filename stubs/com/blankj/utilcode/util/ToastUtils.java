// Stand-in for the toast helper under the short member names the code calls: short and long
// toasts with android's Toast, on the main thread, with the application context.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import stark.common.basic.utils.AppContext;

public class ToastUtils {

    private int gravity = -1;
    private int xOffset;
    private int yOffset;

    /** Short toast. */
    public static void c(CharSequence text) {
        new ToastUtils().show(text, Toast.LENGTH_SHORT);
    }

    /** Short toast of a string resource. */
    public static void b(int resId) {
        c(AppContext.get().getString(resId));
    }

    /** Long toast. */
    public static void u(CharSequence text) {
        new ToastUtils().show(text, Toast.LENGTH_LONG);
    }

    /** A toast to configure. */
    public static ToastUtils o() {
        return new ToastUtils();
    }

    /** Sets the gravity and offsets. */
    public ToastUtils q(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    /** Shows it short. */
    public void s(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private void show(CharSequence text, int duration) {
        Runnable r = () -> {
            Toast toast = Toast.makeText(AppContext.get(), text, duration);
            if (gravity != -1) {
                toast.setGravity(gravity, xOffset, yOffset);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
