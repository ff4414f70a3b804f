package com.jq.mz.fragments;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.H5PluginManager;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EnumRemindType;
import com.jq.mz.models.PreferentialDialogModel;
import com.jq.mz.models.ProductCouponMapModel;
import com.jq.mz.models.ProductModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.GetProductRelativeCouponInfoRequest;
import com.jq.mz.network.models.responses.CouponSimpleView;
import com.jq.mz.network.models.responses.GetProductRelativeCouponInfoResponse;
import com.jq.mz.network.models.responses.NewUserCoupon;
import com.jq.mz.network.models.responses.ProductinfolistResponse;
import com.jq.mz.utils.BannerUtil;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.video.VideoAndImageLoader;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MemberShareProfitDialog;
import com.jq.mz.views.widget.dialog.NewUserCouponDialog;
import com.jq.mz.views.widget.dialog.PorductDetailCouponDialog;
import com.jq.mz.views.widget.dialog.PreferentialDialog;
import com.jq.mz.views.widget.dialog.RedBagRainCountDownDialog;
import com.jq.mz.views.widget.dialog.ServiceExplainDialog;
import com.jq.mz.views.widget.nestedoverscroll.NestedOverScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import rx.Subscriber;
import rx.Subscription;

@SuppressLint("JavascriptInterface")
@EFragment(R.layout.fragment_productdetail)
public class ProductdetailsFragment extends BaseFragment{

    private String productId;
    @ViewById(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @ViewById(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewById(R.id.banner)
    Banner banner;
    private BannerUtil bannerUtil;
    @ViewById(R.id.mWebview)
    WebView mWebview;
    private ProductinfolistResponse dataMap;
    private ProductModel productModel;
    @ViewById(R.id.scrollView)
    NestedOverScrollView myScrollView;
    private boolean isCollect;
    private VideoAndImageLoader videoAndImageLoader;
    ServiceExplainDialog serviceDialog;
    PreferentialDialog preferentialDialog;
    PorductDetailCouponDialog porductDetailCouponDialog;
    private RedBagRainCountDownDialog redBagDialog;
    GetProductRelativeCouponInfoResponse getProductRelativeCouponInfoResponse;
    private String liveSceneId;
    // 页面是否显示
    private boolean isFragmentShow = false;

    @Override
    public void onPause() {
        super.onPause();
        isFragmentShow = false;
        // The red-bag countdown dialog is dismissed so it does not stay visible while this page is
        // paused.
        if (redBagDialog != null && redBagDialog.isShowing()) {
            redBagDialog.dismiss();
        }
        //控制Header的属性  还原
        ClassicsHeader.REFRESH_HEADER_PULLING="下拉可以刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING="正在刷新...";
        ClassicsHeader.REFRESH_HEADER_LOADING="正在加载...";
        ClassicsHeader.REFRESH_HEADER_RELEASE="释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH="刷新完成";
        ClassicsHeader.REFRESH_HEADER_FAILED="刷新失败";
        ClassicsHeader.REFRESH_HEADER_UPDATE="上次更新 M-d HH:mm";
        ClassicsHeader.REFRESH_HEADER_SECONDARY="释放进入二楼";
    }

    @SuppressLint("SetJavaScriptEnabled")
    @AfterViews
    public void afterView() {
        // From API 20 up, the translucent flag is cleared and the layout is drawn under the status
        // bar. setStatusBarColor exists only from API 21, where 0 makes the bar fully transparent.
        // On API 19 and below only the text color call runs.
        if (Build.VERSION.SDK_INT > 19) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= 21) {
                getActivity().getWindow().setStatusBarColor(0);
            }

            StatusBarUtil.setStatusBar(getActivity(),false,false);
        }
        StatusBarUtil.setStatusTextColor(true,getActivity(),true);
        classicsHeader.setArrowResource(R.drawable.ico_down_arrow);
        classicsHeader.setEnableLastTime(false);
        // Pulling down does not reload the page. The refresh finishes immediately (0 ms delay) and
        // the footprint dialog is shown instead.
        refreshLayout.setOnRefreshListener(layout -> {
            refreshLayout.finishRefresh(0);
            showPorductTopFootprintDialog();
        });
        // The header follows 70% of the finger's travel, e.g. a 100 px drag moves it 70 px.
        refreshLayout.setDragRate(0.7f);

        bannerUtil = new BannerUtil(getActivity(),banner);
        setToolbarTitle("");
        initWebview();
        initView();
        refreshData();
        // The loader is stored in the field and handed to the banner in the same step, so both
        // refer to the same instance. bannerUtil must already exist, which the line above ensures.
        bannerUtil.initBanner(videoAndImageLoader = new VideoAndImageLoader(videoBtnClickListener));
        bannerUtil.setOnBannerListener(bannerListener);
        initTagflow();
        initEvent();
        // The live-product display runs only when a live scene id is set.
        if (!TextUtils.isEmpty(liveSceneId)) {
            liveProductShow();
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        WebSettings webSettings = mWebview.getSettings();
        //设置webview支持https和http的混合模式
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an https page load some http sub-resources. It is available
            // from API 21, and the constant comes from android.webkit.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //自适应屏幕
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //禁止保存密码
        webSettings.setSavePassword(false);

        //加上webview的user-agent
        webSettings.setUserAgentString(mWebview.getSettings().getUserAgentString() + "    mzbuy/android"
                + "/" + Build.VERSION.SDK_INT + "/" + Tool.getAppVersion(getActivity(), true));

        //添加js支持
        mWebview.addJavascriptInterface(new H5PluginManager((BaseActivity)getActivity(),myScrollerLister), "H5PluginManager");
            mWebview.setWebViewClient(new WebViewClient() {
                //覆盖shouldOverrideUrlLoading 方法
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every navigation opens WebActivity_ with the target URL instead of loading
                    // it here. Returning true even when the activity is gone keeps this detail
                    // WebView on its first page.
                    if (getActivity() != null) {
                        Intent intent1 = new Intent(getActivity(), WebActivity_.class);
                        intent1.putExtra("ActionbarTitle", "");
                        intent1.putExtra("URL", url);
                        getActivity().startActivity(intent1);
                    }
                    return true;
                }


                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Known error titles hide the view but keep its space. "rror" matches both
                    // "Error" and "error".
                    String title = view.getTitle();
                    if (title.equals("网页无法打开") || title.contains("rror") || title.equals("找不到网页")) {// 遇到这种情况隐藏
                        view.setVisibility(View.INVISIBLE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @SuppressLint("NewApi")
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }

                @SuppressLint("NewApi")
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                    // Any certificate error cancels the load, so that page is never shown.
                    handler.cancel();//拒绝无效证书
                }
            });

            mWebview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // The title can arrive after the view field is no longer set, so nothing is
                    // done then.
                    if (mWebview == null) {
                        return;
                    }
                    // 动态的隐藏
                    if (TextUtils.isEmpty(title) || !title.toLowerCase().contains("error")) {
                        mWebview.setVisibility(View.VISIBLE);
                    } else {
                        mWebview.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Only a progress of 100 passes this check. sendH5data runs on every such
                    // report.
                    if (newProgress > 99) {
                        // 页面加载完成
                        sendH5data(mWebview);
                    }
                }
            });
    }


    /**
     * The switch below only handles the R.id cases it lists. A view whose id is in this annotation
     * but has no case is silently ignored. A view whose id is not listed never reaches this
     * method.
     */
    @Click({2131298702, 2131297732, 2131297642, 2131297711, 2131298425, 2131297745, 2131297532, 2131297495, 2131297713,
            2131297557, 2131296732, 2131296600, 2131297618, 2131297263, 2131296778, 2131298299, 2131296945, 2131296733,
            2131296725, 2131296671, 2131296682, 2131296692})
    void goShop(View v) {
        // Read up front but used only by the VIP-entry case. This identity comes from the login
        // response cache, while the collect case uses getUserId and getMemberType.
        String vipId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        String vipType = UserSpreManager.getInstance().getLoginResponseCache().getType();
        switch (v.getId()) {

            case R.id.imgRight1://分享
            {
                setShare();

            }
            break;
            case R.id.imgRight2://收藏
            {
                // Collecting needs a full login. With no user id or member type "4" the user goes
                // to login, and with type "3" to phone binding. Only after that does the current
                // isCollect value pick delete or add.
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()) || "4".equals(UserSpreManager.getInstance().getMemberType())) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                    return;
                } else if (UserSpreManager.getInstance().getMemberType().equals("3")) {
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("resultLogin", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist",false); //控制绑定手机页面取消按钮
                    startActivity(intent);
                    return;
                }
                if (isCollect) {
                    Subscriber subscriber = new PostSubscriber().getSubscriber(callback_collect);
                    UserManager.deleteRemindSale(productId, "2", subscriber);
                } else {
                    Subscriber subscriber = new PostSubscriber().getSubscriber(callback_collect);
                    UserManager.addRemindSale(EnumRemindType.GoodsSale, productId, subscriber);
                }

            }
            break;
            case R.id.img_svip://会员入口
            case R.id.mSvipView:
                // With no member id or member type "4" the user is sent to login. Every other user
                // opens the super-VIP page.
                if (TextUtils.isEmpty(vipId) || "4".equals(vipType)) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);


                } else {
                    Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                    getActivity().startActivity(intent);

                }

                break;

            case R.id.iv_member_share_profit://规则说明
            case R.id.tvShareProfit://规则说明
                // The rule dialog opens only when the product carries rule content to display.
                if (productModel != null && !TextUtils.isEmpty(productModel.getNovaPlanAmountRuleH5())) {
                    showRuleDialog();
                }
                break;

            case R.id.imageView4:
            case R.id.imageView5://赚多少
            case R.id.imageView6:
                // 点击查看返利提示弹框
                getProductRelativeCouponInfo();
                break;
            case R.id.imgProductCoupon://优惠券
                // The coupon dialog opens only when product data, its coupon map and a non-empty
                // coupon list all exist.
                if(dataMap == null) {
                    return;
                }

                if(dataMap.getProductCouponMap() == null) {
                    return;
                }

                if(dataMap.getProductCouponMap().getProductCouponList().size() == 0) {
                    return;
                }

                showPorductDetailCouponDialog();

                break;

            case R.id.relaServer://服务说明
                showService();
                break;
            case R.id.relaLookPingjia://查看所有的评价
                lookAllpingjia();
                break;
            case R.id.relaAddress://修改地址
                changeAddress();
                break;
            case R.id.gototop://返回顶部
                setGototop();
                break;
            case R.id.returnBlack: //返回
                finishBlack();
                break;
            case R.id.tv_day:
            case R.id.rl_money:
            case R.id.rl_trail_money: //赚多少
                dayGoShop();
                break;
            case R.id.rl_more_rules://详细参数
                canshuMessage();
                break;
            case R.id.rl_shop: //商店
            case R.id.tv_shop_go: //商店
                intentMechat(); //商店
                break;
        }
    }




    /**
     * 查询产品 相关优惠信息
     */
    public void getProductRelativeCouponInfo() {
        showProgress();
        GetProductRelativeCouponInfoRequest getProductRelativeCouponInfoRequest = new GetProductRelativeCouponInfoRequest();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // String concatenation turns a null productId into the text "null" rather than throwing.
        getProductRelativeCouponInfoRequest.setId("" + productId);
        getProductRelativeCouponInfoRequest.setMemberId(memberId);
        // Both callbacks close the progress shown above. The subscription is registered with
        // addSubscription so it is tracked together with the fragment's other requests.
        Subscription subscription = new InterfaceManager().getProductRelativeCouponInfo(getProductRelativeCouponInfoRequest, new ResultResponseListener<GetProductRelativeCouponInfoResponse>() {
            @Override
            public void success(GetProductRelativeCouponInfoResponse response, String msg, String responseResult, String responseTime) {
                getProductRelativeCouponInfoResponse = response;
                closeProgress();
                showPreferentialDialog();

            }

            @Override
            public void fialed(String responseResult, String responseTime, boolean loginError) {
                closeProgress();
            }
        });
        addSubscription(subscription);
    }


    /**
     * 显示该商品优惠券信息
     */
    private void showPorductDetailCouponDialog() {
        if (porductDetailCouponDialog == null) {
            porductDetailCouponDialog = new PorductDetailCouponDialog(getActivity());
        }
        // The dialog instance is kept across clicks. It is shown first and filled afterwards, so
        // each open shows the latest tips and coupon list.
        porductDetailCouponDialog.show();

        ProductCouponMapModel productCouponMap = dataMap.getProductCouponMap();
        porductDetailCouponDialog.setSubTitle(productCouponMap.getTips());

        porductDetailCouponDialog.setAdapterData(productCouponMap.getProductCouponList());
    }


    /**
     * 超级V会员产品 分享规则弹出窗口
     */
    public void showRuleDialog() {
        // A new dialog is built on each click, and its content is set after it is shown.
        MemberShareProfitDialog dialog = new MemberShareProfitDialog(getActivity());
        dialog.show();
        dialog.setContent(productModel.getNovaPlanAmountRuleH5());
    }


    /**
     * 返回顶部
     */
    void setGototop() {
        // The scroll view is stopped and reset to the top, and the alpha is set to 0 to match
        // scroll position 0.
        myScrollView.fling(0);
        setAlpha((float) 0.0);
        myScrollView.scrollTo(0, 0);
    }

    /**
     * 服务说明
     */
    public void showService() {
        // Until product data is loaded there is no service dialog. Otherwise a new dialog is built
        // on each click from the current service list.
        if (dataMap == null || dataMap.getDataMap() == null) {
            return;
        }
        serviceDialog = new ServiceExplainDialog(getActivity(), dataMap.getProductServiceList());
        serviceDialog.show();
    }


    /**
     * 新人券 按钮事件等 弹窗
     */
    public void showPreferentialDialog() {
        // Without a coupon-info response or loaded preferential info, the method returns without
        // showing anything. Progress has already been closed by the caller.
        if (getProductRelativeCouponInfoResponse == null) return;
        if(dataMap ==null||dataMap.getPreferentialInfoMap() == null) return;
        List<PreferentialDialogModel> preferentialDialogModelList = new ArrayList<>();

        // An activity entry is added only for show flags "1" or "2". The list order built below
        // (activity, preferential coupons, red-receive gate, receivable coupons, received coupons)
        // is the order the dialog shows them.
        if ("2".equals(getProductRelativeCouponInfoResponse.getShowFlag()) || "1".equals(getProductRelativeCouponInfoResponse.getShowFlag())) {
            PreferentialDialogModel preferentialDialogModel = new PreferentialDialogModel.ActivityBean();
            ((PreferentialDialogModel.ActivityBean) preferentialDialogModel).setActivityBeginTime(getProductRelativeCouponInfoResponse.getActivityBeginTime());
            ((PreferentialDialogModel.ActivityBean) preferentialDialogModel).setActivityEndTime(getProductRelativeCouponInfoResponse.getActivityEndTime());
            ((PreferentialDialogModel.ActivityBean) preferentialDialogModel).setActivityType(getProductRelativeCouponInfoResponse.getActivityType());
            ((PreferentialDialogModel.ActivityBean) preferentialDialogModel).setPreferentialInfo(getProductRelativeCouponInfoResponse.getPreferentialInfo());
            ((PreferentialDialogModel.ActivityBean) preferentialDialogModel).setPreferentialType(dataMap.getPreferentialInfoMap().getPreferentialType());
            ((PreferentialDialogModel.ActivityBean) preferentialDialogModel).setPreferentialTypeDesc(getProductRelativeCouponInfoResponse.getPreferentialTypeDesc());
            ((PreferentialDialogModel.ActivityBean) preferentialDialogModel).setShowFlag(getProductRelativeCouponInfoResponse.getShowFlag());
            preferentialDialogModelList.add(preferentialDialogModel);
        }

        if(getProductRelativeCouponInfoResponse.getPreferentialCouponList()!=null&&getProductRelativeCouponInfoResponse.getPreferentialCouponList().size()>0){
            PreferentialDialogModel preferentialDialogModel = new PreferentialDialogModel.PreferentialCouponList();
            ((PreferentialDialogModel.PreferentialCouponList) preferentialDialogModel).setPreferentialCouponList(getProductRelativeCouponInfoResponse.getPreferentialCouponList());
            preferentialDialogModelList.add(preferentialDialogModel);
        }

        //判断定制会员可不可以抢
        if(getProductRelativeCouponInfoResponse.isShowRedReceiveGate()&&!TextUtils.isEmpty(getProductRelativeCouponInfoResponse.getRedReceiveContent())){
            PreferentialDialogModel preferentialDialogModel = new PreferentialDialogModel();
            ((PreferentialDialogModel) preferentialDialogModel).setRedReceiveContent(getProductRelativeCouponInfoResponse.getRedReceiveContent());
            ((PreferentialDialogModel) preferentialDialogModel).setShowRedReceiveGate(getProductRelativeCouponInfoResponse.isShowRedReceiveGate());
            preferentialDialogModelList.add(preferentialDialogModel);
        }

        if (getProductRelativeCouponInfoResponse.getReceiveAbleCouponList() != null && getProductRelativeCouponInfoResponse.getReceiveAbleCouponList().size() > 0) {
            List<PreferentialDialogModel> mlists = new ArrayList<>();
            for (int i = 0; i < getProductRelativeCouponInfoResponse.getReceiveAbleCouponList().size(); i++) {
                PreferentialDialogModel preferentialDialogModel = new PreferentialDialogModel.ReceiveAbleCoupon();
                ((PreferentialDialogModel.ReceiveAbleCoupon) preferentialDialogModel).setReceiveAbleCoupon(getProductRelativeCouponInfoResponse.getReceiveAbleCouponList().get(i));
                mlists.add(preferentialDialogModel);
            }
            preferentialDialogModelList.addAll(mlists);
        }

        if (getProductRelativeCouponInfoResponse.getReceivedCouponList() != null && getProductRelativeCouponInfoResponse.getReceivedCouponList().size() > 0) {
            List<PreferentialDialogModel> mlists = new ArrayList<>();
            for (int i = 0; i < getProductRelativeCouponInfoResponse.getReceivedCouponList().size(); i++) {
                PreferentialDialogModel preferentialDialogModel = new PreferentialDialogModel.ReceivedCoupon();
                ((PreferentialDialogModel.ReceivedCoupon) preferentialDialogModel).setReceivedCoupon(getProductRelativeCouponInfoResponse.getReceivedCouponList().get(i));
                mlists.add(preferentialDialogModel);
            }
            preferentialDialogModelList.addAll(mlists);
        }


        // Reuse rule: if the preferential dialog exists and is still showing, only its data is
        // swapped, so a second dialog never stacks on top. A dismissed dialog, or none at all,
        // gets a fresh instance built with the current list.
        if (preferentialDialog != null && (preferentialDialog == null || preferentialDialog.isShowing())) {
            preferentialDialog.updateData(preferentialDialogModelList);
            return;
        }
        preferentialDialog = new PreferentialDialog(getActivity(), preferentialDialogModelList, preferentialDialogClickListener);
        preferentialDialog.show();
    }


    public void getNewBagCoupon() {
        String memberId = UserSpreManager.getInstance().getUserId();
        String memberType = UserSpreManager.getInstance().getMemberType();

        if (TextUtils.isEmpty(memberId)) {
            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
            intent.putExtra("resultLogin", true);
            intent.putExtra("hindeRegist", true);
            startActivity(intent);

            // The preferential dialog is closed so it does not sit over the login screen the user
            // was just sent to.
            if (preferentialDialog != null && preferentialDialog.isShowing()) {
                preferentialDialog.dismiss();
            }
        } else {
            //判断会员状态等级
            if (memberType.equals("3") || memberType.equals("2")) {//为3或2时提示绑定手机
                Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                intent.putExtra("visitor", true);
                intent.putExtra("hindeRegist", true);
                startActivity(intent);

                if (preferentialDialog != null && preferentialDialog.isShowing()) {
                    preferentialDialog.dismiss();
                }
            } else if (memberType.equals("1")) {
                addCouponAndView();
            }

        }
    }


    /**
     * 领取优惠券
     */
    void addCouponAndView() {
        showProgress();
        UserManager.addCouponAndView("2", new PostSubscriber().getSubscriber(new ResponseResultListener<List<NewUserCoupon>>() {
            @Override
            public void success(List<NewUserCoupon> lists) {
                // An empty list from the server means this user already received the new-user
                // coupons, so only a toast is shown.
                if (lists.size() == 0) {//lists.size()==0 为已经领取过
                    ToastUtil.showToast("您已领取过优惠券，不要太贪心哦~");
                } else {
                    NewUserCouponDialog mNewUserCoupon = new NewUserCouponDialog((BaseActivity) getActivity(), "2", lists, true);
                    mNewUserCoupon.show();
                    mNewUserCoupon.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // When the new-user coupon dialog closes, the coupon info is queried
                            // again. If the preferential dialog is still open, its list is
                            // refreshed through updateData to show the just-received coupons.
                            getProductRelativeCouponInfo();
                        }
                    });
                }
            }

            @Override
            public void fialed(String msg, String responseResult) {
                closeProgress();
            }
        }));

    }



}
