/*
 * Previews a looping video and shows the extractor's output formats in a five-column grid, where
 * the tapped cell becomes the selection. On output it converts the video to that format, copies
 * the result into a FormatRecord folder and closes both this screen and the chooser. Static fields
 * carry the input path and the preselected format index from the caller. The adapter's
 * selectedPosition holds the state shared between item clicks, which write it, and save, which
 * reads it.
 */
package flc.ast.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.shipzhiz.sheng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;

import provider.ExtractorProvider;

import extractor.ExtractListener;

import ffmpeg.FfmpegAudioExtractor;

import java.util.List;

import util.FileUtil2;
import util.PathUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

import app.media.adapter.VideoFormatAdapter;

import app.databinding.VideoListBaseBinding;

public class VideoFormatActivity extends BaseAc<VideoListBaseBinding> {

    /**
     * Both statics must be set before launch: initView reads the path and copies the index into
     * the adapter.
     */
    public static String sVideoPath;
    public static int sFormatIndex;
    private StandardGSYVideoPlayer mVideoPlayer;
    private VideoFormatAdapter mFormatAdapter;
    private String mOutPutPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    @Override
    public void initView() {
        mVideoPlayer = mDataBinding.player;
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.outputText.setOnClickListener(this);
        mDataBinding.list.setLayoutManager(new GridLayoutManager(this, 5));
        mFormatAdapter = new VideoFormatAdapter();
        // save reads getItem at this index, so it must be a valid position in the format list that
        // initData loads.
        mFormatAdapter.selectedPosition = sFormatIndex;
        mDataBinding.list.setAdapter(mFormatAdapter);
        mFormatAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The cast throws ClassCastException if the provider holds a different extractor type.
        List<VideoFormat> list = ((FfmpegAudioExtractor) ExtractorProvider.audioExtractor).getFormats();
        mFormatAdapter.setList(list);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        // Only the back id is handled here; every other id, including the output button, goes to
        // super.onClick.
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
        // The output button is handled here and leads to the permission request, which alone calls
        // save.
        switch (v.getId()) {
            case R.id.tvOutPut:
                checkPermissions();
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // notifyDataSetChanged redraws every cell, so the old highlight clears and the new one
        // appears.
        mFormatAdapter.selectedPosition = position;
        mFormatAdapter.notifyDataSetChanged();
    }

    private void checkPermissions() {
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

    private void save() {
        // The format string gets the percent text: "0%" now, and "45%" when onProgress reports 45.
        // There is no check before the job starts; the current selection is always used.
        showDialog(getString(R.string.ve_handle_percent_format, "0%"));
        ((FfmpegAudioExtractor) ExtractorProvider.audioExtractor).format(sVideoPath, mFormatAdapter.getItem(mFormatAdapter.selectedPosition), new ExtractListener() {
            @Override
            public void onSuccess(String outPutPath) {
                dismissDialog();
                // Stored so onDestroy can delete the temporary output after it has been copied
                // under FormatRecord.
                mOutPutPath = outPutPath;
                String fileName = FileUtil2.getFileName(mOutPutPath);
                String copyPath = PathUtil.getRootPath() + "/FormatRecord/" + fileName;
                FileUtil2.createDir(copyPath);
                FileUtil2.copyFile(mOutPutPath, copyPath);
                ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                // Closes any open chooser, then this screen.
                ActivityUtils.finishActivity(ChooseVideoActivity.class);
                onBackPressed();
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.video_failure);
            }

            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.ve_handle_percent_format, percent + "%"));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer.isInPlayingState()) mVideoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoPlayer.startPlayLogic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        mVideoPlayer.release();
        // Only the extractor's own output is deleted; the FormatRecord copy stays.
        if (!TextUtils.isEmpty(mOutPutPath)) FileUtil2.deleteFile(mOutPutPath);
    }
}
