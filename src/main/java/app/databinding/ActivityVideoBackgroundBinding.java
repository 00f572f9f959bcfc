/*
 * Keeps final references to the five views of the background layout, which
 * ActivityVideoBackgroundBindingImpl passes in once when it is built, so screen code never looks
 * them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the background colour screen: the coloured frame around the player and the
 * colour list.
 */
public abstract class ActivityVideoBackgroundBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvOutPut;
    @NonNull
    public final LinearLayout llBackground;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;
    @NonNull
    public final StkRecycleView rvColor;
    /**
     * Parameters follow the Impl's slots 1 to 5 in order, and the ImageView, TextView and
     * LinearLayout types must match those casts; _localFieldCount goes straight to
     * ViewDataBinding, and the Impl passes 0 because it observes no fields.
     */
    public ActivityVideoBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , TextView tvOutPut
        , LinearLayout llBackground
        , StandardGSYVideoPlayer videoPlayer
        , StkRecycleView rvColor
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvOutPut = tvOutPut;
        this.llBackground = llBackground;
        this.videoPlayer = videoPlayer;
        this.rvColor = rvColor;
    }
}
