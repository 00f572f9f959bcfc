/*
 * Plays one video in a loop and lets the user pick a time range on a clip track. On output it asks
 * for storage permission, trims that range with the shared FFmpeg extractor and copies the result
 * into a VideoRecord folder. The range fields are written by the two clip slider callbacks; save
 * reads them and resets them after a success. The static input path must be set before the screen
 * starts, because initView reads it for both the player and the track. The lifecycle hooks pause
 * the player, and on destroy they release it and delete the extractor's temporary output.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.shipzhiz.sheng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;

import provider.ExtractorProvider;

import extractor.ExtractListener;

import ffmpeg.FfmpegAudioExtractor;

import com.banshengyanyu.bottomtrackviewlib.ClipVideoListener;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import util.FileUtil2;
import util.PathUtil;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.StkPermissionHelper;

import app.databinding.VideoClipsBinding;

public class VideoClipsActivity extends BaseAc<VideoClipsBinding> implements ClipVideoListener, VideoAllCallBack {

    /**
     * Input video path, set by the caller before launch. Because it is static, it keeps its value
     * until it is overwritten.
     */
    public static String sVideoPath;
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * Path the extractor wrote to. It is kept so onDestroy can delete it once save has copied it
     * elsewhere.
     */
    private String mOutPutPath;

    /**
     * Range picked on the track. Both values stay 0 until a clip slider moves, and save treats
     * that as no selection.
     */
    private long tailorStartTime;
    private long tailorEndTime;

    @Override
    public int onCreate() {
        return R.layout.activity_video_clips;
    }

    @Override
    public void initView() {
        // Both values at zero mean "nothing chosen yet" when save checks them.
        tailorStartTime = 0;
        tailorEndTime = 0;
        mVideoPlayer = mDataBinding.player;
        // With this activity registered as the callback, onPlayError shows a toast when playback
        // fails; every other player callback here is empty.
        mVideoPlayer.setVideoAllCallBack(this);
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // The track is put in CLIP mode, and only the two clip slider callbacks below store
        // anything. The crop and split callbacks do nothing.
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.trackView.setVideo(sVideoPath, MediaUtil.getDuration(sVideoPath), true, 0, MediaUtil.getDuration(sVideoPath), 1f);
        mDataBinding.trackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#121212"));
        mDataBinding.trackView.setClipVideoListener(this);
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.outputText.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    /**
     * Each slider reports the whole current range, so both callbacks copy start and end, not just
     * their own edge. For example, dragging the left slider to 1500 while the right one sits at
     * 9000 stores 1500 and 9000.
     */
    @Override
    public void clipLeftSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress) {
        tailorStartTime = startTimestamp;
        tailorEndTime = endTimestamp;
    }

    @Override
    public void clipRightSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress) {
        tailorStartTime = startTimestamp;
        tailorEndTime = endTimestamp;
    }

    /**
     * Crop and split slider events are ignored, since the track runs in clip mode.
     */
    @Override
    public void cropFirstLeftSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress) {

    }

    @Override
    public void cropFirstRightSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress) {

    }

    @Override
    public void cropSecondLeftSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress) {

    }

    @Override
    public void cropSecondRightSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress) {

    }

    @Override
    public void splitFirstSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress) {

    }

    @Override
    public void splitSecondSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress) {

    }

    /**
     * Runs only from the permission callback. If neither slider has moved, both values are 0 and
     * only a hint toast appears. If only the right slider moved, start stays 0 and the clip begins
     * at the start of the video.
     */
    private void save() {
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.video_tailor_tips);
        } else {
            // Pausing stops the looping preview while the extractor works.
            if (mVideoPlayer.isInPlayingState()) {
                mVideoPlayer.onVideoPause();
            }
            // The dialog opens at 0%, and onProgress calls showDialog again with each new percent;
            // for example, 37 gives the loading text followed by "37%". The cast below throws
            // ClassCastException if the provider holds a different extractor type.
            showDialog(getString(R.string.video_tailor_loading) + 0 + "%");
            ((FfmpegAudioExtractor) ExtractorProvider.audioExtractor).clip(sVideoPath, tailorStartTime, tailorEndTime, new ExtractListener() {
                @Override
                public void onSuccess(String outPutPath) {
                    // Clearing the range means a second output needs the sliders moved again;
                    // otherwise save only shows the hint.
                    tailorStartTime = 0;
                    tailorEndTime = 0;
                    dismissDialog();
                    mOutPutPath = outPutPath;
                    String fileName = FileUtil2.getFileName(outPutPath);
                    // The copy goes under the root's VideoRecord folder and keeps the output's own
                    // file name. The extractor's file in mOutPutPath is removed in onDestroy, so
                    // the copy is what remains.
                    String copyPath = PathUtil.getRootPath() + "/VideoRecord/" + fileName;
                    FileUtil2.createDir(copyPath);
                    FileUtil2.copyFile(outPutPath, copyPath);
                    ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                    // finishActivity closes any open ChooseVideoActivity, and onBackPressed then
                    // closes this screen, so the user lands past the chooser.
                    ActivityUtils.finishActivity(ChooseVideoActivity.class);
                    onBackPressed();
                }

                @Override
                public void onFailure(String errorMsg) {
                    dismissDialog();
                    // A ToastUtils instance is used here only to center the failure message. The
                    // range is not cleared, so the user can retry straight away.
                    ToastUtils utils = new ToastUtils();
                    utils.setGravity(Gravity.CENTER, 0, 0);
                    utils.show(StringUtils.getString(R.string.video_tailor_fail));
                }

                @Override
                public void onProgress(int percent) {
                    showDialog(getString(R.string.video_tailor_loading) + percent + "%");
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // When isFastClick returns true, the tap is dropped before any dispatch, so a quick second
        // tap cannot start a second job.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvOutPut:
                // Output goes through the permission request; save runs only from its onGranted
                // callback.
                checkPermissions();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void checkPermissions() {
        // Only onGranted is overridden, so a denied request leads to no save.
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getString(R.string.req_hint6))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        save();
                    }
                })
                .request();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused only when it is in a playing state; any other state is left as it
        // is.
        if (mVideoPlayer.isInPlayingState()) mVideoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume calls startPlayLogic again, not a resume from a saved position.
        mVideoPlayer.startPlayLogic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is paused first and released last, since it is not used after release.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        mVideoPlayer.release();
        // The extractor's temporary output is deleted only if a job succeeded on this screen; the
        // copied file is not touched.
        if (!TextUtils.isEmpty(mOutPutPath)) FileUtil2.deleteFile(mOutPutPath);
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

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
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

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

    /**
     * This is the only player callback with behaviour; the rest are empty bodies required by
     * VideoAllCallBack.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.showShort(R.string.error_video);
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }
}
