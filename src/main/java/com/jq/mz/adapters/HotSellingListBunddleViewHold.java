/*
 * Wraps an image banner in a row view whose layout is inflated and wired by the generated
 * subclass, which then calls afterView. afterView creates bannerUtil and sets its style, a 5000 ms
 * delay and the indicator gravity. setBannerListener and bind depend on bannerUtil, so they work
 * only after afterView has run.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.CornerPictureModel;
import com.jq.mz.utils.BannerUtil;
import com.youth.banner.Banner;
import com.youth.banner.BaseObjectBanner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_hot_selling_list_bundle)
public class HotSellingListBunddleViewHold extends LinearLayout {

    private Context mContext;

    @ViewById(R.id.mBanner)
    Banner mBanner;

    private BannerUtil bannerUtil;

    public HotSellingListBunddleViewHold(Context context) {
        super(context);
        this.mContext = context;
    }

    public HotSellingListBunddleViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }


    @AfterViews
    void afterView() {
        bannerUtil = new BannerUtil(mContext, mBanner);
        bannerUtil.initBanner();
        bannerUtil.setBannerStyle(1);
        mBanner.setDelayTime(5000);
        mBanner.setIndicatorGravity(7);
    }

    public void setBannerListener(OnBannerListener onBannerListener) {
        bannerUtil.setOnBannerListener(onBannerListener);
    }

    /**
     * Sets the height before starting the banner. Each ad is wrapped in a CornerPictureModel with
     * data type 0, keeping the order of the list.
     */
    public void bind(List<AdBrandListModel> adBrandListModels, int mBannerHeightT) {
        bannerUtil.setBannerHeight(mBannerHeightT);
        List<BaseObjectBanner> images = new ArrayList<>();
        for (AdBrandListModel adBrandListModel : adBrandListModels) {
            CornerPictureModel cornerPictureModel = new CornerPictureModel();
            cornerPictureModel.setCornerPictureModel(adBrandListModel);
            cornerPictureModel.setAdDataType(0);
            images.add(cornerPictureModel);
        }
        bannerUtil.startBanner(images);
    }

    /**
     * The null check lets this run before the views are bound without failing.
     */
    public void endBnanner() {
        if (bannerUtil != null) {
            bannerUtil.endBanner();
        }
    }
}
