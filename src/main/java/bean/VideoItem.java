package bean;

/**
 * One video in a list: its path, length in ms, content Uri ("" when unknown) and whether it is
 * chosen.
 */
public class VideoItem {
    public String path;
    public long length;
    public String uri;
    public boolean selected;

    public VideoItem(String path, long length, String uri, boolean selected) {
        this.path = path;
        this.length = length;
        this.uri = uri;
        this.selected = selected;
    }
}
