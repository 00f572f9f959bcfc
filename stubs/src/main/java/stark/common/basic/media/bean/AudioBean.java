// Stand-in for the maker's framework class stark.common.basic.media.bean.AudioBean: one audio file
// of the device.
package stark.common.basic.media.bean;

public class AudioBean {
    private final String name;
    private final String path;

    public AudioBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
