package com.jq.mz.fragments;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import com.jq.mz.R;
import com.jq.mz.activities.ShareLoadBitmapActivity;
import com.jq.mz.activities.ShareLoadBitmapActivity_;
import com.jq.mz.activities.TrailerItemNewActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.adapters.ColorPictureAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.CouponListener;
import com.jq.mz.interfaces.OnColorSelectListener;
import com.jq.mz.interfaces.OnSelectListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.SharePlatformListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.BrandRecomendModel;
import com.jq.mz.models.ColorModle;
import com.jq.mz.models.PictureModel;
import com.jq.mz.models.StandardMapModle;
import com.jq.mz.network.models.responses.CouponSingleResponse;
import com.jq.mz.network.models.responses.GetPlaceResponseModel;
import com.jq.mz.network.models.responses.ProductinfolistResponse;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.utils.BannerUtil;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.PreferentialDialog;
import com.jq.mz.views.widget.dialog.SharePlatformDialog;
import com.youth.banner.BaseObjectBanner;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EFragment(R.layout.fragment_productdetail)
public class ProductdetailsFragment extends BaseFragment {

    private BannerUtil bannerUtil;
    ColorPictureAdapter colorAdapter;
    /**
     * 商品id
     */
    private String productId;
    /**
     * 商品相关信息
     */
    private ProductinfolistResponse dataMap;

    /**
     * 倒计时剩余秒数
     */
    private long recLen = 0L;

    /**
     * The full gallery, restored to the banner when no color is selected.
     */
    private List<BaseObjectBanner> mPicList = new ArrayList<>();

    @ViewById(R.id.singMoney)
    TextView txtSingMoney;
    @ViewById(R.id.trail_singMoney)
    TextView trail_singMoney;
    /**
     * 原价
     */

    @ViewById(R.id.originalMoney)
    MiddleLineTextView originalMoney;

    @ViewById(R.id.tvSelectColor)
    TextView tvSelectColor;

    /**
     * Stays "0" unless set to "11", which switches which price view the share image uses.
     */
    private String activityType = "0";
    /**************** 规格列表**********************/
    private List<StandardMapModle> mStandList = new ArrayList<>();

    private List<CouponSingleResponse> couponList = new ArrayList<>();

    /**
     * Sent with the received-coupon event, so listeners can tell which coupon it was.
     */
    private String couponId = "";
    private HashMap<Integer, String> hashMapPosition = new HashMap<>();

    private ColorModle curturnColorModle = new ColorModle();
    private StandardMapModle curturnMapModle = new StandardMapModle();

    private String activityAreaId;


    /**
     * The list the banner currently shows: either one spec picture or a copy of the full gallery.
     */
    private List<BaseObjectBanner> mPicListNew = new ArrayList<>();
    PreferentialDialog preferentialDialog;

    List<ColorModle> mStandListColor = new ArrayList<>();
    List<StandardMapModle> mStandListNew = new ArrayList<>();
    MyHandler myHandler = new MyHandler(this);

    ResponseResultListener callback_getcouponbyid = new ResponseResultListener<ReceiveCouponResponse>() {
        @Override
        public void success(ReceiveCouponResponse receiveCouponResponse) {

            {
                //发送Eventbus 领取优惠券事件。
                EventBus.getDefault().post(new CouponListener(couponId, receiveCouponResponse));

                hideProgressChild();
                // The coupon counts as received only when both flags are true. Otherwise the
                // server's own text is shown.
                if (receiveCouponResponse.isMark() && receiveCouponResponse.isCanReceive()) {
                    ToastUtil.showToast("领取成功");
                } else {
                    ToastUtil.showToast(receiveCouponResponse.getContent());
                }
                // The dialog is only touched while it is showing. A dismissed dialog keeps its
                // stale state.
                if (null == preferentialDialog || (null != preferentialDialog && !preferentialDialog.isShowing())) {
                    return;
                }
                //刷新界面
                if (preferentialSelectPosition != -1 && fromGetCouponType != -1) {
                    if (fromGetCouponType == 1) {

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

            // After a failure, all three indexes go back to -1 so a later success does not update
            // a row by mistake.
            preferentialSelectPosition = -1;
            fromGetCouponType = -1;
            activityCouponIndex = -1;
            hideProgressChild();
        }
    };

    ResponseResultListener callback_getCouponByActivityAreaId = new ResponseResultListener<List<CouponSingleResponse>>() {
        @Override
        public void success(List<CouponSingleResponse> list) {
            hideProgressChild();
            // New coupons are appended, so repeated calls add to the list instead of replacing it.
            couponList.addAll(list);
        }

        @Override
        public void fialed(String s, String s1) {
            hideProgressChild();
        }
    };

    /**
     * -1 means unset for all three indexes.
     */
    private int preferentialSelectPosition = -1;
    private int fromGetCouponType = -1;
    private int activityCouponIndex = -1;
    private SharePlatformDialog sharePlatformDialog;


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

            // The share image needs storage access. Without permission nothing is launched.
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

                // Activity type "11", or pre-sell audit status "2", takes its price from the trail
                // price view instead of the normal one.
                if ("11".equals(activityType) || dataMap.getDataMap().getPreSellAuditStatus().equals("2")) {
                    // The currency sign and spaces are stripped, for example "¥ 99.00" becomes
                    // "99.00".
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
            // The result comes back under request code 20195.
            startActivityForResult(intent, 20195);

        }
    };

    /*********************自定义颜色栏回调 start*************************/
    OnColorSelectListener onColorSelectListener = new OnColorSelectListener() {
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
            mPicListNew.clear();
            PictureModel pictureModel = new PictureModel(standardMapModle.getSpecPic());
            mPicListNew.add(pictureModel);
            bannerUtil.resertBanner(mPicListNew);

            StandardMapModle mstandardMapModle = null;
            // Property id 1 is the one mirrored by the color bar. If several entries match, the
            // last one wins.
            for (int i = 0; i < mStandList.size(); i++) {
                if (mStandList.get(i).getPropId() == 1) {
                    mstandardMapModle = mStandList.get(i);
                }
            }
            if (null == mstandardMapModle) {
                return;
            }
            // hashMapPosition maps each property id to its chosen value id. When it is empty,
            // nothing is selected.
            hashMapPosition.put(mstandardMapModle.getPropId(), standardMapModle.getPropValId());
            curturnColorModle.setPropValue(standardMapModle.getPropValue());
            curturnColorModle.setPropValId(standardMapModle.getPropValId());
            curturnColorModle.setStatus(standardMapModle.isStatus());
            curturnMapModle.setPropValueMapList(mstandardMapModle.getPropValueMapList());
            curturnMapModle.setPropName(mstandardMapModle.getPropName());
            curturnMapModle.setPropId(mstandardMapModle.getPropId());
            getProductItemsById(mstandardMapModle.getPropId() + "", mstandardMapModle.getPropName());
        }

        @Override
        public void cancleSelect(ColorModle standardMapModle, boolean isSelect) {
            // status ends as the opposite of the click flag of the last entry only. An empty list
            // leaves it false.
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
                // When the last selection is removed, the SKU data is reset to its unselected
                // state.
                if (hashMapPosition.size() == 0) {
                    reViewSkuData();
                }
                // A status of true with an empty id and value means no value is chosen for this
                // property.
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
        @Override
        public void onSelected(int childPosition, StandardMapModle standardMapModle, ColorModle item) {
            // The choice is recorded for every property. Only property id 1 also syncs the color
            // bar, its label and the banner.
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
            // Items are fetched again after every choice, whatever the property.
            getProductItemsById(standardMapModle.getPropId() + "", standardMapModle.getPropName());
        }

        @Override
        public void cancleSelect(StandardMapModle standardMapModle) {
            // A cancel for a property with no recorded choice does nothing.
            if (hashMapPosition.containsKey(standardMapModle.getPropId())) {
                hashMapPosition.remove(standardMapModle.getPropId());
                if (hashMapPosition.size() == 0) {
                    reViewSkuData();
                    tvSelectColor.setText("");
                }
                if (standardMapModle.getPropId() == 1) {
                    boolean status = false;
                    // Each entry is cleared before isClick is read. So for a non-empty list status
                    // always ends true, and the full picture list is restored.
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
    BaseRecyclerAdapter.OnItemClickListener brandClickListener = new BaseRecyclerAdapter.OnItemClickListener<BrandRecomendModel>() {
        @Override
        public void onItemClick(View view, BrandRecomendModel mode, int position) {
            // Source "1" resolves an activity area URL and opens it in the web view. Source "2"
            // opens the trailer activity. Any other source is ignored.
            if (mode.getSource().equals("1")) {
                UserManager.getPlace(mode.getActivityAreaId(), new ResponseResultExtendListener<GetPlaceResponseModel>() {
                    @Override
                    public void success(GetPlaceResponseModel getPlaceResponseModel, String fromType, String sarea, String fromJQID) {
                        // A null or empty area URL means nothing is opened.
                        if (getPlaceResponseModel.getAreaUrl() == null || getPlaceResponseModel.getAreaUrl().isEmpty())
                            return;
                        String userId = UserSpreManager.getInstance().getUserId();
                        Intent intent = new Intent(getActivity(), WebActivity_.class);
                        intent.putExtra("activityAreaId", activityAreaId + "");
                        intent.putExtra("show_share", "1");
                        intent.putExtra("ActionbarTitle", "");
                        // The user id is appended directly to the end of the area URL.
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
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Whole seconds are counted on each side before subtracting, so a late tick still
            // takes off the right amount. For example, 10 400 ms then 11 900 ms gives 11 − 10 = 1
            // second; 10 900 ms then 12 100 ms gives 2.
            recLen = recLen - (elapsedRealtime / 1000L - currentTimeFromSystemClock / 1000L);
            currentTimeFromSystemClock = elapsedRealtime;
            // The product's current time moves forward by exactly one per tick, not by the seconds
            // just measured. It must stay a numeric string for Long.valueOf.
            dataMap.setCurrentTime(String.valueOf(Long.valueOf(dataMap.getCurrentTime()) + 1L));
            // Once the fragment is detached, no further tick is posted, so the countdown stops
            // here.
            if (getActivity() == null) {
                return;
            }
            Message message = new Message();
            message.what = 1;
            myHandler.sendMessage(message);
            // The tick reposts itself every 1000 ms. The what=1 message sent just above makes the
            // handler call changeView.
            myHandler.postDelayed(this, 1000L);
            // Both the handler and this runnable use the same looper, so
            // removeCallbacksAndMessages(null) also drops the tick and the what=1 message queued
            // just above.
            if (recLen <= 0L) {
                myHandler.removeCallbacksAndMessages(null);
                // Landing exactly on zero reloads the product info. Skipping past zero only
                // refreshes the remaining-time text.
                if (recLen == 0L) {
                    getProductInfoList();
                } else {
                    setLastTimeDes();
                }
            }
        }
    };

    /**
     * The handler holds the fragment through a WeakReference, so queued messages do not keep the
     * fragment alive.
     */
    private static class MyHandler extends Handler {
        WeakReference<ProductdetailsFragment> mFragment;

        MyHandler(ProductdetailsFragment fragment) {
            mFragment = new WeakReference<ProductdetailsFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ProductdetailsFragment fragment = mFragment.get();
            fragment.changeView();
        }
    }
}
