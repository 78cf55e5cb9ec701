// Part of the camera stand-in (a device, not rebuilt): picture-size selectors for
// CameraView.setPictureSize: by area, by a filter, and the sizes both of two selectors keep.
package com.otaliastudios.cameraview.size;

import java.util.ArrayList;
import java.util.List;

public class SizeSelectors {

    /** Keeps the sizes it accepts. */
    public interface Filter {
        boolean accept(Size size);
    }

    public static SizeSelector maxArea(int area) {
        return withFilter(size -> size.getWidth() * size.getHeight() <= area);
    }

    public static SizeSelector withFilter(Filter filter) {
        return source -> {
            List<Size> kept = new ArrayList<>();
            for (Size size : source) {
                if (filter.accept(size)) {
                    kept.add(size);
                }
            }
            return kept;
        };
    }

    public static SizeSelector and(SizeSelector first, SizeSelector second) {
        return source -> second.select(first.select(source));
    }
}
