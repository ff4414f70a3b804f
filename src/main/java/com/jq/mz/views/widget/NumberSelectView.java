/*
 * Quantity picker made of a reduce label, an add label and a number label. It keeps no count of
 * its own, so callers set the number, read it back as text and decide what the add and reduce taps
 * do.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_numberselect)
public class NumberSelectView extends LinearLayout {

    @ViewById(R.id.reduce)
    TextView reduce;

    @ViewById(R.id.add)
    TextView add;

    @ViewById(R.id.number)
    TextView number;

    public NumberSelectView(Context context) {
        super(context);
    }

    public NumberSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener goes straight to the view's click handler, so the view must already be bound;
     * calling earlier throws NullPointerException.
     */
    public void setReduceListener(onReduceListener listener) {
        reduce.setOnClickListener(listener);
    }

    public void setAddListener(onAddListener listener) {
        add.setOnClickListener(listener);
    }

    public void setAddTextColor(){
        add.setTextColor(getResources().getColor(R.color.color_333333));
    }
    public void setReduce(){
        reduce.setTextColor(getResources().getColor(R.color.color_999999));
    }

    public String getNumber() {
        return number.getText().toString();
    }

    /**
     * Stored as decimal text, and getNumber returns that text, so callers parse it back
     * themselves; for example, setNumber(3) makes getNumber return "3".
     */
    public void setNumber(int count) {
        number.setText(""+count);
    }

    public interface onReduceListener extends View.OnClickListener {
        void onClick(View v);
    }

    public interface onAddListener extends View.OnClickListener {
        void onClick(View v);
    }
}
