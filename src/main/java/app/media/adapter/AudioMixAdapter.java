/*
 * Lays out audio mix clips in a strip that ends with one extra "add" cell, using its own layout.
 * getItemCount counts the extra cell, and getItemViewType makes the last position type 1 (add) and
 * the rest type 2 (clip). onBindViewHolder shows or hides views in the shared layout by type and
 * passes taps to AudioMixListener with the bound position and the list. Callers must set listener
 * before taps happen and must rebind rows after changing items or selectedPosition.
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

public class AudioMixAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<VideoSplitBean> items;
    public int selectedPosition = -1;
    public AudioMixListener listener;

    public AudioMixAdapter(Context context, List<VideoSplitBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Gives one cell per clip plus the add cell. A null or empty list yields just the add
        // cell.
        return items != null && items.size() != 0 ? items.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For 2 clips, positions 0 and 1 are type 2 and position 2 is type 1.
        return (items == null || items.size() == 0 || position == getItemCount() - 1) ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AudioMixViewHolder audioMixViewHolder = (AudioMixViewHolder) holder;
        // Both branches reset every toggled view, because recycled holders may come from the other
        // type.
        if (getItemViewType(position) == 1) {
            audioMixViewHolder.deleteButton.setVisibility(View.GONE);
            audioMixViewHolder.selector.setVisibility(View.GONE);
            audioMixViewHolder.addText.setVisibility(View.VISIBLE);
            audioMixViewHolder.splitChange.setVisibility(View.GONE);
            audioMixViewHolder.addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports type 1 with the captured position, which equals items.size(), or 0
                    // when the list is empty.
                    listener.onViewClick(1, v, position, items);
                }
            });
        } else {

            // Only the row at selectedPosition shows its delete button and selector.
            // selectedPosition is -1 when no row is selected.
            if (holder.getAdapterPosition() == selectedPosition) {
                audioMixViewHolder.deleteButton.setVisibility(View.VISIBLE);
                audioMixViewHolder.selector.setVisibility(View.VISIBLE);
            } else {
                audioMixViewHolder.deleteButton.setVisibility(View.GONE);
                audioMixViewHolder.selector.setVisibility(View.GONE);
            }
            audioMixViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewDelete(position, items);
                }
            });
            audioMixViewHolder.addText.setVisibility(View.GONE);
            audioMixViewHolder.splitChange.setVisibility(View.VISIBLE);
            // In this adapter, only the cover forwards the type 2 click.
            audioMixViewHolder.cover.setOnClickListener(new View.OnClickListener() {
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
        // Every view type uses the same layout, and binding decides which parts show.
        View view = LayoutInflater.from(context).inflate(R.layout.item_audio_mix_merge, parent, false);
        return new AudioMixViewHolder(view);
    }

    public static class AudioMixViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView cover;
        public ImageView splitChange;
        public StkTextView addText;
        public ImageView deleteButton;

        public ImageView selector;

        public AudioMixViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.ivVideoSplitImage);
            splitChange = itemView.findViewById(R.id.ivVideoSplitChange);
            addText = itemView.findViewById(R.id.tvAdd);
            deleteButton = itemView.findViewById(R.id.ivDelete);
            selector = itemView.findViewById(R.id.ivSelector);
        }
    }

    /**
     * type 1 means the add cell and type 2 means a clip. The list is passed so the handler can
     * change it directly.
     */
    public interface AudioMixListener {
        void onViewClick(int type, View view, int position, List<VideoSplitBean> items);

        void onViewDelete(int position, List<VideoSplitBean> items);
    }
}
