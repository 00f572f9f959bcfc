/*
 * Holds the four views of the video player layout as public final fields, set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.StkTextView;

public abstract class VideoPlayerBindingBase extends ViewDataBinding {

    public final ImageView backIcon;
    /**
     * outputText is a plain TextView taken from tvOutPut, while startButton is an StkTextView from
     * tvStart.
     */
    public final TextView outputText;
    public final StkTextView startButton;
    /**
     * The player view from the videoPlayer id, kept as a StandardGSYVideoPlayer.
     */
    public final StandardGSYVideoPlayer videoPlayer;

    public VideoPlayerBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView backIcon, TextView outputText, StkTextView startButton, StandardGSYVideoPlayer videoPlayer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.outputText = outputText;
        this.startButton = startButton;
        this.videoPlayer = videoPlayer;
    }
}
