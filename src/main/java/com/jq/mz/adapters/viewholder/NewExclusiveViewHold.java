/*
 * Row that shows one PreferentialDialogModel's receive text and reports taps on its get button or
 * arrow icon to a listener. bind stores the model, position and listener, and seeDetail hands the
 * stored pair back to that listener, so a tap reports whatever was bound last.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.PreferentialDialogClickListener;
import com.jq.mz.models.PreferentialDialogModel;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_new_exclusive)
public class NewExclusiveViewHold extends LinearLayout {
    @ViewById(R.id.tv_title)
    TextView tv_title;
    @ViewById(R.id.tv_info)
    TextView tvInfo;
    @ViewById(R.id.tv_get)
    TextView tvGet;
    @ViewById(R.id.iv_goto)
    ImageView ivGoto;
    /**
     * Kept from the last bind for the click handler.
     */
    PreferentialDialogModel preferentialDialogModel;
    PreferentialDialogClickListener preferentialDialogClickListener;
    int position;

    public NewExclusiveViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewExclusiveViewHold(Context context) {
        super(context);
    }


    /**
     * tv_title is not written here, so it keeps the text from the layout.
     */
    public void bind(PreferentialDialogModel object, PreferentialDialogClickListener preferentialDialogClickListener, int position) {
        this.preferentialDialogModel = object;
        this.position = position;
        this.preferentialDialogClickListener = preferentialDialogClickListener;
        tvInfo.setText(object.getRedReceiveContent());
    }

    @Click({R.id.tv_get, R.id.iv_goto})
    public void seeDetail() {
        // A tap before bind, or with a null listener, does nothing.
        if (preferentialDialogClickListener != null) {
            preferentialDialogClickListener.getNewBag(preferentialDialogModel, position);
        }
    }

}
