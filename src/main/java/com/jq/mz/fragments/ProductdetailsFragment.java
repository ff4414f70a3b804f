/*
 * Renders one product's detail page and drives buying it. After the views are injected, afterView
 * sets up the status bar, pull header, banner, embedded WebView, spec adapters and listeners, and
 * refreshData requests product info, user info and freight. callback_detail stores the response in
 * dataMap, copies its activity fields into this fragment and calls initDataView, which paints
 * every section and starts the countdown through setLastTimeDes. Spec choices live in
 * hashMapPosition (prop id to value id), which FlowSelectAdapter, the color grid and
 * SpecificationSelectDialog share; each choice calls getProductItemsById, and callback_sku copies
 * the returned SKU's prices into productModel before the price views are redrawn. Before or during
 * an activity window, runnable ticks once a second on MyHandler, lowering recLen and sending a
 * message that makes changeView refresh the toolbar, price bar and bottom buttons; reaching zero
 * reloads the product.
 */
package com.jq.mz.fragments;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jq.mz.R;
import com.jq.mz.adapters.ColorPictureAdapter;
import com.jq.mz.adapters.FlowSelectAdapter;
import com.jq.mz.adapters.PromotionLabelAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.PreferentialDialogClickListener;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.WebviewInterfaceLister;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ColorModle;
import com.jq.mz.models.PreferentialDialogModel;
import com.jq.mz.models.ProductModel;
import com.jq.mz.models.RegionInfo;
import com.jq.mz.models.StandardMapModle;
import com.jq.mz.network.models.responses.CouponSimpleView;
import com.jq.mz.network.models.responses.CouponSingleResponse;
import com.jq.mz.network.models.responses.FreightTemplateResponse;
import com.jq.mz.network.models.responses.GetProductRelativeCouponInfoResponse;
import com.jq.mz.network.models.responses.ProductinfolistResponse;
import com.jq.mz.network.models.responses.SkuModel;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.utils.BannerUtil;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.video.MyJzvdStd;
import com.jq.mz.video.VideoAndImageLoader;
import com.jq.mz.views.FloatingImageView;
import com.jq.mz.views.widget.BottomShoppingView;
import com.jq.mz.views.widget.ItemRedTextRightPoint;
import com.jq.mz.views.widget.MiddleLineTextView;
import com.jq.mz.views.widget.NavBarProductDetail;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.PorductDetailCouponDialog;
import com.jq.mz.views.widget.dialog.PorductTopFootprintDialog;
import com.jq.mz.views.widget.dialog.PreferentialDialog;
import com.jq.mz.views.widget.dialog.ProvinceSelectDialog;
import com.jq.mz.views.widget.dialog.RedBagRainCountDownDialog;
import com.jq.mz.views.widget.dialog.ServiceExplainDialog;
import com.jq.mz.views.widget.dialog.SharePlatformDialog;
import com.jq.mz.views.widget.dialog.SpecificationSelectDialog;
import com.jq.mz.views.widget.nestedoverscroll.NestedOverScrollView;
import com.jq.mz.views.widget.popwindows.ProductShowPhotoPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.WebView;
import com.willy.ratingbar.ScaleRatingBar;
import com.youth.banner.Banner;
import com.youth.banner.BaseObjectBanner;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import pl.droidsonroids.gif.GifImageView;
import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import com.jq.mz.activities.ShareLoadBitmapActivity;
import com.jq.mz.activities.ShareLoadBitmapActivity_;
import com.jq.mz.activities.TrailerItemNewActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.interfaces.CouponListener;
import com.jq.mz.interfaces.OnColorSelectListener;
import com.jq.mz.interfaces.OnSelectListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.SharePlatformListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.models.BrandRecomendModel;
import com.jq.mz.models.PictureModel;
import com.jq.mz.network.models.responses.GetPlaceResponseModel;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.Tool;
import java.lang.ref.WeakReference;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.os.Bundle;
import cn.jzvd.JzvdStd;
import com.jq.mz.activities.ProductDetailActivity;
import com.jq.mz.activities.ShoppingcarActivity_;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.activities.SureOrderActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.GetProvinceListener;
import com.jq.mz.interfaces.RedBagRainCountDownDialogCountDownEndListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.models.ProductCouponMapModel;
import com.jq.mz.models.ProductMapList;
import com.jq.mz.network.models.responses.PayOrderInfoResponse;
import com.jq.mz.video.VideoBtnClickListener;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.youth.banner.listener.OnBannerListener;
import java.io.Serializable;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.WindowManager;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.H5PluginManager;
import com.jq.mz.models.EnumRemindType;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.GetProductRelativeCouponInfoRequest;
import com.jq.mz.network.models.responses.NewUserCoupon;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.views.widget.dialog.MemberShareProfitDialog;
import com.jq.mz.views.widget.dialog.NewUserCouponDialog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import rx.Subscriber;
import rx.Subscription;
import androidx.viewpager.widget.ViewPager;
import cn.jzvd.Jzvd;
import com.bumptech.glide.Glide;
import com.jq.mz.activities.CommentListActivity_;
import com.jq.mz.activities.JupshReceiveActivity;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.manager.H5IntenfaceManager;
import com.jq.mz.views.widget.dialog.HtmlDialog;
import com.jq.mz.views.widget.dialog.NotitleAlertDialog;
import com.jq.mz.views.widget.nestedoverscroll.OverScrollView;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.jq.mz.activities.customservice.ChatListActivity;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.models.ChartProductEntity;
import com.jq.mz.network.models.requests.AddShopCarRequest;
import com.jq.mz.utils.MathTool;
import java.util.Iterator;
import java.util.Map;
import android.view.Gravity;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jq.mz.adapters.BrandReconmendAdapter;
import com.jq.mz.adapters.viewholder.ProductParaViewHold;
import com.jq.mz.adapters.viewholder.ProductParaViewHold_;
import com.jq.mz.models.CommentInfoListModel;
import com.jq.mz.models.CouponMapModel;
import com.jq.mz.models.ProductParamListModel;
import com.jq.mz.models.QiNiuImage;
import com.jq.mz.models.VideoModel;
import com.jq.mz.utils.ImageLoader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import com.jq.mz.interfaces.ImageLoadListener;
import com.jq.mz.interfaces.StockEmptyNotify;
import com.jq.mz.utils.Utils;
import org.greenrobot.eventbus.Subscribe;
import android.view.ViewParent;
import org.greenrobot.eventbus.ThreadMode;
import android.annotation.TargetApi;
import android.graphics.drawable.AnimationDrawable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.jq.mz.activities.DepositSureOrderActivity_;
import com.jq.mz.network.models.requests.ProductIdRequest;
import com.jq.mz.network.models.responses.DepositResponse;
import com.jq.mz.network.models.responses.ProductDetailPicsResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import com.jq.mz.activities.RedBagRainGameActivity_;
import com.jq.mz.models.CouponRainInfoModel;
import com.jq.mz.models.CouponRainParticipateResponse;
import com.jq.mz.network.models.responses.GetFloatingWindowAdResponse;
import com.jq.mz.network.models.requests.CouponRainParticipateRequest;
import com.jq.mz.network.models.requests.living.PushcodeRequest;

@SuppressLint("JavascriptInterface")
@EFragment(R.layout.fragment_productdetail)
public class ProductdetailsFragment extends BaseFragment {
    @ViewById(R.id.topLine)
    LinearLayout topLine;
    @ViewById(R.id.banner)
    Banner banner;
    @ViewById(R.id.emptyViewStub)
    ViewStub emptyViewStub;
    @ViewById(R.id.errorViewStub)
    ViewStub errorViewStub;
    /**
     * Shows the sale price as a Spannable from getSingMone. saveLocalShare and setServer read its
     * text back, so the formatting written here also ends up in the share and chat payloads.
     */
    @ViewById(R.id.singMoney)
    TextView txtSingMoney;
    @ViewById(R.id.tvSelectColor)
    TextView tvSelectColor;
    /**
     * Holds the product name, usually with an image span or a VerticalCenterSpan label in front.
     * setServer copies this text, label characters included, into the chat product entity.
     */
    @ViewById(R.id.textView21)
    TextView txtProductName;
    @ViewById(R.id.txtSaleCount)
    TextView txtSaleCount;
    @ViewById(R.id.imageView4)
    ImageView imageView4;
    /**
     * Shows the ship-to province as its first two characters plus "..", written by refreshData,
     * callback_getprovenceFreight and getProvinceListener.
     */
    @ViewById(R.id.txtSendTo)
    TextView txtSendTo;
    @ViewById(R.id.txtFreightContent)
    TextView txtFreightContent;
    @ViewById(R.id.imageView5)
    ImageView imageView5;
    /**
     * Receives the prop name of the spec group with prop id 1 from
     * refreshFlowSelectAdapterAndColorAdapter.
     */
    @ViewById(R.id.textView83)
    TextView tvColorDes;
    @ViewById(R.id.imageView6)
    ImageView imageView6;
    @ViewById(R.id.txtProductPropDesc)
    TextView txtProductPropDesc;

    @ViewById(R.id.relaPingjia)
    LinearLayout relaPingjia;
    @ViewById(R.id.relaLookPingjia)
    RelativeLayout relaLookPingjia;
    @ViewById(R.id.txtPingjiaNum)
    TextView txtPingjiaNum;
    @ViewById(R.id.txtCommentPercent)
    TextView txtCommentPercent;

    @ViewById(R.id.imgPJhead)
    ImageView imgPJhead;
    @ViewById(R.id.txtNick)
    TextView txtNick;


    @ViewById(R.id.txtPJContent)
    TextView txtPJContent;
    @ViewById(R.id.relaTopPj)
    RelativeLayout relaTopPj;
    @ViewById(R.id.txtProductAvgScore)
    TextView txtProductAvgScore;
    @ViewById(R.id.rb_seller_rate)
    ScaleRatingBar mScaleRatingBar;

    @ViewById(R.id.txtMchtAvgScore)
    TextView txtMchtAvgScore;

    @ViewById(R.id.txtWuliuAvgScore)
    TextView txtWuliuAvgScore;
    @ViewById(R.id.tv_servicedec)
    TextView tv_servicedec;

    @ViewById(R.id.imgCanshu)
    ImageView imgCanshu;
    /**
     * Embedded page that shows the product URL. Its height is not fixed by the layout:
     * myScrollerLister resizes it to whatever height the page reports through the H5PluginManager
     * bridge.
     */
    @ViewById(R.id.mWebview)
    WebView mWebview;
    @ViewById(R.id.relaServer)
    RelativeLayout relaServer;
    @ViewById(R.id.relaColor)
    RelativeLayout relaColor;
    @ViewById(R.id.ll_product_para)
    LinearLayout ll_product_para;
    /**
     * Overlay image drawn over the banner. initDataView sets its width and corner gravity from the
     * product's watermark settings, and initEvent makes a tap open a web page when jumpType is
     * "0".
     */
    @ViewById(R.id.imgWaterMark)
    GifImageView imgWaterMark;
    /**
     * initView sets this frame's height to the screen width, the same value it gives the banner,
     * so the watermark covers a square area that matches the banner.
     */
    @ViewById(R.id.relaWaterMark)
    FrameLayout relaWaterMark;
    @ViewById(R.id.include_trail)
    View include_trail;
    @ViewById(R.id.rl_trail_money)
    RelativeLayout rl_trail_money;

    @ViewById(R.id.tv_trail_label)
    TextView tv_trail_label;
    @ViewById(R.id.ll_dayandrange)
    LinearLayout ll_dayandrange;
    @ViewById(R.id.tv_day)
    TextView tv_day;
    @ViewById(R.id.tv_range)
    TextView tv_range;
    @ViewById(R.id.tv_trail_moneydes)
    TextView tv_trail_moneydes;
    @ViewById(R.id.trail_singMoney)
    TextView trail_singMoney;
    @ViewById(R.id.trail_singMoney_info)
    TextView trail_singMoney_info;
    @ViewById(R.id.tv_trail_time_des)
    TextView tv_trail_time_des;
    /**
     * Every buy, cart, reminder and stock state of the bottom bar goes through the thin wrapper
     * methods near the end of the class (SeckillExplo, stockDeney, setTrailButton and so on), so
     * the bar's state depends on which of them ran last.
     */
    @ViewById(R.id.mBottomShoppingView)
    BottomShoppingView mBottomShoppingView;
    @ViewById(R.id.lineColor)
    View lineColor;
    @ViewById(R.id.rvBrnadRecomend)
    RecyclerView rvBrnadRecomend;
    @ViewById(R.id.tvBrandReconmend)
    TextView tvBrandReconmend;
    @ViewById(R.id.ll_shopmanager)
    LinearLayout ll_shopmanager;
    @ViewById(R.id.itemIntegral)
    ItemRedTextRightPoint itemIntegral;
    /**
     * Six-column grid for the values of the spec group with prop id 1, bound to colorAdapter in
     * initTagflow with change animations turned off.
     */
    @ViewById(R.id.rvIntegra)
    RecyclerView rvIntegra;

    @ViewById(R.id.tv_shopmanager_money)
    TextView tv_shopmanager_money;
    @ViewById(R.id.tv_shopmanager_tip)
    TextView tv_shopmanager_tip;
    @ViewById(R.id.rvCouponInfo)
    RecyclerView rvCouponInfo;
    @ViewById(R.id.scrollView)
    NestedOverScrollView myScrollView;
    @ViewById(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewById(R.id.classicsHeader)
    ClassicsHeader classicsHeader;

    @ViewById(R.id.tv_manage_self)
    TextView tvManageSelf;
    @ViewById(R.id.img_shop)
    ImageView img_shop;
    @ViewById(R.id.textView19)
    TextView txtDiscount;
    @ViewById(R.id.textView18)
    TextView txtCouponName;
    @ViewById(R.id.tv_shop)
    TextView tv_shop;
    @ViewById(R.id.tv_shop_num)
    TextView tv_shop_num;
    @ViewById(R.id.tv_shop_go)
    TextView tv_shop_go;
    @ViewById(R.id.img_svip)
    ImageView img_svip;
    @ViewById(R.id.gototop)
    RelativeLayout gototop;

    @ViewById(R.id.tvNewUserBag)
    TextView tvNewUserBag;


    @ViewById(R.id.rela_youhui)
    RelativeLayout relaCoupon;
    @ViewById(R.id.rela_coupon)
    RelativeLayout rlCouponInfo;
    @ViewById(R.id.rela_member_share_profit)
    RelativeLayout relaMemberShareProfit;
    @ViewById(R.id.rela_new_user_exclusive)
    RelativeLayout relaNewUserExclusive;
    @ViewById(R.id.tvShareProfit)
    TextView tvShareProfit;

    /**
     * Created on first use by showPorductDetailCouponDialog and then kept. callback_detail refills
     * it only while it is showing, so reopening it later shows the data given at that last show.
     */
    PorductDetailCouponDialog porductDetailCouponDialog;
    @ViewById(R.id.line)
    View line;
    @ViewById(R.id.popShow)
    View popShow;
    @ViewById(R.id.rl_platform)
    RelativeLayout rl_platform;
    @ViewById(R.id.tv_platform_price)
    TextView tv_platform_price;
    @ViewById(R.id.tv_platform_preferencial_money)
    TextView tv_platform_preferencial_money;

    @ViewById(R.id.relaMall636)
    RelativeLayout relaMall636;
    @ViewById(R.id.mSvipView)
    View mSvipView;
    @ViewById(R.id.tv_svip_content)
    TextView tv_svip_content;
    /**
     * Floating coupon entry. It is visible only when the product has coupons and no red-bag rain
     * is active; otherwise it is hidden and getFloatingWindowAd is called instead.
     */
    @ViewById(R.id.imgProductCoupon)
    FloatingImageView imgProductCoupon;

    @ViewById(R.id.mToolbar)
    NavBarProductDetail mToolbar;
    ServiceExplainDialog serviceDialog;

    @ViewById(R.id.mRihgt)
    ImageView mRihgt;
    @ViewById(R.id.returnBlack)
    ImageView returnBlack;
    @ViewById(R.id.imgRight1)
    ImageView imgRight;
    @ViewById(R.id.imgRight2)
    ImageView imgRightCollect;
    @ViewById(R.id.imgBroad)
    ImageView imgBroad;

    @ViewById(R.id.tv_button_statu)
    TextView tv_svip_button_statu;
    @ViewById(R.id.tv_svip_price)
    TextView tv_svip_price;

    @ViewById(R.id.tv_activitytype_nomal_time)
    TextView tv_activitytype_nomal_time;
    @ViewById(R.id.tv_activitytype_nomal_money)
    TextView tv_activitytype_nomal_money;
    @ViewById(R.id.ll_activitytype_nomal)
    RelativeLayout ll_activitytype_nomal;
    @ViewById(R.id.rv_activity_coupon_info)
    RecyclerView rvActivityCouponInfo;

    @ViewById(R.id.imgFloatingAd)
    FloatingImageView imgFloatingAd;
    @ViewById(R.id.tv_redbagrain)
    TextView tvRedbagrain;
    @ViewById(R.id.iv_redbagrain)
    ImageView ivRedbagrain;
    /**
     * Created in initTagflow. callback_detail and initDataView pass it the sale type, and every
     * spec change refreshes it through replaceAll with mStandListColor.
     */
    ColorPictureAdapter colorAdapter;
    /**
     * Remembers the fromBottom value of the last addShoppingCar call so the SKU callbacks can pass
     * it back to the spec dialog through setNewData.
     */
    private boolean fromBottom;
    private PorductTopFootprintDialog porductTopFootprintDialog;
    @ViewById(R.id.tv_redbagrain_text)
    TextView tvRedbagrainText;

    /**
     * Set by startVideoListener only when the host is ProductDetailActivity. An EventBusNormal of
     * type "0014" restarts this player through definStartVideo.
     */
    MyJzvdStd currenJzvStd;
    /**
     * Non-null once getProductDetail has added the picture-detail child fragment. That check keeps
     * later detail reloads from adding a second child, and the scroll listener forwards scroll
     * positions to it so it can release its player.
     */
    ProductPicDetailFragment detailFragment;
    PreferentialDialog preferentialDialog;
    ProvinceSelectDialog provinceSelectDialogl;
    private ProductShowPhotoPopWindow productShowPhotoPopWindow;
    /**
     * Built on first need and reused. onPause dismisses it, and showRedBagRainCountDownDialog
     * swaps in a new rain model when the event carries a different id.
     */
    private RedBagRainCountDownDialog redBagDialog;
    /**
     * Last red-bag-rain event received. It is kept because the sticky event can arrive before the
     * views exist; initView and onResume replay it through initRedbagrainView.
     */
    private RedBagsRainEvent redBagsRainEvent;
    @ViewById(R.id.tv_redbagrain_click_text)
    TextView tv_redbagrainClickText;
    /**
     * These two views and emptyWebview exist only inside the empty-view stub. They stay null until
     * showEmptyView inflates it, and viewEmpty and hideEmptyWebview return early while they are
     * null.
     */
    private RelativeLayout relaAudit;
    private TextView txtAuditMsg;
    @ViewById(R.id.rl_shop)
    RelativeLayout rl_shop;
    @ViewById(R.id.rl_money)
    RelativeLayout rl_money;
    private BannerUtil bannerUtil;
    /**
     * Set to dataMap.getDataMap() in initDataView. refreshTypeData then overwrites its sale price,
     * tag price, discount, stock and picture with the chosen SKU's values, so later price code
     * reads SKU values once a SKU has been fetched.
     */
    private ProductModel productModel;
    private String saleType;
    /**
     * Created once by addShoppingCar with the branch's own submit behaviour and reused afterwards.
     * Later opens only call setNewData, so the submit action chosen at creation stays in force
     * until onDestroy clears the field.
     */
    private SpecificationSelectDialog selectDialog;
    /**
     * Caller tag from the arguments. updateCollectForMyCollect acts only when it equals
     * "SingleGoodsFragment".
     */
    private String from;
    private String activityId;
    /**
     * Estimated share earnings. It comes from the SKU when that amount is above zero, otherwise
     * from the product. setShare uses it for the dialog title and subtitle and resets it to ""
     * when it is not a positive number.
     */
    private String spreadAmount;
    private String activityAreaId;
    private String sourceNicheId;
    private String singleProductActivityId = "";
    /**
     * Comes from the detail response. "1" selects the countdown-style bottom states in
     * setLastTimeDes and bottomShoppingViewType, and makes a successful cart add go straight to
     * order creation.
     */
    private String jumpFlow = "0";
    /**
     * Id string returned by the add-to-cart call. It is passed on to the cart screen or to
     * addOrderInfo and the order confirmation screen.
     */
    private String shopCardIds = "";
    private String skuSmallPic = "";
    /**
     * Appended to by callback_getCouponByActivityAreaId and never cleared, so each successful call
     * adds to the entries already held.
     */
    private List<CouponSingleResponse> couponList = new ArrayList<>();
    /**
     * Live-scene id from the arguments. When it is set, the brand and shop sections stay hidden,
     * the bottom bar switches to its live states, and a cart add leads directly to order creation.
     */
    private String liveSceneId;
    /**
     * These two objects describe the value and the spec group touched last. getProductItemsById
     * sends the value id, refreshTypeData compares each group with the stored prop id, and
     * callback_sku's failure path uses the prop id to undo that group's choice.
     */
    private ColorModle curturnColorModle = new ColorModle();
    private StandardMapModle curturnMapModle = new StandardMapModle();
    /**
     * 顶部导航栏高度
     */
    private int mToolbarHeight = 0;
    FlowSelectAdapter flowSelectAdapter;
    /**
     * Last SKU returned by callback_sku, handed to the spec dialog in setNewData. It stays null
     * until the first SKU request succeeds.
     */
    private SkuModel skuModel;
    /**
     * 产品状态值 0
     * Phase codes for productState, which starts as pNotStart.
     */
    private int pNotStart = 0;
    /**
     * 1
     */
    private int pStart = 1;
    /**
     * 2活动已经结束
     */
    private int pFinish = 2;
    /**
     * Recomputed from server time by setLastTimeDes and, on every tick, by getOrderState. The
     * stock-empty handling and the bottom bar states branch on it.
     */
    private int productState = pNotStart;
    /**
     * Lower-case twin of addShoppingcar: it keeps the flag given to the last addShoppingCar call
     * and is only forwarded to the spec dialog. The camel-case field is the one the dialog submit
     * overwrites and callback_addshopcar reads.
     */
    private boolean addshoppingcar;
    /**
     * 是否添加了购物车
     */
    private boolean addShoppingcar = false;
    /**
     * Views inflated from their stubs on first need. Once they are non-null, showErrorPage and
     * showEmptyView only toggle the stub's visibility instead of inflating again.
     */
    private View errorView;
    private View emptyView;
    GetProductRelativeCouponInfoResponse getProductRelativeCouponInfoResponse;
    /**
     * Raised by emptyWebview's error and title callbacks and consumed, then reset, in its
     * onPageFinished.
     */
    private boolean isLoadError = false;
    /**
     * Province list cache. changeAddress requests it only while it is empty, so the list is
     * fetched at most once per fragment when the request succeeds.
     */
    private List<RegionInfo> listRegion = new ArrayList<>();
    private VideoAndImageLoader videoAndImageLoader;
    private UserInfoResponse userInfo;
    /**
     * Taken from the arguments and passed unchanged into every AddShopCarRequest, as are
     * sourceNicheId and liveSceneId.
     */
    private String ztkMemberId;

    /**
     * These three markers remember which preferential-dialog row a coupon request came from.
     * callback_getcouponbyid uses them to mark that row as received, and its failure path resets
     * all three to -1.
     */
    private int preferentialSelectPosition = -1;
    private int fromGetCouponType = -1; //1调用活动时的接口领取；2 调用商品时的接口领取
    private int activityCouponIndex = -1; //调用活动时的接口领取 第一个 position

    /**
     * Edge reported by the last overscroll start. onOverScrollDistanceChange sets isCanLoadData
     * only when this is 2, the distance exceeds 200 and at least one overscroll has ended before.
     */
    private int edgeStart = 0;

    /**
     * Registered with the H5PluginManager of mWebview. Only scrollY does anything: it resizes the
     * WebView to the height the page reports.
     */
    WebviewInterfaceLister myScrollerLister = new WebviewInterfaceLister() {
        @Override
        public void scrollY(float y) {
            if (mWebview != null) {
                if (getActivity() != null) {
                    //变换webview的高度
                    ViewGroup.LayoutParams layoutParams = mWebview.getLayoutParams();
                    layoutParams.width = getActivity().getResources().getDisplayMetrics().widthPixels;
                    // The reported value is multiplied by display density, so a page reporting
                    // 1200 on a density-3 screen gets a 3600-pixel-tall WebView that spans the
                    // full screen width.
                    layoutParams.height = (int) (y * getActivity().getResources().getDisplayMetrics().density);
                    mWebview.setLayoutParams(layoutParams);
                }
            }
        }

        @Override
        public void setBottomHeight(int y) {

        }

        @Override
        public void requestDisallowInterceptTouch(String s, View view) {

        }
    };

    /**
     * Click callbacks for the preferential dialog's rows. The two coupon callbacks store the row
     * position and type before calling getCoupon, so the response can update the right row.
     */
    PreferentialDialogClickListener preferentialDialogClickListener = new PreferentialDialogClickListener() {

        @Override
        public void seeDetail(Object data) {
            // Navigates first and then closes the dialog if it is still open.
            goToCoupon();
            if (preferentialDialog != null && preferentialDialog.isShowing()) {
                preferentialDialog.dismiss();
            }
        }

        @Override
        public void getNewBag(Object data, int position) {
            getNewBagCoupon();
        }

        /**
         * 满减的点击
         */
        @Override
        public void setCouponClickListener(Object data, int position, int index) {
            // Activity-coupon taps count only for CouponSimpleView items; type 1 together with the
            // index tells callback_getcouponbyid to call updateActivityCouponIsReceived.
            if (data instanceof CouponSimpleView) {
                //提交活动的领取优惠券接口 调用 getCoupon 方法
                preferentialSelectPosition = position;
                fromGetCouponType = 1;
                activityCouponIndex = index;
                getCoupon(((CouponSimpleView) data).getId());
            }
        }

        /**
         * 商品的点击
         */
        @Override
        public void setCouponListClickListener(Object data, int position0) {
            //调用 getCoupon 方法
            preferentialSelectPosition = position0;
            fromGetCouponType = 2;
            // Both unclaimed and claimed rows send the coupon id to getCoupon; the server's answer
            // decides whether the toast says success or shows its own message.
            if (data instanceof PreferentialDialogModel.ReceiveAbleCoupon) {
                //未领取
                getCoupon(((PreferentialDialogModel.ReceiveAbleCoupon) data).getReceiveAbleCoupon().getId());
            } else if (data instanceof PreferentialDialogModel.ReceivedCoupon) {
                //已领取
                getCoupon(((PreferentialDialogModel.ReceivedCoupon) data).getReceivedCoupon().getId());
            }
        }
    };

    /**
     * Shared by the collect button in goShop and the toolbar's second right menu.
     */
    ResponseResultListener callback_collect = new ResponseResultListener<String>() {

        public void fialed(String status, String message) {
            ToastUtil.showToast(message);
        }

        @Override
        public void success(String dataMap) {
            // The local state is flipped rather than re-read, so it stays correct only as long as
            // each request asks for the opposite of the current state, which both callers do by
            // checking isCollect first.
            isCollect = !isCollect;
            ToastUtil.showToast(getActivity(), isCollect ? "收藏成功" : "已取消收藏");
            initCollectViewStatus();
        }
    };


    /**
     * Fills the freight line from the freight template for the chosen province and remembers that
     * province id for later page loads.
     */
    ResponseResultListener callback_getprovenceFreight = new ResponseResultListener<FreightTemplateResponse>() {
        @Override
        public void success(FreightTemplateResponse dataMap) {
            txtFreightContent.setText(dataMap.getFreight());
            // A marquee only scrolls while the TextView is single-line and selected, hence the
            // four calls that follow; the repeat limit of -1 keeps it scrolling without end.
            txtFreightContent.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtFreightContent.setMarqueeRepeatLimit(-1);
            txtFreightContent.setSingleLine(true);
            txtFreightContent.setSelected(true);
            txtFreightContent.setFocusable(true);
            txtFreightContent.setFocusableInTouchMode(true);
            // Names of three or more characters are cut to the first two plus "..". Names of one
            // or two characters leave the previous label on screen unchanged.
            if (!TextUtils.isEmpty(dataMap.getProvinceName()) && dataMap.getProvinceName().length() > 2) {
                txtSendTo.setText(dataMap.getProvinceName().substring(0, 2) + "..");
            }
            // Saved so the next refreshData starts from this province's freight.
            UserSpreManager.getInstance().setSendProvenctId(dataMap.getProvinceId());

        }

        @Override
        public void fialed(String status, String message) {
            LogUtil.E("message", message);
        }
    };

    /**
     * 商品id
     */
    private String productId;


    /**
     * Full banner content: one PictureModel per video, then the product pictures. Color choices
     * swap the banner to mPicListNew, and cancelling copies this list back into it.
     */
    private List<BaseObjectBanner> mPicList = new ArrayList<>();

    /**
     * 原价
     */

    @ViewById(R.id.originalMoney)
    MiddleLineTextView originalMoney;


    /**************** 规格列表**********************/
    //规格
    private List<StandardMapModle> mStandList = new ArrayList<>();


    /**
     * Id of the last coupon request, sent with the CouponListener event when the response arrives.
     */
    private String couponId = "";


    private List<BaseObjectBanner> mPicListNew = new ArrayList<>();

    /**
     * Both lists are rebuilt from mStandList by refreshFlowSelectAdapterAndColorAdapter: the prop
     * id 1 group's values go to the color grid, every other group goes to the flow list.
     */
    List<ColorModle> mStandListColor = new ArrayList<>();
    List<StandardMapModle> mStandListNew = new ArrayList<>();
    /**
     * Carries both the one-second countdown runnable and the messages that make changeView redraw.
     */
    MyHandler myHandler = new MyHandler(this);

    /**
     * Handles the response to getcouponByid. The event and toast always run; the dialog update
     * runs only while the preferential dialog is open.
     */
    ResponseResultListener callback_getcouponbyid = new ResponseResultListener<ReceiveCouponResponse>() {
        @Override
        public void success(ReceiveCouponResponse receiveCouponResponse) {

            {
                //发送Eventbus 领取优惠券事件。
                EventBus.getDefault().post(new CouponListener(couponId, receiveCouponResponse));

                hideProgressChild();
                // Success requires both isMark and isCanReceive; any other answer shows the
                // server's content text instead.
                if (receiveCouponResponse.isMark() && receiveCouponResponse.isCanReceive()) {
                    ToastUtil.showToast("领取成功");
                } else {
                    ToastUtil.showToast(receiveCouponResponse.getContent());
                }
                // A closed or never-opened dialog needs no row update. The markers are left as
                // they are and are overwritten by the next tap.
                if (null == preferentialDialog || (null != preferentialDialog && !preferentialDialog.isShowing())) {
                    return;
                }
                //刷新界面
                if (preferentialSelectPosition != -1 && fromGetCouponType != -1) {
                    if (fromGetCouponType == 1) {

                        // Activity rows also need the inner coupon index; without it no row is
                        // changed.
                        if (activityCouponIndex == -1) {
                            return;
                        }
                        preferentialDialog.updateActivityCouponIsReceived(preferentialSelectPosition, activityCouponIndex);
                    } else if (fromGetCouponType == 2) {
                        preferentialDialog.updateCouponIsReceived(preferentialSelectPosition);
                    }

                }


            }
        }

        @Override
        public void fialed(String s, String s1) {

            // A failed request clears all three markers, so a later response cannot mark a stale
            // row.
            preferentialSelectPosition = -1;
            fromGetCouponType = -1;
            activityCouponIndex = -1;
            hideProgressChild();
        }
    };

    /**
     * Collects coupons for an activity area into couponList.
     */
    ResponseResultListener callback_getCouponByActivityAreaId = new ResponseResultListener<List<CouponSingleResponse>>() {
        @Override
        public void success(List<CouponSingleResponse> list) {
            hideProgressChild();
            couponList.addAll(list);
        }

        @Override
        public void fialed(String s, String s1) {
            hideProgressChild();
        }
    };


    /**
     * Only the mini-program share and the save-image action do anything; the other share targets
     * are empty.
     */
    SharePlatformListener sharePlatformListener = new SharePlatformListener() {
        @Override
        public void wechatFriendShare(String title, String content, String imageUrl, String shareUrl) {

        }

        @Override
        public void wechatShare(String title, String content, String imageUrl, String shareUrl, String userName, String path, int wxHide, String miniShareImgUrl) {

            if (sharePlatformDialog != null)
                sharePlatformDialog.dismiss();

            Tool.shareWechatMiniprogram(title, content, imageUrl, shareUrl, userName, path, wxHide, miniShareImgUrl);
        }

        @Override
        public void qqShare(String title, String content, String imageUrl, String shareUrl) {

        }

        @Override
        public void weiboShare(String title, String content, String imageUrl, String shareUrl) {

        }

        @Override
        public void saveLocalShare() {
            if (sharePlatformDialog != null)
                sharePlatformDialog.dismiss();

            // Both storage permissions must be granted; when PermissionUtili reports otherwise,
            // nothing is shared.
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (!PermissionUtili.checkPermission(getActivity(), permissions, "需要设置手机权限", "需要获取读取手机文件权限，请到设置中设置应用权限。")) {
                return;
            }

            String imgPath = "";
            String siglMoney = "";
            if (dataMap != null) {
                if (dataMap.getPicMapList().size() > 0) {
                    imgPath = dataMap.getPicMapList().get(0).getPic();
                }

                // For activity type "11" or presale audit status "2" the price shown on screen is
                // trail_singMoney, so the price is taken from that view. "¥" and spaces are
                // stripped: "¥ 59.90" becomes "59.90".
                if ("11".equals(activityType) || dataMap.getDataMap().getPreSellAuditStatus().equals("2")) {
                    siglMoney = trail_singMoney.getText().toString().replace("¥", "").replace(" ", "");
                } else {
                    siglMoney = txtSingMoney.getText().toString().replace("¥", "").replace(" ", "");
                }
            }

            Intent intent = new Intent(getActivity(), ShareLoadBitmapActivity_.class);
            intent.putExtra("fromType", ShareLoadBitmapActivity.ACTIVITY_TYPE_PRODUCT);
            intent.putExtra("productPath", imgPath);
            intent.putExtra("productName", dataMap != null ? dataMap.getDataMap().getName() : "");
            intent.putExtra("productSaleMoney", siglMoney);
            intent.putExtra("productId", productId);
            intent.putExtra("productTargetMoney", originalMoney.getText().toString().replace("¥", "").replace(" ", ""));
            // onActivityResult does not check this request code; it runs setShare again whenever
            // the result code is 20111.
            startActivityForResult(intent, 20195);

        }
    };

    /*********************自定义颜色栏回调 start*************************/
    OnColorSelectListener onColorSelectListener = new OnColorSelectListener() {
        // Marks only the tapped value with isSelect and clears all others, shows that value's spec
        // picture alone in the banner, then records the choice for the prop id 1 group and asks
        // for the matching SKU.
        @Override
        public void onSelected(int standPosition, ColorModle standardMapModle, boolean isSelect) {
            tvSelectColor.setText(standardMapModle.getPropValue());
            for (int i = 0; i < mStandListColor.size(); i++) {
                ColorModle model = mStandListColor.get(i);
                if (model.getPropValId().equals(standardMapModle.getPropValId())) {
                    model.setClick(isSelect);
                } else {
                    model.setClick(false);
                }
            }
            colorAdapter.replaceAll(mStandListColor);
            // The banner is cut to a single picture for the chosen value; cancelSelect or a failed
            // SKU request restore the full list from mPicList.
            mPicListNew.clear();
            PictureModel pictureModel = new PictureModel(standardMapModle.getSpecPic());
            mPicListNew.add(pictureModel);
            bannerUtil.resertBanner(mPicListNew);

            StandardMapModle mstandardMapModle = null;
            // The loop does not stop at a match, so the last group with prop id 1 wins.
            for (int i = 0; i < mStandList.size(); i++) {
                if (mStandList.get(i).getPropId() == 1) {
                    mstandardMapModle = mStandList.get(i);
                }
            }
            // Without a prop id 1 group only the grid and banner change; no selection is stored
            // and no SKU is requested.
            if (null == mstandardMapModle) {
                return;
            }
            // The group's entry in hashMapPosition is replaced, so each group holds at most one
            // chosen value.
            hashMapPosition.put(mstandardMapModle.getPropId(), standardMapModle.getPropValId());
            curturnColorModle.setPropValue(standardMapModle.getPropValue());
            curturnColorModle.setPropValId(standardMapModle.getPropValId());
            curturnColorModle.setStatus(standardMapModle.isStatus());
            curturnMapModle.setPropValueMapList(mstandardMapModle.getPropValueMapList());
            curturnMapModle.setPropName(mstandardMapModle.getPropName());
            curturnMapModle.setPropId(mstandardMapModle.getPropId());
            getProductItemsById(mstandardMapModle.getPropId() + "", mstandardMapModle.getPropName());
        }

        // Clears the tapped value in the color grid and, when the group had an entry in
        // hashMapPosition, removes it and asks for the SKU again with an empty value id.
        @Override
        public void cancleSelect(ColorModle standardMapModle, boolean isSelect) {
            boolean status = false;
            for (int i = 0; i < mStandListColor.size(); i++) {
                ColorModle model = mStandListColor.get(i);
                if (model.getPropValId().equals(standardMapModle.getPropValId())) {
                    model.setClick(false);
                }
                status = !model.isClick();
            }
            colorAdapter.replaceAll(mStandListColor);
            if (status) {
                tvSelectColor.setText("");
                mPicListNew.clear();
                mPicListNew.addAll(mPicList);
                bannerUtil.resertBanner(mPicListNew);
            }
            StandardMapModle mstandardMapModle = null;
            for (int i = 0; i < mStandList.size(); i++) {
                if (mStandList.get(i).getPropId() == 1) {
                    mstandardMapModle = mStandList.get(i);
                }
            }
            if (null == mstandardMapModle) {
                return;
            }
            if (hashMapPosition.containsKey(mstandardMapModle.getPropId())) {
                hashMapPosition.remove(mstandardMapModle.getPropId());
                // With no group chosen at all, reViewSkuData without arguments puts the product's
                // default prices back on screen.
                if (hashMapPosition.size() == 0) {
                    reViewSkuData();
                }
                curturnColorModle.setStatus(true);
                curturnColorModle.setPropValId("");
                curturnColorModle.setPropValue("");
                curturnMapModle.setPropValueMapList(mstandardMapModle.getPropValueMapList());
                curturnMapModle.setPropName(mstandardMapModle.getPropName());
                curturnMapModle.setPropId(mstandardMapModle.getPropId());
                getProductItemsById(mstandardMapModle.getPropId() + "", mstandardMapModle.getPropName());
            }

        }
    };
    /*********************自定义颜色栏回调 end*************************/

    /**************************************回调***************************************/

    /*********************自定义选择layout回调 start*************************/
    OnSelectListener onSelectListener = new OnSelectListener() {
        // Receives choices from the flow list and from the spec dialog. For the prop id 1 group it
        // also syncs the color grid, the selected-color label and the banner, so both places show
        // the same choice.
        @Override
        public void onSelected(int childPosition, StandardMapModle standardMapModle, ColorModle item) {
            hashMapPosition.put(standardMapModle.getPropId(), item.getPropValId());
            curturnColorModle.setPropValue(item.getPropValue());
            curturnColorModle.setPropValId(item.getPropValId());
            curturnColorModle.setStatus(item.isStatus());
            curturnMapModle.setPropValueMapList(standardMapModle.getPropValueMapList());
            curturnMapModle.setPropName(standardMapModle.getPropName());
            curturnMapModle.setPropId(standardMapModle.getPropId());
            if (standardMapModle.getPropId() == 1) {
                for (int i = 0; i < mStandListColor.size(); i++) {
                    ColorModle model = mStandListColor.get(i);
                    if (model.getPropValId().equals(item.getPropValId())) {
                        model.setClick(true);
                        tvSelectColor.setText(item.getPropValue());
                    } else {
                        model.setClick(false);
                    }
                }
                colorAdapter.replaceAll(mStandListColor);
                mPicListNew.clear();
                PictureModel pictureModel = new PictureModel(item.getSpecPic());
                mPicListNew.add(pictureModel);
                bannerUtil.resertBanner(mPicListNew);
            }
            // The SKU request is sent for every group, including prop id 1.
            getProductItemsById(standardMapModle.getPropId() + "", standardMapModle.getPropName());
        }

        // Runs only if the group really had a stored choice; an unselected group's cancel does
        // nothing.
        @Override
        public void cancleSelect(StandardMapModle standardMapModle) {
            if (hashMapPosition.containsKey(standardMapModle.getPropId())) {
                hashMapPosition.remove(standardMapModle.getPropId());
                // When the last choice is removed, the default prices come back and the
                // selected-color label is cleared.
                if (hashMapPosition.size() == 0) {
                    reViewSkuData();
                    tvSelectColor.setText("");
                }
                if (standardMapModle.getPropId() == 1) {
                    boolean status = false;
                    for (int i = 0; i < mStandListColor.size(); i++) {
                        ColorModle model = mStandListColor.get(i);
                        model.setClick(false);
                        if (model.isClick()) {
                            String propName = model.getPropValue();
                            tvSelectColor.setText(propName);
                            status = false;
                        } else {
                            status = true;
                        }
                    }
                    colorAdapter.replaceAll(mStandListColor);
                    if (status) {
                        tvSelectColor.setText("");
                        mPicListNew.clear();
                        mPicListNew.addAll(mPicList);
                        bannerUtil.resertBanner(mPicListNew);
                    }
                }
                // The current value is blanked before the SKU request, so getProductItemsById
                // sends an empty value id together with the remaining choices.
                curturnColorModle.setStatus(true);
                curturnColorModle.setPropValId("");
                curturnColorModle.setPropValue("");
                curturnMapModle.setPropValueMapList(standardMapModle.getPropValueMapList());
                curturnMapModle.setPropName(standardMapModle.getPropName());
                curturnMapModle.setPropId(standardMapModle.getPropId());
                getProductItemsById(standardMapModle.getPropId() + "", standardMapModle.getPropName());
            }
        }
    };
    /**
     * Brand recommendation taps. Source "1" resolves an area URL through getPlace and opens it in
     * WebActivity_ with the user id appended; source "2" opens the trailer screen with the item's
     * activity id. Any other source does nothing.
     */
    BaseRecyclerAdapter.OnItemClickListener brandClickListener = new BaseRecyclerAdapter.OnItemClickListener<BrandRecomendModel>() {
        @Override
        public void onItemClick(View view, BrandRecomendModel mode, int position) {
            if (mode.getSource().equals("1")) {
                UserManager.getPlace(mode.getActivityAreaId(), new ResponseResultExtendListener<GetPlaceResponseModel>() {
                    @Override
                    public void success(GetPlaceResponseModel getPlaceResponseModel, String fromType, String sarea, String fromJQID) {
                        // A missing or empty area URL ends the tap without opening anything.
                        if (getPlaceResponseModel.getAreaUrl() == null || getPlaceResponseModel.getAreaUrl().isEmpty())
                            return;
                        String userId = UserSpreManager.getInstance().getUserId();
                        Intent intent = new Intent(getActivity(), WebActivity_.class);
                        // The extra carries this page's activityAreaId, while the lookup above
                        // used the tapped item's area id.
                        intent.putExtra("activityAreaId", activityAreaId + "");
                        intent.putExtra("show_share", "1");
                        intent.putExtra("ActionbarTitle", "");
                        intent.putExtra("URL", getPlaceResponseModel.getAreaUrl() + userId);
                        startActivity(intent);

                    }

                    @Override
                    public void fialed(String s, String s1) {

                    }
                });

            } else if (mode.getSource().equals("2")) {
                Intent intent = new Intent(getActivity(), TrailerItemNewActivity_.class);
                intent.putExtra("activityId", mode.getActivityId());
                startActivity(intent);
            }

        }
    };
    /*********************自定义选择layout回调 end*************************/

    private long currentTimeFromSystemClock = -1;

    // 倒计时，每秒刷新一次，结束后重新拉取商品信息
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Whole seconds are taken from each reading separately. From 10_400 ms to 11_450 ms
            // subtracts 1; a device sleep of 30 s subtracts 30 in one tick. The sum over many
            // ticks follows real elapsed seconds even when a single tick subtracts 0 or 2.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            recLen = recLen - (elapsedRealtime / 1000L - currentTimeFromSystemClock / 1000L);
            currentTimeFromSystemClock = elapsedRealtime;
            // Server time in dataMap moves forward by one per tick, so getOrderState, called on
            // every redraw, sees the phase change without a reload.
            dataMap.setCurrentTime(String.valueOf(Long.valueOf(dataMap.getCurrentTime()) + 1L));
            // Returning before the repost ends the tick loop once the fragment is detached.
            if (getActivity() == null) {
                return;
            }
            Message message = new Message();
            message.what = 1;
            myHandler.sendMessage(message);
            // The runnable reposts itself, so exactly one tick chain runs as long as
            // setLastTimeDes clears the handler before each new start.
            myHandler.postDelayed(this, 1000L);
            if (recLen <= 0L) {
                // Clears both the repost just made and any pending redraw message before
                // reloading, so the reloaded data starts a fresh chain.
                myHandler.removeCallbacksAndMessages(null);
                // Reaching or skipping past zero (a late tick, a device sleep) reloads the product
                // info, which brings a fresh current time.
                getProductInfoList();
            }
        }
    };


    /**
     * Copies the launch arguments into fields before any view exists. The product id is read from
     * the key "propValId". Without arguments every field keeps its initial value.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() == null) {
            return;
        }
        productId = getArguments().getString("propValId");
        ztkMemberId = getArguments().getString("ztkMemberId");
        liveSceneId = getArguments().getString("liveSceneId");
        sourceNicheId = getArguments().getString("sourceNicheId");
        activityId = getArguments().getString("activityId");
        activityAreaId = getArguments().getString("activityAreaId");
        from = getArguments().getString("from");
        activityType = getArguments().getString("productType");
        mToolbarHeight = getArguments().getInt("mToolbarHeight");
        // An empty area id and a missing product type are normalised to "" and "0", because later
        // code compares activityType with equals and sends both values in requests.
        if (TextUtils.isEmpty(activityAreaId)) {
            activityAreaId = "";
        }
        if (activityType == null) {
            activityType = "0";
        }
    }


    /**
     * Registers with EventBus here and unregisters in onDestroy, so events such as the sticky
     * red-bag-rain event can arrive before the views are injected.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the player's static flag so its mobile-network tip can be shown again on this
        // page.
        JzvdStd.WIFI_TIP_DIALOG_SHOWED = false;
        EventBus.getDefault().register(this);
    }


    /**
     * Marks the page visible for the dialog guards, replays the last red-bag-rain event, and sets
     * the static ClassicsHeader texts used by refresh headers. Those texts are static, so onPause
     * has to put the defaults back for other pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        isFragmentShow = true;
        if (redBagsRainEvent != null) {
            initRedbagrainView(redBagsRainEvent);
        }
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉查看更多精彩";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "";
        ClassicsHeader.REFRESH_HEADER_LOADING = "";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放查看更多精彩";
        ClassicsHeader.REFRESH_HEADER_FINISH = "";
        ClassicsHeader.REFRESH_HEADER_FAILED = "";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "";
        ClassicsHeader.REFRESH_HEADER_SECONDARY = "";
    }

    /**
     * Main product response. It is used for both the first load and every reload, including the
     * reload when a countdown reaches zero.
     */
    ResponseResultListener callback_detail = new ResponseResultListener<ProductinfolistResponse>() {
        @Override
        public void success(ProductinfolistResponse map) {
            hideErrorPage();
            dataMap = map;
            saleType = dataMap.getSaleType();
            if (saleType != null) {
                colorAdapter.setSaleType(saleType);
            }
            // Server values replace the launch arguments, so later getProductInfoList calls and
            // cart requests use the activity id, area and type the server chose.
            activityId = dataMap.getActivityId();
            activityAreaId = dataMap.getActivityAreaId();
            activityType = dataMap.getActivityType();
            jumpFlow = dataMap.getJumpFlow();
            singleProductActivityId = dataMap.getSingleProductActivityId();
            // Seeds the collect state from the response; callback_collect flips it later.
            isCollect = dataMap.isExist();
            initCollectViewStatus();
            // The countdown baseline must be set before initDataView, because setLastTimeDes may
            // start the runnable, which measures from this value.
            currentTimeFromSystemClock = SystemClock.elapsedRealtime();
            initDataView();

            if (activityType == null || activityType.equals("") || Integer.valueOf(activityType) == 0) {
                TextUtils.isEmpty(dataMap.getActivityAreaId());
            }
            // getProductDetail returns at once when the child fragment already exists, so only the
            // first successful load fetches the picture details.
            getProductDetail(productId);
            // 优惠券
            ProductCouponMapModel productCouponMap = dataMap.getProductCouponMap();
            // An open coupon dialog gets the fresh coupon list and tips; a closed one is refreshed
            // the next time showPorductDetailCouponDialog runs.
            if (porductDetailCouponDialog != null && porductDetailCouponDialog.isShowing()) {
                if (productCouponMap != null&&productCouponMap.getProductCouponList()!=null) {
                    porductDetailCouponDialog.setAdapterData(productCouponMap.getProductCouponList());
                    porductDetailCouponDialog.setSubTitle(productCouponMap.getTips());
                }
            }
        }

        @Override
        public void fialed(String code, String message) {
            hideProgressChild();
            // The error page is shown only when nothing was loaded yet; a failed reload keeps the
            // content already on screen.
            if (dataMap == null) {
                showErrorPage();
            }
        }
    };

    /**
     * Applies the SKU matching the current spec choices.
     */
    ResponseResultListener callback_sku = new ResponseResultListener<SkuModel>() {
        @Override
        public void success(SkuModel sku) {
            // Stored so that addShoppingCart and getPayDepositOrderInfo send this SKU's id.
            productItemId = sku.getSkuId();
            // refreshTypeData runs first because it copies the SKU prices into productModel, which
            // reViewSkuData reads to draw the sale and deposit prices.
            refreshTypeData(sku);
            skuModel = sku;
            reViewSkuData(sku);
            skuSmallPic = sku.getSkuPic_S();
            // The SKU's own share amount wins when it is above zero; otherwise the product's
            // amount is kept.
            if (sku.getSpreadAmountStr() > 0) {
                spreadAmount = sku.getSpreadAmountStr() + "";
            } else if (productModel != null) {
                spreadAmount = productModel.getSpreadAmountStr();
            }
            // The shop-owner block is only ever shown here, never hidden, so it stays visible
            // after a SKU without that text.
            if (!TextUtils.isEmpty(sku.getShopwnerEquityStr())) {
                ll_shopmanager.setVisibility(View.VISIBLE);
                tv_shopmanager_money.setText("¥" + Tool.formatPrice(sku.getShopwnerEquityAmount(), 2));
                tv_shopmanager_tip.setText(sku.getShopwnerEquityStr());
            }
        }

        @Override
        public void fialed(String code, String message) {
            LogUtil.E("fialed", "fialed");
            // Without a matching SKU the touched spec is left unselected, so the cart and buy
            // buttons ask for it again instead of sending the previous item id.
            hashMapPosition.remove(curturnMapModle.getPropId());
            // For the prop id 1 group the color grid, the selected-color label and the banner also
            // return to their unselected state.
            if (curturnMapModle.getPropId() == 1) {
                for (ColorModle model : mStandListColor) {
                    model.setClick(false);
                }
                tvSelectColor.setText("");
                mPicListNew.clear();
                mPicListNew.addAll(mPicList);
                bannerUtil.resertBanner(mPicListNew);
            }
            refreshFlowSelectAdapterAndColorAdapter();
            // The dialog receives the previous skuModel and the reduced selection map, so it shows
            // the choice as undone.
            if (selectDialog != null) {
                selectDialog.setNewData(hashMapPosition, skuModel, fromBottom, addshoppingcar, activityType, Long.valueOf(dataMap.getCurrentTime()), Long.valueOf(dataMap.getActivityBeginTime()), Long.valueOf(dataMap.getActivityEndTime()), dataMap.getDataMap().getStock(), jumpFlow, dataMap.getSvipSalePrice(), dataMap.getPreheatTime());
            }
        }
    };

    /**
     * Result of addShoppingCart, which only the spec dialog's submit callbacks call, so
     * selectDialog is set when this runs.
     */
    ResponseResultListener callback_addshopcar = new ResponseResultListener<String>() {
        @Override
        public void success(String str) {
            selectDialog.dismiss();
            hideProgressChild();
            shopCardIds = str;
            // Flow "1" and live scenes turn the returned id straight into an order; other pages
            // either toast or open the cart.
            if (jumpFlow.equals("1")||!TextUtils.isEmpty(liveSceneId)) {//直接跳转下单页
                addOrderInfo(str);
            } else {
                // The flag comes from the dialog submit. After opening the cart it is set to true,
                // so the next success toasts unless the dialog sets it back to false.
                if (addShoppingcar) {
                    ToastUtil.showToast("已添加，别把我忘了哦");
                } else {
                    Intent intent = new Intent(getActivity(), ShoppingcarActivity_.class);
                    intent.putExtra("nothome", true);
                    intent.putExtra("activityAreaId", activityAreaId);

                    intent.putExtra("productId", shopCardIds);
                    startActivity(intent);
                    addShoppingcar = true;
                }
            }
        }

        @Override
        public void fialed(String code, String message) {
            hideProgressChild();
            // Only code "4005" shows the server message in a dialog; every other failure just
            // hides the progress indicator.
            if (!TextUtils.isEmpty(code) && code.equals("4005")) {
                final MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), false);
                myAlertDialog.show();
                myAlertDialog.setTitle("温馨提示");
                myAlertDialog.setLeftText("确定");
                myAlertDialog.setContent(message);
                myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myAlertDialog.dismiss();
                    }
                });
            }
        }
    };

    /**
     * Result of the sale reminder toggle. alertType, set by addAlert or cancleAlert, decides which
     * reminder state is written into dataMap and which bottom button alertActivityStart shows; a
     * RefreshListener event is also posted.
     */
    ResponseResultListener callback_alert = new ResponseResultListener<String>() {
        @Override
        public void success(String str) {
            ToastUtil.showToast("操作成功");
            EventBus.getDefault().post(new RefreshListener("CommoditydetailsFragment_Alert", true));
            if (alertType.equals("addAlert")) {
                dataMap.setExist(true);

                alertActivityStart(true, activityType);
            } else {
                dataMap.setExist(false);
                alertActivityStart(false, activityType);
            }
        }

        @Override
        public void fialed(String code, String message) {
            ToastUtil.showToast("操作失败");
        }
    };


    /**
     * Opens order confirmation for the single item just added to the cart.
     */
    ResponseResultListener callback_addorder = new ResponseResultListener<PayOrderInfoResponse>() {
        @Override
        public void success(PayOrderInfoResponse responseOrderInfo) {
            //结算跳转
            if (getActivity() == null) {
                return;
            }
            hideProgressChild();
            // The amount is quantity times sale price of the first product row: 3 × 19.9 gives
            // about 59.7 before formatPrice. An empty row list gives 0. The same value is sent as
            // both total and payable amount, with coupon amount "0".
            double productPrice = 0;
            if (responseOrderInfo.getRows().getProductMapList().size() > 0) {
                ProductMapList productMapList = responseOrderInfo.getRows().getProductMapList().get(0);
                productPrice = productMapList.getQuantity() * productMapList.getSalePrice();//计算真实的金额
            }
            String price = Tool.formatPrice(String.valueOf(productPrice), 2);
            List<String> shopList = new ArrayList<>();
            Intent surereturn = new Intent(getActivity(), SureOrderActivity_.class);

            surereturn.putExtra("formType", "101");
            surereturn.putExtra("activityType", activityType);
            surereturn.putExtra("orderDetail", responseOrderInfo);  //生成的order实体
            surereturn.putExtra("totalAmount", price);     //原价
            surereturn.putExtra("payAmount", price);     //实付,
            surereturn.putExtra("couponAmount", "0");     //优惠券
            surereturn.putExtra("shopCardIds", shopCardIds);     //购物车id字段
            surereturn.putExtra("shopList", (Serializable) shopList);     //商品id字段
            surereturn.putExtra("mermberPlatformCouponId", "");     //优惠券id字段
            getActivity().startActivity(surereturn);
        }

        @Override
        public void fialed(String code, String message) {
            hideProgressChild();
        }
    };


    /**
     * Caches the top-level provinces and shows them in the province dialog.
     */
    ResponseResultListener reback_getprovince = new ResponseResultListener<List<RegionInfo>>() {
        @Override
        public void success(List<RegionInfo> listregion) {
            // The cache is filled before the activity check, so the list is kept even if the
            // fragment has been detached.
            listRegion.clear();
            listRegion.addAll(listregion);
            if (getActivity() == null) {
                return;
            }
            // An open dialog is dismissed, given the new list and shown again; otherwise a new one
            // is built.
            if (provinceSelectDialogl != null && provinceSelectDialogl.isShowing()) {
                provinceSelectDialogl.dismiss();
                provinceSelectDialogl.setList(listRegion);
                provinceSelectDialogl.show();
            } else {
                provinceSelectDialogl = new ProvinceSelectDialog(getActivity(), listRegion, getProvinceListener);
                provinceSelectDialogl.show();
            }
            hideProgressChild();
        }

        @Override
        public void fialed(String code, String message) {
            LogUtil.E("message", message);
            hideProgressChild();
        }
    };
    /**
     * Applies a picked province: label as first two characters plus "..", name saved in
     * preferences, and freight requested for its area id.
     */
    GetProvinceListener getProvinceListener = new GetProvinceListener() {
        @Override
        public void getProvince(RegionInfo info) {
            if(!TextUtils.isEmpty(info.getAreaName())&&info.getAreaName().length()>2){
                txtSendTo.setText(info.getAreaName().substring(0,2)+"..");
            }
            UserSpreManager.getInstance().setSendProvenct(info.getAreaName());
            getareabyparentIdFreight(String.valueOf(info.getAreaId()));
        }
    };


    /**
     * When the red-bag countdown dialog finishes, the rain model it holds is sent to
     * couponRainParticipate.
     */
    private RedBagRainCountDownDialogCountDownEndListener redBagRainCountDownDialogCountDownEndListener = model -> couponRainParticipate(model);

    /**
     * Callbacks from banner video players. Going full screen detaches the player, leaves a clone
     * in its parent, records the parent in JzvdStd.CONTAINER_LIST and shows the player in a
     * picture popup that starts at position 0.
     */
    VideoBtnClickListener videoBtnClickListener = new VideoBtnClickListener() {
        @Override
        public void openFullScreenListener(MyJzvdStd jzvd) {
            jzvd.setCancleFullScreenImageVisiabe(View.VISIBLE);
            jzvd.setScreenFullscreen();
            ViewGroup viewGroup = (ViewGroup) jzvd.getParent();
            viewGroup.removeView(jzvd);
            jzvd.cloneAJzvd(viewGroup);
            JzvdStd.CONTAINER_LIST.add(viewGroup);
            jzvd.setMyFullscreenVisable(View.GONE);
            productShowPhotoPopWindow = new ProductShowPhotoPopWindow((BaseActivity) getActivity(), bannerUtil.getBannerList(), 0);
            productShowPhotoPopWindow.show();
            productShowPhotoPopWindow.setJzvdStd(jzvd);
            productShowPhotoPopWindow.initPopwindow();
        }

        @Override
        public void setCancleFullScreemListener(MyJzvdStd jzvd) {
            if (productShowPhotoPopWindow != null) {
                productShowPhotoPopWindow.dismiss();
            }
        }

        // Only inside ProductDetailActivity: its small floating player is closed and this player
        // is remembered for the "0014" restart event.
        @Override
        public void startVideoListener(MyJzvdStd currenJzvStd) {
            if (getActivity() instanceof ProductDetailActivity) {
                ((ProductDetailActivity) getActivity()).closeTincyWindow();
                ProductdetailsFragment.this.currenJzvStd = currenJzvStd;
            }
        }
    };
    /**
     * Banner taps. When the loader holds a player, the popup opens at the tapped position with
     * that player; otherwise every banner entry's picture URL is collected and opened in the photo
     * screen at that position.
     */
    OnBannerListener bannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            //判斷是否是視頻
            if (videoAndImageLoader.getJzvStd() != null) {
                // The parent may already be null when the player has been detached before, so the
                // clone and container steps are skipped then.
                MyJzvdStd jzvStd = videoAndImageLoader.getJzvStd();
                jzvStd.setCancleFullScreenImageVisiabe(View.VISIBLE);
                jzvStd.setScreenFullscreen();
                ViewGroup viewGroup = (ViewGroup) jzvStd.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(jzvStd);
                    jzvStd.cloneAJzvd(viewGroup);
                    JzvdStd.CONTAINER_LIST.add(viewGroup);
                }
                productShowPhotoPopWindow = new ProductShowPhotoPopWindow((BaseActivity) getActivity(), bannerUtil.getBannerList(), position);
                productShowPhotoPopWindow.show();
                productShowPhotoPopWindow.setJzvdStd(jzvStd);
                productShowPhotoPopWindow.initPopwindow();
            } else {
                // The cast holds because mPicList and mPicListNew are filled only with
                // PictureModel objects.
                List<String> images = new ArrayList<>();
                for (BaseObjectBanner baseObjectBanner : bannerUtil.getBannerList()) {
                    PictureModel pictureModel = (PictureModel) baseObjectBanner;
                    images.add(pictureModel.getPic());
                }
                Intent intent = new Intent(getActivity(), ShowPhotoAcitivity_.class);
                intent.putExtra("imagepathList", (Serializable) images);
                intent.putExtra("position", position);
                startActivity(intent);
            }

        }
    };


    // 页面是否显示
    private boolean isFragmentShow = false;

    /**
     * Marks the page hidden, closes the red-bag dialog and restores the default static header
     * texts that onResume replaced.
     */
    @Override
    public void onPause() {
        super.onPause();
        isFragmentShow = false;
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
        // bar. setStatusBarColor exists only from API 21, where the bar is made fully transparent.
        // On API 19 and below only the text color call runs.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

            StatusBarUtil.setStatusBar(getActivity(),false,false);
        }
        StatusBarUtil.setStatusTextColor(true,getActivity(),true);
        // The last-update line is turned off, so the header shows only the arrow and the texts set
        // in onResume.
        classicsHeader.setArrowResource(R.drawable.ico_down_arrow);
        classicsHeader.setEnableLastTime(false);
        // Pulling down does not reload: the refresh is finished at once and the footprint dialog
        // opens instead.
        refreshLayout.setOnRefreshListener(layout -> {
            refreshLayout.finishRefresh(0);
            showPorductTopFootprintDialog();
        });
        refreshLayout.setDragRate(0.7f);

        // Created before initView and initEvent because both use bannerUtil (setBannerHeight and
        // setOnPageChangeListener).
        bannerUtil = new BannerUtil(getActivity(),banner);
        setToolbarTitle("");
        initWebview();
        initView();
        // Sends the requests before the banner loader, the spec adapters and the listeners are set
        // up; their results arrive through the callback fields.
        refreshData();
        bannerUtil.initBanner(videoAndImageLoader = new VideoAndImageLoader(videoBtnClickListener));
        bannerUtil.setOnBannerListener(bannerListener);
        initTagflow();
        initEvent();
        // Live-scene pages switch the bottom bar at once; setLastTimeDes and initDataView switch
        // it again once data arrives.
        if (!TextUtils.isEmpty(liveSceneId)) {
            liveProductShow();
        }
    }


    /**
     * Sets up the embedded product page: mixed content allowed, JavaScript on, the app's own tag
     * appended to the user agent, and a JavaScript object that also gets the height listener.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        WebSettings webSettings = mWebview.getSettings();
        //设置webview支持https和http的混合模式
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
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
            // Link taps open in WebActivity_ and return true, so the embedded view stays on the
            // product page.
            mWebview.setWebViewClient(new WebViewClient() {
                //覆盖shouldOverrideUrlLoading 方法
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
                    String title = view.getTitle();
                    // Pages whose title marks a load failure are hidden, others shown; a null
                    // title leaves the view visible.
                    if (title != null && (title.equals("网页无法打开") || title.contains("rror") || title.equals("找不到网页"))) {// 遇到这种情况隐藏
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
                    handler.cancel();//拒绝无效证书
                }
            });

            // Titles containing "error" in any case hide the WebView, while an empty title keeps
            // it visible.
            mWebview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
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
                    // At full progress the login data is injected through sendH5data, once for
                    // every page load that reaches 100.
                    if (newProgress > 99) {
                        // 页面加载完成
                        sendH5data(mWebview);
                    }
                }
            });
    }


    /**
     * One handler for many views. Views whose id matches no case below do nothing.
     */
    @Click({2131298702, 2131297732, 2131297642, 2131297711, 2131298425, 2131297745, 2131297532, 2131297495, 2131297713,
            2131297557, 2131296732, 2131296600, 2131297618, 2131297263, 2131296778, 2131298299, 2131296945, 2131296733,
            2131296725, 2131296671, 2131296682, 2131296692})
    void goShop(View v) {
        // Read up front for every click, although only the membership entry uses them.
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
                // No user id, or member type "4", goes to login; type "3" goes to phone binding.
                // Only then is the collect state toggled.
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
                // Same gate as collect but keyed on the cached member id: login first, otherwise
                // the membership page.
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
                // The rule dialog opens only when the product carries rule HTML.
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
                // The coupon dialog opens only when there is at least one product coupon.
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
        // Fetches coupon and promotion info for this product and the current member; success
        // stores it and opens or refreshes the preferential dialog. The subscription is handed to
        // addSubscription.
        showProgress();
        GetProductRelativeCouponInfoRequest getProductRelativeCouponInfoRequest = new GetProductRelativeCouponInfoRequest();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        getProductRelativeCouponInfoRequest.setId("" + productId);
        getProductRelativeCouponInfoRequest.setMemberId(memberId);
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
        // Reuses one dialog and sets its data after show; callers have already checked that the
        // coupon map and its list exist.
        if (porductDetailCouponDialog == null) {
            porductDetailCouponDialog = new PorductDetailCouponDialog(getActivity());
        }
        porductDetailCouponDialog.show();

        ProductCouponMapModel productCouponMap = dataMap.getProductCouponMap();
        porductDetailCouponDialog.setSubTitle(productCouponMap.getTips());

        porductDetailCouponDialog.setAdapterData(productCouponMap.getProductCouponList());
    }


    /**
     * 超级V会员产品 分享规则弹出窗口
     */
    public void showRuleDialog() {
        // Shows the product's share-profit rule HTML in a new dialog each time.
        MemberShareProfitDialog dialog = new MemberShareProfitDialog(getActivity());
        dialog.show();
        dialog.setContent(productModel.getNovaPlanAmountRuleH5());
    }


    /**
     * 返回顶部
     */
    void setGototop() {
        // Jumps to the top and sets the toolbar alpha to 0 directly, matching what showToolbar
        // gives at the top of the page.
        myScrollView.fling(0);
        setAlpha((float) 0.0);
        myScrollView.scrollTo(0, 0);
    }

    /**
     * 服务说明
     */
    public void showService() {
        // Needs loaded data; a new dialog with the product's service list is built each time.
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
        // Builds the dialog rows in a fixed order: activity header when showFlag is "1" or "2",
        // the preferential coupon block, the red-receive row, unclaimed coupons, then claimed
        // coupons. The row positions the click listener reports refer to this order.
        if (getProductRelativeCouponInfoResponse == null) return;
        if(dataMap ==null||dataMap.getPreferentialInfoMap() == null) return;
        List<Object> preferentialDialogModelList = new ArrayList<>();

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

        // Each section is added only when its list is non-empty, so empty sections produce no row.
        if(getProductRelativeCouponInfoResponse.getPreferentialCouponList()!=null&&getProductRelativeCouponInfoResponse.getPreferentialCouponList().size()>0){
            PreferentialDialogModel preferentialDialogModel = new PreferentialDialogModel.PreferentialCouponList();
            ((PreferentialDialogModel.PreferentialCouponList) preferentialDialogModel).setPreferentialCouponList(getProductRelativeCouponInfoResponse.getPreferentialCouponList());
            preferentialDialogModelList.add(preferentialDialogModel);
        }

        //判断定制会员可不可以抢
        if(getProductRelativeCouponInfoResponse.isShowRedReceiveGate()&&!TextUtils.isEmpty(getProductRelativeCouponInfoResponse.getRedReceiveContent())){
            PreferentialDialogModel preferentialDialogModel = new PreferentialDialogModel();
            preferentialDialogModel.setRedReceiveContent(getProductRelativeCouponInfoResponse.getRedReceiveContent());
            preferentialDialogModel.setShowRedReceiveGate(getProductRelativeCouponInfoResponse.isShowRedReceiveGate());
            preferentialDialogModelList.add(preferentialDialogModel);
        }

        // One row per coupon, so each coupon has its own position for updateCouponIsReceived.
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


        // An existing dialog that is showing gets its rows replaced in place; in every other case
        // a new dialog is created with the click listener.
        if (preferentialDialog != null && (preferentialDialog == null || preferentialDialog.isShowing())) {
            preferentialDialog.updateData(preferentialDialogModelList);
            return;
        }
        preferentialDialog = new PreferentialDialog(getActivity(), preferentialDialogModelList, preferentialDialogClickListener);
        preferentialDialog.show();
    }


    /**
     * New-member coupon claim: no user id goes to login, member types "3" and "2" go to phone
     * binding, and type "1" claims the coupons. Any other type does nothing. The preferential
     * dialog is closed before leaving the page.
     */
    public void getNewBagCoupon() {
        String memberId = UserSpreManager.getInstance().getUserId();
        String memberType = UserSpreManager.getInstance().getMemberType();

        if (TextUtils.isEmpty(memberId)) {
            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
            intent.putExtra("resultLogin", true);
            intent.putExtra("hindeRegist", true);
            startActivity(intent);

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
                // Only type "1" reaches the claim request.
                addCouponAndView();
            }

        }
    }


    /**
     * 领取优惠券
     */
    void addCouponAndView() {
        // Claims the new-member coupons with type "2" and shows them in a dialog.
        showProgress();
        UserManager.addCouponAndView("2", new PostSubscriber().getSubscriber(new ResponseResultListener<List<NewUserCoupon>>() {
            @Override
            public void success(List<NewUserCoupon> lists) {
                closeProgress();
                // An empty list is the server's way of saying the coupons were already claimed.
                if (lists.size() == 0) {//lists.size()==0 为已经领取过
                    ToastUtil.showToast("您已领取过优惠券，不要太贪心哦~");
                } else {
                    NewUserCouponDialog mNewUserCoupon = new NewUserCouponDialog((BaseActivity) getActivity(), "2", lists, true);
                    mNewUserCoupon.show();
                    // Closing the coupon dialog reloads the promotion info, so an open
                    // preferential dialog is refreshed through its update path.
                    mNewUserCoupon.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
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


    /**
     * List of spec groups other than prop id 1, filled by flowSelectAdapter.
     */
    @ViewById(R.id.mRecycleView)
    RecyclerView mRecycleView;


    // 是否可以加载下一页商品
    private boolean isCanLoadData = false;
    // 到达底部的次数
    private int arriveBotoomCount = 0;

    /**
     * Wires the toolbar, the scroll view, the bottom bar, the watermark and the banner to their
     * actions. It uses bannerUtil and the adapters, so afterView calls it last.
     */
    private void initEvent() {
        mToolbar.setOnMenuClickListener(new NavBarProductDetail.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                if (getActivity() instanceof ProductDetailActivity) {
                    getActivity().finish();
                } else {
                    finishFragment();
                }

            }

            @Override
            public void onRightMenuClick(View view) {
                super.onRightMenuClick(view);
                // While the toolbar is fully transparent its share menu ignores taps; the imgRight
                // icon on the banner does the sharing then.
                if (mToolbar.getAlpha() == 0) {
                    return;
                }
                setShare();
            }

            @Override
            public void onRightTwoMenuClick(View view) {
                super.onRightTwoMenuClick(view);
                String token = UserSpreManager.getInstance().getUserId();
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
                if (imgRight == null) {
                    return;
                }
                // The measure is the scroll offset past the banner's bottom minus the price bar
                // height: with a 1080 px banner and a 200 px bar it turns positive once scrollY
                // exceeds 880. Past that point the share and collect icons hide and the banner
                // video is released.
                if (scrollY - banner.getHeight() + rl_money.getHeight() > 0) {
                    imgRight.setVisibility(View.INVISIBLE);
                    imgRightCollect.setVisibility(View.INVISIBLE);

                    View curturnView = banner.getCurturnView();
                    if (curturnView instanceof MyJzvdStd) {
                        MyJzvdStd tube_std = (MyJzvdStd) curturnView;
                        if (Jzvd.CURRENT_JZVD != null &&
                                tube_std.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                                // A video playing from this banner is released unless its screen
                                // value is 1, so a full-screen player keeps running.
                                if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                                    Jzvd.releaseAllVideos();
                                }

                        }
                    }


                } else if (scrollY >= mToolbarHeight) {
                    // Between the toolbar height and that point the icons come back, except for
                    // products under audit (status "1").
                    if (dataMap != null && dataMap.getAuditStatus().equals("1")) {
                        imgRight.setVisibility(View.INVISIBLE);
                        imgRightCollect.setVisibility(View.INVISIBLE);
                    } else {
                        imgRight.setVisibility(View.VISIBLE);
                        imgRightCollect.setVisibility(View.VISIBLE);
                    }
                }
                // The same offset drives the toolbar fade, so the toolbar appears as the icons
                // hide.
                showToolbar(scrollY - banner.getHeight() + rl_money.getHeight());

                if (myScrollView.isScrollBottom()) {
                    // emptyWebview exists only after showEmptyView; at the bottom it is told the
                    // scroll position through a script URL.
                    if (null != emptyWebview) {
                        String pageBottom = H5IntenfaceManager.getPageBottom(scrollY);
                        emptyWebview.loadUrl(pageBottom);
                    }
                }

                // The child fragment gets each scroll position and the toolbar height so it can
                // release its own players.
                if (detailFragment != null) {
                    detailFragment.releaseCurturnJzdStd(scrollY,mToolbar.getHeight());
                }
            }
        });
        myScrollView.addOnOverScrollListener(new OverScrollView.OnOverScrollListener() {
            @Override
            public void onOverScrollStart(OverScrollView overScrollView, int overscrollEdge) {
                edgeStart = overscrollEdge;
            }

            @Override
            public void onOverScrollStateChange(OverScrollView overScrollView, int state) {
            }

            @Override
            public void onOverScrollDistanceChange(OverScrollView overScrollView, float distance) {
                // Sets isCanLoadData only on a long overscroll (more than 200) from edge 2 after
                // at least one earlier overscroll has ended.
                if (edgeStart == 2 && distance > 200 && arriveBotoomCount > 0) {
                    isCanLoadData = true;
                }
            }

            @Override
            public void onOverScrollEnd(OverScrollView overScrollView, int overscrollEdge) {
                arriveBotoomCount++;
            }
        });

        // Cart, buy-now and deposit all open the spec dialog through addShoppingCar from the
        // bottom; cart passes true as the second argument, the other two pass false. Taps are
        // ignored while the bar reports it cannot be clicked.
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
                // Member type "3" is sent to phone binding before the login check; a logged-in
                // user opens the cart screen.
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
                // The shop opens only when the product's shop is open.
                if (dataMap.getIsOpenShop()) {
                    Intent i = new Intent(getActivity(), MechatActivity_.class);
                    i.putExtra("mchtId", "" + dataMap.getDataMap().getMchtId());
                    startActivity(i);
                }
            }
        });
        mBottomShoppingView.setOnServerClickListener(view -> {
            // Inside JupshReceiveActivity that activity is finished before the chat is started.
            if (getActivity() instanceof JupshReceiveActivity) {
                getActivity().finish();
            }
            setServer();
        });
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
                // Only jumpType "0" with a link id opens anything: the id is resolved to an area
                // URL, which opens with the user id appended.
                if (dataMap.getJumpType().equals("0")) {
                    if (!TextUtils.isEmpty(dataMap.getProductWkLinkId())) {
                        UserManager.getPlace(dataMap.getProductWkLinkId(), new ResponseResultExtendListener<GetPlaceResponseModel>() {
                            @Override
                            public void success(GetPlaceResponseModel model, String extent, String token, String object) {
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
     * Sets the view state that does not depend on data: coupon icon animation, transparent
     * toolbar, hidden back-to-top button and square banner.
     */
    private void initView() {
        Glide.with(getActivity()).load(R.drawable.icon_productdetail_redbag).asGif().into(imgProductCoupon);
        mToolbar.setLeftMenuIcon(R.drawable.icon_back_login);
        setAlpha(0);
        // Nested scrolling is turned off for the inner lists so they scroll with the outer
        // NestedOverScrollView instead of on their own.
        mRecycleView.setNestedScrollingEnabled(false);
        rvBrnadRecomend.setNestedScrollingEnabled(false);
        rvIntegra.setNestedScrollingEnabled(false);
        gototop.setVisibility(View.GONE);
        int width = Tool.getScreenWidth(getActivity());
        ViewGroup.LayoutParams layoutParams = relaWaterMark.getLayoutParams();
        // Frame and banner both get the screen width as height, making a square; a 1080 px wide
        // screen gives a 1080 px tall banner.
        layoutParams.height = width ;
        relaWaterMark.setLayoutParams(layoutParams);
        bannerUtil.setBannerHeight(width);
        if(redBagsRainEvent != null){
            initRedbagrainView(redBagsRainEvent);
        }
    }

    /**
     * Opens the page behind the activity: type "0" with source "1" resolves an area URL and opens
     * it with the user id appended, source "2" opens the trailer screen, and type "101" opens the
     * shop. Other types do nothing.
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
        // Requires a logged-in user; otherwise the preferential dialog is closed and login opens.
        // With a user, the id is sent to getcouponByid.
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
     * Shows the product parameter HTML in a dialog titled from a string resource; it needs loaded
     * data and an attached activity.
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
        // Opens the merchant page only when loaded data says the shop is open.
        if (dataMap == null) {
            return;
        }
        if (dataMap.getIsOpenShop()) {
            Intent i = new Intent(getActivity(), MechatActivity_.class);

            i.putExtra("mchtId", dataMap.getDataMap().getMchtId() + "");
            startActivity(i);
        }
    }

    /**
     * In ProductDetailActivity the activity is finished and then told the back button caused it;
     * otherwise only this fragment is closed.
     */
    void finishBlack() {
        if (getActivity() instanceof ProductDetailActivity) {
            getActivity().finish();
            ((ProductDetailActivity) getActivity()).setClickBack(true);
        } else {
            finishFragment();
        }
    }


    /**
     * Opens the shop only when the shop is open, the type is "101" and there is no not-started
     * activity, which is the case where setLastTimeDes puts the shop name into tv_day.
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

    /**
     * Opens the comment list with the product's share data. It uses the first picture, so it
     * expects the picture list to have at least one entry.
     */
    void lookAllpingjia() {
        if (dataMap == null) {
            return;
        }
        Intent i = new Intent(getActivity(), CommentListActivity_.class);
        i.putExtra("shareTitle", dataMap.getShareTitle());
        i.putExtra("shareUrl", dataMap.getShareUrl());
        i.putExtra("shareMainTitle", dataMap.getShareMainTitle());
        i.putExtra("picurl", dataMap.getPicMapList().get(0).getPic());
        i.putExtra("productId", productId);
        startActivity(i);
    }


    /***
     * 选择地址
     */
    void changeAddress() {
        // With no cached provinces it fetches them and the callback opens the dialog; otherwise
        // the dialog is shown from the cache.
        if (listRegion.size() == 0) {
            getareabyparentIdWithoutUserid();
        } else {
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


    //平台优惠券
    @ViewById(R.id.tvMall)
    TextView tvMall;
    //平台显示6.36
    @ViewById(R.id.textView125)
    TextView tvMall636;


    //是否点击了预约 关注活动
    private boolean isCollect;
    /**
     * Compared against "0", "1", "3", "4", "5", "6", "11" and "101" throughout the class;
     * callback_detail overwrites it with the server's value.
     */
    private String activityType = "0";//商品信息 活动类型 用来获取 sku用


    /**
     * Closes the hosting activity or this fragment before returning the base class's answer.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() instanceof ProductDetailActivity){
            getActivity().finish();
        }else {
            finishFragment();
        }

        return super.onBackPressed();

    }

    /**
     * Opens the seller chat with the product attached. The first non-empty picture is used, and
     * name and price are read from their views, so the price includes its "¥ " prefix.
     */
    public void setServer()
    {
        if( TextUtils.isEmpty(UserSpreManager.getInstance().getLoginResponseCache().getMemberId()))
        {
            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
            intent.putExtra("resultLogin", true);
            startActivity(intent);
        }else{
            //点击客服，取dataMap的图
            String imageStr =  "";
            for( PictureModel item : dataMap.getPicMapList())
            {
                if( !TextUtils.isEmpty(item.getPic()) )
                {
                    imageStr = item.getPic();
                    break;
                }
            }

            String productname  =  txtProductName.getText().toString();

            String productPrice =  txtSingMoney.getText().toString();

            String sellerId = "" + dataMap.getDataMap().getMchtId();

            //跳转到聊天
            ChartProductEntity chartProductEntity = new ChartProductEntity();
            chartProductEntity.setProductId(productId);
            chartProductEntity.setProductName(productname);
            chartProductEntity.setProductPrice(productPrice);
            chartProductEntity.setProductPicture(imageStr);
            // The seller id is the merchant id of the loaded product.
            ChatListActivity.start(sellerId, chartProductEntity);
        }
    }

    //刷新页面
    void refreshData() {
        // Loads everything for the page: product info, user info and the freight for the saved
        // province.
        this.getProductInfoList();
        //获取用户信息
        this.getUserInfo();
        // A saved province id is used only together with a saved name longer than two characters;
        // otherwise the fixed default label is shown and freight is asked for with an empty
        // province id.
        if (!TextUtils.isEmpty(UserSpreManager.getInstance().getSendProvenctId())) {
            if (!TextUtils.isEmpty(UserSpreManager.getInstance().getSendProvenct())
                    && UserSpreManager.getInstance().getSendProvenct().length() > 2) {
                txtSendTo.setText(UserSpreManager.getInstance().getSendProvenct().substring(0, 2) + "..");
                this.getareabyparentIdFreight(UserSpreManager.getInstance().getSendProvenctId());
            } else {
                txtSendTo.setText("北京..");
                this.getareabyparentIdFreight("");
            }
        } else {
            txtSendTo.setText("北京..");
            this.getareabyparentIdFreight("");
        }
    }

    /**
     * Returns the loaded response, or null before the first success.
     */
    public ProductinfolistResponse getData(){
        return dataMap;
    }
    // Request data

    ResponseResultListener callback_addfootprint = new ResponseResultListener<String>() {
        @Override
        public void success(String s) {
            LogUtil.E("success","success");
        }

        @Override
        public void fialed(String info, String errorCode) {
            LogUtil.E("fialed","fialed");
        }
    };

    /**
     * Records a footprint for this product; getProductDetail calls it after the picture details
     * load.
     */
    private void addMemberFootprint()
    {
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_addfootprint);
        UserManager.addMemberFootprint(this.productId, "1", subscriber);
    }

    //获取详情
    private void getProductInfoList() {
        // Sends productId, an empty second argument, and the current area and type; after the
        // first success the area and type are the server's values.
        showProgress();
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_detail);
        UserManager.getProductInfoList(productId, "", activityAreaId, activityType, subscriber);
    }

    //根据颜色，选中sku信息
    private void getProductItemsById(String skuId,String color_id) {

        // Callers pass the touched group's prop id as skuId and its prop name as color_id. The
        // request also carries every group's prop id, the current value id and every chosen value
        // id, with the member id.
        String specs2 = "";
        String specs =  "";
        // specs lists every group's prop id in mStandList order: groups 1 and 2 give "1,2".
        for (StandardMapModle item : mStandList) {
            if (!"".equals(specs) && !TextUtils.isEmpty(specs)) {
                specs = specs + "," + item.getPropId();
            } else {
                specs = specs + item.getPropId();
            }
        }
        // specs2 lists the chosen value ids in HashMap iteration order, which Java does not tie to
        // insertion order or to the order of specs; with choices v7 and v9 it reads "v7,v9" or
        // "v9,v7".
        Iterator<Map.Entry<Integer, String>> iter = hashMapPosition.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, String> entry = iter.next();

            String item = entry.getValue();
            if (TextUtils.isEmpty(specs2)) {
                specs2 = specs2 + item;
            } else {
                specs2 = specs2 + "," + item;
            }
        }
        String memberId =UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_sku);//发起请求

        UserManager.getProductItemsById(skuId,specs,productId,color_id,curturnColorModle.getPropValId(),specs2,memberId,subscriber);
    }

    //根据父级 id获取下一个等级的地址
    private void getareabyparentIdFreight(String pId) {
        //最后级禁止再搜索
        if (pId.equals("0")) {
            // "0" is turned into an empty id, and the saved province id is cleared as well.
            pId = "";
            UserSpreManager.getInstance().setSendProvenctId("");
        }
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_getprovenceFreight);
        UserManager.getareabyparentIdFreight(this.productId, pId, subscriber);
    }


    /**
     * Quantity of the last dialog submit, used by addOrderInfo to compute the amount.
     */
    private int quality=1;//商品数量
    //购物车
    private void addShoppingCart(String number) {
        // number must be a decimal integer string, since Integer.valueOf is used to parse it.
        quality = Integer.valueOf(number);
        Iterator<Map.Entry<Integer, String>> iter = hashMapPosition.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, String> entry = iter.next();
            String item = entry.getValue();
        }

        String memberId =UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The request carries the SKU id from the last successful SKU request and the activity
        // fields from the detail response.
        AddShopCarRequest addShopCarRequest = new AddShopCarRequest(
                memberId, productId, productItemId,
                number, activityId,activityType,singleProductActivityId,dataMap.getDataMap().getIsSingleProp()
        );
        // Live scene, source niche and the referring member id come from the launch arguments.
        addShopCarRequest.setLiveSceneId(this.liveSceneId);
        addShopCarRequest.setType("0");
        addShopCarRequest.setSourceNicheId(sourceNicheId);
        addShopCarRequest.setZtkMemberId(ztkMemberId);
        UserManager.addShoppingCart(addShopCarRequest,new PostSubscriber().getSubscriber(callback_addshopcar));//发起请求
    }


    //分享
    private SharePlatformDialog sharePlatformDialog;

    /**
     * Needs loaded product data and a logged-in user; otherwise it returns or opens login.
     */
    public void setShare() {

        if( dataMap == null || dataMap.getDataMap() == null )
        {
           return;
        }

        String  bitmap = "";
        // The first picture, when there is one, becomes the share image.
        if( dataMap.getPicMapList().size() > 0 ){
            bitmap =  dataMap.getPicMapList().get(0).getPic();
        }

        if(TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()))
        {
            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
            intent.putExtra("resultLogin", true);
            startActivity(intent);
        }else {

            String title = "分享到";
            // A positive spread amount changes the title; anything else, including a non-positive
            // number, resets spreadAmount to "".
            if(!TextUtils.isEmpty(spreadAmount)  && Double.valueOf(spreadAmount)  > 0){
                title = "分享赚分润";
            }else{
                spreadAmount = "";
            }

            // Title and subtitle are set only when the dialog is first built, so a later change in
            // spreadAmount does not change them.
            if( sharePlatformDialog == null) {
                sharePlatformDialog = new SharePlatformDialog(getActivity(), sharePlatformListener);
                sharePlatformDialog.show();
                sharePlatformDialog.initShareVisiable(true, false, false, false, true, false);
                sharePlatformDialog.setShareTitle(title);
                if(!TextUtils.isEmpty(spreadAmount) ){
                    String content = "下级好友下单，预估最高可赚 <font color=\"#FF0000\">"+spreadAmount+"元</font>";
                    sharePlatformDialog.setShareSubTitle(content);
                }
            }

            // The share parameters are set on every call, so they follow the latest product data.
            sharePlatformDialog.setParam("我在示例商城发现了一个不错的商品，赶快来看看吧。"
                    , dataMap.getShareMainTitle(), dataMap.getShareUrl(), bitmap, dataMap.getOriginalId(),dataMap.getWxPath(),
                    dataMap.getXcxShareType(),"");

            if(!sharePlatformDialog.isShowing()){
                sharePlatformDialog.show();
            }
        }

    }

    ////////////////////////////////////////////////////////////

    private void initTagflow() {
        // Builds the two spec lists: a vertical list for groups other than prop id 1, bound to the
        // same hashMapPosition map, and a six-column grid for the prop id 1 values.
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setNestedScrollingEnabled(false);
        flowSelectAdapter = new FlowSelectAdapter(onSelectListener, hashMapPosition);
        mRecycleView.setAdapter(flowSelectAdapter);

        colorAdapter = new ColorPictureAdapter(onColorSelectListener);
        // Six values per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        rvIntegra.setLayoutManager(layoutManager);
        rvIntegra.setAdapter(colorAdapter);
        ((SimpleItemAnimator) rvIntegra.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off, replaceAll does not cross-fade the tapped cell.
        rvIntegra.getItemAnimator().setChangeDuration(0);

        refreshFlowSelectAdapterAndColorAdapter();
    }


    /**
     * Writes the platform price only for type "101" with a not-started activity, the case where
     * setPriceColumnStytle shows relaMall636.
     */
    void setShoppingmallMoneyContent(String money) {
        if( activityType.equals("101")  ){
            if(dataMap.getDataMap().isHasNotStartActivity()){
                tvMall636.setText(money);
                if (TextUtils.isEmpty(dataMap.getActivityTypeContent())) {
                    tvMall.setVisibility(View.INVISIBLE);
                } else {
                    tvMall.setVisibility(View.VISIBLE);
                }
                mRihgt.setVisibility(View.INVISIBLE);
                tvMall.setText(dataMap.getActivityTypeContent());
            }
        }
    }

    /**
     * Picks one of three price rows: type "101" uses the platform row or the day-and-range row
     * depending on whether an activity has not started yet, type "0" uses the normal activity row,
     * and every other type uses the day-and-range row.
     */
    private void setPriceColumnStytle(){
        //是平台活动 并且 没有单品活动
        if( activityType.equals("101")){
            ll_activitytype_nomal.setVisibility(View.GONE);
            if(dataMap.getDataMap().isHasNotStartActivity()){
                relaMall636.setVisibility(View.VISIBLE);
                ll_dayandrange.setVisibility(View.GONE);
                if (TextUtils.isEmpty(dataMap.getActivityTypeContent())) {
                    tvMall.setVisibility(View.INVISIBLE);
                } else {
                    tvMall.setVisibility(View.VISIBLE);
                }
                mRihgt.setVisibility(View.INVISIBLE);
            }else{
                relaMall636.setVisibility(View.GONE);
                ll_dayandrange.setVisibility(View.VISIBLE);
            }
        }else if(activityType.equals("0")){
            // Type "0" hides both countdown rows and shows the normal activity row that
            // showActivityTypeNomal fills.
            ll_dayandrange.setVisibility(View.GONE);
            relaMall636.setVisibility(View.GONE);
            ll_activitytype_nomal.setVisibility(View.VISIBLE);
        }else{
            ll_dayandrange.setVisibility(View.VISIBLE);
            relaMall636.setVisibility(View.GONE);
            ll_activitytype_nomal.setVisibility(View.GONE);
        }
    }

    /**
     * 通过规格  获取sku ， 设置金额
     * @param skuModel
     */
    void reViewSkuData( SkuModel skuModel){
            //如果是预售 则显示  取双价格

        Spannable spany = getSingMone("¥ " + Tool.formatPrice(productModel.getSalePrice(),2));
        // Price redraw after a SKU arrives. Sale, deposit and deduction come from productModel,
        // into which refreshTypeData has already copied the SKU's values; tag price, discount and
        // activity price come from skuModel.
        txtSingMoney.setText(spany);

        //测试：根据平台优惠券的 salePrice  来展示优惠信息。
        setPlatformPreferencialText(productModel.getSalePrice());

        // The deposit display applies to type "11" or presale audit status "2", split into three
        // phases by server time: before preheat, from preheat to activity begin, and after begin.
        if( "11".equals(activityType) || dataMap.getDataMap().getPreSellAuditStatus().equals("2") )
        {
            if( Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getPreheatTime()) ) {
                //预热时间前一天到真实预售时间
                include_trail.setVisibility(View.VISIBLE);
                rl_money.setVisibility(View.GONE);
                //还差XX定金时间
                String moneyDesc  =" 原售价 ¥ "+ Tool.formatPrice(productModel.getSalePrice(),2) +
                        " 定金 ¥ "+Tool.formatPrice(productModel.getDeposit(),2)+
                        " 可抵 ¥ "+Tool.formatPrice(productModel.getDeductAmount(),2);
                tv_trail_moneydes.setText(moneyDesc);
                //单价：减掉优惠卷，加上定金
                double moeny = MathTool.addDouble(
                        MathTool.subDouble(Double.valueOf(Tool.formatPrice(productModel.getSalePrice(),2)), Double.valueOf(Tool.formatPrice(productModel.getDeductAmount(),2))),
                        Double.valueOf(productModel.getDeposit()));
                // The shown price is sale price minus deduction plus deposit: 100 − 30 + 10 gives
                // 80.
                trail_singMoney.setText(""+Tool.formatPrice(moeny,2));
                trail_singMoney_info.setText("到手价：¥ ");

            }else if( Long.valueOf(dataMap.getPreheatTime()) <= Long.valueOf(dataMap.getCurrentTime()) &&  Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getActivityBeginTime()) ){
                //去真实预售时间
                include_trail.setVisibility(View.VISIBLE);
                rl_money.setVisibility(View.GONE);
                //还差XX定金时间
                String moneyDesc  =" 原售价 ¥ "+ Tool.formatPrice(productModel.getSalePrice(),2) +
                        " 定金 ¥ "+Tool.formatPrice(productModel.getDeposit(),2)+
                        " 可抵 ¥ "+Tool.formatPrice(productModel.getDeductAmount(),2);
                tv_trail_moneydes.setText(moneyDesc);
                //单价.
                double moeny = MathTool.addDouble(
                        MathTool.subDouble(Double.valueOf(Tool.formatPrice(productModel.getSalePrice(),2)), Double.valueOf(Tool.formatPrice(productModel.getDeductAmount(),2))),
                        Double.valueOf(productModel.getDeposit()));
                trail_singMoney.setText(""+Tool.formatPrice(moeny,2));
                trail_singMoney_info.setText("到手价：¥ ");


            }else{
                // 预售 应付尾款 已结束
                include_trail.setVisibility(View.VISIBLE);
                rl_money.setVisibility(View.GONE);
                //还差XX定金时间
                tv_trail_moneydes.setText("定金支付已结束");
                //单价.
                trail_singMoney.setText(""+Tool.formatPrice(productModel.getSalePrice(),2));
                trail_singMoney_info.setText("活动价：¥ ");
            }
        }else{
            include_trail.setVisibility(View.GONE);
            rl_money.setVisibility(View.VISIBLE);
        }

        //活动价原价
        originalMoney.setText(Tool.formatPrice(skuModel.getTagPrice(),2));
        trail_originalMoney.setText(Tool.formatPrice(skuModel.getTagPrice(),2));
        // The discount is multiplied by ten before formatting, so 0.75 is shown as 7.5 followed by
        // the discount character.
        txtDiscount.setText(Tool.formatPrice((Double.valueOf(skuModel.getDiscount())*10),2) + "折");

        setPriceColumnStytle();
        //平台优惠券相关
        setShoppingmallMoneyContent("¥ "+Tool.formatPrice(skuModel.getActivityPrice(),2));
    }


    /**
     * 通过默认sku  设置金额
     */
    void reViewSkuData(){
        // Same redraw from the product's default values, used when every spec choice has been
        // removed. Unlike the SKU version it does not change the visibility of the deposit and
        // price rows in the deposit branch.
        Spannable spany = getSingMone("¥ " + Tool.formatPrice(productModel.getSalePrice(),2));
        txtSingMoney.setText(spany);

        //测试：根据平台优惠券的 salePrice  来展示优惠信息。
        setPlatformPreferencialText(productModel.getSalePrice());

        // Same three phases and the same formula as the SKU version.
        if( "11".equals(activityType) || dataMap.getDataMap().getPreSellAuditStatus().equals("2") )
        {
            if( Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getPreheatTime()) ) {
                //预热时间前一天到真实预售时间
                String moneyDesc  =" 原售价 ¥ "+ Tool.formatPrice(productModel.getSalePrice(),2) +
                                " 定金 ¥ "+Tool.formatPrice(productModel.getDeposit(),2)+
                                " 可抵 ¥ "+Tool.formatPrice(productModel.getDeductAmount(),2);
                tv_trail_moneydes.setText(moneyDesc);
                //单价.
                double moeny = MathTool.addDouble(
                        MathTool.subDouble(Double.valueOf(Tool.formatPrice(productModel.getSalePrice(),2)), Double.valueOf(Tool.formatPrice(productModel.getDeductAmount(),2))),
                        Double.valueOf(productModel.getDeposit()));
                trail_singMoney.setText(""+Tool.formatPrice(moeny,2));
                trail_singMoney_info.setText("到手价：¥ ");

            }else if( Long.valueOf(dataMap.getPreheatTime()) <= Long.valueOf(dataMap.getCurrentTime()) &&  Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getActivityBeginTime()) ){
                //去真实预售时间
                //还差XX定金时间
                String moneyDesc  =" 原售价 ¥ "+ Tool.formatPrice(productModel.getSalePrice(),2) +
                        " 定金 ¥ "+Tool.formatPrice(productModel.getDeposit(),2)+
                        " 可抵 ¥ "+Tool.formatPrice(productModel.getDeductAmount(),2);
                tv_trail_moneydes.setText(moneyDesc);
                //单价.
                double moeny = MathTool.addDouble(
                        MathTool.subDouble(Double.valueOf(Tool.formatPrice(productModel.getSalePrice(),2)), Double.valueOf(Tool.formatPrice(productModel.getDeductAmount(),2))),
                        Double.valueOf(productModel.getDeposit()));
                trail_singMoney.setText(""+Tool.formatPrice(moeny,2));
                trail_singMoney_info.setText("到手价：¥ ");


            }else{
                // 预售 应付尾款 已结束
                //还差XX定金时间
                tv_trail_moneydes.setText("定金支付已结束");
                //单价.
                trail_singMoney.setText(""+Tool.formatPrice(productModel.getSalePrice(),2));
                trail_singMoney_info.setText("活动价：¥ ");
            }
        }else{
            // Outside the deposit case the normal price row is shown.
            include_trail.setVisibility(View.GONE);
            rl_money.setVisibility(View.VISIBLE);
        }


        //活动价原价
        originalMoney.setText(Tool.formatPrice(productModel.getTagPrice(),2));
        trail_originalMoney.setText(Tool.formatPrice(productModel.getTagPrice(),2));
        txtDiscount.setText(Tool.formatPrice((Double.valueOf(productModel.getDiscount())*10),2) + "折");

        setPriceColumnStytle();
        //平台优惠券相关
        setShoppingmallMoneyContent("¥ "+Tool.formatPrice(dataMap.getDataMap().getActivityPrice(),2));
    }

    /**
     * 处理单位货币，字体大小不同的样式
     */
    Spannable getSingMone(String sMon) {
        // Shrinks only the first character, the "¥", to 12 dip; the digits keep the view's own
        // size.
        Spannable spannable = new SpannableString(sMon);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
        spannable.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        int dixth = sMon.indexOf(".");
        return spannable;
    }

    /**
     * 已选处理单位货币，前后文字颜色不同的样式
     */
    Spannable getShopSingMone(String sMon) {
        Spannable spannable = new SpannableString(sMon);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#444444"));
        // Colors the first four characters grey and everything from index 5 red, leaving index 4
        // as it is: in a label of four characters, a colon and "4.9", the label is grey, the colon
        // keeps the view color and "4.9" is red.
        spannable.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpanN = new ForegroundColorSpan(Color.parseColor("#ff6060"));
        spannable.setSpan(colorSpanN, 5, sMon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    /**
     * Posts event "0011" with the product id when opened from "SingleGoodsFragment" and the
     * product is neither collected nor under audit; onDestroyView calls it.
     */
    public void updateCollectForMyCollect(){
        if( !TextUtils.isEmpty(from) && from.equals("SingleGoodsFragment") )
        {
            if(!isCollect && !dataMap.getAuditStatus().equals("1")){
                EventBusNormal eventBusNormal =  new EventBusNormal("0011" , "" , productId );
                EventBus.getDefault().post(eventBusNormal);
            }
        }
    }


    /**
     * Rebuilt in initDataView each time promotion labels are shown.
     */
    private PromotionLabelAdapter activitiesCouponAdapter;
    private PromotionLabelAdapter  couponAdapter;

    /**
     * 商品相关信息
     * The response being rendered. While it is null, initDataView leaves every view as it is.
     */
    private ProductinfolistResponse dataMap;


    /**
     * Tag price line in the deposit layout, set together with originalMoney.
     */
    @ViewById(R.id.trail_originalMoney)
    MiddleLineTextView  trail_originalMoney;


    /**
     * True until a red-bag event reports no rain. The coupon icon appears only while it is false.
     */
    private boolean isHaveRedBagRain = true;//默认是有红包雨的


    /**
     * Paints the page from dataMap. The order matters: productModel is set partway through, and
     * setLastTimeDes near the end depends on the data already drawn.
     */
    void initDataView(){

        if (dataMap==null){
            return;
        }

        // A product under audit (status "1") gets the empty view and nothing else.
        if (dataMap.getAuditStatus().equals("1")){
            showEmptyView();
            hideProgressChild();
            return;
        }


        // The rest needs the product block.
        if (dataMap.getDataMap()==null){
            return;
        }

        // Live-scene pages switch the bottom bar according to stock.
        if (!TextUtils.isEmpty(liveSceneId)){
            if (dataMap.getDataMap().getStock().equals("0")){
                liveProductShowNostock();
            }else {
                liveProductShow();
            }

        }
        colorAdapter.setSaleType(saleType);

        // The three timestamps are parsed with Long.valueOf, so each one must be a decimal string.
        long currentTime = Long.valueOf(dataMap.getCurrentTime());
        long activityBeginTime = Long.valueOf(dataMap.getActivityBeginTime());

        long activityEndTime = Long.valueOf(dataMap.getActivityEndTime());


        // The membership row shows only when there is membership text.
        mSvipView.setVisibility(!TextUtils.isEmpty(dataMap.getSvipContent())?View.VISIBLE:View.GONE);


        tv_svip_price.setText("¥"+ Tool.formatPrice(dataMap.getSvipSalePrice(),2));
        tv_svip_content.setText(dataMap.getSvipContent());

        tv_svip_button_statu.setText(dataMap.getIsSvip()?"更多权益":"开通SVIP");

        // Shown only when the product has shop-owner text; the SKU callback can also show it.
        if (!TextUtils.isEmpty(dataMap.getDataMap().getShopwnerEquityStr())){
            ll_shopmanager.setVisibility(View.VISIBLE);

            tv_shopmanager_money.setText("¥"+Tool.formatPrice(dataMap.getDataMap().getShopwnerEquityAmount(),2));
            tv_shopmanager_tip.setText(dataMap.getDataMap().getShopwnerEquityStr());
        }

        if (!TextUtils.isEmpty(dataMap.getPriceWkPic())){
            ImageLoader.loadRealBackresouse(dataMap.getPriceWkPic(),rl_money);
        }

        if (!TextUtils.isEmpty(dataMap.getPriceFontColor())){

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


        // The watermark is loaded as a bitmap first so its width can be scaled to the screen
        // before placement.
        if (!TextUtils.isEmpty(dataMap.getProductWkPic())){
            Glide.with(getActivity()).
                    load(new QiNiuImage(dataMap.getProductWkPic())).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    int screentwidth = Tool.getScreenWidth(getActivity());
                    // Width scales with a reference width of 800: on a 1080 px screen a 200 px
                    // image becomes 1080 × 200 / 800 = 270 px.
                    int showwidth =screentwidth*resource.getWidth()/800;
                    if (imgWaterMark == null) {
                        return;
                    }
                    final FrameLayout.LayoutParams vl = (FrameLayout.LayoutParams) imgWaterMark.getLayoutParams();
                    vl.width = showwidth;

                    // Positions 1 to 4 pick the top-left, top-right, bottom-right and bottom-left
                    // corners; any other value keeps the layout's gravity.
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

        // Either the coupon icon shows, or the floating ad is requested.
        if (productCouponMapModel!=null && productCouponMapModel.isHasProductCoupon()
                && !isHaveRedBagRain) {
            imgProductCoupon.setVisibility(View.VISIBLE);
        }else {
            imgProductCoupon.setVisibility(View.GONE);
            getFloatingWindowAd();

        }

        topLine.setVisibility(View.VISIBLE);
        mBottomShoppingView.setVisibility(View.VISIBLE);


        // An empty product URL leaves the WebView without content.
        if (!TextUtils.isEmpty(dataMap.getProductUrl())){
            mWebview.loadUrl(dataMap.getProductUrl());
        }


        // The deduction row shows only when the product has a deductible amount.
        if (TextUtils.isEmpty(dataMap.getDeductibleAmount())){
            itemIntegral.setVisibility(View.GONE);
        }else {

            if (getActivity()==null){
                return;
            }

            itemIntegral.setLeftTextView(getActivity().getResources().getString(R.string.integral_discount));
            itemIntegral.setMiddleTextView(dataMap.getDeductibleAmount());
            itemIntegral.setRightPointVisiable(View.INVISIBLE);

        }


        // The bulletin image shows only when a picture is given.
        if (TextUtils.isEmpty(dataMap.getBulletinBoardPic())){
            imgBroad.setVisibility(View.GONE);
        }else {
            imgBroad.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadImage(dataMap.getBulletinBoardPic(),imgBroad,false);
        List<PictureModel> picMapList = dataMap.getPicMapList();

        // From here productModel points at this response's product block; the code above read
        // dataMap.getDataMap() directly.
        productModel = dataMap.getDataMap();


        // Same deposit condition as the price code: the deposit layout replaces the price bar and
        // gets phase-specific text.
        if ("11".equals(activityType)||(dataMap.getDataMap().getPreSellAuditStatus().equals("2"))) {

            String endtimetext="";
            //活动结束时间
            if (Tool.getIsTheSameYear(dataMap.getActivityBeginTime(), dataMap.getActivityEndTime())) {
                // The end time drops its year when begin and end fall in the same year.
                endtimetext = Tool.timeStamp2Date(dataMap.getActivityEndTime(), "MM.dd HH:mm");
            } else {
                endtimetext = Tool.timeStamp2Date(dataMap.getActivityEndTime(), "yyyy.MM.dd HH:mm");
            }
            long time1 = Long.valueOf(dataMap.getCurrentTime());
            long time2 = Long.valueOf(dataMap.getPreheatTime());

            // Before preheat and between preheat and begin the description and label are the same;
            // only the time text differs later.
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
                // After begin the deposit phase is over, so a fixed text replaces the price
                // breakdown.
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

        // Type "11" and presale status "2" get different labels; other products show none.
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

            // Click states of the previous color list are copied onto the new response's values,
            // so a chosen color stays chosen after a reload.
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


        // Live scenes hide brand recommendations; otherwise the title shows only when there are
        // any.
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
        // A new adapter is bound on every render with the brand list.
        BrandReconmendAdapter brandAdapter = new BrandReconmendAdapter();

        rvBrnadRecomend.setLayoutManager(new LinearLayoutManager(getActivity()));

        brandAdapter.setItemClickListener(brandClickListener);
        rvBrnadRecomend.setAdapter(brandAdapter);
        brandAdapter.clear();
        brandAdapter.addAll(dataMap.getBrandRecommendMapList());

         //规格参数
        mStandList.clear();
        // mStandList now holds the new response's spec groups; the adapters are rebuilt from it.
        mStandList.addAll(standardMapList);

        flowSelectAdapter.setHashPosition(hashMapPosition);
        refreshFlowSelectAdapterAndColorAdapter();

         //轮播图
        mPicList.clear();
        String pic="";
        // The first picture becomes the backdrop for every video entry.
        if (picMapList.size()>0){
            pic = picMapList.get(0).getPic();
        }
        // Videos come first, then pictures, so banner position 0 is a video when the product has
        // any.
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

        // Before activity begin the deposit price shows the arrival price, after it the sale
        // price.
        if ("11".equals(activityType) ||(dataMap.getDataMap().getPreSellAuditStatus().equals("2"))) {
            //尾款
                 if (Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getPreheatTime())) {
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


        // A discount of 0 or 1 hides the discount label.
        if (Double.valueOf(productModel.getDiscount()) != 0 && Double.valueOf(productModel.getDiscount()) != 1) {
            txtDiscount.setVisibility(View.VISIBLE);
        } else {
            txtDiscount.setVisibility(View.INVISIBLE);
        }


        // Without preferential info the coupon row hides and one of the two arrow icons shows,
        // depending on the red-receive gate.
        if (TextUtils.isEmpty(couponMapmModel.getPreferentialInfo())) {
            relaCoupon.setVisibility(View.GONE);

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

            // Type "1" info is a comma list shown as labels, cut to the first three: "a,b,c,d"
            // shows a, b and c.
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
                // subList is copied into a new list before it is handed to the adapter.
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

        // The new-member row shows when the gate is on and it has text.
        if (dataMap.isShowRedReceiveGate()&& !TextUtils.isEmpty(dataMap.getRedReceiveContent())){
            relaNewUserExclusive.setVisibility(View.VISIBLE);
            tvNewUserBag.setText(dataMap.getRedReceiveContent());
        }else {
            relaNewUserExclusive.setVisibility(View.GONE);
        }


        // Related coupons are limited to three labels, like the preferential info.
        if (dataMap.getProductRelativeCouponList()!=null && dataMap.getProductRelativeCouponList().size()>0){

            rlCouponInfo.setVisibility(View.VISIBLE);
            List temList = new ArrayList<>();
            temList.addAll(dataMap.getProductRelativeCouponList());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvCouponInfo.setLayoutManager(linearLayoutManager);
            couponAdapter = new PromotionLabelAdapter(null);
            rvCouponInfo.setAdapter(couponAdapter);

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

        // Only the first comment is shown; without comments a placeholder text replaces it and the
        // list link is hidden.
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

        // Deposit products pick their bottom button from stock and phase; other products go
        // through setLastTimeDes, which also starts the countdown.
        if ("11".equals(activityType) ||(dataMap.getDataMap().getPreSellAuditStatus().equals("2"))) {

            // Zero stock overrides every phase.
            if (dataMap.getDataMap().getStock().equals("0")) {
                stockDeney();
            } else {

                // Phase "0": before preheat, showing the preheat time and deposit.
                if (Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getPreheatTime())) {

                    setTrailButton("0", "" + Tool.timeStamp2Date(dataMap.getPreheatTime(), "MM.dd HH:mm"), "¥" + Tool.formatPrice(productModel.getDeposit(), 2),"开始支付定金");

                } else if (Long.valueOf(dataMap.getPreheatTime()) <= Long.valueOf(dataMap.getCurrentTime()) && Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getActivityBeginTime())) {
                    setTrailButton("1", Tool.timeStamp2Date(dataMap.getActivityBeginTime(), "MM.dd HH:mm") + "结束", "¥" + Tool.formatPrice(productModel.getDeposit(),2),"立即支付定金");
                    //预售支付尾款阶段
                } else if (Long.valueOf(dataMap.getActivityBeginTime()) <= Long.valueOf(dataMap.getCurrentTime()) && Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getActivityEndTime())) {
                    // Phase "2" runs from begin to end and phase "3" after end; neither passes any
                    // text.
                    setTrailButton("2","","","");
                } else if (Long.valueOf(dataMap.getActivityEndTime()) <= Long.valueOf(dataMap.getCurrentTime())) {
                    setTrailButton("3","","","");
                }
            }
        } else {
            setLastTimeDes();
        }

        // Old parameter rows are removed before the new ones are added.
        ll_product_para.removeAllViews();

        for (int i = 0; i < dataMap.getProductParamList().size(); i++) {
            ProductParamListModel paraModel = dataMap.getProductParamList().get(i);

            ProductParaViewHold productParaViewHold = ProductParaViewHold_.build(getActivity());
            productParaViewHold.bind(paraModel);

            ll_product_para.addView(productParaViewHold);

        }

        relaServer.setVisibility(!TextUtils.isEmpty(dataMap.getServiceDec())?View.VISIBLE:View.GONE);


        tv_servicedec.setText(dataMap.getServiceDec());

        // Shop section: the arrow shows for type "101" only, and live scenes hide the whole shop
        // row.
        if (dataMap.getIsOpenShop()) {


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

            // With a settlement type the count line becomes "type  count".
            if (!TextUtils.isEmpty(dataMap.getMchtSettledType())){
                shopProductSum = "类型："+dataMap.getMchtSettledType()+"  "+shopProductSum;
            }

            tv_shop_num.setText(shopProductSum);

            // The shop row is hidden in live scenes.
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

        // The activity time range shows only while the activity runs.
        if (currentTime >= activityBeginTime && currentTime < activityEndTime) {
            tv_range.setVisibility(View.VISIBLE);
            String content_range = "活动时间：" + Tool.timeStamp2Date(activityBeginTime + "", "MM-dd  HH:mm") + " 至 " + Tool.timeStamp2Date(activityEndTime + "", "MM-dd  HH:mm");
            tv_range.setText(content_range);

        } else {
            tv_range.setVisibility(View.GONE);
        }

        // Progress is hidden here; the product's platform subsidy and limits follow.
        hideProgressChild();

        // initPlatformPreferencial needs productModel, which is set above.
        initPlatformPreferencial();

        // A limit message greys out the buy and cart buttons and shows the message above them.
        if  (!TextUtils.isEmpty(productModel.getLimitErrorMsg())){
            mBottomShoppingView.setBuyAndPutGrayAndTopCluesText(productModel.getLimitErrorMsg());
        }

        // The share-profit amount also feeds spreadAmount for setShare.
        if(!TextUtils.isEmpty(productModel.getSpreadAmountStr())) {

            relaMemberShareProfit.setVisibility(View.VISIBLE);
            tvShareProfit.setText(productModel.getSpreadAmountStr());
            spreadAmount =productModel.getSpreadAmountStr();
        }else {
            relaMemberShareProfit.setVisibility(View.GONE);
            tvShareProfit.setText("");
        }

        relaMemberShareProfit.setVisibility(View.GONE);

        // Type "0" hides the time range again after the code above may have shown it.
        setActivityTime();

    }


    /**
     * Picks the label placed before the product name: a self-managed icon, a remote area label for
     * type "0" from source "1", or a type-specific local icon.
     */
    private void setProductName()
    {
        if ("1".equals(dataMap.getManageSelf())) {
            setLocalLabel(R.drawable.icon_manage_self);
        } else if (activityType.equals("0") && "1".equals(dataMap.getSource())) {
            // The remote label falls back to setNameData when loading fails or yields no drawable.
            if (!TextUtils.isEmpty(dataMap.getAreaLabelPic())) {
                ImageLoader.loadImage(txtProductName, dataMap.getAreaLabelPic(), new ImageLoadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        String place = "  " + productModel.getName();
                        SpannableString ss = new SpannableString(place);
                        Drawable iconDraw = bitmap2Drawable(bitmap);
                        if (iconDraw != null) {
                            // The icon keeps its aspect ratio at line height minus 2 dp: a 120×40
                            // image with a 60 px line and 2 dp = 6 px becomes 162×54.
                            iconDraw.setBounds(0, 0, (int) ((iconDraw.getIntrinsicWidth() + 0.0f) / (iconDraw.getIntrinsicHeight() + 0.0f) * (txtProductName.getLineHeight() - Utils.dip2px(getActivity(), 2))), txtProductName.getLineHeight() - Utils.dip2px(getActivity(), 2));

                            ImageSpan span = new ImageSpan(iconDraw, ImageSpan.ALIGN_BASELINE); //ALIGN_BOTTOM：与文字行貌似有下边可以对其，ALIGN_BASELINE：以基线对齐
                            //设置图片
                            ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            txtProductName.setText(ss);
                        } else {
                            setNameData();
                        }
                    }

                    @Override
                    public void onFail() {
                        setNameData();
                    }
                });
            } else {
                setNameData();
            }
        } else {
            // Types "0", "1", "3", "5" and "6" map to local icons; any other type keeps -1 and
            // shows the name alone.
            int id = -1;
            if (activityType.equals("0")) {
                id = R.drawable.icon_productdetail_temai;
            } else if (activityType.equals("1")) {
                id = R.drawable.icon_productdetail_newuser;
            } else if (activityType.equals("3")) {
                id = R.drawable.icon_productdetail_seckil;
            } else if (activityType.equals("5")) {
                id = R.drawable.icon_productdetail_integer;
            } else if (activityType.equals("6")) {
                id = R.drawable.icon_productdetail_qingcang;
            }
            setLocalLabel(id);
        }

    }

    /**
     * With a label, two spaces go before the name and the first one is replaced by the icon; with
     * -1 the bare name is shown.
     */
    public void setLocalLabel(int labelPicId) {
        String place = "";
        if (labelPicId != -1) {
            place = "  " + productModel.getName();
        } else {
            place = productModel.getName();
        }


        SpannableString ss = new SpannableString(place);
        if (labelPicId != -1) {
            Drawable iconDraw = getResources().getDrawable(labelPicId);
            // The icon keeps its intrinsic size.
            iconDraw.setBounds(0, 0, iconDraw.getIntrinsicWidth(), iconDraw.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(iconDraw, ImageSpan.ALIGN_BASELINE); //ALIGN_BOTTOM：与文字行貌似有下边可以对其，ALIGN_BASELINE：以基线对齐
            //设置图片
            ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtProductName.setText(ss);
    }


    Drawable bitmap2Drawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }


    /**
     * Puts the activity type text in front of the name inside a VerticalCenterSpan label, or shows
     * just the name.
     */
    public SpannableString setNameData() {
        SpannableString word;
        String place = "";
        int len = 0;
        if (!TextUtils.isEmpty(dataMap.getActivityTypeContent())) {
            place = " " + dataMap.getActivityTypeContent() + "  " + productModel.getName();
            // The span length covers the leading space, the text and one following space: for a
            // two-character text the string is " XY  Name" and the span covers " XY ".
            len = dataMap.getActivityTypeContent().length() + 2;
        } else {
            place = productModel.getName();
        }

        word = new SpannableString(place);
        // With no activity type text, len stays 0 and the span is empty.
        word.setSpan(new VerticalCenterSpan(), 0,
                len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        txtProductName.setText(word);
        return word;
    }

    /**
     * Type "0" products do not show a time range.
     */
    private void setActivityTime() {
        if (activityType.equals("0")) {
            tv_range.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the normal activity row for type "0" only; changeView passes the countdown text as the
     * end time.
     */
    private void showActivityTypeNomal(String activityEndTime) {
        String activityPrice = dataMap.getDataMap().getActivityPrice();
        if (activityType.equals("0")) {
            tv_activitytype_nomal_money.setText("¥" + Tool.formatPrice(activityPrice, 2));
            tv_activitytype_nomal_time.setText(activityEndTime);
        }
    }

    /**
     * Shows the subsidy row when the platform subsidy is above zero, with the price after subsidy:
     * sale 99 minus subsidy 10 gives 89, shown as "¥ 89.00" with the digits enlarged.
     */
    public void initPlatformPreferencial() {
        if (!TextUtils.isEmpty(dataMap.getPlatformPreferential())) {
            try {
                double predouble = Double.parseDouble(dataMap.getPlatformPreferential());
                double saleprice = Double.parseDouble(productModel.getSalePrice());
                if (predouble > 0) {
                    rl_platform.setVisibility(View.VISIBLE);
                    tv_platform_preferencial_money.setText("平台补贴：¥ " + Tool.formatPrice(predouble, 2));
                    String preStr = Tool.formatPrice(MathTool.subDouble(saleprice, predouble), 2);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_platform_price.getLayoutParams();
                    // The right margin is a fifth of the screen width, 216 px on a 1080 px screen.
                    int width = (int) (getActivity().getResources().getDisplayMetrics().widthPixels / 5.0f);

                    lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    lp.setMargins(0, 0, width, 0);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    tv_platform_price.setGravity(Gravity.BOTTOM);
                    tv_platform_price.setLayoutParams(lp);
                    tv_platform_price.setPadding(0, Utils.dip2px(getActivity(), 18), Utils.dip2px(getActivity(), 5), Utils.dip2px(getActivity(), 5));

                    Spannable wordtohigh_salePrice = getPlatformPreferencial("¥ " + preStr);
                    tv_platform_price.setText(wordtohigh_salePrice);
                } else {
                    rl_platform.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            rl_platform.setVisibility(View.GONE);
        }
    }


    /**
     * Redraws only the price after subsidy for a new sale price; the row's visibility stays as
     * initPlatformPreferencial set it.
     */
    public void setPlatformPreferencialText(String saleprice) {
        if (!TextUtils.isEmpty(dataMap.getPlatformPreferential())) {
            try {
                double predouble = Double.valueOf(dataMap.getPlatformPreferential());
                if (predouble > 0) {
                    String preStr = Tool.formatPrice(Double.parseDouble(saleprice) - predouble, 2);
                    Spannable wordtohigh_salePrice = getPlatformPreferencial("¥ " + preStr);
                    tv_platform_price.setText(wordtohigh_salePrice);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Spannable getPlatformPreferencial(String str) {
        Spannable wordtohigh;
        wordtohigh = new SpannableString(str);
        // Enlarges from index 1 to the decimal point to 24 dip: in "¥ 89.00" the point is at index
        // 4, so " 89" grows. Without a point everything after the "¥" grows.
        int p = str.indexOf(".");
        if (p > 0) {
            wordtohigh.setSpan(new AbsoluteSizeSpan(24, true), 1, p, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            wordtohigh.setSpan(new AbsoluteSizeSpan(24, true), 1, wordtohigh.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return wordtohigh;
    }


    /**
     * Sets the phase, countdown start, toolbar title and bottom bar from server time, then applies
     * stock and live-scene overrides.
     */
    private void setLastTimeDes() {
        // Any earlier tick chain is removed before a new one may start, so reloads never run two
        // countdowns.
        myHandler.removeCallbacksAndMessages(null);

        long currentTime = Long.valueOf(dataMap.getCurrentTime());
        long activityBeginTime = Long.valueOf(dataMap.getActivityBeginTime());
        long activityEndTime = Long.valueOf(dataMap.getActivityEndTime());

        // Flow "1" counts down to begin or to end and shows an ended state afterwards.
        if (jumpFlow.equals("1")) {
            if (currentTime < activityBeginTime) {
                productState = pNotStart;
                // recLen is the remaining server-time difference, seconds by the way changeView
                // and bottomShoppingViewType use it.
                recLen = activityBeginTime - currentTime;
                SeckillExploSoon();
                setToolbarTitle("距离本场开始");
                day = "距开始";
                myHandler.postDelayed(runnable, 1000);
                // 尚未开始
            } else if (currentTime >= activityBeginTime && currentTime < activityEndTime) {
                productState = pStart;
                recLen = activityEndTime - currentTime;
                SeckillExplo();
                setToolbarTitle("距离本场结束");
                day = "距结束";
                String content = "活动时间：" + Tool.timeStamp2Date(activityBeginTime + "", "MM-dd  HH:mm") +
                        " 至 " + Tool.timeStamp2Date(activityEndTime + "", "MM-dd  HH:mm");
                tv_range.setText(content);
                tv_range.setVisibility(View.VISIBLE);
                myHandler.postDelayed(runnable, 1000);
            } else if (currentTime >= activityEndTime) {
                setToolbarTitle("");
                productState = pFinish;
                setActivityFinish();
                setToolbarSubTitle("");
                day = "已结束";
                tv_day.setTextSize(12);
                tv_day.setText(day);
            }
        } else {
            // Type "101" counts down only when the product has a not-started activity; otherwise
            // tv_day shows the shop name.
            if (activityType.equals("101")) {
                setToolbarTitle("");
                productState = pStart;
                // The default phase is running; the not-started branch replaces it.
                if (dataMap.getDataMap().isHasNotStartActivity()) {
                    if (currentTime < activityBeginTime) {
                        productState = pNotStart;
                        recLen = activityBeginTime - currentTime;
                        day = "距开始";
                        myHandler.postDelayed(runnable, 1000);
                        // 尚未开始
                    } else if (currentTime >= activityBeginTime && currentTime < activityEndTime) {
                        productState = pStart;
                        recLen = activityEndTime - currentTime;
                        day = "距结束";
                        String content = "活动时间：" + Tool.timeStamp2Date(activityBeginTime + "", "MM-dd  HH:mm") +
                                " 至 " + Tool.timeStamp2Date(activityEndTime + "", "MM-dd  HH:mm");
                        tv_range.setText(content);
                        tv_range.setVisibility(View.VISIBLE);
                        myHandler.postDelayed(runnable, 1000);
                    } else if (currentTime >= activityEndTime) {
                        setToolbarTitle("");
                        productState = pFinish;
                        day = "已结束";
                        tv_day.setTextSize(12);
                        tv_day.setText(day);
                    }
                } else {
                    // Without that activity the row becomes a shop entry that dayGoShop opens.
                    tv_day.setTextSize(14);
                    tv_day.setText(dataMap.getShopName());
                    tv_range.setVisibility(View.GONE);
                }

                // Type "101" always ends with the buy buttons.
                buyActiviyGood();
            } else {
                // All other types: before begin the reminder button, during the activity buy
                // buttons, afterwards the ended state.
                if (currentTime < activityBeginTime) {
                    productState = pNotStart;
                    recLen = activityBeginTime - currentTime;
                    // The reminder button shows whether this user already has a reminder.
                    alertActivityStart(dataMap.isExist(), activityType);
                    setToolbarTitle("距离本场开始");
                    day = "距开始";
                    myHandler.postDelayed(runnable, 1000);
                    // 尚未开始
                } else if (currentTime >= activityBeginTime && currentTime < activityEndTime) {
                    productState = pStart;
                    recLen = activityEndTime - currentTime;
                    setToolbarTitle("距离本场结束");
                    day = "距结束";
                    String content = "活动时间：" + Tool.timeStamp2Date(activityBeginTime + "", "MM-dd  HH:mm") +
                            " 至 " + Tool.timeStamp2Date(activityEndTime + "", "MM-dd  HH:mm");
                    tv_range.setText(content);
                    tv_range.setVisibility(View.VISIBLE);
                    // Type "1" uses the countdown-style buy button, the others the normal buy
                    // button.
                    if (activityType.equals("1")) {
                        SeckillExplo();
                    } else {
                        buyActiviyGood();
                    }
                    myHandler.postDelayed(runnable, 1000);
                } else if (currentTime >= activityEndTime) {
                    setToolbarTitle("");
                    productState = pFinish;
                    setActivityFinish();
                    setToolbarSubTitle("");
                    day = "";
                    tv_day.setTextSize(12);
                    tv_day.setText(day);
                }
            }
        }

        // Zero stock: ended products stay ended; flow "1" shows the upcoming or sold-out countdown
        // button and posts a StockEmptyNotify; other non-"101" types show sold out only after
        // begin; type "101" always shows sold out.
        if (dataMap.getDataMap().getStock().equals("0")) {
            if (productState == pFinish) {
                setActivityFinish();
            } else {
                if (jumpFlow.equals("1")) {
                    if (currentTime < activityBeginTime) {
                        SeckillExploSoon();
                    } else {
                        stockDeneySkill();
                    }
                    StockEmptyNotify stockEmpty = new StockEmptyNotify("ProductdetailsFragment", productId);
                    EventBus.getDefault().post(stockEmpty);
                } else {
                    if (!activityType.equals("101")) {
                        if (currentTime >= activityBeginTime) { //活动开始后才提示库存不足
                            stockDeney();
                        }
                    } else {
                        stockDeney();
                    }
                }
            }
        }

        // Live scenes replace the bottom bar once more, stock deciding which live state.
        if (!TextUtils.isEmpty(liveSceneId)) {
            if (dataMap.getDataMap().getStock().equals("0")) {
                liveProductShowNostock();
            } else {
                liveProductShow();
            }
        }
    }

    /**
     * Splits mStandList into the prop id 1 values and the other groups, refreshes both adapters
     * and shows the dividers and color row only when their lists have entries.
     */
    void refreshFlowSelectAdapterAndColorAdapter() {
        mStandListColor.clear();
        mStandListNew.clear();
        for (int i = 0; i < mStandList.size(); i++) {
            // The prop id 1 group also names the color row.
            if (mStandList.get(i).getPropId() == 1) {
                tvColorDes.setText(mStandList.get(i).getPropName());
                mStandListColor.addAll(mStandList.get(i).getPropValueMapList());
            } else {
                mStandListNew.add(mStandList.get(i));
            }
        }
        if (flowSelectAdapter != null) {
            flowSelectAdapter.replaceAll(mStandListNew);
        } else {
            flowSelectAdapter.addAll(mStandListNew);
        }
        if (colorAdapter != null) {
            colorAdapter.replaceAll(mStandListColor);
        } else {
            colorAdapter.addAll(mStandListColor);
        }

        // line follows the color values and lineColor follows the other groups.
        line.setVisibility(mStandListColor.size() > 0 ? View.VISIBLE : View.GONE);
        lineColor.setVisibility(mStandListNew.size() > 0 ? View.VISIBLE : View.GONE);

        if (mStandListColor.size() == 0) {
            relaColor.setVisibility(View.GONE);
        } else {
            relaColor.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sets the phase from server time: before begin, from begin up to end, or from end on.
     */
    private void getOrderState() {
        long currentTime = Long.valueOf(dataMap.getCurrentTime());
        long activityBeginTime = Long.valueOf(dataMap.getActivityBeginTime());
        long activityEndTime = Long.valueOf(dataMap.getActivityEndTime());

        if (currentTime < activityBeginTime) {
            productState = pNotStart;
        } else if (currentTime >= activityBeginTime && currentTime < activityEndTime) {
            productState = pStart;
        } else if (currentTime >= activityEndTime) {
            productState = pFinish;
        }
    }


    /**
     * Runs on every tick through changeView, so the bottom bar follows phase changes caused by the
     * advancing server time.
     */
    private void bottomShoppingViewType() {
        getOrderState();
        if (jumpFlow.equals("1")) {
            if (productState == pNotStart) {
                // Under five minutes before the start the remaining seconds are passed with an
                // "s": recLen 90 gives "90s".
                if (recLen < 5 * 60) {
                    SeckillExploSoon(recLen + "s");
                } else {
                    SeckillExploSoon();
                }
                setToolbarTitle("距离本场开始");
            } else if (productState == pStart) {
                SeckillExplo();
                setToolbarTitle("距离本场结束");
            } else if (productState == pFinish) {
                setActivityFinish();
                setToolbarSubTitle("");
            }
        } else {
            if (activityType.equals("101")) {
                setToolbarTitle("");
                buyActiviyGood();
            } else {
                if (productState == pNotStart) {
                    alertActivityStart(dataMap.isExist(), activityType);
                    setToolbarTitle("距离本场开始");
                } else if (productState == pStart) {
                    setToolbarTitle("距离本场结束");
                    if (activityType.equals("1")) {
                        SeckillExplo();
                    } else {
                        buyActiviyGood();
                    }
                } else if (productState == pFinish) {
                    // 活动已经结束
                    setToolbarTitle("");
                    setActivityFinish();
                    setToolbarSubTitle("");
                }
            }
        }
        // Same stock rules as setLastTimeDes, but keyed on productState: sold out shows only once
        // the activity is no longer in the not-started phase.
        if (dataMap.getDataMap().getStock().equals("0")) {
            if (productState == pFinish) {
                setActivityFinish();
            } else {
                if (jumpFlow.equals("1")) {
                    if (productState != pNotStart) {
                        stockDeneySkill();
                    }
                } else {
                    if (!activityType.equals("101")) {
                        if (productState != pNotStart) { //活动开始前不提示库存不足
                            stockDeney();
                        }
                    } else {
                        stockDeney();
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(liveSceneId)) {
            if (dataMap.getDataMap().getStock().equals("0")) {
                liveProductShowNostock();
            } else {
                liveProductShow();
            }
        }

    }


    /**
     * Copies the SKU's prices, stock and picture into productModel, recomputes which spec values
     * are available, refreshes the lists and pushes the result into the spec dialog.
     */
    private void refreshTypeData(SkuModel skuModel) {

        productModel.setSalePrice(skuModel.getSalePrice());
        productModel.setTagPrice(skuModel.getTagPrice());
        productModel.setDiscount(skuModel.getDiscount());
        productModel.setStock(skuModel.getStock());
        productModel.setSkuPic(skuModel.getSkuPic());

        // Values of the touched group keep their own availability and all other values start as
        // unavailable.
        HashMap<Object, Boolean> radeMap = new HashMap<>();
        for (StandardMapModle gm : mStandList) {
            for (ColorModle cModle : gm.getPropValueMapList()) {
                if (gm.getPropId() == curturnMapModle.getPropId()) {
                    radeMap.put(cModle.getPropValId(), cModle.isStatus());
                } else {
                    radeMap.put(cModle.getPropValId(), false);
                }
            }
        }

        // Every value that appears in the SKU's spec list becomes available: with a, b in group 1
        // and c (available), d in touched group 2, a SKU listing a and d leaves a, c and d
        // available and b not.
        for (StandardMapModle stan : skuModel.getStandardMapList()) {
            for (ColorModle cModle : stan.getPropValueMapList()) {
                if (radeMap.containsKey(cModle.getPropValId())) {
                    radeMap.put(cModle.getPropValId(), true);
                }
            }
        }

        // Every value gets a boolean, since every value id was put into the map above.
        for (StandardMapModle sm : mStandList) {
            for (ColorModle cModle : sm.getPropValueMapList()) {
                cModle.setStatus(radeMap.get(cModle.getPropValId()));
            }
        }


        long currentTime = Long.valueOf(dataMap.getCurrentTime());
        long activityBeginTime = Long.valueOf(dataMap.getActivityBeginTime());
        long activityEndTime = Long.valueOf(dataMap.getActivityEndTime());
        // Lists are rebuilt after the status change so the grid and flow list show the new
        // availability.
        refreshFlowSelectAdapterAndColorAdapter();

        // The SKU's member price is used when it is a positive number, otherwise the product's.
        if (!TextUtils.isEmpty(skuModel.getSvipSalePrice()) && Double.valueOf(skuModel.getSvipSalePrice()) > 0) {
            tv_svip_price.setText("¥" + Tool.formatPrice(skuModel.getSvipSalePrice(), 2));
            tv_svip_content.setText(skuModel.getSvipContent());
        } else {
            tv_svip_price.setText("¥" + Tool.formatPrice(dataMap.getSvipSalePrice(), 2));
            tv_svip_content.setText(dataMap.getSvipContent());
        }


        // An open or built dialog gets the new SKU, the selection map and the current times.
        if (selectDialog != null) {
            selectDialog.setNewData(hashMapPosition, skuModel, fromBottom, addshoppingcar, activityType, currentTime, activityBeginTime, activityEndTime, dataMap.getDataMap().getStock(), jumpFlow, dataMap.getSvipSalePrice(), dataMap.getPreheatTime());
        }
    }


    /**
     * Reloads the page for the login and cart refresh tags. Having no thread mode, EventBus
     * delivers it on the posting thread.
     */
    @Subscribe
    public void refresh(RefreshListener eventbusRefereshListener) {
        if (eventbusRefereshListener != null && !TextUtils.isEmpty(eventbusRefereshListener.Tag)) {
            if ("4LOGINREFRESH".equals(eventbusRefereshListener.Tag) ||
                    "HOMESHOPPINGCARTREFRESH".equals(eventbusRefereshListener.Tag)) {
                refreshData();
            }
        }
    }


    /**
     * Exists only after showEmptyView; both destroy methods release it.
     */
    private WebView  emptyWebview;

    /**
     * Event "0014" restarts the remembered player, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusNormal event){
        if (event!=null&&event.getType().equals("0014")){
            if (currenJzvStd!=null){
                currenJzvStd.definStartVideo();
            }
        }
    }

    /**
     * Redraws the countdown views for one tick. The runnable keeps ticking even when this returns
     * early.
     */
    private void changeView() {
        if (myScrollView == null){
            return;
        }
        // While the page is at the bottom and being touched, the redraw is skipped.
        if(myScrollView.isScrollBottom() && myScrollView.isTouchEvent()){
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Deposit products never show the countdown; their buttons are set by initDataView.
        if (("11".equals(activityType)) || dataMap.getDataMap().getPreSellAuditStatus().equals("2"))
        {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // recLen is cast to int before formatting.
                final String ms = Utils.secToTime((int) recLen);
                if (mToolbar == null) return;
                if (tv_day == null) return;
                setToolbarSubTitle2(ms);
                setPriceColumnStytle();
                // Type "101" updates tv_day only when the product has a not-started activity;
                // otherwise tv_day keeps the shop name.
                if(activityType.equals("101")){
                    showActivityTypeNomal(day+ms);
                    if (dataMap.getDataMap().isHasNotStartActivity()) {
                        tv_day.setTextSize(12);
                        if ("已结束".equals(day)) {
                            tv_day.setText(day);
                        } else {
                            tv_day.setText(day + " " + ms);
                        }
                    }
                }
                else
                {
                    showActivityTypeNomal(day + ms);
                    tv_day.setTextSize(12);
                    if ("已结束".equals(day)) {
                        tv_day.setText(day);
                    } else {
                        tv_day.setText(day + " " + ms);
                    }
                }
                // The bottom bar is recomputed on every tick, which also recomputes productState.
                bottomShoppingViewType();
            }
        });
    }

    /**
     * Releases view-bound resources: posts the collect event first, destroys emptyWebview, clears
     * cached images, stops the banner and drops the callbacks and listeners.
     */
    @Override
    public void onDestroyView() {
        // Runs first, while dataMap and the collect state are still in place.
        updateCollectForMyCollect();
        // The WebView is removed from its parent before it is destroyed.
        if (emptyWebview != null) {
            ViewParent parent = emptyWebview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(emptyWebview);
            }
            emptyWebview.stopLoading();
            emptyWebview.getSettings().setJavaScriptEnabled(false);
            emptyWebview.clearHistory();
            emptyWebview.clearView();
            emptyWebview.removeAllViews();
            emptyWebview.destroy();
        }
        if (videoAndImageLoader!=null){

            videoAndImageLoader.clearGlideCache();

        }
        bannerUtil.endBanner();
        super.onDestroyView();
        myHandler.removeCallbacksAndMessages (runnable);
        // Listeners are nulled after super.onDestroyView; requests that reply later then reach a
        // null field.
        onSelectListener = null;
        callback_addshopcar = null;
        callback_alert = null;
        callback_collect =null;
        callback_getcouponbyid =null;
        callback_getCouponByActivityAreaId =null;
        callback_getprovenceFreight =null;
        callback_addfootprint =null;
        callback_sku = null;
        callback_getuserinfo = null;
        callback_detail =null;
        callback_addorder = null;
        brandClickListener = null;
        getProvinceListener = null;
        myScrollerLister = null;
        reback_getprovince = null;
        onColorSelectListener = null;
        // Resets the baseline so the next detail response starts a fresh measurement.
        currentTimeFromSystemClock = -1;
        preferentialDialogClickListener = null;
    }

    /**
     * Countdown prefix ("starts in", "ends in" or "ended") chosen by setLastTimeDes and joined
     * with the formatted time in changeView.
     */
    private String day="";
    /**
     * 倒计时剩余秒数
     * Countdown value formatted by changeView.
     */
    private long recLen=0;
    /**
     * Set by addAlert or cancleAlert just before the request, so callback_alert knows which state
     * to store.
     */
    private String alertType = "";
    /**
     * 每个规格 选中的标示
     * Passed to the dialog on creation and again on every refresh.
     */
    private HashMap<Integer,String> hashMapPosition = new HashMap<>();

    /**
     * Stores the id for the CouponListener event before the request.
     */
    private void getcouponByid(String couponId){
        this.couponId = couponId;
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_getcouponbyid);
        UserManager.addReceiveCoupon("0", "", couponId, "", subscriber);
    }

    private void getCouponList(String activityAreaId){
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_getCouponByActivityAreaId);
        UserManager.getCouponByActivityAreaId(activityAreaId, subscriber);
    }


    /**
     * Handles taps on the cart, buy and deposit buttons. Member type "3" always goes to phone
     * binding first; after that the activity type and phase decide between the spec dialog, the
     * deposit dialog, the reminder toggle and login.
     */
    public void addShoppingCar(boolean fromBottom,boolean addShoppingcar) {
        // member type 3 has to bind a phone first
        if (UserSpreManager.getInstance().getMemberType().equals("3")){
            Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
            intent.putExtra("resultLogin",true);
            intent.putExtra("visitor",true);
            intent.putExtra("hindeRegist",false);
            startActivity(intent);
            return;
        }
        // Both flags are stored before the data checks, so they are kept even when the tap ends
        // early.
        this.fromBottom = fromBottom;
        this.addshoppingcar = addShoppingcar;
        if(dataMap == null || dataMap.getDataMap() == null){
            return;
        }
        // With zero stock, taps from the bottom bar are ignored.
        if(dataMap.getDataMap() != null
                &&dataMap.getDataMap().getStock() != null
                &&dataMap.getDataMap().getStock().equals("0")
                &&fromBottom){
            return;
        }

        long currentTime1 = Long.valueOf(dataMap.getCurrentTime());
        long activityBeginTime1 = Long.valueOf(dataMap.getActivityBeginTime());
        long activityEndTime = Long.valueOf(dataMap.getActivityEndTime());

        // Only bottom-bar taps go through the type and phase checks; other callers go straight to
        // the member check at the end.
        if (fromBottom) {
                // Type "101" needs only a user id. A second tap while the dialog is showing closes
                // it.
                if(activityType.equals("101")) {
                setToolbarTitle("");
                String userId = UserSpreManager.getInstance().getUserId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                if(TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                }else if(selectDialog == null) {
                    // The dialog built here adds to the cart on submit; that action stays bound to
                    // the dialog for its lifetime.
                    selectDialog = new SpecificationSelectDialog(getActivity(), mStandList, hashMapPosition, onSelectListener, productModel, productId, fromBottom, addShoppingcar, activityType, currentTime1, activityBeginTime1, activityEndTime,
                            dataMap.getDataMap().getStock(), skuSmallPic, "",jumpFlow, dataMap.getSvipSalePrice(),dataMap.getPreheatTime()) {
                        @Override
                        public void getsubmitData(String couponId, String count, boolean addShoppingcar) {
                            ProductdetailsFragment.this.addShoppingcar = addShoppingcar;
                            addShoppingCart(count);
                        }
                    };
                    selectDialog.show();
                }else{
                    if (selectDialog.isShowing()) {
                        selectDialog.dismiss();
                    }else{
                        selectDialog.setNewData(hashMapPosition, skuModel, fromBottom, addShoppingcar, activityType, currentTime1, activityBeginTime1,  activityEndTime,
                                dataMap.getDataMap().getStock(),jumpFlow, dataMap.getSvipSalePrice(),dataMap.getPreheatTime());
                        selectDialog.show();
                    }
                }

            } else if (("11".equals(activityType) && (Long.valueOf(dataMap.getPreheatTime()) <= currentTime1 && currentTime1 < activityBeginTime1))||dataMap.getDataMap().getPreSellAuditStatus().equals("2")) {
                // deposit order flow

                String userId = UserSpreManager.getInstance().getUserId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                // The deposit dialog opens only for member type "1"; type "2" goes to phone
                // binding and all others to login.
                if (memberType.equals("1")) {
                    if (selectDialog == null) {
                        selectDialog = new SpecificationSelectDialog(getActivity(), mStandList, hashMapPosition, onSelectListener,
                                productModel, productId, fromBottom, addShoppingcar, activityType, currentTime1, activityBeginTime1, activityEndTime,
                                dataMap.getDataMap().getStock(), skuSmallPic, dataMap.getDataMap().getPreSellAuditStatus(), jumpFlow, dataMap.getSvipSalePrice(),dataMap.getPreheatTime()) {
                            @Override
                            public void getsubmitData(String couponId, String count, boolean addShoppingcar) {
                                ProductdetailsFragment.this.addShoppingcar = addShoppingcar;
                                // Submit starts the deposit order and closes the dialog.
                                getPayDepositOrderInfo(count);
                                dismiss();
                            }
                        };
                        selectDialog.show();
                    } else if (selectDialog.isShowing()) {
                        selectDialog.dismiss();
                    } else {
                        selectDialog.setNewData(hashMapPosition, skuModel, fromBottom, addShoppingcar, activityType, currentTime1, activityBeginTime1, activityEndTime,
                                dataMap.getDataMap().getStock(), jumpFlow, dataMap.getSvipSalePrice(), dataMap.getPreheatTime());
                        selectDialog.show();
                    }
                } else if(memberType.equals("2")) {
                        Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                        intent.putExtra("visitor",true);
                        intent.putExtra("hindeRegist",true);
                        getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin",true);
                    getActivity().startActivity(intent);
                }
            }else {
                // before the activity starts: toggle the sale reminder
                if (currentTime1 < activityBeginTime1) {
                    // Before begin the button toggles the reminder for the product id, after a
                    // login check.
                    if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())){
                        Intent intent  = new Intent(getActivity(),LoginNewActivity_.class);
                        intent.putExtra("resultLogin",true);
                        startActivity(intent);
                    }else{
                        // The reminder state comes from dataMap, which callback_alert updates.
                        if(dataMap.isExist()){
                            cancleAlert(dataMap.getDataMap().getId());
                        }else {
                            addAlert(dataMap.getDataMap().getId());
                        }
                    }
                } else if (currentTime1 >= activityBeginTime1 && currentTime1 < activityEndTime) {

                    // During the activity a user id is required.
                    String userId = UserSpreManager.getInstance().getUserId();
                    String memberType = UserSpreManager.getInstance().getMemberType();
                    if (TextUtils.isEmpty(userId)) {
                        Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                        intent.putExtra("resultLogin",true);
                        startActivity(intent);
                    } else {

                        // Type "4" also requires member type "1"; type "2" goes to phone binding,
                        // others to login.
                        if (activityType.equals("4")) {
                            if ( memberType.equals("1")) {
                                if (selectDialog == null) {
                                    selectDialog = new SpecificationSelectDialog(getActivity(), mStandList, hashMapPosition, onSelectListener, productModel, productId, fromBottom, addShoppingcar, activityType, currentTime1, activityBeginTime1, activityEndTime,
                                            dataMap.getDataMap().getStock(), skuSmallPic, "",jumpFlow, dataMap.getSvipSalePrice(),dataMap.getPreheatTime()) {
                                        @Override
                                        public void getsubmitData(String couponId, String count, boolean addShoppingcar) {
                                            ProductdetailsFragment.this.addShoppingcar = addShoppingcar;
                                            addShoppingCart(count);
                                        }
                                    };
                                    selectDialog.show();
                                }else{
                                    if (selectDialog.isShowing()) {
                                        selectDialog.dismiss();
                                    }else{
                                        selectDialog.setNewData(hashMapPosition, skuModel, fromBottom, addShoppingcar, activityType, currentTime1, activityBeginTime1, activityEndTime,
                                                dataMap.getDataMap().getStock(),jumpFlow, dataMap.getSvipSalePrice(),dataMap.getPreheatTime());
                                        selectDialog.show();
                                    }
                                }

                            } else if(memberType.equals("2")) {
                                Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                                intent.putExtra("visitor",true);
                                intent.putExtra("hindeRegist",true);
                                getActivity().startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                                intent.putExtra("resultLogin",true);
                                getActivity().startActivity(intent);
                            }
                        } else {
                            // Every other type opens the cart dialog for any logged-in member.
                            if (selectDialog == null) {
                                selectDialog = new SpecificationSelectDialog(getActivity(), mStandList, hashMapPosition, onSelectListener, productModel, productId, fromBottom, addShoppingcar, activityType, currentTime1, activityBeginTime1, activityEndTime,
                                        dataMap.getDataMap().getStock(), skuSmallPic, "",jumpFlow, dataMap.getSvipSalePrice(),dataMap.getPreheatTime()) {
                                    @Override
                                    public void getsubmitData(String couponId, String count, boolean addShoppingcar) {
                                        ProductdetailsFragment.this.addShoppingcar = addShoppingcar;
                                        addShoppingCart(count);
                                    }
                                };
                                selectDialog.show();
                            }else{
                                if (selectDialog.isShowing()) {
                                    selectDialog.dismiss();
                                }else{
                                    selectDialog.setNewData(hashMapPosition, skuModel, fromBottom, addShoppingcar, activityType, currentTime1, activityBeginTime1, activityEndTime,
                                            dataMap.getDataMap().getStock(),jumpFlow, dataMap.getSvipSalePrice(),dataMap.getPreheatTime());
                                    selectDialog.show();
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Taps not coming from the bottom bar open the cart dialog for member type "1", with
            // the same binding and login fallbacks.
            String memberType = UserSpreManager.getInstance().getMemberType();
            if(memberType.equals("1")) {
                if (selectDialog == null) {
                    selectDialog = new SpecificationSelectDialog(getActivity(), mStandList, hashMapPosition, onSelectListener, productModel, productId, fromBottom, addShoppingcar, activityType, currentTime1, activityBeginTime1, activityEndTime,
                            dataMap.getDataMap().getStock(), skuSmallPic, "",jumpFlow, dataMap.getSvipSalePrice(),dataMap.getPreheatTime()) {
                        @Override
                        public void getsubmitData(String couponId, String count, boolean addShoppingcar) {
                            ProductdetailsFragment.this.addShoppingcar = addShoppingcar;
                            addShoppingCart(count);
                        }
                    };
                    selectDialog.show();
                }else{
                    if (selectDialog.isShowing()) {
                        selectDialog.dismiss();
                    }else{
                        selectDialog.setNewData(hashMapPosition, skuModel, fromBottom, addShoppingcar, activityType, currentTime1, activityBeginTime1, activityEndTime,
                                dataMap.getDataMap().getStock(),jumpFlow, dataMap.getSvipSalePrice(),dataMap.getPreheatTime());
                        selectDialog.show();
                    }
                }
            }else if(memberType.equals("2")) {
                Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                intent.putExtra("visitor",true);
                intent.putExtra("hindeRegist",true);
                getActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin",true);
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Adds a sale reminder for the product id; callback_alert applies the result.
     */
    private void addAlert(int relativeId) {
        alertType = "addAlert";
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_alert);
        UserManager.addRemindSale(EnumRemindType.GoodsSale,String.valueOf(relativeId),subscriber);
    }

    /**
     * Removes the reminder with type "2".
     */
    private void cancleAlert(int relativeId) {
        alertType = "cancleAlert";
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_alert);
        UserManager.deleteRemindSale(String.valueOf(relativeId),"2",subscriber);
    }

    /**
     * Switches the collect icon and the toolbar collect background to the current state.
     */
    public void initCollectViewStatus(){
        if (isCollect){
            imgRightCollect.setImageResource(R.drawable.icon_product_detail_collect_2_white);
            mToolbar.setRightCollectBackGroud(isCollect);
        }else{
            imgRightCollect.setImageResource(R.drawable.icon_product_detail_collect_2_black);
            mToolbar.setRightCollectBackGroud(isCollect);
        }
    }

    //用户信息
    ResponseResultListener callback_getuserinfo = new ResponseResultListener<UserInfoResponse>() {
        // Stores the user info and hides the progress indicator; failures are ignored.
        @Override
        public void success(UserInfoResponse userInfo) {
            ProductdetailsFragment.this.userInfo = userInfo;
            hideProgressChild();
        }

        @Override
        public void fialed(String message, String resultCode) {}
    };

    private void getUserInfo(){
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_getuserinfo);
        UserManager.getUserInfo(subscriber);
    }

    /**
     * Inside JupshReceiveActivity that activity is finished first; then the dialog reference is
     * dropped, EventBus is unregistered and both WebViews are destroyed.
     */
    @Override
    public void onDestroy() {
        if ( getActivity() instanceof JupshReceiveActivity) {
            ((JupshReceiveActivity)getActivity()).finishActivity(true);
        }

        super.onDestroy();

        if (selectDialog!=null){
            selectDialog = null;
        }

        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        if (emptyWebview != null) {
            ViewParent parent = emptyWebview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(emptyWebview);
            }
            emptyWebview.stopLoading();
            emptyWebview.getSettings().setJavaScriptEnabled(false);
            emptyWebview.clearHistory();
            emptyWebview.clearView();
            emptyWebview.removeAllViews();
            emptyWebview.destroy();
        }
        // mWebview is removed from its parent before it is stopped and destroyed.
        if (mWebview != null) {
            ViewParent parent = mWebview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebview);
            }
            mWebview.stopLoading();
            mWebview.getSettings().setJavaScriptEnabled(false);
            mWebview.clearHistory();
            mWebview.clearView();
            mWebview.removeAllViews();
            mWebview.destroy();
        }
    }


    /**
     * SKU id of the last successful SKU request, sent with cart adds and deposit orders.
     */
    private String productItemId = "";//商品规格Id


    //红包雨
    @ViewById(R.id.redBagRain)
    View redBagRain;


    /**
     * Loads the picture and video details once; the fragment's existence stops later calls.
     */
    public void getProductDetail(String productInfoId) {
        if (detailFragment != null) return;
        ProductIdRequest input = new ProductIdRequest(productInfoId);
        addSubscription(new InterfaceManager().getProductDetail(input, new ResultResponseListener<ProductDetailPicsResponse>() {
            @Override
            public void success(ProductDetailPicsResponse res, String code, String msg, String total) {
                // The response may arrive after the views are gone.
                if (myScrollView == null) return;
                //审核中
                if (dataMap.getAuditStatus().equals("1")) return;

                // Products under audit stop above; any other product gets a footprint record.
                addMemberFootprint();
                //图文详情
                if (detailFragment == null) {
                    // commitAllowingStateLoss lets the add go through even if the response arrives
                    // after the state was saved.
                    detailFragment = ProductPicDetailFragment_.builder().build();
                    FragmentManager m = getChildFragmentManager();
                    FragmentTransaction ft = m.beginTransaction();
                    ft.add(R.id.fragment_piclist, detailFragment, detailFragment.getClass().getName());
                    ft.commitAllowingStateLoss();
                }
                // Pictures and videos are handed to the child fragment after it is added.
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
        // The amount is sale price times quantity: 59.9 × 2 gives 119.8 before formatPrice.
        UserManager.gerPayOrderInfo("", itemId, Tool.formatPrice(Double.valueOf(dataMap.getDataMap().getSalePrice()) * quality, 2), "", "", "", "", new PostSubscriber<>().getSubscriber(callback_addorder));
    }

    //设置 标题栏透明度
    public void showToolbar(int scrollYDistance) {
        // Fades the toolbar in over the first 100 px past the banner: 40 gives alpha 0.4, 100 or
        // more shows it fully along with the back-to-top button, and 0 or less hides it and shows
        // the dark back button.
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

    /**
     * An empty name shows the default title and hides the subtitle; any other name turns the
     * subtitle on.
     */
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

    /**
     * An empty name resets the title to the default and clears the subtitle.
     */
    public void setToolbarSubTitle(String name) {
        if (TextUtils.isEmpty(name)) {
            mToolbar.setTitle("商品详情");
            mToolbar.setSubTitleName(name);
        } else {
            mToolbar.setSubTitleName(name);
            mToolbar.setTitle(name);
        }
    }

    /**
     * Changes only the subtitle, used by changeView on each tick.
     */
    public void setToolbarSubTitle2(String name) {
        mToolbar.setSubTitleName(name);
    }

    public void SeckillExploSoon() {
        mBottomShoppingView.SeckillExploSoon();
    }

    public void SeckillExploSoon(String recommendedPrice) {
        mBottomShoppingView.SeckillExploSoon(recommendedPrice);
    }

    /**
     * The first argument picks the deposit button phase; the others are its texts.
     */
    public void setTrailButton(String btnText, String payRate, String payActual, String currentPrice) {
        mBottomShoppingView.setTrailButton(btnText, payRate, payActual, currentPrice);
    }

    public void stockDeney() {
        mBottomShoppingView.stockDeney();
    }

    public void stockDeneySkill() {
        mBottomShoppingView.stockDeneySkill();
    }

    /**
     * Same as hideProgress, kept for callers that use this name.
     */
    public void hideProgressChild() {
        hideProgress();
    }

    public void setShopingCount(String str) {
        mBottomShoppingView.setShopingCount(str);
    }

    public void showProgressChild() {
        showProgress();
    }


    /**
     * Shows the audit page. The first call inflates the stub, hides the toolbar actions and bottom
     * bar and sets up emptyWebview; later calls only show the stub and reload it.
     */
    private void showEmptyView() {
        if (emptyView != null) {
            emptyViewStub.setVisibility(View.VISIBLE);
            viewEmpty();
            return;
        }
        // The cart and collect controls are hidden because the product cannot be bought while
        // under audit.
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
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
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
        // Unlike mWebview, this bridge gets no height listener.
        emptyWebview.addJavascriptInterface(new H5PluginManager((BaseActivity) getActivity()), "H5PluginManager");

        // Tracks load failures through isLoadError so onPageFinished can expand the audit panel.
        emptyWebview.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (getActivity() != null) {
                    Intent webIntent = new Intent(getActivity(), WebActivity_.class);
                    webIntent.putExtra("ActionbarTitle", "");
                    webIntent.putExtra("URL", url);
                    getActivity().startActivity(webIntent);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);

                if (webView == null) {
                    return;
                }
                String title = webView.getTitle();
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                // A missing title is treated as "", so only failure titles hide the view.
                if (title.equals("网页无法打开") || title.contains("rror") || title.equals("找不到网页")) {
                    webView.setVisibility(View.INVISIBLE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // After a failure the panel fills the screen and the WebView hides; the flag is
                // reset for the next load.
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
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // On API 23 and up this older callback is ignored; the request-based one below
                // reports errors there.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    return;
                }
                isLoadError = true;
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest, com.tencent.smtt.export.external.interfaces.WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only main-frame failures count; a failing image or script does not hide the
                // page.
                if (webResourceRequest.isForMainFrame()) {
                    isLoadError = true;
                }
            }
        });
        emptyWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Failure titles mark the load as failed, to be handled in onPageFinished.
                if (title.equals("网页无法打开") || title.contains("rror") || title.equals("找不到网页")) {
                    isLoadError = true;
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // At full progress the login data is injected into this page as well.
                if (newProgress > 99) {
                    sendH5data(emptyWebview);
                }
            }
        });
        viewEmpty();
    }


    /**
     * Shows the audit message and loads the redirect URL; with no URL the panel grows to the
     * screen height instead.
     */
    private void viewEmpty() {
        if (txtAuditMsg == null) {
            return;
        }
        if (dataMap == null) {
            return;
        }
        txtAuditMsg.setText(dataMap.getAuditMsg());
        emptyWebview.loadUrl(dataMap.getRedictUrl());
        // The scroll view gets a white background while the audit page shows.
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
        // The audit panel is stretched to the full screen height.
        lp.height = Tool.getScreenHeight(getActivity());
        relaAudit.setLayoutParams(lp);
    }

    /**
     * Shows the no-data page with a retry button; later calls only make the stub visible again.
     */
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
        // Retry calls the detail request again; success hides this page through callback_detail.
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
        // Builds a script URL with the user id and token and loads it into the page.
        String logineData = H5IntenfaceManager.getMemberId(UserSpreManager.getInstance().getUserId(), UserSpreManager.getInstance().getToken(), "Android", "Android");
        myWebview.loadUrl(logineData);
    }

    void getareabyparentIdWithoutUserid() {
        showProgress();
        // Parent id "0" asks for the top-level provinces, answered by reback_getprovince.
        UserManager.getareabyparentIdWithoutUserid("0", new PostSubscriber<>().getSubscriber(reback_getprovince));
    }


    void getPayDepositOrderInfo(final String quantity) {
        showProgress();
        // Creates the deposit order for the current SKU and quantity and opens deposit
        // confirmation with the response.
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

    /**
     * Any result code of 20111 reopens sharing, whatever the request code.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 20111) {
            setShare();
        }
    }

    //展示用户足迹
    private void showPorductTopFootprintDialog() {
        // Opens only while the page is visible, creating the dialog once and reusing it.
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
        // Sticky delivery can happen during register in onCreate, before views exist;
        // initRedbagrainView then returns through its getView check, and the stored event is
        // applied later in initView or onResume.
        this.redBagsRainEvent = redBagsRainEvent;
        initRedbagrainView(redBagsRainEvent);
    }


    //根据红包雨的活动状态，设置商品详情页面内容
    private void initRedbagrainView(RedBagsRainEvent redBagsRainEvent) {
        // Needs the event and a view.
        if (redBagsRainEvent == null || getView() == null) {
            return;
        }
        if (RedBagsRainEvent.REDBAGSRAINSTATUS_COUNTDOWNSTART.equals(redBagsRainEvent.redbagsRainStatus)) {//红包雨倒计时开始
            // The animation is set only once during the countdown; later ticks only update the
            // time text.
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
            // Below 1000 the countdown dialog opens, so the game starts right away when the
            // countdown ends.
            if (redBagsRainEvent.redbagsRainUnstartCountDownTime < 1000) {//倒计时不足1秒时弹出
                showRedBagRainCountDownDialog(redBagsRainEvent);
            }
            // An empty listener keeps taps during the countdown from doing anything.
            redBagRain.setOnClickListener(v -> {
                //红包雨倒计时阶段无点击事件
            });
        } else if (RedBagsRainEvent.REDBAGSRAINSTATUS_STARTING.equals(redBagsRainEvent.redbagsRainStatus)) {//红包雨开始
            // A fresh animation is set when the rain starts.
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
            // While the rain runs, tapping the entry opens the countdown dialog.
            redBagRain.setOnClickListener(view -> {
                showRedBagRainCountDownDialog(redBagsRainEvent);
            });

            //如果是第二次进入游戏，打开游戏弹窗
            if (UserSpreManager.getInstance().getRedPacketgameAgainAble()) {

                // The replay flag is cleared only when the page is visible, since the dialog does
                // not open otherwise.
                showRedBagRainCountDownDialog(redBagsRainEvent);
                if (isFragmentShow) {
                    UserSpreManager.getInstance().setRedPacketgameAgainAble(false);
                }

            }
        } else {//无
            // No rain: the entry hides, and the coupon icon or the floating ad takes its place.
            redBagRain.setVisibility(View.GONE);
            redBagRain.setOnClickListener(v -> {
            });
            // Cleared before the check below so the coupon icon may show.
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

    /**
     * Opens only while the page is visible. One dialog is reused, and its rain model is replaced
     * when the ids differ.
     */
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


    private void couponRainParticipate(final CouponRainInfoModel couponRainInfoModel) {
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        CouponRainParticipateRequest request = new CouponRainParticipateRequest(memberId, couponRainInfoModel.getId());

        addSubscription(new InterfaceManager().couponRainParticipate(request, new ResultResponseListener<CouponRainParticipateResponse>() {
            @Override
            public void success(CouponRainParticipateResponse response, String code, String message, String timestamp) {
                closeProgress();
                // Ends the rain for listeners with a sticky event, then opens the game when a
                // record id came back.
                EventBus.getDefault().postSticky(new RedBagsRainEvent(0, RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND, null));
                // Without a record id only the event is posted.
                if (response != null && !TextUtils.isEmpty(response.getRecordId())) {
                    Intent intent = new Intent(getActivity(), RedBagRainGameActivity_.class);
                    intent.putExtra("CouponRainInfoModel", couponRainInfoModel);
                    intent.putExtra("recordId", response.getRecordId());
                    intent.putExtra("rainType", response.getRainType());
                    startActivity(intent);
                }
            }

            @Override
            public void fialed(String code, String message, boolean isLogin) {
                closeProgress();
                // A failed participation hides the rain entry.
                redBagRain.setVisibility(View.GONE);                }
        }));
    }
    /**
     * 显示红包雨倒计时时间
     */
    private void setRedPacketCountDownTimeVisibility() {
        tvRedbagrain.setVisibility(View.VISIBLE);
        tvRedbagrainText.setVisibility(View.VISIBLE);
        tv_redbagrainClickText.setVisibility(View.GONE);
    }

    /**
     * 显示可参与文本
     */
    private void setRedPacketClickTextVisibility() {
        tvRedbagrain.setVisibility(View.GONE);
        tvRedbagrainText.setVisibility(View.GONE);
        tv_redbagrainClickText.setVisibility(View.VISIBLE);
    }

    //获得浮窗广告
    private void getFloatingWindowAd() {
        PushcodeRequest request = new PushcodeRequest();
        new InterfaceManager().getFloatingWindowAd(request, new ResultResponseListener<GetFloatingWindowAdResponse>() {
            @Override
            public void success(GetFloatingWindowAdResponse getFloatingWindowAdResponse, String code, String message, String timestamp) {

            }

            @Override
            public void fialed(String failure, String message, boolean isRequest) {

            }
        });
    }

    /**
     * The fragment is held through a WeakReference, so pending messages do not keep it in memory;
     * after collection the message is dropped.
     */
    private static class MyHandler extends Handler {

        WeakReference<ProductdetailsFragment> mFragment;

        MyHandler(ProductdetailsFragment fragment) {
            mFragment = new WeakReference<ProductdetailsFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, whatever its what value, leads to changeView.
            ProductdetailsFragment adFragment = mFragment.get();

            if (adFragment != null) {
                adFragment.changeView();
            }


        }

    }

    /**
     * Draws a label as white text on a colorPrimary rounded rectangle with a fixed sp_12 size,
     * centred vertically in the line.
     */
    public class VerticalCenterSpan extends ReplacementSpan {
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width is measured at sp_12 so the span takes up room for the smaller label text.
            CharSequence mWord = text.subSequence(start, end);
            return (int) getCustomTextPaint(paint).measureText(mWord.toString());
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float ascent = metrics.ascent;
            float descent = metrics.descent;
            float top1 = metrics.top;
            float bootom = metrics.bottom;
            CharSequence mWord = text.subSequence(start, end);
            TextPaint customTextPaint = getCustomTextPaint(paint);
            TextPaint customTextPaint1 = getCustomTextPaint(customTextPaint);
            float v1 = customTextPaint1.measureText(mWord.toString());
            paint.setColor(getResources().getColor(R.color.colorPrimary));
            paint.setStyle(Paint.Style.FILL);
            // The rectangle starts at x 0, which matches the span's position because setNameData
            // always places it at the start of the text.
            canvas.drawRoundRect(new RectF(0, top, v1, bottom), 2, 2, paint);


            customTextPaint.setColor(getResources().getColor(R.color.white));
            Paint.FontMetricsInt FontMetricsInt = customTextPaint.getFontMetricsInt();
            // baseline shifted by the text's center and half the line height
            int yPos = (y + y + FontMetricsInt.descent + FontMetricsInt.ascent) / 2 - ((bottom - top) / 2);
             // With y 50, ascent −30, descent 8, top 0 and bottom 60, yPos is (50 + 50 + 8 − 30) /
             // 2 − 30 = 9, so the text is drawn at baseline 41.
             canvas.drawText(mWord.toString(), x, y - yPos, customTextPaint);

        }

        private TextPaint getCustomTextPaint(Paint srcPaint) {
            TextPaint paint = new TextPaint(srcPaint);
            // Copies the given paint and only changes its size, so color and typeface come from
            // the source.
            paint.setTextSize(getResources().getDimension(R.dimen.sp_12));
            return paint;
        }
    }

}
