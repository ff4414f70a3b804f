/*
 * Shows one numbered rule entry. bind() writes the title and content of a GetLuckDrawRuleResponse
 * into their TextViews, plus a number derived from the entry's list index.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.GetLuckDrawRuleResponse;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_luckadrwdialog)
public class LuckAdrwDialogViewHold extends LinearLayout {

    @ViewById(R.id.tv_num)
    TextView tv_num;

    @ViewById(R.id.tv_content)
    TextView tv_content;

    @ViewById(R.id.tv_title)
    TextView tv_title;

    public LuckAdrwDialogViewHold(Context context) {
        super(context);
    }

    public LuckAdrwDialogViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(GetLuckDrawRuleResponse model, int index) {
        // The number is 1-based: index 0 shows "1" and index 4 shows "5".
        tv_num.setText(String.valueOf(index + 1));
        tv_title.setText(model.getTitle());
        tv_content.setText(model.getContent());
    }
}
