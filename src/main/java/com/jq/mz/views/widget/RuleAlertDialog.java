/*
 * Dialog that shows GetLuckDrawRuleResponse entries in a list. The list handed to the constructor
 * is read only in onCreate, where the layout is set and the image view becomes a close button. The
 * entries are then added to a LuckAdrwDialogAdapter shown in a vertical RecyclerView.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.LuckAdrwDialogAdapter;
import com.jq.mz.network.models.responses.GetLuckDrawRuleResponse;

import java.util.List;

public class RuleAlertDialog extends AlertDialog {

    private List<GetLuckDrawRuleResponse> getLuckDrawRuleResponseList;

    public RuleAlertDialog(Context context, List<GetLuckDrawRuleResponse> getLuckDrawRuleResponseList) {
        super(context, R.style.MyDialogTheme2);
        // Keeps the caller's list itself, so changes made to it before the dialog is first created
        // show up in the adapter.
        this.getLuckDrawRuleResponseList = getLuckDrawRuleResponseList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.dialog_alert_rule);
        ImageView myImageView = (ImageView) findViewById(R.id.myImageView);
        myImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LuckAdrwDialogAdapter mLuckAdrwDialogAdapter = new LuckAdrwDialogAdapter();
        mRecyclerView.setAdapter(mLuckAdrwDialogAdapter);
        mLuckAdrwDialogAdapter.addAll(getLuckDrawRuleResponseList);
    }
}
