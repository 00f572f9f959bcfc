// Stand-in for the bottom track view library's ClipVideoTrackView: a plain range bar over a video's
// duration; the user drags its left or right handle, and each move reaches the ClipVideoListener.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.ClipVideoListener;

public class ClipVideoTrackView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth = 12 * getResources().getDisplayMetrics().density;
    private int borderColor = Color.WHITE;
    long duration;
    long startTime;
    long endTime;
    boolean operable;
    ClipVideoListener listener;
    /** The handle being dragged: 0 none, 1 left, 2 right. */
    private int dragging;

    public ClipVideoTrackView(Context context) {
        super(context);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    private float timeToX(long time) {
        return duration > 0 ? (float) time * getWidth() / duration : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = timeToX(startTime), right = timeToX(endTime);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(borderColor);
        canvas.drawRect(left, 0, left + handleWidth, getHeight(), paint);
        canvas.drawRect(right - handleWidth, 0, right, getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(handleWidth / 3);
        canvas.drawRect(left, 0, right, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!operable || duration <= 0 || getWidth() == 0) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float left = timeToX(startTime), right = timeToX(endTime);
                dragging = Math.abs(x - left) < Math.abs(x - right) || (left == right && x < left) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                long time = Math.max(0, Math.min(duration, (long) (x * duration / getWidth())));
                if (dragging == 1) {
                    startTime = Math.min(time, endTime);
                    if (listener != null) listener.clipLeftSliderChange(startTime, startTime, endTime, startTime, duration);
                } else if (dragging == 2) {
                    endTime = Math.max(time, startTime);
                    if (listener != null) listener.clipRightSliderChange(endTime, startTime, endTime, endTime, duration);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
        }
        return false;
    }
}
