/*
 * Binds folder entries as grid thumbnails. Each cell shows the file's duration as minutes and
 * seconds, a Glide-loaded preview from the path, and a selector that reflects the item's selected
 * flag. The selector is shown only while the adapter-wide checkable flag is set.
 */
package app.media.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shipzhiz.sheng.R;

import util.TimeUtil;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;

import bean.FolderBean;

import app.databinding.VideoThumbBaseBinding;

public class VideoClipGridAdapter extends BaseDBRVAdapter<FolderBean, VideoThumbBaseBinding> {
    public VideoClipGridAdapter() {
        super(R.layout.item_rv_video_album_style, 0);
    }

    /**
     * Shared switch for selection mode, read on each bind, so changing it needs a full rebind.
     */
    public boolean checkable;

    @Override
    public void convert(BaseDataBindingHolder<VideoThumbBaseBinding> holder, FolderBean item) {
        super.convert(holder, item);
        VideoThumbBaseBinding binding = holder.getDataBinding();
        // The duration is read from the file at each bind and formatted as minutes and seconds.
        binding.duration.setText(TimeUtil.formatTime(MediaUtil.getDuration(item.path), "mm:ss"));
        binding.selector.setSelected(item.selected);
        com.bumptech.glide.Glide.with(binding.picture.getContext())
                .load(item.path)
                .into(binding.picture);
        // The selected state is set even when hidden, so turning checkable on shows correct marks
        // without touching the items.
        binding.selector.setVisibility(checkable ? View.VISIBLE : View.GONE);
    }
}
