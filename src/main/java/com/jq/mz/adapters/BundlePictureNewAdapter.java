/*
 * Drives a RollViewPager banner from ShoppingMallAdlist entries, one full-size ImageView per entry
 * showing its ad picture. setPicture swaps the backing list and redraws the pager. Each page's tap
 * hands its entry to the listener.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.ShoppingMallAdlist;
import com.jq.mz.utils.ImageLoader;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BundlePictureNewAdapter extends StaticPagerAdapter {

    private Context mContext;
    private List<ShoppingMallAdlist> mList = new ArrayList<>();
    private AdapterClickListener adapterClickListener;

    public BundlePictureNewAdapter(Context mContext, AdapterClickListener adapterClickListener) {
        this.mContext = mContext;
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * Stores the given reference without copying; a null list makes getCount throw.
     */
    public void setPicture(List<ShoppingMallAdlist> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // Every page view is created anew; nothing is recycled between calls.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Setting FIT_XY last overrides the earlier CENTER_CROP, so the ad is stretched to the
        // page size.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadBundleImg(mList.get(position).getAdPic(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    // The entry is looked up at tap time, so a list replaced after this page was
                    // built yields the new entry at this position.
                    adapterClickListener.setOnViewClickListener(mList.get(position));
                }
            }
        });
        return imageView;
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
