/*
 * Lets the user pick one of two sex options, marking the current one with a check image. The code
 * passed to the constructor decides the initial mark in onCreate. Callers then attach row click
 * handlers and call getselect to move the mark and read the chosen label.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

public class SexDialog extends Dialog {

    private ImageView imgWowmen, imgMan;
    private RelativeLayout relaMan, relaWomen;
    private TextView txtMan, txtWonMen;

    private String sexCode = "";

    public SexDialog(Context context, String sex) {
        super(context, R.style.SexDialog);
        this.sexCode = sex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex);
        initView();
    }

    private void initView() {
        relaMan = findViewById(R.id.relaMan);
        relaWomen = findViewById(R.id.relaWomen);
        imgMan = findViewById(R.id.imgMan);
        imgWowmen = findViewById(R.id.imgWowmen);
        txtMan = findViewById(R.id.txtMan);
        txtWonMen = findViewById(R.id.txtWonMen);
        // Only the exact text 男 marks the first row; any other value, including the default empty
        // string, marks the second. A null code would throw here.
        if (sexCode.equals("男")) {
            imgMan.setVisibility(View.VISIBLE);
            imgWowmen.setVisibility(View.INVISIBLE);
        } else {
            imgMan.setVisibility(View.INVISIBLE);
            imgWowmen.setVisibility(View.VISIBLE);
        }
    }

    public void setManListener(View.OnClickListener listener) {
        relaMan.setOnClickListener(listener);
    }

    public void setWomenListener(View.OnClickListener listener) {
        relaWomen.setOnClickListener(listener);
    }

    /**
     * Must be called after the dialog is shown. For example, getselect(1) hides imgMan, shows
     * imgWowmen and returns the text of txtWonMen; 0 picks the first row, and any other number
     * picks the second.
     */
    public String getselect(int sex) {
        if (sex == 0) {
            imgMan.setVisibility(View.VISIBLE);
            imgWowmen.setVisibility(View.INVISIBLE);
            return txtMan.getText().toString();
        } else {
            imgMan.setVisibility(View.INVISIBLE);
            imgWowmen.setVisibility(View.VISIBLE);
            return txtWonMen.getText().toString();
        }
    }
}
