/*
 * Bridges calls made from JavaScript in embedded web pages into the native app; the host exposes
 * an instance to the page, and each annotated method runs when the page calls it. Most methods
 * post to the main thread with runOnUiThread, because bridge calls arrive off it. From there they
 * either start a screen with Intent extras, or send a local "android.intent.action.SetTab"
 * broadcast that selects a tab in the main screen, or forward the arguments to one of the optional
 * listeners. Each constructor sets the host activity plus at most two of the listener and view
 * fields, so the rest stay null and every forwarding method checks for null first. The cached
 * login data in UserSpreManager decides whether some calls open the login screen instead of their
 * target.
 */
package com.jq.mz.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.AddressManageActivity_;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.BreakCodePrefenceSecondLevelActivity_;
import com.jq.mz.activities.BreakCodePreferentialActivity_;
import com.jq.mz.activities.CategoryAdManageParentActivity_;
import com.jq.mz.activities.CategoryAdManageSecondClassActivity_;
import com.jq.mz.activities.CouponActivity_;
import com.jq.mz.activities.CouponRedemptionCentre.CouponRedemptionCentreActivity_;
import com.jq.mz.activities.DailyActivity_;
import com.jq.mz.activities.FeedbackActivity;
import com.jq.mz.activities.IntegralMallActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.activities.MineIntegralActivity_;
import com.jq.mz.activities.MyOrderActivity_;
import com.jq.mz.activities.NewBrandGroupActivity_;
import com.jq.mz.activities.NewBrandGroupSecondLevelActivity_;
import com.jq.mz.activities.NewUserSeckillActivity_;
import com.jq.mz.activities.NewUserShareActivity_;
import com.jq.mz.activities.PLActivity_;
import com.jq.mz.activities.PerlityGoodsActivity_;
import com.jq.mz.activities.PerlityGoodsSecondClassActivity_;
import com.jq.mz.activities.PersonalSettingActivity;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.RemindSaleActivity_;
import com.jq.mz.activities.ShoppingcarActivity_;
import com.jq.mz.activities.SingleExplosionNewActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.TrailerItemNewActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.activities.faultCodeClear.FaultCode2ClearanceActivity_;
import com.jq.mz.activities.videoarea.VideAreaActivity_;
import com.jq.mz.activities.videoarea.VideoPlayActivity_;
import com.jq.mz.fragments.SeckillFragmentNew_;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.NeedSlidingAroundListener;
import com.jq.mz.interfaces.ProductGroupListerner;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.WebListener;
import com.jq.mz.interfaces.WebviewInterfaceLister;
import com.jq.mz.manager.interactive.InteractiveWithHtmlFactory;
import com.jq.mz.manager.interactive.base.InteractiveProduct;
import com.jq.mz.models.H5InteractiveResponse;
import com.jq.mz.models.H5ParamsModel;
import com.jq.mz.models.ShareParameModel;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.CallAlertDialog;
import com.jq.mz.views.widget.dialog.NotitleAlertDialog;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * H5插件管理
 */
public class H5PluginManager {


    /**
     * Host screen used as the Intent context, for runOnUiThread and for starting screens; every
     * constructor sets it.
     */
    private BaseActivity activity;
    /**
     * Receives scroll height, bottom-height reset and touch-interception requests; only the two
     * constructors taking a WebviewInterfaceLister set it.
     */
    private WebviewInterfaceLister faultCodeListener;
    /**
     * When present, receives sharing, interactive products, payment, customer service,
     * cash-binding, plan results and page info. When null, sharing falls back to Tool.showShare
     * and the other forwards do nothing.
     */
    private WebListener webListener;
    /**
     * Only intentpageTop uses it, to scroll the native product view to the top.
     */
    private ProductGroupListerner productGroupListerner;
    /**
     * Used by needSlidingAround and hideH5; set only by the constructor that also takes the view.
     */
    private NeedSlidingAroundListener needSlidingAroundListener;
    /**
     * Page view handed to the listeners and resized by resize; its type is View so either WebView
     * class can be stored.
     */
    private View webview;


    /**
     * Leaves every listener null, so forwarding calls have no effect and both share methods use
     * the built-in share sheet.
     */
    public H5PluginManager(BaseActivity activity) {
        this.activity = activity;
    }

    public H5PluginManager(BaseActivity activity, WebviewInterfaceLister productWebListener) {
        this.activity = activity;
        this.faultCodeListener = productWebListener;
    }

    /**
     * Also stores the view so needSlidingAround and resize have something to act on.
     */
    public H5PluginManager(BaseActivity activity, WebviewInterfaceLister productWebListener, View webview) {
        this.activity = activity;
        this.faultCodeListener = productWebListener;
        this.webview = webview;
    }

    public H5PluginManager(BaseActivity activity, NeedSlidingAroundListener needSlidingAroundListener, View webview) {
        this.activity = activity;
        this.needSlidingAroundListener = needSlidingAroundListener;
        this.webview = webview;
    }


    public H5PluginManager(BaseActivity activity, WebListener webListener) {
        this.activity = activity;
        this.webListener = webListener;
    }

    public H5PluginManager(BaseActivity activity, ProductGroupListerner productGroupListerner) {
        this.activity = activity;
        this.productGroupListerner = productGroupListerner;
    }

    /**
     * Body is empty, so a page calling it gets no effect.
     */
    @JavascriptInterface
    public void clearCache() {

    }

    @JavascriptInterface
    public void showToast(String message) {
        // The message argument is ignored; the call only writes a fixed log line and shows no
        // toast.
        LogUtil.E("H5PluginManager", "js交互");
    }

    @JavascriptInterface
    public void login(String message) {
        // Clears the login-connect flag before the login screen opens. The screen is started for
        // result with request code 10001, so the outcome returns to the host's onActivityResult.
        UserSpreManager.getInstance().setLoginConnect(false);
        Intent intent = new Intent(activity, LoginNewActivity_.class);
        intent.putExtra("fromActivity", "WebActivity");
        activity.startActivityForResult(intent, 10001);
    }

    /**
     * 跳转预告页
     *
     * @param message
     * @param activityId
     */
    @JavascriptInterface
    public void intentTrailer(String message, String activityId) {
        // Only activityId reaches the trailer screen; message is not used.
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, TrailerItemNewActivity_.class);
            intent.putExtra("activityId", activityId);
            activity.startActivity(intent);
        });
    }


    /**
     * 跳转商品详情
     *
     * @param propValId
     * @param activityAreaId
     */
    @JavascriptInterface
    public void intentProductDetail(String propValId, String activityAreaId) {
        // Both ids pass through unchanged, including null, as string extras.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, ProductDetailActivity_.class);
                intent.putExtra("propValId", propValId);
                intent.putExtra("activityAreaId", activityAreaId);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * 跳转购物车
     */
    @JavascriptInterface
    public void intentShoppingcard() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty or null memberId in the cached login response counts as logged out: the
                // login screen opens with resultLogin true. Otherwise the cart opens with
                // "nothome" true.
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getLoginResponseCache().getMemberId())) {
                    Intent intent = new Intent(activity, LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, ShoppingcarActivity_.class);
                    intent.putExtra("nothome", true);
                    activity.startActivity(intent);
                }
            }
        });

    }

    /**
     * 直接跳转新人分享
     */
    @JavascriptInterface
    public void intentNewUserShare() {
        // Starts the screen straight from the calling thread, with no extras.
        Intent intent = new Intent(activity, NewUserShareActivity_.class);
        activity.startActivity(intent);
    }


    /**
     * 跳转单品爆款
     */
    @JavascriptInterface
    public void intentSingleExplo() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, SingleExplosionNewActivity_.class);
                activity.startActivity(intent);
            }
        });

    }

    /************************************************新增活动模板******************************************************/
    /**
     * 活动模版中的秒杀频道
     */
    @JavascriptInterface
    public void intentSeckill() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the seckill fragment inside the current host through
                // BaseActivity.showFragment rather than opening a new screen.
                activity.showFragment(SeckillFragmentNew_.builder().build());
            }
        });
    }

    /**
     * 活动模版中的新人秒杀
     */
    @JavascriptInterface
    public void intentNewUserSeckill() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, NewUserSeckillActivity_.class);
                activity.startActivity(intent);
            }
        });
    }

    /************************************************新增活动模板******************************************************/

    /**
     * 活动模版中的积分商城
     */
    @JavascriptInterface
    public void intentIntegralMall() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, IntegralMallActivity_.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 跳转活动模板中的我的积分
     */
    @JavascriptInterface
    public void intentIntegral() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, MineIntegralActivity_.class);
                activity.startActivity(intent);
            }
        });
    }


    /**
     * 关闭网页
     */
    @JavascriptInterface
    public void finishWebActivity() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The main screen starts before the broadcast so that a receiver can switch it to
                // "homefragment". The web host finishes last, leaving the main screen on top.
                Intent intent = new Intent(activity, MainActivity_.class);
                activity.startActivity(intent);

                Intent intent1 = new Intent("android.intent.action.SetTab");
                intent1.putExtra("curturnPage", "homefragment");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
                activity.finish();
            }
        });

    }

    /**
     * 跳转故障码清除
     */
    @JavascriptInterface
    public void intentFaultCode2() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, FaultCode2ClearanceActivity_.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 跳转分类
     *
     * @param tabTitle
     * @param adCatalog
     * @param categoryId
     */
    @JavascriptInterface
    public void intentCatalog(String tabTitle, String adCatalog, String categoryId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, PLActivity_.class);
                intent.putExtra("tabTitle", tabTitle);
                intent.putExtra("adCatalog", adCatalog);
                intent.putExtra("categoryId", categoryId);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 跳转绑定手机号
     */
    @JavascriptInterface
    public void intentBindphone() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, BindPhoneActivity_.class);
                intent.putExtra("visitor", true);
                intent.putExtra("hindeRegist", true);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * 跳转个人设置
     */
    @JavascriptInterface
    public void intentPersonMessage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, PersonalSettingActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 跳转到我的
     */
    @JavascriptInterface
    public void intentMine() {
        // Same sequence as finishWebActivity but targeting "minefragment". It is delayed 100 ms by
        // a Handler created on the calling thread, instead of going through runOnUiThread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, MainActivity_.class);
                activity.startActivity(intent);

                Intent intent1 = new Intent("android.intent.action.SetTab");
                intent1.putExtra("curturnPage", "minefragment");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
                activity.finish();
            }
        }, 100);

    }

    /**
     * 跳转单个店铺,带参数商家id
     *
     * @param currCheckShopkeeperId
     */
    @JavascriptInterface
    public void intentShopping(String currCheckShopkeeperId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, MechatActivity_.class);
                intent.putExtra("mchtId", currCheckShopkeeperId);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * 跳转我的订单
     *
     */
    @JavascriptInterface
    public void intentMyorder() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, MyOrderActivity_.class);
                // Passes curturnPage as the int 0, unlike the string tab names used in SetTab
                // broadcasts.
                intent.putExtra("curturnPage", 0);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 跳转优惠券
     *
     */
    @JavascriptInterface
    public void intentCoupon() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, CouponActivity_.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 跳转提醒购买
     *
     */
    @JavascriptInterface
    public void intentRemind() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, RemindSaleActivity_.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 跳转收货地址管理
     *
     */
    @JavascriptInterface
    public void intentAddressManager() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, AddressManageActivity_.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 跳转意见反馈
     *
     */
    @JavascriptInterface
    public void intentFeedback() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, FeedbackActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 请求分享数据
     *
     * @param title
     * @param url
     * @param content
     * @param comment
     * @param pictureUrl
     * @param customShare
     */
    @JavascriptInterface
    public void intentShare(String title, String url, String content, String comment, String pictureUrl, boolean customShare) {
        // Picks the share path in three cases. With no webListener, Tool.showShare is used. With a
        // webListener and customShare true, webListener.shareSdk is used. With a webListener and
        // customShare false, Tool.showShare is used again.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webListener == null) {
                    Tool.showShare(activity, title, url, content, comment, pictureUrl);
                } else {
                    if (customShare) {
                        webListener.shareSdk(title, url, content, comment, pictureUrl);
                    } else {
                        Tool.showShare(activity, title, url, content, comment, pictureUrl);
                    }
                }
            }
        });

    }

    @JavascriptInterface
    public void intentShareSp1(String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null parse result ends the call silently. With a webListener, the whole model
                // goes to shareSdk without needing a customShare flag, unlike intentShare.
                ShareParameModel shareParameModel = Tool.parseJsonWithGson(json, ShareParameModel.class);
                if (shareParameModel != null) {
                    if (webListener == null) {
                        Tool.showShare(activity, shareParameModel.getTitle(), shareParameModel.getUrl(), shareParameModel.getContent(), shareParameModel.getComment(), shareParameModel.getPictureUrl());
                    } else {
                        webListener.shareSdk(shareParameModel);
                    }
                }
            }
        });

    }

    /**
     * 新版页面跳转交互(同时指向页面加载交互)
     *
     * @param json
     */
    @JavascriptInterface
    public void interactiveWithApp(String json) {
        activity.runOnUiThread(() -> {

            // The factory chooses a product from the parsed response; a null product means the
            // request is not handled, and the call returns. initProduct must run before
            // startProduct, and the webListener overload is used when one exists. linkValue is
            // re-serialised with Tool.getGson before it is handed to startProduct.
            H5InteractiveResponse h5InteractiveResponse = Tool.parseJsonWithGson(json, H5InteractiveResponse.class);
            InteractiveProduct interactiveProduct = new InteractiveWithHtmlFactory().factory(h5InteractiveResponse);

            if (interactiveProduct == null) {
                return;
            }

            if (webListener != null) {
                interactiveProduct.initProduct(activity, webListener);
            } else {
                interactiveProduct.initProduct(activity);
            }

            interactiveProduct.startProduct(Tool.getGson(h5InteractiveResponse.getLinkValue()));
        });
    }

    @JavascriptInterface
    public void getWebviewHeight(float height) {
        // The reported page height is forwarded only to faultCodeListener; other constructors make
        // this call a no-op.
        activity.runOnUiThread(() -> {
            if (faultCodeListener != null) {
                faultCodeListener.scrollY(height);
            }
        });
    }

    @JavascriptInterface
    public void refreshHomeWebview() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (faultCodeListener != null) {
                    // Resets the listener's bottom height to 0 whenever the page asks for a
                    // refresh.
                    faultCodeListener.setBottomHeight(0);
                }
            }
        });
    }

    @JavascriptInterface
    public void callPhone(String phone) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty phone argument becomes "", so the dialog never receives null
                // from this source.
                String content = "";
                if (!TextUtils.isEmpty(phone)) {
                    content = phone;
                }
                CallAlertDialog myAlertDialog = new CallAlertDialog(activity, true);
                myAlertDialog.show();
                myAlertDialog.setTitle("是否拨打");
                myAlertDialog.setRightText("拨打");
                myAlertDialog.setLeftColor(R.color.color_333333);
                myAlertDialog.setRightColor(R.color.color_333333);
                // The stored customer service number takes priority over the phone argument. The
                // argument is only shown and dialed when no stored number exists.
                String dialNumber = UserSpreManager.getInstance().getCustomerServiceMobile() != null ? UserSpreManager.getInstance().getCustomerServiceMobile() : content;
                myAlertDialog.setContent(dialNumber);
                // A missing working-hours value is shown as an empty subtitle rather than null.
                myAlertDialog.setSubContent(UserSpreManager.getInstance().getCustomerServiceWorkTime() == null ? "" : UserSpreManager.getInstance().getCustomerServiceWorkTime());
                myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dials the number the dialog displayed.
                        Tool.intentPhone(activity, dialNumber);
                        myAlertDialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * 联系客服
     */
    @JavascriptInterface
    public void callServer(String type, String id, String customerServiceSoftType) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // All three customer-service arguments pass unchanged to webListener; without it
                // the call is ignored.
                if (webListener != null) {
                    webListener.callServer(type, id, customerServiceSoftType);
                }
            }
        });
    }

    /**
     * 跳转顶部
     */
    @JavascriptInterface
    public void intentpageTop() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Scrolls the native product view to the top; only the ProductGroupListerner
                // constructor makes this work.
                if (productGroupListerner != null) {
                    productGroupListerner.gotoTop();
                }
            }
        });
    }

    /**
     * 跳转商城页面
     *
     * @param adCatalog
     */
    @JavascriptInterface
    public void intentNewShopmallPage(String adCatalog) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the BaseFragments in the host first, then opens the main screen with
                // gotoJumpShopmall "1" and the requested catalog.
                CloseFragmentFromMainActivity();
                Intent intent = new Intent(activity, MainActivity_.class);
                intent.putExtra("gotoJumpShopmall", "1");
                intent.putExtra("jumpCatalog", adCatalog);
                activity.startActivity(intent);

            }
        });
    }

    /**
     * 父视图是否需要滑动
     *
     * @param needStop 是否父布局需要滑动
     */
    @JavascriptInterface
    public void needSlidingAround(String needStop) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both listeners may be set on different instances, so each is checked and
                // notified independently. needStop is passed as the raw string together with the
                // stored view.
                if (faultCodeListener != null) {
                    faultCodeListener.requestDisallowInterceptTouch(needStop, webview);
                }
                if (needSlidingAroundListener != null) {
                    needSlidingAroundListener.needSlidingAroundListener(needStop, webview);
                }
            }
        });
    }

    /**
     * H5绑定手机号
     */
    @JavascriptInterface
    public void appBindPhone() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starts the same bind-phone screen with the same two extras as intentBindphone.
                Intent intent = new Intent(activity, BindPhoneActivity_.class);
                intent.putExtra("visitor", true);
                intent.putExtra("hindeRegist", true);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * 获取签到时间
     *
     * @param signTime
     */
    @JavascriptInterface
    public void getSignDate(long signTime) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stores the page-supplied sign time as given, with no conversion or check.
                UserSpreManager.getInstance().setSignTime(signTime);
            }
        });
    }

    /**
     * 跳转支付页面
     *
     * @param orderId
     */
    @JavascriptInterface
    public void switchPayorder(String orderId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webListener != null) {
                    webListener.switchPayorder(orderId);
                }
            }
        });
    }

    /**
     * 跳转新品团购
     *
     */
    @JavascriptInterface
    public void brandGroup() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, NewBrandGroupActivity_.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 跳转提示
     *
     */
    @JavascriptInterface
    public void appDelayTip(String tip) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the host's own toast method, so the display style follows BaseActivity.
                activity.showToast(tip);
            }
        });
    }

    /**
     * 隐藏H5视图
     *
     */
    @JavascriptInterface
    public void hideH5(String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only hosts built with a NeedSlidingAroundListener actually hide the view.
                if (needSlidingAroundListener != null) {
                    needSlidingAroundListener.hideWebview(webview);
                }
            }
        });
        // Runs on the calling thread on every call, whether or not a listener hid anything. It
        // reports the message to analytics with a fixed prefix.
        MobclickAgent.reportError(MyApplication.getInstance(), "h5装修调用隐藏message-" + message);

    }

    /**
     * 未绑定提现提示页面
     *
     */
    @JavascriptInterface
    public void appBindDrawCash(String code) {
        LogUtil.E("未绑定类型", "未绑定类型" + code);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only codes "1" and "2" reach webListener, and both are forwarded the same way;
                // any other code, including null, is only logged.
                if ("1".equals(code)) {
                    if (webListener != null) {
                        webListener.appBindDrawCash(code);
                    }
                } else if ("2".equals(code)) {
                    if (webListener != null) {
                        webListener.appBindDrawCash(code);
                    }
                }
            }
        });
    }

    /**
     * 选配跳转
     */
    @JavascriptInterface
    public void haveGoods() {
        // Starts the screen straight from the calling thread, with no extras.
        Intent intent = new Intent(activity, PerlityGoodsActivity_.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转SVIP页面
     *
     */
    @JavascriptInterface
    public void intentSvip() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Requires a non-empty memberId and a cached type other than "4"; failing either
                // opens the login screen with resultLogin true.
                String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                String inviteType = UserSpreManager.getInstance().getLoginResponseCache().getType();
                if (TextUtils.isEmpty(memberId) || "4".equals(inviteType)) {
                    Intent intent = new Intent(activity, LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, SuperVIPActivity_.class);
                    // Starts the SVIP screen through activity.getActivity() rather than directly
                    // on activity.
                    activity.getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * 每天必抢
     *
     */
    @JavascriptInterface
    public void everydayShop() {
        // Opens the daily screen with daily_type set to the int 2.
        Intent intent = new Intent(activity, DailyActivity_.class);
        intent.putExtra("daily_type", 2);
        activity.startActivity(intent);
    }

    /**
     * Body is empty, so a page calling it gets no effect.
     */
    @JavascriptInterface
    public void newACtivity() {

    }

    /**
     * 打印网页消息
     *
     */
    @JavascriptInterface
    public void showHtmlMessage(String message) {
        // Writes the page's message to the info log under a fixed tag.
        LogUtil.I("showHtmlMessage", message);


    }

    /**
     * 开启分期计划结果
     * @param openZhishengStageResult false 失败 true 成功
     * @param openZhishengStageMsg 提示语
     */
    @JavascriptInterface
    public void openNovaPlanResult(boolean openZhishengStageResult, String openZhishengStageMsg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message is shown only when non-empty, but the boolean result is forwarded to
                // webListener either way.
                if (!TextUtils.isEmpty(openZhishengStageMsg)) {
                    ToastUtil.showToast(activity, "" + openZhishengStageMsg);
                }
                if (webListener != null) {
                    webListener.openNovaPlanResult(openZhishengStageResult);
                }
            }
        });
    }

    /**
     * 华为Mate9上屏蔽图片点击的默认行为
     *
     * @param webview
     */
    public static void addImageClickListner(WebView webview) {
        // Static helper, so it can be called on any page without a manager instance. It returns
        // early unless Tool's device check passes.
        if (!Tool.isHuaWeiMate9()) {
            return;
        }
        if (webview != null) {
            // Injects a script that cancels the default click action on every img element. It only
            // affects images present when the script runs, so it must be called after the page has
            // loaded them.
            webview.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++) " +
                    " {"
                    + "objs[i].addEventListener('click',function(e){e.preventDefault();});" +
                    "}" +
                    "})()");
        }
    }

    @JavascriptInterface
    public void goToCouponCenter(){
        // Opens the coupon redemption centre with no extras.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, CouponRedemptionCentreActivity_.class);
                activity.startActivity(intent);
            }
        });
    }
    /**
     * 小视频专区
     */
    @JavascriptInterface
    public void smallVideoCenter(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, VideAreaActivity_.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 小视频详情
     */
    @JavascriptInterface
    public void smallVideoDetail(String videoId){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty or null videoId ends the call without opening the player.
                if (TextUtils.isEmpty(videoId)){
                    return;
                }
                Intent intent = new Intent(activity, VideoPlayActivity_.class);
                intent.putExtra("video_id", videoId);
                activity.startActivity(intent);
            }
        });
    }


    @JavascriptInterface
    public void newBrandGroup(String brandTeamTypeId) {
        // The id is checked on the calling thread, so an empty id never posts any work.
        if (TextUtils.isEmpty(brandTeamTypeId)) {
            return;
        }
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, NewBrandGroupActivity_.class);
            intent.putExtra("brandTeamTypeId", brandTeamTypeId);
            activity.startActivity(intent);
        });
    }


    @JavascriptInterface
    public void checkInReminderSwitch() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Asks webListener to reload first, then opens the app's notification settings
                // with package and uid extras.
                if (webListener!=null){
                    webListener.reload();
                }
                try {
                    // 打开应用通知设置
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    intent.putExtra("android.intent.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
                    intent.putExtra("app_package", activity.getPackageName());
                    intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // If starting the notification settings screen throws, for example because no
                    // screen handles that action, it falls back to the app details settings page.
                    e.printStackTrace();
                    // 打开应用详情设置
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                }
            }
        });


    }

    @JavascriptInterface
    public boolean checkInReminderCallback() {
        // Returns a boolean straight back to the page from the calling thread; no main-thread
        // posting is needed just to read the notification state.
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /**
     * Maps positions 0 to 4 onto tab names; any other position sends the broadcast without a
     * curturnPage extra. The activity parameter shadows the field.
     */
    private void startMainAndSetTabPosition(Activity activity, int position) {
        Intent intent = new Intent("android.intent.action.SetTab");
        switch (position) {
            case 0:
                intent.putExtra("curturnPage", "homefragment");
                break;
            case 1:
                intent.putExtra("curturnPage", "shopmallfragment");
                break;
            case 2:
                intent.putExtra("curturnPage", "messagefragment");
                break;
            case 3:
                intent.putExtra("curturnPage", "shopcarfragment");
                break;
            case 4:
                intent.putExtra("curturnPage", "minefragment");
                break;
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void getH5Params(String param) {
        // The JSON is parsed only when a webListener exists, and a null parse result ends the
        // call. Runs on the calling thread, not through runOnUiThread.
        if (webListener != null) {
            H5ParamsModel model = Tool.parseJsonWithGson(param, H5ParamsModel.class);
            if (model == null) {
                return;
            }
            if (webListener != null) {
                webListener.getFromPageTypeAndFromPvId(model.getFromPageType(), model.getFromPvId(), model.getFromColumnId(), model.getFromDeviceNumber(), model.getFromColumnType());
            }
        }

    }

    //-----------超流H5交互---------
    @JavascriptInterface
    public void chaoLiuList(String brandId, String categoryId) {
        // An empty or null brandId ends the call. categoryId "25" and "19" each open a dedicated
        // screen with brandId under different extra keys. Any other id opens the category screen
        // with a manager type taken from a fixed table: "21"→"4", "23"→"5", "27"→"7", "29"→"8",
        // "31"→"9". An unlisted id still opens it, with an empty type.
        if (TextUtils.isEmpty(brandId)) {
            return;
        }

        if ("25".equals(categoryId)) {
            Intent intent = new Intent(activity, BreakCodePrefenceSecondLevelActivity_.class);
            intent.putExtra("brandId", brandId);
            activity.startActivity(intent);
        } else if ("19".equals(categoryId)) {
            Intent intent = new Intent(activity, PerlityGoodsSecondClassActivity_.class);
            intent.putExtra("pelitygoos_brandid", brandId);
            activity.startActivity(intent);
        } else {
            String managerType = "";
            if ("21".equals(categoryId)) {
                managerType = "4";
            } else if ("23".equals(categoryId)) {
                managerType = "5";
            } else if ("27".equals(categoryId)) {
                managerType = "7";
            } else if ("29".equals(categoryId)) {
                managerType = "8";
            } else if ("31".equals(categoryId)) {
                managerType = "9";
            }
            // Example: brandId "b1" with categoryId "27" leads here with category_manager_type
            // "7"; categoryId "99" leads here too, with type "".
            Intent intent = new Intent(activity, CategoryAdManageSecondClassActivity_.class);
            intent.putExtra("category_manager_type", managerType);
            intent.putExtra("category_manager_brandId", brandId);
            activity.startActivity(intent);
        }

    }

    @JavascriptInterface
    public void chaoLiuSecond(String productType2Id, String categoryId) {
        // Mirrors chaoLiuList but keyed on productType2Id, using the ids "24" and "18" for the
        // dedicated screens. The type table here is "20"→"4", "22"→"5", "26"→"7", "28"→"8",
        // "30"→"9".
        if (TextUtils.isEmpty(productType2Id)) {
            return;
        }
        if ("24".equals(categoryId)) {
            Intent intent = new Intent(activity, BreakCodePrefenceSecondLevelActivity_.class);
            intent.putExtra("productType2Id", productType2Id);
            activity.startActivity(intent);
        } else if ("18".equals(categoryId)) {
            Intent intent = new Intent(activity, PerlityGoodsSecondClassActivity_.class);
            intent.putExtra("pelitygoos_productTypeid", productType2Id);
            activity.startActivity(intent);
        } else {
            String managerType = "";
            if ("20".equals(categoryId)) {
                managerType = "4";
            } else if ("22".equals(categoryId)) {
                managerType = "5";
            } else if ("26".equals(categoryId)) {
                managerType = "7";
            } else if ("28".equals(categoryId)) {
                managerType = "8";
            } else if ("30".equals(categoryId)) {
                managerType = "9";
            }
            Intent intent = new Intent(activity, CategoryAdManageSecondClassActivity_.class);
            intent.putExtra("category_manager_type", managerType);
            intent.putExtra("category_manager_productType2Id", productType2Id);
            activity.startActivity(intent);

        }
    }

    @JavascriptInterface
    public void chaoLiuDuanma(String categoryId) {
        // categoryId is ignored; the screen always opens with no extras.
        Intent intent = new Intent(activity, BreakCodePreferentialActivity_.class);
        activity.startActivity(intent);
    }


    @JavascriptInterface
    public void chaoLiuColumn(String categoryId) {
        // Uses its own table: "15"→"4", "16"→"5", "18"→"7", "19"→"8", "20"→"9". The same id can
        // mean something else in chaoLiuList: "19" gives type "8" here but opens the dedicated
        // goods screen there.
        String managerType = "";
        if ("15".equals(categoryId)) {
            managerType = "4";
        } else if ("16".equals(categoryId)) {
            managerType = "5";
        } else if ("18".equals(categoryId)) {
            managerType = "7";
        } else if ("19".equals(categoryId)) {
            managerType = "8";
        } else if ("20".equals(categoryId)) {
            managerType = "9";
        }
        Intent intent = new Intent(activity, CategoryAdManageParentActivity_.class);
        intent.putExtra("category_manager_type", managerType);
        activity.startActivity(intent);
    }


    /**
     * 优惠券领取
     *
     * @param couponId
     */
    @JavascriptInterface
    public void getCounpons(String couponId) {

        // An empty couponId ends the call. A claim is sent only when memberId is non-empty and the
        // member type is neither "4" nor "3"; otherwise the login screen opens.
        if (TextUtils.isEmpty(couponId)) {
            return;
        }
        if (!TextUtils.isEmpty(UserSpreManager.getInstance().getLoginResponseCache().getMemberId()) && !"4".equals(UserSpreManager.getInstance().getMemberType()) && !"3".equals(UserSpreManager.getInstance().getMemberType())) {
            getcouponByid(couponId);
        } else {
            Intent intent = new Intent(activity, LoginNewActivity_.class);
            intent.putExtra("resultLogin", true);
            activity.startActivity(intent);
        }
    }


    /**
     * 通过id领取优惠券
     *
     * @param couponId
     */
    private void getcouponByid(String couponId) {

        // Sends the claim request with the coupon id; callback_getcouponbyid handles the reply
        // through a PostSubscriber.
        UserManager.addReceiveCoupon("0", "", couponId, "", new PostSubscriber<ReceiveCouponResponse>().getSubscriber(callback_getcouponbyid));
    }

    /**
     * Handles the coupon claim reply. It shows the success toast only when isMark and isCanReceive
     * are both true, and otherwise shows the server's content text. Failures show nothing.
     */
    ResponseResultListener callback_getcouponbyid = new ResponseResultListener<ReceiveCouponResponse>() {
        @Override
        public void success(ReceiveCouponResponse getcouponResponse) {
            if (getcouponResponse.isMark() && getcouponResponse.isCanReceive()) {
                ToastUtil.showToast("优惠券领取成功");
            } else {
                ToastUtil.showToast(getcouponResponse.getContent());
            }
        }

        @Override
        public void fialed(String errorCode, String errorMsg) {

        }
    };

    /**
     * 成为Svip会员
     */
    private void showSvipAlertDialog() {
        // Shows a confirm dialog whose positive button opens the SVIP screen and then dismisses
        // itself.
        NotitleAlertDialog myAlertDialog = new NotitleAlertDialog(activity);
        myAlertDialog.show();
        myAlertDialog.setContent("成为SVIP才能领取此优惠券哦");
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, SuperVIPActivity_.class);
                activity.startActivity(intent);
                myAlertDialog.dismiss();
            }
        });
    }

    public void CloseFragmentFromMainActivity() {

        // Walks the host's fragments and calls finishFromMainActiviy on each BaseFragment; other
        // fragment types are skipped.
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof BaseFragment) {
                    ((BaseFragment)fragments.get(i)).finishFromMainActiviy();
                }
            }
        }
    }

    @JavascriptInterface
    public void resize(float height) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The width is set to the full screen width in pixels. The page height is scaled
                // by display density and truncated by the int cast: height 300.5 at density 3.0
                // becomes 901.5, then 901.
                if (webview != null && (webview instanceof WebView || webview instanceof android.webkit.WebView)) {
                    ViewGroup.LayoutParams params = webview.getLayoutParams();
                    params.width = activity.getResources().getDisplayMetrics().widthPixels;
                    params.height = (int) (height * activity.getResources().getDisplayMetrics().density);
                    ((WebView)webview).setLayoutParams(params);
                }
            }
        });
    }

    @JavascriptInterface
    public void NewBrandGroupSecondClassify(String param) {
        // A null or empty param is replaced by "", so the extra is never null.
        String productType2Ids = "";
        if (!TextUtils.isEmpty(param)) {
            productType2Ids = param;
        }
        Intent intent = new Intent(activity, NewBrandGroupSecondLevelActivity_.class);
        intent.putExtra("productType2Ids", productType2Ids);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void getDeviceInfo() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only asks webListener for the member id; the page's request carries no data.
                if (webListener!=null){
                    webListener.getmemberId();
                }
            }
        });
    }

    /**
     * 获取H5页面类型
     */
    @JavascriptInterface
    public void getH5PageType(String type, String id, String action) {
        // Logs type and id, then forwards all three values, including action, to webListener on
        // the main thread.
        LogUtil.E("h5pageType", "h5pageType type" + type + "id" + id);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webListener != null) {
                    webListener.getH5PageType(type, id, action);
                }
            }
        });
    }

}
