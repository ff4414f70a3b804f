/*
 * Displays one selectable cancellation reason: the ic_check_roundnew or ic_unselected_roundnew
 * image, chosen by the model's selection flag, next to the reason text.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.CancleUserModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_cancle_reason)
public class CancleUserReasonViewHold extends LinearLayout {

    @ViewById(R.id.img_select)
    ImageView img_select;
    @ViewById(R.id.tv_reasondes)
    TextView tv_reasondes;


    public CancleUserReasonViewHold(Context context) {
        super(context);
    }

    public CancleUserReasonViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Both branches set the icon, so a reused row always matches the current model. The fields
     * must already be bound by inflation, or this throws.
     */
    public void bind(CancleUserModel model) {

        if (model.isSelection()) {
            img_select.setImageResource(R.drawable.ic_check_roundnew);
        } else {
            img_select.setImageResource(R.drawable.ic_unselected_roundnew);
        }
        tv_reasondes.setText(model.getContent());
    }
}
