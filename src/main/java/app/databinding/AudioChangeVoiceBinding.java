/*
 * Keeps final references to the eight views of the voice change layout;
 * AudioChangeVoiceBindingImpl hands them in once, so screen code can drive playback, progress and
 * rvVoice without view lookups.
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
 * Holds the voice change screen: player controls, the cover and the voice list.
 */
public abstract class AudioChangeVoiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvOutPut;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final StkRecycleView rvVoice;
    /**
     * Argument order matches the Impl's slots 1 to 8; three ImageViews and three TextViews sit
     * among them, so reordering same-typed arguments would compile yet swap the views.
     */
    public AudioChangeVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , TextView tvOutPut
        , ImageView ivCover
        , TextView tvName
        , ImageView ivPlay
        , SeekBar sbProgress
        , TextView tvTime
        , StkRecycleView rvVoice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvOutPut = tvOutPut;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.ivPlay = ivPlay;
        this.sbProgress = sbProgress;
        this.tvTime = tvTime;
        this.rvVoice = rvVoice;
    }
}
