// Stand-in for the maker's framework class stark.common.basic.utils.MediaUtil: reads a media
// file's duration with the ffprobe program.
package stark.common.basic.utils;

import java.io.InputStream;

public class MediaUtil {

    /** The media file's duration in milliseconds, 0 when it cannot be read. */
    public static long getDuration(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration", "-of", "default=noprint_wrappers=1:nokey=1", path).start();
            String out;
            try (InputStream in = process.getInputStream()) {
                out = new String(in.readAllBytes()).trim();
            }
            process.waitFor();
            return Math.round(Double.parseDouble(out) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }
}
