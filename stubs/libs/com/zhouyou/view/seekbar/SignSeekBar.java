// Stand-in for the SignSeekBar library (com.zhouyou.view.seekbar): only the members this app calls.
package com.zhouyou.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar from 0 to 100: a grey track, a coloured part up to the thumb, the thumb,
 * and the current value as a sign above the thumb. Touch and drag set the progress.
 */
public class SignSeekBar extends View {

    /**
     * The range is fixed at 0 to 100 in this stub, while the library's seek bar lets the minimum
     * and maximum be set from layout attributes or its config builder.
     */
    private static final float MAX = 100f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private float mProgress;
    private OnProgressChangedListener mListener;

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * mDensity);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    private float thumbRadius() {
        return 8 * mDensity;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (40 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.7f;
        float left = trackLeft();
        float x = left + (trackRight() - left) * mProgress / MAX;
        mPaint.setStrokeWidth(3 * mDensity);
        // Track and progress colours are fixed here, while the library reads them from layout
        // attributes.
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawLine(left, cy, trackRight(), cy, mPaint);
        mPaint.setColor(0xFF00B7C3);
        canvas.drawLine(left, cy, x, cy, mPaint);
        canvas.drawCircle(x, cy, thumbRadius(), mPaint);
        canvas.drawText(String.valueOf(getProgress()), x, cy - thumbRadius() - 6 * mDensity, mPaint);
    }

    private int getProgress() {
        return Math.round(mProgress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                moveTo(event.getX());
                if (mListener != null) {
                    mListener.getProgressOnActionUp(this, getProgress(), mProgress);
                    mListener.getProgressOnFinally(this, getProgress(), mProgress, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float touchX) {
        float width = trackRight() - trackLeft();
        float progress = width <= 0 ? 0 : (touchX - trackLeft()) / width * MAX;
        progress = Math.max(0, Math.min(MAX, progress));
        if (progress != mProgress) {
            mProgress = progress;
            invalidate();
            if (mListener != null) {
                mListener.onProgressChanged(this, getProgress(), mProgress, true);
            }
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
