/*
 * Shows the files in the FormatRecord folder under the app root path as a three-column grid, and
 * lets the user preview one file or delete several. getVideoEditData rebuilds mFolderBeans from
 * disk, reverses it and hands it to the adapter. Tapping a cell opens VideoPreviewActivity, unless
 * the manager button has switched the adapter to checkable mode, in which case the tap toggles
 * that item's selected flag. calculateSelCount, judgeSelectAll and selectAllOrNot keep the delete
 * and select-all labels in step with those flags. Deletion runs only after a confirmation dialog;
 * it then resets every mode and reloads the folder.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.shipzhiz.sheng.R;

import flc.ast.BaseAc;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import util.FileUtil2;
import util.PathUtil;
import util.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;

import app.media.adapter.VideoClipGridAdapter;

import bean.FolderBean;

import app.databinding.AudioEditFullBaseBinding;

public class ChangeRecordActivity extends BaseAc<AudioEditFullBaseBinding> {

    /**
     * Items built from the folder listing; deleteSelVideo walks this list, not the adapter's data,
     * when removing files.
     */
    private List<FolderBean> mFolderBeans = new ArrayList<>();
    private VideoClipGridAdapter mFolderAdapter;
    /**
     * True while not in manage mode, so the next tap on the manager button enters it; clickManager
     * clears it and cancelManager sets it again.
     */
    private boolean mClickManager = true;
    /**
     * True when the next tap on the select-all button should select every item, false when it
     * should clear them; judgeSelectAll derives it from the current selected flags.
     */
    private boolean mClickSelectAll = true;

    @Override
    public int onCreate() {
        return R.layout.activity_change_record;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.tvManager.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

        mDataBinding.list.setLayoutManager(new GridLayoutManager(this, 3));
        mFolderAdapter = new VideoClipGridAdapter();
        mDataBinding.list.setAdapter(mFolderAdapter);
        // Starts in browse mode, so taps preview a file instead of toggling its selection.
        mFolderAdapter.checkable = false;
        mFolderAdapter.setOnItemClickListener(this);
    }

    /**
     * //统计选中数量并更新删除按钮文字
     */
    private void calculateSelCount() {
        // Counts the selected flags across the adapter data. Example: with five items of which two
        // are selected, the delete label becomes the delete_count_text string followed by "2)".
        int count = 0;
        for (FolderBean folderBean : mFolderAdapter.getData()) {
            if (folderBean.selected) {
                count++;
            }
        }
        mDataBinding.tvDelete.setText(getString(R.string.delete_count_text) + count + ")");
    }

    /**
     * //如果完全选中则显示 全不选，还有未选中的显示 全选
     */
    private void judgeSelectAll() {
        // Becomes true if any item is unselected; for an empty list it stays false, so the label
        // switches to the cancel text.
        boolean isNotAllSelect = false;
        for (FolderBean folderBean : mFolderAdapter.getData()) {
            if (!folderBean.selected)
                isNotAllSelect = true;
        }

        // Example: three items, all selected, leave the flag false, so the button reads as cancel
        // and its next tap clears every selection.
        if (isNotAllSelect) {
            mClickSelectAll = true;
            mDataBinding.tvSelectAll.setText(R.string.select_all_text);
        } else {
            mClickSelectAll = false;
            mDataBinding.tvSelectAll.setText(R.string.cancel_select_all_text);
        }
    }

    /**
     * 删除视频
     */
    private void deleteSelVideo() {
        // The iterator's own remove lets entries be dropped while walking the list; each selected
        // entry's file on disk is deleted before the entry is removed.
        for (Iterator<FolderBean> iterator = mFolderBeans.iterator(); iterator.hasNext(); ) {
            FolderBean folderBean = iterator.next();
            if (folderBean.selected) {
                FileUtil2.deleteFile(folderBean.path);
                iterator.remove();
            }
        }
        // After deleting, this resets the select-all button, clears the remaining selections and
        // leaves manage mode, then reloads from disk so the grid reflects the removed files.
        clickSelectAllOrNot(true, R.string.select_all_text, false);
        selectAllOrNot(false);
        cancelManager();
        getVideoEditData();
    }

    /**
     * 管理事件
     */
    private void clickManager() {
        mClickManager = false;
        // Switching checkable and notifying redraws every cell in selection mode; the back image
        // is hidden while the manager button reads as cancel.
        mFolderAdapter.checkable = true;
        mFolderAdapter.notifyDataSetChanged();
        mDataBinding.tvManager.setText(R.string.cancel_text);
        mDataBinding.tvDelete.setVisibility(View.VISIBLE);
        mDataBinding.backImage.setVisibility(View.GONE);
        mDataBinding.tvSelectAll.setVisibility(View.VISIBLE);
    }

    /**
     * 退出管理
     */
    private void cancelManager() {
        mClickManager = true;
        // Mirror of clickManager: restores browse mode, hides the delete and select-all buttons
        // and shows the back image again.
        mFolderAdapter.checkable = false;
        mFolderAdapter.notifyDataSetChanged();
        mDataBinding.tvManager.setText(getString(R.string.manager_text));
        mDataBinding.tvDelete.setVisibility(View.GONE);
        mDataBinding.backImage.setVisibility(View.VISIBLE);
        mDataBinding.tvSelectAll.setVisibility(View.GONE);
    }

    /**
     * 全选或反选文件夹视图
     *
     * @param isSelAll 是否全选
     */
    private void selectAllOrNot(boolean isSelAll) {
        for (FolderBean folderBean : mFolderAdapter.getData()) {
            if (isSelAll) {
                if (!folderBean.selected) {
                    folderBean.selected = true;
                }
            } else {
                if (folderBean.selected) {
                    folderBean.selected = false;
                }
            }
        }
        // When selecting all, the count is the data size, e.g. four items give delete_count_text
        // followed by "4)"; clearing uses the fixed zero text instead.
        mDataBinding.tvDelete.setText(isSelAll ? getString(R.string.delete_count_text) + mFolderAdapter.getData().size() + ")" : getString(R.string.delete_zero_text));
        mFolderAdapter.notifyDataSetChanged();
    }

    /**
     * 设置全选状态和按钮文字，并全选或取消全选数据
     *
     * @param isSelAll              全选状态
     * @param selectAllOrCancelText 按钮文字
     * @param isSelAllData          是否全选数据
     */
    private void clickSelectAllOrNot(boolean isSelAll, int selectAllOrCancelText, boolean isSelAllData) {
        // Stores the flag and sets the button label first, then applies the selection to the data,
        // which also updates the delete label.
        mClickSelectAll = isSelAll;
        mDataBinding.tvSelectAll.setText(selectAllOrCancelText);
        selectAllOrNot(isSelAllData);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter's checkable flag is the single source for which mode the tap belongs to.
        boolean isChecking = mFolderAdapter.checkable;
        FolderBean folderBean = mFolderAdapter.getItem(position);
        if (isChecking) {
            //选中视频
            folderBean.selected = !mFolderAdapter.getItem(position).selected;
            mFolderAdapter.notifyDataSetChanged();
            calculateSelCount();
            judgeSelectAll();
        } else {
            // The preview screen takes its path from this static field, so the field must be set
            // before the activity is started.
            VideoPreviewActivity.sVideoPath = folderBean.path;
            startActivity(VideoPreviewActivity.class);
        }
    }

    @Override
    public void initData() {
        getVideoEditData();
    }

    /**
     * 获取视频编辑数据
     */
    private void getVideoEditData() {
        // Cleared first so a reload never duplicates entries; if the folder does not exist the
        // method returns with the list empty.
        mFolderBeans.clear();
        if (!FileUtil2.isFileExists(PathUtil.getRootPath() + "/FormatRecord")) {
            return;
        }
        List<File> fileList = FileUtil2.listFiles(PathUtil.getRootPath() + "/FormatRecord");
        if (fileList.size() != 0) {
            mDataBinding.list.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
            for (File file : fileList) {
                // Each file becomes an unselected item holding its path, its name and its
                // modification time formatted as yyyy-MM-dd HH:mm:ss.
                mFolderBeans.add(new FolderBean(file.getPath(), file.getName(),
                        TimeUtil.formatTime(FileUtil2.getFileModifiedTime(file.getPath()), "yyyy-MM-dd HH:mm:ss"), false));
            }
        } else {
            mDataBinding.list.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        if (mFolderBeans == null || mFolderBeans.size() == 0) {
            return;
        }
        // Reverses the listing order before handing the list to the adapter.
        Collections.reverse(mFolderBeans);
        mFolderAdapter.setList(mFolderBeans);
    }


    @Override
    public void onClick(View v) {
        // Drops taps that come too quickly after the previous one.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvManager:
                //管理
                if (mFolderBeans != null && mFolderBeans.size() != 0) {
                    if (mClickManager) {
                        //进入管理
                        clickManager();
                    } else {
                        //退出管理
                        cancelManager();
                        // Leaving manage mode also clears every selection and resets the
                        // select-all button to its select state.
                        selectAllOrNot(false);
                        clickSelectAllOrNot(true, R.string.select_all_text, false);
                    }
                } else {
                    ToastUtils.showShort(R.string.no_data_modify);
                }
                break;
            case R.id.tvSelectAll:
                if (mClickSelectAll) {
                    //全选
                    clickSelectAllOrNot(false, R.string.cancel_select_all_text, true);
                } else {
                    //取消全选
                    clickSelectAllOrNot(true, R.string.select_all_text, false);
                }
                break;
            case R.id.tvDelete:
                // Files are removed only from the dialog's confirm callback; dismissing the dialog
                // leaves them untouched.
                DialogUtil.asConfirm(mContext, getString(R.string.prompt_text), getString(R.string.delete_select_video_hint), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteSelVideo();
                    }
                }).show();
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
