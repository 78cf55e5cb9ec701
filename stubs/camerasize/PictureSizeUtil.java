// Part of the camera stand-in (a device, not rebuilt): picture-size selectors for
// CameraView.setPictureSize: by area, by a filter, and the sizes both of two selectors keep.
package camerasize;

import java.util.ArrayList;
import java.util.List;

public class PictureSizeUtil {

    public static PictureSize sizeForArea(int maxArea) {
        return sizeForFilter(size -> size.width * size.height <= maxArea);
    }

    public static PictureSize sizeForFilter(SizeFilter filter) {
        return sizes -> {
            List<Size> kept = new ArrayList<>();
            for (Size size : sizes) {
                if (filter.accept(size)) {
                    kept.add(size);
                }
            }
            return kept;
        };
    }

    public static PictureSize pickBest(PictureSize first, PictureSize second) {
        return sizes -> second.select(first.select(sizes));
    }
}
