/*
 * Shows the text of one ComplainModel in a row whose layout and child view are bound by
 * AndroidAnnotations.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.ComplainModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * One text row of a choice list (complaint / refund reasons).
 */
@EViewGroup(R.layout.adapter_textview)
public class ItemTextView extends LinearLayout {
    /**
     * Injected after inflation, so it is still null inside both constructors.
     */
    @ViewById(R.id.txtTuihuo)
    TextView textView;

    public ItemTextView(Context context) {
        super(context);
    }

    public ItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called after injection, or textView is still null.
     */
    public void bind(ComplainModel model) {
        textView.setText(model.getText());
    }
}
