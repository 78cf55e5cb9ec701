// Part of the camera stand-in (a device, not rebuilt): a picture-size selector, the sizes it
// keeps out of those the camera offers.
package com.otaliastudios.cameraview.size;

import java.util.List;

public interface SizeSelector {
    List<Size> select(List<Size> source);
}
