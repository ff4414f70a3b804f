/*
 * Binds each live-stream product into a row with name, price, image, a nested property-selection
 * list and a quantity stepper, and turns the add-to-cart and buy-now taps into an
 * AddShopCarRequest handed to the listener. The chosen quantity is stored on the item itself
 * (selectNum), so it survives rebinding. The nested LiveFlowSelectAdapter receives the same item
 * and listener. Both purchase paths first require every property to have a selected value, then
 * fill the request from the item, the cached login member id and the scene id given at
 * construction.
 */
package com.jq.mz.adapters.living;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jq.mz.R;
import com.jq.mz.interfaces.LivePlayerProductListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.requests.AddShopCarRequest;
import com.jq.mz.network.models.responses.living.LivePlayerProductResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.views.widget.NumberSelectView;
import com.jq.mz.views.widget.ToastUtil;

public class LivePlayerProductAdapter extends BaseQuickAdapter<LivePlayerProductResponse, BaseViewHolder> {

    private LivePlayerProductListener livePlayerProductListener;
    /**
     * Scene id copied into every request this adapter builds; it is set once in the constructor
     * and not changed afterwards.
     */
    private String liveSceneId;

    public LivePlayerProductAdapter(String liveSceneId, LivePlayerProductListener listener) {
        super(R.layout.live_adapter_player_product);
        this.liveSceneId = liveSceneId;
        this.livePlayerProductListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LivePlayerProductResponse item) {
        TextView tv_product_name = helper.itemView.findViewById(R.id.tv_product_name);
        TextView tv_product_price = helper.itemView.findViewById(R.id.tv_product_price);
        TextView tvAddShopcar = helper.itemView.findViewById(R.id.tvAddShopcar);
        TextView submitTxt = helper.itemView.findViewById(R.id.submitTxt);
        ImageView ivGoodsImg = helper.itemView.findViewById(R.id.imageView8);
        RecyclerView mRecyclerView = helper.itemView.findViewById(R.id.mRecyclerView);
        NumberSelectView numberSelect = helper.itemView.findViewById(R.id.numberSelect);
        RelativeLayout relaTopTop = helper.itemView.findViewById(R.id.relaTopTop);
        // A selectNum of 0 is treated as not yet chosen, so the stepper and any request start at
        // quantity one.
        if(item.getSelectNum()==0){
            item.setSelectNum(1);
        }

        tv_product_name.setText(item.getName());
        tv_product_price.setText(helper.itemView.getContext().getResources().getString(R.string.money_default, item.getAmount()));
        ImageLoader.loadImage(item.getPic(), ivGoodsImg);


        // A new layout manager and adapter are created on every bind, so a recycled row shows this
        // product's properties and not those of the product it held before.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        LiveFlowSelectAdapter liveFlowSelectAdapter = new LiveFlowSelectAdapter(item, livePlayerProductListener);
        mRecyclerView.setAdapter(liveFlowSelectAdapter);
        liveFlowSelectAdapter.addAll(item.getPropList());

        numberSelect.setNumber(item.getSelectNum());

        // A tap on the top area reports the whole product; when the listener is null the tap does
        // nothing.
        relaTopTop.setOnClickListener(view -> {
            if (livePlayerProductListener != null)
                livePlayerProductListener.productClickListener(item);
        });

        // This code sets no upper bound; each tap increments the stored count and redraws the
        // stepper.
        numberSelect.setAddListener(view -> {
            item.setSelectNum(item.getSelectNum() + 1);
            numberSelect.setNumber(item.getSelectNum());
        });
        numberSelect.setReduceListener(view -> {
            int count = item.getSelectNum() - 1;
            // The count is clamped at 1: with selectNum 1, count becomes 0 and is reset to 1, so
            // the quantity never drops below one.
            if (item.getSelectNum() - 1 < 1) {
                count = 1;
            }
            item.setSelectNum(count);
            numberSelect.setNumber(count);
        });

        tvAddShopcar.setOnClickListener(view -> {
            if (livePlayerProductListener != null) {
                for (LivePlayerProductResponse.PropListBean propListBean : item.getPropList()) {
                    // index counts the unselected values of this property. With 3 values and none
                    // selected, index is 3, which equals the size, so a toast names the property
                    // and the tap returns without a request. An empty value list also matches (0
                    // == 0) and blocks.
                    int index = 0;
                    for (LivePlayerProductResponse.PropListBean.ValueListBean valueListBean : propListBean.getValueList()) {
                        if (!valueListBean.isSelect()) {
                            index++;
                        }
                    }
                    if (index == propListBean.getValueList().size()) {
                        ToastUtil.showToast("请选择" + propListBean.getPropName());
                        return;
                    }
                }
                AddShopCarRequest addShopCarRequest = new AddShopCarRequest();
                // Reads the member id from the cached login response, so a login must already be
                // cached when the tap happens.
                addShopCarRequest.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
                addShopCarRequest.setProductId(item.getId());
                addShopCarRequest.setProductItemId(item.getProductItemId());
                addShopCarRequest.setQuantity(String.valueOf(item.getSelectNum()));
                addShopCarRequest.setActivityId(item.getActivityId());
                addShopCarRequest.setActivityType(item.getActivityType());
                // Type is "0" on both purchase paths; the only difference between add-to-cart and
                // buy-now is which listener method receives the request.
                addShopCarRequest.setType("0");
                addShopCarRequest.setLiveSceneId(liveSceneId);
                livePlayerProductListener.addShoppingcartListener(addShopCarRequest, item.getAmount());
            }
        });

        // Runs the same validation and builds the same request as add-to-cart, but ends by calling
        // buyNowListener.
        submitTxt.setOnClickListener(view -> {
            if (livePlayerProductListener != null) {
                for (LivePlayerProductResponse.PropListBean propListBean : item.getPropList()) {
                    int index = 0;
                    for (LivePlayerProductResponse.PropListBean.ValueListBean valueListBean : propListBean.getValueList()) {
                        if (!valueListBean.isSelect()) {
                            index++;
                        }
                    }
                    if (index == propListBean.getValueList().size()) {
                        ToastUtil.showToast("请选择" + propListBean.getPropName());
                        return;
                    }
                }
                AddShopCarRequest addShopCarRequest = new AddShopCarRequest();
                addShopCarRequest.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
                addShopCarRequest.setProductId(item.getId());
                addShopCarRequest.setProductItemId(item.getProductItemId());
                addShopCarRequest.setQuantity(String.valueOf(item.getSelectNum()));
                addShopCarRequest.setActivityId(item.getActivityId());
                addShopCarRequest.setActivityType(item.getActivityType());
                addShopCarRequest.setType("0");
                addShopCarRequest.setLiveSceneId(liveSceneId);
                livePlayerProductListener.buyNowListener(addShopCarRequest, item.getAmount());
            }
        });
    }
}
