/*
 * Holds one fill-in-the-blanks question: prompt, audio and images, the sentence as tokens with
 * blanks, the offered words, and the right word for each blank.
 */
package com.zalrevo.mr.ui.fragment.Test;

import java.util.List;

/**
 * Body of a type2 = 3 question: fill the blanks of a sentence.
 */
public class Type2_3_Bean {

    private String question;
    private List<String> audio;
    private List<String> images;
    /** The sentence's tokens; "_" is a blank. */
    private List<String> content;
    /**
     * answer holds words, not indices into this list.
     */
    private List<String> options;
    /** The right word of each blank, in order. */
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
     * The k-th "_" token pairs with answer's k-th word. For example, content ["I","_","an","_"]
     * goes with answer ["am","apple"].
     */
    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }
}
