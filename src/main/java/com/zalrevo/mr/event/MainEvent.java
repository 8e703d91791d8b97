package com.zalrevo.mr.event;

/**
 * An event whose type tells the receiver what to do.
 */
public class MainEvent extends BaseEvent {

    private int type;

    public MainEvent(String className, int type) {
        super(className);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
