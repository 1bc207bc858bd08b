/*
 * Strips emoji-like characters from text as it is typed into an edit field, and builds a new
 * string only when it drops something.
 */
package com.valvator.doctor.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops emoji (surrogate pairs and symbol characters) from typed text.
 */
public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            boolean emoji = type == Character.SURROGATE || type == Character.OTHER_SYMBOL
                    || c == '\u200d' || c == '\ufe0f';
            if (emoji) {
                if (sb == null) {
                    // The builder is made at the first dropped character and seeded with every
                    // kept character before it: for a, b, an emoji, then c, it starts as "ab" and
                    // "c" is appended.
                    sb = new StringBuilder(source.subSequence(start, i));
                }
            } else if (sb != null) {
                sb.append(c);
            }
        }
        // null keeps the source unchanged.
        return sb == null ? null : sb.toString();
    }
}
