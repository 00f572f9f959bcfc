/*
 * Lists video output formats as text chips showing each suffix. The chip at selectedPosition is
 * drawn selected with light text, and the others are drawn unselected with dark text.
 */
package app.media.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shipzhiz.sheng.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.video.VideoFormat;

import app.databinding.SingleTextBaseBinding;

public class VideoFormatAdapter extends BaseDBRVAdapter<VideoFormat, SingleTextBaseBinding> {
    public VideoFormatAdapter() {
        super(R.layout.item_rv_format_style, 0);
    }

    /**
     * Starts at 0, so the first format is highlighted before any choice is made. Changes show only
     * after the affected rows are rebound.
     */
    public int selectedPosition = 0;

    @Override
    public void convert(BaseDataBindingHolder<SingleTextBaseBinding> holder, VideoFormat item) {
        super.convert(holder, item);
        SingleTextBaseBinding binding = holder.getDataBinding();
        int position = holder.getAdapterPosition();
        // Show the suffix without its leading dot
        binding.label.setText(item.getSuffix().substring(1));
        // Both branches set the selected state and the text color, because recycled chips keep
        // their last state.
        if (position == selectedPosition) {
            binding.label.setSelected(true);
            binding.label.setTextColor(Color.parseColor("#ffffff"));
        } else {
            binding.label.setSelected(false);
            binding.label.setTextColor(Color.parseColor("#121212"));
        }
    }
}
