/*
 * Presents a bottom sheet listing payment choices from an adapter the caller builds, with an
 * optional header and the amount prefixed by a yen sign. Both constructors only store values, and
 * the views are bound in onCreate, so the header texts and the amount are read at that point. The
 * adapter's own items and click handling decide what a tap on a choice does. This dialog itself
 * only reports the stored amount through SurePayListener when tv_cancel is tapped.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;

public class PayTypeDialog extends Dialog {
    private Context mContext;
    private BaseRecyclerAdapter adapter;
    private RecyclerView mRecycleView;
    private TextView tv_cancel;
    private String paytypeTitle;
    private String paytypeTitleDec;
    private String payAmount;
    private TextView txPaytypeTitle;
    private TextView txPaytypeTitleDec;
    private View llPaytypeTop;
    private TextView txtAmount;
    private SurePayListener surePayListener;

    public PayTypeDialog(Context context, BaseRecyclerAdapter adapter, String payAmount, SurePayListener surePayListener) {
        super(context, R.style.MyDialogTheme);
        this.payAmount = payAmount;
        this.mContext = context;
        this.adapter = adapter;
        this.surePayListener = surePayListener;
    }

    public PayTypeDialog(Context context, BaseRecyclerAdapter adapter, String paytypeTitle, String paytypeTitleDec, String payAmount, SurePayListener surePayListener) {
        super(context, R.style.MyDialogTheme);
        this.paytypeTitle = paytypeTitle;
        this.paytypeTitleDec = paytypeTitleDec;
        this.payAmount = payAmount;
        this.mContext = context;
        this.adapter = adapter;
        this.surePayListener = surePayListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_paytype);
        setViewLocation();
        // Taps outside the sheet close it without calling the listener.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        txPaytypeTitle = findViewById(R.id.tx_paytype_title);
        txPaytypeTitleDec = findViewById(R.id.tx_paytype_title_dec);
        llPaytypeTop = findViewById(R.id.ll_paytype_top);
        mRecycleView = (RecyclerView) findViewById(R.id.mRecycleView);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        txtAmount = findViewById(R.id.textView36);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter);
        // llPaytypeTop is only ever made visible here, when either title string is non-empty, so
        // with the four-argument constructor its visibility is whatever the layout declares.
        if (!TextUtils.isEmpty(paytypeTitle)) {
            llPaytypeTop.setVisibility(View.VISIBLE);
            txPaytypeTitle.setText(paytypeTitle);
        }
        if (!TextUtils.isEmpty(paytypeTitleDec)) {
            llPaytypeTop.setVisibility(View.VISIBLE);
            txPaytypeTitleDec.setText(paytypeTitleDec);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does not dismiss the dialog; it hands over payAmount as last stored,
                // which setPayAmount may have replaced.
                surePayListener.suerPay(payAmount);
            }
        });
        txtAmount.setText("\u00A5" + payAmount);
    }

    /**
     * Must run after onCreate because txtAmount is bound there. String.valueOf keeps Java's double
     * format, so 12 becomes "12.0" for the listener and "¥12.0" on screen.
     */
    public void setPayAmount(double price) {
        payAmount = String.valueOf(price);
        txtAmount.setText("\u00A5" + price);
    }

    /**
     * The window sits at the bottom of the screen, spans the full width and wraps its content's
     * height.
     */
    private void setViewLocation() {
        android.view.WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        params.gravity = android.view.Gravity.BOTTOM;
        params.x = 0;
        params.y = 0;
        params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

        onWindowAttributesChanged(params);
    }

    public interface SurePayListener {
        void suerPay(String payAmount);
    }
}
