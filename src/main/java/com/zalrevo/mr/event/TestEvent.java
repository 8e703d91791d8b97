package com.zalrevo.mr.event;

/**
 * A test-paper event. Type 0 ends a question (with its score and question id), type 1 reports the
 * seconds elapsed on the current question.
 */
public class TestEvent extends BaseEvent {

    private int type;
    private int score;
    private int second;
    private String question_id;

    public TestEvent(String className, int type) {
        super(className);
        this.type = type;
    }

    public TestEvent(String className, int type, int score, String question_id) {
        super(className);
        this.type = type;
        this.score = score;
        this.question_id = question_id;
    }

    public TestEvent(String className, int type, int score, int second, String question_id) {
        super(className);
        this.type = type;
        this.score = score;
        this.second = second;
        this.question_id = question_id;
    }

    public int getType() {
        return type;
    }

    public int getScore() {
        return score;
    }

    public int getSecond() {
        return second;
    }

    public String getQuestion_id() {
        return question_id;
    }
}
