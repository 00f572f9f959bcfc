/*
 * The home tab of the video tools, given to the base fragment as page type 1. initView sends the
 * clicks of six views to onClickCallback. That method starts the recording screen directly or, for
 * each of the five video tools, calls chooseVideo with a tool number from 1 to 5. chooseVideo asks
 * for write-storage permission and, once it is granted, sets ChooseVideoActivity's static fields
 * and starts that screen.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import com.shipzhiz.sheng.R;

import flc.ast.activity.ChooseVideoActivity;
import flc.ast.activity.VideoRecordActivity;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StkPermissionHelper;

import app.databinding.HomeBinding;

/**
 * 首页：视频工具
 */
public class HomeFragment extends BaseNoModelFragment<HomeBinding> {

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        mDataBinding.speedButton.setOnClickListener(this);
        mDataBinding.backPlayButton.setOnClickListener(this);
        mDataBinding.clipsButton.setOnClickListener(this);
        mDataBinding.mergeButton.setOnClickListener(this);
        mDataBinding.backgroundButton.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // Each tool view id maps to a fixed enterType: llVideoSpeed 1, llVideoBackPlay 2,
        // llVideoClips 3, llVideoMerge 4 and llVideoBackground 5. ivRecord starts recording with
        // no permission request.
        int id = v.getId();
        if (id == R.id.ivRecord) {
            startActivity(VideoRecordActivity.class);
        } else if (id == R.id.llVideoSpeed) {
            chooseVideo(1);
        } else if (id == R.id.llVideoBackPlay) {
            chooseVideo(2);
        } else if (id == R.id.llVideoClips) {
            chooseVideo(3);
        } else if (id == R.id.llVideoMerge) {
            chooseVideo(4);
        } else if (id == R.id.llVideoBackground) {
            chooseVideo(5);
        }
    }

    /**
     * Opens the video chooser for the tool given by enterType once write-storage permission is
     * granted.
     */
    private void chooseVideo(int enterType) {
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getString(R.string.req_hint_home))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // All three statics are set before startActivity, so the chooser starts
                        // with this tool's number, permission marked as held and sHasAgain false.
                        ChooseVideoActivity.sEnterType = enterType;
                        ChooseVideoActivity.sHasPermission = true;
                        ChooseVideoActivity.sHasAgain = false;
                        startActivity(ChooseVideoActivity.class);
                    }
                })
                .request();
    }
}
