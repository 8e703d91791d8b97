package com.iflytek.cloud;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the cloud engine that scores a reading aloud. It lines up the words that were said
 * with the words of the text (ignoring case and punctuation) and writes the result in the SDK's
 * XML form ("complete" result level), scores on the SDK's 0-5 scale:
 *
 * <pre>
 * &lt;?xml version="1.0" ?&gt;
 * &lt;xml_result&gt;
 *   &lt;read_sentence lan="en" type="study"&gt;          (the "category" parameter: read_word, read_sentence or read_chapter)
 *     &lt;rec_paper&gt;
 *       &lt;read_chapter content="Hello, my friend." word_count="3" beg_pos="0" end_pos="250"
 *           total_score="3.333333" accuracy_score="5.000000" integrity_score="3.333333"
 *           is_rejected="false" except_info="0"&gt;
 *         &lt;sentence index="0" content="Hello my friend" word_count="3" beg_pos="0" end_pos="250"
 *             total_score="3.333333"&gt;
 *           &lt;word index="0" global_index="0" content="Hello" beg_pos="0" end_pos="125"
 *               dp_message="0" total_score="5.000000"/&gt;
 *           &lt;word index="1" global_index="1" content="my" beg_pos="125" end_pos="125"
 *               dp_message="16" total_score="0.000000"/&gt;
 *           &lt;word index="2" global_index="2" content="friend" beg_pos="125" end_pos="250"
 *               dp_message="0" total_score="5.000000"/&gt;
 *         &lt;/sentence&gt;
 *       &lt;/read_chapter&gt;
 *     &lt;/rec_paper&gt;
 *   &lt;/read_sentence&gt;
 * &lt;/xml_result&gt;
 * </pre>
 *
 * <ul>
 * <li>The text is cut into words at spaces and at the characters , . ? : ! $ % ￥ "; a word's
 * content is written as it stands in the text. A new sentence starts after . ? or !.</li>
 * <li>A word said as written scores 5; a word said differently (at least half its letters
 * alike) scores 5 times its likeness, dp_message 0; a word not said scores 0 with dp_message 16
 * (omitted); a word said that is not in the text is written where it was said, with
 * dp_message 32 (added) and score 0, and is left out of every total.</li>
 * <li>Sentence and chapter total_score: the mean over the text's words. accuracy_score: the
 * mean over the words that were said; integrity_score: 5 times the share of words said.</li>
 * <li>is_rejected="true" (except_info="28676") when no word of the text was recognisably said
 * (none scores 2.5 or more).</li>
 * <li>beg_pos/end_pos are in 10 ms frames of the recording; the words said share it evenly.</li>
 * </ul>
 */
final class ReadingScorer {

    static final int DP_NORMAL = 0;
    static final int DP_OMITTED = 16;
    static final int DP_ADDED = 32;

    private static final String SEPARATORS = ",.?:!$%￥\"";
    private static final String SENTENCE_ENDS = ".?!";
    private static final float FULL_SCORE = 5f;
    private static final String REJECTED_INFO = "28676";

    private ReadingScorer() {
    }

    /** One word of the text or of what was said. */
    private static class Token {
        final String content;
        final String key;
        final int sentence;

        Token(String content, int sentence) {
            this.content = content;
            this.key = key(content);
            this.sentence = sentence;
        }
    }

    /** One word of the result, in the order it is written. */
    private static class Scored {
        String content;
        int sentence;
        int dpMessage;
        float score;
        int begPos;
        int endPos;
        boolean inText;
    }

    /**
     * Scores the reading of text by what was said, during a recording of durationMs, and
     * returns the XML result.
     */
    static String score(String category, String language, String text, String said, long durationMs) {
        List<Token> reference = tokens(text, true);
        List<Token> heard = tokens(said, false);
        int frames = (int) Math.max(1, durationMs / 10);
        List<Scored> words = align(reference, heard, frames);
        return xml(category, language, text, reference, words, frames);
    }

    private static List<Token> tokens(String text, boolean withSentences) {
        List<Token> tokens = new ArrayList<Token>();
        StringBuilder word = new StringBuilder();
        int sentence = 0;
        boolean sentenceHasWords = false;
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : ' ';
            if (Character.isWhitespace(c) || SEPARATORS.indexOf(c) >= 0) {
                if (word.length() > 0) {
                    Token token = new Token(word.toString(), sentence);
                    if (token.key.length() > 0) {
                        tokens.add(token);
                        sentenceHasWords = true;
                    }
                    word.setLength(0);
                }
                if (withSentences && SENTENCE_ENDS.indexOf(c) >= 0 && sentenceHasWords) {
                    sentence++;
                    sentenceHasWords = false;
                }
            } else {
                word.append(c);
            }
        }
        return tokens;
    }

    /** A word's letters and digits in lower case: what is compared. */
    private static String key(String word) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                key.append(Character.toLowerCase(c));
            }
        }
        return key.toString();
    }

    /** How alike two words are, from 0 to 1, by edit distance. */
    private static float likeness(String a, String b) {
        int[][] d = new int[a.length() + 1][b.length() + 1];
        for (int i = 0; i <= a.length(); i++) {
            d[i][0] = i;
        }
        for (int j = 0; j <= b.length(); j++) {
            d[0][j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            for (int j = 1; j <= b.length(); j++) {
                int change = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                d[i][j] = Math.min(d[i - 1][j - 1] + change, Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1));
            }
        }
        int longer = Math.max(a.length(), b.length());
        return longer == 0 ? 1f : 1f - (float) d[a.length()][b.length()] / longer;
    }

    /** Cost of hearing word h where the text has word r: 0 same, 1 alike, 2 unlike. */
    private static int pairCost(Token r, Token h) {
        if (r.key.equals(h.key)) {
            return 0;
        }
        return likeness(r.key, h.key) >= 0.5f ? 1 : 2;
    }

    /**
     * Lines up the words said with the words of the text at the least cost (a word left out or
     * added costs 1) and scores each word.
     */
    private static List<Scored> align(List<Token> reference, List<Token> heard, int frames) {
        int n = reference.size();
        int m = heard.size();
        int[][] cost = new int[n + 1][m + 1];
        for (int i = 0; i <= n; i++) {
            cost[i][0] = i;
        }
        for (int j = 0; j <= m; j++) {
            cost[0][j] = j;
        }
        for (int i = 1; i <= n; i++) {
            for (int j = 1; j <= m; j++) {
                cost[i][j] = Math.min(cost[i - 1][j - 1] + pairCost(reference.get(i - 1), heard.get(j - 1)),
                        Math.min(cost[i - 1][j] + 1, cost[i][j - 1] + 1));
            }
        }
        // Walk back from the end, then reverse.
        List<Scored> reversed = new ArrayList<Scored>();
        int i = n;
        int j = m;
        while (i > 0 || j > 0) {
            Scored w = new Scored();
            if (i > 0 && j > 0
                    && cost[i][j] == cost[i - 1][j - 1] + pairCost(reference.get(i - 1), heard.get(j - 1))
                    && pairCost(reference.get(i - 1), heard.get(j - 1)) < 2) {
                Token r = reference.get(i - 1);
                Token h = heard.get(j - 1);
                w.content = r.content;
                w.sentence = r.sentence;
                w.dpMessage = DP_NORMAL;
                w.score = FULL_SCORE * likeness(r.key, h.key);
                w.begPos = (j - 1) * frames / m;
                w.endPos = j * frames / m;
                w.inText = true;
                i--;
                j--;
            } else if (i > 0 && cost[i][j] == cost[i - 1][j] + 1) {
                Token r = reference.get(i - 1);
                w.content = r.content;
                w.sentence = r.sentence;
                w.dpMessage = DP_OMITTED;
                w.score = 0f;
                w.begPos = m == 0 ? 0 : j * frames / m;
                w.endPos = w.begPos;
                w.inText = true;
                i--;
            } else {
                Token h = heard.get(j - 1);
                w.content = h.content;
                w.sentence = -1;
                w.dpMessage = DP_ADDED;
                w.score = 0f;
                w.begPos = (j - 1) * frames / m;
                w.endPos = j * frames / m;
                w.inText = false;
                j--;
            }
            reversed.add(w);
        }
        List<Scored> words = new ArrayList<Scored>();
        int sentence = 0;
        for (int k = reversed.size() - 1; k >= 0; k--) {
            Scored w = reversed.get(k);
            // An added word belongs to the sentence being read when it was said.
            if (w.sentence < 0) {
                w.sentence = sentence;
            } else {
                sentence = w.sentence;
            }
            words.add(w);
        }
        return words;
    }

    private static String xml(String category, String language, String text, List<Token> reference,
                              List<Scored> words, int frames) {
        int sentences = reference.isEmpty() ? 0 : reference.get(reference.size() - 1).sentence + 1;
        float total = 0f;
        float saidTotal = 0f;
        int saidCount = 0;
        boolean recognised = false;
        for (Scored w : words) {
            if (w.inText) {
                total += w.score;
                if (w.dpMessage != DP_OMITTED) {
                    saidTotal += w.score;
                    saidCount++;
                }
                if (w.score >= FULL_SCORE / 2) {
                    recognised = true;
                }
            }
        }
        int n = reference.size();
        String root = "read_word".equals(category) || "read_chapter".equals(category) ? category : "read_sentence";
        String lan = language != null && language.startsWith("zh") ? "cn" : "en";

        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" ?>\n");
        xml.append("<xml_result>\n");
        xml.append("  <").append(root).append(" lan=\"").append(lan).append("\" type=\"study\">\n");
        xml.append("    <rec_paper>\n");
        xml.append("      <read_chapter content=\"").append(escape(text.trim()))
                .append("\" word_count=\"").append(n)
                .append("\" beg_pos=\"0\" end_pos=\"").append(frames)
                .append("\" total_score=\"").append(number(n == 0 ? 0f : total / n))
                .append("\" accuracy_score=\"").append(number(saidCount == 0 ? 0f : saidTotal / saidCount))
                .append("\" integrity_score=\"").append(number(n == 0 ? 0f : FULL_SCORE * saidCount / n))
                .append("\" is_rejected=\"").append(!recognised)
                .append("\" except_info=\"").append(recognised ? "0" : REJECTED_INFO).append("\">\n");
        int globalIndex = 0;
        for (int s = 0; s < sentences; s++) {
            List<Scored> inSentence = new ArrayList<Scored>();
            StringBuilder content = new StringBuilder();
            float sentenceTotal = 0f;
            int sentenceCount = 0;
            for (Scored w : words) {
                if (w.sentence != s) {
                    continue;
                }
                inSentence.add(w);
                if (w.inText) {
                    if (content.length() > 0) {
                        content.append(' ');
                    }
                    content.append(w.content);
                    sentenceTotal += w.score;
                    sentenceCount++;
                }
            }
            int beg = inSentence.isEmpty() ? 0 : inSentence.get(0).begPos;
            int end = inSentence.isEmpty() ? 0 : inSentence.get(inSentence.size() - 1).endPos;
            xml.append("        <sentence index=\"").append(s)
                    .append("\" content=\"").append(escape(content.toString()))
                    .append("\" word_count=\"").append(sentenceCount)
                    .append("\" beg_pos=\"").append(beg)
                    .append("\" end_pos=\"").append(end)
                    .append("\" total_score=\"").append(number(sentenceCount == 0 ? 0f : sentenceTotal / sentenceCount))
                    .append("\">\n");
            for (int k = 0; k < inSentence.size(); k++) {
                Scored w = inSentence.get(k);
                xml.append("          <word index=\"").append(k)
                        .append("\" global_index=\"").append(globalIndex++)
                        .append("\" content=\"").append(escape(w.content))
                        .append("\" beg_pos=\"").append(w.begPos)
                        .append("\" end_pos=\"").append(w.endPos)
                        .append("\" dp_message=\"").append(w.dpMessage)
                        .append("\" total_score=\"").append(number(w.score))
                        .append("\"/>\n");
            }
            xml.append("        </sentence>\n");
        }
        xml.append("      </read_chapter>\n");
        xml.append("    </rec_paper>\n");
        xml.append("  </").append(root).append(">\n");
        xml.append("</xml_result>\n");
        return xml.toString();
    }

    private static String number(float value) {
        return String.format(Locale.US, "%.6f", value);
    }

    private static String escape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append("&quot;");
                    break;
                case '\'':
                    out.append("&apos;");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }
}
