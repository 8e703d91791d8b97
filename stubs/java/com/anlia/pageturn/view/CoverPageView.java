// Stand-in for the page-turn library's CoverPageView: shows one page drawn by a PageFactory and
// turns pages by dragging, the turning page sliding over (forward: the current page slides off to
// the left, uncovering the next; back: the previous page slides in from the left). Pages are
// numbered from 0; a drag that ends past a quarter of the width completes the turn.
package com.anlia.pageturn.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.anlia.pageturn.factory.PageFactory;

public class CoverPageView extends View {

    private static final int NONE = 0;
    private static final int FORWARD = 1;
    private static final int BACK = -1;

    private PageFactory pageFactory;
    private int pageNum = 0;
    private Bitmap currentBuffer;
    private Bitmap otherBuffer;
    private Bitmap currentPage;
    private Bitmap otherPage;
    private int turning = NONE;
    private float downX;
    private float offsetX;
    private boolean animating;
    private final Paint shadowPaint = new Paint();

    public CoverPageView(Context context) {
        this(context, null);
    }

    public CoverPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowPaint.setColor(Color.argb(60, 0, 0, 0));
    }

    public void setPageFactory(PageFactory pageFactory) {
        this.pageFactory = pageFactory;
        pageNum = 0;
        turning = NONE;
        currentPage = loadPage(NONE, pageNum);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        currentBuffer = null;
        otherBuffer = null;
        if (w > 0 && h > 0) {
            currentBuffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            otherBuffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        currentPage = loadPage(NONE, pageNum);
    }

    /**
     * The factory's own bitmap for the page, or the page drawn by the factory into a buffer.
     */
    private Bitmap loadPage(int kind, int index) {
        if (pageFactory == null) {
            return null;
        }
        Bitmap bitmap = pageFactory.getBitmapByIndex(index);
        if (bitmap != null) {
            return bitmap;
        }
        Bitmap buffer = kind == NONE ? currentBuffer : otherBuffer;
        if (buffer == null) {
            return null;
        }
        buffer.eraseColor(Color.WHITE);
        if (kind == FORWARD) {
            pageFactory.drawNextBitmap(buffer, index);
        } else if (kind == BACK) {
            pageFactory.drawPreviousBitmap(buffer, index);
        } else {
            pageFactory.drawCurrentBitmap(buffer, index);
        }
        return buffer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        if (turning == FORWARD) {
            // The next page lies underneath; the current one slides off to the left.
            drawPage(canvas, otherPage, 0);
            float left = Math.min(0, offsetX);
            drawPage(canvas, currentPage, left);
            canvas.drawRect(width + left, 0, width + left + 8, getHeight(), shadowPaint);
        } else if (turning == BACK) {
            // The previous page slides in from the left over the current one.
            drawPage(canvas, currentPage, 0);
            float left = Math.max(0, offsetX) - width;
            drawPage(canvas, otherPage, left);
            canvas.drawRect(width + left, 0, width + left + 8, getHeight(), shadowPaint);
        } else {
            drawPage(canvas, currentPage, 0);
        }
    }

    private void drawPage(Canvas canvas, Bitmap page, float left) {
        if (page != null) {
            canvas.drawBitmap(page, left, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageFactory == null || animating) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                offsetX = 0;
                turning = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetX = event.getX() - downX;
                if (turning == NONE && offsetX < 0) {
                    turning = FORWARD;
                    otherPage = loadPage(FORWARD, pageNum + 1);
                } else if (turning == NONE && offsetX > 0 && pageNum > 0) {
                    turning = BACK;
                    otherPage = loadPage(BACK, pageNum - 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (turning != NONE) {
                    boolean complete = event.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(offsetX) > getWidth() / 4f;
                    finishTurn(complete);
                }
                return true;
            default:
                return true;
        }
    }

    private void finishTurn(final boolean complete) {
        float target;
        if (turning == FORWARD) {
            target = complete ? -getWidth() : 0;
        } else {
            target = complete ? getWidth() : 0;
        }
        animating = true;
        ValueAnimator animator = ValueAnimator.ofFloat(offsetX, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offsetX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if (complete) {
                    pageNum += turning;
                }
                turning = NONE;
                offsetX = 0;
                currentPage = loadPage(NONE, pageNum);
                invalidate();
            }
        });
        animator.start();
    }
}
