package com.elsavan.ise.result.xml;

import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.elsavan.ise.result.Result;
import com.elsavan.ise.result.entity.Sentence;
import com.elsavan.ise.result.entity.Word;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Reads the speech evaluator's XML result (result_level "complete"). The form it reads:
 * <pre>
 * &lt;xml_result&gt;
 *   &lt;read_sentence lan="en" type="study" version="..."&gt;        category: read_word | read_sentence | read_chapter
 *     &lt;rec_paper&gt;
 *       &lt;read_chapter content="..." total_score="..." word_count="..." except_info="0" is_rejected="false"&gt;
 *         &lt;sentence content="..." total_score="..." beg_pos="..." end_pos="..."&gt;
 *           &lt;word content="..." total_score="..." dp_message="0" beg_pos="..." end_pos="..."&gt;
 *             (syllables and phones may follow; they are not read)
 *           &lt;/word&gt; ...
 *         &lt;/sentence&gt; ...
 *       &lt;/read_chapter&gt;
 *     &lt;/rec_paper&gt;
 *   &lt;/read_sentence&gt;
 * &lt;/xml_result&gt;
 * </pre>
 * The element under xml_result gives the category and language; the element under rec_paper
 * (whatever its name) gives the overall content, total_score, except_info and is_rejected. Every
 * sentence element becomes a Sentence, every word element a Word of the enclosing sentence (a word
 * outside any sentence goes into a sentence of its own). dp_message: 0 normal, 16 omitted,
 * 32 inserted, 64 repeated, 128 replaced. A missing number reads as 0.
 */
public class XmlResultParser {

    private static final String TAG = "XmlResultParser";

    /**
     * Never returns null: a text that cannot be read gives what was read before the fault.
     */
    public Result parse(String xml) {
        Result result = new Result();
        Deque<String> path = new ArrayDeque<>();
        Sentence sentence = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    String parent = path.peek();
                    if ("sentence".equals(name)) {
                        sentence = new Sentence();
                        sentence.content = parser.getAttributeValue(null, "content");
                        sentence.total_score = readFloat(parser, "total_score");
                        result.sentences.add(sentence);
                    } else if ("word".equals(name)) {
                        Word word = new Word();
                        word.content = parser.getAttributeValue(null, "content");
                        word.total_score = readFloat(parser, "total_score");
                        word.dp_message = readInt(parser, "dp_message");
                        if (sentence == null) {
                            sentence = new Sentence();
                            result.sentences.add(sentence);
                        }
                        sentence.words.add(word);
                    } else if ("xml_result".equals(parent)) {
                        result.category = name;
                        result.language = parser.getAttributeValue(null, "lan");
                    } else if ("rec_paper".equals(parent)) {
                        result.content = parser.getAttributeValue(null, "content");
                        result.total_score = readFloat(parser, "total_score");
                        result.except_info = parser.getAttributeValue(null, "except_info");
                        result.is_rejected = Boolean.parseBoolean(parser.getAttributeValue(null, "is_rejected"));
                    }
                    path.push(name);
                } else if (event == XmlPullParser.END_TAG) {
                    path.pop();
                    if ("sentence".equals(parser.getName())) {
                        sentence = null;
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot read the result: " + e);
        }
        return result;
    }

    private static float readFloat(XmlPullParser parser, String attribute) {
        String value = parser.getAttributeValue(null, attribute);
        return TextUtils.isEmpty(value) ? 0f : Float.parseFloat(value);
    }

    private static int readInt(XmlPullParser parser, String attribute) {
        String value = parser.getAttributeValue(null, attribute);
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }
}
