/*
 * Builds an ordered list of videos to join, starting with the one passed in, shows them in a
 * horizontal row and plays whichever thumbnail is tapped. Adding opens the chooser for a result,
 * moving swaps an item with the next one, and deleting removes a matching path after confirmation.
 * Each change is followed by notifyDataSetChanged. On output, once storage permission is granted
 * and more than one item is present, the paths are merged in list order by the shared FFmpeg
 * extractor and the result is copied into a VideoRecord folder. The temporary output is deleted
 * when the screen is destroyed.
 */
package flc.ast.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.shipzhiz.sheng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;

import provider.ExtractorProvider;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import extractor.ExtractListener;

import ffmpeg.FfmpegAudioExtractor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import util.FileUtil2;
import util.PathUtil;
import util.TimeUtil;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.StkPermissionHelper;

import app.media.adapter.VideoMergeAdapter;

import bean.VideoSplitBean;

import app.databinding.VideoListSubBaseBinding;

public class VideoMergeActivity extends BaseAc<VideoListSubBaseBinding> implements VideoMergeAdapter.VideoMergeListener, VideoAllCallBack {

    /**
     * Set before launch. It becomes the first item of the merge list and the first video played.
     */
    public static String sVideoPath;
    private StandardGSYVideoPlayer mVideoPlayer;
    private VideoMergeAdapter mVideoSplitAdapter;
    /**
     * Merge order: save passes the paths in exactly this order.
     */
    private List<VideoSplitBean> mVideoSplitBeanList;
    private String mOutPutPath;

    /**
     * Position last tapped for playback.
     */
    private int mCurrentPlayPosition;

    @Override
    public int onCreate() {
        return R.layout.activity_video_merge;
    }

    @Override
    public void initView() {
        mVideoPlayer = mDataBinding.player;
        mVideoPlayer.setVideoAllCallBack(this);
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        // GSY takes this value in milliseconds, so the controls hide two seconds after they
        // appear.
        mVideoPlayer.setDismissControlTime(2000);

        mVideoSplitBeanList = new ArrayList<>();
        mVideoSplitAdapter = new VideoMergeAdapter(mContext, mVideoSplitBeanList);
        // The first item's time text is the file's duration formatted with the duration_style
        // string as its pattern.
        mVideoSplitBeanList.add(new VideoSplitBean(sVideoPath, TimeUtil.formatTime(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style)), false));

        mDataBinding.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.list.setAdapter(mVideoSplitAdapter);
        mVideoSplitAdapter.listener = this;

        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.outputText.setOnClickListener(this);
    }

    @Override
    public void onViewClick(int viewType, View view, int position, List<VideoSplitBean> datum) {
        switch (viewType) {
            // add a further video
            case 1:
                // The chooser's flags are static, so they must be set before it starts. Request
                // code 100 routes the picked video to onActivityResult.
                ChooseVideoActivity.sEnterType = 4;
                ChooseVideoActivity.sHasPermission = true;
                ChooseVideoActivity.sHasAgain = true;
                startActivityForResult(new Intent(mContext, ChooseVideoActivity.class), 100);
                break;
            // play or move one of the chosen videos
            case 2:
                if (view.getId() == R.id.ivVideoSplitImage) {
                    mCurrentPlayPosition = position;
                    // Only the player changes here; the list order is left as it is.
                    mVideoPlayer.setUp(mVideoSplitBeanList.get(position).path, true, "");
                    mVideoPlayer.startPlayLogic();
                } else if (view.getId() == R.id.ivVideoSplitChange) {
                    // Moving needs at least two items and a following item. With [A, B, C], moving
                    // position 0 gives [B, A, C], while moving position 2 shows the video_last
                    // toast.
                    if (mVideoSplitBeanList.size() <= 1) {
                        ToastUtils.showShort(R.string.least_two_video);
                    } else {
                        if (position == mVideoSplitBeanList.size() - 1) {
                            ToastUtils.showShort(R.string.video_last);
                        } else {
                            Collections.swap(mVideoSplitBeanList, position, position + 1);
                            mVideoSplitAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onViewDelete(final int deletePosition, final List<VideoSplitBean> datum) {
        // Delete is refused when datum is null or holds a single item.
        if (datum == null || datum.size() == 1) {
            ToastUtils.showShort(R.string.least_one_data_hint);
        } else {
            DialogUtil.asConfirm(mContext,
                            getString(R.string.prompt_text),
                            getString(R.string.sure_delete_choose_video_text),
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Matches by path, not by position, and stops at the first
                                    // hit. If the same video was added twice, the earlier entry is
                                    // removed even when the later one was tapped. datum is read
                                    // when the user confirms, not when the dialog opens.
                                    Iterator<VideoSplitBean> iterator = mVideoSplitBeanList.iterator();
                                    while (iterator.hasNext()) {
                                        VideoSplitBean next = iterator.next();
                                        if (next.path.equals(datum.get(deletePosition).path)) {
                                            iterator.remove();
                                            break;
                                        }
                                    }
                                    mVideoSplitAdapter.notifyDataSetChanged();
                                }
                            })
                    .show();
        }
    }

    private void save() {
        // A single video cannot be merged, so only the hint toast appears.
        if (mVideoSplitBeanList.size() == 1) {
            Toast.makeText(mContext, R.string.least_two, Toast.LENGTH_SHORT).show();
        } else {
            // Paths are collected in display order, so swaps made with the move button set the
            // merge order.
            ArrayList<String> list = new ArrayList<>();
            for (VideoSplitBean bean : mVideoSplitBeanList) {
                list.add(bean.path);
            }
            // The dialog text is merge_font, then the number, then the percent string; for
            // example, onProgress(60) shows merge_font + "60" + percent. The cast below throws
            // ClassCastException if the provider holds a different extractor type.
            showDialog(getString(R.string.merge_font) + "0" + getString(R.string.percent));
            ((FfmpegAudioExtractor) ExtractorProvider.audioExtractor).merge(list, new ExtractListener() {
                @Override
                public void onSuccess(String outPutPath) {
                    dismissDialog();
                    // Stored so onDestroy deletes the temporary file once the copy under
                    // VideoRecord exists.
                    mOutPutPath = outPutPath;
                    String fileName = FileUtil2.getFileName(outPutPath);
                    String copyPath = PathUtil.getRootPath() + "/VideoRecord/" + fileName;
                    FileUtil2.createDir(copyPath);
                    FileUtil2.copyFile(outPutPath, copyPath);
                    ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                    // Closes any open chooser, then this screen.
                    ActivityUtils.finishActivity(ChooseVideoActivity.class);
                    onBackPressed();
                }

                @Override
                public void onFailure(String errorMsg) {
                    dismissDialog();
                    // The list is kept, so the user can try the output again.
                    ToastUtils.showShort(R.string.merge_failure);
                }

                @Override
                public void onProgress(int percent) {
                    showDialog(getString(R.string.merge_font) + percent + getString(R.string.percent));
                }
            });
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // A fast repeat tap is dropped. Only the back id is handled here; every other id,
        // including the output button, goes to super.onClick.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // The output button leads to the permission request, and save runs only from its
            // onGranted.
            case R.id.tvOutPut:
                checkPermissions();
                break;
        }
    }

    private void checkPermissions() {
        // Only onGranted is overridden, so a denied request leads to no merge.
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
    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer.isInPlayingState()) mVideoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume calls startPlayLogic again on the current source.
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
        // Only the extractor's temporary output is deleted; the VideoRecord copy stays.
        if (!TextUtils.isEmpty(mOutPutPath)) FileUtil2.deleteFile(mOutPutPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser returns a result other than RESULT_OK, so the list is left
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Path and time come from the extras the chooser returns. Duplicates are not
                    // filtered, so the same video can be added twice.
                    String path = data.getStringExtra("selectVideoPath");
                    String time = data.getStringExtra("selectVideoTime");
                    mVideoSplitBeanList.add(new VideoSplitBean(path, time, false));
                    mVideoSplitAdapter.notifyDataSetChanged();
                    break;

                case 200:
                    // Request 200 passes RESULT_OK back to whatever started this screen, then
                    // closes it.
                    setResult(Activity.RESULT_OK);
                    onBackPressed();
                    break;
            }
        }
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

    @Override
    public void onPlayError(String url, Object... objects) {
        // This is the only player callback with behaviour; the others are empty bodies required by
        // VideoAllCallBack.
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
