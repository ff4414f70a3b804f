/*
 * Subclass of ProductdetailsFragment that inflates its layout, binds its view fields, attaches
 * click listeners and passes an optional builder's arguments to new instances, using the
 * AndroidAnnotations runtime types it implements. During onCreate it registers itself with its own
 * OnViewChangedNotifier. onCreateView keeps the root view in contentView_, and onViewCreated makes
 * that notifier call onViewChanged. onViewChanged reads each view by id through
 * internalFindViewById, wires listeners that all call goShop, then calls afterView. onDestroyView
 * drops the root and every bound field, so lookups return null until the next onCreateView.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.FloatingImageView;
import com.jq.mz.views.widget.BottomShoppingView;
import com.jq.mz.views.widget.ItemRedTextRightPoint;
import com.jq.mz.views.widget.MiddleLineTextView;
import com.jq.mz.views.widget.NavBarProductDetail;
import com.jq.mz.views.widget.nestedoverscroll.NestedOverScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.WebView;
import com.willy.ratingbar.ScaleRatingBar;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.droidsonroids.gif.GifImageView;

/**
 * BeanHolder gives a per-fragment map of objects, HasViews lets the notifier look views up in
 * contentView_, and OnViewChangedListener receives the binding callback.
 */
public final class ProductdetailsFragment_
    extends ProductdetailsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; onCreate makes it the current static notifier just long
     * enough for init_ to register this fragment on it, so onViewCreated reaches only the
     * listeners registered here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Objects keyed by their Class, at most one per class; it lives as long as the fragment
     * instance, not its view.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Root of the current view hierarchy; null before onCreateView and again after onDestroyView,
     * which is what makes internalFindViewById return null at those times.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier as the current one and hands back the
        // one it displaced, so the previous notifier can be put back afterwards.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run while the swap is in effect: registerOnViewChangedListener adds to whichever
        // notifier is current, so calling it after the restore would register this fragment on the
        // previous notifier.
        init_(savedInstanceState);
        // Listeners registered during the superclass onCreate also land on this instance's
        // notifier, because the swap is still active here.
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier even if it was null, so registrations made later by other
        // code do not reach this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Finds the id under the saved root only, not across the activity. The generic cast is
        // unchecked, so a mismatched type fails at the caller's assignment, not here. Before
        // onCreateView or after onDestroyView it returns null for any id.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    /**
     * The superclass gets the first chance to build the view; the fixed layout is used only as a
     * fallback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in contentView_ so the later id lookups in onViewChanged search this exact
        // hierarchy.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Example: if the superclass returns a view, that view is kept and fragment_productdetail
        // is never inflated; if it returns null, the layout below is inflated instead.
        if (contentView_ == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_productdetail, container, false);
        }
        return contentView_;
    }

    /**
     * The fragment object can outlive its view, for example while on the back stack, so every
     * reference into the old hierarchy is cleared here.
     */
    @Override
    public void onDestroyView() {
        // The superclass runs first, while the fields still point at the live views, so any
        // cleanup it does can still use them.
        super.onDestroyView();
        // With the root gone, internalFindViewById returns null until the next onCreateView.
        contentView_ = null;
        // Each field bound in onViewChanged is reset; a field added there without a matching reset
        // here would keep the old view hierarchy reachable after the view is destroyed.
        returnBlack = null;
        mToolbar = null;
        mBottomShoppingView = null;
        banner = null;
        relaWaterMark = null;
        imgWaterMark = null;
        myScrollView = null;
        txtSingMoney = null;
        originalMoney = null;
        txtDiscount = null;
        txtProductName = null;
        relaCoupon = null;
        txtCouponName = null;
        rvActivityCouponInfo = null;
        rvCouponInfo = null;
        rlCouponInfo = null;
        relaNewUserExclusive = null;
        imageView4 = null;
        imageView5 = null;
        imageView6 = null;
        tvNewUserBag = null;
        imgRight = null;
        imgRightCollect = null;
        mRecycleView = null;
        relaServer = null;
        imgCanshu = null;
        imgBroad = null;
        tvSelectColor = null;
        itemIntegral = null;
        tvBrandReconmend = null;
        rvBrnadRecomend = null;
        relaColor = null;
        lineColor = null;
        line = null;
        mRihgt = null;
        rvIntegra = null;
        tv_day = null;
        tv_range = null;
        rl_money = null;
        tvMall = null;
        ll_product_para = null;
        tv_servicedec = null;
        tvColorDes = null;
        rl_shop = null;
        img_shop = null;
        tv_shop = null;
        tvManageSelf = null;
        tv_shop_num = null;
        tv_shop_go = null;
        gototop = null;
        emptyViewStub = null;
        errorViewStub = null;
        topLine = null;
        mWebview = null;
        relaMall636 = null;
        tvMall636 = null;
        txtProductAvgScore = null;
        txtMchtAvgScore = null;
        txtWuliuAvgScore = null;
        txtSendTo = null;
        txtFreightContent = null;
        txtPingjiaNum = null;
        txtSaleCount = null;
        txtCommentPercent = null;
        relaPingjia = null;
        mScaleRatingBar = null;
        imgPJhead = null;
        txtNick = null;
        txtPJContent = null;
        txtProductPropDesc = null;
        img_svip = null;
        relaLookPingjia = null;
        relaTopPj = null;
        include_trail = null;
        trail_singMoney = null;
        trail_singMoney_info = null;
        rl_trail_money = null;
        tv_trail_moneydes = null;
        tv_trail_label = null;
        tv_trail_time_des = null;
        trail_originalMoney = null;
        rl_platform = null;
        tv_platform_price = null;
        tv_platform_preferencial_money = null;
        tv_svip_price = null;
        tv_svip_content = null;
        tv_svip_button_statu = null;
        mSvipView = null;
        relaMemberShareProfit = null;
        tvShareProfit = null;
        imgProductCoupon = null;
        ll_dayandrange = null;
        ll_activitytype_nomal = null;
        tv_activitytype_nomal_money = null;
        tv_activitytype_nomal_time = null;
        ll_shopmanager = null;
        tv_shopmanager_money = null;
        tv_shopmanager_tip = null;
        popShow = null;
        redBagRain = null;
        ivRedbagrain = null;
        tvRedbagrain = null;
        tvRedbagrainText = null;
        tv_redbagrainClickText = null;
        classicsHeader = null;
        refreshLayout = null;
        // Last of the resets; the beans_ map is not touched, so beans stay for the life of the
        // fragment.
        imgFloatingAd = null;
    }

    /**
     * Called once per onCreate, and only while this instance's notifier is the current one.
     */
    private void init_(Bundle savedInstanceState) {
        // After this, any notifyViewChanged on onViewChangedNotifier_ calls onViewChanged on this
        // fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * The binding follows the framework's onViewCreated, so it runs once for each newly created
     * view hierarchy.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before the binding below, so when the superclass onViewCreated runs the view fields
        // are still null, since onDestroyView clears them on every cycle.
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged(this) on the registered listeners, which fills the view fields from
        // contentView_ and then calls afterView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each call returns a new builder with its own arguments, which build() later sets on the
     * fragment.
     */
    public static ProductdetailsFragment_ .FragmentBuilder_ builder() {
        return new ProductdetailsFragment_ .FragmentBuilder_();
    }

    /**
     * Returns null when nothing was stored for the class; the cast to T is unchecked but matches
     * because putBean keys by the value's own type parameter.
     */
    @Override
    public <T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    /**
     * A second put for the same class replaces the earlier object, since the HashMap keeps one
     * value per key.
     */
    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Binds each field by id through internalFindViewById, then attaches listeners, then calls
     * afterView. A missing id leaves its field null, and a view whose type differs from the cast
     * throws ClassCastException during binding.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup goes through hasViews, which here is this fragment, so results come from
        // contentView_.
        returnBlack = ((ImageView) hasViews.internalFindViewById(R.id.returnBlack));
        mToolbar = ((NavBarProductDetail) hasViews.internalFindViewById(R.id.mToolbar));
        mBottomShoppingView = ((BottomShoppingView) hasViews.internalFindViewById(R.id.mBottomShoppingView));
        banner = ((Banner) hasViews.internalFindViewById(R.id.banner));
        relaWaterMark = ((FrameLayout) hasViews.internalFindViewById(R.id.relaWaterMark));
        imgWaterMark = ((GifImageView) hasViews.internalFindViewById(R.id.imgWaterMark));
        myScrollView = ((NestedOverScrollView) hasViews.internalFindViewById(R.id.scrollView));
        txtSingMoney = ((TextView) hasViews.internalFindViewById(R.id.singMoney));
        originalMoney = ((MiddleLineTextView) hasViews.internalFindViewById(R.id.originalMoney));
        // Field names and view ids differ in several places, as here; the id is what decides which
        // view is bound.
        txtDiscount = ((TextView) hasViews.internalFindViewById(R.id.textView19));
        txtProductName = ((TextView) hasViews.internalFindViewById(R.id.textView21));
        relaCoupon = ((RelativeLayout) hasViews.internalFindViewById(R.id.rela_youhui));
        txtCouponName = ((TextView) hasViews.internalFindViewById(R.id.textView18));
        rvActivityCouponInfo = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_activity_coupon_info));
        rvCouponInfo = ((RecyclerView) hasViews.internalFindViewById(R.id.rvCouponInfo));
        rlCouponInfo = ((RelativeLayout) hasViews.internalFindViewById(R.id.rela_coupon));
        relaNewUserExclusive = ((RelativeLayout) hasViews.internalFindViewById(R.id.rela_new_user_exclusive));
        imageView4 = ((ImageView) hasViews.internalFindViewById(R.id.imageView4));
        imageView5 = ((ImageView) hasViews.internalFindViewById(R.id.imageView5));
        imageView6 = ((ImageView) hasViews.internalFindViewById(R.id.imageView6));
        tvNewUserBag = ((TextView) hasViews.internalFindViewById(R.id.tvNewUserBag));
        imgRight = ((ImageView) hasViews.internalFindViewById(R.id.imgRight1));
        imgRightCollect = ((ImageView) hasViews.internalFindViewById(R.id.imgRight2));
        mRecycleView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecycleView));
        relaServer = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaServer));
        imgCanshu = ((ImageView) hasViews.internalFindViewById(R.id.imgCanshu));
        imgBroad = ((ImageView) hasViews.internalFindViewById(R.id.imgBroad));
        tvSelectColor = ((TextView) hasViews.internalFindViewById(R.id.tvSelectColor));
        itemIntegral = ((ItemRedTextRightPoint) hasViews.internalFindViewById(R.id.itemIntegral));
        tvBrandReconmend = ((TextView) hasViews.internalFindViewById(R.id.tvBrandReconmend));
        rvBrnadRecomend = ((RecyclerView) hasViews.internalFindViewById(R.id.rvBrnadRecomend));
        relaColor = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaColor));
        // No cast is written; the type argument is inferred from the field's declared type, so the
        // unchecked cast happens on assignment.
        lineColor = hasViews.internalFindViewById(R.id.lineColor);
        line = hasViews.internalFindViewById(R.id.line);
        mRihgt = ((ImageView) hasViews.internalFindViewById(R.id.mRihgt));
        rvIntegra = ((RecyclerView) hasViews.internalFindViewById(R.id.rvIntegra));
        tv_day = ((TextView) hasViews.internalFindViewById(R.id.tv_day));
        tv_range = ((TextView) hasViews.internalFindViewById(R.id.tv_range));
        rl_money = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_money));
        tvMall = ((TextView) hasViews.internalFindViewById(R.id.tvMall));
        ll_product_para = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_product_para));
        tv_servicedec = ((TextView) hasViews.internalFindViewById(R.id.tv_servicedec));
        tvColorDes = ((TextView) hasViews.internalFindViewById(R.id.textView83));
        rl_shop = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_shop));
        img_shop = ((ImageView) hasViews.internalFindViewById(R.id.img_shop));
        tv_shop = ((TextView) hasViews.internalFindViewById(R.id.tv_shop));
        tvManageSelf = ((TextView) hasViews.internalFindViewById(R.id.tv_manage_self));
        tv_shop_num = ((TextView) hasViews.internalFindViewById(R.id.tv_shop_num));
        tv_shop_go = ((TextView) hasViews.internalFindViewById(R.id.tv_shop_go));
        gototop = ((RelativeLayout) hasViews.internalFindViewById(R.id.gototop));
        emptyViewStub = ((ViewStub) hasViews.internalFindViewById(R.id.emptyViewStub));
        errorViewStub = ((ViewStub) hasViews.internalFindViewById(R.id.errorViewStub));
        topLine = ((LinearLayout) hasViews.internalFindViewById(R.id.topLine));
        mWebview = ((WebView) hasViews.internalFindViewById(R.id.mWebview));
        relaMall636 = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaMall636));
        tvMall636 = ((TextView) hasViews.internalFindViewById(R.id.textView125));
        txtProductAvgScore = ((TextView) hasViews.internalFindViewById(R.id.txtProductAvgScore));
        txtMchtAvgScore = ((TextView) hasViews.internalFindViewById(R.id.txtMchtAvgScore));
        txtWuliuAvgScore = ((TextView) hasViews.internalFindViewById(R.id.txtWuliuAvgScore));
        txtSendTo = ((TextView) hasViews.internalFindViewById(R.id.txtSendTo));
        txtFreightContent = ((TextView) hasViews.internalFindViewById(R.id.txtFreightContent));
        txtPingjiaNum = ((TextView) hasViews.internalFindViewById(R.id.txtPingjiaNum));
        txtSaleCount = ((TextView) hasViews.internalFindViewById(R.id.txtSaleCount));
        txtCommentPercent = ((TextView) hasViews.internalFindViewById(R.id.txtCommentPercent));
        relaPingjia = ((LinearLayout) hasViews.internalFindViewById(R.id.relaPingjia));
        mScaleRatingBar = ((ScaleRatingBar) hasViews.internalFindViewById(R.id.rb_seller_rate));
        imgPJhead = ((ImageView) hasViews.internalFindViewById(R.id.imgPJhead));
        txtNick = ((TextView) hasViews.internalFindViewById(R.id.txtNick));
        txtPJContent = ((TextView) hasViews.internalFindViewById(R.id.txtPJContent));
        txtProductPropDesc = ((TextView) hasViews.internalFindViewById(R.id.txtProductPropDesc));
        img_svip = ((ImageView) hasViews.internalFindViewById(R.id.img_svip));
        relaLookPingjia = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaLookPingjia));
        relaTopPj = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaTopPj));
        // Bound as an inferred View type like lineColor and line, with no explicit cast written.
        include_trail = hasViews.internalFindViewById(R.id.include_trail);
        trail_singMoney = ((TextView) hasViews.internalFindViewById(R.id.trail_singMoney));
        trail_singMoney_info = ((TextView) hasViews.internalFindViewById(R.id.trail_singMoney_info));
        rl_trail_money = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_trail_money));
        tv_trail_moneydes = ((TextView) hasViews.internalFindViewById(R.id.tv_trail_moneydes));
        tv_trail_label = ((TextView) hasViews.internalFindViewById(R.id.tv_trail_label));
        tv_trail_time_des = ((TextView) hasViews.internalFindViewById(R.id.tv_trail_time_des));
        trail_originalMoney = ((MiddleLineTextView) hasViews.internalFindViewById(R.id.trail_originalMoney));
        rl_platform = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_platform));
        tv_platform_price = ((TextView) hasViews.internalFindViewById(R.id.tv_platform_price));
        tv_platform_preferencial_money = ((TextView) hasViews.internalFindViewById(R.id.tv_platform_preferencial_money));
        tv_svip_price = ((TextView) hasViews.internalFindViewById(R.id.tv_svip_price));
        tv_svip_content = ((TextView) hasViews.internalFindViewById(R.id.tv_svip_content));
        tv_svip_button_statu = ((TextView) hasViews.internalFindViewById(R.id.tv_button_statu));
        // Also listened to below, so if its id is absent it stays null and no click handler is set
        // for it.
        mSvipView = hasViews.internalFindViewById(R.id.mSvipView);
        relaMemberShareProfit = ((RelativeLayout) hasViews.internalFindViewById(R.id.rela_member_share_profit));
        tvShareProfit = ((TextView) hasViews.internalFindViewById(R.id.tvShareProfit));
        imgProductCoupon = ((FloatingImageView) hasViews.internalFindViewById(R.id.imgProductCoupon));
        ll_dayandrange = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_dayandrange));
        ll_activitytype_nomal = ((RelativeLayout) hasViews.internalFindViewById(R.id.ll_activitytype_nomal));
        tv_activitytype_nomal_money = ((TextView) hasViews.internalFindViewById(R.id.tv_activitytype_nomal_money));
        tv_activitytype_nomal_time = ((TextView) hasViews.internalFindViewById(R.id.tv_activitytype_nomal_time));
        ll_shopmanager = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_shopmanager));
        tv_shopmanager_money = ((TextView) hasViews.internalFindViewById(R.id.tv_shopmanager_money));
        tv_shopmanager_tip = ((TextView) hasViews.internalFindViewById(R.id.tv_shopmanager_tip));
        popShow = hasViews.internalFindViewById(R.id.popShow);
        redBagRain = hasViews.internalFindViewById(R.id.redBagRain);
        ivRedbagrain = ((ImageView) hasViews.internalFindViewById(R.id.iv_redbagrain));
        tvRedbagrain = ((TextView) hasViews.internalFindViewById(R.id.tv_redbagrain));
        tvRedbagrainText = ((TextView) hasViews.internalFindViewById(R.id.tv_redbagrain_text));
        tv_redbagrainClickText = ((TextView) hasViews.internalFindViewById(R.id.tv_redbagrain_click_text));
        classicsHeader = ((ClassicsHeader) hasViews.internalFindViewById(R.id.classicsHeader));
        refreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.refreshLayout));
        // Last field lookup; the three locals that follow are bound only to receive click
        // listeners and are not kept as fields.
        imgFloatingAd = ((FloatingImageView) hasViews.internalFindViewById(R.id.imgFloatingAd));
        // Held only for the listener below; nothing clears it in onDestroyView because it is never
        // stored on the instance.
        View view_rlWuliu = hasViews.internalFindViewById(R.id.relaAddress);
        View view_rl_more_rules = hasViews.internalFindViewById(R.id.rl_more_rules);
        View view_iv_member_share_profit = hasViews.internalFindViewById(R.id.iv_member_share_profit);
        {
            // Each listener is attached only when its view exists in the layout. Example: if the
            // layout has no tv_shop_go, the field stays null and this block is skipped without
            // error.
            if (tv_shop_go!= null) {
                tv_shop_go.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Forwards the clicked view itself, which is the only value that differs
                        // between the handlers below, since all of them call the same method.
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (rl_shop!= null) {
                rl_shop.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            // Same pattern as above: the back-arrow field also routes its click to goShop with
            // itself as the argument.
            if (returnBlack!= null) {
                returnBlack.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (rl_money!= null) {
                rl_money.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (tv_day!= null) {
                tv_day.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (rl_trail_money!= null) {
                rl_trail_money.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (relaLookPingjia!= null) {
                relaLookPingjia.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            // Uses a local view found by id rather than a field, so it works whether or not the
            // field list binds relaAddress.
            if (view_rlWuliu!= null) {
                view_rlWuliu.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (view_rl_more_rules!= null) {
                view_rl_more_rules.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (relaServer!= null) {
                relaServer.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (imgRight!= null) {
                imgRight.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (gototop!= null) {
                gototop.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (relaCoupon!= null) {
                relaCoupon.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (mSvipView!= null) {
                mSvipView.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (img_svip!= null) {
                img_svip.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (tvShareProfit!= null) {
                tvShareProfit.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            // Another local-only view; if it is missing from the layout the listener is skipped
            // like the others.
            if (view_iv_member_share_profit!= null) {
                view_iv_member_share_profit.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            // Both top-right image fields are wired the same way, each passing its own view.
            if (imgRightCollect!= null) {
                imgRightCollect.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (imgProductCoupon!= null) {
                imgProductCoupon.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (imageView4!= null) {
                imageView4.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (imageView5!= null) {
                imageView5.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
            if (imageView6!= null) {
                imageView6.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductdetailsFragment_.this.goShop(view);
                    }

                }
                );
            }
        }
        // Runs after every field is bound and every listener attached, so afterView can rely on
        // the non-null views and on click handling being in place.
        afterView();
    }

    /**
     * Collects arguments through the inherited FragmentBuilder args and produces the subclass, so
     * the binding and listeners above are present on any fragment it builds.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ProductdetailsFragment_ .FragmentBuilder_, ProductdetailsFragment>
    {


        /**
         * The return type is the base ProductdetailsFragment, but the object created is always
         * this subclass.
         */
        @Override
        public ProductdetailsFragment build() {
            // A new instance per call, so building twice gives two independent fragments that
            // share the same arguments.
            ProductdetailsFragment_ fragment_ = new ProductdetailsFragment_();
            // Arguments go in before the fragment is attached, which is when the fragment
            // framework expects setArguments to be called.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
