/*
 * Lets the user choose a coupon for one order line from a bottom-sheet list, which ends with an
 * extra entry whose empty id means no coupon. setAdapterData fills the list after the dialog is
 * shown and remembers the preselected usable coupon in defaultCouponId. Taps then move the
 * selection. Submit reports the line to ProductCouponListener and stores the chosen id, and
 * dismiss rewrites the line's coupon flags to match that id. Closing by the close icon or an
 * outside tap goes through dismiss without updating defaultCouponId, so taps made since the last
 * submit fall back to the stored coupon.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.ProductCouponAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.interfaces.ProductCouponListener;
import com.jq.mz.models.ActivityAreaList;
import com.jq.mz.models.OrderGoodsItem;
import com.jq.mz.models.ProductCouponModel;
import com.jq.mz.network.models.responses.ShoppingCarResponse;

import java.util.ArrayList;
import java.util.List;

public class PorductCouponDialog extends Dialog {

    private Context mContext;
    private ProductCouponListener productCouponListener;
    private ProductCouponAdapter adapter_coupon;
    private OrderGoodsItem orderGoodsItem;
    /**
     * Id of the coupon kept when the dialog closes; empty means none, and dismiss then clears
     * every coupon's selection.
     */
    private String defaultCouponId = "";


    public PorductCouponDialog(Context context, ProductCouponListener productCouponListener) {
        super(context, R.style.MyDialogTheme);
        this.mContext = context;
        this.productCouponListener = productCouponListener;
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

        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter_coupon = new ProductCouponAdapter());

        tvTitle.setText("商品优惠");

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets orderGoodsItem before defaultCouponId is recomputed. The id
                // kept is the first coupon that is both selected and usable, and dismiss reduces
                // the flags to that one.
                defaultCouponId = "";//初始化数据清空
                productCouponListener.selectProductCouponListener(orderGoodsItem);
                for (ProductCouponModel item : orderGoodsItem.getProductCoupons()) {
                    if (item.isSelect() && item.isCanUse()) {
                        defaultCouponId = item.getId();
                        break;
                    }
                }
                dismiss();
            }
        });


        adapter_coupon.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ProductCouponModel>() {
            @Override
            public void onItemClick(View item, ProductCouponModel model, int position) {
                boolean isAllNoUseCoupon = true;//遍历查找是否还有可用得优惠券

                // An empty id marks the appended no-coupon entry; tapping it selects only that
                // entry and clears every real coupon.
                if (TextUtils.isEmpty(model.getId())) {
                    //此处是点不使用优惠券按钮
                    for (int i = 0; i < adapter_coupon.size(); i++) {
                        ProductCouponModel coupon = adapter_coupon.get(i);
                        if (TextUtils.isEmpty(coupon.getId())) {
                            coupon.setSelect(true);
                        } else {
                            coupon.setSelect(false);
                        }
                    }
                } else {
                    //先清除 点击不使用优惠券按钮的选中效果
                    for (int i = 0; i < adapter_coupon.size(); i++) {
                        ProductCouponModel coupon = adapter_coupon.get(i);
                        if (TextUtils.isEmpty(coupon.getId())) {
                            coupon.setSelect(false);
                        }
                    }

                    String selectId = "";
                    //获取点击不使用优惠券之前的选中的优惠券
                    for (int i = 0; i < adapter_coupon.size(); i++) {
                        ProductCouponModel coupon = adapter_coupon.get(i);
                        if (coupon.isSelect()) {
                            selectId = coupon.getId();
                        }
                    }

                    if (model.getId().equals(selectId)) {
                        //即点击与当前选中优惠券为同一个优惠券，什么也不干
                    } else {
                        //先把所有可用的优惠券全部先设为不选中
                        for (int i = 0; i < adapter_coupon.size(); i++) {
                            ProductCouponModel coupon = adapter_coupon.get(i);
                            coupon.setSelect(false);
                            if (model.getId().equals(coupon.getId())) {
                                //只有当优惠券可用的时候，才能够修改为选中状态，限制手动选中不可用得优惠券
                                if (model.isCanUse()) {
                                    coupon.setSelect(true);
                                    isAllNoUseCoupon = false;
                                }

                            }
                        }
                        //若是依然没有找到可用得优惠券在把之前选中的优惠券再设为选中
                        if (isAllNoUseCoupon) {
                            for (int i = 0; i < adapter_coupon.size(); i++) {
                                ProductCouponModel coupon = adapter_coupon.get(i);
                                if (coupon.getId().equals(selectId)) {
                                    //只有当优惠券可用的时候，才能够修改为选中状态，限制手动选中不可用得优惠券
                                    if (coupon.isCanUse()) {
                                        coupon.setSelect(true);
                                    }

                                }
                            }
                        }

                    }
                }

                adapter_coupon.notifyDataSetChanged();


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


    public void setAdapterData(ShoppingCarResponse response, OrderGoodsItem orderGoodsItem) {
        boolean isShow = false;//是否显示不使用优惠券
        defaultCouponId = "";//初始化数据清空
        List<ProductCouponModel> couponlist = new ArrayList<>();
        //获取优惠券合并数据
        for (ActivityAreaList item : response.getActivityAreaList()) {
            if (item.getActivityAreaId().equals(orderGoodsItem.getActivityAreaId())) {
                couponlist = item.getProductCouponList();
            }
        }

        //查找到已选择的优惠券
        for (ProductCouponModel item : orderGoodsItem.getProductCoupons()) {
            if (item.isSelect() && item.isCanUse()) {
                defaultCouponId = item.getId();
            }
            if (item.isCanUse()) {
                isShow = true;//不显示不使用优惠券按钮逻辑是优惠券列表只要有一个是可用的就显示不显示不使用优惠券按钮
            }
        }

        //查询完全匹配的优惠券
        for (ProductCouponModel item : orderGoodsItem.getProductCoupons()) {
            for (ProductCouponModel item1 : couponlist) {
                if (item1.getId().equals(item.getId()) && item.isCanUse()) {
                    //已选择的或者是最终选择的
                    if (item.isSelect() || item.getId().equals(defaultCouponId)) {
                        isShow = true;
                        break;
                    } else {

                        if (item1.isSelect() && !item1.isCanUse()) {
                            isShow = false;
                        } else {
                            isShow = true;
                        }
                        if (isShow) {
                            break;
                        }
                    }
                }
            }
            if (isShow) break;
        }

        this.orderGoodsItem = orderGoodsItem;
        // adapter_coupon only exists after initView, so this must be called after the dialog is
        // shown.
        adapter_coupon.clear();
        adapter_coupon.setMechatCouponList(couponlist);
        adapter_coupon.setDefaultCouponId(defaultCouponId);
        adapter_coupon.addAll(orderGoodsItem.getProductCoupons());
        ProductCouponModel couponModel = new ProductCouponModel();
        couponModel.setId("");
        if (isShow) {
            couponModel.setCouponDescrip("不使用");
        } else {
            couponModel.setCouponDescrip("不可用");

        }
        // The no-coupon entry starts selected only when no usable coupon was preselected. It is
        // always marked usable, so the tap handler can restore it.
        if (TextUtils.isEmpty(defaultCouponId)) couponModel.setSelect(true);
        else couponModel.setSelect(false);
        couponModel.setCanUse(true);
        adapter_coupon.add(couponModel);
    }

    @Override
    public void dismiss() {
        // Both branches first clear every coupon's flag. With a stored id, the first usable coupon
        // carrying it is then selected again; for example, after submit chose C, only C stays
        // selected.
        if (!TextUtils.isEmpty(defaultCouponId)) {
            //清空数据
            for (ProductCouponModel item : orderGoodsItem.getProductCoupons()) {
                item.setSelect(false);
            }

            for (ProductCouponModel item : orderGoodsItem.getProductCoupons()) {
                if (item.getId().equals(defaultCouponId) && item.isCanUse()) {
                    item.setSelect(true);
                    break;
                }
            }
            super.dismiss();
        } else {
            //清空数据
            for (ProductCouponModel item : orderGoodsItem.getProductCoupons()) {
                item.setSelect(false);
            }
            super.dismiss();
        }

    }
}
