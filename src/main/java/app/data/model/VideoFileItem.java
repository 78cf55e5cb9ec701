package app.data.model;

/**
 * One file of the history lists: its name (the title), its size text (the content) and its path
 * (also the icon's source).
 */
public class VideoFileItem {
    private final String name;
    private final String path;
    private final String size;

    public VideoFileItem(String name, String path, String size, boolean type) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    /** The name. */
    public String getName() {
        return name;
    }

    /** The path. */
    public String getPath() {
        return path;
    }

    public String getTitle() {
        return getName();
    }

    public String getContent() {
        return size;
    }

    public String getIcon() {
        return path;
    }
}
