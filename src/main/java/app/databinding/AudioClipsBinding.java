/*
 * Keeps final references to the eight views of the audio clip layout; AudioClipsBindingImpl
 * supplies them once, including trackView, an AudioWaveView from flc.ast.view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.AudioWaveView;

/**
 * Holds the audio clip screen: player controls, the wave view and the name.
 */
public abstract class AudioClipsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvOutPut;
    @NonNull
    public final ImageView ivRotate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final SeekBar sbPlay;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final AudioWaveView trackView;
    /**
     * Views arrive in the Impl's slot order 1 to 8 and are stored unchanged; _localFieldCount goes
     * to ViewDataBinding as the number of observable fields, and the Impl passes 0.
     */
    public AudioClipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , TextView tvOutPut
        , ImageView ivRotate
        , TextView tvName
        , ImageView ivPlay
        , SeekBar sbPlay
        , TextView tvTime
        , AudioWaveView trackView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvOutPut = tvOutPut;
        this.ivRotate = ivRotate;
        this.tvName = tvName;
        this.ivPlay = ivPlay;
        this.sbPlay = sbPlay;
        this.tvTime = tvTime;
        this.trackView = trackView;
    }
}
