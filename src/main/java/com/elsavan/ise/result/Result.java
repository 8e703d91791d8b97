package com.elsavan.ise.result;

import com.elsavan.ise.result.entity.Sentence;

import java.util.ArrayList;

/**
 * One speech evaluation result, as read by XmlResultParser.
 */
public class Result {

    /**
     * The category element under xml_result: read_word, read_sentence or read_chapter.
     */
    public String category;

    /**
     * The lan attribute of that element, e.g. "en".
     */
    public String language;

    /**
     * The text that was evaluated.
     */
    public String content;

    /**
     * The overall score (0 to 5 for English).
     */
    public float total_score;

    /**
     * The except_info attribute: "0" when the recording was fine, otherwise an error code.
     */
    public String except_info;

    /**
     * True when the engine found the reading unrelated to the text.
     */
    public boolean is_rejected;

    public ArrayList<Sentence> sentences = new ArrayList<>();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[").append(category).append(" ").append(language).append("] ")
                .append(content)
                .append(" total_score=").append(total_score)
                .append(" is_rejected=").append(is_rejected)
                .append(" except_info=").append(except_info);
        for (Sentence sentence : sentences) {
            builder.append("\n").append(sentence);
        }
        return builder.toString();
    }
}
