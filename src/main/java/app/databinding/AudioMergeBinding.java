/*
 * Gives the audio merge screen typed, final access to its views, with rvAudio as a StkRecycleView
 * and sbPlay as the SeekBar; the constructor sets each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the eight views of the audio merge layout.
 */
public abstract class AudioMergeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivRotate;
    @NonNull
    public final StkRecycleView rvAudio;
    @NonNull
    public final SeekBar sbPlay;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOutPut;
    @NonNull
    public final TextView tvTime;
    /**
     * A concrete subclass must pass the views in this order; the three ImageViews and the three
     * TextViews can each be swapped among themselves without a compile error, which would bind the
     * wrong views.
     */
    public AudioMergeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivPlay
        , ImageView ivRotate
        , StkRecycleView rvAudio
        , SeekBar sbPlay
        , TextView tvName
        , TextView tvOutPut
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.ivRotate = ivRotate;
        this.rvAudio = rvAudio;
        this.sbPlay = sbPlay;
        this.tvName = tvName;
        this.tvOutPut = tvOutPut;
        this.tvTime = tvTime;
    }
}
