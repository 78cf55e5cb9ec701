// Part of the camera stand-in (a device, not rebuilt): keeps the picture sizes it accepts.
package camerasize;

public interface SizeFilter {
    boolean accept(Size size);
}
