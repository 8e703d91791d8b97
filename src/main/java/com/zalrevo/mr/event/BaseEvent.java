package com.zalrevo.mr.event;

/**
 * An EventBus message addressed by class name: the base activity and fragment pass it on to
 * onEventMessage only when their own class name equals getClassName().
 */
public class BaseEvent {

    private String className;

    public BaseEvent(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
