package com.jq.mz.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.CommentListActivity_;
import com.jq.mz.activities.JupshReceiveActivity;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.activities.ProductDetailActivity;
import com.jq.mz.activities.ShoppingcarActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.TrailerItemNewActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.H5IntenfaceManager;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EnumRemindType;
import com.jq.mz.models.PictureModel;
import com.jq.mz.models.RegionInfo;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.GetPlaceResponseModel;
import com.jq.mz.network.models.responses.ProductinfolistResponse;
import com.jq.mz.utils.BannerUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.video.MyJzvdStd;
import com.jq.mz.views.FloatingImageView;
import com.jq.mz.views.widget.BottomShoppingView;
import com.jq.mz.views.widget.NavBarProductDetail;
import com.jq.mz.views.widget.dialog.HtmlDialog;
import com.jq.mz.views.widget.dialog.NotitleAlertDialog;
import com.jq.mz.views.widget.dialog.PreferentialDialog;
import com.jq.mz.views.widget.dialog.ProvinceSelectDialog;
import com.jq.mz.views.widget.nestedoverscroll.NestedOverScrollView;
import com.jq.mz.views.widget.nestedoverscroll.OverScrollView;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import java.util.ArrayList;
import java.util.List;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import pl.droidsonroids.gif.GifImageView;

import rx.Subscriber;

@EFragment(R.layout.fragment_productdetail)
public class ProductdetailsFragment extends BaseFragment {
    @ViewById(R.id.scrollView)
    NestedOverScrollView myScrollView;
    @ViewById(R.id.relaWaterMark)
    FrameLayout relaWaterMark;

    @ViewById(R.id.mToolbar)
    NavBarProductDetail mToolbar;

    @ViewById(R.id.rl_money)
    RelativeLayout rl_money;

    @ViewById(R.id.mRecycleView)
    RecyclerView mRecycleView;

    @ViewById(R.id.rvBrnadRecomend)
    RecyclerView rvBrnadRecomend;

    @ViewById(R.id.banner)
    Banner banner;
    @ViewById(R.id.rvIntegra)
    RecyclerView rvIntegra;
    @ViewById(R.id.gototop)
    RelativeLayout gototop;

    @ViewById(R.id.mBottomShoppingView)
    BottomShoppingView mBottomShoppingView;

    @ViewById(R.id.imgWaterMark)
    GifImageView imgWaterMark;
    @ViewById(R.id.imgRight1)
    ImageView imgRight;
    @ViewById(R.id.imgRight2)
    ImageView imgRightCollect;
    @ViewById(R.id.imgProductCoupon)
    FloatingImageView imgProductCoupon;

    private BannerUtil bannerUtil;
    private int mToolbarHeight = 0;
    private List<RegionInfo> listRegion = new ArrayList<>();

    private WebView emptyWebview;

    private RedBagsRainEvent redBagsRainEvent;

    private String activityAreaId;
    private String productId;
    private boolean isCollect;

    private int edgeStart = 0;

    // 是否可以加载下一页商品
    private boolean isCanLoadData = false;
    // 到达底部的次数
    private int arriveBotoomCount = 0;

    private void initEvent() {
        mToolbar.setOnMenuClickListener(new NavBarProductDetail.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                // Inside ProductDetailActivity the whole activity closes; anywhere else only this
                // fragment is popped.
                if (getActivity() instanceof ProductDetailActivity) {
                    getActivity().finish();
                } else {
                    finishFragment();
                }

            }

            @Override
            public void onRightMenuClick(View view) {
                super.onRightMenuClick(view);
                // Share is ignored while the toolbar is fully transparent. initView starts it at
                // alpha 0, so share stays inert until showToolbar raises the alpha.
                if (mToolbar.getAlpha() == 0) {
                    return;
                }
                setShare();
            }

            @Override
            public void onRightTwoMenuClick(View view) {
                super.onRightTwoMenuClick(view);
                String token = UserSpreManager.getInstance().getUserId();
                // A login is required when there is no user id or the member type is "4". This
                // check runs before the member type "3" check, so such users never reach the
                // bind-phone screen.
                if (TextUtils.isEmpty(token) || "4".equals(UserSpreManager.getInstance().getMemberType())) {
                    Intent i = new Intent(getActivity(), LoginNewActivity_.class);
                    i.putExtra("resultLogin", true);
                    startActivity(i);
                    return;
                }
                if (UserSpreManager.getInstance().getMemberType().equals("3")) {
                    Intent i = new Intent(getActivity(), BindPhoneActivity_.class);
                    i.putExtra("resultLogin", true);
                    i.putExtra("visitor", true);
                    i.putExtra("hindeRegist", false);
                    startActivity(i);
                    return;
                }
                // Toggles the remind state. Both branches report to the same callback_collect.
                if (isCollect) {
                    Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_collect);
                    UserManager.deleteRemindSale(productId, "2", subscriber);
                } else {
                    Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_collect);
                    UserManager.addRemindSale(EnumRemindType.GoodsSale, productId, subscriber);
                }

            }
        });
        myScrollView.setOnListener(new NestedOverScrollView.ScrollerListeners() {
            @Override
            public void scroller(int scrollY, int scrollOldY, boolean isScrollFlig) {
                // Scroll callbacks can arrive while injected views are not bound, so nothing is
                // touched then.
                if (imgRight == null) {
                    return;
                }
                // The threshold is scrollY minus the banner height plus the rl_money height. With
                // a banner of 1080 and rl_money of 120, scrollY 961 gives 1, so both right icons
                // hide and the banner video may be released. The same value drives showToolbar
                // below.
                if (scrollY - banner.getHeight() + rl_money.getHeight() > 0) {
                    imgRight.setVisibility(View.INVISIBLE);
                    imgRightCollect.setVisibility(View.INVISIBLE);

                    View curturnView = banner.getCurturnView();
                    if (curturnView instanceof MyJzvdStd) {
                        MyJzvdStd tube_std = (MyJzvdStd) curturnView;
                        // Release videos only when the playing video belongs to the banner's
                        // current page, and only while its screen is not 1. A video playing
                        // elsewhere is left alone.
                        if (Jzvd.CURRENT_JZVD != null &&
                                tube_std.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                                if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                                    Jzvd.releaseAllVideos();
                                }

                        }
                    }


                } else if (scrollY >= mToolbarHeight) {
                    if (dataMap != null && dataMap.getAuditStatus().equals("1")) {
                        imgRight.setVisibility(View.INVISIBLE);
                        imgRightCollect.setVisibility(View.INVISIBLE);
                    } else {
                        imgRight.setVisibility(View.VISIBLE);
                        imgRightCollect.setVisibility(View.VISIBLE);
                    }
                }
                showToolbar(scrollY - banner.getHeight() + rl_money.getHeight());

                // At the bottom of the scroll view, the page-bottom script built from scrollY is
                // pushed into the web view, if one exists.
                if (myScrollView.isScrollBottom()) {
                    if (null != emptyWebview) {
                        String pageBottom = H5IntenfaceManager.getPageBottom(scrollY);
                        emptyWebview.loadUrl(pageBottom);
                    }
                }

                if (detailFragment != null) {
                    // The picture-detail fragment decides from scrollY and toolbar height whether
                    // its own playing video should be released.
                    detailFragment.releaseCurturnJzdStd(scrollY,mToolbar.getHeight());
                }
            }
        });
        myScrollView.addOnOverScrollListener(new OverScrollView.OnOverScrollListener() {
            @Override
            public void onOverScrollStart(OverScrollView overScrollView, int overscrollEdge) {
                // Keeps the edge of the current overscroll so the distance callback, which gets no
                // edge, can test it.
                edgeStart = overscrollEdge;
            }

            @Override
            public void onOverScrollStateChange(OverScrollView overScrollView, int state) {
            }

            @Override
            public void onOverScrollDistanceChange(OverScrollView overScrollView, float distance) {
                // The load-next-page flag is armed only when the overscroll began at edge 2, has
                // been pulled more than 200, and at least one earlier overscroll has ended. The
                // very first pull past the bottom therefore never arms it.
                if (edgeStart == 2 && distance > 200 && arriveBotoomCount > 0) {
                    isCanLoadData = true;
                }
            }

            @Override
            public void onOverScrollEnd(OverScrollView overScrollView, int overscrollEdge) {
                // This counts every finished overscroll, whatever its edge. The count is what lets
                // a later pull arm isCanLoadData.
                arriveBotoomCount++;
            }
        });

        // Add to cart passes true as the second argument; buy now and deposit pass false.
        mBottomShoppingView.setOnAddtoshopcarClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomShoppingView.isCanclick()) {
                    addShoppingCar(true, true);
                }
            }
        });
        mBottomShoppingView.setOnBuyNowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomShoppingView.isCanclick()) {
                    addShoppingCar(true, false);
                }

            }
        });
        mBottomShoppingView.setOnShopClickLisetner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = UserSpreManager.getInstance().getUserId();
                // Here the member type "3" check comes before the login check, the reverse of the
                // collect button's order.
                if (UserSpreManager.getInstance().getMemberType().equals("3")) {
                    Intent i = new Intent(getActivity(), BindPhoneActivity_.class);
                    i.putExtra("resultLogin", true);
                    i.putExtra("visitor", true);
                    i.putExtra("hindeRegist", false);
                    startActivity(i);
                    return;
                }
                if (TextUtils.isEmpty(token)) {
                    Intent i = new Intent(getActivity(), LoginNewActivity_.class);
                    i.putExtra("resultLogin", true);
                    startActivity(i);
                } else {
                    Intent i = new Intent(getActivity(), ShoppingcarActivity_.class);
                    i.putExtra("nothome", true);
                    startActivity(i);

                }
            }
        });
        mBottomShoppingView.setOnShopHomeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataMap == null) {
                    return;
                }
                // Only an open shop leads to the merchant page. Otherwise the tap does nothing.
                if (dataMap.getIsOpenShop()) {
                    Intent i = new Intent(getActivity(), MechatActivity_.class);
                    i.putExtra("mchtId", "" + dataMap.getDataMap().getMchtId());
                    startActivity(i);
                }
            }
        });
        // When hosted by JupshReceiveActivity, the host is finished first and setServer() still
        // runs afterwards.
        mBottomShoppingView.setOnServerClickListener(view -> {
            if (getActivity() instanceof JupshReceiveActivity) {
                getActivity().finish();
            }
            setServer();
        });
        // Deposit takes the same path as buy now.
        mBottomShoppingView.setOnDepositClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomShoppingView.isCanclick()) {
                    addShoppingCar(true, false);
                }

            }
        });
        imgWaterMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only jump type "0" with a non-empty link id does anything. It looks up the place
                // and opens it in WebActivity_.
                if (dataMap.getJumpType().equals("0")) {
                    if (!TextUtils.isEmpty(dataMap.getProductWkLinkId())) {
                        UserManager.getPlace(dataMap.getProductWkLinkId(), new ResponseResultExtendListener<GetPlaceResponseModel>() {
                            @Override
                            public void success(GetPlaceResponseModel model, String extent, String token, String object) {
                                // An empty or missing area URL ends the flow silently.
                                if (model.getAreaUrl() == null || model.getAreaUrl().isEmpty()) {
                                    return;
                                }
                                String userToken = UserSpreManager.getInstance().getUserId();
                                Intent wkActivity = new Intent(getActivity(), WebActivity_.class);
                                wkActivity.putExtra("activityAreaId", activityAreaId + "");
                                wkActivity.putExtra("show_share", "1");
                                wkActivity.putExtra("ActionbarTitle", "");
                                // The user id is appended straight onto the area URL, with no
                                // separator.
                                wkActivity.putExtra("URL", model.getAreaUrl() + userToken);
                                startActivity(wkActivity);
                            }

                            @Override
                            public void fialed(String code, String message) {

                            }
                        });
                    }

                }
            }
        });

        bannerUtil.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Sets up the page's initial look: toolbar hidden, inner lists not scrolling, banner sized to
     * the screen.
     */
    private void initView() {
        Glide.with(getActivity()).load(R.drawable.icon_productdetail_redbag).asGif().into(imgProductCoupon);
        mToolbar.setLeftMenuIcon(R.drawable.icon_back_login);
        setAlpha(0);
        // Nested scrolling is turned off on the inner lists so that the outer NestedOverScrollView
        // does all the scrolling and its listeners see every move.
        mRecycleView.setNestedScrollingEnabled(false);
        rvBrnadRecomend.setNestedScrollingEnabled(false);
        rvIntegra.setNestedScrollingEnabled(false);
        gototop.setVisibility(View.GONE);
        // The watermark frame and the banner are made square from the screen width. A 1080 px wide
        // screen gives 1080 px height for both.
        int width = Tool.getScreenWidth(getActivity());
        ViewGroup.LayoutParams layoutParams = relaWaterMark.getLayoutParams();
        layoutParams.height = width ;
        relaWaterMark.setLayoutParams(layoutParams);
        bannerUtil.setBannerHeight(width);
        // A red-bag rain event delivered before the views existed is applied here once they are
        // bound.
        if(redBagsRainEvent != null){
            initRedbagrainView(redBagsRainEvent);
        }
    }

    /**
     * Routing depends on the activity type and source. Type "0" with source "1" opens the area web
     * page. Type "0" with source "2" opens the trailer screen. Type "101" opens the merchant page.
     * Any other value does nothing.
     */
    public void goToCoupon() {
        if (dataMap == null)
            return;
        if (dataMap.getActivityType().equals("0") || dataMap.getActivityType().equals("101")) {
            if (dataMap.getActivityType().equals("0")) {
                if (dataMap.getSource().equals("1")) {
                    showProgress();
                    UserManager.getPlace(activityAreaId, new ResponseResultExtendListener<GetPlaceResponseModel>() {
                        @Override
                        public void success(GetPlaceResponseModel model, String extent, String token, String object) {
                            // Progress is hidden on both success and failure, so the spinner never
                            // outlives the request.
                            hideProgress();
                            if (model.getAreaUrl() == null || model.getAreaUrl().isEmpty()) {
                                return;
                            }
                            String userToken = UserSpreManager.getInstance().getUserId();
                            Intent wkActivity = new Intent(getActivity(), WebActivity_.class);
                            wkActivity.putExtra("activityAreaId", activityAreaId + "");
                            wkActivity.putExtra("show_share", "1");
                            wkActivity.putExtra("ActionbarTitle", "");
                            wkActivity.putExtra("URL", model.getAreaUrl() + userToken);
                            startActivity(wkActivity);
                        }

                        @Override
                        public void fialed(String code, String message) {
                            hideProgress();
                        }
                    });


                } else if (dataMap.getSource().equals("2")) {
                    Intent intent_view = new Intent(getActivity(), TrailerItemNewActivity_.class);
                    intent_view.putExtra("activityId", dataMap.getActivityId());
                    startActivity(intent_view);
                }
            } else if (dataMap.getActivityType().equals("101")) {
                Intent i = new Intent(getActivity(), MechatActivity_.class);
                i.putExtra("mchtId", dataMap.getDataMap().getMchtId() + "");
                startActivity(i);
            }
        }
    }

    // 优惠券领取
    void getCoupon(String couponId) {
        String userToken = UserSpreManager.getInstance().getUserId();

        if (TextUtils.isEmpty(userToken)) {
            if (preferentialDialog != null && preferentialDialog.isShowing()) {
                preferentialDialog.dismiss();
            }
            Intent i = new Intent(getActivity(), LoginNewActivity_.class);
            i.putExtra("resultLogin", true);
            startActivity(i);
        } else {
            getcouponByid(couponId + "");
        }
    }

    private void showSvipAlertDialog() {
        final NotitleAlertDialog myAlertDialog = new NotitleAlertDialog(getActivity());
        myAlertDialog.show();
        myAlertDialog.setContent("成为SVIP才能领取此优惠券哦");
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_svip = new Intent(getActivity(), SuperVIPActivity_.class);
                startActivity(intent_svip);
                myAlertDialog.dismiss();
            }
        });
    }

    /**
     * Does nothing when there is no product data or the fragment is detached.
     */
    public void canshuMessage() {
        if (dataMap == null || getActivity() == null) {
            return;
        }
        final HtmlDialog htmlDialog = new HtmlDialog(getActivity());
        htmlDialog.show();
        htmlDialog.setTitle(getResources().getString(R.string.app_canshu1));

        htmlDialog.setContent(dataMap.getProductParams());
        htmlDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                htmlDialog.dismiss();
            }
        });
    }

    // 进入店铺
    private void intentMechat() {
        if (dataMap == null) {
            return;
        }
        if (dataMap.getIsOpenShop()) {
            Intent i = new Intent(getActivity(), MechatActivity_.class);

            i.putExtra("mchtId", dataMap.getDataMap().getMchtId() + "");
            startActivity(i);
        }
    }

    void finishBlack() {
        if (getActivity() instanceof ProductDetailActivity) {
            getActivity().finish();
            ((ProductDetailActivity) getActivity()).setClickBack(true);
        } else {
            finishFragment();
        }
    }


    /**
     * Opens the shop only when the shop is open, the activity type is "101" and no activity is
     * still pending start. All three must hold.
     */
    void dayGoShop() {
        if (dataMap == null) {
            return;
        }

        if (dataMap.getIsOpenShop() && dataMap.getActivityType().equals("101") && !dataMap.getDataMap().isHasNotStartActivity()) {
            Intent i = new Intent(getActivity(), MechatActivity_.class);
            i.putExtra("mchtId", dataMap.getDataMap().getMchtId() + "");
            startActivity(i);
        }


    }

    void lookAllpingjia() {
        if (dataMap == null) {
            return;
        }
        Intent i = new Intent(getActivity(), CommentListActivity_.class);
        i.putExtra("shareTitle", dataMap.getShareTitle());
        i.putExtra("shareUrl", dataMap.getShareUrl());
        i.putExtra("shareMainTitle", dataMap.getShareMainTitle());
        i.putExtra("picurl", ((PictureModel) dataMap.getPicMapList().get(0)).getPic());
        i.putExtra("productId", productId);
        startActivity(i);
    }

    private ProductinfolistResponse dataMap;


    /***
     * 选择地址
     */
    void changeAddress() {
        // An empty region list triggers a fetch instead of a dialog.
        if (listRegion.size() == 0) {
            getareabyparentIdWithoutUserid();
        } else {
            // A dialog that is already showing is dismissed, refilled with the current list and
            // shown again, rather than a second one being created.
            if (provinceSelectDialogl != null && provinceSelectDialogl.isShowing()) {
                provinceSelectDialogl.dismiss();
                provinceSelectDialogl.setList(listRegion);
                provinceSelectDialogl.show();
            } else {
                provinceSelectDialogl = new ProvinceSelectDialog(getActivity(), listRegion, getProvinceListener);
                provinceSelectDialogl.show();
            }
        }


    }

    PreferentialDialog preferentialDialog;
    ProvinceSelectDialog provinceSelectDialogl;
    ProductPicDetailFragment detailFragment;
}
