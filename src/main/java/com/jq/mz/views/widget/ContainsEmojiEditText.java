/*
 * Appends one InputFilter after the filters already set, for example from XML, and keeps those
 * filters. The filter checks every inserted char. If any char is a surrogate or of type
 * OTHER_SYMBOL, it returns an empty string and the whole inserted chunk is dropped. Otherwise it
 * returns null and the input is kept as typed.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

/**
 * EditText that refuses emoji input (on top of the filters set in XML).
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // copyOf with length + 1 leaves an empty last slot for the new filter.
        InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        };
        setFilters(filters);
    }
}
