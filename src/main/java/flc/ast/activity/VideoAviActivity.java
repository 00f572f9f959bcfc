/*
 * Plays a looping preview of the video whose path arrives in the static sVideoPath, and on the
 * start button converts that file's audio to a WAV file in the audio work folder with EpEditor. A
 * dialog shows progress. When the conversion finishes, the WAV is copied into the FormatRecord
 * folder under PathUtil's root, the chooser screen is closed and this screen goes back.
 * mConvertWavPath is set before conversion starts and cleared on failure, and the output button
 * checks it. mOutPutPath holds the finished work file, which onDestroy deletes.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shipzhiz.sheng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.databinding.ActivityVideoAviBinding;

import flc.ast.BaseAc;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import io.reactivex.rxjava3.core.ObservableEmitter;

import util.FileUtil2;
import util.PathUtil;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoAviActivity extends BaseAc<ActivityVideoAviBinding> implements VideoAllCallBack {

    /**
     * The caller sets this before the screen starts. initView plays it and convert2Wav reads it,
     * so it must already hold the source path by then.
     */
    public static String sVideoPath;
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * WAV target of the current conversion. It is set before EpEditor starts and reset to null on
     * failure, and a non-empty value is what lets the output button export.
     */
    private String mConvertWavPath;
    /**
     * Set only once a conversion has emitted its result. onDestroy deletes this work copy and
     * leaves the FormatRecord copy in place.
     */
    private String mOutPutPath;

    /**
     * Returns with no message when no source is set, or when the source already has a wav
     * extension (compared ignoring case, so clip.WAV starts nothing). Otherwise the target is
     * named from the source name without its extension plus the WAV suffix, so clip.mp4 gives clip
     * plus that suffix in the audio work folder.
     */
    private void convert2Wav() {
        if (TextUtils.isEmpty(sVideoPath)) {
            return;
        }

        if (FileUtil2.getFileExtension(sVideoPath).equalsIgnoreCase("wav")) {
            return;
        }

        String wavPath = WorkPathUtil.generateAudioFilePathByName(FileUtil2.getFileNameWithoutExtension(sVideoPath) + AudioFormat.WAV.getSuffix());
        showDialog(getString(R.string.ae_convert_wav_fmt_tip));
        mConvertWavPath = wavPath;
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                EpEditor.audioFormatConvert(sVideoPath, wavPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        // Emitting the path is what leads to accept. The failure branch emits
                        // nothing, so accept never runs after a failed conversion.
                        emitter.onNext(wavPath);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        // Removes any partial output and clears mConvertWavPath, so the output
                        // button falls back to its prompt.
                        FileUtil2.deleteFile(wavPath);
                        mConvertWavPath = null;
                        ToastUtils.showShort(R.string.convert_fail);
                    }

                    @Override
                    public void onProgress(float v) {
                        // v is a fraction: for v = 0.456, Math.round(45.6) gives 46, and the
                        // dialog shows the tip followed by 46%.
                        showDialog(getString(R.string.ae_convert_wav_fmt_tip) + Math.round(v * 100) + "%");
                    }
                });
            }

            @Override
            public void accept(String o) {
                mOutPutPath = o;
                // The record copy keeps the work file's own name, placed under root/FormatRecord.
                String recordPath = PathUtil.getRootPath() + "/FormatRecord/" + FileUtil2.getFileName(o);
                FileUtil2.createDir(recordPath);
                FileUtil2.copyFile(o, recordPath);
                ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                // Also closes the chooser screen, so going back does not return to it.
                ActivityUtils.finishActivity(ChooseVideoActivity.class);
                onBackPressed();
            }
        });
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.showShort(R.string.error_video);
    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_avi;
    }

    @Override
    public void initView() {
        mVideoPlayer = mDataBinding.videoPlayer;
        mVideoPlayer.setVideoAllCallBack(this);
        // Loads the source and loops it. The player's own back and fullscreen buttons are hidden,
        // leaving ivBack as the only back control.
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
        mDataBinding.tvStart.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive too close together are dropped before any dispatch. ivBack is handled
        // here, and every other view goes to the base class handler.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvOutPut) {
            // Exports only after a conversion has set mConvertWavPath; otherwise a toast asks the
            // user to convert first.
            if (!TextUtils.isEmpty(mConvertWavPath)) {
                String recordPath = PathUtil.getRootPath() + "/FormatRecord/" + FileUtil2.getFileName(mConvertWavPath);
                FileUtil2.createDir(recordPath);
                FileUtil2.copyFile(mConvertWavPath, recordPath);
                ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                ActivityUtils.finishActivity(ChooseVideoActivity.class);
                onBackPressed();
            } else {
                ToastUtils.showShort(R.string.please_change_format_out_put);
            }
        } else if (id == R.id.tvStart) {
            convert2Wav();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is paused before release. After that the work WAV is deleted if a conversion
        // finished.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        mVideoPlayer.release();
        if (!TextUtils.isEmpty(mOutPutPath)) {
            FileUtil2.deleteFile(mOutPutPath);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts playback each time the screen resumes, including the first show after initView.
        mVideoPlayer.startPlayLogic();
    }
}
