package com.jq.mz.fragments;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jq.mz.R;
import com.jq.mz.adapters.BrandReconmendAdapter;
import com.jq.mz.adapters.ColorPictureAdapter;
import com.jq.mz.adapters.FlowSelectAdapter;
import com.jq.mz.adapters.PromotionLabelAdapter;
import com.jq.mz.adapters.viewholder.ProductParaViewHold;
import com.jq.mz.adapters.viewholder.ProductParaViewHold_;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.models.ColorModle;
import com.jq.mz.models.CommentInfoListModel;
import com.jq.mz.models.CouponMapModel;
import com.jq.mz.models.PictureModel;
import com.jq.mz.models.ProductCouponMapModel;
import com.jq.mz.models.ProductModel;
import com.jq.mz.models.ProductParamListModel;
import com.jq.mz.models.QiNiuImage;
import com.jq.mz.models.StandardMapModle;
import com.jq.mz.models.VideoModel;
import com.jq.mz.network.models.responses.ProductinfolistResponse;
import com.jq.mz.utils.BannerUtil;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.FloatingImageView;
import com.jq.mz.views.widget.BottomShoppingView;
import com.jq.mz.views.widget.ItemRedTextRightPoint;
import com.jq.mz.views.widget.MiddleLineTextView;
import com.tencent.smtt.sdk.WebView;
import com.willy.ratingbar.ScaleRatingBar;
import java.util.ArrayList;
import java.util.List;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import pl.droidsonroids.gif.GifImageView;

@EFragment(R.layout.fragment_productdetail)
public class ProductdetailsFragment extends BaseFragment {



    /**
     * Both label adapters are replaced with new instances on each render, so labels from an
     * earlier response never pile up.
     */
    private PromotionLabelAdapter activitiesCouponAdapter;
    private PromotionLabelAdapter  couponAdapter;

    /**
     * The response being rendered. While it is null, initDataView leaves every view as it is.
     */
    private ProductinfolistResponse dataMap;
    private BannerUtil bannerUtil;
    FlowSelectAdapter flowSelectAdapter;
    ColorPictureAdapter colorAdapter;

    private String liveSceneId;
    private String saleType;
    private String spreadAmount;



    @ViewById(R.id.mRihgt)
    ImageView mRihgt;

    @ViewById(R.id.include_trail)
    View include_trail;

    @ViewById(R.id.topLine)
    LinearLayout topLine;

    @ViewById(R.id.ll_product_para)
    LinearLayout ll_product_para;

    @ViewById(R.id.ll_shopmanager)
    LinearLayout ll_shopmanager;

    @ViewById(R.id.imageView5)
    ImageView imageView5;

    @ViewById(R.id.imageView6)
    ImageView imageView6;

    @ViewById(R.id.rl_money)
    RelativeLayout rl_money;
    @ViewById(R.id.img_shop)
    ImageView img_shop;

    @ViewById(R.id.img_svip)
    ImageView img_svip;

    @ViewById(R.id.tv_shop)
    TextView tv_shop;

    @ViewById(R.id.tv_servicedec)
    TextView tv_servicedec;



    @ViewById(R.id.tv_manage_self)
    TextView tvManageSelf;


    @ViewById(R.id.tvNewUserBag)
    TextView tvNewUserBag;




    @ViewById(R.id.imgBroad)
    ImageView imgBroad;

    @ViewById(R.id.originalMoney)
    MiddleLineTextView originalMoney;

    @ViewById(R.id.textView125)
    TextView tvMall636;

    @ViewById(R.id.tvShareProfit)
    TextView tvShareProfit;

    @ViewById(R.id.trail_originalMoney)
    MiddleLineTextView  trail_originalMoney;


    @ViewById(R.id.trail_singMoney)
    TextView trail_singMoney;

    @ViewById(R.id.trail_singMoney_info)
    TextView trail_singMoney_info;

    @ViewById(R.id.rb_seller_rate)
    ScaleRatingBar mScaleRatingBar;

    @ViewById(R.id.imgProductCoupon)
    FloatingImageView imgProductCoupon;

    @ViewById(R.id.tv_day)
    TextView tv_day;

    @ViewById(R.id.tv_range)
    TextView tv_range;

    @ViewById(R.id.rela_coupon)
    RelativeLayout rlCouponInfo;

    @ViewById(R.id.rela_new_user_exclusive)
    RelativeLayout relaNewUserExclusive;

    @ViewById(R.id.mSvipView)
    View mSvipView;



    @ViewById(R.id.itemIntegral)
    ItemRedTextRightPoint itemIntegral;

    @ViewById(R.id.imgPJhead)
    ImageView imgPJhead;

    @ViewById(R.id.imgWaterMark)
    GifImageView imgWaterMark;

    @ViewById(R.id.mBottomShoppingView)
    BottomShoppingView mBottomShoppingView;

    @ViewById(R.id.mWebview)
    WebView mWebview;

    @ViewById(R.id.rela_youhui)
    RelativeLayout relaCoupon;

    @ViewById(R.id.relaLookPingjia)
    RelativeLayout relaLookPingjia;

    @ViewById(R.id.rela_member_share_profit)
    RelativeLayout relaMemberShareProfit;

    @ViewById(R.id.relaServer)
    RelativeLayout relaServer;

    @ViewById(R.id.relaTopPj)
    RelativeLayout relaTopPj;

    @ViewById(R.id.rl_shop)
    RelativeLayout rl_shop;

    @ViewById(R.id.rv_activity_coupon_info)
    RecyclerView rvActivityCouponInfo;

    @ViewById(R.id.rvBrnadRecomend)
    RecyclerView rvBrnadRecomend;

    @ViewById(R.id.rvCouponInfo)
    RecyclerView rvCouponInfo;

    @ViewById(R.id.tvBrandReconmend)
    TextView tvBrandReconmend;



    private ProductModel productModel;


    /**
     * Starts true, so the floating product-coupon image stays hidden and the floating ad is
     * requested until this is set to false.
     */
    private boolean isHaveRedBagRain = true;


    /**
     * Binds the whole response to the views and can run again on a new response. The list, para
     * and adapter sections clear or replace their old content before refilling.
     */
    void initDataView(){

        if (dataMap==null){
            return;
        }

        // An audit status of "1" shows the empty view and stops before any product view is
        // touched. The progress indicator is hidden here because the normal path hides it only
        // near the end.
        if (dataMap.getAuditStatus().equals("1")){
            showEmptyView();
            hideProgressChild();
            return;
        }


        // Everything below reads product fields through getDataMap() without further null checks,
        // so a missing product map stops the render here.
        if (dataMap.getDataMap()==null){
            return;
        }

        if (!TextUtils.isEmpty(liveSceneId)){
            // In a live scene the stock string "0" selects the sold-out live layout.
            if (dataMap.getDataMap().getStock().equals("0")){
                liveProductShowNostock();
            }else {
                liveProductShow();
            }

        }
        // The color adapter needs the sale type before refreshFlowSelectAdapterAndColorAdapter
        // rebinds it further down.
        colorAdapter.setSaleType(saleType);

        // These time fields must be numeric strings, because Long.valueOf throws on anything else.
        // Both the presale phases and the activity-range row compare these values.
        long currentTime = Long.valueOf(dataMap.getCurrentTime());
        long activityBeginTime = Long.valueOf(dataMap.getActivityBeginTime());

        long activityEndTime = Long.valueOf(dataMap.getActivityEndTime());


        mSvipView.setVisibility(!TextUtils.isEmpty(dataMap.getSvipContent())?View.VISIBLE:View.GONE);


        tv_svip_price.setText("¥"+ Tool.formatPrice(dataMap.getSvipSalePrice(),2));
        tv_svip_content.setText(dataMap.getSvipContent());

        tv_svip_button_statu.setText(dataMap.getIsSvip()?"更多权益":"开通SVIP");

        // This only ever shows the shop-manager row and never hides it, so an empty string keeps
        // whatever visibility it already had.
        if (!TextUtils.isEmpty(dataMap.getDataMap().getShopwnerEquityStr())){
            ll_shopmanager.setVisibility(View.VISIBLE);

            tv_shopmanager_money.setText("¥"+Tool.formatPrice(dataMap.getDataMap().getShopwnerEquityAmount(),2));
            tv_shopmanager_tip.setText(dataMap.getDataMap().getShopwnerEquityStr());
        }

        if (!TextUtils.isEmpty(dataMap.getPriceWkPic())){
            ImageLoader.loadRealBackresouse(dataMap.getPriceWkPic(),rl_money);
        }

        if (!TextUtils.isEmpty(dataMap.getPriceFontColor())){

            // The same string is parsed each time, so an unparsable color throws on the first
            // call. None of the five views is recolored, and they stay consistent with each other.
            try {

                txtSingMoney.setTextColor(Color.parseColor(dataMap.getPriceFontColor()));
                tv_day.setTextColor(Color.parseColor(dataMap.getPriceFontColor()));
                tv_range.setTextColor(Color.parseColor(dataMap.getPriceFontColor()));
                tvMall636.setTextColor(Color.parseColor(dataMap.getPriceFontColor()));
                originalMoney.setTextColor(Color.parseColor(dataMap.getPriceFontColor()));

            }catch (Exception e){
                // invalid color string: keep the default colors
            }

        }



        if (!TextUtils.isEmpty(dataMap.getProductWkPic())){
            // The watermark is fetched as a bitmap first, because its pixel width drives the
            // on-screen width. Only then is it loaded into the view.
            Glide.with(getActivity()).
                    load(new QiNiuImage(dataMap.getProductWkPic())).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    int screentwidth = Tool.getScreenWidth(getActivity());
                    // Scales against an 800-pixel reference width, multiplying before dividing to
                    // keep precision. For example, a 1080-pixel screen and a 200-pixel bitmap give
                    // 1080*200/800 = 270.
                    int showwidth =screentwidth*resource.getWidth()/800;
                    // The callback can arrive after the view is gone, and writing layout params
                    // then would fail.
                    if (imgWaterMark == null) {
                        return;
                    }
                    final FrameLayout.LayoutParams vl = (FrameLayout.LayoutParams) imgWaterMark.getLayoutParams();
                    vl.width = showwidth;

                    // Positions 1 to 4 go clockwise from top-start: top-start, top-end,
                    // bottom-end, bottom-start. Any other value keeps the gravity from the layout.
                    if (dataMap.getProductWkPosition()==1){
                        vl.gravity = Gravity.START|Gravity.TOP;
                    }else if (dataMap.getProductWkPosition()==2){
                        vl.gravity = Gravity.END|Gravity.TOP;
                    }else if (dataMap.getProductWkPosition()==3){
                        vl.gravity = Gravity.END|Gravity.BOTTOM;
                    }else if (dataMap.getProductWkPosition()==4){
                        vl.gravity = Gravity.START|Gravity.BOTTOM;
                    }
                    imgWaterMark.setLayoutParams(vl);
                    ImageLoader.loadImage(dataMap.getProductWkPic(),imgWaterMark);
                }
            });
        }


        ProductCouponMapModel productCouponMapModel = dataMap.getProductCouponMap();

        // The floating coupon image appears only if the product has a coupon and there is no
        // red-bag rain. Otherwise the floating-window ad takes that slot.
        if (productCouponMapModel!=null && productCouponMapModel.isHasProductCoupon()
                && !isHaveRedBagRain) {
            imgProductCoupon.setVisibility(View.VISIBLE);
        }else {
            imgProductCoupon.setVisibility(View.GONE);
            getFloatingWindowAd();

        }

        topLine.setVisibility(View.VISIBLE);
        mBottomShoppingView.setVisibility(View.VISIBLE);


        if (!TextUtils.isEmpty(dataMap.getProductUrl())){
            mWebview.loadUrl(dataMap.getProductUrl());
        }


        if (TextUtils.isEmpty(dataMap.getDeductibleAmount())){
            itemIntegral.setVisibility(View.GONE);
        }else {

            // Without an activity the string resource cannot be read. Returning here skips
            // everything below, so the rest of the screen keeps its previous state.
            if (getActivity()==null){
                return;
            }

            itemIntegral.setLeftTextView(getActivity().getResources().getString(R.string.integral_discount));
            itemIntegral.setMiddleTextView(dataMap.getDeductibleAmount());
            itemIntegral.setRightPointVisiable(View.INVISIBLE);

        }



        if (TextUtils.isEmpty(dataMap.getBulletinBoardPic())){
            imgBroad.setVisibility(View.GONE);
        }else {
            imgBroad.setVisibility(View.VISIBLE);
        }
        // This load is called even for an empty URL. Visibility alone decides whether the board is
        // seen.
        ImageLoader.loadImage(dataMap.getBulletinBoardPic(),imgBroad,false);
        List<PictureModel> picMapList = dataMap.getPicMapList();

        productModel = dataMap.getDataMap();


        // Presale is either activity type "11" or a presale audit status of "2". Before the
        // preheat time, and from preheat until the activity begins, the deposit breakdown is
        // shown. From the begin time on, only "deposit payment ended" is shown.
        if ("11".equals(activityType)||(dataMap.getDataMap().getPreSellAuditStatus().equals("2"))) {

            String endtimetext="";
            //活动结束时间
            if (Tool.getIsTheSameYear(dataMap.getActivityBeginTime(), dataMap.getActivityEndTime())) {
                endtimetext = Tool.timeStamp2Date(dataMap.getActivityEndTime(), "MM.dd HH:mm");
            } else {
                endtimetext = Tool.timeStamp2Date(dataMap.getActivityEndTime(), "yyyy.MM.dd HH:mm");
            }
            long time1 = Long.valueOf(dataMap.getCurrentTime());
            long time2 = Long.valueOf(dataMap.getPreheatTime());

            // The phases are half-open intervals: current < preheat, then preheat <= current <
            // begin, then the rest. The boundary instant belongs to the later phase.
            if (time1 < time2) {
                include_trail.setVisibility(View.VISIBLE);
                rl_money.setVisibility(View.GONE);

                String content_trail_moneydes = " 原售价 ¥ " + Tool.formatPrice(productModel.getSalePrice(), 2);
                content_trail_moneydes += " 定金 ¥ " + Tool.formatPrice(productModel.getDeposit(), 2);
                content_trail_moneydes += " 可抵 ¥ " + Tool.formatPrice(productModel.getDeductAmount(), 2);
                String content_trail_time_des = "付尾款时间:" + Tool.timeStamp2Date(dataMap.getActivityBeginTime(), "yyyy.MM.dd HH:mm") + " ~ " + endtimetext;
                tv_trail_moneydes.setText(content_trail_moneydes);
                tv_trail_time_des.setText(content_trail_time_des);
                trail_singMoney_info.setText("到手价：¥ ");
            } else if (Long.valueOf(dataMap.getPreheatTime()) <= Long.valueOf(dataMap.getCurrentTime()) && Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getActivityBeginTime())) {
                include_trail.setVisibility(View.VISIBLE);
                rl_money.setVisibility(View.GONE);
                String content_trail_moneydes = " 原售价 ¥ " + Tool.formatPrice(productModel.getSalePrice(), 2);
                content_trail_moneydes += " 定金 ¥ " + Tool.formatPrice(productModel.getDeposit(), 2);
                content_trail_moneydes += " 可抵 ¥ " + Tool.formatPrice(productModel.getDeductAmount(), 2);
                String content_trail_time_des = "付尾款时间:" + Tool.timeStamp2Date(dataMap.getActivityBeginTime(), "yyyy.MM.dd HH:mm") + " ~ " + endtimetext;
                tv_trail_moneydes.setText(content_trail_moneydes);
                tv_trail_time_des.setText(content_trail_time_des);

                trail_singMoney_info.setText("到手价：¥ ");
            } else {
                include_trail.setVisibility(View.VISIBLE);
                rl_money.setVisibility(View.GONE);
                String content_trail_time_des = "付尾款时间:" + Tool.timeStamp2Date(dataMap.getActivityBeginTime(), "yyyy.MM.dd HH:mm") + " ~ " + endtimetext;
                tv_trail_moneydes.setText("定金支付已结束");
                tv_trail_time_des.setText(content_trail_time_des);
                trail_singMoney_info.setText("活动价：¥ ");
            }


        }else {
            include_trail.setVisibility(View.GONE);
            rl_money.setVisibility(View.VISIBLE);
        }

        // Type "11" takes priority over audit status "2" when both hold.
        if (activityType.equals("11")){
            tv_trail_label.setVisibility(View.VISIBLE);
            tv_trail_label.setText("预付会场");
        }else if(dataMap.getDataMap().getPreSellAuditStatus().equals("2")){
            tv_trail_label.setVisibility(View.VISIBLE);
            tv_trail_label.setText("品牌特卖");
        }else {
            tv_trail_label.setVisibility(View.GONE);
        }
        CouponMapModel couponMapmModel = dataMap.getPreferentialInfoMap();


        List<StandardMapModle> standardMapList = dataMap.getStandardMap();


        String standInfo = "";  //规格属性拼接文本
        for (StandardMapModle mStandMap : standardMapList) {
            if (TextUtils.isEmpty(standInfo)) {
                standInfo = mStandMap.getPropName();
            } else {
                standInfo += "/" + mStandMap.getPropName();
            }

            // Prop id 1 carries the color values. The click state is copied from the previous
            // color list onto the new values, matched by propValId, so a selection survives a
            // refresh. Values with no match keep their own state.
            if (mStandMap.getPropId()==1){
                List<ColorModle> propValueMapList  = mStandMap.getPropValueMapList();
                for (ColorModle colorModle : mStandListColor){
                    for (ColorModle colorModle1 :propValueMapList){
                        if (colorModle1.getPropValId().equals(colorModle.getPropValId())){
                            colorModle1.setClick(colorModle.isClick());
                        }
                    }
                }

            }

        }



        // Outside a live scene the brand list is always visible, but its header is shown only when
        // the list is non-empty. In a live scene both are hidden. getBrandRecommendMapList() must
        // not be null.
        if (TextUtils.isEmpty(liveSceneId)){

            if (dataMap.getBrandRecommendMapList().size()<=0){

                tvBrandReconmend.setVisibility(View.GONE);

            }else {
                tvBrandReconmend.setVisibility(View.VISIBLE);
            }
            rvBrnadRecomend.setVisibility(View.VISIBLE);
        }else {

            tvBrandReconmend.setVisibility(View.GONE);
            rvBrnadRecomend.setVisibility(View.GONE);
        }

        tvBrandReconmend.setText(dataMap.getBrandRecommend());
        BrandReconmendAdapter brandAdapter = new BrandReconmendAdapter();

        rvBrnadRecomend.setLayoutManager(new LinearLayoutManager(getActivity()));

        brandAdapter.setItemClickListener(brandClickListener);
        rvBrnadRecomend.setAdapter(brandAdapter);
        // Cleared before filling, so a repeated render replaces the brand items rather than
        // appending to them.
        brandAdapter.clear();
        brandAdapter.addAll(dataMap.getBrandRecommendMapList());

         //规格参数
        mStandList.clear();
        mStandList.addAll(standardMapList);

        // The selection positions must be set before the refresh below reads them.
        flowSelectAdapter.setHashPosition(hashMapPosition);
        refreshFlowSelectAdapterAndColorAdapter();

         //轮播图
        mPicList.clear();
        // Every video item uses the first picture as its cover. With no pictures the cover is an
        // empty string.
        String pic="";
        if (picMapList.size()>0){
            pic = picMapList.get(0).getPic();
        }
        // Videos go ahead of pictures. For example, 2 videos and 3 pictures give 5 banner items,
        // with the videos at positions 0 and 1.
        for (VideoModel videoModel:dataMap.getProductVideos()){
            PictureModel model = new PictureModel();
            model.setType(1);
            model.setVideoUrl(videoModel.getVideoUrl());
            model.setBackPicture(pic);
            mPicList.add(model);
        }

        mPicList.addAll(picMapList);
        bannerUtil.startBanner(mPicList);
        //商品较低价

        Spannable content_singMoney = getSingMone("¥ " + Tool.formatPrice(productModel.getSalePrice(), 2));
        txtSingMoney.setText(content_singMoney);

        if ("11".equals(activityType) ||(dataMap.getDataMap().getPreSellAuditStatus().equals("2"))) {
            //尾款
                 if (Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getPreheatTime())) {
                     // The trail price shows the arrival price in both deposit phases and the sale
                     // price once the activity has begun, using the same boundaries as above.
                     trail_singMoney.setText("" + Tool.formatPrice(productModel.getArrivalPrice(), 2));
                 } else if (Long.valueOf(dataMap.getPreheatTime()) <= Long.valueOf(dataMap.getCurrentTime()) && Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getActivityBeginTime())) {
                     trail_singMoney.setText("" + Tool.formatPrice(productModel.getArrivalPrice(), 2));
                 } else {
                        trail_singMoney.setText("" + Tool.formatPrice(productModel.getSalePrice(), 2));
                 }
        }
        //原价
         originalMoney.setText(Tool.formatPrice(productModel.getTagPrice(), 2));
         trail_originalMoney.setText(Tool.formatPrice(productModel.getTagPrice(), 2));
         //折扣
         txtDiscount.setText(Tool.formatPrice(Double.valueOf(productModel.getDiscount()) * 10,2) + "折");

         setProductName();


        // No badge at 0 or at 1, the full price. INVISIBLE keeps its space so the price row does
        // not shift.
        if (Double.valueOf(productModel.getDiscount()) != 0 && Double.valueOf(productModel.getDiscount()) != 1) {
            txtDiscount.setVisibility(View.VISIBLE);
        } else {
            txtDiscount.setVisibility(View.INVISIBLE);
        }



        // The preferential map must be non-null here.
        if (TextUtils.isEmpty(couponMapmModel.getPreferentialInfo())) {
            relaCoupon.setVisibility(View.GONE);

            // This uses the same condition as the new-user row below, so imageView5 appears
            // exactly when that row does.
            if (dataMap.isShowRedReceiveGate()&& !TextUtils.isEmpty(dataMap.getRedReceiveContent())){
                imageView5.setVisibility(View.VISIBLE);
                imageView6.setVisibility(View.GONE);
            }else {
                imageView6.setVisibility(View.VISIBLE);
            }

        } else {
            relaCoupon.setVisibility(View.VISIBLE);
            imageView5.setVisibility(View.GONE);
            imageView6.setVisibility(View.GONE);

            // Type "1" holds comma-separated labels, and at most the first three are shown. For
            // example, "a,b,c,d" shows a, b and c.
            if (couponMapmModel.getPreferentialType().equals("1")) {
                List<String> list = new ArrayList<String>();

                String[] str = couponMapmModel.getPreferentialInfo().split(",");

                for (int i = 0; i < str.length; i++) {
                    list.add(str[i]);
                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvActivityCouponInfo.setLayoutManager(linearLayoutManager);
                activitiesCouponAdapter = new PromotionLabelAdapter(null);
                rvActivityCouponInfo.setAdapter(activitiesCouponAdapter);
                if (list.size() > 3) {
                    List<String> temlist = new ArrayList<>();
                    temlist.addAll(list.subList(0, 3));
                    activitiesCouponAdapter.addAll(temlist);
                } else {
                    activitiesCouponAdapter.addAll(list);
                }

                rvActivityCouponInfo.setVisibility(View.VISIBLE);
                txtCouponName.setVisibility(View.GONE);

            } else {
                txtCouponName.setText(couponMapmModel.getPreferentialInfo());
                rvActivityCouponInfo.setVisibility(View.GONE);
            }

        }

        if (dataMap.isShowRedReceiveGate()&& !TextUtils.isEmpty(dataMap.getRedReceiveContent())){
            relaNewUserExclusive.setVisibility(View.VISIBLE);
            tvNewUserBag.setText(dataMap.getRedReceiveContent());
        }else {
            relaNewUserExclusive.setVisibility(View.GONE);
        }


        if (dataMap.getProductRelativeCouponList()!=null && dataMap.getProductRelativeCouponList().size()>0){

            rlCouponInfo.setVisibility(View.VISIBLE);
            List temList = new ArrayList<>();
            temList.addAll(dataMap.getProductRelativeCouponList());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvCouponInfo.setLayoutManager(linearLayoutManager);
            couponAdapter = new PromotionLabelAdapter(null);
            rvCouponInfo.setAdapter(couponAdapter);

            // Related coupons are capped at three in the same way as the activity labels.
            if (temList.size()>3){
                List temCoupons = new ArrayList<>();
                temCoupons.addAll(temList.subList(0,3));
                couponAdapter.addAll(temCoupons);
            }else {
                couponAdapter.addAll(temList);
            }

        }else {
            rlCouponInfo.setVisibility(View.GONE);
        }

        //评分
        txtProductAvgScore.setText(getShopSingMone("商品描述：" + dataMap.getProductAvgScore()));
        txtMchtAvgScore.setText(getShopSingMone("卖家服务：" + dataMap.getMchtAvgScore()));
        txtWuliuAvgScore.setText(getShopSingMone("物流服务：" + dataMap.getWuliuAvgScore()));

        String PJNum  = "评价" + dataMap.getCommentCount();
        String saleSount = "销量" + dataMap.getProductSaleQuantity();
        String goodRate   ="好评率" + dataMap.getGoodProductScore();

        txtPingjiaNum.setText(PJNum);
        txtSaleCount.setText(saleSount);
        txtCommentPercent.setText(goodRate);

        // Only the first comment in the list is previewed.
        if (dataMap.getCommentInfoList()!=null && dataMap.getCommentInfoList().size()!=0){

            CommentInfoListModel m = dataMap.getCommentInfoList().get(0);

            img_svip.setVisibility(m.getIsSvip()? View.VISIBLE:View.GONE);

            String memberNick = m.getMemberNick();

            mScaleRatingBar.setRating(m.getProductScore());

            if (!TextUtils.isEmpty(m.getMemberPic())){
                ImageLoader.loadCircleImage(m.getMemberPic(), imgPJhead, R.drawable.icon_default);
            }

            txtNick.setText(memberNick);
            relaTopPj.setVisibility(View.VISIBLE);
            relaLookPingjia.setVisibility(View.VISIBLE);
            txtProductPropDesc.setVisibility(View.VISIBLE);

            txtPJContent.setText(m.getContent());
            txtProductPropDesc.setText(m.getProductPropDesc());

        }else {
            relaLookPingjia.setVisibility(View.GONE);
            relaTopPj.setVisibility(View.GONE);
            txtPJContent.setText("暂无评价");
            txtProductPropDesc.setVisibility(View.GONE);
        }

        if ("11".equals(activityType) ||(dataMap.getDataMap().getPreSellAuditStatus().equals("2"))) {

            // Out of stock overrides every presale button state.
            if (dataMap.getDataMap().getStock().equals("0")) {
                stockDeney();
            } else {

                // Button states "0" to "3" follow the phases: before preheat, deposit window,
                // balance window (begin <= current < end), and ended (current >= end).
                if (Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getPreheatTime())) {

                    setTrailButton("0", "" + Tool.timeStamp2Date(dataMap.getPreheatTime(), "MM.dd HH:mm"), "¥" + Tool.formatPrice(productModel.getDeposit(), 2),"开始支付定金");

                } else if (Long.valueOf(dataMap.getPreheatTime()) <= Long.valueOf(dataMap.getCurrentTime()) && Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getActivityBeginTime())) {
                    setTrailButton("1", Tool.timeStamp2Date(dataMap.getActivityBeginTime(), "MM.dd HH:mm") + "结束", "¥" + Tool.formatPrice(productModel.getDeposit(),2),"立即支付定金");
                    //预售支付尾款阶段
                } else if (Long.valueOf(dataMap.getActivityBeginTime()) <= Long.valueOf(dataMap.getCurrentTime()) && Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getActivityEndTime())) {
                    setTrailButton("2","","","");
                } else if (Long.valueOf(dataMap.getActivityEndTime()) <= Long.valueOf(dataMap.getCurrentTime())) {
                    setTrailButton("3","","","");
                }
            }
        } else {
            setLastTimeDes();
        }

        // Cleared before adding, so a repeated render does not duplicate the parameter rows.
        ll_product_para.removeAllViews();

        for (int i = 0; i < dataMap.getProductParamList().size(); i++) {
            ProductParamListModel paraModel = dataMap.getProductParamList().get(i);

            ProductParaViewHold productParaViewHold = ProductParaViewHold_.build(getActivity());
            productParaViewHold.bind(paraModel);

            ll_product_para.addView(productParaViewHold);

        }

        relaServer.setVisibility(!TextUtils.isEmpty(dataMap.getServiceDec())?View.VISIBLE:View.GONE);


        tv_servicedec.setText(dataMap.getServiceDec());

        if (dataMap.getIsOpenShop()) {


            // The right arrow is shown only for activity type "101". INVISIBLE keeps its space,
            // unlike GONE.
            if (activityType.equals("101")) {
                mRihgt.setVisibility(View.VISIBLE);
            }else {
                mRihgt.setVisibility(View.INVISIBLE);
            }
            tv_shop.setText(dataMap.getShopName());

            if ("1".equals(dataMap.getManageSelf())){
                tvManageSelf.setVisibility(View.VISIBLE);
            }else {
                tvManageSelf.setVisibility(View.GONE);
            }
            ImageLoader.loadImage(dataMap.getShopLogo(), img_shop, R.drawable.shop_default_logo);

            String shopProductSum = "数量：" + dataMap.getShopProductSum();

            // When a settled type exists, it goes in front of the count. For example, "类型：X
            // 数量：N".
            if (!TextUtils.isEmpty(dataMap.getMchtSettledType())){
                shopProductSum = "类型："+dataMap.getMchtSettledType()+"  "+shopProductSum;
            }

            tv_shop_num.setText(shopProductSum);

            // The shop row is hidden in a live scene even when a shop is open.
            if (TextUtils.isEmpty(liveSceneId)){
                rl_shop.setVisibility(View.VISIBLE);
            }else {
                rl_shop.setVisibility(View.GONE);
            }


        } else {
            rl_shop.setVisibility(View.GONE);
            mRihgt.setVisibility(View.INVISIBLE);
        }

        setPriceColumnStytle();

        setShoppingmallMoneyContent( "¥ " + Tool.formatPrice(dataMap.getDataMap().getActivityPrice(), 2));

        // This uses the values parsed at the start, over the half-open interval begin <= current <
        // end.
        if (currentTime >= activityBeginTime && currentTime < activityEndTime) {
            tv_range.setVisibility(View.VISIBLE);
            String content_range = "活动时间：" + Tool.timeStamp2Date(activityBeginTime + "", "MM-dd  HH:mm") + " 至 " + Tool.timeStamp2Date(activityEndTime + "", "MM-dd  HH:mm");
            tv_range.setText(content_range);

        } else {
            tv_range.setVisibility(View.GONE);
        }

        // The progress indicator is hidden only after the main content has been bound. An early
        // return above, other than the audit case, leaves it showing.
        hideProgressChild();

        initPlatformPreferencial();

        if  (!TextUtils.isEmpty(productModel.getLimitErrorMsg())){
            mBottomShoppingView.setBuyAndPutGrayAndTopCluesText(productModel.getLimitErrorMsg());
        }

        if(!TextUtils.isEmpty(productModel.getSpreadAmountStr())) {

            relaMemberShareProfit.setVisibility(View.VISIBLE);
            tvShareProfit.setText(productModel.getSpreadAmountStr());
            // Only overwritten when non-empty, so an empty value keeps the previously stored
            // spread amount.
            spreadAmount =productModel.getSpreadAmountStr();
        }else {
            relaMemberShareProfit.setVisibility(View.GONE);
            tvShareProfit.setText("");
        }

        relaMemberShareProfit.setVisibility(View.GONE);

        setActivityTime();

    }



}
