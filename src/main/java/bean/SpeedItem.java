package bean;

/**
 * A speed choice: its label, e.g. "2.0x", the speed factor and the selection flag.
 */
public class SpeedItem {
    public String text;
    public float speed;
    public boolean selected;

    public SpeedItem(String text, float speed, boolean selected) {
        this.text = text;
        this.speed = speed;
        this.selected = selected;
    }
}
