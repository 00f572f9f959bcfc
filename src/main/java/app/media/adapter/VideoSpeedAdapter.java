/*
 * Binds playback speed options as text chips. Each chip is highlighted from its item's own
 * selected flag rather than a stored position, so callers change selection by updating the items
 * and rebinding.
 */
package app.media.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shipzhiz.sheng.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

import bean.SpeedItem;

import app.databinding.RelativeTextBaseBinding;

public class VideoSpeedAdapter extends BaseDBRVAdapter<SpeedItem, RelativeTextBaseBinding> {
    public VideoSpeedAdapter() {
        super(R.layout.item_video_speed, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<RelativeTextBaseBinding> holder, SpeedItem item) {
        super.convert(holder, item);
        RelativeTextBaseBinding binding = holder.getDataBinding();
        binding.label.setText(item.text);
        // Both branches set the container state and the label color, because recycled chips would
        // otherwise keep the previous item's look.
        if (item.selected) {
            binding.container.setSelected(true);
            binding.label.setTextColor(Color.parseColor("#ffffff"));
        } else {
            binding.container.setSelected(false);
            binding.label.setTextColor(Color.parseColor("#121212"));
        }
    }
}
