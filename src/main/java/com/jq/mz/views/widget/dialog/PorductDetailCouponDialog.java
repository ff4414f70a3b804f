/*
 * Shows a bottom sheet of coupons for a product and lets the user claim them one tap at a time. A
 * tap on a row whose msgType is "0" sends a claim request through UserManager. The reply goes to
 * callback_getcouponbyid, which shows a toast, flips the claimed row to msgType "1" and posts a
 * cart refresh event. Both the close icon and the submit view only dismiss. setAdapterData and
 * setSubTitle use views made in initView, so they need the dialog to be shown first.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.adapters.ProductDetailCouponAdapter;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.models.ProductCouponMapChildModel;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.api.ResponseCodeCommonManager;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.views.widget.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class PorductDetailCouponDialog extends Dialog {

    private Context mContext;
    private ProductDetailCouponAdapter adapter_coupon;
    private TextView tvSubTitle;
    /**
     * Coupon id of the latest tap, read by the success callback to find the row to mark.
     */
    private String exchangId;


    public PorductDetailCouponDialog(Context context) {
        super(context, R.style.MyDialogTheme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recycler_productcoupon);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        RecyclerView mRecycleView = (RecyclerView) findViewById(R.id.mRecycleView);
        ImageView mImageView = (ImageView) findViewById(R.id.imageView7);
        TextView tvTitle = (TextView) findViewById(R.id.couponTitle);
        TextView tvSubmit = (TextView) findViewById(R.id.tv_submit);
        TextView tvLeftTitle = (TextView) findViewById(R.id.leftTitle);
        tvSubTitle = (TextView) findViewById(R.id.subTitle);

        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter_coupon = new ProductDetailCouponAdapter());

        tvLeftTitle.setText("领券");

        mImageView.setOnClickListener(v -> dismiss());

        tvSubmit.setOnClickListener(v -> dismiss());


        adapter_coupon.setItemClickListener((item, model, position) -> {
            // Each tap overwrites exchangId; each request keeps its own id for marking its reply.
            exchangId = model.getCouponId();
            // Rows with any other msgType are ignored, so a row set to "1" after a claim cannot be
            // claimed again from this dialog.
            if (model.getMsgType().equals("0")) {
                getcouponByid();
            }
        });

    }

    private void setViewLocation() {
        android.view.WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        params.x = 0;
        params.gravity = Gravity.BOTTOM;
        params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

        onWindowAttributesChanged(params);
    }


    public void setAdapterData(List<ProductCouponMapChildModel> infoModels) {
        adapter_coupon.clear();
        adapter_coupon.addAll(infoModels);

    }

    public void setSubTitle(String subTitle) {
        tvSubTitle.setText(subTitle);
    }

    private void getcouponByid() {
        // UserManager.addReceiveCoupon gets this id as its third argument, with the other
        // arguments fixed, so each request carries the id of the tap that started it.
        final String couponId = exchangId;
        Subscriber subscription = new PostSubscriber<ReceiveCouponResponse>().getSubscriber(new ResponseResultListener<ReceiveCouponResponse>() {
            @Override
            public void success(ReceiveCouponResponse response) {
                // Restoring exchangId before delegating makes the shared callback mark this
                // request's row even if a later tap changed the field. Failures skip this because
                // they mark nothing.
                exchangId = couponId;
                callback_getcouponbyid.success(response);
            }

            @Override
            public void fialed(String code, String msg) {
                callback_getcouponbyid.fialed(code, msg);
            }
        });
        UserManager.addReceiveCoupon("0", "", couponId, "", subscription);
    }

    ResponseResultListener<ReceiveCouponResponse> callback_getcouponbyid = new ResponseResultListener<ReceiveCouponResponse>() {
        @Override
        public void success(ReceiveCouponResponse response) {
            // The success toast needs both flags; otherwise the response's content text is shown,
            // yet the row is still marked and the cart refresh is still posted.
            if (response.isMark() && response.isCanReceive()) {
                ToastUtil.showToast("优惠券领取成功");
            } else {
                ToastUtil.showToast(response.getContent());
            }
            if (!TextUtils.isEmpty(exchangId)) {
                for (int i = 0; i < adapter_coupon.size(); i++) {
                    ProductCouponMapChildModel coupon = adapter_coupon.get(i);
                    // Only the first row with the id changes to "1", and the list redraws only
                    // when a row matched.
                    if (coupon.getCouponId().equals(exchangId)) {
                        coupon.setMsgType("1");
                        adapter_coupon.notifyDataSetChanged();
                        break;
                    }
                }
            }

            // Posted after every successful reply, claimed or not, for subscribers of
            // RefreshListener on the default EventBus.
            RefreshListener event = new RefreshListener("HOMESHOPPINGCARTREFRESH", true);
            EventBus.getDefault().post(event);
        }

        @Override
        public void fialed(String code, String msg) {
            // Only the not-logged-in code is handled: it opens the login activity with resultLogin
            // set to true and shows a toast. Any other failure is silent.
            if (ResponseCodeCommonManager.DEFAULT_NOTLOGIN.equals(code)) {
                Intent intent = new Intent(mContext, LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                mContext.startActivity(intent);
                ToastUtil.showToast("请先登录账号，再领取优惠券");
            }
        }
    };
}
