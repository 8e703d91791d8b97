package com.elsavan.ise.result.entity;

/**
 * A word of an evaluation result.
 */
public class Word {

    public String content;

    public float total_score;

    /**
     * How the word was read: 0 normal, 16 omitted, 32 inserted, 64 repeated, 128 replaced.
     */
    public int dp_message;

    @Override
    public String toString() {
        return "word: " + content + " total_score=" + total_score + " dp_message=" + dp_message;
    }
}
