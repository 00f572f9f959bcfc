/*
 * The audio tab's entry screen. Each tool button asks for external storage write permission and,
 * once it is granted, sets static fields on ChooseAudioActivity or ChooseVideoActivity before
 * starting it. That is how the chooser learns which tool opened it. The record button opens
 * AudioRecordActivity directly, without asking for permission. The sEnterType values by branch
 * are: 9 for llAudioClips, 10 for llAudioMerge, 11 for llAudioMix and 12 for llAudioVoice on the
 * audio chooser, and 8 for flAudioExtract on the video chooser.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import com.shipzhiz.sheng.R;

import flc.ast.activity.AudioRecordActivity;
import flc.ast.activity.ChooseAudioActivity;
import flc.ast.activity.ChooseVideoActivity;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

import app.databinding.AudioToolsBindingBase;

/**
 * 音频
 */
public class AudioFragment extends BaseNoModelFragment<AudioToolsBindingBase> {

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_audio;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.eventContainer);
        // Taps on these views are routed to onClickCallback, which branches on the clicked view's
        // id.
        mDataBinding.extractLayout.setOnClickListener(this);
        mDataBinding.clipsButton.setOnClickListener(this);
        mDataBinding.mergeButton.setOnClickListener(this);
        mDataBinding.mixButton.setOnClickListener(this);
        mDataBinding.voiceButton.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Recording needs no permission step here, so it starts at once.
        if (id == R.id.ivRecord) {
            startActivity(AudioRecordActivity.class);
        } else if (id == R.id.llAudioClips) {
            // Only the granted case is handled; if the user refuses, no screen opens.
            StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .reqPermissionDesc(getString(R.string.req_hint8))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // All the static fields are set before startActivity, so they are in
                            // place when the chooser starts. sHasAgain is reset to false on every
                            // audio branch.
                            ChooseAudioActivity.sEnterType = 9;
                            ChooseAudioActivity.sHasPermission = true;
                            ChooseAudioActivity.sHasAgain = false;
                            startActivity(ChooseAudioActivity.class);
                        }
                    })
                    .request();
        } else if (id == R.id.flAudioExtract) {
            StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .reqPermissionDesc(getString(R.string.req_hint7))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // This branch does not touch ChooseVideoActivity.sHasAgain, so it
                            // keeps whatever value an earlier caller left, for example
                            // FormatFragment.
                            ChooseVideoActivity.sEnterType = 8;
                            ChooseVideoActivity.sHasPermission = true;
                            startActivity(ChooseVideoActivity.class);
                        }
                    })
                    .request();
        } else if (id == R.id.llAudioMerge) {
            StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .reqPermissionDesc(getString(R.string.req_hint9))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // Same sequence as the clips branch; only the enter type, 10, and the
                            // permission hint text differ.
                            ChooseAudioActivity.sEnterType = 10;
                            ChooseAudioActivity.sHasPermission = true;
                            ChooseAudioActivity.sHasAgain = false;
                            startActivity(ChooseAudioActivity.class);
                        }
                    })
                    .request();
        } else if (id == R.id.llAudioMix) {
            StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .reqPermissionDesc(getString(R.string.req_hint10))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // Enter type 11, with its own permission hint, otherwise identical to
                            // the other audio-chooser branches.
                            ChooseAudioActivity.sEnterType = 11;
                            ChooseAudioActivity.sHasPermission = true;
                            ChooseAudioActivity.sHasAgain = false;
                            startActivity(ChooseAudioActivity.class);
                        }
                    })
                    .request();
        } else if (id == R.id.llAudioVoice) {
            StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .reqPermissionDesc(getString(R.string.req_hint11))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // Enter type 12, with its own permission hint, otherwise identical to
                            // the other audio-chooser branches.
                            ChooseAudioActivity.sEnterType = 12;
                            ChooseAudioActivity.sHasPermission = true;
                            ChooseAudioActivity.sHasAgain = false;
                            startActivity(ChooseAudioActivity.class);
                        }
                    })
                    .request();
        }
    }
}
