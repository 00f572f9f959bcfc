/*
 * Keeps final references to four views that ActivityVideoBackPlayBindingImpl hands over once at
 * construction; none of the fields can change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Holds the reverse play screen: back, output, the player and the reverse toggle.
 */
public abstract class ActivityVideoBackPlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvOutPut;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;
    @NonNull
    public final TextView tvBackPlay;
    /**
     * Argument order must match the Impl's slots 1 to 4; tvOutPut and tvBackPlay are both
     * TextViews, so swapping them would still compile but bind the wrong views.
     */
    public ActivityVideoBackPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , TextView tvOutPut
        , StandardGSYVideoPlayer videoPlayer
        , TextView tvBackPlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvOutPut = tvOutPut;
        this.videoPlayer = videoPlayer;
        this.tvBackPlay = tvBackPlay;
    }
}
