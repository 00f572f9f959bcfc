/*
 * Plays one audio file and exports a user-chosen range of it as a new audio file. The caller sets
 * the static sOriAudioPath before launch, and initView starts playback at once. The player's
 * callbacks drive the spinning disc, the play icon, the seek bar, the time label, and the track
 * view's duration and cursor. On export, executeCrop reads the track view's start and end times in
 * milliseconds and clips an EpAudio. It renders the clip through EpEditor.audioConcat on a
 * background task, copies the result into an AudioRecord folder under the root path, then closes
 * this screen and ChooseAudioActivity.
 */
package flc.ast.activity;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.EpMedia;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.BitmapFactory;
import android.view.View;

import app.databinding.AudioClipsBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shipzhiz.sheng.R;

import flc.ast.BaseAc;
import flc.ast.dialog.RenameDialog;
import flc.ast.view.AudioWaveView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.FileUtil2;
import util.PathUtil;
import util.TimeUtil;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class AudioClipsActivity extends BaseAc<AudioClipsBinding> implements IAudioPlayer.IListener {

    /**
     * Source file for the whole screen, read by initView and executeCrop without a null check, so
     * it must be set before the activity starts.
     */
    public static String sOriAudioPath; //音频
    /**
     * Rotates ivRotate one full turn every 3000 ms with no end; onPlayChange starts, resumes or
     * pauses it.
     */
    private ObjectAnimator objectAnimator;
    public IAudioPlayer mAudioPlayer;
    /**
     * Guards trackView.setDuration so it runs only on the first onUpdatePlayTime, the first point
     * where the player has reported a duration.
     */
    private boolean isInitTrackViewDuration = false;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_clips;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvName.setText(FileUtil2.getFileName(sOriAudioPath));//自动剪辑名称
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0.0f, 360.0f);//旋转
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        //音乐播放
        mAudioPlayer = createAudioPlayer();
        mAudioPlayer.play(sOriAudioPath);
        mAudioPlayer.setListener(this);
        mDataBinding.tvName.setOnClickListener(this);
        // The waveform bitmap comes from a fixed drawable, not from the audio data; the track view
        // listener overrides nothing.
        mDataBinding.trackView.setAudioWaveBmp(BitmapFactory.decodeResource(getResources(), R.drawable.ypbj));
        mDataBinding.trackView.setListener(new AudioWaveView.AudioWaveListener() {

        });
    }

    public IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil flags as too quick are dropped, so a double tap cannot start two
        // exports.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivPlay://播放
                // Only the player is toggled here; the icon and the animation follow through the
                // onPlayChange callback.
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                } else {
                    mAudioPlayer.resume();
                }
                break;
            case R.id.tvName:
                showRenameDialog();
                break;
            case R.id.tvOutPut:
                executeCrop();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void executeCrop() {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {

                // A range from 0 to the full duration means nothing was trimmed, so the task
                // returns without emitting and accept never runs.
                if (mDataBinding.trackView.getStartTime() == 0 && mDataBinding.trackView.getEndTime() == mDataBinding.trackView.getDuration()) {
                    ToastUtils.showShort(R.string.ae_set_crop_range);
                    return;
                }

                EpMedia epMedia = new EpAudio(sOriAudioPath);//原始音频
                // The track view works in milliseconds and clip takes seconds: start 12500 and end
                // 30000 give startSec 12.5 and durationSec 17.5.
                float startSec = mDataBinding.trackView.getStartTime() / 1000f;
                float durationSec = mDataBinding.trackView.getEndTime() / 1000f - startSec;//时长
                // If the end handle sits before the start, the duration is clamped to 0 instead of
                // going negative.
                if (durationSec < 0) durationSec = 0;
                epMedia.clip(startSec, durationSec);

                // Keeps the text before the first dot as the base name, so "song.v2.mp3" becomes
                // "song"; text without a dot is used whole.
                String fileName = mDataBinding.tvName.getText().toString().contains(".") ? mDataBinding.tvName.getText().toString().substring(0, mDataBinding.tvName.getText().toString().indexOf(".")) : mDataBinding.tvName.getText().toString();

                // The extension comes from the source file, so the export keeps the original
                // container type whatever name the user typed.
                String exportPath = WorkPathUtil.generateAudioFilePathByName(
                        fileName + "." + FileUtil2.getFileExtension(sOriAudioPath));//返回保存路径

                showDialog(getString(R.string.modify_ing_text));

                List<EpMedia> epMedias = new ArrayList<>();
                epMedias.add(epMedia);
                // A one-element list is concatenated, which writes the clipped EpAudio out to
                // exportPath.
                EpEditor.audioConcat(epMedias, exportPath, new OnEditorListener() {
                    @Override
                    public void onProgress(final float percent) {
                        // Progress is scaled to a whole percent; a percent of 0.456 is shown as
                        // "46%".
                        showDialog(getString(R.string.modify_per) + Math.round(percent * 100) + "%");
                    }

                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        // Only success emits, which hands exportPath to accept on the subscriber
                        // side.
                        emitter.onNext(exportPath);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.handle_failure));
                        // On failure nothing is emitted and any partial output file is removed.
                        FileUtil2.deleteFile(exportPath);
                    }
                });
            }

            @Override
            public void accept(String path) {

                // Copies the export into AudioRecord under the root path, keeping the generated
                // file name.
                FileUtil2.copyFile(path, PathUtil.getRootPath() + "/AudioRecord/" + FileUtil2.getFileName(path));

                // Closes the chooser as well as this screen, so the user does not land back on the
                // file list.
                ActivityUtils.finishActivity(ChooseAudioActivity.class);
                onBackPressed();
                ToastUtils.showShort(R.string.out_put_success_audio_text);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused and resumed along with the activity, so audio stops while the
        // screen is hidden.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAudioPlayer != null) {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mAudioPlayer != null) {
            // Stops the player when the screen is destroyed.
            mAudioPlayer.stop();
        }
    }

    private void showRenameDialog() {//自动剪辑名称
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String file) {
                mDataBinding.tvName.setText(file);
            }
        });
        renameDialog.show();
    }

    @Override
    public void onPlayChange(boolean play) {
        if (play) {
            // Resumes a paused animation so the disc continues from its current angle; start is
            // only for the first play.
            if (objectAnimator.isPaused()) objectAnimator.resume(); else objectAnimator.start();
            mDataBinding.ivPlay.setImageResource(R.drawable.icon_zt);
        } else {
            objectAnimator.pause();
            mDataBinding.ivPlay.setImageResource(R.drawable.icon_bf);
        }
    }

    @Override
    public void onUpdatePlayTime(int cur, int duration) {
        // The maximum is reset on every update, so the bar follows whatever duration the player
        // reports.
        mDataBinding.sbPlay.setMax(duration);
        mDataBinding.sbPlay.setProgress(cur);
        mDataBinding.tvTime.setText(TimeUtil.formatTime(cur, "mm:ss") + "/" + TimeUtil.formatTime(duration, "mm:ss"));
        if (!isInitTrackViewDuration) {
            isInitTrackViewDuration = true;
            mDataBinding.trackView.setDuration(duration);
        }
        // Moves the track view's cursor to the current play position on each tick.
        mDataBinding.trackView.setPlayTime(cur);
    }
}
