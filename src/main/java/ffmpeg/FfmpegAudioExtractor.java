package ffmpeg;

import android.os.Handler;
import android.os.Looper;

import VideoHandle.EpEditor;

import extractor.AudioExtractor;
import extractor.ExtractListener;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.WorkPathUtil;

import util.FileUtil2;

/**
 * The video and audio jobs of the screens, each run by EpEditor on a thread of its own (execCmd
 * takes ffmpeg's arguments split by spaces and the expected output length in ms). Each job writes
 * a new work file and answers its listener on the main thread.
 */
public class FfmpegAudioExtractor implements AudioExtractor {
    /**
     * Codecs every format of getFormats can hold.
     */
    private static final String VIDEO_CODECS = " -c:v libx264 -pix_fmt yuv420p -c:a aac ";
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
        String outPath = FileUtil.generateFilePath("/work/video", ".mp4");
        run("-ss " + startMs + "ms -i " + videoPath + " -t " + (endMs - startMs) + "ms" + VIDEO_CODECS + outPath,
                endMs - startMs, outPath, null, listener);
    }

    /**
     * The formats format converts to; FormatFragment's indices are positions in this list.
     */
    public List<VideoFormat> getFormats() {
        return Arrays.asList(VideoFormat.values());
    }

    public void format(String videoPath, VideoFormat format, ExtractListener listener) {
        String outPath = FileUtil.generateFilePath("/work/video", format.getSuffix());
        run("-i " + videoPath + VIDEO_CODECS + outPath, MediaUtil.getDuration(videoPath), outPath, null, listener);
    }

    /**
     * The videos one after another in list order, as a new mp4 in the first video's size.
     */
    public void merge(List<String> videoPaths, ExtractListener listener) {
        String outPath = FileUtil.generateFilePath("/work/video", ".mp4");
        String listPath = outPath + ".txt";
        long durationMs = 0;
        try (FileWriter writer = new FileWriter(listPath)) {
            for (String path : videoPaths) {
                writer.write("file '" + path.replace("'", "'\\''") + "'\n");
                durationMs += MediaUtil.getDuration(path);
            }
        } catch (IOException e) {
            post(() -> listener.onFailure(e.getMessage()));
            return;
        }
        run("-f concat -safe 0 -i " + listPath + VIDEO_CODECS + outPath, durationMs, outPath, listPath, listener);
    }

    void post(Runnable answer) {
        mMainHandler.post(answer);
    }

    private void run(String cmd, long durationMs, String outPath, String tempPath, ExtractListener listener) {
        new Thread(() -> EpEditor.execCmd(cmd, durationMs, new ReverseListenerAdapter(this, listener, outPath, tempPath))).start();
    }
}
