/*
 * Plays the video at sVideoPath in a looping player and extracts its audio track to MP3 on
 * request. The start button runs the extraction through ExtractorProvider.audioExtractor on an
 * RxUtil background task, and a successful result path is kept in mOutPutPath. The output button
 * copies that file into the AudioRecord folder under the root path, then closes both
 * ChooseVideoActivity and this screen. The player is paused on pause, restarted on resume and
 * released on destroy, and the extracted file itself is deleted then. Of the player callbacks,
 * only playback errors produce a reaction.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shipzhiz.sheng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import extractor.ExtractListener;

import util.FileUtil2;
import util.PathUtil;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import app.databinding.VideoPlayerBindingBase;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;


import provider.ExtractorProvider;

public class ExtractAudioActivity extends BaseAc<VideoPlayerBindingBase> implements VideoAllCallBack {

    /**
     * Must be set by the launching screen before start, since initView passes it straight to the
     * player.
     */
    public static String sVideoPath;
    /**
     * Path of the extracted audio; it stays empty until an extraction succeeds, output copies it,
     * and onDestroy deletes it.
     */
    private String mOutPutPath;
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * Extraction always targets MP3.
     */
    private AudioFormat mMp3AudioFormat = AudioFormat.MP3;

    @Override
    public int onCreate() {
        return R.layout.activity_extract_audio;
    }

    @Override
    public void initView() {
        mVideoPlayer = mDataBinding.videoPlayer;
        mVideoPlayer.setVideoAllCallBack(this);
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        // Hides the player's built-in back and fullscreen buttons; this screen's own back icon is
        // used instead.
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);

        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.outputText.setOnClickListener(this);
        mDataBinding.startButton.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvOutPut) {
            // Output requires a finished extraction; otherwise a toast asks the user to extract
            // first.
            if (!TextUtils.isEmpty(mOutPutPath)) {
                // Keeps the extracted file name under the AudioRecord folder, e.g. an extracted
                // a.mp3 becomes rootPath/AudioRecord/a.mp3.
                String outPutPath = PathUtil.getRootPath() + "/AudioRecord/" + FileUtil2.getFileName(mOutPutPath);
                FileUtil2.copyFile(mOutPutPath, outPutPath);
                // Also finishes the video picker, so leaving this screen does not return to it.
                ActivityUtils.finishActivity(ChooseVideoActivity.class);
                onBackPressed();
                ToastUtils.showShort(R.string.out_put_success_audio_text);
            } else {
                ToastUtils.showShort(R.string.please_extract_audio_text);
            }
        } else if (id == R.id.tvStart) {
            executeExtractAudio();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 执行提取音频
     */
    private void executeExtractAudio() {
        showDialog(getString(R.string.extract_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String outPutPath) {
                // An empty path is ignored; on failure nothing is emitted, so mOutPutPath keeps
                // its previous value.
                if (!TextUtils.isEmpty(outPutPath)) {
                    mOutPutPath = outPutPath;
                    ToastUtils.showShort(R.string.extract_success_hint);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The listener hides the progress dialog on success or failure and emits the path
                // only on success.
                ExtractorProvider.audioExtractor.extract(sVideoPath, mMp3AudioFormat, new ExtractListener() {
                    @Override
                    public void onSuccess(String audioPath) {
                        dismissDialog();
                        emitter.onNext(audioPath);
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Each progress report shows the extracting dialog again rather than
                        // updating a percentage.
                        showDialog(getString(R.string.extract_ing));
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissDialog();
                        ToastUtils.showShort(msg);
                    }
                });
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when the player is actually playing.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts play logic on every resume, including the first one after initView.
        mVideoPlayer.startPlayLogic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        // The player is released after being paused, so no playback continues once the screen is
        // gone.
        mVideoPlayer.release();
        // Removes the extracted file; the copy made by the output button in AudioRecord remains.
        if (!TextUtils.isEmpty(mOutPutPath)) {
            FileUtil2.deleteFile(mOutPutPath);
        }
    }

    /**
     * 播放器开始加载
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    /**
     * 点击开始按键播放
     */
    @Override
    public void onClickResume(String url, Object... objects) {

    }

    /**
     * 点击暂停按键
     */
    @Override
    public void onClickStop(String url, Object... objects) {

    }

    /**
     * 调整进度
     */
    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    /**
     * 准备完成
     */
    @Override
    public void onPrepared(String url, Object... objects) {

    }

    /**
     * 进入全屏
     */
    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    /**
     * 点击空白的事件
     */
    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    /**
     * 滑动调整音量
     */
    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    /**
     * The touch-gesture callbacks are left empty, as are the other player callbacks here.
     */
    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    /**
     * The only player callback with behavior: a playback error is reported with a toast.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.showShort(R.string.error_video);
    }

    /**
     * 点击了开始按键
     */
    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    /**
     * 点击了错误按键
     */
    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    /**
     * 自动播放完成
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    /**
     * Completion, fullscreen and small-widget callbacks below are empty, so looping playback
     * continues with no extra handling.
     */
    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }
}
