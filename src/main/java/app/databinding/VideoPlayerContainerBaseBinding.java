package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds a relative-layout container and a video player. Both are final and set once from the
 * subclass constructor.
 */
public abstract class VideoPlayerContainerBaseBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout rlContainer1;
    @NonNull
    public final StandardGSYVideoPlayer videoPlay;
    public VideoPlayerContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkRelativeLayout rlContainer1
        , StandardGSYVideoPlayer videoPlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContainer1 = rlContainer1;
        this.videoPlay = videoPlay;
    }
}
