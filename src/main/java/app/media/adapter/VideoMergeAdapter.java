/*
 * Shows video clips to merge as a strip of thumbnails followed by a trailing "add" cell.
 * getItemCount counts that extra cell, and getItemViewType types the last position as 1 (add) and
 * the rest as 2 (clip). onBindViewHolder loads each clip's thumbnail with Glide, sets visibility
 * for the type, and routes taps to VideoMergeListener with the position and list. Every clip keeps
 * its delete button visible, and listener must be set before taps.
 */
package app.media.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shipzhiz.sheng.R;

import java.util.List;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

import bean.VideoSplitBean;

public class VideoMergeAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<VideoSplitBean> items;
    public VideoMergeListener listener;

    public VideoMergeAdapter(Context context, List<VideoSplitBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A clip count of n gives n + 1 cells. A null or empty list still shows the single add
        // cell.
        return items != null && items.size() != 0 ? items.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 clips, position 4 is the add cell and positions 0 to 3 are clips.
        return (items == null || items.size() == 0 || position == getItemCount() - 1) ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoMergeViewHolder videoMergeViewHolder = (VideoMergeViewHolder) holder;
        // Each branch resets every toggled view, so recycled holders do not carry over the other
        // type's look.
        if (getItemViewType(position) == 1) {
            videoMergeViewHolder.deleteButton.setVisibility(View.GONE);
            videoMergeViewHolder.addText.setVisibility(View.VISIBLE);
            videoMergeViewHolder.splitChange.setVisibility(View.GONE);
            videoMergeViewHolder.addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClick(1, v, position, items);
                }
            });
        } else {
            // Safe from out-of-range access because type 2 positions are always below
            // items.size(), the last index belonging to the add cell.
            com.bumptech.glide.Glide.with(videoMergeViewHolder.cover.getContext())
                    .load(items.get(position).path)
                    .into(videoMergeViewHolder.cover);
            videoMergeViewHolder.deleteButton.setVisibility(View.VISIBLE);
            videoMergeViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Handlers capture this bind's position, so rows must be rebound after items
                    // change or deletes will target stale indexes.
                    listener.onViewDelete(position, items);
                }
            });
            videoMergeViewHolder.addText.setVisibility(View.GONE);
            videoMergeViewHolder.splitChange.setVisibility(View.VISIBLE);
            videoMergeViewHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClick(2, v, position, items);
                }
            });
            videoMergeViewHolder.splitChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClick(2, v, position, items);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both types share this layout, and viewType is not read.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_merge, parent, false);
        return new VideoMergeViewHolder(view);
    }

    public static class VideoMergeViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView cover;
        public ImageView splitChange;
        public StkTextView addText;
        public ImageView deleteButton;

        public VideoMergeViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.ivVideoSplitImage);
            splitChange = itemView.findViewById(R.id.ivVideoSplitChange);
            addText = itemView.findViewById(R.id.tvAdd);
            deleteButton = itemView.findViewById(R.id.ivDelete);
        }
    }

    /**
     * type 1 is the add cell and type 2 a clip. The list is handed over so the handler can edit it
     * and then notify the adapter.
     */
    public interface VideoMergeListener {
        void onViewClick(int type, View view, int position, List<VideoSplitBean> items);

        void onViewDelete(int position, List<VideoSplitBean> items);
    }
}
