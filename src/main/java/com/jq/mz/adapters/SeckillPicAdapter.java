/*
 * Feeds banner pages to a RollViewPager StaticPagerAdapter from a list of AdBrandListModel.
 * setPicture swaps in a new list and notifies, and getCount reports its size. getView builds a
 * full-size ImageView for a position, loads that model's picture into it and sends taps to the
 * listener's bundleClickListener.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jq.mz.interfaces.SeckillListener;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.utils.ImageLoader;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒杀广告
 */

public class SeckillPicAdapter extends StaticPagerAdapter {
    private List<AdBrandListModel> mList = new ArrayList<AdBrandListModel>();
    private Context mContext;
    private SeckillListener adapterListener;

    public SeckillPicAdapter(Context mContext, SeckillListener adapterListener) {
        this.mContext = mContext;
        this.adapterListener = adapterListener;
    }

    public void setPicture(List<AdBrandListModel> picture) {
        // Keeps the caller's list object itself rather than a copy.
        this.mList = picture;
        notifyDataSetChanged();
    }


    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This later call replaces the CENTER_CROP set above, so images are stretched with FIT_XY.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadBundleImg(mList.get(position).getPic(), view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is read from mList when the tap happens, so it comes from whichever
                // list is set at that moment.
                adapterListener.bundleClickListener(mList.get(position));
            }
        });
        return view;
    }

    @Override
    public int getCount() {
        return mList.size();
    }


}
