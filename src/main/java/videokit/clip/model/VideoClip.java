package videokit.clip.model;

/**
 * One clip of a video edit: its file path and its length in ms.
 */
public class VideoClip {
    private final String path;
    private final long duration;

    public VideoClip(String path, long duration, boolean selected) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
