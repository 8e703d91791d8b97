package com.zalrevo.mr.http.Bean;

/**
 * Reply of the translate service (GlobalParam.translate_api).
 */
public class TransBean {

    /** The translated text. */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
