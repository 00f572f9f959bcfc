/*
 * Plays one audio file passed in through static fields and, unless it is opened as preview only,
 * lets the user save a copy into the AudioRecord folder. Callers set sOriAudioPath and
 * sAudioPreview before launching. sAudioPreview chooses the title, hides the save button in
 * preview mode and decides whether the source file is deleted when the screen is destroyed. Player
 * callbacks keep the seek bar, time label, play icon and rotating image in step.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shipzhiz.sheng.R;

import flc.ast.BaseAc;

import app.databinding.AudioEditBaseBinding;
import util.FileUtil2;
import util.PathUtil;
import util.TimeUtil;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;

public class AudioPreviewActivity extends BaseAc<AudioEditBaseBinding> implements IAudioPlayer.IListener {

    public static String sOriAudioPath;
    private boolean isInitTrackViewDuration = false;

    public IAudioPlayer mAudioPlayer;
    private ObjectAnimator objectAnimator;

    /**
     * Boxed flag that initView, onClick and onDestroy auto-unbox, so it must be non-null before
     * launch; it is true for saved recordings and false for fresh mix output.
     */
    public static Boolean sAudioPreview;

    public IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvTitle.setText(getString(sAudioPreview ? R.string.audio_preview_text1 : R.string.audio_preview_text));
        if (sAudioPreview) {
            mDataBinding.tvSave.setVisibility(View.GONE);
        }

        mDataBinding.tvName.setText(FileUtil2.getFileName(sOriAudioPath));


        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0, 360);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        mAudioPlayer = createAudioPlayer();
        mAudioPlayer.play(sOriAudioPath);
        mAudioPlayer.setListener(this);


    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvSave:
                // The copy keeps the source file name, so two saves of files with the same name
                // write to the same target path.
                String outPutPath = PathUtil.getRootPath() + "/AudioRecord/" + FileUtil2.getFileName(sOriAudioPath);
                FileUtil2.copyFile(sOriAudioPath, outPutPath);
                if (!sAudioPreview) {
                    // After saving a mix, closes the picker and the mix screens, so going back
                    // skips past them.
                    ActivityUtils.finishActivity(ChooseAudioActivity.class);
                    ActivityUtils.finishActivity(AudioMixActivity.class);
                }
                ToastUtils.showShort(R.string.out_put_success_audio_text);
                onBackPressed();
                break;
            case R.id.ivPlay:
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                } else {
                    mAudioPlayer.resume();
                }
                break;
            default:
                super.onClick(v);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
        // In non-preview mode the source is the mix output, and it is removed here, so only the
        // copy made by save remains; AudioRecordActivity opens this screen with true, so its
        // recordings are not deleted here.
        if (!sAudioPreview && !TextUtils.isEmpty(sOriAudioPath)) {
            FileUtil2.deleteFile(sOriAudioPath);
        }
    }

    @Override
    public void onUpdatePlayTime(int currentTime, int totalTime) {
        mDataBinding.sbProgress.setMax(totalTime);
        mDataBinding.sbProgress.setProgress(currentTime);
        mDataBinding.tvPlayTime.setText(TimeUtil.formatTime(currentTime, "mm:ss") + "/" + TimeUtil.formatTime(totalTime, "mm:ss"));
        if (isInitTrackViewDuration) {

            return;
        }

        isInitTrackViewDuration = true;

    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        if (isPlaying) {
            // resume continues from the paused angle; start is used only when the animation is not
            // paused.
            if (objectAnimator.isPaused()) objectAnimator.resume(); else objectAnimator.start();
            mDataBinding.ivPlay.setImageResource(R.drawable.icon_zt);
        } else {
            objectAnimator.pause();
            mDataBinding.ivPlay.setImageResource(R.drawable.icon_bf);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAudioPlayer != null) {
            mAudioPlayer.resume();
        }
    }
}
