package bean;

/**
 * One picture in a list: its path, content Uri and whether it is chosen.
 */
public class PicItem {
    public String path;
    public String uri;
    public boolean selected;

    public PicItem(String path, String uri, boolean selected) {
        this.path = path;
        this.uri = uri;
        this.selected = selected;
    }
}
