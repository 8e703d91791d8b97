package com.zalrevo.mr.ui.fragment.Test;

import java.util.List;

/**
 * Body of a type2 = 4 question: listen, then repeat.
 */
public class Type2_4_Bean {

    /** The text to read aloud. */
    private String question;
    private List<String> audio;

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
}
