/*
 * Binds color swatches in a list. Each swatch's shape background is filled with the item's color.
 * A white swatch gets a thin outline, and a selection mark is shown when the item's selected flag
 * is set.
 */
package app.media.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shipzhiz.sheng.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

import bean.ColorBean;

import app.databinding.ColorItemBinding;

public class ColorStyleAdapter extends BaseDBRVAdapter<ColorBean, ColorItemBinding> {
    public ColorStyleAdapter() {
        super(R.layout.item_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ColorItemBinding> holder, ColorBean item) {
        super.convert(holder, item);
        ColorItemBinding binding = holder.getDataBinding();

        // The layout's background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) binding.colorView.getBackground();
        gradientDrawable.setColor(item.color);

        // Without an outline, a white swatch would not stand out from a light background.
        if (item.color == Color.parseColor("#ffffff")) {
            gradientDrawable.setStroke(2, Color.parseColor("#ffeff5f8"));
        } else {
            // Clears any outline left on a recycled holder that last showed white.
            gradientDrawable.setStroke(0, 0);
        }


        if (item.selected) {
            binding.selector.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the mark's space, so swatches stay aligned whether or not they are
            // selected.
            binding.selector.setVisibility(View.INVISIBLE);
        }
    }
}
