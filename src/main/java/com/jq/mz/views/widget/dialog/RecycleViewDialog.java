/*
 * Shows the caller's adapter in a vertical list inside a dialog pinned to the bottom of the
 * screen. The dialog only closes itself on an outside tap or on the imageView7 icon, so item
 * handling and closing after a pick stay with the adapter's owner.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

/**
 * Bottom sheet listing the caller's adapter (dialog_recyclerview). The caller handles the pick.
 */
public class RecycleViewDialog extends Dialog {
    /**
     * Stored until onCreate, because the RecyclerView exists only after setContentView.
     */
    private final RecyclerView.Adapter adapter;

    public RecycleViewDialog(Context context, RecyclerView.Adapter adapter) {
        super(context, R.style.MyDialogTheme);
        this.adapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recyclerview);
        // Bottom gravity with full width and wrapped height makes the window a sheet along the
        // lower edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = findViewById(R.id.mRecycleView);
        // A vertical LinearLayoutManager is always used, whatever the adapter's item layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // imageView7 is the only in-dialog control that closes it.
        findViewById(R.id.imageView7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
