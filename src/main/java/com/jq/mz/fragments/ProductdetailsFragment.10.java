package com.jq.mz.fragments;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.jq.mz.R;
import com.jq.mz.activities.DepositSureOrderActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.RedBagRainCountDownDialogCountDownEndListener;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.H5IntenfaceManager;
import com.jq.mz.manager.H5PluginManager;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ProductCouponMapModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.ProductIdRequest;
import com.jq.mz.network.models.responses.DepositResponse;
import com.jq.mz.network.models.responses.ProductDetailPicsResponse;
import com.jq.mz.network.models.responses.ProductinfolistResponse;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.FloatingImageView;
import com.jq.mz.views.widget.BottomShoppingView;
import com.jq.mz.views.widget.NavBarProductDetail;
import com.jq.mz.views.widget.dialog.PorductTopFootprintDialog;
import com.jq.mz.views.widget.dialog.RedBagRainCountDownDialog;
import com.jq.mz.views.widget.nestedoverscroll.NestedOverScrollView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(R.layout.fragment_productdetail)
public class ProductdetailsFragment extends BaseFragment {

    @ViewById(R.id.topLine)
    LinearLayout topLine;

    @ViewById(R.id.mToolbar)
    NavBarProductDetail mToolbar;

    @ViewById(R.id.emptyViewStub)
    ViewStub emptyViewStub;

    @ViewById(R.id.errorViewStub)
    ViewStub errorViewStub;

    @ViewById(R.id.scrollView)
    NestedOverScrollView myScrollView;

    @ViewById(R.id.imgRight1)
    ImageView imgRight;
    @ViewById(R.id.imgRight2)
    ImageView imgRightCollect;

    @ViewById(R.id.returnBlack)
    ImageView returnBlack;

    @ViewById(R.id.mBottomShoppingView)
    BottomShoppingView mBottomShoppingView;

    @ViewById(R.id.gototop)
    RelativeLayout gototop;

    private String productId;

    private ProductinfolistResponse dataMap;

    private String productItemId = "";//商品规格Id
    private int quality = 1;//商品数量


    private View emptyView;
    private TextView txtAuditMsg;

    private WebView emptyWebview;
    private RelativeLayout relaAudit;

    private View errorView;

    @ViewById(R.id.imgFloatingAd)
    FloatingImageView imgFloatingAd;
    @ViewById(R.id.imgProductCoupon)
    FloatingImageView imgProductCoupon;

    private PorductTopFootprintDialog porductTopFootprintDialog;

    //红包雨
    @ViewById(R.id.redBagRain)
    View redBagRain;
    @ViewById(R.id.iv_redbagrain)
    ImageView ivRedbagrain;
    @ViewById(R.id.tv_redbagrain)
    TextView tvRedbagrain;
    private RedBagRainCountDownDialog redBagDialog;
    private boolean isHaveRedBagRain = true;//默认是有红包雨的
    private RedBagsRainEvent redBagsRainEvent;

    private boolean isLoadError = false;
    private boolean isFragmentShow = false;

    public void getProductDetail(String productInfoId) {
        if (detailFragment != null) return;
        ProductIdRequest input = new ProductIdRequest(productInfoId);
        addSubscription(new InterfaceManager().getProductDetail(input, new ResultResponseListener<ProductDetailPicsResponse>() {
            @Override
            public void success(ProductDetailPicsResponse res, String code, String msg, String total) {
                if (myScrollView == null) return;
                //审核中
                if (dataMap.getAuditStatus().equals("1")) return;

                addMemberFootprint();
                //图文详情
                if (detailFragment == null) {
                    detailFragment = ProductPicDetailFragment_.builder().build();
                    FragmentManager m = getChildFragmentManager();
                    FragmentTransaction ft = m.beginTransaction();
                    ft.add(R.id.fragment_piclist, detailFragment, detailFragment.getClass().getName());
                    ft.commitAllowingStateLoss();
                }
                detailFragment.setFragmentAdapter(res.getProductDetailPics());
                detailFragment.setVideoAdapter(res.getProductVideos());
                hideProgress();
            }

            @Override
            public void fialed(String code, String msg, boolean isNetError) {
                hideProgress();
            }
        }));
    }

    private String replaceImgStyle(String source) {
        String removeImgStyle = "<style>img {display: block;width: 100%;border: none;}</style>";
        String body = source.replace(removeImgStyle, "");
        String bodyStyle = "style=\"([^\"]+)\"";
        Pattern pattern = Pattern.compile(bodyStyle);
        Matcher matcher = pattern.matcher(body);
        return matcher.replaceAll("");
    }

    private void addOrderInfo(String itemId) {
        showProgressChild();
        UserManager.gerPayOrderInfo("", itemId, Tool.formatPrice(Double.valueOf(dataMap.getDataMap().getSalePrice()) * quality, 2), "", "", "", "", new PostSubscriber<>().getSubscriber(callback_addorder));
    }

    //设置 标题栏透明度
    public void showToolbar(int scrollYDistance) {
        if (scrollYDistance <= 0) {
            setAlpha(0);
            gototop.setVisibility(View.GONE);
            returnBlack.setAlpha(1f);
        } else if (scrollYDistance >= 100) {
            setAlpha(1);
            gototop.setVisibility(View.VISIBLE);
            returnBlack.setAlpha(0f);
        } else {
            returnBlack.setAlpha(0f);
            gototop.setVisibility(View.GONE);
            float alpha = (float) scrollYDistance / 100;
            setAlpha(alpha);
        }
    }

    public void setAlpha(float alpha) {
        mToolbar.setAlpha(alpha);
    }

    public void SeckillExplo() {
        mBottomShoppingView.SeckillExplo();
    }

    public void alertActivityStart(boolean status, String days) {
        mBottomShoppingView.alertActivityStart(status, days);
    }

    public void setToolbarTitle(String name) {
        if (TextUtils.isEmpty(name)) {
            mToolbar.setTitleName("商品详情");
            mToolbar.setSubTitleEnable(false);
        } else {
            mToolbar.setSubTitleEnable(true);
            mToolbar.setTitleName(name);
        }

    }

    public void buyActiviyGood() {
        mBottomShoppingView.buyActiviyGood();
    }

    private void liveProductShow() {
        mBottomShoppingView.liveProductShow();
    }

    private void liveProductShowNostock() {
        mBottomShoppingView.liveProductShowNostock();
    }

    public void setActivityFinish() {
        mBottomShoppingView.setActivityFinish();
    }

    public void setToolbarSubTitle(String name) {
        if (TextUtils.isEmpty(name)) {
            mToolbar.setTitle("商品详情");
            mToolbar.setSubTitleName(name);
        } else {
            mToolbar.setSubTitleName(name);
            mToolbar.setTitle(name);
        }
    }

    public void setToolbarSubTitle2(String name) {
        mToolbar.setSubTitleName(name);
    }

    public void SeckillExploSoon() {
        mBottomShoppingView.SeckillExploSoon();
    }

    public void SeckillExploSoon(String recommendedPrice) {
        mBottomShoppingView.SeckillExploSoon(recommendedPrice);
    }

    public void setTrailButton(String btnText, String payRate, String payActual, String currentPrice) {
        mBottomShoppingView.setTrailButton(btnText, payRate, payActual, currentPrice);
    }

    public void stockDeney() {
        mBottomShoppingView.stockDeney();
    }

    public void stockDeneySkill() {
        mBottomShoppingView.stockDeneySkill();
    }

    public void hideProgressChild() {
        hideProgress();
    }

    public void setShopingCount(String str) {
        mBottomShoppingView.setShopingCount(str);
    }

    public void showProgressChild() {
        showProgress();
    }

    ProductPicDetailFragment detailFragment;

    private void showEmptyView() {
        if (emptyView != null) {
            emptyViewStub.setVisibility(View.VISIBLE);
            viewEmpty();
            return;
        }
        topLine.setVisibility(View.GONE);
        imgRight.setVisibility(View.INVISIBLE);
        imgRightCollect.setVisibility(View.INVISIBLE);
        mBottomShoppingView.setVisibility(View.GONE);
        mToolbar.setRightMenuEnabled(false);
        mToolbar.setDisplayRightCollectMenu(false);
        emptyView = emptyViewStub.inflate();
        txtAuditMsg = emptyView.findViewById(R.id.txtAuditMsg);
        emptyWebview = emptyView.findViewById(R.id.emptyWebview);
        relaAudit = emptyView.findViewById(R.id.relaAudit);

        WebSettings webSettings = emptyWebview.getSettings();
        if(Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(0);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);//显示图片
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        String userAgentString = emptyWebview.getSettings().getUserAgentString();
        userAgentString = userAgentString + "    mzbuy/android/" + Build.VERSION.SDK_INT + "/" + Tool.getAppVersion(getActivity(), true);
        webSettings.setUserAgentString(userAgentString);
        emptyWebview.addJavascriptInterface(new H5PluginManager((BaseActivity) getActivity()), "H5PluginManager");

        emptyWebview.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                if (getActivity() != null) {
                    Intent webIntent = new Intent(getActivity(), WebActivity_.class);
                    webIntent.putExtra("ActionbarTitle", "");
                    webIntent.putExtra("URL", s);
                    getActivity().startActivity(webIntent);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);

                if (webView == null) {
                    return;
                }
                String title = webView.getTitle();
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                if (title.equals("网页无法打开") || title.contains("rror") || title.equals("找不到网页")) {
                    webView.setVisibility(View.INVISIBLE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (isLoadError) {
                    isLoadError = false;
                    hideEmptyWebview();
                    emptyWebview.setVisibility(View.GONE);
                } else {
                    emptyWebview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, com.tencent.smtt.export.external.interfaces.SslErrorHandler sslErrorHandler, com.tencent.smtt.export.external.interfaces.SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                sslErrorHandler.cancel();
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    return;
                }
                isLoadError = true;
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest, com.tencent.smtt.export.external.interfaces.WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (webResourceRequest.isForMainFrame()) {
                    isLoadError = true;
                }
            }
        });
        emptyWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                if (s.equals("网页无法打开") || s.contains("rror") || s.equals("找不到网页")) {
                    isLoadError = true;
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (i > 99) {
                    sendH5data(emptyWebview);
                }
            }
        });
        viewEmpty();
    }


    private void viewEmpty() {
        if (txtAuditMsg == null) {
            return;
        }
        if (dataMap == null) {
            return;
        }
        txtAuditMsg.setText(dataMap.getAuditMsg());
        emptyWebview.loadUrl(dataMap.getRedictUrl());
        myScrollView.setBackground(getResources().getDrawable(R.color.white));
        if (TextUtils.isEmpty(dataMap.getRedictUrl())) {
            hideEmptyWebview();
        }
    }

    private void hideEmptyWebview() {
        if (relaAudit == null) {
            return;
        }
        ViewGroup.LayoutParams lp = relaAudit.getLayoutParams();
        lp.height = Tool.getScreenHeight(getActivity());
        relaAudit.setLayoutParams(lp);
    }

    private void showErrorPage() {
        if (errorView != null) {
            errorViewStub.setVisibility(View.VISIBLE);
            return;
        }
        errorView = errorViewStub.inflate();
        TextView textView = errorView.findViewById(R.id.textView33);
        ImageView imageView = errorView.findViewById(R.id.imageView17);
        TextView txtGoshopping = errorView.findViewById(R.id.txtGoshopping);
        textView.setText("暂无数据");
        imageView.setImageResource(R.drawable.icon_empty_shoppingcar);
        txtGoshopping.setText("刷新界面");
        txtGoshopping.setOnClickListener(v -> ProductdetailsFragment.this.getProductInfoList());
    }

    private void hideErrorPage() {
        if (errorView != null) {
            errorViewStub.setVisibility(View.GONE);
        }
    }

    private void sendH5data(WebView myWebview) {
        if (myWebview == null) {
            return;
        }
        String logineData = H5IntenfaceManager.getMemberId(UserSpreManager.getInstance().getUserId(), UserSpreManager.getInstance().getToken(), "Android", "Android");
        myWebview.loadUrl(logineData);
    }

    void getareabyparentIdWithoutUserid() {
        showProgress();
        UserManager.getareabyparentIdWithoutUserid("0", new PostSubscriber<>().getSubscriber(reback_getprovince));
    }


    void getPayDepositOrderInfo(final String quantity) {
        showProgress();
        UserManager.getPayDepositOrderInfo(productId, quantity, productItemId, new ResponseResultExtendListener<DepositResponse>() {
            @Override
            public void success(DepositResponse res, String code, String msg, String extra) {
                hideProgress();
                Intent depositIntent = new Intent(getActivity(), DepositSureOrderActivity_.class);
                depositIntent.putExtra("depositResponse", res);
                depositIntent.putExtra("quantity", quantity);
                depositIntent.putExtra("productItemId", productItemId);
                getActivity().startActivity(depositIntent);
            }

            @Override
            public void fialed(String code, String msg) {
                hideProgress();
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 20111) {
            setShare();
        }
    }

    //展示用户足迹
    private void showPorductTopFootprintDialog() {
        if (!isFragmentShow) {
            return;
        }
        if (porductTopFootprintDialog == null) {
            porductTopFootprintDialog = new PorductTopFootprintDialog(getActivity(), productId);
        }
        if (!porductTopFootprintDialog.isShowing()) {
            porductTopFootprintDialog.show();
        }
    }

    //EventBus监听
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RedBagsRainEvent redBagsRainEvent) {
        this.redBagsRainEvent = redBagsRainEvent;
        initRedbagrainView(redBagsRainEvent);
    }

    private RedBagRainCountDownDialogCountDownEndListener redBagRainCountDownDialogCountDownEndListener;

    //根据红包雨的活动状态，设置商品详情页面内容
    private void initRedbagrainView(RedBagsRainEvent redBagsRainEvent) {
        if (redBagsRainEvent == null || getView() == null) {
            return;
        }
        if (RedBagsRainEvent.REDBAGSRAINSTATUS_COUNTDOWNSTART.equals(redBagsRainEvent.redbagsRainStatus)) {//红包雨倒计时开始
            if (ivRedbagrain.getDrawable() == null) {
                AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.gif_redbagrain);
                ivRedbagrain.setImageDrawable(animationDrawable);
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
            }
            redBagRain.setVisibility(View.VISIBLE);
            imgProductCoupon.setVisibility(View.GONE);//隐藏领券
            imgFloatingAd.setVisibility(View.GONE);//隐藏浮窗
            setRedPacketCountDownTimeVisibility();//显示倒计时
            tvRedbagrain.setText(Tool.timeParse(redBagsRainEvent.redbagsRainUnstartCountDownTime));
            if (redBagsRainEvent.redbagsRainUnstartCountDownTime < 1000) {//倒计时不足1秒时弹出
                showRedBagRainCountDownDialog(redBagsRainEvent);
            }
            redBagRain.setOnClickListener(v -> {
                //红包雨倒计时阶段无点击事件
            });
        } else if (RedBagsRainEvent.REDBAGSRAINSTATUS_STARTING.equals(redBagsRainEvent.redbagsRainStatus)) {//红包雨开始
            ivRedbagrain.clearAnimation();
            AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.gif_redbagrain);
            ivRedbagrain.setImageDrawable(animationDrawable);
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
            redBagRain.setVisibility(View.VISIBLE);
            imgProductCoupon.setVisibility(View.GONE);//隐藏领券
            imgFloatingAd.setVisibility(View.GONE);//隐藏浮窗
            setRedPacketClickTextVisibility();
            redBagRain.setOnClickListener(view -> {
                showRedBagRainCountDownDialog(redBagsRainEvent);
            });

            //如果是第二次进入游戏，打开游戏弹窗
            if (UserSpreManager.getInstance().getRedPacketgameAgainAble()) {

                showRedBagRainCountDownDialog(redBagsRainEvent);
                if (isFragmentShow) {
                    UserSpreManager.getInstance().setRedPacketgameAgainAble(false);
                }

            }
        } else {//无
            redBagRain.setVisibility(View.GONE);
            redBagRain.setOnClickListener(v -> {
            });
            isHaveRedBagRain = false;
            if (dataMap != null) {
                ProductCouponMapModel productCouponMapModel = dataMap.getProductCouponMap();
                if (productCouponMapModel != null && productCouponMapModel.isHasProductCoupon() && isHaveRedBagRain == false) {
                    imgProductCoupon.setVisibility(View.VISIBLE);//显示领券
                } else {
                    imgProductCoupon.setVisibility(View.GONE);//隐藏领券
                    getFloatingWindowAd();
                }
            }
        }
    }

    private void showRedBagRainCountDownDialog(RedBagsRainEvent redBagsRainEvent) {
        if (!isFragmentShow) {
            return;
        }
        if (redBagDialog == null) {
            redBagDialog = new RedBagRainCountDownDialog(getActivity(), redBagsRainEvent.couponRainInfoModel, redBagRainCountDownDialogCountDownEndListener);
        }
        if (!redBagDialog.getCouponRainInfoModel().getId().equals(redBagsRainEvent.couponRainInfoModel.getId())) {
            redBagDialog.setCouponRainInfoModel(redBagsRainEvent.couponRainInfoModel);
        }
        if (!redBagDialog.isShowing()) {
            redBagDialog.show();
        }
    }

}
