/*
 * Lets the user pick a playback speed for one video and export it. The player loops the source
 * while a horizontal list holds six speeds, and a tap moves the single selected flag. Export asks
 * for storage permission before rewriting the video's timestamps into a work file. Progress shows
 * in the shared dialog, and leaving the screen pauses or releases the player.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shipzhiz.sheng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import util.FileUtil2;
import util.PathUtil;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.StkPermissionHelper;

import app.databinding.VideoSpeedBindingBase;
import app.media.adapter.VideoSpeedAdapter;

import bean.SpeedItem;

/**
 * Previews sVideoPath on a loop beside a list of speeds. Export runs EpEditor.changePTS at the
 * chosen speed, copies the result into the VideoRecord folder under the root path, and closes the
 * screen.
 */
public class VideoSpeedActivity extends BaseAc<VideoSpeedBindingBase> {

    /**
     * Static, so the caller sets it before launching. initView and save read it.
     */
    public static String sVideoPath;
    private StandardGSYVideoPlayer mVideoPlayer;
    private VideoSpeedAdapter mSpeedAdapter;
    /**
     * Index of the selected speed; initData marks 1.0X (index 2) at the start.
     */
    private int mSpeedPos = 2;
    /**
     * Work file of the latest export. onDestroy deletes it, while the VideoRecord copy stays.
     */
    private String mVideoSpeedPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        mVideoPlayer = mDataBinding.videoPlayer;
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);

        // Horizontal, so the six speeds sit in one scrolling row.
        mDataBinding.speedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSpeedAdapter = new VideoSpeedAdapter();
        mDataBinding.speedList.setAdapter(mSpeedAdapter);
        mSpeedAdapter.setOnItemClickListener(this);

        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.outputText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        List<SpeedItem> speedItems = new ArrayList<>();
        speedItems.add(new SpeedItem("0.5X", 0.5f, false));
        speedItems.add(new SpeedItem("0.75X", 0.75f, false));
        speedItems.add(new SpeedItem("1.0X", 1.0f, true));
        speedItems.add(new SpeedItem("1.25X", 1.25f, false));
        speedItems.add(new SpeedItem("1.5X", 1.5f, false));
        speedItems.add(new SpeedItem("2.0X", 2.0f, false));
        // Order matters: mSpeedPos indexes this list, and its start value 2 must match the one
        // item created as selected.
        mSpeedAdapter.setList(speedItems);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        // The old choice is cleared first, so tapping the current item leaves it selected.
        // Example: with 1.0X chosen, tapping 2.0X sets item 2 to false, item 5 to true and
        // mSpeedPos to 5.
        mSpeedAdapter.getItem(mSpeedPos).selected = false;
        mSpeedAdapter.getItem(pos).selected = true;
        mSpeedPos = pos;
        // Redraws every row, since two rows changed.
        mSpeedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvOutPut) {
            // save runs only from onGranted.
            StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getString(R.string.req_hint6))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        save();
                    }
                }).request();
        }
    }

    private void save() {
        showDialog(getString(R.string.saving_text));
        // Each export writes a new work file under /work/video.
        mVideoSpeedPath = FileUtil.generateFilePath("/work/video", ".mp4");
        // Read at the moment of saving, so the speed last tapped is the one used.
        float speed = mSpeedAdapter.getItem(mSpeedPos).speed;
        EpEditor.changePTS(sVideoPath, mVideoSpeedPath, speed, EpEditor.PTS.ALL, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // The editor's callbacks are handed to the main thread before they touch the
                // dialog, files, toast or activities.
                runOnUiThread(() -> {
                    dismissDialog();
                    String recordPath = PathUtil.getRootPath() + "/VideoRecord/" + FileUtil2.getFileName(mVideoSpeedPath);
                    FileUtil2.createDir(recordPath);
                    FileUtil2.copyFile(mVideoSpeedPath, recordPath);
                    ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                    // Finishing ChooseVideoActivity and then going back closes the picker screen
                    // and this one.
                    ActivityUtils.finishActivity(ChooseVideoActivity.class);
                    onBackPressed();
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    ToastUtils.showShort(R.string.video_failure);
                    dismissDialog();
                });
            }

            @Override
            public void onProgress(float v) {
                // v is a fraction, and the cast drops the decimals, so 0.456 shows as 45%.
                // showDialog switches to the UI thread itself.
                showDialog(getString(R.string.output_text1) + (int) (v * 100) + "%");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are dropped before any action.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            // Other views go through BaseAc to onClickCallback.
            super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pause before release when the player is still playing.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        mVideoPlayer.release();
        // Empty when no export was started, so there is nothing to delete.
        if (!TextUtils.isEmpty(mVideoSpeedPath)) {
            FileUtil2.deleteFile(mVideoSpeedPath);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback while the screen is hidden; onResume starts it again.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the front, including the first, after initView has already
        // started playback.
        mVideoPlayer.startPlayLogic();
    }
}
