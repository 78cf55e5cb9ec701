package bean;

/**
 * One audio file: its name and path, length in ms, date text, whether it is playing and whether
 * it is chosen.
 */
public class AudioItem {
    public String name;
    public String path;
    public long length;
    public String date;
    public boolean playing;
    public boolean selected;

    public AudioItem(String name, String path, long length, String date, boolean playing, boolean selected) {
        this.name = name;
        this.path = path;
        this.length = length;
        this.date = date;
        this.playing = playing;
        this.selected = selected;
    }
}
