// Part of the camera stand-in (a device, not rebuilt): receives a taken picture as a Bitmap.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
