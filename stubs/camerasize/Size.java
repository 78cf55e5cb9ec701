// Part of the camera stand-in (a device, not rebuilt): a picture size the camera offers.
package camerasize;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
