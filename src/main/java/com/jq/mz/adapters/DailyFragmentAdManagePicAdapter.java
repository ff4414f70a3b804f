/*
 * Supplies a looping RollPagerView with one ImageView per AdBrandListModel and reports taps to a
 * DailyFragmentAdsClickListener. The type string, set only by the second constructor, chooses how
 * images load. "shops" and "college" load with 5dp rounded corners and the default placeholder;
 * any other type, including "default", uses ImageLoader.loadBundleImg. setPicture replaces the
 * list and refreshes the pager.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jq.mz.R;
import com.jq.mz.interfaces.DailyFragmentAdsClickListener;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Utils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DailyFragmentAdManagePicAdapter extends LoopPagerAdapter {

    private Context mContext;
    private List<AdBrandListModel> mList = new ArrayList<>();
    /**
     * Read only in getView to choose the image-loading call.
     */
    private String type = "default";

    public DailyFragmentAdManagePicAdapter(RollPagerView viewPager, Context context, DailyFragmentAdsClickListener adapterListener) {
        super(viewPager);
        mContext = context;
        this.adapterListener = adapterListener;
    }

    public DailyFragmentAdManagePicAdapter(String type, RollPagerView viewPager, Context context, DailyFragmentAdsClickListener adapterListener) {
        super(viewPager);
        mContext = context;
        this.type = type;
        this.adapterListener = adapterListener;
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setPicture(List<AdBrandListModel> data) {
        // Keeps the caller's list reference; a null list makes getRealCount throw.
        mList = data;
        notifyDataSetChanged();
    }
    private DailyFragmentAdsClickListener adapterListener;


    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This second call replaces CENTER_CROP, so images are stretched to fill the view.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        if ("shops".equals(type)) {
            ImageLoader.loadImageRadio(mList.get(position).getPic(), view, Utils.dip2px(mContext, 5), R.drawable.defaultmage);
        } else if ("college".equals(type)) {
            ImageLoader.loadImageRadio(mList.get(position).getPic(), view, Utils.dip2px(mContext, 5), R.drawable.defaultmage);
        } else {
            ImageLoader.loadBundleImg(mList.get(position).getPic(), view);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check. The index is captured when the page is built, so
                // after setPicture a tap reports whichever item now sits at that index.
                adapterListener.adsPicClickListener(mList.get(position));
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        // The list size is the real page count the looping pager works from.
        return mList.size();
    }
}
