package com.jq.mz.fragments;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;
import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.JupshReceiveActivity;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EnumRemindType;
import com.jq.mz.models.ProductModel;
import com.jq.mz.models.StandardMapModle;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.ProductinfolistResponse;
import com.jq.mz.network.models.responses.SkuModel;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.utils.BannerUtil;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Utils;
import com.jq.mz.video.MyJzvdStd;
import com.jq.mz.video.VideoAndImageLoader;
import com.jq.mz.views.widget.NavBarProductDetail;
import com.jq.mz.views.widget.dialog.SpecificationSelectDialog;
import com.jq.mz.views.widget.nestedoverscroll.NestedOverScrollView;
import com.tencent.smtt.sdk.WebView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * Product detail screen. Bottom-bar and spec-sheet actions are routed by activityType, the server
 * time fields of dataMap and the stored member type. One SpecificationSelectDialog is created once
 * and then reused.
 */
@EFragment(R.layout.fragment_productdetail)
public class ProductdetailsFragment extends BaseFragment {

    private boolean addshoppingcar;
    private boolean fromBottom;
    private WebView  emptyWebview;
    private BannerUtil bannerUtil;
    MyJzvdStd currenJzvStd;

    /**
     * Delivered on the main thread, so the video call below runs on the UI thread. Only type
     * "0014" restarts the current video. getType() is dereferenced and must not return null.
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
     * Refreshes the countdown text in the toolbar, price column and bottom bar from day and
     * recLen.
     */
    private void changeView() {
        if (myScrollView == null){
            return;
        }
        // Skipped while the user is touching and the scroll view sits at the bottom.
        if(myScrollView.isScrollBottom() && myScrollView.isTouchEvent()){
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Type "11" and pre-sale audit status "2" never show this countdown. dataMap and its inner
        // model must already be loaded at this point.
        if (("11".equals(activityType)) || dataMap.getDataMap().getPreSellAuditStatus().equals("2"))
        {
            return;
        }
        // runOnUiThread runs at once when already on the UI thread and posts otherwise, so this
        // method can be called from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // recLen is narrowed to int before formatting.
                final String ms = Utils.secToTime((int) recLen);
                // Re-checked inside the runnable because the views may be gone by the time a
                // posted runnable runs.
                if (mToolbar == null) return;
                if (tv_day == null) return;
                setToolbarSubTitle2(ms);
                setPriceColumnStytle();
                if(activityType.equals("101")){
                    showActivityTypeNomal(day+ms);
                    // For type "101" the day label is updated only while an activity has not yet
                    // started. Other types always update it.
                    if (dataMap.getDataMap().isHasNotStartActivity()) {
                        tv_day.setTextSize(12);
                        // When day equals this literal, the countdown is left off and only day is
                        // shown. Otherwise the text is day + " " + ms.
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
                bottomShoppingViewType();
            }
        });
    }

    /**
     * Order matters here. Collect state is saved while the views still exist, and the WebView is
     * removed from its parent before destroy(), since a WebView must leave the view hierarchy
     * before it is destroyed.
     */
    @Override
    public void onDestroyView() {
        updateCollectForMyCollect();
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
        // Only the Glide cache is cleared. The loader itself stays referenced.
        if (videoAndImageLoader!=null){

            videoAndImageLoader.clearGlideCache();

        }
        // bannerUtil is dereferenced without a check, so it must exist before the view is
        // destroyed.
        bannerUtil.endBanner();
        super.onDestroyView();
        myHandler.removeCallbacksAndMessages (runnable);
        // After this, any method that builds a subscriber from one of these listener fields passes
        // null. No request should be started once the view is destroyed.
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
        // Reset to -1, the unset value the field starts with.
        currentTimeFromSystemClock = -1;
        preferentialDialogClickListener = null;
    }

    private VideoAndImageLoader videoAndImageLoader;
    private SkuModel skuModel;
    private String jumpFlow = "0";
    /**
     * Prefix shown before the countdown in changeView.
     */
    private String day="";
    /**
     * Countdown value formatted by changeView.
     */
    private long recLen=0;
    /**
     * Either "addAlert" or "cancleAlert", naming the reminder request sent last.
     */
    private String alertType = "";
    private String skuSmallPic="";
    private List<StandardMapModle> mStandList = new ArrayList<>();
    private String couponId = "";
    /**
     * Passed to the dialog on creation and again on every refresh.
     */
    private HashMap<Integer,String> hashMapPosition = new HashMap<>();
    private boolean addShoppingcar = false;
    private boolean isCollect;
    private ProductinfolistResponse dataMap;
    private SpecificationSelectDialog selectDialog;
    private String productId;
    private ProductModel productModel;
    private long currentTimeFromSystemClock = -1;
    MyHandler myHandler = new MyHandler(this);

    /**
     * couponId is kept in the field before the request goes out.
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

    @ViewById(R.id.imgRight2)
    ImageView imgRightCollect;

    @ViewById(R.id.tv_day)
    TextView tv_day;

    @ViewById(R.id.scrollView)
    NestedOverScrollView myScrollView;

    @ViewById(R.id.mToolbar)
    NavBarProductDetail mToolbar;

    @ViewById(R.id.mWebview)
    WebView mWebview;


    private String activityType="0";

    /**
     * Handles taps from the bottom bar (fromBottom true) and from elsewhere. Member type "3" is
     * sent to phone binding before anything else, even before dataMap is checked.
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
        // Both flags are stored before the data checks, so they change even when the method
        // returns early. The dialog callbacks below write the separate field addShoppingcar.
        this.fromBottom = fromBottom;
        this.addshoppingcar = addShoppingcar;
        if(dataMap == null || dataMap.getDataMap() == null){
            return;
        }
        // With stock "0", a bottom tap does nothing. A tap from elsewhere still opens the sheet.
        if(dataMap.getDataMap() != null
                &&dataMap.getDataMap().getStock() != null
                &&dataMap.getDataMap().getStock().equals("0")
                &&fromBottom){
            return;
        }

        // All three values must be decimal strings. Long.valueOf throws NumberFormatException on
        // anything else, null included.
        long currentTime1 = Long.valueOf(dataMap.getCurrentTime());
        long activityBeginTime1 = Long.valueOf(dataMap.getActivityBeginTime());
        long activityEndTime = Long.valueOf(dataMap.getActivityEndTime());

        if (fromBottom) {
                // Type "101" needs only a user id. The member type is not checked on this path.
                if(activityType.equals("101")) {
                setToolbarTitle("");
                String userId = UserSpreManager.getInstance().getUserId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                if(TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                }else if(selectDialog == null) {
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
                // Reached when type "11" is inside its preheat window, or when audit status is
                // "2". Example: with preheat 1000 and begin 2000, now 1500 qualifies and now 2000
                // does not.
                String memberType = UserSpreManager.getInstance().getMemberType();
                // Member type "1" proceeds. "2" goes to phone binding with hindeRegist true. Any
                // other value goes to login.
                if (memberType.equals("1")) {
                    if (selectDialog == null) {
                        selectDialog = new SpecificationSelectDialog(getActivity(), mStandList, hashMapPosition, onSelectListener,
                                productModel, productId, fromBottom, addShoppingcar, activityType, currentTime1, activityBeginTime1, activityEndTime,
                                dataMap.getDataMap().getStock(), skuSmallPic, dataMap.getDataMap().getPreSellAuditStatus(), jumpFlow, dataMap.getSvipSalePrice(),dataMap.getPreheatTime()) {
                            @Override
                            public void getsubmitData(String couponId, String count, boolean addShoppingcar) {
                                ProductdetailsFragment.this.addShoppingcar = addShoppingcar;
                                // A submit here places a deposit order instead of adding to the
                                // cart, and the dialog closes itself.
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
                    if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())){
                        Intent intent  = new Intent(getActivity(),LoginNewActivity_.class);
                        intent.putExtra("resultLogin",true);
                        startActivity(intent);
                    }else{
                        // isExist decides the toggle. An existing reminder is cancelled, otherwise
                        // one is added, keyed by the product model id.
                        if(dataMap.isExist()){
                            cancleAlert(dataMap.getDataMap().getId());
                        }else {
                            addAlert(dataMap.getDataMap().getId());
                        }
                    }
                } else if (currentTime1 >= activityBeginTime1 && currentTime1 < activityEndTime) {

                    // Runs only while begin <= now < end. Once now reaches activityEndTime, a
                    // bottom tap on this path does nothing.
                    String userId = UserSpreManager.getInstance().getUserId();
                    String memberType = UserSpreManager.getInstance().getMemberType();
                    if (TextUtils.isEmpty(userId)) {
                        Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                        intent.putExtra("resultLogin",true);
                        startActivity(intent);
                    } else {

                        // Type "4" adds a member-type check. Other types only need a logged-in
                        // user.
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
            // Taps that do not come from the bottom bar ignore activity type and times. Only the
            // member type decides the outcome.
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
     * Adding and cancelling both report to callback_alert, and alertType tells which one was sent.
     */
    private void addAlert(int relativeId) {
        alertType = "addAlert";
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_alert);
        UserManager.addRemindSale(EnumRemindType.GoodsSale,String.valueOf(relativeId),subscriber);
    }

    private void cancleAlert(int relativeId) {
        alertType = "cancleAlert";
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_alert);
        UserManager.deleteRemindSale(String.valueOf(relativeId),"2",subscriber);
    }

    /**
     * Requires the views to be bound. The toolbar receives the same flag.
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

    ResponseResultListener callback_addfootprint = new ResponseResultListener<String>() {
        @Override
        public void success(String s) {
            LogUtil.E("success","success");
        }

        @Override
        public void fialed(String message, String resultCode) {
            LogUtil.E("fialed","fialed");
        }
    };
    /**
     * Stores the result and hides the child progress. On failure nothing happens here.
     */
    ResponseResultListener callback_getuserinfo = new ResponseResultListener<UserInfoResponse>() {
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

    @Override
    public void onDestroy() {
        // Checked before super.onDestroy(). When the host is JupshReceiveActivity, that activity
        // is finished along with this fragment.
        if ( getActivity() instanceof JupshReceiveActivity) {
            ((JupshReceiveActivity)getActivity()).finishActivity(true);
        }

        super.onDestroy();

        if (selectDialog!=null){
            selectDialog = null;
        }

        // refresh() stops receiving events after this call.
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
        // mWebview is torn down here rather than in onDestroyView, and it is removed from its
        // parent before destroy().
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
}
