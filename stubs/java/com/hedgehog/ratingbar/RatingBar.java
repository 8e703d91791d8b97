// Stand-in for the hedgehog RatingBar: a row of five star images showing a rating in whole and
// half stars. When the view is clickable (android:clickable="true" in the layout), touching a
// star sets the rating to that star and tells the OnRatingChangeListener.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;
    private static final int FILL_COLOR = 0xFFFFB300;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final ImageView[] stars = new ImageView[STAR_COUNT];
    private final int defaultStarSize;
    private final int starSpacing;
    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The library reads the star count, the empty, half and full drawables, and the star size
        // and padding from its own layout attributes; this stub ignores them and always draws five
        // painted stars of 18dp with 2dp gaps.
        defaultStarSize = dp(18);
        starSpacing = dp(2);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView image = new ImageView(context);
            image.setImageDrawable(new StarDrawable());
            LayoutParams lp = new LayoutParams(defaultStarSize, defaultStarSize);
            if (i < STAR_COUNT - 1) {
                lp.rightMargin = starSpacing;
            }
            addView(image, lp);
            stars[i] = image;
        }
        setStar(0);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Shows the rating: whole stars filled, a remainder of half a star or more as a half star.
     * For example 3.6 shows three full stars and a half.
     */
    public void setStar(float starCount) {
        star = Math.max(0, Math.min(STAR_COUNT, starCount));
        for (int i = 0; i < STAR_COUNT; i++) {
            float fill;
            if (star >= i + 1) {
                fill = 1f;
            } else if (star - i >= 0.5f) {
                fill = 0.5f;
            } else {
                fill = 0f;
            }
            ((StarDrawable) stars[i].getDrawable()).setFill(fill);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixed height sizes the stars; otherwise they keep their default size.
        int size = defaultStarSize;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            size = Math.max(1, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
        }
        for (ImageView image : stars) {
            LayoutParams lp = (LayoutParams) image.getLayoutParams();
            if (lp.width != size || lp.height != size) {
                lp.width = size;
                lp.height = size;
                image.setLayoutParams(lp);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setStar(starAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                setStar(starAt(event.getX()));
                performClick();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(star);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The number of the star under x, from 1 to 5.
     */
    private int starAt(float x) {
        for (int i = 0; i < STAR_COUNT; i++) {
            if (x < stars[i].getRight() + starSpacing / 2f) {
                return i + 1;
            }
        }
        return STAR_COUNT;
    }

    /**
     * A five-pointed star, filled from the left by the given fraction.
     */
    private static class StarDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private float fill;
        private int alpha = 255;

        StarDrawable() {
            paint.setStyle(Paint.Style.FILL);
        }

        void setFill(float fill) {
            if (this.fill != fill) {
                this.fill = fill;
                invalidateSelf();
            }
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            path.reset();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            float outer = Math.min(bounds.width(), bounds.height()) / 2f;
            float inner = outer * 0.4f;
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float px = cx + (float) (r * Math.cos(angle));
                float py = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            path.close();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            paint.setColor(EMPTY_COLOR);
            paint.setAlpha(alpha);
            canvas.drawPath(path, paint);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(bounds.left, bounds.top, bounds.left + bounds.width() * fill, bounds.bottom);
                paint.setColor(FILL_COLOR);
                paint.setAlpha(alpha);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return -1;
        }

        @Override
        public int getIntrinsicHeight() {
            return -1;
        }

        @Override
        public void setAlpha(int alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
