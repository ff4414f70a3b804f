/*
 * Single-line text row: bind copies the model's item value into the only TextView, whose field
 * name and id differ (tvValue is txtTuihuo).
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.ItemModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_single_text55)
public class StringViewHold extends LinearLayout {
    @ViewById(R.id.txtTuihuo)
    TextView tvValue;

    public StringViewHold(Context context) {
        super(context);
    }

    public StringViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(ItemModel model,int position) {
        // tvValue is set only after StringViewHold_ has inflated the layout; on a bare instance it
        // is null.
        tvValue.setText(model.getItemValue());

    }
}
