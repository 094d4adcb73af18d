package com.telravio.fantasy11proteam.data;

/**
 * Text helpers shared by the lists.
 */
public class AppConstantsfantasy {

    /**
     * Upper-cases the first letter of every word and keeps the rest, e.g. "chennai super kings"
     * gives "Chennai Super Kings".
     */
    public static String convertTocapString(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }
}
