// Stand-in for the maker's SDK bitmap helper: null-safe recycling and clamping a crop rectangle
// to a bitmap's bounds.
package stark.common.basic.utils;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class BitmapUtil {

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** Clamps rect, in bitmap pixels, in place to the bitmap. */
    public static void adjustCropRect(Bitmap bitmap, RectF rect) {
        rect.left = Math.max(0, rect.left);
        rect.top = Math.max(0, rect.top);
        rect.right = Math.min(bitmap.getWidth(), rect.right);
        rect.bottom = Math.min(bitmap.getHeight(), rect.bottom);
    }
}
