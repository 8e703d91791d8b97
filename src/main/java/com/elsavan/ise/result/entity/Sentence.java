/*
 * Holds one sentence of an evaluation result: its text, its score, and its words in the order
 * XmlResultParser adds them.
 */
package com.elsavan.ise.result.entity;

import java.util.ArrayList;

/**
 * A sentence of an evaluation result, with its words.
 */
public class Sentence {

    public String content;

    public float total_score;

    public ArrayList<Word> words = new ArrayList<>();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("sentence: ").append(content).append(" total_score=").append(total_score);
        for (Word word : words) {
            // Each word goes on its own line, indented two spaces under the sentence line.
            builder.append("\n  ").append(word);
        }
        return builder.toString();
    }
}
