package bean;

/**
 * One speed label of a list and whether it is the chosen one.
 */
public class SpeedItem {
    public String text;
    public boolean selected;

    public SpeedItem(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
