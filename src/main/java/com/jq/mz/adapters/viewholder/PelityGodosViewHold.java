/*
 * Header block that pairs an image banner with a product list shown in a BannerLayout, built from
 * the adapter_pretitygoods_ads layout. afterView runs once after the views are assigned. It
 * creates the BannerUtil and a PerlityGoodProductAdapter that wraps one shared cacheProductList.
 * bind then refills that list and restarts the banner from a GetProductCategoryAdManageResponse.
 * bind depends on afterView having run first, since it uses bannerUtil and goodProductAdapter.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.adapters.PerlityGoodProductAdapter;
import com.jq.mz.interfaces.PerlityGoodsListener;
import com.jq.mz.models.GoodsProductModel;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.jq.mz.utils.BannerUtil;
import com.jq.mz.views.recyclerviewbanner.BannerLayout;
import com.youth.banner.Banner;
import com.youth.banner.BaseObjectBanner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_pretitygoods_ads)
public class PelityGodosViewHold extends LinearLayout {
    private Context mContext;
    /**
     * The same list object is kept for as long as the adapter lives. bind clears and refills it
     * instead of replacing it.
     */
    private List<GoodsProductModel> cacheProductList = new ArrayList<>();
    private PerlityGoodProductAdapter goodProductAdapter;
    BannerUtil bannerUtil;

    public PelityGodosViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public PelityGodosViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @ViewById(R.id.mBanner)
    Banner mBanner;

    @ViewById(R.id.mRecyclerView)
    BannerLayout mRecyclerView;

    @AfterViews
    void afterView() {
        // mContext is set in both constructors and mBanner by the subclass before this runs, so
        // both are usable here.
        bannerUtil = new BannerUtil(mContext, mBanner);
        bannerUtil.initBanner();
        bannerUtil.setBannerStyle(1);
        mBanner.setIndicatorGravity(7);

        goodProductAdapter = new PerlityGoodProductAdapter(cacheProductList);
        mRecyclerView.setAdapter(goodProductAdapter);
    }


    public void bind(GetProductCategoryAdManageResponse info, int position, OnBannerListener listener, PerlityGoodsListener perlityGoodsListener) {
        // Clearing and then adding all items copies the response's products into the shared list,
        // so no item from an earlier bind remains. The adapter is handed the list again and passed
        // back to mRecyclerView through resertAdapter.
        cacheProductList.clear();
        cacheProductList.addAll(info.getProductList());
        goodProductAdapter.setAdapterList(cacheProductList);
        goodProductAdapter.setClickListener(perlityGoodsListener);
        mRecyclerView.resertAdapter(goodProductAdapter);


        bannerUtil.setOnBannerListener(listener);
        // startBanner takes a List<BaseObjectBanner>, so the ad list is copied into a new list of
        // that type. This compiles only because getAdList returns elements assignable to
        // BaseObjectBanner.
        List<BaseObjectBanner> bannerList = new ArrayList<>();
        bannerList.addAll(info.getAdList());
        bannerUtil.startBanner(bannerList);

    }
}
