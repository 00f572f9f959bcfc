/*
 * Lists device audio in a vertical list so the user can pick one and forward its path to an
 * editing screen chosen by sEnterType. getAudioData loads the audio through MediaLoader.loadAudio
 * in the background via RxUtil. Depending on sHasPermission and the result, it then shows the
 * list, an empty hint or a permission-failure hint. A tap records the position and path. The
 * output button then either stores the path in the target activity's static field and starts that
 * activity, or, when sHasAgain is set for types 10 and 11, returns the path and its mm:ss duration
 * to the caller as a result.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.shipzhiz.sheng.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import util.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

import app.media.adapter.AudioListAdapter;

import app.databinding.EventListBindingBase;

public class ChooseAudioActivity extends BaseAc<EventListBindingBase> {

    /**
     * Set by the caller before this screen starts; when false, the loaded audio is never shown and
     * a permission-failure hint appears instead.
     */
    public static boolean sHasPermission;
    /**
     * When true, types 10 and 11 hand the selection back to the caller as a result instead of
     * opening a new editor.
     */
    public static boolean sHasAgain;
    /**
     * Selects the destination in onClickCallback: 9, 10, 11 or 12; any other value makes the
     * output button do nothing.
     */
    public static int sEnterType;
    private AudioListAdapter mAlbumAdapter;
    /**
     * Stays null until an item is tapped; the output button refuses to act while it is empty.
     */
    private String mChoosePath;

    @Override
    public int onCreate() {
        return R.layout.activity_choose_audio;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.eventContainer);
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.itemList.setLayoutManager(new LinearLayoutManager(this));
        mAlbumAdapter = new AudioListAdapter();
        mDataBinding.itemList.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(this);

        mDataBinding.outputText.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter marks the row at selectedPosition, and the full redraw below moves the mark
        // from the previously chosen row.
        mAlbumAdapter.selectedPosition = position;
        mChoosePath = mAlbumAdapter.getItem(position).getPath();
        // The output label changes once a selection exists.
        mDataBinding.outputText.setText(R.string.out_put_text1);
        mAlbumAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        getAudioData();
    }

    /**
     * 获取音频相册数据
     */
    private void getAudioData() {
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void accept(List audios) {
                // The permission flag is checked only when the result arrives; the background load
                // runs either way.
                if (sHasPermission) {
                    // A null or empty result shows the no-data hint and hides the list.
                    if (audios == null || audios.size() == 0) {
                        mDataBinding.tipText.setText(R.string.no_video_data);
                        mDataBinding.tipText.setVisibility(View.VISIBLE);
                        mDataBinding.itemList.setVisibility(View.GONE);
                        return;
                    }
                    mDataBinding.tipText.setVisibility(View.GONE);
                    mDataBinding.itemList.setVisibility(View.VISIBLE);
                    mAlbumAdapter.setList(audios);
                } else {
                    mDataBinding.tipText.setText(R.string.permission_failure);
                    mDataBinding.itemList.setVisibility(View.GONE);
                    mDataBinding.tipText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                // Runs off the main thread and emits once; the emitted list is delivered to accept
                // above.
                emitter.onNext(MediaLoader.loadAudio());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Only the back id is handled here; other ids fall through to the base class handler.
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
        if (v.getId() == R.id.tvOutPut) {
            if (!TextUtils.isEmpty(mChoosePath)) {
                // Every branch reads the same mChoosePath; the target activities take it from
                // their own static fields, which are set before they start.
                switch (sEnterType) {
                    case 9:
                        AudioClipsActivity.sOriAudioPath = mChoosePath;
                        startActivity(AudioClipsActivity.class);
                        break;
                    case 10:
                        if (sHasAgain) {
                            Intent intent = new Intent();
                            // Callers waiting for a result read the extras selectAudioPath and
                            // selectAudioTime; the time is the media duration formatted as mm:ss.
                            intent.putExtra("selectAudioPath", mChoosePath);
                            intent.putExtra("selectAudioTime", TimeUtil.formatTime(MediaUtil.getDuration(mChoosePath), "mm:ss"));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            return;
                        }
                        // Without sHasAgain, this opens the merge editor with the path in its
                        // static field and then leaves this picker via onBackPressed.
                        AudioMergeActivity.sOriAudioPath = mChoosePath;
                        startActivity(AudioMergeActivity.class);
                        onBackPressed();
                        break;
                    case 11:
                        if (sHasAgain) {
                            Intent intent = new Intent();
                            intent.putExtra("selectAudioPath", mChoosePath);
                            intent.putExtra("selectAudioTime", TimeUtil.formatTime(MediaUtil.getDuration(mChoosePath), "mm:ss"));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            return;
                        }
                        // Same pattern as type 10, but for the mix editor.
                        AudioMixActivity.sOriAudioPath = mChoosePath;
                        startActivity(AudioMixActivity.class);
                        onBackPressed();
                        break;
                    case 12:
                        AudioChangeVoiceActivity.sAudioPath = mChoosePath;
                        startActivity(AudioChangeVoiceActivity.class);
                        break;
                }
            } else {
                // Shown when output is tapped before any audio is chosen.
                ToastUtils.showShort(R.string.please_choose_audio_text);
            }
        }
    }
}
