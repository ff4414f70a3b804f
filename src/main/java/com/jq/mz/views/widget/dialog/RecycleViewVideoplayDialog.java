/*
 * Shows a caller-supplied RecyclerView adapter in a bottom-anchored, full-width dialog whose
 * height wraps its content. The constructor only stores the adapter. onCreate inflates the layout,
 * positions the window, then attaches a vertical LinearLayoutManager and the adapter, so the list
 * appears only once show() has created the dialog.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;

public class RecycleViewVideoplayDialog extends Dialog {
    private Context mContext;
    private BaseRecyclerAdapter adapter;

    public RecycleViewVideoplayDialog(Context context, BaseRecyclerAdapter adapter) {
        super(context, R.style.MyDialogTheme);
        mContext = context;
        // Only the reference is kept, so the caller's later changes to this adapter show up in the
        // dialog's list.
        this.adapter = adapter;

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recycleview_videoplay);
        // Runs in onCreate, so getWindow() already exists.
        setViewLocation();
        setCanceledOnTouchOutside(true);
        initView();
    }


    private void initView() {
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecycleView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * 设置dialog位置
     */
    private void setViewLocation() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = 0;
        // Sits at the bottom of the screen, full width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // lp is the window's own attribute object, edited in place; this call passes it back so
        // the new gravity and size take effect.
        onWindowAttributesChanged(lp);
    }
}
