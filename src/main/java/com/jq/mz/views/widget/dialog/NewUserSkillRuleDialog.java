/*
 * Shows a fixed rules popup from its layout with no settable content. The close image, the back
 * key and taps outside all dismiss it.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

public class NewUserSkillRuleDialog extends AlertDialog {
    public NewUserSkillRuleDialog(Context context) {
        super(context, R.style.MyDialogTheme5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both flags affect only dismissal, so their order relative to setContentView does not
        // matter.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_alert_new_user_skil_rule);

        ImageView imgClose = (ImageView)findViewById(R.id.myImageView);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


}
