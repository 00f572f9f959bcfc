// Stand-in for the maker's framework enum stark.common.basic.media.video.VideoFormat: the video
// formats the app converts to, in FormatFragment's index order (MP4 0, AVI 1, MKV 2, 3GP 3,
// MOV 4), each with its file suffix.
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4(".mp4"),
    AVI(".avi"),
    MKV(".mkv"),
    THREE_GP(".3gp"),
    MOV(".mov");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    /** The file suffix with its leading dot, e.g. ".mp4". */
    public String getSuffix() {
        return suffix;
    }
}
