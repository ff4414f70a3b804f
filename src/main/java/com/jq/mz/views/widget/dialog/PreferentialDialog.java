/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a list of mixed items drawn
 * by PreferentialDialogAdapter and a fixed height of three quarters of the screen. The constructor
 * copies the caller's data, and onCreate builds the adapter, loads that copy and wires the close
 * icon. Once the dialog has been created, updateData swaps the whole list and resets the adapter's
 * two first-position markers. The two update methods forward a received status change for one row.
 * Getters and setters expose the list view, container and adapter to callers.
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
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.PreferentialDialogAdapter;
import com.jq.mz.interfaces.PreferentialDialogClickListener;
import com.jq.mz.utils.Tool;

import java.util.ArrayList;
import java.util.List;

public class PreferentialDialog extends Dialog {

    private Context mContext;
    /**
     * Private copy of the constructor data, loaded into the adapter once in initView; updateData
     * does not change this copy.
     */
    private List<Object> list = new ArrayList<>();
    private RecyclerView mRecycleView;
    private LinearLayout llDialog;
    private ImageView cancle;
    private PreferentialDialogAdapter adapter;
    /**
     * Passed straight to the adapter, which calls it for item actions.
     */
    PreferentialDialogClickListener adapterClickListener;
    public PreferentialDialog(Context context, List<Object> listdata, PreferentialDialogClickListener listener) {
        super(context, R.style.MyDialogTheme);
        mContext = context;
        list.addAll(listdata);
        adapterClickListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_preferential);
        setViewLocation();
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        cancle = findViewById(R.id.cancle);
        llDialog = findViewById(R.id.ll_dialog);
        ViewGroup.LayoutParams layoutParams = llDialog.getLayoutParams();
        // Fixes the container at 3/4 of the screen height, e.g. a 1920 px screen gives 1440 px,
        // whatever the number of items.
        layoutParams.height = (int) (Tool.getScreenHeight(mContext) * 3.0 / 4.0);
        llDialog.setLayoutParams(layoutParams);
        mRecycleView = findViewById(R.id.mRecycleView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecycleView.setLayoutManager(manager);
        adapter = new PreferentialDialogAdapter(adapterClickListener);
        mRecycleView.setAdapter(adapter);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferentialDialog.this.dismiss();
            }
        });
        // Loads the copied data only after the adapter is attached to the RecyclerView.
        adapter.addAll(list);

    }

    //设置Dialog的位置
    private void setViewLocation() {
        // Full width and wrapped height at the bottom; onWindowAttributesChanged applies the
        // edited attributes to the window.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }

    /**
     * Uses the adapter built in onCreate, so this must be called after the dialog is created.
     */
    public void updateData(List<Object> listdata){
        adapter.clear();
        adapter.addAll(listdata);
        // Both first-position markers go back to -1 because the new list no longer matches the old
        // positions; notifyDataSetChanged then rebinds every row.
        adapter.setCouponsAvailableFirstPosition(-1);
        adapter.setCouponsReceivedFirstPosition(-1);
        adapter.notifyDataSetChanged();
    }

    public RecyclerView getmRecycleView() {
        return mRecycleView;
    }

    public void setmRecycleView(RecyclerView mRecycleView) {
        this.mRecycleView = mRecycleView;
    }

    public LinearLayout getLlDialog() {
        return llDialog;
    }

    public void setLlDialog(LinearLayout llDialog) {
        this.llDialog = llDialog;
    }

    public PreferentialDialogAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PreferentialDialogAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Does nothing if the adapter does not exist yet or the position is past the end, e.g. with 3
     * items position 3 returns early.
     */
    public void updateActivityCouponIsReceived(int position,int status) {
        if(adapter == null){
            return;
        }

        if(adapter.getList().size()  <= position){
            return;
        }
        adapter.updateActivityCouponIsReceived(position,status);
    }

    /**
     * Same guards as above before marking the coupon at this position as received.
     */
    public void updateCouponIsReceived(int position) {
        if(adapter == null){
            return;
        }
        if(adapter.getList().size()  <= position){
            return;
        }
        adapter.updateCouponIsReceived(position);
    }
}
