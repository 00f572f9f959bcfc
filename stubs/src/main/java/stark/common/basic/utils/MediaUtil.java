// Stand-in for the maker's framework class stark.common.basic.utils.MediaUtil: reads a media
// file's duration, and for the EpEditor stand-in its streams, with the ffprobe program.
package stark.common.basic.utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaUtil {

    /** The media file's duration in milliseconds, 0 when it cannot be read. */
    public static long getDuration(String path) {
        try {
            return Math.round(Double.parseDouble(probe(path, "-show_entries", "format=duration")) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * What ffprobe prints of the file for these options: the values only, comma-separated, a line
     * per stream; "" when it cannot be read.
     */
    public static String probe(String path, String... options) {
        List<String> command = new ArrayList<>(List.of("ffprobe", "-v", "error", "-of", "csv=p=0"));
        Collections.addAll(command, options);
        command.add(path);
        try {
            Process process = new ProcessBuilder(command).start();
            String out;
            try (InputStream in = process.getInputStream()) {
                out = new String(in.readAllBytes()).trim();
            }
            process.waitFor();
            return out;
        } catch (Exception e) {
            return "";
        }
    }
}
