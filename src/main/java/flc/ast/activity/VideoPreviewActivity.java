/*
 * Plays one video, whose path the caller stores in the static sVideoPath before starting this
 * screen. The video loops, and the fullscreen button is hidden. initView takes the player from the
 * layout binding, registers this activity as its callback and starts playback. Of all the player
 * callbacks, only onPlayError acts: it shows a toast and leaves the screen. onPause, onResume and
 * onDestroy pass the lifecycle on to the player, releasing it when the screen is destroyed.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.shipzhiz.sheng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import app.databinding.VideoPlayerContainerBaseBinding;

import stark.common.basic.utils.FastClickUtil;

public class VideoPreviewActivity extends BaseAc<VideoPlayerContainerBaseBinding> implements VideoAllCallBack {

    /**
     * Static hand-off from the caller; VideoRecordActivity sets it just before starting this
     * screen. initView reads it once, so it must be set before launch, and a value left over from
     * an earlier launch is reused if nobody overwrites it.
     */
    public static String sVideoPath;

    /**
     * Null until initView runs, which is why the lifecycle overrides below check it before use.
     */
    private StandardGSYVideoPlayer mVideoPlayer;

    /**
     * This and the following empty overrides satisfy VideoAllCallBack; the screen ignores those
     * player events.
     */
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // A failed video shows a short hint and then closes the screen, so the user is not left on
        // a player that cannot play.
        ToastUtils.showShort(R.string.video_error_hint);
        onBackPressed();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mVideoPlayer = mDataBinding.player;
        // The callback is registered before setUp and startPlayLogic so that an error raised while
        // starting still reaches onPlayError.
        mVideoPlayer.setVideoAllCallBack(this);
        // In GSYVideoPlayer's setUp, true turns on caching while playing and the empty string is
        // the title.
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        mVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // The player's own back button is shown and behaves like the system back key.
        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // FastClickUtil drops a tap that follows the previous one too closely, so a double tap
        // cannot run onBackPressed twice.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoResume();
        }
    }

    @Override
    public void onDestroy() {
        // The player is released after the base class's teardown; the null check covers a screen
        // destroyed before initView ran.
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }
}
