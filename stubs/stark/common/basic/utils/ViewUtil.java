// Stand-in for the maker's SDK view helper: the size an ImageView shows its image at, and a
// rectangle on the shown image carried over to the bitmap's pixels.
package stark.common.basic.utils;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ViewUtil {

    public static Point getImgSize(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return new Point();
        }
        float[] values = new float[9];
        imageView.getImageMatrix().getValues(values);
        return new Point(Math.round(drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X]),
                Math.round(drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y]));
    }

    /** rectInView is on an image shown at viewWidth x viewHeight; the result is on the bitmap. */
    public static RectF getRealRect(int viewWidth, int viewHeight, int bmpWidth, int bmpHeight, RectF rectInView) {
        float sx = (float) bmpWidth / viewWidth;
        float sy = (float) bmpHeight / viewHeight;
        return new RectF(rectInView.left * sx, rectInView.top * sy, rectInView.right * sx, rectInView.bottom * sy);
    }
}
