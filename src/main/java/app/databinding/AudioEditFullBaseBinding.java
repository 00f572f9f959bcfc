package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds six views of an audio editing layout. Every field is final, non-null by annotation, and
 * set once from the subclass.
 */
public abstract class AudioEditFullBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRecycleView list;
    @NonNull
    public final StkTextView saveButton;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;
    public AudioEditFullBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , StkRecycleView rvList
        , StkTextView tvSave
        , TextView tvTime
        , TextView tvTitle
        , TextView tvTotalTime
    ) {
        // This parameter order fixes the argument order any subclass must pass, independent of its
        // slot numbers.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = ivBack;
        this.list = rvList;
        this.saveButton = tvSave;
        this.timeText = tvTime;
        this.nameText = tvTitle;
        this.titleText = tvTotalTime;
    }
}
