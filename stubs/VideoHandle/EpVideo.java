// Stand-in for EpMedia's video to edit: the source file and the images to draw over it.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {

    final String videoPath;
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
