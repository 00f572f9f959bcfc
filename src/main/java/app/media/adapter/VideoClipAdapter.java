/*
 * Binds folder entries as list rows: the name, the item's info text followed by its file size, and
 * a selector whose visibility follows the adapter-wide checkable flag and whose state follows each
 * item's selected flag.
 */
package app.media.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shipzhiz.sheng.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

import util.FileUtil2;

import bean.FolderBean;

import app.databinding.AudioItemBinding;

public class VideoClipAdapter extends BaseDBRVAdapter<FolderBean, AudioItemBinding> {
    public VideoClipAdapter() {
        super(R.layout.item_rv_audio_style, 0);
    }

    /**
     * Applies to every row at once. After toggling it, all rows must be rebound to show or hide
     * their selectors.
     */
    public boolean checkable;

    @Override
    public void convert(BaseDataBindingHolder<AudioItemBinding> holder, FolderBean item) {
        super.convert(holder, item);
        AudioItemBinding binding = holder.getDataBinding();
        binding.name.setText(item.name);
        // The info text and size are separated by three spaces.
        binding.info.setText(item.info + "   " + FileUtil2.getFileSize(item.path));
        binding.selector.setVisibility(checkable ? View.VISIBLE : View.GONE);
        binding.selector.setSelected(item.selected);
    }
}
