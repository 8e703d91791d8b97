package com.zalrevo.mr.event;

/**
 * Carries the remaining class points to the screen that shows them.
 */
public class PointEvent extends BaseEvent {

    private int point;

    public PointEvent(String className, int point) {
        super(className);
        this.point = point;
    }

    public int getPoint() {
        return point;
    }
}
