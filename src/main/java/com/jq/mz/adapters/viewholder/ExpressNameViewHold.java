/*
 * Row view that shows one item's name in homeTitle, inflated from item_textview_expressname
 * through ExpressNameViewHold_.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.IDAndNameResponse;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_textview_expressname)
public class ExpressNameViewHold extends LinearLayout {
    @ViewById(R.id.homeTitle)
    TextView homeTitle;

    public ExpressNameViewHold(Context context) {
        super(context);
    }

    public ExpressNameViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * homeTitle is set only after the layout is inflated, so call this on an instance made by
     * build, not by the plain constructors.
     */
    public void bind(IDAndNameResponse name){
        homeTitle.setText(name.getName());
    }
}
