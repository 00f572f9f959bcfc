/*
 * Shows a horizontal strip of audio merge clips followed by one trailing "add" cell. getItemCount
 * adds that extra cell, and getItemViewType marks the last position as type 1 (add) and every
 * other position as type 2 (clip). onBindViewHolder toggles the parts of one shared layout to
 * match the type and forwards clicks to the AudioMergeListener along with the bound position and
 * the backing list. The caller owns items and selectedPosition and must set listener before the
 * user can tap anything.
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

public class AudioMergeAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<VideoSplitBean> items;
    /**
     * Clip row showing the selector and delete button, or -1 for none.
     */
    public int selectedPosition = -1;
    public AudioMergeListener listener;

    public AudioMergeAdapter(Context context, List<VideoSplitBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Reserves one slot past the clips for the add cell. For example, 3 clips give a count of
        // 4, and a null or empty list still gives 1, so the add cell always shows.
        return items != null && items.size() != 0 ? items.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the add cell and type 2 is a clip. With 3 clips, position 3 equals
        // getItemCount() - 1 and is type 1. A null or empty list makes position 0 the add cell.
        return (items == null || items.size() == 0 || position == getItemCount() - 1) ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AudioMergeViewHolder audioMergeViewHolder = (AudioMergeViewHolder) holder;
        // Each branch sets the visibility of all four toggled views, because a holder recycled
        // from the other type would otherwise keep the wrong ones showing.
        if (getItemViewType(position) == 1) {
            audioMergeViewHolder.deleteButton.setVisibility(View.GONE);
            audioMergeViewHolder.selector.setVisibility(View.GONE);
            audioMergeViewHolder.addText.setVisibility(View.VISIBLE);
            audioMergeViewHolder.splitChange.setVisibility(View.GONE);
            audioMergeViewHolder.addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click handlers capture the position from this bind. After items change, the
                    // rows must be rebound or the callbacks report stale positions.
                    listener.onViewClick(1, v, position, items);
                }
            });
        } else {

            // Selection is checked against the holder's live adapter position rather than the
            // captured position.
            if (holder.getAdapterPosition() == selectedPosition) {
                audioMergeViewHolder.deleteButton.setVisibility(View.VISIBLE);
                audioMergeViewHolder.selector.setVisibility(View.VISIBLE);
            } else {
                audioMergeViewHolder.deleteButton.setVisibility(View.GONE);
                audioMergeViewHolder.selector.setVisibility(View.GONE);
            }
            audioMergeViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewDelete(position, items);
                }
            });
            audioMergeViewHolder.addText.setVisibility(View.GONE);
            audioMergeViewHolder.splitChange.setVisibility(View.VISIBLE);
            audioMergeViewHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the cover and tapping splitChange report the same type 2 click.
                    listener.onViewClick(2, v, position, items);
                }
            });
            audioMergeViewHolder.splitChange.setOnClickListener(new View.OnClickListener() {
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
        // Both view types inflate the same layout, so viewType is not consulted here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_audio_merge, parent, false);
        return new AudioMergeViewHolder(view);
    }

    /**
     * Caches the views of one cell so binding can reach them without repeated lookups.
     */
    public static class AudioMergeViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView cover;
        public ImageView splitChange;
        public StkTextView addText;
        public ImageView deleteButton;

        public ImageView selector;

        public AudioMergeViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.ivVideoSplitImage);
            splitChange = itemView.findViewById(R.id.ivVideoSplitChange);
            addText = itemView.findViewById(R.id.tvAdd);
            deleteButton = itemView.findViewById(R.id.ivDelete);
            selector = itemView.findViewById(R.id.ivSelector);
        }
    }

    /**
     * type is 1 for the add cell and 2 for a clip. position indexes items, except for the add
     * cell, where it equals items.size() (or 0 when the list is empty).
     */
    public interface AudioMergeListener {
        void onViewClick(int type, View view, int position, List<VideoSplitBean> items);

        void onViewDelete(int position, List<VideoSplitBean> items);
    }
}
