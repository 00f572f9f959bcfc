/*
 * Builds a list of audio clips that starts with the file in sOriAudioPath, plays whichever clip is
 * tapped, and lets the user add clips through ChooseAudioActivity, remove clips or rename the
 * result before mixing every listed clip into one file with EpEditor. Callers set the static path
 * before launch. initView puts that file first in the list and starts playback. The adapter
 * reports taps back through onViewClick and onViewDelete. One IAudioPlayer drives the seek bar,
 * the time label and a spinning image through its listener callbacks. A successful mix hands the
 * output path to AudioPreviewActivity in non-preview mode.
 */
package flc.ast.activity;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.shipzhiz.sheng.R;

import flc.ast.BaseAc;
import flc.ast.dialog.RenameDialog;

import app.databinding.AudioMixBinding;
import app.media.adapter.AudioMixAdapter;
import bean.VideoSplitBean;
import util.FileUtil2;
import util.TimeUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class AudioMixActivity extends BaseAc<AudioMixBinding> implements AudioMixAdapter.AudioMixListener, IAudioPlayer.IListener {

    /**
     * Path of the source clip, assigned by callers before this activity starts; it also gives the
     * default name and the extension of the mixed file.
     */
    public static String sOriAudioPath;

    /**
     * Created in initView and then paused, resumed and stopped along with the activity lifecycle.
     */
    public IAudioPlayer mAudioPlayer;

    private AudioMixAdapter mVideoSplitAdapter;

    /**
     * The same list instance is given to the adapter in initView, so adding or removing items here
     * and then calling notifyDataSetChanged updates the view.
     */
    private List<VideoSplitBean> mVideoSplitBeanList = new ArrayList<>();

    /**
     * Index of the clip last tapped for playback.
     */
    private int mCurrentPlayPosition;

    private String mOutPutPath;

    private ObjectAnimator objectAnimator;

    /**
     * Set on the first progress callback; later callbacks still update the progress UI and then
     * return early.
     */
    private boolean isInitTrackViewDuration = false;

    /**
     * Wraps each listed path in EpAudio in list order, derives the output file name from the name
     * label, and runs the mix while a progress dialog is shown.
     */
    private void executeAudioMix() {
        List<EpAudio> audioList = new ArrayList<>();
        for (VideoSplitBean videoSplitBean : mVideoSplitBeanList) {
            audioList.add(new EpAudio(videoSplitBean.path));
        }
        String name = mDataBinding.tvName.getText().toString();
        //检查 name 中是否包含  .
        if(name.contains(".")){
            // Keeps only the text before the first dot, so a typed name "song.v2" becomes "song";
            // the extension comes from the source file instead.
            name = name.substring(0, name.indexOf("."));
        }
        // For example, the name "song" with a source ending in ".mp3" gives a WorkPathUtil path
        // for "song.mp3", using the extension FileUtil2 reads from the source path.
        String outPutAudioPath = WorkPathUtil.generateAudioFilePathByName(name + "." + FileUtil2.getFileExtension(sOriAudioPath));
        showDialog(getString(R.string.modify_per));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                EpEditor.audioMix(audioList, outPutAudioPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        // Only the success path emits, so accept and the preview screen run only
                        // after a completed mix; on failure the dialog just closes and a toast is
                        // shown.
                        emitter.onNext(outPutAudioPath);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.merger_failure_text);
                    }

                    @Override
                    public void onProgress(float progress) {
                        // Progress arrives as a fraction, so 0.456 is shown as 46%; showDialog is
                        // called again to refresh the text.
                        showDialog(getString(R.string.modify_per) + Math.round(progress * 100) + "%");
                    }
                });
            }

            @Override
            public void accept(String path) {
                // Non-preview mode makes the preview screen show its save button and delete this
                // file when that screen is destroyed.
                AudioPreviewActivity.sOriAudioPath = path;
                AudioPreviewActivity.sAudioPreview = false;
                startActivity(AudioPreviewActivity.class);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_mix;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);

        // Replaces the field's initial list before the adapter receives it, so the activity and
        // the adapter share this instance.
        mVideoSplitBeanList = new ArrayList<>();
        mVideoSplitAdapter = new AudioMixAdapter(mContext, mVideoSplitBeanList);
        // The duration is formatted with the duration_style string as the pattern; the item is
        // added before the adapter is attached, so the source shows as the first item.
        mVideoSplitBeanList.add(new VideoSplitBean(sOriAudioPath, TimeUtil.formatTime(MediaUtil.getDuration(sOriAudioPath), getString(R.string.duration_style)), false));
        mDataBinding.rvAudioList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvAudioList.setAdapter(mVideoSplitAdapter);
        mVideoSplitAdapter.listener = this;

        mDataBinding.tvName.setText(FileUtil2.getFileName(sOriAudioPath));

        // One full turn every 3 seconds, repeating until paused; onPlayChange starts, pauses and
        // resumes it.
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0, 360);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        mAudioPlayer = createAudioPlayer();
        // Playback of the source starts at once, and the listener is attached right after.
        mAudioPlayer.play(sOriAudioPath);
        mAudioPlayer.setListener(this);

        mDataBinding.tvName.setOnClickListener(this);

    }

    public IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }

    @Override
    public void initData() {

    }


    @Override
    public void onViewClick(int viewType, View view, int position, List<VideoSplitBean> data) {

        switch (viewType) {
            case 1:
                // Static values read by ChooseAudioActivity; its result returns to
                // onActivityResult under request code 100.
                ChooseAudioActivity.sEnterType = 11;
                ChooseAudioActivity.sHasPermission = true;
                ChooseAudioActivity.sHasAgain = true;
                Intent intent = new Intent(mContext, ChooseAudioActivity.class);
                startActivityForResult(intent, 100);

                break;
            case 2:
                switch (view.getId()) {
                    case R.id.ivVideoSplitImage:
                        // Marks the item for the adapter to highlight, then switches playback to
                        // that clip's file.
                        mVideoSplitAdapter.selectedPosition = position;
                        mVideoSplitAdapter.notifyDataSetChanged();
                        mVideoSplitAdapter.notifyDataSetChanged();

                        mCurrentPlayPosition = position;

                        String filePath = mVideoSplitBeanList.get(position).path;
                        mAudioPlayer.play(filePath);
                        break;
                }

                break;
        }


    }

    @Override
    public void onViewDelete(int position, List<VideoSplitBean> data) {
        // At least one clip must stay, so the confirm dialog opens only when more than one
        // remains.
        if (data == null || data.size() == 1) {
            ToastUtils.showShort(R.string.least_one_data_hint);
            return;
        }
        DialogUtil.asConfirm(
                mContext,
                getString(R.string.prompt_text),
                getString(R.string.sure_delete_choose_video_text),
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Clears the highlight, because positions shift once an item is removed.
                        mVideoSplitAdapter.selectedPosition = -1;
                        mVideoSplitAdapter.notifyDataSetChanged();
                        mVideoSplitAdapter.notifyDataSetChanged();
                        Iterator<VideoSplitBean> iterator = mVideoSplitBeanList.iterator();
                        // Matches by path and removes only the first match, so if the same file
                        // was added twice, one copy stays in the list.
                        while (iterator.hasNext()) {
                            VideoSplitBean item = iterator.next();
                            if (item.path.equals(data.get(position).path)) {
                                iterator.remove();
                                break;
                            }
                        }
                        mVideoSplitAdapter.notifyDataSetChanged();
                    }
                }).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                // The picker returns the path and an already formatted time as extras; the new
                // clip goes to the end, so it is mixed last.
                String selectAudioPath = data.getStringExtra("selectAudioPath");
                String selectAudioTime = data.getStringExtra("selectAudioTime");
                mVideoSplitBeanList.add(new VideoSplitBean(selectAudioPath, selectAudioTime, false));
                mVideoSplitAdapter.notifyDataSetChanged();
                break;
            case 200:
                // Reports success to this activity's caller and closes the screen.
                setResult(RESULT_OK);
                onBackPressed();


        }
    }

    private void showRenameDialog() {
        RenameDialog renameDialog = new RenameDialog(mContext);
        // The new name only replaces the label text; executeAudioMix reads it from the label when
        // the mix starts.
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String newName) {
                mDataBinding.tvName.setText(newName);
            }
        });
        renameDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Repeated taps inside FastClickUtil's window are dropped.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvName:
                showRenameDialog();
                break;
            case R.id.ivPlay:
                // Toggles the one shared player, so resume continues whichever clip was played
                // last.
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                } else {
                    mAudioPlayer.resume();
                }
                break;
            case R.id.tvOutPut:
                // A single clip cannot be mixed, so output needs at least two entries.
                if (mVideoSplitBeanList == null || mVideoSplitBeanList.size() == 1) {
                    ToastUtils.showShort(R.string.least_two_video_text);
                    return;
                }
                executeAudioMix();
                break;
            default:
                super.onClick(v);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses when the screen leaves the foreground; onResume starts it again.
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
    }

    @Override
    public void onUpdatePlayTime(int currentTime, int totalTime) {
        // The maximum is set on every update, so switching to another clip also updates the seek
        // bar range.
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
            // resume keeps the angle where the pause left it; start is used only when the
            // animation is not paused.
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
