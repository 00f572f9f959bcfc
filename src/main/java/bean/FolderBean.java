package bean;

/**
 * A file of a record folder: its path, name, info text (the modified time) and selection flag.
 */
public class FolderBean {
    public String path;
    public String name;
    public String info;
    public boolean selected;

    public FolderBean(String path, String name, String info, boolean selected) {
        this.path = path;
        this.name = name;
        this.info = info;
        this.selected = selected;
    }
}
