/*
 * Holds one spoken-answer question: prompt text, audio and images, plus the key words listened for
 * in the reply.
 */
package com.zalrevo.mr.ui.fragment.Test;

import java.util.List;

/**
 * Body of a type2 = 5 question: answer aloud.
 */
public class Type2_5_Bean {

    private String question;
    private List<String> audio;
    private List<String> images;
    /** Key words; each one heard counts. */
    private List<String> answer;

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

    /**
     * Returns the stored list itself, so a caller changing it changes this question's key words.
     */
    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }
}
