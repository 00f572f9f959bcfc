/*
 * Stores the views of the video trim screen for a subclass that finds them in the inflated layout.
 * It binds no data, and the screen drives the player and the clip track view through these final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Holds the video trim layout: track view, back icon, output text and player.
 */
public abstract class VideoClipsBinding extends ViewDataBinding {
    @NonNull
    public final ScrollClipVideoTrackView trackView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView outputText;
    @NonNull
    public final StandardGSYVideoPlayer player;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; the four views
     * are stored as passed.
     */
    public VideoClipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollClipVideoTrackView trackView
        , ImageView backImage
        , TextView outputText
        , StandardGSYVideoPlayer player
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackView = trackView;
        this.backImage = backImage;
        this.outputText = outputText;
        this.player = player;
    }
}
