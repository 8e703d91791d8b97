// Stand-in for the card stack library's CardStackView: a deck of cards built from an Adapter,
// showing the top card over the next ones. The top card can be dragged away (when swiping is
// enabled) or swiped by the code with an animation; either moves to the next card and reports
// the direction. reverse() brings back the card swiped last (or, with multiple reverse enabled,
// one card further back each time). Each position keeps its own card view, so an adapter that
// remembers a position's views finds them still showing that position.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

import com.yuyakaido.android.cardstackview.internal.CardContainerView;

public class CardStackView extends FrameLayout {

    public interface CardEventListener {
        void onCardDragging(float percentX, float percentY);

        void onCardSwiped(SwipeDirection direction);

        void onCardReversed();

        void onCardMovedToOrigin();

        void onCardClicked(int index);
    }

    /**
     * Cards drawn at once: the top one and two beneath it.
     */
    private static final int VISIBLE_COUNT = 3;
    /**
     * A drag ends in a swipe once the card has moved a quarter of the deck's width (or height).
     */
    private static final float SWIPE_THRESHOLD = 0.25f;

    private Adapter adapter;
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            render();
        }

        @Override
        public void onInvalidated() {
            render();
        }
    };
    private final SparseArray<CardContainerView> cards = new SparseArray<>();
    private CardEventListener cardEventListener;
    private int topIndex = 0;
    private boolean swipeEnabled = true;
    private boolean multipleReverseEnabled = false;
    private boolean canReverse = false;
    private boolean animating = false;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        cards.clear();
        topIndex = 0;
        canReverse = false;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        render();
    }

    public void setCardEventListener(CardEventListener listener) {
        this.cardEventListener = listener;
    }

    /**
     * Whether the top card can be dragged away by hand. Swipes made by the code are not affected.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * When enabled, each reverse() goes one card further back; otherwise only the card swiped
     * last can come back, once.
     */
    public void setMultipleReverseEnabled(boolean multipleReverseEnabled) {
        this.multipleReverseEnabled = multipleReverseEnabled;
    }

    /**
     * Position of the card on top; equals the adapter's count once every card is swiped.
     */
    public int getTopIndex() {
        return topIndex;
    }

    /**
     * The top card's frame, or null when no card is left.
     */
    public CardContainerView getTopView() {
        if (adapter == null || topIndex >= adapter.getCount()) {
            return null;
        }
        return cards.get(topIndex);
    }

    /**
     * Plays the animation (made for the top card) and then moves to the next card, reporting the
     * direction.
     */
    public void swipe(final SwipeDirection direction, AnimatorSet animatorSet) {
        if (getTopView() == null || animating) {
            return;
        }
        animating = true;
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
                animating = false;
                finishSwipe(direction);
            }
        });
        animatorSet.start();
    }

    /**
     * Brings back the card swiped before the top one.
     */
    public void reverse() {
        if (adapter == null || animating || topIndex == 0 || (!multipleReverseEnabled && !canReverse)) {
            return;
        }
        topIndex--;
        canReverse = false;
        render();
        if (cardEventListener != null) {
            cardEventListener.onCardReversed();
        }
    }

    private void finishSwipe(SwipeDirection direction) {
        topIndex++;
        canReverse = true;
        render();
        if (cardEventListener != null) {
            cardEventListener.onCardSwiped(direction);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Lays out the top card and the ones beneath it, each a little smaller and lower.
     */
    private void render() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (topIndex > count) {
            topIndex = count;
        }
        int last = Math.min(count, topIndex + VISIBLE_COUNT) - 1;
        for (int position = last; position >= topIndex; position--) {
            CardContainerView card = bindCard(position);
            int depth = position - topIndex;
            float scale = 1f - depth * 0.04f;
            card.setTranslationX(0f);
            card.setTranslationY(depth * dp(8));
            card.setRotation(0f);
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.getOverlayContainer().setAlpha(0f);
            addView(card, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private CardContainerView bindCard(int position) {
        CardContainerView card = cards.get(position);
        if (card == null) {
            card = new CardContainerView(getContext());
            cards.put(position, card);
        }
        ViewGroup content = card.getContentContainer();
        View old = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        View view = adapter.getView(position, old, content);
        if (view != old) {
            content.removeAllViews();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            content.addView(view);
        }
        return card;
    }

    //================================================================================
    // dragging the top card
    //================================================================================

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getTopView() == null || animating) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that starts on a button of the card takes the card with it.
                if (swipeEnabled && Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        CardContainerView top = getTopView();
        if (top == null || animating) {
            return false;
        }
        float dx = ev.getRawX() - downX;
        float dy = ev.getRawY() - downY;
        float width = Math.max(1, getWidth());
        float height = Math.max(1, getHeight());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && swipeEnabled && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    top.setTranslationX(dx);
                    top.setTranslationY(dy);
                    top.setRotation(20f * dx / width);
                    top.getOverlayContainer().setAlpha(Math.min(1f, Math.abs(dx) / (width / 2)));
                    if (cardEventListener != null) {
                        cardEventListener.onCardDragging(dx / width, dy / height);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    SwipeDirection direction = directionOf(dx, dy, width, height);
                    if (direction != null) {
                        swipeAway(top, direction, width, height);
                    } else {
                        moveToOrigin(top);
                    }
                } else if (Math.hypot(dx, dy) <= touchSlop) {
                    performClick();
                    if (cardEventListener != null) {
                        cardEventListener.onCardClicked(topIndex);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    moveToOrigin(top);
                }
                return true;
            default:
                return true;
        }
    }

    private static SwipeDirection directionOf(float dx, float dy, float width, float height) {
        if (Math.abs(dx) >= Math.abs(dy)) {
            if (Math.abs(dx) > width * SWIPE_THRESHOLD) {
                return dx > 0 ? SwipeDirection.Right : SwipeDirection.Left;
            }
        } else if (Math.abs(dy) > height * SWIPE_THRESHOLD) {
            return dy > 0 ? SwipeDirection.Bottom : SwipeDirection.Top;
        }
        return null;
    }

    private void swipeAway(CardContainerView top, SwipeDirection direction, float width, float height) {
        float toX = top.getTranslationX();
        float toY = top.getTranslationY();
        switch (direction) {
            case Left:
                toX = -width * 1.5f;
                break;
            case Right:
                toX = width * 1.5f;
                break;
            case Top:
                toY = -height * 1.5f;
                break;
            case Bottom:
                toY = height * 1.5f;
                break;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(top, "translationX", toX),
                ObjectAnimator.ofFloat(top, "translationY", toY));
        set.setDuration(300);
        swipe(direction, set);
    }

    private void moveToOrigin(CardContainerView top) {
        animating = true;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(top, "translationX", 0f),
                ObjectAnimator.ofFloat(top, "translationY", 0f),
                ObjectAnimator.ofFloat(top, "rotation", 0f),
                ObjectAnimator.ofFloat(top.getOverlayContainer(), "alpha", 0f));
        set.setDuration(200);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
                animating = false;
                if (cardEventListener != null) {
                    cardEventListener.onCardMovedToOrigin();
                }
            }
        });
        set.start();
    }
}
