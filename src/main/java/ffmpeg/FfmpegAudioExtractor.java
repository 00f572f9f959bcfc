package ffmpeg;

import android.os.Handler;
import android.os.Looper;

import VideoHandle.EpEditor;
import VideoHandle.EpMedia;

import extractor.AudioExtractor;
import extractor.ExtractListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.WorkPathUtil;

import util.FileUtil2;

/**
 * The video and audio jobs of the screens, each run by EpEditor on a thread of its own (execCmd
 * takes ffmpeg's arguments and the expected output length in ms). Each job writes a new work file
 * and answers its listener on the main thread.
 */
public class FfmpegAudioExtractor implements AudioExtractor {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * The audio of videoPath, named as the video with format's suffix: a.mp4 gives a.mp3.
     */
    @Override
    public void extract(String videoPath, AudioFormat format, ExtractListener listener) {
        String outPath = WorkPathUtil.generateAudioFilePathByName(FileUtil2.getFileNameWithoutExtension(videoPath) + format.getSuffix());
        new Thread(() -> EpEditor.audioFormatConvert(videoPath, outPath, new ReverseListenerAdapter(this, listener, outPath, null))).start();
    }

    /**
     * The part of videoPath from startMs to endMs as a new mp4.
     */
    public void clip(String videoPath, long startMs, long endMs, ExtractListener listener) {
        run(endMs - startMs, ".mp4", listener, "-ss", startMs + "ms", "-i", videoPath, "-t", (endMs - startMs) + "ms");
    }

    /**
     * The formats format converts to; FormatFragment's indices are positions in this list.
     */
    public List<VideoFormat> getFormats() {
        return Arrays.asList(VideoFormat.values());
    }

    public void format(String videoPath, VideoFormat format, ExtractListener listener) {
        run(MediaUtil.getDuration(videoPath), format.getSuffix(), listener, "-i", videoPath);
    }

    /**
     * The videos one after another in list order, as a new mp4 in the first video's size.
     */
    public void merge(List<String> videoPaths, ExtractListener listener) {
        String outPath = FileUtil.generateFilePath("/work/video", ".mp4");
        List<EpMedia> videos = new ArrayList<>();
        for (String path : videoPaths) {
            videos.add(new EpMedia(path));
        }
        new Thread(() -> EpEditor.merge(videos, outPath, new ReverseListenerAdapter(this, listener, outPath, null))).start();
    }

    void post(Runnable answer) {
        mMainHandler.post(answer);
    }

    /** Encodes what the input arguments select into a new work file with suffix, in codecs every format of getFormats can hold. */
    private void run(long durationMs, String suffix, ExtractListener listener, String... input) {
        String outPath = FileUtil.generateFilePath("/work/video", suffix);
        List<String> cmd = new ArrayList<>(Arrays.asList(input));
        Collections.addAll(cmd, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", outPath);
        new Thread(() -> EpEditor.execCmd(cmd.toArray(new String[0]), durationMs, new ReverseListenerAdapter(this, listener, outPath, null))).start();
    }
}
