/*
 * Lists the files in the AudioRecord folder under PathUtil's root and opens one in
 * AudioPreviewActivity as preview only; a manage mode lets the user select recordings and delete
 * them. Two flags track the toolbar state: mClickManager is true outside manage mode, and
 * mClickSelectAll is true while the next tap on select-all should select everything. In manage
 * mode, an item tap toggles its selection and then recomputes the delete count and the select-all
 * label. Deleting removes the selected files from disk and reloads the list from the folder.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.shipzhiz.sheng.R;

import flc.ast.BaseAc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.databinding.AudioRecordBinding;
import app.media.adapter.VideoClipAdapter;
import bean.FolderBean;
import util.FileUtil2;
import util.PathUtil;
import util.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;

public class AudioRecordActivity extends BaseAc<AudioRecordBinding> {

    /**
     * Backing list given to the adapter through setList; getAudioRecord rebuilds it on each load.
     */
    private List<FolderBean> mFolderBeans = new ArrayList<>();
    private VideoClipAdapter mAudioAdapter;
    private boolean mClickManager = true; //是否点击了管理
    private boolean mClickSelectAll = true; //是否点击了全选

    @Override
    public int onCreate() {
        return R.layout.activity_audio_record;
    }

    @Override
    public void initData() {
        getAudioRecord();
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.eventContainer);
        //recyclerview设置
        mDataBinding.rvAudioList.setLayoutManager(new LinearLayoutManager(this));
        mAudioAdapter = new VideoClipAdapter();
        mDataBinding.rvAudioList.setAdapter(mAudioAdapter);
        mAudioAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvManager.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvDelete:
                DialogUtil.asConfirm(
                        mContext,
                        getString(R.string.prompt_text),
                        getString(R.string.delete_select_video_hint),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                deleteSelVideo();
                            }
                        }).show();
                break;
            case R.id.tvManager:    //点击了管理
                // Manage mode cannot be entered while there are no recordings.
                if (mFolderBeans == null || mFolderBeans.size() == 0) {
                    ToastUtils.showShort(R.string.no_data_modify);
                    return;
                }
                if (mClickManager) {
                    clickManager();
                } else {
                    cancelManager();
                    selectAllOrNot(false);
                    clickSelectAllOrNot(true, R.string.select_all_text, false);
                }
                break;
            case R.id.tvSelectAll:  //点击了全选
                if (mClickSelectAll) {  //选择全选
                    clickSelectAllOrNot(false, R.string.cancel_select_all_text, true);
                } else {
                    clickSelectAllOrNot(true, R.string.select_all_text, false);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // checkable is true only between clickManager and cancelManager.
        if (mAudioAdapter.checkable) {
            mAudioAdapter.getItem(position).selected = !mAudioAdapter.getItem(position).selected;
            mAudioAdapter.notifyDataSetChanged();
            calculateSelCount();
            judgeSelectAll();
        } else {
            // Preview mode hides the save button and keeps AudioPreviewActivity from deleting the
            // file when it closes.
            AudioPreviewActivity.sAudioPreview = true;
            AudioPreviewActivity.sOriAudioPath = mAudioAdapter.getItem(position).path;
            startActivity(AudioPreviewActivity.class);
        }

    }

    private void cancelManager() {
        mClickManager = true;
        mAudioAdapter.checkable = false;
        mAudioAdapter.notifyDataSetChanged();
        mDataBinding.tvManager.setText(getString(R.string.manager_text));
        mDataBinding.tvDelete.setVisibility(View.GONE);
        mDataBinding.ivBack.setVisibility(View.VISIBLE);
        mDataBinding.tvSelectAll.setVisibility(View.GONE);
    }

    //点击了管理
    private void clickManager() {
        mClickManager = false;
        mAudioAdapter.checkable = true;
        mAudioAdapter.notifyDataSetChanged();
        mDataBinding.tvManager.setText(R.string.cancel_text);
        mDataBinding.tvDelete.setVisibility(View.VISIBLE);
        mDataBinding.ivBack.setVisibility(View.GONE);
        mDataBinding.tvSelectAll.setVisibility(View.VISIBLE);
    }

    //点击了全选按钮
    private void clickSelectAllOrNot(boolean clickSelectAll, int selectAll, boolean selectAllOrNot) {
        // Stores what the next tap should do, shows the label for that action, then applies the
        // selection; from the "select all" state, a tap passes false, the cancel label and true.
        mClickSelectAll = clickSelectAll;
        mDataBinding.tvSelectAll.setText(selectAll);
        selectAllOrNot(selectAllOrNot);
    }


    //选择全选
    private void selectAllOrNot(boolean bSelectAll) {
        for (FolderBean folderBean : mAudioAdapter.getData()) {
            if (bSelectAll) {
                if (!folderBean.selected) {
                    folderBean.selected = true;
                }
            } else {
                if (folderBean.selected) {
                    folderBean.selected = false;
                }
            }
        }
        // Selecting all shows the total count, so 5 files give the delete_count_text string
        // followed by "5)"; clearing shows delete_zero_text.
        mDataBinding.tvDelete.setText(bSelectAll ? getString(R.string.delete_count_text) + mAudioAdapter.getData().size() + ")" : getString(R.string.delete_zero_text));
        mAudioAdapter.notifyDataSetChanged();
    }

    //判断是否全选
    private void judgeSelectAll() {
        // True here means at least one item is unselected: with 2 of 3 selected, the label stays
        // "select all" and mClickSelectAll stays true, while 3 of 3 switches to the cancel label.
        boolean bSelectAll = false; //根据条目是否选中来判断
        for (FolderBean folderBean : mAudioAdapter.getData()) {
            if (!folderBean.selected) {
                bSelectAll = true;
                break;
            }
        }
        if (bSelectAll) {
            mClickSelectAll = true;
            mDataBinding.tvSelectAll.setText(R.string.select_all_text);
        } else {
            mClickSelectAll = false;
            mDataBinding.tvSelectAll.setText(R.string.cancel_select_all_text);
        }
    }

    //计算选中数量
    private void calculateSelCount() {
        int selCount = 0;
        for (FolderBean folderBean : mAudioAdapter.getData()) {
            if (folderBean.selected) {
                selCount++;
            }
        }
        // The label is the delete_count_text string, then the count, then ")", so 2 selected items
        // end in "2)".
        mDataBinding.tvDelete.setText(getString(R.string.delete_count_text) + selCount + ")");
    }


    //删除选中视频
    private void deleteSelVideo() {
        for (Iterator<FolderBean> iterator = mFolderBeans.iterator(); iterator.hasNext(); ) {
            FolderBean folderBean = iterator.next();
            if (folderBean.selected) {
                // The file on disk and the list entry are removed together; removing through the
                // iterator avoids a ConcurrentModificationException during the loop.
                FileUtil2.deleteFile(folderBean.path);
                iterator.remove();
            }
        }
        // Resets the selection state and leaves manage mode before reloading, so the reloaded list
        // starts unselected with checkable off.
        clickSelectAllOrNot(true, R.string.select_all_text, false);
        selectAllOrNot(false);
        cancelManager();
        getAudioRecord();
    }

    //获取录音的文件
    private void getAudioRecord() {
        // Cleared first so that a reload does not duplicate entries.
        mFolderBeans.clear();
        // When the folder does not exist, the list stays empty and the visibility of the list and
        // the empty view is left as it was.
        if (FileUtil2.isFileExists(PathUtil.getRootPath() + "/AudioRecord")) {
            List<File> fileList = FileUtil2.listFiles(PathUtil.getRootPath() + "/AudioRecord");
            if (fileList.size() == 0) {
                mDataBinding.rvAudioList.setVisibility(View.GONE);
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.rvAudioList.setVisibility(View.VISIBLE);
                mDataBinding.tvNoData.setVisibility(View.GONE);
                for (File f : fileList) {
                    // Each entry shows the file's modified time formatted as yyyy-MM-dd HH:mm:ss,
                    // and each entry starts unselected.
                    mFolderBeans.add(new FolderBean(f.getPath(), f.getName(),
                            TimeUtil.formatTime(FileUtil2.getFileModifiedTime(f.getPath())
                                    , "yyyy-MM-dd HH:mm:ss"), false));
                }
                if (mFolderBeans != null && mFolderBeans.size() != 0) {
                    // Reverses the order that listFiles returned before handing the list to the
                    // adapter.
                    Collections.reverse(mFolderBeans);
                    mAudioAdapter.setList(mFolderBeans);
                }
            }
        }
    }
}
