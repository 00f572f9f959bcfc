// Stand-in for the bottom track view library's ScrollClipVideoTrackView: holds one
// ClipVideoTrackView over a video's duration.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.banshengyanyu.bottomtrackviewlib.ClipVideoListener;
import com.banshengyanyu.bottomtrackviewlib.TrackModel;

public class ScrollClipVideoTrackView extends FrameLayout {

    private final ClipVideoTrackView clipVideoTrackView;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipVideoTrackView = new ClipVideoTrackView(context);
        addView(clipVideoTrackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** OPERATION lets the user drag the handles. */
    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        clipVideoTrackView.operable = clipVideoMode == TrackModel.ClipVideoMode.OPERATION;
    }

    /** Only the clip mode exists here: the handles always choose the range to keep. */
    public void setMode(TrackModel.ClipMode mode) {
    }

    /** Shows the video at path, durationMs long, with the handles at startMs and endMs; flag and scale don't change this plain bar. */
    public void setVideo(String path, long durationMs, boolean flag, long startMs, long endMs, float scale) {
        clipVideoTrackView.duration = durationMs;
        clipVideoTrackView.startTime = startMs;
        clipVideoTrackView.endTime = endMs;
        clipVideoTrackView.invalidate();
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return clipVideoTrackView;
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        clipVideoTrackView.listener = listener;
    }
}
