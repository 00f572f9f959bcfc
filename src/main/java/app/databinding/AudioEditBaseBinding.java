/*
 * Gives screen code typed, final access to its views, set once through the constructor by a
 * concrete subclass; unlike the other audio bindings here it has a save button and a title text,
 * and no output text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Holds the eight views of the audio preview layout; the time text is tvPlayTime.
 */
public abstract class AudioEditBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivRotate;
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final StkTextView tvSave;
    @NonNull
    public final TextView tvPlayTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * A subclass must pass the views in this exact order; tvName, tvPlayTime and tvTitle are all
     * TextViews, so swapping two of them still compiles but binds the wrong views.
     */
    public AudioEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivPlay
        , ImageView ivRotate
        , SeekBar sbProgress
        , TextView tvName
        , StkTextView tvSave
        , TextView tvPlayTime
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.ivRotate = ivRotate;
        this.sbProgress = sbProgress;
        this.tvName = tvName;
        this.tvSave = tvSave;
        this.tvPlayTime = tvPlayTime;
        this.tvTitle = tvTitle;
    }
}
