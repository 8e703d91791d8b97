// Stand-in for the imagezoom helper: shows a list of images full screen in a dialog, opened at
// the tapped one; swipe between them, pinch or double-tap to zoom, drag to move a zoomed image,
// single tap to close. Images are loaded with Glide from their URLs.
package com.liji.imagezoom.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageZoom {

    /**
     * @param url  the image tapped; the viewer opens on it
     * @param urls every image the viewer can swipe through
     */
    public static void show(Context context, String url, List<String> urls) {
        final List<String> images = new ArrayList<>();
        if (urls != null) {
            images.addAll(urls);
        }
        if (!images.contains(url)) {
            images.add(0, url);
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ZoomImageView image = new ZoomImageView(container.getContext());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(container.getContext()).load(images.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(images.indexOf(url), false);
        dialog.setContentView(pager);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }

    /**
     * An ImageView that fits its picture to the view and lets it be zoomed (1x to 4x) and moved.
     */
    private static class ZoomImageView extends ImageView {

        private static final float MAX_SCALE = 4f;

        private final Matrix baseMatrix = new Matrix();
        private final Matrix zoomMatrix = new Matrix();
        private final Matrix drawMatrix = new Matrix();
        private final ScaleGestureDetector scaleDetector;
        private final GestureDetector gestureDetector;

        ZoomImageView(Context context) {
            super(context);
            setScaleType(ScaleType.MATRIX);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    return performClick();
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (currentScale() > 1.01f) {
                        zoomMatrix.reset();
                        apply();
                    } else {
                        zoomBy(2f, e.getX(), e.getY());
                    }
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    if (currentScale() <= 1.01f) {
                        return false;
                    }
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                    return true;
                }
            });
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            // ImageView's constructor may set a drawable before this class's fields exist.
            if (zoomMatrix == null) {
                return;
            }
            zoomMatrix.reset();
            fit();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            fit();
        }

        private void fit() {
            Drawable drawable = getDrawable();
            if (drawable == null || getWidth() == 0 || getHeight() == 0
                    || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                return;
            }
            baseMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            apply();
        }

        private float currentScale() {
            float[] values = new float[9];
            zoomMatrix.getValues(values);
            return values[Matrix.MSCALE_X];
        }

        private void zoomBy(float factor, float focusX, float focusY) {
            float scale = currentScale();
            float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
            zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
            apply();
        }

        /**
         * Keeps a zoomed picture covering the view: no empty band opens at an edge while the
         * picture is larger than the view that way.
         */
        private void apply() {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            Drawable drawable = getDrawable();
            if (drawable != null) {
                RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawMatrix.mapRect(rect);
                float dx = 0;
                float dy = 0;
                if (rect.width() <= getWidth()) {
                    dx = (getWidth() - rect.width()) / 2 - rect.left;
                } else if (rect.left > 0) {
                    dx = -rect.left;
                } else if (rect.right < getWidth()) {
                    dx = getWidth() - rect.right;
                }
                if (rect.height() <= getHeight()) {
                    dy = (getHeight() - rect.height()) / 2 - rect.top;
                } else if (rect.top > 0) {
                    dy = -rect.top;
                } else if (rect.bottom < getHeight()) {
                    dy = getHeight() - rect.bottom;
                }
                zoomMatrix.postTranslate(dx, dy);
                drawMatrix.postTranslate(dx, dy);
            }
            setImageMatrix(drawMatrix);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // While zoomed the pager must not take the drag for a page change.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(currentScale() > 1.01f || event.getPointerCount() > 1);
            }
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            return true;
        }
    }
}
