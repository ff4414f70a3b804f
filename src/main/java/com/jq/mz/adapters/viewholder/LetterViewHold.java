/*
 * Letter heading row: bind writes the given content into homeTitle.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_letter)
public class LetterViewHold extends LinearLayout {

    /**
     * Null until item_letter is inflated and bound, so bind needs a built view.
     */
    @ViewById(R.id.homeTitle)
    TextView homeTitle;

    public LetterViewHold(Context context) {
        super(context);
    }

    public LetterViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * position is not read; content is shown as given.
     */
    public void bind(String content, int position) {
        homeTitle.setText(content);
    }
}
