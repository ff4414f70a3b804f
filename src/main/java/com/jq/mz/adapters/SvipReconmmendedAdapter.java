/*
 * Feeds a looping RollPagerView with SVIP recommended products. setPicture replaces the product
 * list, getRealCount reports its size, and getView inflates one card per product showing its
 * picture, name, SVIP price and discount. A tap on a card hands its position to the
 * SvipReconmmendedListener given at construction.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SvipReconmmendedAdapter extends LoopPagerAdapter {

    private List<GetPurchaseSvipPageResponse.SvipProductsBean> mList = new ArrayList<>();
    private Context mContext;

    public SvipReconmmendedAdapter(RollPagerView viewPager, Context context, SvipReconmmendedListener listener) {
        super(viewPager);
        this.mContext = context;
        this.adapterClickListener = listener;
    }

    public void setPicture(List<GetPurchaseSvipPageResponse.SvipProductsBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Inflated without a parent, so the layout root's own layout parameters are not applied
        // here.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_svip_recommend, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        TextView tvDiscount = view.findViewById(R.id.tv_discount);
        ImageView ivContent = view.findViewById(R.id.iv_content);

        GetPurchaseSvipPageResponse.SvipProductsBean item = mList.get(position);

        ImageLoader.loadBundleImg(item.getProductPic(), ivContent);
        // An empty name or price leaves whatever text the layout defines instead of clearing it.
        if (!TextUtils.isEmpty(item.getProductName())) {
            tvTitle.setText(item.getProductName());
        }
        if (!TextUtils.isEmpty(item.getSvipSalePrice())) {
            tvMoney.setText("¥ " + Tool.formatPrice(item.getSvipSalePrice(), 2));
        }
        // Unlike name and price, the discount is always written, with the 折 suffix appended to the
        // formatted value.
        tvDiscount.setText(Tool.formatPrice(item.getSvipDiscount(), 1) + "折");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    // Reports the list position, not the product, so the receiver resolves the
                    // item from its own list.
                    adapterClickListener.bundleClickListener(position);
                }
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        return mList.size();
    }

    /**
     * Declared after the methods but set in the constructor; it may be null, which the click
     * handler guards against.
     */
    private SvipReconmmendedListener adapterClickListener;

    public interface SvipReconmmendedListener {
        void bundleClickListener(int position);
    }

}
