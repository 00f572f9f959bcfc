package flc.ast.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The clip range over an audio wave image. Two handles mark the start and end time (ms) and are
 * dragged by the user; a line marks the play time. Until setDuration, start and end are both 0.
 */
public class AudioWaveView extends View {

    private static final float HANDLE_WIDTH = 12f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBmpRect = new Rect();
    private Bitmap mWaveBmp;
    private AudioWaveListener mListener;
    private int mDuration;
    private int mStartTime;
    private int mEndTime;
    private int mPlayTime;
    /**
     * 0 while nothing is dragged, 1 for the start handle and 2 for the end handle.
     */
    private int mDragHandle;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioWaveBmp(Bitmap bmp) {
        mWaveBmp = bmp;
        invalidate();
    }

    public void setListener(AudioWaveListener listener) {
        mListener = listener;
    }

    /**
     * Sets the full length and resets the range to cover all of it.
     */
    public void setDuration(int duration) {
        mDuration = duration;
        mStartTime = 0;
        mEndTime = duration;
        invalidate();
    }

    public void setPlayTime(int playTime) {
        mPlayTime = playTime;
        invalidate();
    }

    public int getStartTime() {
        return mStartTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public int getDuration() {
        return mDuration;
    }

    private float timeToX(int time) {
        float width = getWidth() - 2 * HANDLE_WIDTH;
        return HANDLE_WIDTH + (mDuration == 0 ? 0 : width * time / mDuration);
    }

    private int xToTime(float x) {
        float width = getWidth() - 2 * HANDLE_WIDTH;
        float ratio = width <= 0 ? 0 : (x - HANDLE_WIDTH) / width;
        return Math.round(Math.max(0f, Math.min(1f, ratio)) * mDuration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (mWaveBmp != null) {
            mBmpRect.set((int) HANDLE_WIDTH, 0, (int) (getWidth() - HANDLE_WIDTH), height);
            canvas.drawBitmap(mWaveBmp, null, mBmpRect, null);
        }
        float startX = timeToX(mStartTime);
        float endX = timeToX(mEndTime);
        // the chosen range is tinted, the handles sit on its two sides
        mPaint.setColor(Color.argb(60, 255, 143, 143));
        canvas.drawRect(startX, 0, endX, height, mPaint);
        mPaint.setColor(Color.parseColor("#FF8F8F"));
        canvas.drawRect(startX - HANDLE_WIDTH, 0, startX, height, mPaint);
        canvas.drawRect(endX, 0, endX + HANDLE_WIDTH, height, mPaint);
        mPaint.setColor(Color.parseColor("#121212"));
        float playX = timeToX(mPlayTime);
        canvas.drawRect(playX - 1, 0, playX + 1, height, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDuration <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // the handle nearer to the touch is taken; when both sit together, the side touched
                float toStart = Math.abs(x - timeToX(mStartTime));
                float toEnd = Math.abs(x - timeToX(mEndTime));
                mDragHandle = toStart < toEnd || (toStart == toEnd && x < timeToX(mStartTime)) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                int time = xToTime(x);
                if (mDragHandle == 1) {
                    mStartTime = Math.min(time, mEndTime);
                } else if (mDragHandle == 2) {
                    mEndTime = Math.max(time, mStartTime);
                }
                invalidate();
                return true;
            default:
                mDragHandle = 0;
                return true;
        }
    }

    public interface AudioWaveListener {
    }
}
