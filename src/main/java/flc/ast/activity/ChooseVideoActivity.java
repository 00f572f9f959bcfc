/*
 * Lists device videos in a three-column grid so the user can pick exactly one and forward its path
 * to an editing screen chosen by sEnterType. getVideoData loads the videos through VideoLoader in
 * the background via RxUtil and shows them, an empty hint or a permission-failure hint. A tap
 * moves the single checked mark using mCurrentPos and stores the path. The output button either
 * sets the chosen activity's static path field and starts it, or, for type 4 with sHasAgain,
 * returns the path and its mm:ss duration to the caller.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.shipzhiz.sheng.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import util.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

import app.databinding.OutputListBindingBase;

import app.media.adapter.VideoAlbumAdapter;

import loader.VideoLoader;

public class ChooseVideoActivity extends BaseAc<OutputListBindingBase> {

    /**
     * Set by the caller before start; when false the loaded videos are replaced by a
     * permission-failure hint.
     */
    public static boolean sHasPermission;
    /**
     * Picks the destination in onClickCallback: values 1 to 8; other values make the output button
     * do nothing.
     */
    public static int sEnterType;
    /**
     * When true, type 4 returns the selection as an activity result instead of opening the merge
     * editor.
     */
    public static boolean sHasAgain;
    /**
     * Forwarded unchanged to VideoFormatActivity for type 6 only.
     */
    public static int sFormatIndex;
    private VideoAlbumAdapter mAlbumAdapter;
    private String mChoosePath;
    /**
     * Index of the currently checked item; it starts at 0, so the first tap unchecks item 0 before
     * checking the tapped one.
     */
    private int mCurrentPos = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_choose_video;
    }

    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.itemList.setLayoutManager(new GridLayoutManager(this, 3));
        mAlbumAdapter = new VideoAlbumAdapter();
        mDataBinding.itemList.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(this);

        mDataBinding.outputText.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Keeps a single checked item. Example: item 2 is checked and item 5 is tapped; item 2 is
        // unchecked, item 5 is checked, and mCurrentPos becomes 5.
        mAlbumAdapter.getItem(mCurrentPos).setChecked(false);
        mAlbumAdapter.getItem(position).setChecked(true);
        mAlbumAdapter.notifyDataSetChanged();
        mCurrentPos = position;
        mChoosePath = mAlbumAdapter.getItem(position).getPath();
        // The output label changes once a video has been chosen.
        mDataBinding.outputText.setText(R.string.out_put_text1);
    }

    @Override
    public void initData() {
        getVideoData();
    }

    /**
     * 获取视频相册数据
     */
    private void getVideoData() {
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void accept(List videos) {
                // The permission flag is read only when the result arrives; loading runs
                // regardless.
                if (sHasPermission) {
                    // A null or empty result shows the no-data hint and hides the grid.
                    if (videos == null || videos.size() == 0) {
                        mDataBinding.tipText.setText(R.string.no_video_data);
                        mDataBinding.tipText.setVisibility(View.VISIBLE);
                        mDataBinding.itemList.setVisibility(View.GONE);
                        return;
                    }
                    mDataBinding.tipText.setVisibility(View.GONE);
                    mDataBinding.itemList.setVisibility(View.VISIBLE);
                    mAlbumAdapter.setList(videos);
                } else {
                    mDataBinding.tipText.setText(R.string.permission_failure);
                    mDataBinding.itemList.setVisibility(View.GONE);
                    mDataBinding.tipText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                // Runs off the main thread; the single emitted list reaches accept above.
                emitter.onNext(VideoLoader.loadMedia(mContext, 2));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Only the back id is handled here; other ids go to the base class handler.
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
        int id = v.getId();
        if (id == R.id.tvOutPut) {
            // Output does nothing but show a toast until a video has been tapped.
            if (!TextUtils.isEmpty(mChoosePath)) {
                // Each case copies mChoosePath into the target activity's static field before
                // starting it, because the target reads that field rather than an intent extra.
                switch (sEnterType) {
                    case 6:
                        VideoFormatActivity.sVideoPath = mChoosePath;
                        VideoFormatActivity.sFormatIndex = sFormatIndex;
                        startActivity(VideoFormatActivity.class);
                        break;
                    case 7:
                        VideoAviActivity.sVideoPath = mChoosePath;
                        startActivity(VideoAviActivity.class);
                        break;
                    case 8:
                        ExtractAudioActivity.sVideoPath = mChoosePath;
                        startActivity(ExtractAudioActivity.class);
                        break;
                    case 3:
                        VideoClipsActivity.sVideoPath = mChoosePath;
                        startActivity(VideoClipsActivity.class);

                        break;
                    case 4:
                        if (sHasAgain) {
                            Intent intent = new Intent();
                            // The caller reads the extras selectVideoPath and selectVideoTime; the
                            // time is the media duration formatted as mm:ss.
                            intent.putExtra("selectVideoPath", mChoosePath);
                            intent.putExtra("selectVideoTime", TimeUtil.formatTime(MediaUtil.getDuration(mChoosePath), "mm:ss"));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            return;
                        }
                        VideoMergeActivity.sVideoPath = mChoosePath;
                        // Starts the merge editor with request code 100, then leaves this picker
                        // via onBackPressed.
                        startActivityForResult(new Intent(mContext, VideoMergeActivity.class), 100);
                        onBackPressed();
                        break;
                    case 2:
                        VideoBackPlayActivity.sVideoPath = mChoosePath;
                        startActivity(VideoBackPlayActivity.class);
                        break;
                    case 5:
                        VideoBackgroundActivity.sVideoPath = mChoosePath;
                        startActivity(VideoBackgroundActivity.class);
                        break;
                    case 1:
                        VideoSpeedActivity.sVideoPath = mChoosePath;
                        startActivity(VideoSpeedActivity.class);
                        break;
                }
            } else {
                // Shown when output is tapped before any video is chosen.
                ToastUtils.showShort(R.string.please_choose_video_text);
            }
        }
    }
}
