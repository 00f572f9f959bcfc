package bean;

/**
 * An entry of a merge or mix list: the file path, its duration text and selection flag.
 */
public class VideoSplitBean {
    public String path;
    public String time;
    public boolean selected;

    public VideoSplitBean(String path, String time, boolean selected) {
        this.path = path;
        this.time = time;
        this.selected = selected;
    }
}
