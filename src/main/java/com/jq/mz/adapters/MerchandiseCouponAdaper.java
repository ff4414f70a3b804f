/*
 * Adapter for a product's coupon list, which shows coupon beans or an empty placeholder. Each
 * item's class is mapped to a view type, which picks the view to build and how it is bound.
 * Tapping a coupon row passes its bean to the listener. updateCouponStatus replaces one bean in
 * place and redraws only that row.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.MerchandiseCouponViewHold;
import com.jq.mz.adapters.viewholder.MerchandiseCouponViewHold_;
import com.jq.mz.interfaces.MerchandiseCouponListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.network.models.responses.GetProductCouponListBean;

public class MerchandiseCouponAdaper extends BaseRecyclerAdapter<Object, View> {

    private MerchandiseCouponListener listener;
    /**
     * View type for coupon beans. It must differ from emptyViewType, since onCreateItemView picks
     * the view by comparing against both.
     */
    private int ProductCouponList = 1;
    private int emptyViewType = 2;

    @Override
    public int getItemViewType(int position) {
        Object object = get(position);
        if (object instanceof GetProductCouponListBean) {
            return ProductCouponList;
        } else if (object instanceof EmptyPage) {
            return emptyViewType;
        }
        return super.getItemViewType(position);
    }

    public MerchandiseCouponAdaper(MerchandiseCouponListener listener) {
        this.listener = listener;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == ProductCouponList) {
            view = MerchandiseCouponViewHold_.build(parent.getContext());
        } else if (viewType == emptyViewType) {
            view = EmptyViewHold_.build(parent.getContext());
        }
        return view;
    }

    @Override
    protected void onBindView(View view, final Object object, final int position) {
        if (object instanceof GetProductCouponListBean) {
            final GetProductCouponListBean data = (GetProductCouponListBean) object;
            MerchandiseCouponViewHold couponViewHold = (MerchandiseCouponViewHold) view;
            couponViewHold.bind(data, position, listener);
            // The whole row reports its bean, in addition to whatever the view holder wires up
            // from the listener passed to bind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.setItemClickListener(((GetProductCouponListBean) object));
                }
            });
        } else if (object instanceof EmptyPage) {
            ((EmptyViewHold) view).bind("暂无数据", R.drawable.bg_coupon_empty);
        }
    }

    //更新优惠券状态并刷新显示
    public void updateCouponStatus(GetProductCouponListBean data, int position) {
        // Positions past the end are ignored. For example, with 3 items, position 3 changes
        // nothing, while position 2 replaces the last bean and redraws just that row.
        if (list.size() > position) {
            list.set(position, data);
            notifyItemChanged(position);
        }

    }

}
