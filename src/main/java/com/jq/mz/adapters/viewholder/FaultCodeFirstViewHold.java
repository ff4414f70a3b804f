/*
 * Row view for a first-level fault-code category tab that shows the category name and puts a line
 * under the selected tab. The FaultCodeFirstViewHold_ subclass inflates the layout and fills in
 * both views, so bind can run only after that.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.GetFaultCodeFirstResponse;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_faultcode_adpter)
public class FaultCodeFirstViewHold extends LinearLayout {
    @ViewById(R.id.homeTitle)
    TextView homeTitle;
    @ViewById(R.id.line)
    View line;
    public FaultCodeFirstViewHold(Context context) {
        super(context);
    }

    public FaultCodeFirstViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void bind(GetFaultCodeFirstResponse.CategoryTabListBean bean, int position, int size) {
        homeTitle.setText(bean.getCategoryName());
        // Text size is 16sp in both branches, so only the line's visibility marks the selected
        // tab; INVISIBLE rather than GONE keeps the line's space in the layout.
        if (bean.isSelect()){
            homeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            line.setVisibility(VISIBLE);
        }else{
            homeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            line.setVisibility(View.INVISIBLE);
        }
    }
}
