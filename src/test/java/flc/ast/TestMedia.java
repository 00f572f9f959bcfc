package flc.ast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Makes short media with ffmpeg at test time and reads their facts back with ffprobe. */
public final class TestMedia {

    private TestMedia() {
    }

    /** A test-pattern video with a tone, of the given length in seconds. */
    public static File video(File out, int seconds) {
        return run(out, "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-video_track_timescale", "90000", "-shortest");
    }

    /** A tone of the given length in seconds; the format follows the file's extension. */
    public static File audio(File out, int seconds, int frequency) {
        return run(out, "-f", "lavfi", "-i", "sine=frequency=" + frequency + ":duration=" + seconds);
    }

    /** Makes out with ffmpeg from these input and output options. */
    static File run(File out, String... args) {
        out.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out.getPath());
        exec(cmd);
        return out;
    }

    /** ffprobe's value of one entry, e.g. "format=duration" or "stream=codec_type". */
    public static String probe(File file, String entry) {
        return exec(Arrays.asList("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", file.getPath())).trim();
    }

    public static double duration(File file) {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** One signalstats value (e.g. "YAVG") of each video frame, in order. */
    public static double[] frameStat(File file, String key) {
        return Arrays.stream(exec(Arrays.asList("ffprobe", "-v", "error", "-f", "lavfi", "-i", "movie=" + file.getPath() + ",signalstats",
                "-show_entries", "frame_tags=lavfi.signalstats." + key, "-of", "csv=p=0")).trim().split("\\s+"))
                .mapToDouble(Double::parseDouble).toArray();
    }

    /** The audio's zero-crossing rate over one second from start: a higher tone gives a higher rate. */
    public static double crossings(File file, double start) {
        String out = exec(Arrays.asList("ffmpeg", "-nostats", "-ss", String.valueOf(start), "-t", "1", "-i", file.getPath(), "-af", "astats", "-f", "null", "-"));
        return Double.parseDouble(out.substring(out.lastIndexOf("Zero crossings rate:") + 20).trim().split("\\s+")[0]);
    }

    private static String exec(List<String> cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String output = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) {
                throw new IllegalStateException(cmd + ": " + output);
            }
            return output;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
