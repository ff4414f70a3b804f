/*
 * Wraps a banner view: it sets style, image loader, autoplay, delay and indicator position, feeds
 * it image lists, and keeps a copy of the last list it started with. The usual order is initBanner
 * then startBanner, which setDefaultBanner does in one call; resertBanner replaces the content,
 * and endBanner stops and releases the banner at teardown. Most calls do nothing when the banner
 * is null.
 */
package com.jq.mz.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;
import com.youth.banner.BaseObjectBanner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图框架banner 工具类
 */

public class BannerUtil {

    private Context context;
    private Banner banner;
    /**
     * Holds the items from the last startBanner or resertBanner call; updateBanner does not change
     * it. getBannerList returns this live list, not a copy.
     */
    private List<BaseObjectBanner> mBannerList = new ArrayList<>();

    public BannerUtil(Context context, Banner banner) {
        this.context = context;
        this.banner = banner;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        banner.setOnBannerListener(listener);
    }

    public List<BaseObjectBanner> getBannerList() {
        return mBannerList;
    }

    public void setDefaultBanner(List<BaseObjectBanner> list) {
        // Init comes first so the loader and style are in place before the images start.
        initBanner();
        startBanner(list);
    }

    //重设轮播图
    public void resertBanner(List<BaseObjectBanner> list) {
        // Stops autoplay and releases the current banner before the new images are set and it is
        // started again.
        endBanner();
        banner.setImages(list);
        banner.start();
        mBannerList.clear();
        mBannerList.addAll(list);
    }

    //初始化
    public void initBanner() {
        // The default setup uses BannerImageLoader and autoplays, switching pages every 3000 ms.
        banner.setBannerStyle(2); //设置底部显示指示器
        banner.setImageLoader(new BannerImageLoader());
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
    }

    /**
     * Same settings as the other overload, but with the caller's loader and autoplay turned off.
     */
    public void initBanner(ImageLoaderInterface loader) {
        banner.setBannerStyle(2); //设置底部显示指示器
        banner.setImageLoader(loader);
        banner.isAutoPlay(false);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
    }


    public void setIndicatorGravity(int gravity) {
        banner.setIndicatorGravity(gravity);
    }

    //设置控制宽高
    public void setBannerHeightAndWidth(int width, int height) {

        ViewGroup.LayoutParams layoutParamsBanner;
        // Changes the banner's current layout params in place, so the banner must already have
        // params, for example from being inflated inside a parent.
        layoutParamsBanner = banner.getLayoutParams();
        layoutParamsBanner.height = height;
        layoutParamsBanner.width = width;
        banner.setLayoutParams(layoutParamsBanner);
    }

    public void setBannerHeight(int height) {
        // Keeps the current width and changes only the height; setBannerWidth does the reverse.
        setBannerHeightAndWidth(banner.getLayoutParams().width,height);
    }

    public void setBannerWidth(int width) {
        setBannerHeightAndWidth(width,banner.getLayoutParams().height);
    }

    //设置banner样式(Banner.CIRCLE_INDICATOR 圆点)
    public void setBannerStyle(int CIRCLE_INDICATOR_TITLE) {
        banner.setBannerStyle(CIRCLE_INDICATOR_TITLE);
    }

    //更新广告图（若数据结构与之前的一样，才可调用此方法）
    public void updateBanner(List<BaseObjectBanner> list) {
        if (banner != null)
            banner.update(list);
    }

    //首次启动
    public void startBanner(List<BaseObjectBanner> list) {
        if (banner != null) {
            banner.setImages(list);
            banner.start();
            mBannerList.clear();
            mBannerList.addAll(list);
        }
    }

    //在生命周期活动结束时，结束轮播图
    public void endBanner() {
        if (banner != null) {
            banner.stopAutoPlay();
            banner.releaseBanner();
        }
    }

    //获取当前在viewpager中显示的View
    public View getCurturnView(){
        if(banner!=null){
            return banner.getCurturnView();
        }
        // Returns null only when there is no banner.
        return null;
    }

     /*
     page滚动监听
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (banner != null) {
            banner.setOnPageChangeListener(listener);
        }
    }
}
