/*
 * Draws a ring gauge sized to the largest square that fits inside the padding, centred in the
 * view. init sets up two stroked paints of equal width: a grey track and a round-capped accent
 * arc. setValue stores the sweep and requests a redraw. onDraw then paints the full track circle,
 * with the arc on top.
 */
package com.zalrevo.mr.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zalrevo.mr.R;
import com.zalrevo.mr.utils.ScreenUtil;

/**
 * A ring gauge: a grey track with an arc drawn clockwise from 12 o'clock. The value is the arc's
 * sweep in degrees (0 to 360).
 */
public class CircleProgressBar extends View {

    private Paint trackPaint;
    private Paint progressPaint;
    private RectF oval = new RectF();
    /**
     * The sweep in degrees. drawArc draws no arc at 0 and a full ring at 360.
     */
    private int value = 0;

    public CircleProgressBar(Context context) {
        super(context);
        init(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 8 dp converted to pixels and shared by both paints, so the arc covers the track exactly.
        float strokeWidth = ScreenUtil.dip2px(context, 8);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(0xFFE5E5E5);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    /**
     * Sets the arc's sweep in degrees and redraws.
     */
    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by half the stroke keeps the stroke inside the square. For example, a
        // 100 px square with an 8 px stroke gives an oval from 4 to 96.
        float half = trackPaint.getStrokeWidth() / 2;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // In Canvas, 0 degrees points to 3 o'clock, so -90 starts at 12. A value of 90 ends the
        // arc at 3 o'clock.
        canvas.drawArc(oval, -90, value, false, progressPaint);
    }
}
