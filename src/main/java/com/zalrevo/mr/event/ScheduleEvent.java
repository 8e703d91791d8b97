package com.zalrevo.mr.event;

/**
 * An event whose type tells the receiver what to do.
 */
public class ScheduleEvent extends BaseEvent {

    private int type;

    public ScheduleEvent(String className, int type) {
        super(className);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
