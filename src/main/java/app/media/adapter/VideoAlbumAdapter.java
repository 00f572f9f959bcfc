/*
 * Binds picked videos into a grid. Each cell shows the video's duration, read from its file and
 * formatted as minutes and seconds, a selector that follows the entity's checked flag, and a
 * thumbnail that Glide loads from the file path.
 */
package app.media.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shipzhiz.sheng.R;
import com.stark.picselect.entity.SelectMediaEntity;

import util.TimeUtil;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;

import app.databinding.VideoThumbBaseBinding;

public class VideoAlbumAdapter extends BaseDBRVAdapter<SelectMediaEntity, VideoThumbBaseBinding> {
    public VideoAlbumAdapter() {
        super(R.layout.item_rv_video_album_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<VideoThumbBaseBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        VideoThumbBaseBinding binding = holder.getDataBinding();
        // The duration is read from the file on every bind, and whatever MediaUtil returns is
        // passed unchanged to the formatter.
        binding.duration.setText(TimeUtil.formatTime(MediaUtil.getDuration(item.getPath()), "mm:ss"));
        binding.selector.setSelected(item.isChecked());
        // Glide decodes the thumbnail from the same path, scoped to the image view's context.
        com.bumptech.glide.Glide.with(binding.picture.getContext())
                .load(item.getPath())
                .into(binding.picture);
    }
}
