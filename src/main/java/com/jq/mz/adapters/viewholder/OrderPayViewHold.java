/*
 * One row of a payment-method list, built from the view_orderpay layout. bind shows the method's
 * icon and name, adds a description line and a preferential line only when they have text, and
 * swaps a checked or unchecked image according to getDefaultPay. The fields are filled by
 * OrderPayViewHold_, so instances should be created through its build methods.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.PayTypeModel;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_orderpay)
public class OrderPayViewHold extends LinearLayout {

    public OrderPayViewHold(Context context) {
        super(context);
    }

    public OrderPayViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @ViewById(R.id.imageView20)
    ImageView imgPayimg;

    @ViewById(R.id.textView35)
    TextView txtPayName;

    @ViewById(R.id.checkBoxWechat)
    ImageView checkBox;

    @ViewById(R.id.tv_pay_descrip)
    TextView tv_pay_descrip;

    @ViewById(R.id.tv_preferential_descrip)
    TextView tvPreferentialDescrip;

    public void bind(PayTypeModel info, int position) {

        if (!TextUtils.isEmpty(info.getDescribe())) {
            tv_pay_descrip.setVisibility(VISIBLE);
            tv_pay_descrip.setText(info.getDescribe());
        } else {
            tv_pay_descrip.setVisibility(GONE);
        }
        String payname = info.getPayName();

        ImageLoader.loadImage(info.getPayIcon(), imgPayimg, R.drawable.defaultmage);
        txtPayName.setText(payname);


        // checkBox is an ImageView, so selection shows only as a swapped drawable. The row keeps
        // no checked state of its own, and each bind must decide it from the model.
        if (info.getDefaultPay()) {
            checkBox.setImageResource(R.drawable.ic_check_roundnew);
        } else {
            checkBox.setImageResource(R.drawable.ic_unselected_roundnew);
        }


        // Visibility and text are both set on every bind, so a reused row never keeps the previous
        // method's preferential text.
        tvPreferentialDescrip.setVisibility(TextUtils.isEmpty(info.getPreferentialDesc()) ? GONE : VISIBLE);
        tvPreferentialDescrip.setText(info.getPreferentialDesc());

    }
}
