package app.data.model;

/**
 * One playback speed to choose: its label (e.g. "2.0X"), the factor and whether it is chosen.
 */
public class SpeedItem {
    private final String text;
    private final float speed;
    private boolean checked;

    public SpeedItem(String text, float speed, boolean checked) {
        this.text = text;
        this.speed = speed;
        this.checked = checked;
    }

    public String getText() {
        return text;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
