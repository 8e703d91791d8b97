package com.zalrevo.mr.event;

/**
 * An event with a type and an optional payload, e.g. an InfoBean or a chosen index.
 */
public class TypeEvent extends BaseEvent {

    private int type;
    private Object object;

    public TypeEvent(String className, int type) {
        super(className);
        this.type = type;
    }

    public TypeEvent(String className, int type, Object object) {
        super(className);
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
