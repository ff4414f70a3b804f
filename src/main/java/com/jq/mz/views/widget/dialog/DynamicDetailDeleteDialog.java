/*
 * Shows a bottom sheet with a delete action and a cancel action. Cancel simply dismisses the
 * dialog. The caller supplies what delete does through setOnDeleteItemClickListener, and tvDelete
 * is bound in onCreate, so that call must come after show().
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

public class DynamicDetailDeleteDialog extends Dialog {

    private Context mContext;
    TextView tvDelete;
    public DynamicDetailDeleteDialog(Context context) {
        super(context, R.style.MyDialogTheme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dynamic_detail_delete);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        tvDelete=  (TextView) findViewById(R.id.tvDelete);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The listener only replaces the click handler. It does not close the dialog, so it must call
     * dismiss itself if the sheet should go away after a delete.
     */
    public void setOnDeleteItemClickListener(View.OnClickListener listener){
        tvDelete.setOnClickListener(listener);
    }
    /**
     * Anchors the window to the bottom at full screen width, with the height sized to the content,
     * and applies the change through onWindowAttributesChanged.
     */
    private void setViewLocation() {
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.x = 0;
        p.gravity = Gravity.BOTTOM;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(p);
    }
}
