package com.zalrevo.mr.ui.fragment.Test;

import android.text.style.ClickableSpan;

/**
 * A ClickableSpan that remembers which blank it sits on, so the click handler can read the blank's
 * index after the loop that created it has moved on. Subclasses supply onClick.
 */
public abstract class WordClickableSpan extends ClickableSpan {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
