/*
 * Voice-changer screen for the audio at the static sAudioPath, which is set before the screen
 * starts. initView starts FmodAudioPlayer on that file with a rotating cover. initData converts a
 * non-wav file to wav in the background with EpEditor and then switches playback and sAudioPath to
 * the wav. Choosing an effect in the grid sets the player's effectId and restarts playback. The
 * output button renders the file with FmodSound.saveSound to a work path named after the tvName
 * label and copies the result into an AudioRecord folder. The lifecycle methods pause and resume
 * the player, and onDestroy releases the player and deletes the converted wav.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.AudioChangeVoiceBinding;
import app.media.adapter.VoiceStyleAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.demon.fmodsound.FmodSound;
import com.shipzhiz.sheng.R;

import flc.ast.BaseAc;
import flc.ast.dialog.RenameDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Arrays;
import java.util.List;

import util.FileUtil2;
import util.PathUtil;
import util.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import text.BuilderUtil;
import text.ConcatUtil;

import audio.FmodAudioPlayer;
import audio.VoiceItem;

public class AudioChangeVoiceActivity extends BaseAc<AudioChangeVoiceBinding> implements IAudioPlayer.IListener {

    /**
     * A static path shared with the launching screen. convert2Wav overwrites it with the converted
     * wav, and saveSound reads it at export time.
     */
    public static String sAudioPath;
    /**
     * 播放时的旋转动画
     */
    private ObjectAnimator objectAnimator;

    /**
     * fmod音频播放管理
     */
    private FmodAudioPlayer mFmodAudioPlayer;

    /**
     * 语音类型适配器
     */
    private VoiceStyleAdapter mVoiceAdapter;

    /**
     * 原始音频不是wav格式时，会先转换为wav再进行声音修饰处理，这里保存着转换的wav的路径
     */
    private String mConvertWavPath;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_change_voice;
    }

    @Override
    public void initView() {
        // Each full turn of the cover takes 3 seconds and repeats forever; onPlayChange pauses and
        // resumes it.
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivCover, "rotation", 0F, 360F);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mFmodAudioPlayer = new FmodAudioPlayer(this);
        // Playback starts on the original file. If conversion succeeds, accept restarts it on the
        // wav.
        mFmodAudioPlayer.play(sAudioPath);
        objectAnimator.start();
        mFmodAudioPlayer.listener = this;

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);

        mDataBinding.rvVoice.setLayoutManager(new GridLayoutManager(mContext,4));
        mVoiceAdapter = new VoiceStyleAdapter();
        mDataBinding.rvVoice.setAdapter(mVoiceAdapter);
        // tvOutPut is not matched in onClick, so its click goes to super.onClick. Export is
        // handled in onClickCallback.
        mDataBinding.tvOutPut.setOnClickListener(this);
        mVoiceAdapter.setOnItemClickListener(this);
        mDataBinding.tvName.setOnClickListener(this);
        // The label starts as the source file name; executeVoiceChange later takes the output base
        // name from it.
        mDataBinding.tvName.setText(FileUtil2.getFileName(sAudioPath));
    }

    /**
     * 加载数据
     */
    @Override
    public void initData() {
        // 非wav格式的音频需要先转为wav
        convert2Wav();
        mVoiceAdapter.setList(loadVoiceTypes());
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are ignored, so play/pause and rename are not triggered twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.ivPlay) {
            // 控制播放暂停
            if (mFmodAudioPlayer.isPlaying) {
                mFmodAudioPlayer.pause();
            } else {
                mFmodAudioPlayer.resume();
            }
        } else if (id == R.id.tvName) {
            // 显示重新命名弹窗
            showRenameDialog();
        } else {
            super.onClick(v);
        }
    }

    // 选择变声效果
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        VoiceItem item = mVoiceAdapter.getItem(position);
        // Tapping the effect that is already selected does nothing, so playback is not restarted.
        // notifyDataSetChanged redraws the grid so the new selection is highlighted.
        if (mVoiceAdapter.selectedPosition != position) {
            mVoiceAdapter.selectedPosition = position;
            mVoiceAdapter.notifyDataSetChanged();
            if (mFmodAudioPlayer != null) {
                mFmodAudioPlayer.effectId = item.effectId;
                // Playback restarts from the current sAudioPath (the wav once conversion has
                // finished) with the new effect.
                mFmodAudioPlayer.play(sAudioPath);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvOutPut){
            executeVoiceChange();
        }
    }

    /**
     * 显示重命名文件名弹窗
     */
    private void showRenameDialog() {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String name) {
                // Only the label changes. executeVoiceChange cuts the label at its first dot, so
                // typing "my.song" shows "my.song.wav" and saves as "my".
                mDataBinding.tvName.setText(name + ".wav");
            }
        });
        renameDialog.show();
    }

    // 恢复播放
    @Override
    public void onResume() {
        super.onResume();
        if (mFmodAudioPlayer != null) {
            // This also runs on first entry, after initView has already started playback.
            mFmodAudioPlayer.resume();
        }
    }

    // 释放音频播放器，删除转换出的wav文件
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mFmodAudioPlayer != null) {
            mFmodAudioPlayer.release();
        }

        // Removes the converted wav, if there is one. mConvertWavPath stays null when the source
        // was already wav or conversion failed.
        FileUtil2.deleteFile(mConvertWavPath);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFmodAudioPlayer != null) {
            mFmodAudioPlayer.pause();
        }
    }

    // mfmodaudioplayer回调函数
    @Override
    public void onPlayChange(boolean isPlaying) {
        if (isPlaying) {
            // Resuming a paused animator keeps the cover at its current angle instead of snapping
            // back to 0.
            if (objectAnimator.isPaused()) objectAnimator.resume(); else objectAnimator.start();
            mDataBinding.ivPlay.setImageResource(R.drawable.icon_zt);
        } else {
            objectAnimator.pause();
            mDataBinding.ivPlay.setImageResource(R.drawable.icon_bf);
        }
    }

    // mfmodaudioplayer回调函数
    @Override
    public void onUpdatePlayTime(int playedMs, int totalMs) {
        // Both values are in milliseconds, so the seek bar and the text use one scale; for
        // example, 65000ms total would read 01:05 with the "mm:ss" pattern.
        mDataBinding.sbProgress.setProgress(playedMs);
        mDataBinding.sbProgress.setMax(totalMs);
        mDataBinding.tvTime.setText(TimeUtil.formatTime(playedMs, "mm:ss") + "/" + TimeUtil.formatTime(totalMs, "mm:ss"));
    }

    /**
     * 将音频格式转为wav，再进一步进行声音修饰
     */
    private void convert2Wav() {
        if (TextUtils.isEmpty(sAudioPath)) {
            return;
        }

        String format = FileUtil2.getFileExtension(sAudioPath);
        // The check ignores case, so "a.WAV" is treated as wav and played as it is.
        if (format.equalsIgnoreCase("wav")) {
            return;
        }

        // The wav goes to the work audio folder under the source's base name. For example,
        // "song.mp3" becomes song plus the WAV suffix.
        String outPath = WorkPathUtil.generateAudioFilePathByName(FileUtil2.getFileNameWithoutExtension(sAudioPath)
                + AudioFormat.WAV.getSuffix());
        // The path is set before conversion so onDestroy can delete the output; onFailure clears
        // it again after deleting the file.
        mConvertWavPath = outPath;
        showDialog(getString(R.string.ae_convert_wav_fmt_tip));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> e) {
                EpEditor.audioFormatConvert(sAudioPath, outPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        // 转换成功后，进行下一步操作
                        e.onNext(outPath);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        // 转换失败后，删除文件，显示提示
                        FileUtil2.deleteFile(outPath);
                        // Nothing is emitted on failure, so accept never runs and the player stays
                        // on the original file.
                        mConvertWavPath = null;
                        ToastUtils.showShort(R.string.convert_fail);
                    }

                    @Override
                    public void onProgress(float progress) {
                        // The progress fraction is scaled to a percent; for example, 0.456 is
                        // shown as 46%.
                        int newProgress = Math.round(progress * 100);
                        showDialog(getString(R.string.ae_convert_wav_fmt_tip) + newProgress + "%");
                    }
                });
            }

            @Override
            public void accept(String s) {
                mDataBinding.tvName.setText(FileUtil2.getFileName(s));
                if (mFmodAudioPlayer != null) {
                    mFmodAudioPlayer.play(s);
                    // sAudioPath switches to the wav only when the player exists, so a later
                    // export reads the converted file.
                    sAudioPath = s;
                }
            }
        });
    }

    /**
     * 处理音频
     * 使用FmodSound的saveSound方法
     */
    private void executeVoiceChange() {
        // selectedPosition decides which effect is rendered. A null item stops the export with a
        // prompt to pick a voice type.
        VoiceItem voice = mVoiceAdapter.getItem(mVoiceAdapter.selectedPosition);
        if (voice == null) {
            ToastUtils.showShort(R.string.ae_sel_voice_type_tip);
            return;
        }
        // 获取最后输出的文件保存路径
        String format = FileUtil2.getFileExtension(sAudioPath);
        // The base name is the label up to its first dot, and the extension is taken from
        // sAudioPath rather than from the label. For example, label "rec.wav" with source "x.mp3"
        // gives "rec.mp3" in the work folder. After conversion the source is the wav, so the
        // output ends in .wav. An empty extension adds no suffix.
        String savePath = WorkPathUtil.generateAudioFilePathByName(BuilderUtil.newBuilder(
                mDataBinding.tvName.getText().toString().contains(".")? mDataBinding.tvName.getText().toString().substring(0,mDataBinding.tvName.getText().toString().indexOf(".")) :
                        mDataBinding.tvName.getText().toString())
                .append(TextUtils.isEmpty(format) ? "" : ConcatUtil.concat(".",format)).toString());

        if (mFmodAudioPlayer != null) {
            // Playback stops before rendering, so the player and saveSound are not both working on
            // the file.
            mFmodAudioPlayer.stop();
        }

        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Integer>() {
            @Override
            public void doBackground(ObservableEmitter<Integer> observableEmitter) {
                FmodSound fmodSound = FmodSound.INSTANCE;
                // saveSound applies the selected effect and returns a code; accept treats 0 as
                // success.
                int code = fmodSound.saveSound(sAudioPath, voice.effectId, savePath);
                // 转换完成
                observableEmitter.onNext(code);
            }

            @Override
            public void accept(Integer integer) {
                dismissDialog();
                if (integer == 0) {
                    //复制文件至存储中的AudioRecord目录
                    String result = PathUtil.getRootPath() + "/AudioRecord/" + FileUtil2.getFileName(savePath);
                    FileUtil2.copyFile(savePath, result);

                    ToastUtils.showShort(R.string.out_put_success_audio_text);
                    // ChooseAudioActivity is closed as well, so leaving this screen skips past the
                    // picker.
                    ActivityUtils.finishActivity(ChooseAudioActivity.class);
                    onBackPressed();
                } else {
                    // 处理失败，删除文件
                    FileUtil2.deleteFile(savePath);
                    ToastUtils.showShort(getString(R.string.handle_failure));
                }
            }
        });
    }

    /**
     * 加载声音类型
     */
    private List<VoiceItem> loadVoiceTypes() {
        // The effect grid lists every VoiceItem constant in the order the enum declares them.
        return Arrays.asList(VoiceItem.values());
    }
}
