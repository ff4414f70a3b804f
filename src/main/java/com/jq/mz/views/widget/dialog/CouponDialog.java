/*
 * Shows a bottom-anchored list of coupons and hands the one the user picks back to the caller. The
 * constructor copies the given coupons into listCoupon, and onCreate inflates the layout, pins the
 * window to the bottom, and lets initView load that copy into a CouponLisetAdapter. A pick goes
 * through adapterListener, which forwards the coupon to the caller's GetIdListener and closes the
 * dialog. setList and setStateChange replace the contents later, but they use the adapter, which
 * exists only after onCreate has run.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.CouponLisetAdapter;
import com.jq.mz.interfaces.GetIdListener;
import com.jq.mz.network.models.responses.CouponSingleResponse;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends Dialog {
    
    private Context mContext;
    private RecyclerView mRecycleView;
    private CouponLisetAdapter adapter;
    private ImageView cancleButtom;
    /**
     * Holds the dialog's own copy of the coupon references, so later changes to the caller's list
     * do not change what is shown.
     */
    List<CouponSingleResponse> listCoupon=new ArrayList<>();
    private GetIdListener mListener;

    public CouponDialog(Context context, List<CouponSingleResponse> list, GetIdListener listener) {
        super(context, R.style.MyDialogTheme);
        listCoupon.clear();
        listCoupon.addAll(list);
        this.mContext = context;
        this.mListener=listener;
    }

    /**
     * Passed to the adapter in place of mListener so that each selection also dismisses the dialog
     * after the caller has been told.
     */
    GetIdListener adapterListener=new GetIdListener() {
        @Override
        public void getId(CouponSingleResponse tag) {
            mListener.getId(tag);
            dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        
        setContentView(R.layout.dialog_coupon);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        mRecycleView= (RecyclerView) findViewById(R.id.mRecycleView);
        cancleButtom= (ImageView) findViewById(R.id.imageView7);
        adapter=new CouponLisetAdapter(adapterListener);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter);
        // Clearing first means the adapter holds exactly the copied coupons, with no duplicates.
        adapter.clear();
        adapter.addAll(listCoupon);
        cancleButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void setViewLocation() {
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.x = 0;
        // The window sits at the bottom edge.
        p.gravity = Gravity.BOTTOM;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(p);
    }

    /**
     * Replaces the shown coupons. adapter is assigned only in initView, so calling this before the
     * dialog has been created throws a NullPointerException. Unlike setStateChange, it leaves any
     * refresh to the adapter's own clear and addAll.
     */
    public void setList(List<CouponSingleResponse> list){
        listCoupon.clear();
        listCoupon.addAll(list);
        adapter.clear();
        adapter.addAll(list);
    }

    /**
     * Does the same replacement as setList but reloads the adapter from the copied list and then
     * calls notifyDataSetChanged, so the RecyclerView redraws every row.
     */
    public  void setStateChange(List<CouponSingleResponse> list){
        listCoupon.clear();
        listCoupon.addAll(list);
        adapter.clear();
        adapter.addAll(listCoupon);
        adapter.notifyDataSetChanged();

    };
}
