/*
 * Shows a category's ad banner. afterView wraps the banner view in a BannerUtil once the layout is
 * in place, and bind sets the click listener and starts the banner with the response's ad list.
 * afterView must run before bind, since bind uses bannerUtil.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.PerlityGoodsListener;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.GoodsProductModel;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.jq.mz.utils.BannerUtil;
import com.youth.banner.Banner;
import com.youth.banner.BaseObjectBanner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_category_ads)
public class CategoryViewHold extends LinearLayout {

    private Context mContext;
    @ViewById(R.id.mBanner)
    Banner mBanner;
    /**
     * Created in afterView rather than the constructor, because the banner view is only found
     * after inflation.
     */
    BannerUtil bannerUtil;


    private List<GoodsProductModel> cacheProductList = new ArrayList<>();


    public CategoryViewHold(Context context) {
        super(context);
        mContext = context;
    }


    public CategoryViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @AfterViews
    void afterView() {
        bannerUtil = new BannerUtil(mContext, mBanner);
        bannerUtil.initBanner();
        // The style value 1 and the indicator gravity value 7 are passed as they stand to
        // BannerUtil and the Banner.
        bannerUtil.setBannerStyle(1);
        mBanner.setIndicatorGravity(7);
    }


    public void bind(GetProductCategoryAdManageResponse itemBean, int position, OnBannerListener onBannerListener, PerlityGoodsListener perlityListener) {
        // The listener is set before startBanner so clicks on the newly shown ads reach it.
        bannerUtil.setOnBannerListener(onBannerListener);
        List<AdBrandListModel> adList = itemBean.getAdList();
        List<BaseObjectBanner> bannerList = new ArrayList<>();
        // Copying into a list of BaseObjectBanner lets the ad models go to startBanner, which
        // takes that type. A null ad list makes addAll throw NullPointerException.
        bannerList.addAll(adList);
        bannerUtil.startBanner(bannerList);
    }

}
