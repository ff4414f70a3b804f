/*
 * Strips emoji from typed input one char at a time: it drops surrogate halves (so whole surrogate
 * pairs), OTHER_SYMBOL characters and the U+2600–U+27BF range.
 */
package com.jq.mz.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (surrogate pairs and symbol characters) from typed text.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL || (c >= 0x2600 && c <= 0x27BF)) {
                continue;
            }
            sb.append(c);
        }
        // null keeps the typed text as it is; a shorter result, such as "ab" from "a☺b", replaces
        // it.
        return sb.length() == end - start ? null : sb.toString();
    }
}
