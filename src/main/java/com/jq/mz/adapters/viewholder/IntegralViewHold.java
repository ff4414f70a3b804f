/*
 * Row of an integral detail list: bind copies an IntegralDtlResponse's name, money and creation
 * date into three TextViews.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.IntegralDtlResponse;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_integral)
public class IntegralViewHold extends LinearLayout {
    /**
     * Named by role, while the layout ids are textView192 to textView194; onViewChanged in the
     * subclass maps each id to its field.
     */
    @ViewById(R.id.textView192)
    TextView txtTitle;
    @ViewById(R.id.textView193)
    TextView txtMoney;
    @ViewById(R.id.textView194)
    TextView txtTime;


    public IntegralViewHold(Context context) {
        super(context);
    }

    public IntegralViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * position is not read. Values are shown as the item returns them, with no formatting.
     */
    public void bind(IntegralDtlResponse item, int position) {
        txtTitle.setText(item.getName());
        txtMoney.setText(item.getMoney());
        txtTime.setText(item.getCreateDate());
    }
}
