// Stand-in for RangeSeekBar (com.jaygoo.widget, JitPack only): no registry serves it. A two-thumb bar
// holding a range [min, max] and two values in it; dragging a thumb moves it and tells the listener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f;
    private float max = 100f;
    private float minInterval = 0f;
    private float left = 0f;
    private float right = 100f;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // None of the bar's own XML attributes are read here, unlike the library, which takes
        // range, colors and sizes from its styled attributes; range and values come only from
        // setRange and setProgress.
        super(context, attrs);
        setMinimumHeight((int) (32 * context.getResources().getDisplayMetrics().density));
    }

    /** Sets the range and the least distance between the two values; the values are kept inside. */
    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        setProgress(left, right);
    }

    public float getMinInterval() {
        return minInterval;
    }

    /** Moves the thumbs to these values (clamped to the range) and tells the listener. */
    public void setProgress(float leftValue, float rightValue) {
        left = Math.max(min, Math.min(leftValue, max));
        right = Math.max(left, Math.min(rightValue, max));
        if (right - left < minInterval) {
            right = Math.min(max, left + minInterval);
            left = Math.max(min, right - minInterval);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(left, right);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float valueAt(float x) {
        int w = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        float f = Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / w));
        return min + f * (max - min);
    }

    private float xOf(float value) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (max == min ? 0 : (value - min) / (max - min) * w);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float v = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(v - left) <= Math.abs(v - right);
                if (listener != null) {
                    listener.onStartTrackingTouch();
                }
                // fall through: the touched thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    setProgress(Math.min(v, right - minInterval), right);
                } else {
                    setProgress(left, Math.max(v, left + minInterval));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = getHeight() / 4f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(r / 2);
        canvas.drawLine(getPaddingLeft(), cy, getWidth() - getPaddingRight(), cy, paint);
        // Track and thumb colors are fixed in this stub rather than set from attributes.
        paint.setColor(Color.rgb(0x1E, 0x6F, 0xD9));
        canvas.drawLine(xOf(left), cy, xOf(right), cy, paint);
        canvas.drawCircle(xOf(left), cy, r, paint);
        canvas.drawCircle(xOf(right), cy, r, paint);
    }
}
