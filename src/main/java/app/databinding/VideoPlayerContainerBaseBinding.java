/*
 * Abstract holder for a StkRelativeLayout container and a StandardGSYVideoPlayer. The constructor
 * passes the shared arguments to ViewDataBinding and keeps both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class VideoPlayerContainerBaseBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final StandardGSYVideoPlayer player;
    public VideoPlayerContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkRelativeLayout rlContainer1
        , StandardGSYVideoPlayer videoPlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameters follow the ids rl_container1 and videoPlay; the fields are container and
        // player.
        this.container = rlContainer1;
        this.player = videoPlay;
    }
}
