// Stand-in for EpMedia's image overlay: a picture drawn at (x, y) with the given size (0 keeps the
// picture's own size) and rotation on every frame; an animated picture is read as ffmpeg reads it.
package VideoHandle;

public class EpDraw {

    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;
    int rotate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean animation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Degrees, clockwise. */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }
}
