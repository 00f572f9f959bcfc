/*
 * Builds an ordered list of audio files, starting with sOriAudioPath, and joins them end to end
 * into one new file. Items appear in a horizontal RecyclerView through AudioMergeAdapter, which
 * calls onViewClick to add, preview or move an item and onViewDelete to remove one. Added files
 * come back from ChooseAudioActivity through onActivityResult with request code 100. Export needs
 * more than one item. mergerAudio wraps each entry in an EpAudio in list order and concatenates
 * them with EpEditor.audioConcat on a background task, then copies the result into an AudioRecord
 * folder and leaves. One player previews the last tapped item, and its callbacks drive the disc
 * animation, the play icon, the seek bar and the time label.
 */
package flc.ast.activity;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.EpMedia;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AudioMergeBinding;
import app.media.adapter.AudioMergeAdapter;
import bean.VideoSplitBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.shipzhiz.sheng.R;

import flc.ast.BaseAc;
import flc.ast.dialog.RenameDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import util.FileUtil2;
import util.PathUtil;
import util.TimeUtil;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class AudioMergeActivity extends BaseAc<AudioMergeBinding> implements AudioMergeAdapter.AudioMergeListener, IAudioPlayer.IListener {

    /**
     * Must be set before launch; it becomes the first list entry and supplies the export's file
     * extension.
     */
    public static String sOriAudioPath; //音频
    /**
     * List order is the concatenation order; each change to it here is followed by
     * notifyDataSetChanged on the adapter built from it.
     */
    private List<VideoSplitBean> mVideoSplitBeanList = new ArrayList<>();
    private AudioMergeAdapter mVideoSplitAdapter;
    private String mOutPutPath;
    public IAudioPlayer mAudioPlayer;
    private int mCurrentPlayPosition;

    private ObjectAnimator objectAnimator;
    private boolean isInitTrackViewDuration = false;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_merge;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        // The list is recreated before the adapter is built, so the adapter is constructed with
        // this instance.
        mVideoSplitBeanList = new ArrayList<>();
        mVideoSplitAdapter = new AudioMergeAdapter(mContext, mVideoSplitBeanList);

        // The first entry holds the source path, its duration formatted with the duration_style
        // pattern, and a false flag.
        mVideoSplitBeanList.add(new VideoSplitBean(sOriAudioPath, TimeUtil.formatTime(MediaUtil.getDuration(sOriAudioPath), getString(R.string.duration_style)), false));
        mDataBinding.rvAudio.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvAudio.setAdapter(mVideoSplitAdapter);
        // The adapter reports taps through this listener, which leads into onViewClick and
        // onViewDelete.
        mVideoSplitAdapter.listener = this;
        mDataBinding.tvName.setText(FileUtil2.getFileName(sOriAudioPath));//自动剪辑名称

        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0.0f, 360.0f);//旋转
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        //音乐播放
        mAudioPlayer = createAudioPlayer();
        mAudioPlayer.play(sOriAudioPath);
        mAudioPlayer.setListener(this);

        mDataBinding.tvName.setOnClickListener(this);
    }

    @Override
    public void onViewClick(int action, View view, int position, List<VideoSplitBean> lists) {
        // Action 1 opens the chooser to add a file; action 2 acts on an existing item, depending
        // on which child view was tapped.
        switch (action) {
            case 1:
                // The chooser's options are set through its static fields before launch; request
                // code 100 sends the picked file to onActivityResult.
                ChooseAudioActivity.sEnterType = 10;
                ChooseAudioActivity.sHasPermission = true;
                ChooseAudioActivity.sHasAgain = true;
                startActivityForResult(new Intent(mContext, ChooseAudioActivity.class), 100);
                break;
            case 2:
                if (view.getId() == R.id.ivVideoSplitImage) {
                    // Highlights the tapped item and switches the preview player to its path.
                    mVideoSplitAdapter.selectedPosition = position;
                    mVideoSplitAdapter.notifyDataSetChanged();
                    mVideoSplitAdapter.notifyDataSetChanged();
                    mCurrentPlayPosition = position;
                    mAudioPlayer.play(mVideoSplitBeanList.get(position).path);
                } else if (view.getId() == R.id.ivVideoSplitChange) {
                    // Moves an item one place right by swapping it with its neighbour: with [A, B,
                    // C], tapping position 0 gives [B, A, C]. The last item, or a list of one,
                    // shows a toast instead.
                    if (mVideoSplitBeanList.size() <= 1) {
                        ToastUtils.showShort(R.string.least_two_video);
                    } else if (position == mVideoSplitBeanList.size() - 1) {
                        ToastUtils.showShort(R.string.video_last);
                    } else {
                        Collections.swap(mVideoSplitBeanList, position, position + 1);
                        mVideoSplitAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    public IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 100 appends the picked file using its path and duration extras; the same path
            // may be added more than once.
            if (requestCode == 100) {
                String videoPath = data.getStringExtra("selectAudioPath");
                String videoDuration = data.getStringExtra("selectAudioTime");
                VideoSplitBean videoSplitBean = new VideoSplitBean(videoPath, videoDuration, false);
                mVideoSplitBeanList.add(videoSplitBean);
                mVideoSplitAdapter.notifyDataSetChanged();

            } else if (requestCode == 200) {
                // A result for code 200 passes RESULT_OK back to this screen's caller and closes
                // it.
                setResult(RESULT_OK);
                onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivPlay://播放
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
                // A single item cannot be merged, so a toast is shown instead of exporting.
                if (mVideoSplitBeanList == null || mVideoSplitBeanList.size() == 1) {
                    ToastUtils.showShort(R.string.least_two_video_text);
                } else {
                    mergerAudio();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void mergerAudio() {
        // The EpAudio list is taken from the current entries before the background task starts, so
        // the export uses the order shown at tap time.
        final List<EpMedia> epMedias = new ArrayList<>();
        for (VideoSplitBean videoSplitBean : mVideoSplitBeanList) {
            epMedias.add(new EpAudio(videoSplitBean.path));
        }
        // Keeps the text before the first dot as the base name: "mix.final" becomes "mix"; text
        // without a dot is used whole.
        String fileName = mDataBinding.tvName.getText().toString().contains(".") ? mDataBinding.tvName.getText().toString().substring(0, mDataBinding.tvName.getText().toString().indexOf(".")) : mDataBinding.tvName.getText().toString();

        final String exportPath = WorkPathUtil.generateAudioFilePathByName(
                 fileName + "." + FileUtil2.getFileExtension(sOriAudioPath));//返回保存路径

        // The dialog opens before the task starts; onProgress later replaces its text with a
        // percentage.
        showDialog(getString(R.string.handling));

        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                EpEditor.audioConcat(epMedias, exportPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        // Only success emits, which passes exportPath to accept.
                        emitter.onNext(exportPath);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        // On failure only a toast is shown; nothing is emitted and the screen
                        // stays open.
                        ToastUtils.showShort(R.string.merger_failure_text);
                    }

                    @Override
                    public void onProgress(final float percent) {
                        showDialog(getString(R.string.modify_per) + Math.round(percent * 100) + "%");
                    }
                });
            }

            @Override
            public void accept(String path) {

                // Copies the merged file into AudioRecord under the root path with the same file
                // name.
                FileUtil2.copyFile(path, PathUtil.getRootPath() + "/AudioRecord/" + FileUtil2.getFileName(path));

                // Closes any open chooser before returning, so back navigation skips the file
                // list.
                ActivityUtils.finishActivity(ChooseAudioActivity.class);
                ToastUtils.showShort(R.string.out_put_success_audio_text);
                onBackPressed();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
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
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onViewDelete(int position, List<VideoSplitBean> list) {
        // At least one entry must remain, so deleting the only item shows a toast.
        if (list == null || list.size() == 1) {
            ToastUtils.showShort(R.string.least_one_data_hint);
        } else {
            DialogUtil.asConfirm(mContext, getString(R.string.prompt_text)
                    , getString(R.string.sure_delete_choose_video_text)
                    , new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Clears the highlight, because positions shift once an item is
                            // removed.
                            mVideoSplitAdapter.selectedPosition = -1;
                            mVideoSplitAdapter.notifyDataSetChanged();
                            mVideoSplitAdapter.notifyDataSetChanged();

                            // Removes the first entry whose path matches the tapped item; with
                            // duplicate paths, the earliest copy goes even if a later one was
                            // tapped.
                            for (Iterator<VideoSplitBean> iterator = mVideoSplitBeanList.iterator(); iterator.hasNext(); ) {
                                final VideoSplitBean videoSplitBean = iterator.next();
                                if (videoSplitBean.path.equals(list.get(position).path)) {
                                    iterator.remove();
                                    break;
                                }
                            }
                            mVideoSplitAdapter.notifyDataSetChanged();
                        }
                    }).show();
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
            // Resumes a paused animation so the rotation continues from where it stopped; start is
            // used only the first time.
            if (objectAnimator.isPaused()) objectAnimator.resume(); else objectAnimator.start();
            mDataBinding.ivPlay.setImageResource(R.drawable.icon_zt);
        } else {
            objectAnimator.pause();
            mDataBinding.ivPlay.setImageResource(R.drawable.icon_bf);
        }
    }

    @Override
    public void onUpdatePlayTime(int cur, int duration) {
        // The maximum is set on every tick, and the label shows the current position against the
        // total as mm:ss.
        mDataBinding.sbPlay.setMax(duration);
        mDataBinding.sbPlay.setProgress(cur);
        mDataBinding.tvTime.setText(TimeUtil.formatTime(cur, "mm:ss") + "/" + TimeUtil.formatTime(duration, "mm:ss"));
        if (!isInitTrackViewDuration) {
            isInitTrackViewDuration = true;
        }
    }
}
