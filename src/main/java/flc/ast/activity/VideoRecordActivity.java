/*
 * Shows the files in the VideoRecord folder under PathUtil's root path as a three-column grid. A
 * tap opens a file in VideoPreviewActivity, and a manage mode lets the user select files and
 * delete them. The toolbar is driven by two flags: mClickManager (whether the manage button enters
 * or leaves manage mode) and mClickSelectAll (whether the select-all button selects everything or
 * clears it). The adapter's checkable flag decides whether tapping an item toggles its selection
 * or opens the preview. After a deletion, getVideoEditData rebuilds the list from disk.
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

import app.databinding.SelectableListBindingBase;

public class VideoRecordActivity extends BaseAc<SelectableListBindingBase> {

    private VideoClipGridAdapter mFolderAdapter;
    /**
     * Entries built from the folder listing and passed to the adapter with setList; deleteSelVideo
     * walks this list to find what to delete.
     */
    private List<FolderBean> mFolderBeans;

    /**
     * True means the next tap on tvManager enters manage mode; false means it leaves it.
     */
    private boolean mClickManager;
    /**
     * True means the next tap on tvSelectAll selects every item; false means it clears them.
     */
    private boolean mClickSelectAll;

    public VideoRecordActivity() {
        mFolderBeans = new ArrayList<>();
        mClickManager = true;
        mClickSelectAll = true;
    }

    /**
     * Counts selected items in the adapter's data and shows the count after the delete label,
     * closed with ")". With 2 of 5 items checked, the button reads the label followed by "2)".
     */
    private void calculateSelCount() {
        int selCount = 0;
        for (FolderBean bean : mFolderAdapter.getData()) {
            if (bean.selected) {
                selCount++;
            }
        }
        mDataBinding.tvDelete.setText(getString(R.string.delete_count_text) + selCount + ")");
    }

    /**
     * Deletes each selected entry's file and drops the entry through the iterator, because
     * removing from the list inside a for-each loop would throw ConcurrentModificationException.
     * It then resets select-all, clears selections, leaves manage mode and reloads from disk.
     */
    private void deleteSelVideo() {
        for (Iterator<FolderBean> it = mFolderBeans.iterator(); it.hasNext(); ) {
            FolderBean bean = it.next();
            if (bean.selected) {
                FileUtil2.deleteFile(bean.path);
                it.remove();
            }
        }
        clickSelectAllOrNot(true, R.string.select_all_text, false);
        selectAllOrNot(false);
        cancelManager();
        getVideoEditData();
    }

    private void judgeSelectAll() {
        // An empty list has no unchecked item, so the label switches to cancel-select-all.
        boolean hasUnchecked = false;
        for (FolderBean item : mFolderAdapter.getData()) {
            if (!item.selected) {
                hasUnchecked = true;
            }
        }
        // For example, with 3 items all checked, no unchecked item is found, so the flag becomes
        // false and the button offers to cancel select-all.
        if (hasUnchecked) {
            mClickSelectAll = true;
            mDataBinding.tvSelectAll.setText(R.string.select_all_text);
        } else {
            mClickSelectAll = false;
            mDataBinding.tvSelectAll.setText(R.string.cancel_select_all_text);
        }
    }

    /**
     * Sets every item's selected flag to the given value. The delete label then shows the total
     * item count when selecting (5 items gives the label followed by "5)"), or the zero text when
     * clearing.
     */
    private void selectAllOrNot(boolean select) {
        for (FolderBean bean : mFolderAdapter.getData()) {
            if (select) {
                if (bean.selected) {
                    continue;
                }
                bean.selected = true;
            } else {
                if (bean.selected) {
                    bean.selected = false;
                }
            }
        }
        mDataBinding.tvDelete.setText(select ? (getString(R.string.delete_count_text)
                + mFolderAdapter.getData().size() + ")") : getString(R.string.delete_zero_text));
        mFolderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        boolean checkable = mFolderAdapter.checkable;
        FolderBean folderBean = mFolderAdapter.getItem(position);
        // In manage mode, a tap flips the item's selection, then the delete count and the
        // select-all label are recomputed from the whole list.
        if (checkable) {
            mFolderAdapter.getItem(position).selected = !mFolderAdapter.getItem(position).selected;
            mFolderAdapter.notifyDataSetChanged();
            calculateSelCount();
            judgeSelectAll();
        } else {
            // Static hand-off read by VideoPreviewActivity when it starts.
            VideoPreviewActivity.sVideoPath = folderBean.path;
            startActivity(VideoPreviewActivity.class);
        }
    }

    @Override
    public void initData() {
        // Depends on mFolderAdapter and the bindings set up in initView.
        getVideoEditData();
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.eventContainer);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvManager.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

        mDataBinding.rvVideos.setLayoutManager(new GridLayoutManager(this, 3));
        mFolderAdapter = new VideoClipGridAdapter();
        mDataBinding.rvVideos.setAdapter(mFolderAdapter);
        // The screen starts in browse mode, so taps open the preview.
        mFolderAdapter.checkable = false;
        mFolderAdapter.setOnItemClickListener(this);
    }

    /**
     * Leaves manage mode and restores the browse toolbar. Selections are not cleared here; each
     * caller clears them itself.
     */
    private void cancelManager() {
        mClickManager = true;
        mFolderAdapter.checkable = false;
        mFolderAdapter.notifyDataSetChanged();
        mDataBinding.tvManager.setText(getString(R.string.manager_text));
        mDataBinding.tvDelete.setVisibility(View.GONE);
        mDataBinding.ivBack.setVisibility(View.VISIBLE);
        mDataBinding.tvSelectAll.setVisibility(View.GONE);
    }

    /**
     * Enters manage mode: items become checkable, the back button is hidden, and delete and
     * select-all are shown.
     */
    private void clickManager() {
        mClickManager = false;
        mFolderAdapter.checkable = true;
        mFolderAdapter.notifyDataSetChanged();
        mDataBinding.tvManager.setText(R.string.cancel_text);
        mDataBinding.tvDelete.setVisibility(View.VISIBLE);
        mDataBinding.ivBack.setVisibility(View.GONE);
        mDataBinding.tvSelectAll.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the flag, the label and the selection in step. Callers pass matching triples, such as
     * false with the cancel text and true, when selecting all.
     */
    private void clickSelectAllOrNot(boolean clickSelectAll, int text, boolean b) {
        mClickSelectAll = clickSelectAll;
        mDataBinding.tvSelectAll.setText(text);
        selectAllOrNot(b);
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivBack:
                    onBackPressed();
                    break;
                case R.id.tvManager:
                    // Manage mode is refused with a toast when there are no entries.
                    if (mFolderBeans == null || mFolderBeans.size() == 0) {
                        ToastUtils.showShort(R.string.no_data_modify);
                        return;
                    }
                    if (mClickManager) {
                        clickManager();
                    } else {
                        // Leaving manage mode clears every selection and puts the select-all
                        // button back to its select state.
                        cancelManager();
                        selectAllOrNot(false);
                        clickSelectAllOrNot(true, R.string.select_all_text, false);
                    }
                    break;
                case R.id.tvSelectAll:
                    if (mClickSelectAll) {
                        clickSelectAllOrNot(false, R.string.cancel_select_all_text, true);
                    } else {
                        clickSelectAllOrNot(true, R.string.select_all_text, false);
                    }
                    break;
                case R.id.tvDelete:
                    // Nothing is deleted until the user confirms. With nothing selected,
                    // confirming removes no file but still resets the screen and reloads the list.
                    DialogUtil.asConfirm(mContext, getString(R.string.prompt_text),
                            getString(R.string.delete_select_video_hint),
                            new OnConfirmListener() {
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

    /**
     * Clears mFolderBeans and refills it from the VideoRecord folder. If the folder exists but
     * holds no files, the grid is hidden and the no-data text is shown.
     */
    private void getVideoEditData() {
        mFolderBeans.clear();
        if (FileUtil2.isFileExists(PathUtil.getRootPath() + "/VideoRecord")) {
            ArrayList<File> videoFiles = (ArrayList<File>) FileUtil2.listFiles(
                    PathUtil.getRootPath() + "/VideoRecord");
            if (videoFiles.size() != 0) {
                mDataBinding.rvVideos.setVisibility(View.VISIBLE);
                mDataBinding.tvNoData.setVisibility(View.GONE);
                for (File videoFile : videoFiles) {
                    // Each entry is unselected and carries the file's path, its name and its
                    // modified time formatted as yyyy-MM-dd HH:mm:ss.
                    mFolderBeans.add(new FolderBean(videoFile.getPath(), videoFile.getName(),
                            TimeUtil.formatTime(FileUtil2.getFileModifiedTime(videoFile.getPath()), "yyyy-MM-dd HH:mm:ss"), false));
                }
                if (mFolderBeans == null || mFolderBeans.size() == 0) {
                    return;
                }
                // The entries are shown in the reverse of the order FileUtil2.listFiles returned them.
                Collections.reverse(mFolderBeans);
                mFolderAdapter.setList(mFolderBeans);
            } else {
                mDataBinding.rvVideos.setVisibility(View.GONE);
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_record;
    }
}
