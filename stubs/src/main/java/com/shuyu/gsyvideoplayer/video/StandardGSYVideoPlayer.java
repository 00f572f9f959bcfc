// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer, with the
// members the app calls. A player is a device: this one shows no picture and keeps
// the play state; starting reads the source's duration (MediaUtil) and then reports onPrepared, or
// onPlayError for a file it can't open, on the main thread, to the callback the screen hands it.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import stark.common.basic.utils.MediaUtil;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private VideoAllCallBack callback;
    private String url;
    private boolean playing;
    private boolean paused;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        backButton = addButton(android.R.drawable.ic_menu_revert, Gravity.START | Gravity.TOP);
        fullscreenButton = addButton(android.R.drawable.ic_menu_zoom, Gravity.END | Gravity.BOTTOM);
    }

    private ImageView addButton(int icon, int gravity) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    /** Sets the source and stops what was playing. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        playing = paused = false;
        return true;
    }

    /** setUp with a cache folder. */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    /** Starts playing the source from the beginning. */
    public void startPlayLogic() {
        String source = url;
        playing = MediaUtil.getDuration(source) > 0;
        paused = false;
        boolean ok = playing;
        mainHandler.post(() -> {
            if (callback == null) return;
            if (ok) callback.onPrepared(source);
            else callback.onPlayError(source);
        });
    }

    /** Whether it is playing. */
    public boolean isInPlayingState() {
        return playing;
    }

    public void onVideoPause() {
        if (playing) {
            playing = false;
            paused = true;
        }
    }

    /** Resumes after onVideoPause. */
    public void onVideoResume() {
        if (paused) {
            paused = false;
            playing = true;
        }
    }

    /** Stops and lets go of the source. */
    public void release() {
        playing = paused = false;
        url = null;
    }

    /** The callback that hears this player's events. */
    public void setVideoAllCallBack(VideoAllCallBack callback) {
        this.callback = callback;
    }

    public void setLooping(boolean looping) {
    }

    public void setDismissControlTime(int dismissControlTime) {
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }
}
