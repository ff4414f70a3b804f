/*
 * Presents a list of ItemModel entries in a bottom dialog and reports the user's pick to a caller
 * listener. The constructor only stores the listener and whether the header row shows. onCreate
 * builds the RecyclerDialogAdapter around an inner listener that forwards each id or value to the
 * caller and then dismisses, so any selection closes the dialog. setList replaces both the kept
 * list and the adapter contents. It needs onCreate to have run first, because the adapter exists
 * only from then.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.RecyclerDialogAdapter;
import com.jq.mz.interfaces.GetCouponListener;
import com.jq.mz.models.ItemModel;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewDialog extends Dialog {

    private Context mContext;
    private RecyclerDialogAdapter adapter_dialog;
    private List<ItemModel> couponidList = new ArrayList<ItemModel>();
    private GetCouponListener mListener;
    private RelativeLayout tvTop;
    private boolean showTopView = true;

    /**
     * @param listener 回调监听
     */
    public RecyclerViewDialog(Context context, boolean visiable, GetCouponListener listener) {
        super(context, R.style.MyDialogTheme);
        couponidList.clear();
        mContext = context;
        showTopView = visiable;
        mListener = listener;

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recyclerview);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * Wraps mListener: each callback is forwarded unchanged and then the dialog closes, so the
     * caller never has to dismiss it.
     */
    GetCouponListener adapterListener = new GetCouponListener() {

        @Override
        public void getId(String id) {
            mListener.getId(id);
            RecyclerViewDialog.this.dismiss();
        }

        @Override
        public void getValue(String value) {
            mListener.getValue(value);
            RecyclerViewDialog.this.dismiss();
        }
    };

    private void initView() {

        tvTop = (RelativeLayout) findViewById(R.id.relativeLayout2);

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecycleView);
        ImageView ivClose = (ImageView) findViewById(R.id.imageView7);
        adapter_dialog = new RecyclerDialogAdapter(adapterListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter_dialog);
        // Fills the new adapter from couponidList, the copy that setList keeps.
        adapter_dialog.clear();
        adapter_dialog.addAll(couponidList);

        setTOpVisiable(showTopView);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through the icon calls neither listener callback.
                dismiss();
            }
        });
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

        onWindowAttributesChanged(lp);
    }

    /**
     * Must run after onCreate, which creates adapter_dialog; the list is replaced, not appended
     * to.
     */
    public void setList(List<ItemModel> list) {
        couponidList.clear();
        couponidList.addAll(list);
        adapter_dialog.clear();
        adapter_dialog.addAll(list);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden header takes no space and the list moves up.
     */
    private void setTOpVisiable(boolean isVisiable) {
        if (isVisiable) {
            tvTop.setVisibility(View.VISIBLE);
        } else {
            tvTop.setVisibility(View.GONE);
        }
    }
}
