/*
 * Plays a looping preview of the video in the static sVideoPath and toggles it with a reversed
 * copy made by EpEditor.reverse. Progress and results reach the screen through a
 * ReverseListenerAdapter that wraps an ExtractListener. mUpend records which copy is meant to be
 * showing: true for the original, false for the reversed one. The reversed file is built once and
 * cached in mUpendPath, so later toggles only switch the player's source. Export asks for storage
 * write permission, copies the current copy into the VideoRecord folder, closes the chooser screen
 * and goes back; onDestroy deletes the reversed work file.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shipzhiz.sheng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.databinding.ActivityVideoBackPlayBinding;

import flc.ast.BaseAc;

import provider.ExtractorProvider;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import extractor.AudioExtractor;
import extractor.ExtractListener;

import java.util.Objects;

import ffmpeg.FfmpegAudioExtractor;
import ffmpeg.ReverseListenerAdapter;

import util.FileUtil2;
import util.PathUtil;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

public class VideoBackPlayActivity extends BaseAc<ActivityVideoBackPlayBinding> implements VideoAllCallBack {

    /**
     * The caller must set this before start; initView plays it, and both reversal and export read
     * it.
     */
    public static String sVideoPath;
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * Starts true because the original is playing. It flips to false as soon as reversal is
     * requested, before the reversed file exists.
     */
    private boolean mUpend = true;
    /**
     * Null until a reversal succeeds. It is reused on later toggles and deleted in onDestroy.
     */
    private String mUpendPath;

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvBackPlay) {
            // A tap while the original shows switches to the reversed copy, building it only when
            // mUpendPath is still null. A tap while the reversed copy shows returns to sVideoPath.
            if (mUpend) {
                mUpend = false;
                mDataBinding.tvBackPlay.setText(R.string.cancel_back_play);
                if (mUpendPath != null) {
                    mVideoPlayer.setUp(mUpendPath, true, null, "");
                    mVideoPlayer.startPlayLogic();
                    ToastUtils.showShort(R.string.back_play_success);
                } else {
                    showDialog(getString(R.string.ve_handle_percent_format, "0%"));
                    AudioExtractor audioExtractor = ExtractorProvider.audioExtractor;
                    ExtractListener listener = new ExtractListener() {
                        @Override
                        public void onSuccess(String path) {
                            dismissDialog();
                            mUpendPath = path;
                            mVideoPlayer.setUp(path, true, null, "");
                            mVideoPlayer.startPlayLogic();
                            ToastUtils.showShort(R.string.back_play_success);
                            // Reports success to the calling screen through the result code.
                            setResult(RESULT_OK);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            // Failure work is posted with runOnUiThread. onSuccess and onProgress
                            // call the dialog and player directly. The original still plays, so
                            // the flag and label go back to it.
                            runOnUiThread(() -> {
                                mUpend = true;
                                mDataBinding.tvBackPlay.setText(R.string.one_press_play);
                                ToastUtils.showShort(getString(R.string.ve_video_reverse_fail_tip));
                                dismissDialog();
                            });
                        }

                        @Override
                        public void onProgress(int percent) {
                            // percent arrives as an int, so 37 fills the format string as 37%,
                            // matching the 0% the dialog opened with.
                            showDialog(getString(R.string.ve_handle_percent_format, percent + "%"));
                        }
                    };
                    // reverse the video into a newly generated work file
                    FfmpegAudioExtractor extractor = (FfmpegAudioExtractor) audioExtractor;
                    // A null provider value passes the cast above and is stopped here with a
                    // NullPointerException before any reversal starts. An extractor of another
                    // type would already fail the cast.
                    Objects.requireNonNull(extractor);
                    // The reversed output goes to a work path generated from the source. The
                    // adapter gets the extractor, the listener and this same path, so it can
                    // report the result against it.
                    String reversePath = WorkPathUtil.generateVideoFilePath(sVideoPath);
                    EpEditor.reverse(sVideoPath, reversePath, true, true, new ReverseListenerAdapter(extractor, listener, reversePath, null));
                }
            } else {
                // Cancelling keeps mUpendPath, so a later tap replays the cached reversed file
                // without running EpEditor again.
                mUpend = true;
                mDataBinding.tvBackPlay.setText(R.string.one_press_play);
                mVideoPlayer.setUp(sVideoPath, true, "");
                mVideoPlayer.startPlayLogic();
                ToastUtils.showShort(R.string.cancel_back_play);
            }
        } else if (id == R.id.tvOutPut) {
            checkPermissions();
        }
    }

    /**
     * Export runs only after WRITE_EXTERNAL_STORAGE is granted. No denial callback is set here, so
     * a refusal saves nothing.
     */
    private void checkPermissions() {
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .reqPermissionDesc(getString(R.string.req_hint6))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    save();
                }
            }).request();
    }

    private void save() {
        String recordPath, copyPath;
        // When mUpend is true the original is exported; otherwise the reversed file is. Both
        // branches keep the chosen file's own name under root/VideoRecord.
        if (mUpend) {
            recordPath = PathUtil.getRootPath() + "/VideoRecord/" + FileUtil2.getFileName(sVideoPath);
            FileUtil2.createDir(recordPath);
            copyPath = sVideoPath;
        } else {
            // While a reversal is still running, mUpend is already false but mUpendPath is null,
            // so export returns without copying or showing a message.
            if (mUpendPath == null)
                return;
            recordPath = PathUtil.getRootPath() + "/VideoRecord/" + FileUtil2.getFileName(mUpendPath);
            FileUtil2.createDir(recordPath);
            copyPath = mUpendPath;
        }
        FileUtil2.copyFile(copyPath, recordPath);
        ToastUtils.showShort(R.string.success_out_put_edit_record_text);
        // Also closes the chooser screen, so going back lands before it.
        ActivityUtils.finishActivity(ChooseVideoActivity.class);
        onBackPressed();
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
        return R.layout.activity_video_back_play;
    }

    @Override
    public void initView() {
        mVideoPlayer = mDataBinding.videoPlayer;
        mVideoPlayer.setVideoAllCallBack(this);
        // Loads and loops the source. The player's back and fullscreen buttons are hidden, so
        // ivBack is the only back control.
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvBackPlay.setOnClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive too close together are ignored. ivBack is handled here, and every
        // other view goes to the base class handler.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses before release, then removes the reversed work file. The exported VideoRecord
        // copy is left alone.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        mVideoPlayer.release();
        if (!TextUtils.isEmpty(mUpendPath)) {
            FileUtil2.deleteFile(mUpendPath);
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
        // Restarts whichever source was last set up, each time the screen resumes.
        mVideoPlayer.startPlayLogic();
    }
}
