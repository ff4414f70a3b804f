/*
 * Supplies pages to a looping RollPagerView. Each page is a 4-column grid of coupon products from
 * one MetchaniseCouponGroupListModel. setPicture swaps the group list, forgets the remembered
 * child adapters and refreshes the pager. getView builds a new MetchaniseCouponProductAdapter for
 * each page it creates, tagged with the page index, and records it in adapters. updateData later
 * finds child adapters by that index to push a changed coupon item into the matching page's grid.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.models.MetchaniseCouponGroupListModel;
import com.jq.mz.network.models.responses.GetContentCouponProductCouponItem;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponRedemptionCentreMetchandisCouponAdapter extends LoopPagerAdapter {

    private Context mContext;
    private List<MetchaniseCouponGroupListModel> mList = new ArrayList<>();
    /**
     * Holds only the grid of the page created most recently; each getView call overwrites it.
     */
    private RecyclerView recyclerView;
    private MetchandisCouponListener adapterClickListener;

    /**
     * Child adapters in creation order. A page built more than once adds another entry with the
     * same parent position, and updateData updates every one of them.
     */
    List<MetchaniseCouponProductAdapter> adapters = new ArrayList<>();

    public CouponRedemptionCentreMetchandisCouponAdapter(RollPagerView viewPager, Context mContext, MetchandisCouponListener listener) {
        super(viewPager);
        this.mContext = mContext;
        this.adapterClickListener = listener;
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setPicture(List<MetchaniseCouponGroupListModel> data) {
        this.mList = data;
        adapters.clear();
        notifyDataSetChanged();
    }

    public interface MetchandisCouponListener {
        void bundleClickListener(GetContentCouponProductCouponItem couponProductCouponItem, int parentPositon, int childPosition);
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // Inflated without a parent, so the root's XML layout params are not applied until the
        // pager's container adds the view.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_coupon_center_metchanise_coupon, null);

        recyclerView = (RecyclerView) view.findViewById(R.id.rl_product);

        // position must index mList; the page index is also stored in the child adapter so
        // updateData can find it later.
        MetchaniseCouponProductAdapter adapter = new MetchaniseCouponProductAdapter(adapterClickListener, mList.get(position).getData(), position);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the inner grid does not take scroll events from its
        // parents.
        recyclerView.setNestedScrollingEnabled(false);

        adapter.addAll(mList.get(position).getData());
        adapters.add(adapter);
        return view;
    }

    @Override
    public int getRealCount() {
        return mList.size();
    }

    /**
     * Matches every recorded child adapter whose parent position equals parenPosition; if none
     * matches, nothing changes.
     */
    void updateData(GetContentCouponProductCouponItem commonChildBean, int parenPosition, int childPosition) {
        for (int i = 0; i < adapters.size(); i++) {
            MetchaniseCouponProductAdapter couponProductAdapter = adapters.get(i);
            if (null != couponProductAdapter && couponProductAdapter.getParentPositon() == parenPosition) {
                couponProductAdapter.updateData(commonChildBean, childPosition);
            }
        }
    }

    public List<MetchaniseCouponGroupListModel> getmList() {
        return mList;
    }

    /**
     * Unlike setPicture, this neither clears adapters nor notifies the pager.
     */
    public void setmList(List<MetchaniseCouponGroupListModel> mList) {
        this.mList = mList;
    }
}
