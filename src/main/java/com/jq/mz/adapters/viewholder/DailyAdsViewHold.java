/*
 * Shows the ad-picture carousel for the daily hot-items page. The underscore subclass inflates
 * adapter_daily_ads and sets mRollViewPager. Each bind call builds a new
 * DailyFragmentAdManagePicAdapter, sizes the pager, sets its timing and a right-aligned dot
 * indicator, and passes the picture list to the adapter last. The two-argument bind forwards to
 * the typed one with TYPE_DEFAULT. The playDelay variant skips the type styling and builds the
 * adapter without a type.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.adapters.DailyFragmentAdManagePicAdapter;
import com.jq.mz.interfaces.DailyFragmentAdsClickListener;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.ColorPointHintViewSmall;
import com.jq.mz.views.widget.MyRollPagerView;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 每日爆款页面：轮播图
 */
@EViewGroup(R.layout.adapter_daily_ads)
public class DailyAdsViewHold extends LinearLayout {

    /**
     * These are the keys compared in bind. Shops and college each add 10dp side padding and their
     * own background. Default, or any other value, leaves the pager's styling unchanged.
     */
    public static final String  TYPE_SHOPS = "shops";
    public static final String  TYPE_COLLEGE = "college";
    public static final String  TYPE_DEFAULT = "default";
    /**
     * Used for dip conversion, the screen width and building the adapter.
     */
    private Context mContext;

    @ViewById(R.id.mRollPagerView)
    MyRollPagerView mRollViewPager;


    public DailyAdsViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public DailyAdsViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }
    public void bind(List<AdBrandListModel> list, DailyFragmentAdsClickListener adsClickListener){
        bind(TYPE_DEFAULT , list ,  adsClickListener);
    }
    /**
     * 绑定数据
     */
    public void bind(String  type , List<AdBrandListModel> modelList, DailyFragmentAdsClickListener adsClickListener) {
        // The isEmpty checks send a null type to no styling. The type string is still passed
        // unchanged to the adapter whatever it is.
        if (!TextUtils.isEmpty(type) && TYPE_SHOPS.equals(type)){
            mRollViewPager.setPadding(Utils.dip2px(mContext,10),0,Utils.dip2px(mContext,10),0);
            mRollViewPager.setBackgroundResource(R.drawable.ico_daily_shops_bottom_bg);
        }else if (!TextUtils.isEmpty(type) && TYPE_COLLEGE.equals(type)){
            mRollViewPager.setPadding(Utils.dip2px(mContext,10),0,Utils.dip2px(mContext,10),0);
            mRollViewPager.setBackgroundResource(R.drawable.ico_college_bottom_bg);
        }

        DailyFragmentAdManagePicAdapter adsManagePicAdapter = new DailyFragmentAdManagePicAdapter(type , mRollViewPager,mContext,adsClickListener);
        // The pager height is the screen width divided by 2.7 with the fraction cut off. For
        // example, a width of 720 gives 266.66… as a string and then "266". The fraction is
        // removed from the string so that Integer.valueOf receives a plain integer.
        String value = String.valueOf(Tool.getScreenWidth(mContext) / 2.7);
        String screenHeight = value;
        //去除小数部分
        if (value.indexOf(".") > 0) {
            screenHeight = value.substring(0, value.indexOf("."));
        }

        mRollViewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer.valueOf(screenHeight)));
        // The pager auto-plays every 10000 ms with 1000 ms page animations. The playDelay overload
        // takes the delay from its caller instead.
        mRollViewPager.setPlayDelay(10000);
        mRollViewPager.setAnimationDurtion(1000);
        mRollViewPager.setAdapter(adsManagePicAdapter);

        // A new indicator with red and white dots is created and set on every bind.
        ColorPointHintViewSmall colorPointHintViewSmall = new ColorPointHintViewSmall(mContext, Color.RED, Color.WHITE);
        //设置HintView显示的位置靠右
        colorPointHintViewSmall.setGravity(Gravity.RIGHT);
        mRollViewPager.setHintView(colorPointHintViewSmall);
        // The list reaches the adapter only after the adapter is attached and the pager is fully
        // configured.
        adsManagePicAdapter.setPicture(modelList);
    }

    /**
     * 绑定数据
     */
    public void bind(List<AdBrandListModel> modelList, DailyFragmentAdsClickListener adsClickListener, int playDelay) {

        // Same steps as the typed bind, but with no padding or background changes and the caller's
        // playDelay. The adapter constructor here takes no type.
        DailyFragmentAdManagePicAdapter adsManagePicAdapter = new DailyFragmentAdManagePicAdapter(mRollViewPager,mContext,adsClickListener);
        // Same truncated width / 2.7 height as in the typed bind.
        String value = String.valueOf(Tool.getScreenWidth(mContext) / 2.7);
        String screenHeight = value;
        //去除小数部分
        if (value.indexOf(".") > 0) {
            screenHeight = value.substring(0, value.indexOf("."));
        }

        mRollViewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer.valueOf(screenHeight)));
        mRollViewPager.setPlayDelay(playDelay);
        mRollViewPager.setAnimationDurtion(1000);
        mRollViewPager.setAdapter(adsManagePicAdapter);

        ColorPointHintViewSmall colorPointHintViewSmall = new ColorPointHintViewSmall(mContext, Color.RED, Color.WHITE);
        //设置HintView显示的位置靠右
        colorPointHintViewSmall.setGravity(Gravity.RIGHT);
        mRollViewPager.setHintView(colorPointHintViewSmall);
        adsManagePicAdapter.setPicture(modelList);
    }

}
