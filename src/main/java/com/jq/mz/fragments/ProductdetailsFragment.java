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
    @ViewById(R.id.singMoney)
    TextView txtSingMoney;
    @ViewById(R.id.tvSelectColor)
    TextView tvSelectColor;
    @ViewById(R.id.originalMoney)
    MiddleLineTextView originalMoney;
    @ViewById(R.id.textView21)
    TextView txtProductName;
    @ViewById(R.id.txtSaleCount)
    TextView txtSaleCount;
    @ViewById(R.id.imageView4)
    ImageView imageView4;
    @ViewById(R.id.txtSendTo)
    TextView txtSendTo;
    @ViewById(R.id.txtFreightContent)
    TextView txtFreightContent;
    @ViewById(R.id.imageView5)
    ImageView imageView5;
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
    @ViewById(R.id.mWebview)
    WebView mWebview;
    @ViewById(R.id.relaServer)
    RelativeLayout relaServer;
    @ViewById(R.id.relaColor)
    RelativeLayout relaColor;
    @ViewById(R.id.ll_product_para)
    LinearLayout ll_product_para;
    @ViewById(R.id.imgWaterMark)
    GifImageView imgWaterMark;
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
    @ViewById(R.id.trail_originalMoney)
    MiddleLineTextView trail_originalMoney;
    @ViewById(R.id.trail_singMoney_info)
    TextView trail_singMoney_info;
    @ViewById(R.id.tv_trail_time_des)
    TextView tv_trail_time_des;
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
    @ViewById(R.id.textView125)
    TextView tvMall636;
    @ViewById(R.id.tvMall)
    TextView tvMall;
    @ViewById(R.id.mSvipView)
    View mSvipView;
    @ViewById(R.id.tv_svip_content)
    TextView tv_svip_content;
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
    ColorPictureAdapter colorAdapter;
    private boolean fromBottom;
    private PorductTopFootprintDialog porductTopFootprintDialog;
    @ViewById(R.id.tv_redbagrain_text)
    TextView tvRedbagrainText;

    MyJzvdStd currenJzvStd;
    ProductPicDetailFragment detailFragment;
    PreferentialDialog preferentialDialog;
    ProvinceSelectDialog provinceSelectDialogl;
    private ProductShowPhotoPopWindow productShowPhotoPopWindow;
    private RedBagRainCountDownDialog redBagDialog;
    private RedBagsRainEvent redBagsRainEvent;
    @ViewById(R.id.redBagRain)
    View redBagRain;
    @ViewById(R.id.tv_redbagrain_click_text)
    TextView tv_redbagrainClickText;
    private RelativeLayout relaAudit;
    private TextView txtAuditMsg;
    @ViewById(R.id.rl_shop)
    RelativeLayout rl_shop;
    @ViewById(R.id.rl_money)
    RelativeLayout rl_money;
    private BannerUtil bannerUtil;
    private String productId;
    private ProductModel productModel;
    private String saleType;
    private SpecificationSelectDialog selectDialog;
    private PromotionLabelAdapter activitiesCouponAdapter;
    private boolean isHaveRedBagRain = true;
    private String day = "";
    private long recLen = 0;
    private List<BaseObjectBanner> mPicList = new ArrayList<>();
    private String from;
    private String activityId;
    private String spreadAmount;
    private String activityAreaId;
    private String sourceNicheId;
    private String activityType = "0";
    private String singleProductActivityId = "";
    private String jumpFlow = "0";
    private SharePlatformDialog sharePlatformDialog;
    private PromotionLabelAdapter couponAdapter;
    private String productItemId = "";
    private String alertType = "";
    private String shopCardIds = "";
    private String skuSmallPic = "";
    private List<StandardMapModle> mStandList = new ArrayList<>();
    private List<CouponSingleResponse> couponList = new ArrayList<>();
    private String couponId = "";
    private boolean isCollect;
    private String liveSceneId;
    private HashMap<Integer, String> hashMapPosition = new HashMap<>();
    private ColorModle curturnColorModle = new ColorModle();
    private StandardMapModle curturnMapModle = new StandardMapModle();
    private ProductinfolistResponse dataMap;
    /**
     * 顶部导航栏高度
     */
    private int mToolbarHeight = 0;
    FlowSelectAdapter flowSelectAdapter;
    private SkuModel skuModel;
    private int quality = 1;
    /**
     * 产品状态值 0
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
     * The product starts in the not-started state (0) until product data says otherwise.
     */
    private int productState = pNotStart;
    private boolean addshoppingcar;
    /**
     * 是否添加了购物车
     */
    private boolean addShoppingcar = false;
    private List<BaseObjectBanner> mPicListNew = new ArrayList<>();
    private View errorView;
    private View emptyView;
    private WebView emptyWebview;
    GetProductRelativeCouponInfoResponse getProductRelativeCouponInfoResponse;
    private boolean isLoadError = false;
    private List<RegionInfo> listRegion = new ArrayList<>();
    private long currentTimeFromSystemClock = -1;
    private boolean isFragmentShow = false;
    private VideoAndImageLoader videoAndImageLoader;
    private UserInfoResponse userInfo;
    private String ztkMemberId;

    /**
     * -1 means no coupon row has been chosen yet.
     */
    private int preferentialSelectPosition = -1;
    /**
     * Coupon claim source: -1 means none yet, 1 means the claim came from the activity interface,
     * and 2 means it came from the product interface.
     */
    private int fromGetCouponType = -1; //1调用活动时的接口领取；2 调用商品时的接口领取
    /**
     * Index of the coupon inside the activity row for a type-1 claim; it stays at -1 for product
     * claims because setCouponListClickListener never sets it.
     */
    private int activityCouponIndex = -1; //调用活动时的接口领取 第一个 position

    private int edgeStart = 0;
    private boolean isCanLoadData = false;
    private int arriveBotoomCount = 0;

    /**
     * This listener lets page content drive the WebView size so the WebView can be as tall as its
     * page. The other two callbacks do nothing here.
     */
    WebviewInterfaceLister myScrollerLister = new WebviewInterfaceLister() {
        @Override
        public void scrollY(float y) {
            // Both checks are needed because the page can call back before the views are bound or
            // after the fragment has left its activity, and the display metrics come from the
            // activity.
            if (mWebview != null) {
                if (getActivity() != null) {
                    //变换webview的高度
                    ViewGroup.LayoutParams layoutParams = mWebview.getLayoutParams();
                    layoutParams.width = getActivity().getResources().getDisplayMetrics().widthPixels;
                    // The page reports its height in density-independent units, so it is scaled to
                    // pixels here; for example y = 1200 at density 3.0 gives a WebView 3600 px
                    // tall. The width is pinned to the full screen width each time.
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

    PreferentialDialogClickListener preferentialDialogClickListener = new PreferentialDialogClickListener() {

        @Override
        public void seeDetail(Object data) {
            // The coupon page is opened first, and the dialog is closed only if it is still
            // showing, so dismiss is never called on a hidden dialog.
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
            // Only CouponSimpleView items start a claim; any other data type is ignored and the
            // selection fields keep their earlier values. The position, type and index are stored
            // before the request so they always describe the most recent claim.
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
            // The selection fields are written before the type check, so an item of neither coupon
            // type still overwrites them but sends no request. A coupon that has already been
            // received is claimed again through the same getCoupon call.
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
     * The response body is not read; reaching success is the only signal used.
     */
    ResponseResultListener callback_collect = new ResponseResultListener<String>() {

        public void fialed(String status, String message) {
            ToastUtil.showToast(message);
        }

        @Override
        public void success(String dataMap) {
            // The collected flag flips only after the server confirms, so a failed request leaves
            // the icon and the flag as they were. The toast is chosen after the flip, so it
            // describes the new state.
            isCollect = !isCollect;
            ToastUtil.showToast(getActivity(), isCollect ? "收藏成功" : "已取消收藏");
            initCollectViewStatus();
        }
    };


    /**
     * This callback shows the freight text for the chosen province as a looping marquee and
     * remembers the province id. On failure it only logs the message, so the earlier freight text
     * stays on screen.
     */
    ResponseResultListener callback_getprovenceFreight = new ResponseResultListener<FreightTemplateResponse>() {
        @Override
        public void success(FreightTemplateResponse dataMap) {
            txtFreightContent.setText(dataMap.getFreight());
            txtFreightContent.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A repeat limit of -1 makes the marquee loop forever. The marquee only scrolls on a
            // single-line view that is selected, so the single-line and selected calls below must
            // stay.
            txtFreightContent.setMarqueeRepeatLimit(-1);
            txtFreightContent.setSingleLine(true);
            txtFreightContent.setSelected(true);
            txtFreightContent.setFocusable(true);
            txtFreightContent.setFocusableInTouchMode(true);
            // Province names longer than two characters are cut to their first two characters plus
            // "..", so "黑龙江省" shows as "黑龙..". Names of one or two characters, or empty ones,
            // leave txtSendTo showing whatever it held before.
            if (!TextUtils.isEmpty(dataMap.getProvinceName()) && dataMap.getProvinceName().length() > 2) {
                txtSendTo.setText(dataMap.getProvinceName().substring(0, 2) + "..");
            }
            // The province id is saved even when the name above was not shown, so the stored
            // province always follows the latest freight response.
            UserSpreManager.getInstance().setSendProvenctId(dataMap.getProvinceId());

        }

        @Override
        public void fialed(String status, String message) {
            LogUtil.E("message", message);
        }
    };
}
