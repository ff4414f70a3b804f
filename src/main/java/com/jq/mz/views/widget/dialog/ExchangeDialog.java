/*
 * Lets the user type an exchange code in a centered dialog and hands a non-empty code to the
 * caller. The text field is restricted by the filter from Utils.getInputFilter. Pressing the
 * exchange button either shows a prompt toast or passes the code to
 * AdapterClickListener.setOnViewClickListener. Submitting does not close the dialog, and the close
 * icon is hidden, so closing is left to the caller, the back key, or a touch outside.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jq.mz.R;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.ToastUtil;

public class ExchangeDialog extends Dialog {
    
    private Context mContext;
    private ImageView cancleButtom;
    private EditText etExchangCode;

    private TextView tvExchange;

    private AdapterClickListener mListener;

    /**
     * The context must be an AppCompatActivity, because setViewLocation casts it to one and would
     * otherwise throw a ClassCastException.
     */
    public ExchangeDialog(Context context, AdapterClickListener listener) {
        super(context, R.style.MyDialogTheme3);
        this.mContext = context;
        this.mListener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        
        setContentView(R.layout.dialog_coupon_exchange);
        setViewLocation();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
    }


    private void initView() {
        cancleButtom = (ImageView) findViewById(R.id.imageView7);
        etExchangCode = (EditText) findViewById(R.id.etExchangCode);
        tvExchange = (TextView) findViewById(R.id.tvExchange);


        // With the icon GONE, its dismiss handler cannot be tapped. The setCancelable and
        // setCanceledOnTouchOutside calls in onCreate are what let the user close the dialog.
        cancleButtom.setVisibility(View.GONE);
        cancleButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        etExchangCode.setFilters(new InputFilter[]{Utils.getInputFilter()});
        tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etExchangCode.getText().toString();
                // Only an empty field is rejected. A code made only of spaces still passes and is
                // sent as typed, for example "  " goes through unchanged.
                if (TextUtils.isEmpty(code)) {

                    ToastUtil.showToast("请输入兑换码");
                } else {
                    // The dialog stays open here, so the listener can show an error and let the
                    // user retry, or dismiss the dialog itself.
                    mListener.setOnViewClickListener(code);
                }
            }
        });
    }

    /**
     * Centers the window and sizes it to its content in both directions.
     */
    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        ((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.heightPixels;

        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(p);
    }
}
