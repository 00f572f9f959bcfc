/*
 * Holds the back icon, speed list, output text and video player as public final fields, set once
 * at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;

public abstract class VideoSpeedBindingBase extends ViewDataBinding {

    public final ImageView backIcon;
    /**
     * speedList holds rvSpeed and outputText holds tvOutPut, so the names do not match the ids.
     */
    public final StkRecycleView speedList;
    public final TextView outputText;
    public final StandardGSYVideoPlayer videoPlayer;

    public VideoSpeedBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView backIcon, StkRecycleView speedList, TextView outputText, StandardGSYVideoPlayer videoPlayer
        ) {
        // VideoSpeedBinding passes 0 as localFieldCount, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.speedList = speedList;
        this.outputText = outputText;
        this.videoPlayer = videoPlayer;
    }
}
