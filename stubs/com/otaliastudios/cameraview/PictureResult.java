// Part of the camera stand-in (a device, not rebuilt): a taken picture, the lens's scene image.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class PictureResult {
    private final Bitmap picture;

    PictureResult(Bitmap picture) {
        this.picture = picture;
    }

    /** A copy that fits in maxWidth x maxHeight (-1: no limit), handed to the callback on the main thread. */
    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
        float scale = 1f;
        if (maxWidth > 0) {
            scale = Math.min(scale, (float) maxWidth / picture.getWidth());
        }
        if (maxHeight > 0) {
            scale = Math.min(scale, (float) maxHeight / picture.getHeight());
        }
        Bitmap bitmap = scale < 1f
                ? Bitmap.createScaledBitmap(picture, Math.round(picture.getWidth() * scale), Math.round(picture.getHeight() * scale), true)
                : picture.copy(Bitmap.Config.ARGB_8888, true);
        new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapReady(bitmap));
    }
}
