/*
 * Displays a bottom-anchored, full-width dialog that lists product service entries in a vertical
 * RecyclerView. The list passed to the constructor is held until onCreate, which inflates the
 * layout, positions the window, builds the adapter and then hands it the stored entries. The
 * cancel icon dismisses the dialog.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.ServerExplainAdapter;
import com.jq.mz.network.models.responses.ProductinfolistResponse;

import java.util.ArrayList;
import java.util.List;

public class ServiceExplainDialog extends Dialog {

    private Context mContext;
    private ImageView serviceCancle;

    private ServerExplainAdapter adapter_server;
    private List<ProductinfolistResponse.ProductServiceModel> serverList = new ArrayList<>();
    private RecyclerView mRecycleView;

    /**
     * Copies the caller's elements into this dialog's own list, so later additions or removals on
     * the caller's list do not change what is shown.
     */
    public ServiceExplainDialog(Context context, List<ProductinfolistResponse.ProductServiceModel> serverList) {
        super(context, R.style.MyDialogTheme);
        mContext = context;
        this.serverList.addAll(serverList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        serviceCancle = findViewById(R.id.serviceCancle);
        mRecycleView = findViewById(R.id.mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter_server = new ServerExplainAdapter());
        //去掉
        serviceCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Filled only after the adapter is attached, using the list captured by the constructor.
        adapter_server.addAll(serverList);
    }

    /**
     * Called after setContentView in onCreate; anchors the window to the bottom edge, stretches it
     * to full width and lets its height follow the content.
     */
    private void setViewLocation() {
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.x = 0;
        p.gravity = Gravity.BOTTOM;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(p);
    }
}
