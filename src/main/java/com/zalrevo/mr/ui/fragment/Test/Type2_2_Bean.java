package com.zalrevo.mr.ui.fragment.Test;

import java.util.List;

/**
 * Body of a type2 = 2 question: look, then pick the word.
 */
public class Type2_2_Bean {

    private String question;
    /** One sound per option, in the same order. */
    private List<String> audio;
    private List<String> images;
    private List<String> options;
    /** 1-based index of the right word in options. */
    private int answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getAudio() {
        return audio;
    }

    public void setAudio(List<String> audio) {
        this.audio = audio;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
