// Stand-in for the EpMedia library's VideoHandle.EpEditor (an FFmpeg wrapper): each edit runs the
// ffmpeg program on the given files. Like a call into the native library it blocks the calling
// thread; the listener hears the progress (ffmpeg's -progress out_time against the expected output
// length, worked out from the inputs or, for execCmd, passed by the caller) and then onSuccess or
// onFailure by ffmpeg's exit code, on that same thread. An output that would last no time fails
// without running ffmpeg.
package VideoHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stark.common.basic.utils.MediaUtil;

public class EpEditor {

    /** Which streams changePTS retimes: ALL is the video and its audio. */
    public enum PTS { ALL }

    /** Plays the video and its audio speed times as fast (atempo takes 0.5 to 100). */
    public static void changePTS(String in, String out, float speed, PTS pts, OnEditorListener listener) {
        run(MediaUtil.getDuration(in) / 1000f / speed, listener, "-i", in, "-vf", "setpts=PTS/" + number(speed),
                "-af", "atempo=" + number(speed), "-pix_fmt", "yuv420p", out);
    }

    /** Runs one ffmpeg command (its arguments) whose output lasts durationMs. */
    public static void execCmd(String[] cmd, long durationMs, OnEditorListener listener) {
        run(durationMs / 1000f, listener, cmd);
    }

    /** Writes the audio of in (audio or video) in the format out's extension names. */
    public static void audioFormatConvert(String in, String out, OnEditorListener listener) {
        run(MediaUtil.getDuration(in) / 1000f, listener, "-i", in, "-vn", out);
    }

    /** Joins the audio of the media, each cut to its clip range, in list order. */
    public static void audioConcat(List<EpMedia> medias, String out, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        float total = 0;
        for (float length : inputs(medias, args)) total += length;
        audioGraph(args, medias.size(), "concat=n=" + medias.size() + ":v=0:a=1", out);
        run(total, listener, args.toArray(new String[0]));
    }

    /** Mixes the audios into one track as long as the longest. */
    public static void audioMix(List<EpAudio> audios, String out, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        float longest = 0;
        for (float length : inputs(audios, args)) longest = Math.max(longest, length);
        audioGraph(args, audios.size(), "amix=inputs=" + audios.size() + ":duration=longest", out);
        run(longest, listener, args.toArray(new String[0]));
    }

    /** Fits the video inside width x height and fills the rest with color ("#RRGGBB"). */
    public static void insertBgColor(String in, int width, int height, String color, String out, OnEditorListener listener) {
        run(MediaUtil.getDuration(in) / 1000f, listener, "-i", in, "-vf", fit(width + ":" + height, color), "-pix_fmt", "yuv420p", out);
    }

    /**
     * Plays the videos one after another, each whole, fitted into the first one's size and frame
     * rate with the rest black, with its sound, or silence where it has none.
     */
    public static void merge(List<EpMedia> videos, String out, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        float[] lengths = inputs(videos, args);
        // Width, height and frame rate, e.g. 240,320,25/1.
        String[] first = MediaUtil.probe(videos.get(0).path, "-select_streams", "v:0", "-show_entries", "stream=width,height,r_frame_rate").split(",");
        if (first.length < 3) {
            listener.onFailure();
            return;
        }
        String fit = fit(Integer.parseInt(first[0]) / 2 * 2 + ":" + Integer.parseInt(first[1]) / 2 * 2, "black") + ",fps=" + first[2];
        StringBuilder graph = new StringBuilder();
        StringBuilder segments = new StringBuilder();
        float total = 0;
        for (int i = 0; i < lengths.length; i++) {
            boolean sound = !MediaUtil.probe(videos.get(i).path, "-select_streams", "a", "-show_entries", "stream=index").isEmpty();
            graph.append('[').append(i).append(":v]").append(fit).append("[v").append(i).append("];")
                    .append(sound ? "[" + i + ":a]" : "anullsrc,atrim=duration=" + number(lengths[i]) + ",")
                    .append("aformat=sample_rates=44100:channel_layouts=stereo[a").append(i).append("];");
            segments.append("[v").append(i).append("][a").append(i).append(']');
            total += lengths[i];
        }
        graph.append(segments).append("concat=n=").append(lengths.length).append(":v=1:a=1[v][a]");
        Collections.addAll(args, "-filter_complex", graph.toString(), "-map", "[v]", "-map", "[a]",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", out);
        run(total, listener, args.toArray(new String[0]));
    }

    /** Plays the video (when video is true) and the audio (when audio is true) backwards. */
    public static void reverse(String in, String out, boolean video, boolean audio, OnEditorListener listener) {
        List<String> args = new ArrayList<>(List.of("-i", in));
        if (video) Collections.addAll(args, "-vf", "reverse");
        if (audio) Collections.addAll(args, "-af", "areverse");
        args.add(out);
        run(MediaUtil.getDuration(in) / 1000f, listener, args.toArray(new String[0]));
    }

    /** Adds each media as an input cut to its clip range; returns the seconds each one gives. */
    private static float[] inputs(List<? extends EpMedia> medias, List<String> args) {
        float[] lengths = new float[medias.size()];
        for (int i = 0; i < lengths.length; i++) {
            EpMedia media = medias.get(i);
            if (media.clipStart > 0) Collections.addAll(args, "-ss", number(media.clipStart));
            if (media.clipDuration >= 0) Collections.addAll(args, "-t", number(media.clipDuration));
            Collections.addAll(args, "-i", media.path);
            lengths[i] = media.clipDuration >= 0 ? media.clipDuration : MediaUtil.getDuration(media.path) / 1000f - media.clipStart;
        }
        return lengths;
    }

    /** Feeds the audio of every input through filter into out, as 44.1 kHz stereo. */
    private static void audioGraph(List<String> args, int count, String filter, String out) {
        StringBuilder graph = new StringBuilder();
        for (int i = 0; i < count; i++) graph.append('[').append(i).append(":a]");
        graph.append(filter).append(",aformat=sample_rates=44100:channel_layouts=stereo[a]");
        Collections.addAll(args, "-filter_complex", graph.toString(), "-map", "[a]", out);
    }

    /** The filter that fits a video inside size ("w:h") and fills the rest with color. */
    private static String fit(String size, String color) {
        return "scale=" + size + ":force_original_aspect_ratio=decrease:force_divisible_by=2,pad=" + size + ":(ow-iw)/2:(oh-ih)/2:color=" + color + ",setsar=1";
    }

    private static String number(float value) {
        return String.format(Locale.US, "%.3f", value);
    }

    /** Runs ffmpeg with args, reporting out_time over seconds as progress, then the result. */
    private static void run(float seconds, OnEditorListener listener, String... args) {
        if (seconds <= 0) {
            listener.onFailure();
            return;
        }
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-nostdin", "-nostats", "-y", "-progress", "pipe:1"));
        Collections.addAll(command, args);
        try {
            Process ffmpeg = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(ffmpeg.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                // out_time_us reads "N/A" until the first frame is written.
                if (line.startsWith("out_time_us=") && seconds > 0 && !line.endsWith("N/A")) {
                    float done = Long.parseLong(line.substring(12)) / 1e6f / seconds;
                    listener.onProgress(Math.max(0f, Math.min(1f, done)));
                }
            }
            if (ffmpeg.waitFor() == 0) listener.onSuccess();
            else listener.onFailure();
        } catch (IOException e) {
            listener.onFailure();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            listener.onFailure();
        }
    }
}
