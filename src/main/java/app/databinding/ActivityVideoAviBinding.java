/*
 * Keeps final references to the four views that ActivityVideoAviBindingImpl hands over once, so
 * screen code reaches each view without a lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.StkTextView;

/**
 * Holds the video to WAV screen: back, output, start and the player.
 */
public abstract class ActivityVideoAviBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvOutPut;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;
    @NonNull
    public final StkTextView tvStart;
    /**
     * Stores the views in the order ActivityVideoAviBindingImpl passes them from its slots 1 to 4;
     * _localFieldCount goes to ViewDataBinding as the count of observable fields, which that
     * subclass gives as 0.
     */
    public ActivityVideoAviBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , TextView tvOutPut
        , StandardGSYVideoPlayer videoPlayer
        , StkTextView tvStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvOutPut = tvOutPut;
        this.videoPlayer = videoPlayer;
        this.tvStart = tvStart;
    }
}
