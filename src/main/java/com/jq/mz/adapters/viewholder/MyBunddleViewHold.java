/*
 * Wraps a Banner carousel whose setup is handled by BannerUtil. afterView creates and styles the
 * BannerUtil once the Banner view is found. The two bind overloads set the height and start the
 * carousel from either brand ads or pictures. endBnanner stops it. setBannerListener and both bind
 * methods use bannerUtil, so they are only valid after afterView has run.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.AdBrandModel;
import com.jq.mz.models.PictureModel;
import com.jq.mz.utils.BannerUtil;
import com.youth.banner.Banner;
import com.youth.banner.BaseObjectBanner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_new_brand_group_mybundle)
public class MyBunddleViewHold extends LinearLayout {
    @ViewById(R.id.mBanner)
    Banner mBanner;

    private Context mContext;
    /**
     * Stays null until afterView. Only endBnanner checks for null, so it alone is harmless on an
     * unbuilt view.
     */
    private BannerUtil bannerUtil;

    public MyBunddleViewHold(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyBunddleViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @AfterViews
    void afterView() {
        bannerUtil = new BannerUtil(mContext, mBanner);
        bannerUtil.initBanner();
        bannerUtil.setBannerStyle(1);
        mBanner.setIndicatorGravity(7);
    }

    public void setBannerListener(OnBannerListener onBannerListener) {
        bannerUtil.setOnBannerListener(onBannerListener);
    }

    /**
     * The height is set before startBanner, so the first frame already has the right size. The
     * list is copied into a List<BaseObjectBanner> because a List<AdBrandModel> cannot be passed
     * where the wider element type is expected.
     */
    public void bind(List<AdBrandModel> bundleList,int height) {
        bannerUtil.setBannerHeight(height);
        List<BaseObjectBanner> tempList = new ArrayList<>();
        tempList.addAll(bundleList);
        bannerUtil.startBanner(tempList);
    }

    /**
     * This overload is told apart from the other by its parameter order and takes PictureModel
     * items. It follows the same height-then-copy-then-start order.
     */
    public void bind(int height, List<PictureModel> advList) {
        bannerUtil.setBannerHeight(height);
        List<BaseObjectBanner> tempList = new ArrayList<>();
        tempList.addAll(advList);
        bannerUtil.startBanner(tempList);
    }

    public void endBnanner() {
        if (bannerUtil != null) {
            bannerUtil.endBanner();
        }
    }

}
