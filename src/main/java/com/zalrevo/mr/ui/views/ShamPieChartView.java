/*
 * Draws a ring chart of equal slices, one for each entry passed to setValueColors. Each slice
 * takes its color from the entry's desc string and gets its question text as a label outside the
 * ring. setValueColors copies the entries, recomputes the shared slice angle and invalidates.
 * onDraw then recomputes size, radius and paints from the current bounds on every pass, so the
 * chart follows resizes. Slices start at the top and run clockwise, each preceded by a narrow
 * white wedge, and a white disc over the center turns the pie into a ring.
 */
package com.zalrevo.mr.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.zalrevo.mr.http.Bean.CommentDetailBean;
import com.zalrevo.mr.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ShamPieChartView extends View {
    /**
     * Requested for both width and height when the parent does not fix the size.
     */
    private static final int DEFAULT_MIN_WIDTH = ScreenUtil.px(400f);
    private int width;
    private int[] evaluateColorValues = {
            0xFFDCDCDC,
            0xFFDCDCDC,
            0xFFDCDCDC,
            0xFFDCDCDC,
            0xFF68E8E2,
            0xFF52C8D6
    };
    private int height;
    private List<CommentDetailBean.ResultBean.ShowStarBean> valueColors = new ArrayList<>();
    private float divisionSize = 1f;
    /**
     * Angle of each colored slice; with n entries, n separators plus n slices fill exactly 360
     * degrees.
     */
    private float partSize = 360f;
    private float pieRadius = ScreenUtil.dip2px(getContext(), 140f);
    private Paint whitePaint;
    private Paint paint;
    private TextPaint textPaint;

    public ShamPieChartView(Context context) {
        super(context);
        paint = new Paint();
        whitePaint = new Paint();

        textPaint = new TextPaint();
    }

    public ShamPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        whitePaint = new Paint();
        textPaint = new TextPaint();
    }

    public ShamPieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        whitePaint = new Paint();
        textPaint = new TextPaint();
    }

    private void resetParams() {


        this.width = getWidth();
        this.height = getHeight();

        // A quarter of the shorter side, in integer arithmetic: an 800 by 600 view gives 600 * 7 /
        // 28 = 150 pixels.
        pieRadius = width > height ? height * 7 / 28 : width * 7 / 28;
    }

    private void initPaint() {
        whitePaint.setColor(0xFFFFFFFF);
        whitePaint.setStyle(Paint.Style.FILL);


        textPaint.setColor(0xFF838383);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ScreenUtil.sp2px(getContext(), 12f));

        // reset clears the color left from the previous draw; onDraw sets the color again for each
        // slice.
        paint.reset();
        paint.setAntiAlias(true);

    }

    /**
     * Entries are copied into the view's own list, so later changes to the passed list do not show
     * until this is called again.
     */
    public void setValueColors(List<CommentDetailBean.ResultBean.ShowStarBean> valueColors) {

        this.valueColors.clear();

        for (int i = 0; i < valueColors.size(); i++) {
            this.valueColors.add(valueColors.get(i));
        }
        // Example: five entries give (360 - 5 * 1) / 5 = 71 degrees, and 5 * (1 + 71) = 360.
        partSize = (360f - divisionSize * this.valueColors.size()) / this.valueColors.size();

        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        resetParams();
        initPaint();
        RectF rectf = new RectF(width / 2 - pieRadius, height / 2 - pieRadius, width / 2 + pieRadius, height / 2 + pieRadius);
        float startAngle = -90;
        // each slice is preceded by a thin white separator arc
        for (int i = 0; i < valueColors.size(); i++) {

            // getDesc must hold a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
            // parseColor throws during drawing.
            paint.setColor(Color.parseColor(valueColors.get(i).getDesc()));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(rectf, startAngle, divisionSize, true, whitePaint);
            startAngle += divisionSize;
            canvas.drawArc(rectf, startAngle, partSize, true, paint);
            startAngle += partSize;

        }

        paint.setColor(0xFFFFFFFF);
        // Covers the inner part of every wedge, leaving a ring whose inner radius is pieRadius /
        // 1.75, about 57 percent of the outer.
        canvas.drawCircle(width / 2, height / 2, pieRadius / 1.75f, paint);

        // Starts half a slice past the top; each pass adds one separator and one slice, stepping
        // to the next slice.
        float drawAngle = partSize / 2 - 90;

        // labels are placed outside the ring, at the middle angle of each slice
        for (int i = 0; i < valueColors.size(); i++) {

            float circleX = width / 2;
            float circleY = height / 2;
            // Labels sit 36 dp (three times 12 dp) beyond the outer edge; degrees are converted to
            // radians for cos and sin.
            float anxisX = (float) (circleX + (pieRadius + ScreenUtil.dip2px(getContext(), 12f) * 3) * Math.cos(Math.PI * drawAngle / 180));
            float anxisY = (float) (circleY + (pieRadius + ScreenUtil.dip2px(getContext(), 12f) * 3) * Math.sin(Math.PI * drawAngle / 180));

            StaticLayout layout = new StaticLayout(valueColors.get(i).getQuestion(), textPaint, getContext().getResources().getDisplayMetrics().widthPixels, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            canvas.save();
            // Moves the origin up by 14 sp so the first text line sits around the computed point
            // rather than below it.
            canvas.translate(anxisX, anxisY - ScreenUtil.sp2px(getContext(), 14f));
            layout.draw(canvas);
            canvas.restore();
            drawAngle += (divisionSize + partSize);
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measure(widthMeasureSpec);
        int height = measure(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measure(int origin) {
        int result = DEFAULT_MIN_WIDTH;
        int specMode = MeasureSpec.getMode(origin);
        int specSize = MeasureSpec.getSize(origin);

        // EXACTLY takes the parent's size, and AT_MOST caps the default at the allowed size.
        // UNSPECIFIED keeps the default.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }


}
