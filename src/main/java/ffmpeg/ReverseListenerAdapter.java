package ffmpeg;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.StringUtils;
import com.shipzhiz.sheng.R;

import extractor.ExtractListener;

import util.FileUtil2;

/**
 * Passes EpEditor's answers on to an ExtractListener on the main thread: success with the output
 * path, progress as a percent. tempPath (may be null) names a work file that only this job needed;
 * it is deleted when the job ends.
 */
public class ReverseListenerAdapter implements OnEditorListener {
    private final FfmpegAudioExtractor mExtractor;
    private final ExtractListener mListener;
    private final String mOutPath;
    private final String mTempPath;

    public ReverseListenerAdapter(FfmpegAudioExtractor extractor, ExtractListener listener, String outPath, String tempPath) {
        mExtractor = extractor;
        mListener = listener;
        mOutPath = outPath;
        mTempPath = tempPath;
    }

    @Override
    public void onSuccess() {
        FileUtil2.deleteFile(mTempPath);
        mExtractor.post(() -> mListener.onSuccess(mOutPath));
    }

    @Override
    public void onFailure() {
        FileUtil2.deleteFile(mTempPath);
        mExtractor.post(() -> mListener.onFailure(StringUtils.getString(R.string.handle_failure)));
    }

    @Override
    public void onProgress(float progress) {
        mExtractor.post(() -> mListener.onProgress(Math.round(progress * 100)));
    }
}
