package com.jq.mz.fragments;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.jzvd.JzvdStd;
import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity;
import com.jq.mz.activities.ShoppingcarActivity_;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.activities.SureOrderActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ColorPictureAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.GetProvinceListener;
import com.jq.mz.interfaces.RedBagRainCountDownDialogCountDownEndListener;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.PictureModel;
import com.jq.mz.models.ProductCouponMapModel;
import com.jq.mz.models.ProductMapList;
import com.jq.mz.models.ProductModel;
import com.jq.mz.models.RegionInfo;
import com.jq.mz.network.models.responses.PayOrderInfoResponse;
import com.jq.mz.network.models.responses.ProductinfolistResponse;
import com.jq.mz.network.models.responses.SkuModel;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.utils.BannerUtil;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.video.MyJzvdStd;
import com.jq.mz.video.VideoAndImageLoader;
import com.jq.mz.video.VideoBtnClickListener;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.PorductDetailCouponDialog;
import com.jq.mz.views.widget.dialog.ProvinceSelectDialog;
import com.jq.mz.views.widget.dialog.SpecificationSelectDialog;
import com.jq.mz.views.widget.popwindows.ProductShowPhotoPopWindow;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.BaseObjectBanner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EFragment(R.layout.fragment_productdetail)
public class ProductdetailsFragment extends BaseFragment  {
    private String activityId;
    private String activityAreaId;
    private String activityType = "0";
    private String singleProductActivityId = "";
    private String jumpFlow = "0";

    private String productId;
    private String productItemId = "";
    private String liveSceneId;
    private String ztkMemberId;
    private String sourceNicheId;

    private String saleType;
    private String alertType = "";

    private String shopCardIds = "";
    private String skuSmallPic = "";
    private int mToolbarHeight = 0;
    private boolean addShoppingcar = false;

    private List<RegionInfo> listRegion = new ArrayList<>();

    @ViewById(R.id.ll_shopmanager)
    LinearLayout ll_shopmanager;
    @ViewById(R.id.tv_shopmanager_money)
    TextView tv_shopmanager_money;
    @ViewById(R.id.tv_shopmanager_tip)
    TextView tv_shopmanager_tip;
    @ViewById(R.id.txtSendTo)
    TextView txtSendTo;

    ProvinceSelectDialog provinceSelectDialogl;
    private ProductinfolistResponse dataMap;
    private ProductModel productModel;
    private SkuModel skuModel;
    private SpecificationSelectDialog selectDialog;

    private RedBagsRainEvent redBagsRainEvent;

    private BannerUtil bannerUtil;
    private boolean isCollect;

    ColorPictureAdapter colorAdapter;
    MyJzvdStd currenJzvStd;
    private UserInfoResponse userInfo;
    private String spreadAmount;
    PorductDetailCouponDialog porductDetailCouponDialog;

    private ProductShowPhotoPopWindow productShowPhotoPopWindow;

    @ViewById(R.id.banner)
    Banner banner;
    private VideoAndImageLoader videoAndImageLoader;
    private String from;
    private long currentTimeFromSystemClock = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments every field keeps its initial value, and productId stays null.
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
        // TextUtils.isEmpty covers null as well, so activityAreaId is never null after this.
        if (TextUtils.isEmpty(activityAreaId)) {
            activityAreaId = "";
        }
        // A missing product type falls back to "0", the same as the field's initial value.
        if (activityType == null) {
            activityType = "0";
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Wi-Fi tip flag is a static shared by every player, so it is cleared here to let the
        // tip show again on this page.
        JzvdStd.WIFI_TIP_DIALOG_SHOWED = false;
        // From creation on, the fragment receives events posted to the default EventBus.
        EventBus.getDefault().register(this);
    }

    private boolean isFragmentShow = false;

    @Override
    public void onResume() {
        super.onResume();
        isFragmentShow = true;
        // A red-bag event received earlier is applied again each time the page comes back to the
        // front.
        if (redBagsRainEvent != null) {
            initRedbagrainView(redBagsRainEvent);
        }
        // The ClassicsHeader texts are statics shared by every refresh header, so they are set
        // again on each resume in case another screen changed them.
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉查看更多精彩";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "";
        ClassicsHeader.REFRESH_HEADER_LOADING = "";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放查看更多精彩";
        ClassicsHeader.REFRESH_HEADER_FINISH = "";
        ClassicsHeader.REFRESH_HEADER_FAILED = "";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "";
        ClassicsHeader.REFRESH_HEADER_SECONDARY = "";
    }

    ResponseResultListener callback_detail = new ResponseResultListener<ProductinfolistResponse>() {
        @Override
        public void success(ProductinfolistResponse map) {
            hideErrorPage();
            // Server values replace the activity fields that onAttach took from the arguments.
            dataMap = map;
            saleType = dataMap.getSaleType();
            if (saleType != null) {
                colorAdapter.setSaleType(saleType);
            }
            activityId = dataMap.getActivityId();
            activityAreaId = dataMap.getActivityAreaId();
            activityType = dataMap.getActivityType();
            jumpFlow = dataMap.getJumpFlow();
            singleProductActivityId = dataMap.getSingleProductActivityId();
            isCollect = dataMap.isExist();
            initCollectViewStatus();
            // elapsedRealtime does not move when the wall clock is changed, so it gives a steady
            // base for timing from the moment the detail arrived.
            currentTimeFromSystemClock = SystemClock.elapsedRealtime();
            initDataView();

            // The null and empty checks must stay before Integer.valueOf, which throws
            // NumberFormatException on an empty or non-numeric string; the short-circuit order
            // keeps those values away from it.
            if (activityType == null || activityType.equals("") || Integer.valueOf(activityType) == 0) {
                TextUtils.isEmpty(dataMap.getActivityAreaId());
            }
            getProductDetail(productId);
            // 优惠券
            ProductCouponMapModel productCouponMap = dataMap.getProductCouponMap();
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
            // The error page only replaces an empty screen; a failed reload keeps the data already
            // shown.
            if (dataMap == null) {
                showErrorPage();
            }
        }
    };

    ResponseResultListener callback_sku = new ResponseResultListener<SkuModel>() {
        @Override
        public void success(SkuModel sku) {
            productItemId = sku.getSkuId();
            refreshTypeData(sku);
            skuModel = sku;
            reViewSkuData(sku);
            skuSmallPic = sku.getSkuPic_S();
            // A positive SKU spread amount wins; otherwise the product's is used, and with no
            // product the previous value stays.
            if (sku.getSpreadAmountStr() > 0) {
                spreadAmount = sku.getSpreadAmountStr() + "";
            } else if (productModel != null) {
                spreadAmount = productModel.getSpreadAmountStr();
            }
            if (!TextUtils.isEmpty(sku.getShopwnerEquityStr())) {
                // This callback only ever shows the shop-manager row, it never hides it.
                ll_shopmanager.setVisibility(View.VISIBLE);
                tv_shopmanager_money.setText("¥" + Tool.formatPrice(sku.getShopwnerEquityAmount(), 2));
                tv_shopmanager_tip.setText(sku.getShopwnerEquityStr());
            }
        }

        @Override
        public void fialed(String code, String message) {
            LogUtil.E("fialed", "fialed");
        }
    };

    ResponseResultListener callback_addshopcar = new ResponseResultListener<String>() {
        @Override
        public void success(String str) {
            selectDialog.dismiss();
            hideProgressChild();
            shopCardIds = str;
            // jumpFlow "1" or any live scene skips the cart and creates the order at once.
            if (jumpFlow.equals("1")||!TextUtils.isEmpty(liveSceneId)) {//直接跳转下单页
                addOrderInfo(str);
            } else {
                // Only the first successful add opens the cart screen; later adds in this fragment
                // just show a toast.
                if (addShoppingcar) {
                    ToastUtil.showToast("已添加，别把我忘了哦");
                } else {
                    Intent intent = new Intent(getActivity(), ShoppingcarActivity_.class);
                    intent.putExtra("nothome", true);
                    intent.putExtra("activityAreaId", activityAreaId);

                    // The ids returned by the add call are sent under the "productId" key.
                    intent.putExtra("productId", shopCardIds);
                    startActivity(intent);
                    addShoppingcar = true;
                }
            }
        }

        @Override
        public void fialed(String code, String message) {
            hideProgressChild();
            // Only code "4005" reaches the user, with the server's message; other failures just
            // hide the progress.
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

    ResponseResultListener callback_alert = new ResponseResultListener<String>() {
        @Override
        public void success(String str) {
            ToastUtil.showToast("操作成功");
            EventBus.getDefault().post(new RefreshListener("CommoditydetailsFragment_Alert", true));
            // Any alertType other than "addAlert" is treated as removing the alert.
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

    ResponseResultListener callback_addfootprint = new ResponseResultListener<String>() {
        @Override
        public void success(String s) {
            LogUtil.E("success", "success");
        }

        @Override
        public void fialed(String code, String message) {
            LogUtil.E("fialed", "fialed");
        }
    };


    //用户信息
    ResponseResultListener callback_getuserinfo = new ResponseResultListener<UserInfoResponse>() {
        @Override
        public void success(UserInfoResponse userinfo) {
            userInfo = userinfo;
            hideProgressChild();
        }

        @Override
        public void fialed(String code, String message) {
        }
    };

    ResponseResultListener callback_addorder = new ResponseResultListener<PayOrderInfoResponse>() {
        @Override
        public void success(PayOrderInfoResponse responseOrderInfo) {
            //结算跳转
            if (getActivity() == null) {
                return;
            }
            hideProgressChild();
            double productPrice = 0;
            if (responseOrderInfo.getRows().getProductMapList().size() > 0) {
                ProductMapList productMapList = responseOrderInfo.getRows().getProductMapList().get(0);
                // Only the first product row is priced, as quantity times sale price; for example
                // 3 × 19.9 gives 59.7 before formatting with 2 decimals. With no rows the price
                // stays 0.
                productPrice = productMapList.getQuantity() * productMapList.getSalePrice();//计算真实的金额
            }
            String price = Tool.formatPrice(String.valueOf(productPrice), 2);
            List<String> shopList = new ArrayList<>();
            Intent surereturn = new Intent(getActivity(), SureOrderActivity_.class);

            surereturn.putExtra("formType", "101");
            surereturn.putExtra("activityType", activityType);
            surereturn.putExtra("orderDetail", responseOrderInfo);  //生成的order实体
            // Total and paid amounts carry the same value, and the coupon amount is "0" on this
            // path.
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



    ResponseResultListener reback_getprovince = new ResponseResultListener<List<RegionInfo>>() {
        @Override
        public void success(List<RegionInfo> listregion) {
            // The region list is stored before the activity check, so it is kept even when no
            // dialog can be shown.
            listRegion.clear();
            listRegion.addAll(listregion);
            if (getActivity() == null) {
                return;
            }
            // A dialog already on screen is dismissed and shown again with the new list rather
            // than stacking a second one.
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
    GetProvinceListener getProvinceListener = new GetProvinceListener() {
        @Override
        public void getProvince(RegionInfo info) {
            // Names longer than two characters are cut to their first two plus "..", so a
            // five-character name shows two characters and "..". A name of one or two characters
            // leaves txtSendTo as it was.
            if(!TextUtils.isEmpty(info.getAreaName())&&info.getAreaName().length()>2){
                txtSendTo.setText(info.getAreaName().substring(0,2)+"..");
            }
            UserSpreManager.getInstance().setSendProvenct(info.getAreaName());
            getareabyparentIdFreight(String.valueOf(info.getAreaId()));
        }
    };



    private RedBagRainCountDownDialogCountDownEndListener redBagRainCountDownDialogCountDownEndListener = model -> couponRainParticipate(model);

    VideoBtnClickListener videoBtnClickListener = new VideoBtnClickListener() {
        @Override
        public void openFullScreenListener(MyJzvdStd jzvd) {
            jzvd.setCancleFullScreenImageVisiabe(View.VISIBLE);
            jzvd.setScreenFullscreen();
            // The player leaves its parent, a copy takes its place, and the parent is recorded in
            // CONTAINER_LIST so the player can go back there when full screen ends.
            ViewGroup viewGroup = (ViewGroup) jzvd.getParent();
            viewGroup.removeView(jzvd);
            jzvd.cloneAJzvd(viewGroup);
            JzvdStd.CONTAINER_LIST.add(viewGroup);
            jzvd.setMyFullscreenVisable(View.GONE);
            // The popup opens on the first banner item, while a banner click opens on the clicked
            // item.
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

        @Override
        public void startVideoListener(MyJzvdStd currenJzvStd) {
            // The floating window is closed and the player recorded only inside
            // ProductDetailActivity.
            if (getActivity() instanceof ProductDetailActivity) {
                ((ProductDetailActivity) getActivity()).closeTincyWindow();
                ProductdetailsFragment.this.currenJzvStd = currenJzvStd;
            }
        }
    };
    OnBannerListener bannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            //判斷是否是視頻
            if (videoAndImageLoader.getJzvStd() != null) {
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
                List<String> images = new ArrayList<>();
                // This branch expects every banner item to be a PictureModel; any other type fails
                // the cast.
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

}
