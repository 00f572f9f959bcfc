/*
 * Gives the audio mix screen typed, final access to its views, with rvAudioList as the
 * StkRecycleView and sbProgress as the SeekBar, all set once by the constructor.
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
 * Holds the eight views of the audio mix layout.
 */
public abstract class AudioMixBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivRotate;
    @NonNull
    public final StkRecycleView rvAudioList;
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOutPut;
    @NonNull
    public final TextView tvPlayTime;
    /**
     * A concrete subclass must pass the views in this order, and _localFieldCount goes to
     * ViewDataBinding as the number of observable fields it tracks; same-typed neighbours such as
     * the three TextViews can be swapped without a compile error.
     */
    public AudioMixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivPlay
        , ImageView ivRotate
        , StkRecycleView rvAudioList
        , SeekBar sbProgress
        , TextView tvName
        , TextView tvOutPut
        , TextView tvPlayTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.ivRotate = ivRotate;
        this.rvAudioList = rvAudioList;
        this.sbProgress = sbProgress;
        this.tvName = tvName;
        this.tvOutPut = tvOutPut;
        this.tvPlayTime = tvPlayTime;
    }
}
