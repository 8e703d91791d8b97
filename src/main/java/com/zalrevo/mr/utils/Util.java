package com.zalrevo.mr.utils;

/**
 * Text helpers for the course knowledge lists.
 */
public class Util {

    /**
     * Joins a host and a path with exactly one slash between them; see PicUtils.urlJoin.
     */
    public static String urlJoin(String prefix, String suffix) {
        return PicUtils.urlJoin(prefix, suffix);
    }

    /**
     * Full-width (SBC) characters to half-width (DBC): the ideographic space becomes a space and
     * U+FF01..U+FF5E become the ASCII characters '!'..'~'.
     */
    public static String ToDBC(String input) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] >= '\uFF01' && chars[i] <= '\uFF5E') {
                chars[i] = (char) (chars[i] - 0xFEE0);
            }
        }
        return new String(chars);
    }

    /**
     * Replaces the Chinese punctuation that ToDBC leaves (brackets, quotes, full stop, enumeration
     * comma) with its ASCII counterpart.
     */
    public static String stringFilter(String input) {
        return input.replace('【', '[').replace('】', ']')
                .replace('“', '"').replace('”', '"')
                .replace('‘', '\'').replace('’', '\'')
                .replace('。', '.').replace('、', ',')
                .replace('！', '!').replace('：', ':');
    }
}
