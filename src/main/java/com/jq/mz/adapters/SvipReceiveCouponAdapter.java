/*
 * Shows the SVIP coupons of the purchase page response as a RecyclerView list and reports which
 * row was tapped, by position only, through an optional SvipSelectLevelListener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.SvipReceiveViewHold;
import com.jq.mz.adapters.viewholder.SvipReceiveViewHold_;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageResponse;

public class SvipReceiveCouponAdapter extends BaseRecyclerAdapter<GetPurchaseSvipPageResponse.SvipCouponsBean, SvipReceiveViewHold> {

    /**
     * Stays null until setSvipSelectLevelListener is called; taps made before that are ignored.
     */
    private SvipSelectLevelListener svipSelectLevelListener;

    @Override
    protected SvipReceiveViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return SvipReceiveViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(SvipReceiveViewHold view, GetPurchaseSvipPageResponse.SvipCouponsBean item, int position) {
        view.bind(item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, so the receiver must look up the coupon in its own
                // copy of the list.
                if (svipSelectLevelListener != null)
                    svipSelectLevelListener.setOnSvipSelectLevelListener(position);
            }
        });
    }

    public void setSvipSelectLevelListener(SvipSelectLevelListener svipSelectLevelListener) {
        this.svipSelectLevelListener = svipSelectLevelListener;
    }

    /**
     * Callback for a tapped coupon row, given that row's adapter position.
     */
    public interface SvipSelectLevelListener {
        void setOnSvipSelectLevelListener(int position);
    }
}
