/*
 * Plays a looping preview of the video in the static sVideoPath beside a horizontal row of
 * fourteen preset colours. Picking a colour tints the preview's backdrop and stores that colour as
 * a hex string. Export asks for storage write permission, then EpEditor.insertBgColor renders the
 * video with that colour into a new mp4 under the work video folder, with progress shown in a
 * dialog. On success the file is copied into the VideoRecord folder, the chooser screen is closed
 * and this screen goes back; onDestroy deletes the work mp4. The item click handler keeps
 * mColorPos, the selected flags in the list and mBackgroundColor in step.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.Manifest;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ActivityVideoBackgroundBinding;
import app.media.adapter.ColorStyleAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.shipzhiz.sheng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import color.ColorHexUtil;

import flc.ast.BaseAc;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.ArrayList;
import java.util.List;

import util.FileUtil2;
import util.PathUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.StkPermissionHelper;

import bean.ColorBean;

public class VideoBackgroundActivity extends BaseAc<ActivityVideoBackgroundBinding> implements VideoAllCallBack {

    public static String sVideoPath;
    private StandardGSYVideoPlayer mVideoPlayer;
    private ColorStyleAdapter mColorAdapter;
    /**
     * Backing list handed to the adapter. getColorData clears it first, so a repeat call rebuilds
     * the list rather than appending to it.
     */
    private List<ColorBean> mColorBeanList = new ArrayList<>();
    /**
     * Index of the selected colour. Its starting value of 2 must match the one entry that
     * getColorData builds with selected set to true.
     */
    private int mColorPos = 2;
    /**
     * Hex text of the chosen colour from ColorHexUtil, passed unchanged to insertBgColor. It stays
     * null until getColorData runs.
     */
    private String mBackgroundColor = null;
    /**
     * Work mp4 for the latest export. A new path is generated on every save, and onDestroy deletes
     * it.
     */
    private String mVideoColorPath;

    /**
     * Dereferences mColorAdapter, so it must run after initView has created it. It fills the
     * adapter, then reads item mColorPos to set the first backdrop and hex value.
     */
    private void getColorData() {
        mColorBeanList.clear();
        mColorBeanList.add(new ColorBean(Color.parseColor("#FFFFFF"), false));
        mColorBeanList.add(new ColorBean(Color.parseColor("#D8D8D8"), false));
        // The third entry, index 2, is the only one built as selected, matching the default
        // mColorPos.
        mColorBeanList.add(new ColorBean(Color.parseColor("#2D2D2D"), true));
        mColorBeanList.add(new ColorBean(Color.parseColor("#FF8F8F"), false));
        mColorBeanList.add(new ColorBean(Color.parseColor("#FFBE46"), false));
        mColorBeanList.add(new ColorBean(Color.parseColor("#FFEB47"), false));
        mColorBeanList.add(new ColorBean(Color.parseColor("#9BDC3D"), false));
        mColorBeanList.add(new ColorBean(Color.parseColor("#45C965"), false));
        mColorBeanList.add(new ColorBean(Color.parseColor("#4FADB6"), false));
        mColorBeanList.add(new ColorBean(Color.parseColor("#3C49DD"), false));
        mColorBeanList.add(new ColorBean(Color.parseColor("#6140AA"), false));
        mColorBeanList.add(new ColorBean(Color.parseColor("#C050DE"), false));
        mColorBeanList.add(new ColorBean(Color.parseColor("#E74F8E"), false));
        mColorBeanList.add(new ColorBean(Color.parseColor("#C82222"), false));
        mColorAdapter.setList(mColorBeanList);
        mColorAdapter.setOnItemClickListener(this);
        mDataBinding.llBackground.setBackgroundColor(mColorAdapter.getItem(mColorPos).color);
        mBackgroundColor = ColorHexUtil.toHexString(mColorAdapter.getItem(mColorPos).color);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        // Clears the old flag before setting the new one, so tapping the item that is already
        // selected leaves it selected. notifyDataSetChanged then redraws all items, because up to
        // two rows change.
        mColorAdapter.getItem(mColorPos).selected = false;
        mColorAdapter.getItem(pos).selected = true;
        mColorPos = pos;
        mColorAdapter.notifyDataSetChanged();
        mDataBinding.llBackground.setBackgroundColor(mColorAdapter.getItem(pos).color);
        // mBackgroundColor is updated together with the backdrop, so the next export uses the
        // colour tapped last.
        mBackgroundColor = ColorHexUtil.toHexString(mColorAdapter.getItem(pos).color);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvOutPut) {
            checkPermissions();
        }
    }

    /**
     * Saving starts only after WRITE_EXTERNAL_STORAGE is granted. No denial callback is set, so a
     * refusal does nothing.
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
        showDialog(getString(R.string.saving_text));
        // Each export generates a new mp4 path, so earlier work files are not overwritten. Only
        // the latest one is tracked for deletion in onDestroy.
        mVideoColorPath = FileUtil.generateFilePath("/work/video", ".mp4");
        EpEditor.insertBgColor(sVideoPath, 360, 360, mBackgroundColor, mVideoColorPath, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // The dialog, file copy and navigation are posted through runOnUiThread. The
                // record copy keeps the work file's name under root/VideoRecord.
                runOnUiThread(() -> {
                    dismissDialog();
                    String recordPath = PathUtil.getRootPath() + "/VideoRecord/" + FileUtil2.getFileName(mVideoColorPath);
                    FileUtil2.createDir(recordPath);
                    FileUtil2.copyFile(mVideoColorPath, recordPath);
                    ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                    ActivityUtils.finishActivity(ChooseVideoActivity.class);
                    onBackPressed();
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    // On failure the dialog closes and the screen stays open with the chosen
                    // colour kept for another try. The work file path remains tracked until
                    // onDestroy.
                    ToastUtils.showLong(StringUtils.getString(R.string.video_failure));
                    dismissDialog();
                });
            }

            @Override
            public void onProgress(float v) {
                // The cast truncates: v = 0.456 gives 45, so the dialog shows the output text
                // followed by 45%.
                showDialog(getString(R.string.output_text1) + (int) (v * 100) + "%");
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
        return R.layout.activity_video_background;
    }

    @Override
    public void initView() {
        mVideoPlayer = mDataBinding.videoPlayer;
        mVideoPlayer.setVideoAllCallBack(this);
        // Loads and loops the source, with the player's own back and fullscreen buttons hidden.
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);

        // The adapter is created here because getColorData, called from initData, dereferences
        // mColorAdapter.
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new ColorStyleAdapter();
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getColorData();
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive too close together are ignored. ivBack is handled here, and other
        // views go to the base class handler.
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
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        mVideoPlayer.release();
        // Deletes the rendered work mp4 if an export was started. The VideoRecord copy stays.
        if (!TextUtils.isEmpty(mVideoColorPath)) {
            FileUtil2.deleteFile(mVideoColorPath);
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
        // Restarts playback each time the screen resumes.
        mVideoPlayer.startPlayLogic();
    }
}
