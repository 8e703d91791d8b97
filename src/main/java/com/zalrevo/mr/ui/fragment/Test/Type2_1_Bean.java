package com.zalrevo.mr.ui.fragment.Test;

import java.util.List;

/**
 * Body of a type2 = 1 question: listen, then pick the picture.
 */
public class Type2_1_Bean {

    private String question;
    private List<String> audio;
    private List<String> images;
    /** 1-based index of the right picture in images. */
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

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
