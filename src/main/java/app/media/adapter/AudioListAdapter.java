/*
 * Binds each audio file row: its name, a line joining the file's modified date (formatted with a
 * date pattern) and its size, and a selector marked only for the row at selectedPosition.
 */
package app.media.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shipzhiz.sheng.R;

import util.TimeUtil;
import util.FileUtil2;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.bean.AudioBean;

import app.databinding.AudioItemBinding;

public class AudioListAdapter extends BaseDBRVAdapter<AudioBean, AudioItemBinding> {
    public AudioListAdapter() {
        super(R.layout.item_rv_audio_style, 0);
    }

    /**
     * Index of the highlighted row, or -1 for none. It is only read during binding, so after
     * changing it the previous and new rows must be rebound before the highlight moves.
     */
    public int selectedPosition = -1;

    @Override
    public void convert(BaseDataBindingHolder<AudioItemBinding> holder, AudioBean item) {
        super.convert(holder, item);
        AudioItemBinding binding = holder.getDataBinding();
        // The holder's current adapter position is compared with selectedPosition rather than a
        // position stored in the item.
        int position = holder.getAdapterPosition();
        binding.selector.setSelected(selectedPosition == position);
        binding.name.setText(item.getName());

        binding.info.setText(TimeUtil.formatTime(FileUtil2.getFileModifiedTime(item.getPath()), "yyyy年MM月dd日") + FileUtil2.getFileSize(item.getPath()));
    }
}
