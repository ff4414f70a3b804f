/*
 * Offers three order actions plus cancel in a full-width dialog fixed to the bottom of the screen.
 * Each action reports a fixed one-letter tag ("A", "B" or "C") and a matching label string to the
 * ListListener, then closes the dialog. Cancel only closes it. The listener is supplied at
 * construction and is not checked for null, so the caller has to pass one.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jq.mz.R;

public class ListItemDialog extends Dialog {

    private Context mContext;
    private ListListener mListener;

    public ListItemDialog(Context context, ListListener listener) {

        super(context, R.style.MyDialogTheme);
        mContext = context;
        mListener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_handleorder_list);
        setViewLocation();
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * The views are local variables because nothing outside this method needs them after their
     * click handlers are attached.
     */
    private void initView() {
        TextView txtTuikuan = findViewById(R.id.txtTuikuan);
        TextView txtTuihuo = findViewById(R.id.txtTuihuo);
        TextView txtExchange = findViewById(R.id.txtExchange);
        TextView txtCancel = findViewById(R.id.tv_cancel);
        txtTuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                mListener.setOnItemClickListener("A", "退款单");
                dismiss();
            }
        });
        txtTuihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.setOnItemClickListener("B", "退货单");
                dismiss();
            }
        });
        txtExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.setOnItemClickListener("C", "换货单");
                dismiss();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    /**
     * Edits the window's live attribute object so the dialog anchors to the bottom, spans the full
     * width and wraps its content height, then reports the change to the dialog.
     */
    private void setViewLocation() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.x = 0;
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(lp);

    }


    /**
     * Receives the tag and label of the option tapped. The tag is the easier value to compare
     * against, because the label strings are meant for display.
     */
    public interface ListListener {
        void setOnItemClickListener(String tag, String status);
    }
}
