/*
 * Shows a dialog with two selectable cards and a close icon. onCreate binds the cards to the
 * public fields, and callers then attach their own click handlers through the two setters. The
 * close icon only dismisses the dialog.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.jq.mz.R;

/**
 * 选择服务类型
 */

public class ServerTypeSelectDialog extends AlertDialog {

    public CardView cvBefore;
    public CardView cvAfter;

    private Context mContext;

    public ServerTypeSelectDialog(Context context) {
        super(context, R.style.MyDialogTheme2);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_server_type);
        ImageView ivCancel = findViewById(R.id.iv_cancel);
        cvBefore = findViewById(R.id.cv_server_before);
        cvAfter = findViewById(R.id.cv_server_after);
        ivCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * Works only after the dialog has been shown, because cvBefore stays null until onCreate runs;
     * setOnServerAfter has the same precondition.
     */
    public void setOnServerBefor(View.OnClickListener listener) {
        cvBefore.setOnClickListener(listener);
    }

    public void setOnServerAfter(View.OnClickListener listener) {
        cvAfter.setOnClickListener(listener);
    }

}
