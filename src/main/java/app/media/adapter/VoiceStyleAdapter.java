/*
 * Lists voice style options as text labels. The label at selectedPosition gets light text on a
 * dark fill, and the others get dark text on a light fill, both painted onto the label's shape
 * background.
 */
package app.media.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shipzhiz.sheng.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

import audio.VoiceItem;

import app.databinding.SingleTextAltBaseBinding;

public class VoiceStyleAdapter extends BaseDBRVAdapter<VoiceItem, SingleTextAltBaseBinding> {
    public VoiceStyleAdapter() {
        super(R.layout.item_rv_voice_style, 0);
    }

    /**
     * Defaults to the first style. It is read only during binding, so the old and new rows must be
     * rebound when it changes.
     */
    public int selectedPosition = 0;

    @Override
    public void convert(BaseDataBindingHolder<SingleTextAltBaseBinding> holder, VoiceItem item) {
        super.convert(holder, item);
        int position = holder.getAdapterPosition();
        SingleTextAltBaseBinding dataBinding = holder.getDataBinding();
        if (position == selectedPosition) {
            dataBinding.label.setTextColor(Color.parseColor("#ffffff"));
            // The label's background must be a GradientDrawable, and the fill is set again on
            // every bind so recycled labels take the right color.
            GradientDrawable gradientDrawable = (GradientDrawable) dataBinding.label.getBackground();
            gradientDrawable.setColor(Color.parseColor("#121212"));
        } else {
            dataBinding.label.setTextColor(Color.parseColor("#121212"));
            GradientDrawable gradientDrawable = (GradientDrawable) dataBinding.label.getBackground();
            gradientDrawable.setColor(Color.parseColor("#EFF5F8"));
        }

        dataBinding.label.setText(item.text);
    }
}
