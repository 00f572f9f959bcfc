// Stand-in for the maker's framework enum stark.common.basic.media.audio.AudioFormat: the audio
// formats the app writes, each with its file suffix.
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3(".mp3"),
    WAV(".wav");

    private final String suffix;

    AudioFormat(String suffix) {
        this.suffix = suffix;
    }

    /** The file suffix with its leading dot, e.g. ".mp3". */
    public String getSuffix() {
        return suffix;
    }
}
