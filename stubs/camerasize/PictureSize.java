// Part of the camera stand-in (a device, not rebuilt): a picture-size selector, the sizes it
// keeps out of those the camera offers.
package camerasize;

import java.util.List;

public interface PictureSize {
    List<Size> select(List<Size> sizes);
}
