/*
 * Routes the user to app screens from four kinds of input: a URI whose pageName query parameter
 * names the target, push fields whose flag string picks it, module configuration resource types,
 * and home banner resource types. Each branch starts an activity with extras, hands a freshly
 * built fragment to the host activity, or first asks UserManager.getPlace for an area URL and
 * decides inside that callback. The host is kept in mActivity or baseActivity so callbacks, coupon
 * claiming, the SVIP dialog and fragment closing can reach it later. fromType and flashIntenModel
 * must be set before a routing call, because coupon handling and launch-screen exits read them
 * when they run.
 */
package com.jq.mz.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jq.mz.activities.BreakCodePrefenceSecondLevelActivity_;
import com.jq.mz.activities.BreakCodePreferentialActivity_;
import com.jq.mz.activities.CategoryAdManageParentActivity_;
import com.jq.mz.activities.CategoryAdManageSecondClassActivity_;
import com.jq.mz.activities.ComplainQARActivity;
import com.jq.mz.activities.CouponActivity_;
import com.jq.mz.activities.CouponRedemptionCentre.CouponRedemptionCentreActivity_;
import com.jq.mz.activities.DailyActivity_;
import com.jq.mz.activities.EntrepreneurshipOfCollegeStudentsActivity_;
import com.jq.mz.activities.FlashActivity;
import com.jq.mz.activities.IntegralMallActivity_;
import com.jq.mz.activities.JupshReceiveActivity;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.activities.NewBrandGroupActivity_;
import com.jq.mz.activities.NewBrandGroupSecondLevelActivity_;
import com.jq.mz.activities.NewUserSeckillActivity_;
import com.jq.mz.activities.NewUserShareActivity_;
import com.jq.mz.activities.OrderDetailActivity_;
import com.jq.mz.activities.PLActivity_;
import com.jq.mz.activities.PerlityGoodsActivity_;
import com.jq.mz.activities.PerlityGoodsSecondClassActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.SeckillActivity_;
import com.jq.mz.activities.SingleExplosionNewActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.TrailerItemNewActivity_;
import com.jq.mz.activities.WebActivity;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.activities.WebViewErrorActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.activities.faultCodeClear.FaultCode2ClearanceActivity_;
import com.jq.mz.activities.hotSellingList.HotSellingListActivity_;
import com.jq.mz.activities.living.LivingHomeActivity;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.activities.memberShareProfit.GoodRecommendationActivity_;
import com.jq.mz.activities.videoarea.VideAreaActivity_;
import com.jq.mz.activities.videoarea.VideoPlayActivity_;
import com.jq.mz.fragments.IntegralMallFragment_;
import com.jq.mz.fragments.PLFragment;
import com.jq.mz.fragments.PLFragment_;
import com.jq.mz.fragments.SeckillFragmentNew_;
import com.jq.mz.fragments.SingleExplosionNewFragment_;
import com.jq.mz.fragments.StatuDetailFragment;
import com.jq.mz.fragments.StatuDetailFragment_;
import com.jq.mz.fragments.TrailerItemNewFragment;
import com.jq.mz.fragments.TrailerItemNewFragment_;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.fragments.faultCodeClear.FaultCode2ClearanceFragment_;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.DataCleanManager;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.FlashIntenModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.GetPlaceResponseModel;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.HomeCustomCouponDialog;
import com.jq.mz.views.widget.dialog.NotitleAlertDialog;

import java.util.List;

import rx.Subscriber;

/**
 * One instance holds the host activity and caller settings between a routing call and any network
 * callback it starts, so reuse an instance only when those settings still apply.
 */
public class IntentMethod {

  /**
   * Starts empty, so every equals check against the FROM_ constants is false until setFromType is
   * called; it decides the coupon branch of resource type 11 and the source argument and dialog in
   * getcouponByid.
   */
  private String fromType = "";
  /**
   * Caller markers stored in fromType; the first two let resource type 11 claim a coupon without
   * the message type checks, and the third changes what getcouponByid sends and shows.
   */
  public final static String FROM_COUPON_CENTER_BOTTOM = "from_coupon_center";
  public final static String FROM_HOME_EXPRESS_NEWS = "from_home_express_news";
  public final static String FROM_HOME_CUSTOM_DIALOG = "from_home_custom_dialog";

  /**
   * When non-null, its download flag and boot page response are copied into every MainActivity_
   * intent built while leaving a FlashActivity host.
   */
  public FlashIntenModel flashIntenModel;


  /**
   * Assigned only by intentPages; the default branches of the two resource methods toast through
   * it, not through the activity passed to them.
   */
  private JupshReceiveActivity mActivity;

  /**
   * Assigned at the start of intentJupshPage and both resource methods; coupon callbacks,
   * showSvipAlertDialog and CloseFragmentFromMainActivity read it, so they depend on one of those
   * calls having run first.
   */
  private BaseActivity baseActivity;

  public String getFromType() {
    return fromType;
  }

  public void setFromType(String fromType) {
    this.fromType = fromType;
  }

  public IntentMethod() {
  }

  /**
   * Use this form for a launch screen host so the flash data travels on to the main screen.
   */
  public IntentMethod(FlashIntenModel model) {
    this.flashIntenModel = model;
  }


  /**
   * Reads pageName and dispatches on it; a recognized page falls through to the end and marks the
   * host with setFinishFromUri(true), while an empty or unknown pageName finishes the host with
   * finishActivity(true) and returns before that mark. Example: a query of pageName=shoppingMall
   * and mchtid=12 starts MechatActivity_ with mchtId "12", finishes the host and sets the mark.
   */
  public void intentPages(JupshReceiveActivity activity, Uri data) {
    // Returns before mActivity is assigned, so a null URI leaves the host untouched.
    if (data == null) return;
    mActivity = activity;
    String pageName = data.getQueryParameter("pageName");
    // TextUtils.isEmpty covers both an absent parameter, for which getQueryParameter returns null,
    // and an empty value; after this check pageName is non-null, which the later pageName.equals
    // calls rely on.
    if (TextUtils.isEmpty(pageName)) {
      activity.finishActivity(true);
      return;
    }
    if ("productDetailPage".equals(pageName)) {
      String productId = data.getQueryParameter("productId");
      //活动区id
      String activityAreaId = data.getQueryParameter("activityAreaId");
      //活动ID
      String activityId = data.getQueryParameter("activityId");
      String productType = data.getQueryParameter("productType");
      String ztkMemberId = data.getQueryParameter("ztkMemberId");
      // Every query value may be null when its parameter is absent; nulls are put into the intent
      // as they are.
      Intent intent = new Intent(activity, ProductDetailActivity_.class);
      intent.putExtra("ztkMemberId", ztkMemberId);
      // The product id travels under the extra key propValId, the same key the other routing
      // methods use for a product id.
      intent.putExtra("propValId", productId);
      intent.putExtra("productType", productType);
      intent.putExtra("activityAreaId", activityAreaId);
      intent.putExtra("activityId", activityId);
      activity.startActivity(intent);
    } else if (pageName.equals("newuserSharePage")) {
      //新人分享
      Intent intent = new Intent(activity, NewUserShareActivity_.class);
      activity.startActivity(intent);
    } else if (pageName.equals("areaPage")) {
      //活动区
      DataCleanManager.clearAllCache(mActivity);
      final String areaId = data.getQueryParameter("activityAreaId");
      // The outcome is handled in the callback, which may run after intentPages has already
      // returned and set the finish mark, so the callback works through the mActivity field.
      UserManager.getPlace(areaId, new ResponseResultExtendListener<GetPlaceResponseModel>() {
        @Override
        public void success(GetPlaceResponseModel result, String info, String moduleMapId, String moduleCode) {
          // The user id is concatenated straight onto the area URL with no separator: an area URL
          // "A" and user id "88" give "A88", so the server URL has to end where the id belongs.
          if (result.getAreaUrl() != null && !result.getAreaUrl().isEmpty()) {
            String userId = UserSpreManager.getInstance().getUserId();
            Intent intent = new Intent(mActivity, WebActivity_.class);
            // Concatenating with an empty string turns a null areaId into the text "null".
            intent.putExtra("activityAreaId", areaId + "");
            intent.putExtra("show_share", "1");
            intent.putExtra("ActionbarTitle", "");
            intent.putExtra("URL", result.getAreaUrl() + userId);
            mActivity.startActivity(intent);
          } else {
            // Main is started first, then a local SetTab broadcast with curturnPage "homefragment"
            // asks the main screen to show its home tab.
            Intent it = new Intent(mActivity, MainActivity_.class);
            mActivity.startActivity(it);
            Intent intent = new Intent("android.intent.action.SetTab");
            intent.putExtra("curturnPage", "homefragment");
            LocalBroadcastManager.getInstance(mActivity)
                .sendBroadcast(intent);
          }
          // Both success outcomes finish the receiving activity once the next screen has been
          // started.
          mActivity.finish();
        }

        @Override
        public void fialed(String code, String message) {
          // The failure path opens main on the home tab and does not call finish on mActivity.
          Intent it = new Intent(mActivity, MainActivity_.class);
          mActivity.startActivity(it);
          Intent intent = new Intent("android.intent.action.SetTab");
          intent.putExtra("curturnPage", "homefragment");
          LocalBroadcastManager.getInstance(mActivity)
              .sendBroadcast(intent);
        }
      });
    } else if (pageName.equals("activityPage")) {
      //专场
      String activityId = data.getQueryParameter("activityId");
      // The special session page is shown as a fragment inside the receiving activity rather than
      // as a new activity; its only argument is activityId.
      TrailerItemNewFragment fragment = TrailerItemNewFragment_.builder()
          .build();
      Bundle bundle = new Bundle();
      bundle.putString("activityId", activityId);
      fragment.setArguments(bundle);
      activity.showFragment(fragment);
    } else if (pageName.equals("catalogPage")) {
      //类目
      String tabTitle = data.getQueryParameter("tabTitle");
      String adCatalog = data.getQueryParameter("adCatalog");
      String productTypeId = data.getQueryParameter("productTypeId");
      // The query value productTypeId is stored under the bundle key categoryId, while resource
      // type 6 gives the same fragment the key productTypeId.
      PLFragment fragment = PLFragment_.builder()
          .build();
      Bundle bundle = new Bundle();
      bundle.putString("tabTitle", tabTitle);
      bundle.putString("adCatalog", adCatalog);
      bundle.putString("categoryId", productTypeId);
      fragment.setArguments(bundle);
      activity.showFragment(fragment);
    } else if (pageName.equals("newUserSeckillPage")) {
      //新人秒杀专区
      Intent intent = new Intent(this.mActivity, NewUserSeckillActivity_.class);
      this.mActivity.startActivity(intent);
    } else if (pageName.equals("seckillPage")) {
      // The next four pages are shown as fragments built without arguments.
      activity.showFragment(SeckillFragmentNew_.builder()
          .build());
    } else if (pageName.equals("singleExlosionPage")) {
      activity.showFragment(SingleExplosionNewFragment_.builder()
          .build());
    } else if (pageName.equals("integralMallPage")) {
      activity.showFragment(IntegralMallFragment_.builder()
          .build());
    } else if (pageName.equals("faultCodePage")) {
      activity.showFragment(FaultCode2ClearanceFragment_.builder()
          .build());
    } else if (pageName.equals("shoppingMall")) {
      //商家
      String mchtid = data.getQueryParameter("mchtid");
      // The query parameter is spelled mchtid, the extra key mchtId; the host is finished right
      // after the merchant screen is started.
      Intent intent = new Intent(activity, MechatActivity_.class);
      intent.putExtra("mchtId", mchtid);
      activity.startActivity(intent);
      activity.finish();
    } else if (pageName.equals("H5Page")) {
      //h5：只有本应用自己的页面才带上用户id
      String webTitle = data.getQueryParameter("webTitle");
      String webUrl = data.getQueryParameter("webUrl");

      String userId = UserSpreManager.getInstance().getUserId();
      Intent intent = new Intent(this.mActivity, WebActivity_.class);
      intent.putExtra("ActionbarTitle", webTitle);
      // When WebActivity.isAppPage accepts the URL, the user id is appended with no separator, so
      // "X" and user "88" give "X88"; otherwise the URL passes unchanged. A null webUrl becomes
      // the text "null" in the concatenation.
      intent.putExtra("URL", webUrl + (WebActivity.isAppPage(webUrl) ? userId : ""));
      this.mActivity.startActivity(intent);
    } else {
      // The toast tells the user that this feature needs a newer version of the app; the early
      // return skips the finish mark below.
      ToastUtil.showToast(mActivity, "对不起，操作此功能需要升级版本");
      activity.finishActivity(true);
      return;
    }

    // Reached only for a recognized page, where mActivity was already assigned.
    if (mActivity != null) {
      mActivity.setFinishFromUri(true);
    }
  }

  /**
   * jupsh跳转页面
   *
   * @param activity
   * @param flag 跳转标志
   * @param value
   * @param activityId 活动区id
   * @param title
   * @param webUrl
   */
  public void intentJupshPage(BaseActivity activity, String flag, String value, String activityId, String title, String webUrl) {
    // Dispatches on the flag string; value carries the id for most flags and webUrl is read only
    // by flags 7, 107 and 113. Branches that start an activity usually finish the host, but the
    // empty-flag product case and flags 3 and 104 leave it open, and flags 2, 4, 102, 103, 105 and
    // 106 show a fragment inside it. Any flag not listed opens main and finishes.
    baseActivity = activity;
    // A null or empty flag means a product link when value is set, otherwise a return to the home
    // tab of main.
    if (TextUtils.isEmpty(flag)) {
      //商品跳转
      if (!TextUtils.isEmpty(value)) {
        Intent intent = new Intent(baseActivity, ProductDetailActivity_.class);
        intent.putExtra("propValId", value);
        intent.putExtra("activityAreaId", activityId);
        baseActivity.startActivity(intent);
      } else {
        Intent intent = new Intent(baseActivity, MainActivity_.class);
        baseActivity.startActivity(intent);
        // The intent variable is reused for the SetTab broadcast after main has been started with
        // it.
        intent = new Intent("android.intent.action.SetTab");
        intent.putExtra("curturnPage", "homefragment");
        LocalBroadcastManager.getInstance(baseActivity)
            .sendBroadcast(intent);
        baseActivity.finish();
      }
    } else if (flag.equals("1")) {
      //活动区
      UserManager.getPlace(activityId, new ResponseResultExtendListener<GetPlaceResponseModel>() {
        @Override
        public void success(GetPlaceResponseModel result, String info, String moduleMapId, String moduleCode) {
          if (result.getAreaUrl() != null && !result.getAreaUrl().isEmpty()) {
            String userId = UserSpreManager.getInstance().getUserId();
            Intent intent = new Intent(baseActivity, WebActivity_.class);
            // A null activityId becomes the text "null" through the concatenation.
            intent.putExtra("activityAreaId", activityId + "");
            intent.putExtra("show_share", "1");
            intent.putExtra("ActionbarTitle", "");
            intent.putExtra("URL", result.getAreaUrl() + userId);
            baseActivity.startActivity(intent);
            baseActivity.finish();
          } else {
            Intent it = new Intent(baseActivity, MainActivity_.class);
            baseActivity.startActivity(it);
            Intent intent = new Intent("android.intent.action.SetTab");
            intent.putExtra("curturnPage", "homefragment");
            LocalBroadcastManager.getInstance(baseActivity)
                .sendBroadcast(intent);
            baseActivity.finish();
          }
        }

        @Override
        public void fialed(String code, String message) {
          Intent it = new Intent(baseActivity, MainActivity_.class);
          baseActivity.startActivity(it);
          Intent intent = new Intent("android.intent.action.SetTab");
          intent.putExtra("curturnPage", "homefragment");
          LocalBroadcastManager.getInstance(baseActivity)
              .sendBroadcast(intent);
          baseActivity.finish();
        }
      });

    } else if (flag.equals("2")) {
      //专场
      TrailerItemNewFragment fragment = TrailerItemNewFragment_.builder()
          .build();
      Bundle bundle = new Bundle();
      // The title is passed as activityName and value as activityId; the fragment is shown through
      // showActivityFragment instead of showFragment.
      bundle.putString("activityName", title);
      bundle.putString("activityId", value);
      fragment.setArguments(bundle);
      baseActivity.showActivityFragment(fragment);
    } else if (flag.equals("3")) {
      //优惠券
      Intent intent = new Intent(baseActivity, CouponActivity_.class);
      baseActivity.startActivity(intent);
    } else if (flag.equals("4")) {
      //服务订单详情
      StatuDetailFragment fragment = StatuDetailFragment_.builder()
          .build();
      Bundle bundle = new Bundle();
      // value is stored under the key erviceOrderId exactly as spelled here; any reader of these
      // arguments has to use the same string.
      bundle.putString("erviceOrderId", value);
      fragment.setArguments(bundle);
      baseActivity.showActivityFragment(fragment);
    } else if (flag.equals("5")) {
      //投诉
      LogUtil.E("StatuDetailFragment", "callback_appealOrderId  " + value);
      Intent intentQAR = new Intent(baseActivity, ComplainQARActivity.class);
      // The complaint id is put as an Integer, so value must be a decimal integer: "15" gives 15,
      // while null or non-numeric text makes Integer.valueOf throw NumberFormatException before
      // the activity starts.
      intentQAR.putExtra("appealOrderId", Integer.valueOf(value));
      baseActivity.startActivity(intentQAR);
      baseActivity.finish();
    } else if (flag.equals("6")) {
      //商品订单
      Intent intent = new Intent(baseActivity, OrderDetailActivity_.class);
      // The order screen always receives statu "3" alongside the sub-order id.
      intent.putExtra("statu", "3");
      intent.putExtra("subOrderId", value);
      baseActivity.startActivity(intent);
      baseActivity.finish();
    } else if (flag.equals("7")) {
      //h5活动
      String userId = UserSpreManager.getInstance().getUserId();
      Intent intent = new Intent(baseActivity, WebActivity_.class);
      intent.putExtra("ActionbarTitle", "");
      // If a "?" appears after the first character, the member id and platform are appended with
      // "&": "p?a=1" and user 88 give "p?a=1&memberId=88&sys=android". Otherwise a query is
      // started: "p" gives "p?sys=android&memberId=88". A "?" at index 0 counts as absent, and
      // webUrl must be non-null because indexOf is called on it.
      webUrl = webUrl.indexOf("?") > 0 ? webUrl + "&memberId=" + userId + "&sys=android" : webUrl + "?sys=android&memberId=" + userId;
      intent.putExtra("URL", webUrl);
      baseActivity.startActivity(intent);
      baseActivity.finish();
    } else if (flag.equals("8")) {
      Intent intent = new Intent(baseActivity, PerlityGoodsActivity_.class);
      intent.putExtra("productType1Id", value);
      baseActivity.startActivity(intent);
      baseActivity.finish();
    } else if (flag.equals("9")) {
      Intent intent = new Intent(baseActivity, DailyActivity_.class);
      // daily_type is an int extra, fixed at 2 for this entry.
      intent.putExtra("daily_type", 2);
      intent.putExtra("productType1Id", value);
      baseActivity.startActivity(intent);
      baseActivity.finish();
    } else if (flag.equals("10")) {
      Intent intent = new Intent(baseActivity, NewBrandGroupActivity_.class);
      intent.putExtra("brandTeamTypeId", value);
      baseActivity.startActivity(intent);
      baseActivity.finish();
    } else if (flag.equals("101")) {
      Intent intent = new Intent(baseActivity, NewUserShareActivity_.class);
      baseActivity.startActivity(intent);
      baseActivity.finish();
    } else if (flag.equals("102")) {
      baseActivity.showActivityFragment(SingleExplosionNewFragment_.builder()
          .build());
    } else if (flag.equals("103")) {
      baseActivity.showActivityFragment(SeckillFragmentNew_.builder()
          .build());
    } else if (flag.equals("104")) {
      Intent intent = new Intent(baseActivity, NewUserSeckillActivity_.class);
      baseActivity.startActivity(intent);
    } else if (flag.equals("105")) {
      baseActivity.showActivityFragment(IntegralMallFragment_.builder()
          .build());
    } else if (flag.equals("106")) {
      baseActivity.showActivityFragment(FaultCode2ClearanceFragment_.builder()
          .build());
    } else if (flag.equals("107")) {
      String userId = UserSpreManager.getInstance().getUserId();
      Intent intent = new Intent(baseActivity, WebActivity_.class);
      intent.putExtra("ActionbarTitle", "");
      // Builds the URL exactly as flag 7 does, with the same non-null requirement on webUrl.
      webUrl = webUrl.indexOf("?") > 0 ? webUrl + "&memberId=" + userId + "&sys=android" : webUrl + "?sys=android&memberId=" + userId;
      intent.putExtra("URL", webUrl);
      baseActivity.startActivity(intent);
      baseActivity.finish();
    } else if (flag.equals("113")) {
      // webUrl acts as a switch here: only the exact text "1" opens the live home; the host is
      // finished in every case and webUrl must be non-null.
      if (webUrl.equals("1")) {
        Intent intent = new Intent(baseActivity, LivingHomeActivity.class);
        baseActivity.startActivity(intent);
      }
      baseActivity.finish();
    } else if (flag.equals("114")) {
      // An empty value opens the live home; otherwise value is passed as the liveSceneId of the
      // scene to play.
      if (TextUtils.isEmpty(value)) {
        Intent intent = new Intent(baseActivity, LivingHomeActivity.class);
        baseActivity.startActivity(intent);
      } else {
        Intent intent = new Intent(baseActivity, LivingPlayerActivity.class);
        intent.putExtra("liveSceneId", value);
        baseActivity.startActivity(intent);
      }
      baseActivity.finish();
    } else {
      // Unknown flags go to main without the SetTab broadcast, so the main screen keeps whichever
      // tab it selects by default.
      Intent it = new Intent(baseActivity, MainActivity_.class);
      baseActivity.startActivity(it);
      baseActivity.finish();
    }
  }


  /**
   * 模块化配置的跳转
   */

  public void intentResourceStateDecorationMethod(BaseActivity activity, int resourceType, String value, String webUrl, ModuleMapListModel module) {
    // Dispatches on the configured resource type; value is the id for most types, webUrl carries
    // the address for types 4 and 9 and the second-level id for types 16 and 18 to 31. No branch
    // here finishes the host, and type 5 decodes value into a second list of feature codes. Types
    // 14 and 17 are accepted and do nothing.
    baseActivity = activity;
    switch (resourceType) {
      case 1: {
        // Unlike the push and URI lookups, an empty area URL opens WebViewErrorActivity_ instead
        // of main, and the failure callback does nothing, so a failed lookup leaves the user where
        // they were.
        UserManager.getPlace(value, new ResponseResultExtendListener<GetPlaceResponseModel>() {
          @Override
          public void success(GetPlaceResponseModel result, String info, String moduleMapId, String moduleCode) {
            if (TextUtils.isEmpty(result.getAreaUrl())) {
              Intent intent = new Intent(activity, WebViewErrorActivity_.class);
              activity.startActivity(intent);
            } else {
              String userId = UserSpreManager.getInstance().getUserId();
              Intent intent = new Intent(activity, WebActivity_.class);
              intent.putExtra("activityAreaId", value + "");
              intent.putExtra("show_share", "1");
              intent.putExtra("ActionbarTitle", "");
              intent.putExtra("URL", result.getAreaUrl() + userId);
              activity.startActivity(intent);
            }
          }

          @Override
          public void fialed(String code, String message) {
          }
        });
      }
      break;
      case 2: {
        TrailerItemNewFragment fragment = TrailerItemNewFragment_.builder()
            .build();
        Bundle bundle = new Bundle();
        bundle.putString("activityId", value);
        fragment.setArguments(bundle);
        activity.showFragment(fragment);
      }
      break;
      case 3: {
        Intent intent = new Intent(activity, ProductDetailActivity_.class);
        intent.putExtra("propValId", value);
        // The product screen gets empty strings for the activity and area ids rather than missing
        // extras.
        intent.putExtra("activityId", "");
        intent.putExtra("activityAreaId", "");
        activity.startActivity(intent);
      }
      break;
      case 4: {
        Intent intent = new Intent(activity, WebActivity_.class);
        intent.putExtra("ActionbarTitle", "");
        intent.putExtra("URL", webUrl);
        activity.startActivity(intent);
      }
      break;
      //其他按前台功能的分类处理
      case 5: {
        // value must be non-null here because equals is called on it. Codes 7, 8, 9, 13, 25 and 28
        // do nothing, 14 closes the host's fragments, and a code not in the list shows the upgrade
        // toast.
        if (value.equals("1")) {
          Intent intent = new Intent(activity, NewUserShareActivity_.class);
          activity.startActivity(intent);
        } else if (value.equals("2")) {
          activity.showFragment(SingleExplosionNewFragment_.builder()
              .build());
        } else if (value.equals("3")) {
          activity.showFragment(SeckillFragmentNew_.builder()
              .build());
        } else if (value.equals("4")) {
          Intent intent = new Intent(activity, NewUserSeckillActivity_.class);
          activity.startActivity(intent);
        } else if (value.equals("5")) {
          activity.showFragment(IntegralMallFragment_.builder()
              .build());
        } else if (value.equals("6")) {
          activity.showFragment(FaultCode2ClearanceFragment_.builder()
              .build());
        } else if (value.equals("7")) {

        } else if (value.equals("8")) {

        } else if (value.equals("9")) {

        } else if (value.equals("10")) {
          Intent intent = new Intent(activity, PerlityGoodsActivity_.class);
          activity.startActivity(intent);
        } else if (value.equals("11")) {
          Intent intent = new Intent(activity, DailyActivity_.class);
          intent.putExtra("daily_type", 2);
          activity.startActivity(intent);
        } else if (value.equals("12")) {
          Intent intent = new Intent(activity, NewBrandGroupActivity_.class);
          activity.startActivity(intent);
        } else if (value.equals("13")) {
        } else if (value.equals("14")) {
          // Closes every BaseFragment currently held by the host's support fragment manager
          // without opening anything else.
          CloseFragmentFromMainActivity();
        } else if (value.equals("15")) {
          // Codes 15, 16, 18, 19 and 20 open the same parent category screen, told apart only by
          // category_manager_type "4", "5", "7", "8" and "9".
          Intent intent = new Intent(activity, CategoryAdManageParentActivity_.class);
          intent.putExtra("category_manager_type", "4");
          activity.startActivity(intent);
        } else if (value.equals("16")) {
          Intent intent = new Intent(activity, CategoryAdManageParentActivity_.class);
          intent.putExtra("category_manager_type", "5");
          activity.startActivity(intent);
        } else if (value.equals("17")) {
          Intent intent = new Intent(activity, BreakCodePreferentialActivity_.class);
          activity.startActivity(intent);
        } else if (value.equals("18")) {
          Intent intent = new Intent(activity, CategoryAdManageParentActivity_.class);
          intent.putExtra("category_manager_type", "7");
          activity.startActivity(intent);
        } else if (value.equals("19")) {
          Intent intent = new Intent(activity, CategoryAdManageParentActivity_.class);
          intent.putExtra("category_manager_type", "8");
          activity.startActivity(intent);
        } else if (value.equals("20")) {
          Intent intent = new Intent(activity, CategoryAdManageParentActivity_.class);
          intent.putExtra("category_manager_type", "9");
          activity.startActivity(intent);
        } else if (value.equals("21")) {
          Intent intent = new Intent(activity, EntrepreneurshipOfCollegeStudentsActivity_.class);
          activity.startActivity(intent);
        } else if (value.equals("22")) {

          // The user is sent to login, with resultLogin true, when the cached login has no member
          // id or its type is "4"; only other users reach the SVIP screen.
          String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
          String memberLevel = UserSpreManager.getInstance().getLoginResponseCache().getType();
          if (TextUtils.isEmpty(memberId) || "4".equals(memberLevel)) {
            Intent intent = new Intent(activity, LoginNewActivity_.class);
            intent.putExtra("resultLogin", true);
            activity.startActivity(intent);
          } else {
            Intent intent = new Intent(activity, SuperVIPActivity_.class);
            // This launch goes through activity.getActivity() instead of the host itself.
            activity.getActivity().startActivity(intent);
          }
        } else if (value.equals("23")) {
          Intent intent = new Intent(activity, CouponRedemptionCentreActivity_.class);
          activity.startActivity(intent);
        } else if (value.equals("24")) {
          Intent intent = new Intent(activity, VideAreaActivity_.class);
          activity.startActivity(intent);
        } else if (value.equals("25")) {
        } else if (value.equals("26")) {
          Intent intent = new Intent(activity, CouponActivity_.class);
          activity.startActivity(intent);
        } else if (value.equals("27")) {
          Intent intent = new Intent(activity, HotSellingListActivity_.class);
          activity.startActivity(intent);
        } else if (value.equals("28")) {

        } else if (value.equals("29")) {
          Intent intent = new Intent(activity, LivingHomeActivity.class);
          // baseActivity is the same object as activity, assigned at the top of this method.
          baseActivity.startActivity(intent);
        } else {
          ToastUtil.showToast(baseActivity, "对不起，操作此功能需要升级版本");
        }
      }
      break;
      case 9: {
        // Handled exactly like type 4: webUrl opens in the web screen with nothing appended.
        Intent intent = new Intent(activity, WebActivity_.class);
        intent.putExtra("ActionbarTitle", "");
        intent.putExtra("URL", webUrl);
        activity.startActivity(intent);
      }
      break;
      case 11: {
        // Coupon claim. Callers marked as coupon center or express news skip the message type
        // checks below; the other path returns early for those types first. Both paths then
        // require a login and, for a non-empty value, check SVIP before claiming; an empty value
        // does nothing after the login check.
        if (FROM_COUPON_CENTER_BOTTOM.equals(fromType) || FROM_HOME_EXPRESS_NEWS.equals(fromType)) {
          if (TextUtils.isEmpty(UserSpreManager.getInstance()
              .getLoginResponseCache()
              .getMemberId())) {
            Intent intent = new Intent(baseActivity, LoginNewActivity_.class);
            intent.putExtra("resultLogin", true);
            baseActivity.startActivity(intent);
            // Returning stops the claim; after logging in the user has to tap again.
            return;
          }
          if (!TextUtils.isEmpty(value)) {
            UserInfoResponse userInfoResponse = UserSpreManager.getInstance()
                .getUserInfoResponseCache();
            // The user info cache is dereferenced only when recType is "4", because && stops on
            // the first false operand. A recType "4" coupon and an isSvip other than "1" show the
            // SVIP prompt instead of claiming.
            if ("4".equals(module.getRecType()) && !"1".equals(userInfoResponse.getIsSvip())) {
              showSvipAlertDialog();
              return;
            }
            getcouponByid(value, activity);
          }

        } else {
          // Only message types that are not claimable return here: empty, "1", "2", or "3" while
          // counting down. Example: "3" with isCountDown() true returns, "3" with it false carries
          // on to the claim, and "5" carries on.
          if (TextUtils.isEmpty(module.getMsgType()) || "1".equals(module.getMsgType()) || "2".equals(module.getMsgType()) || ("3".equals(module.getMsgType()) && module.isCountDown())) {
            return;
          }

          if (TextUtils.isEmpty(UserSpreManager.getInstance()
              .getLoginResponseCache()
              .getMemberId())) {
            Intent intent = new Intent(baseActivity, LoginNewActivity_.class);
            intent.putExtra("resultLogin", true);
            baseActivity.startActivity(intent);
            return;
          }
          if (!TextUtils.isEmpty(value)) {
            UserInfoResponse userInfoResponse = UserSpreManager.getInstance()
                .getUserInfoResponseCache();
            // Same SVIP gate as the branch above: a recType "4" coupon needs isSvip "1" before
            // getcouponByid is called.
            if ("4".equals(module.getRecType()) && !"1".equals(userInfoResponse.getIsSvip())) {
              showSvipAlertDialog();
              return;
            }
            getcouponByid(value, activity);
          }
        }
      }
      break;
      case 13: {
        Intent intent = new Intent(activity, MechatActivity_.class);
        intent.putExtra("mchtId", value);
        activity.startActivity(intent);
      }
      break;
      case 12: {
        // Open fragments are closed before main is asked, through gotoJumpShopmall "1", to jump to
        // the catalog named by value.
        CloseFragmentFromMainActivity();
        Intent intent = new Intent(activity, MainActivity_.class);
        intent.putExtra("gotoJumpShopmall", "1");
        intent.putExtra("jumpCatalog", value);
        activity.startActivity(intent);
      }
      break;
      case 6: {
        // This fragment gets value under productTypeId, while intentPages fills categoryId for the
        // same fragment.
        PLFragment fragment = PLFragment_.builder()
            .build();
        Bundle bundle = new Bundle();
        bundle.putString("productTypeId", value);
        fragment.setArguments(bundle);
        activity.showFragment(fragment);
      }
      break;
      case 15: {
        //品牌团活动
        Intent intent = new Intent(activity, NewBrandGroupActivity_.class);
        intent.putExtra("brandTeamTypeId", value);
        activity.startActivity(intent);
      }
      break;
      case 16: {
        // 品牌团 二级页面
        Intent intent = new Intent(activity, NewBrandGroupSecondLevelActivity_.class);
        // From here on, webUrl carries an id list or id, not an address.
        intent.putExtra("productType2Ids", webUrl);
        activity.startActivity(intent);
      }
      break;
      // Listed so that these types do nothing instead of reaching the default toast.
      case 14:
      case 17: {

      }
      break;


      // Types 18 and 19 open the same second-class screen, one keyed by product type id and the
      // other by brand id.
      case 18: {
        Intent intent = new Intent(activity, PerlityGoodsSecondClassActivity_.class);
        intent.putExtra("pelitygoos_productTypeid", webUrl);
        activity.startActivity(intent);
      }
      break;
      case 19: {
        Intent intent = new Intent(activity, PerlityGoodsSecondClassActivity_.class);
        intent.putExtra("pelitygoos_brandid", webUrl);
        activity.startActivity(intent);
      }
      break;

      // Types 20 to 31 come in pairs: the even type passes a product type id and the odd one a
      // brand id; 20 to 23 and 26 to 31 share one screen with category_manager_type "4", "5", "7",
      // "8" and "9", while 24 and 25 use their own screen.
      case 20: {
        // 品类
        Intent intent = new Intent(activity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "4");
        intent.putExtra("category_manager_productType2Id", webUrl);
        activity.startActivity(intent);
      }
      break;
      case 21: {
        // 品牌
        Intent intent = new Intent(activity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "4");
        intent.putExtra("category_manager_brandId", webUrl);
        activity.startActivity(intent);
      }
      break;

      case 22: {
        // 品类
        Intent intent = new Intent(activity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "5");
        intent.putExtra("category_manager_productType2Id", webUrl);
        activity.startActivity(intent);
      }
      break;
      case 23: {
        // 品牌
        Intent intent = new Intent(activity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "5");
        intent.putExtra("category_manager_brandId", webUrl);
        activity.startActivity(intent);
      }
      break;

      case 24: {
        //我的神价(二级页面)
        Intent intent = new Intent(activity, BreakCodePrefenceSecondLevelActivity_.class);
        intent.putExtra("productType2Id", webUrl);
        activity.startActivity(intent);
      }
      break;
      case 25: {
        // 品牌
        Intent intent = new Intent(activity, BreakCodePrefenceSecondLevelActivity_.class);
        intent.putExtra("brandId", webUrl);
        activity.startActivity(intent);
      }
      break;
      case 26: {
        // 品类
        Intent intent = new Intent(activity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "7");
        intent.putExtra("category_manager_productType2Id", webUrl);
        activity.startActivity(intent);
      }
      break;
      case 27: {
        // 品牌
        Intent intent = new Intent(activity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "7");
        intent.putExtra("category_manager_brandId", webUrl);
        activity.startActivity(intent);
      }
      break;
      case 28: {
        // 品类
        Intent intent = new Intent(activity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "8");
        intent.putExtra("category_manager_productType2Id", webUrl);
        activity.startActivity(intent);
      }
      break;
      case 29: {
        // 品牌
        Intent intent = new Intent(activity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "8");
        intent.putExtra("category_manager_brandId", webUrl);
        activity.startActivity(intent);
      }
      break;
      case 30: {
        // 品类
        Intent intent = new Intent(activity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "9");
        intent.putExtra("category_manager_productType2Id", webUrl);
        activity.startActivity(intent);
      }
      break;
      case 31: {
        Intent intent = new Intent(activity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "9");
        intent.putExtra("category_manager_brandId", webUrl);
        activity.startActivity(intent);
      }
      break;
      case 32: {
        // value is passed as the video id.
        Intent intent = new Intent(activity, VideoPlayActivity_.class);
        intent.putExtra("video_id", value);
        activity.startActivity(intent);
      }
      break;
      case 35: {
        Intent intent = new Intent(activity, CouponActivity_.class);
        activity.startActivity(intent);
      }
      break;
      default: {
        // The toast goes through mActivity, which only intentPages assigns, not through the
        // activity passed to this method.
        ToastUtil.showToast(mActivity, "对不起，操作此功能需要升级版本");
      }
    }
  }

  /**
   * 主页banner配置的跳转
   *
   * @param value
   * @param resoureType
   */
  public void intentResourceBannerMethod(BaseActivity activity, int resoureType, String value) {
    // Dispatches on the banner resource type; unlike the module method, value is the only payload,
    // feature codes open activities rather than fragments, and unknown codes under type 6 do
    // nothing. Types 1, 5, 28, 29 and the coupon callbacks know about the launch screen: when the
    // host is a FlashActivity they open main carrying the flash data so the app moves past it.
    baseActivity = activity;
    switch (resoureType) {
      case 1: {   //活动区
        UserManager.getPlace(value, new ResponseResultExtendListener<GetPlaceResponseModel>() {
          @Override
          public void success(GetPlaceResponseModel result, String info, String moduleMapId, String moduleCode) {
            // Same success handling as module type 1: an empty area URL opens the error screen,
            // otherwise the user id is concatenated onto the area URL.
            if (TextUtils.isEmpty(result.getAreaUrl())) {
              Intent intent = new Intent(activity, WebViewErrorActivity_.class);
              activity.startActivity(intent);
            } else {
              String userId = UserSpreManager.getInstance().getUserId();
              Intent intent = new Intent(activity, WebActivity_.class);
              intent.putExtra("activityAreaId", value + "");
              intent.putExtra("show_share", "1");
              intent.putExtra("ActionbarTitle", "");
              intent.putExtra("URL", result.getAreaUrl() + userId);
              activity.startActivity(intent);
            }
          }

          @Override
          public void fialed(String code, String message) {
            // A failed lookup only matters on the launch screen, which moves on to main and
            // finishes; from any other host nothing happens.
            if (activity instanceof FlashActivity) {
              Intent intent = new Intent(baseActivity, MainActivity_.class);
              if (flashIntenModel != null) {
                // The download flag is always copied when the model exists; the boot page response
                // only when it is non-null.
                intent.putExtra("isDownLoadFlashPicture", flashIntenModel.isDownLoadFlashPicture());
                if (flashIntenModel.getResponse() != null) {
                  intent.putExtra("systemBootPage", flashIntenModel.getResponse());
                }
              }
              baseActivity.startActivity(intent);
              baseActivity.finish();
            }

          }
        });
      }
      break;
      case 2: {   //专场
        // Banner special sessions open as their own activity instead of a fragment.
        Intent intent = new Intent(baseActivity, TrailerItemNewActivity_.class);
        intent.putExtra("activityId", value);
        baseActivity.startActivity(intent);
      }
      break;
      case 3: {     //商品

        Intent intent = new Intent(baseActivity, ProductDetailActivity_.class);
        intent.putExtra("propValId", value);
        baseActivity.startActivity(intent);
      }
      break;
      case 4: {      //h5
        Intent intent = new Intent(baseActivity, WebActivity_.class);
        intent.putExtra("ActionbarTitle", "");
        // value is the address itself, opened as is with no user id added.
        intent.putExtra("URL", value);
        baseActivity.startActivity(intent);
      }
      break;
      case 5: {      //主页

        // Outside the launch screen the home banner has nothing to open, so it does nothing.
        if (activity instanceof FlashActivity) {
          Intent intent = new Intent(baseActivity, MainActivity_.class);
          if (flashIntenModel != null) {
            intent.putExtra("isDownLoadFlashPicture", flashIntenModel.isDownLoadFlashPicture());
            if (flashIntenModel.getResponse() != null) {
              intent.putExtra("systemBootPage", flashIntenModel.getResponse());
            }
          }
          baseActivity.startActivity(intent);
          baseActivity.finish();
        }
      }
      break;
      case 6: {     //其他
        // Codes here do not match module type 5: for example 13 opens GoodRecommendationActivity_
        // and SVIP is 23. value must be non-null, and unlisted codes fall through silently.
        if (value.equals("1")) {
          Intent intent = new Intent(baseActivity, NewUserShareActivity_.class);
          baseActivity.startActivity(intent);
        } else if (value.equals("2")) {
          Intent intent = new Intent(baseActivity, SingleExplosionNewActivity_.class);
          baseActivity.startActivity(intent);
        } else if (value.equals("3")) {
          Intent intent = new Intent(baseActivity, SeckillActivity_.class);
          baseActivity.startActivity(intent);
        } else if (value.equals("4")) {
          Intent intent = new Intent(baseActivity, NewUserSeckillActivity_.class);
          baseActivity.startActivity(intent);
        } else if (value.equals("5")) {
          Intent intent = new Intent(baseActivity, IntegralMallActivity_.class);
          baseActivity.startActivity(intent);
        } else if (value.equals("6")) {
          Intent intent = new Intent(baseActivity, FaultCode2ClearanceActivity_.class);
          baseActivity.startActivity(intent);
        } else if (value.equals("7")) {

        } else if (value.equals("8")) {

        } else if (value.equals("9")) {

        } else if (value.equals("10")) {
          Intent intent = new Intent(baseActivity, PerlityGoodsActivity_.class);
          baseActivity.startActivity(intent);
        } else if (value.equals("11")) {
          Intent intent = new Intent(baseActivity, DailyActivity_.class);
          intent.putExtra("daily_type", 2);
          baseActivity.startActivity(intent);
        } else if (value.equals("12")) {
          Intent intent = new Intent(baseActivity, NewBrandGroupActivity_.class);
          baseActivity.startActivity(intent);
        } else if (value.equals("13")) {
          Intent intent = new Intent(baseActivity, GoodRecommendationActivity_.class);
          baseActivity.startActivity(intent);
        } else if (value.equals("14")) {

        } else if (value.equals("15")) {

        } else if (value.equals("16")) {
          // 品类
          Intent intent = new Intent(baseActivity, CategoryAdManageParentActivity_.class);
          intent.putExtra("category_manager_type", "4");
          baseActivity.startActivity(intent);
        } else if (value.equals("17")) {
          // 品类
          Intent intent = new Intent(baseActivity, CategoryAdManageParentActivity_.class);
          intent.putExtra("category_manager_type", "5");
          baseActivity.startActivity(intent);
        } else if (value.equals("18")) {
          Intent intent = new Intent(baseActivity, BreakCodePreferentialActivity_.class);
          baseActivity.startActivity(intent);
        } else if (value.equals("19")) {
          // 品类
          Intent intent = new Intent(baseActivity, CategoryAdManageParentActivity_.class);
          intent.putExtra("category_manager_type", "7");
          baseActivity.startActivity(intent);
        } else if (value.equals("20")) {
          // 品类
          Intent intent = new Intent(baseActivity, CategoryAdManageParentActivity_.class);
          intent.putExtra("category_manager_type", "8");
          baseActivity.startActivity(intent);
        } else if (value.equals("21")) {
          // 品类
          Intent intent = new Intent(baseActivity, CategoryAdManageParentActivity_.class);
          intent.putExtra("category_manager_type", "9");
          baseActivity.startActivity(intent);
        } else if (value.equals("22")) {
          Intent intent = new Intent(baseActivity, EntrepreneurshipOfCollegeStudentsActivity_.class);
          baseActivity.startActivity(intent);
        } else if (value.equals("23")) {
          // Same rule as the module SVIP entry: no member id or login type "4" leads to login with
          // resultLogin true.
          String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
          String memberLevel = UserSpreManager.getInstance().getLoginResponseCache().getType();
          if (TextUtils.isEmpty(memberId) || "4".equals(memberLevel)) {
            Intent intent = new Intent(baseActivity, LoginNewActivity_.class);
            intent.putExtra("resultLogin", true);
            baseActivity.startActivity(intent);
          } else {
            Intent intent = new Intent(baseActivity, SuperVIPActivity_.class);
            baseActivity.getActivity().startActivity(intent);
          }
        } else if (value.equals("24")) {

        }
      }
      break;
      case 7: {   //h5活动
        Intent intent = new Intent(baseActivity, WebActivity_.class);
        intent.putExtra("ActionbarTitle", "");
        intent.putExtra("URL", value);
        baseActivity.startActivity(intent);
      }
      break;
      // Accepted with no action, so it avoids the default branch.
      case 8: {

      }
      break;
      case 9: {   //品牌
        Intent intent = new Intent(baseActivity, NewBrandGroupActivity_.class);
        intent.putExtra("brandTeamTypeId", value);
        baseActivity.startActivity(intent);
      }
      break;
      case 10: {   //商家
        Intent intent = new Intent(baseActivity, MechatActivity_.class);
        intent.putExtra("mchtId", value);
        baseActivity.startActivity(intent);
      }
      break;

      case 11: { //  分类
        // Category banners open PLActivity_ with value as productTypeId.
        Intent intent = new Intent(baseActivity, PLActivity_.class);
        intent.putExtra("productTypeId", value);
        baseActivity.startActivity(intent);
      }

      break;

      case 13: {
        // 品牌团 二级页面
        Intent intent = new Intent(baseActivity, NewBrandGroupSecondLevelActivity_.class);
        intent.putExtra("productType2Ids", value);
        baseActivity.startActivity(intent);
      }
      break;
      // Banner types 14 to 27 open the same screens with the same extras as module types 18 to 31,
      // with value in place of webUrl.
      case 14: {
        // 品类
        Intent intent = new Intent(baseActivity, PerlityGoodsSecondClassActivity_.class);
        intent.putExtra("pelitygoos_productTypeid", value);
        baseActivity.startActivity(intent);
      }
      break;
      case 15: {
        // 品牌
        Intent intent = new Intent(baseActivity, PerlityGoodsSecondClassActivity_.class);
        intent.putExtra("pelitygoos_brandid", value);
        baseActivity.startActivity(intent);
      }
      break;


      case 16: {
        // 品类
        Intent intent = new Intent(baseActivity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "4");
        intent.putExtra("category_manager_productType2Id", value);
        baseActivity.startActivity(intent);
      }
      break;
      case 17: {
        // 品牌
        Intent intent = new Intent(baseActivity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "4");
        intent.putExtra("category_manager_brandId", value);
        baseActivity.startActivity(intent);
      }
      break;

      case 18: {
        // 品类
        Intent intent = new Intent(baseActivity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "5");
        intent.putExtra("category_manager_productType2Id", value);
        baseActivity.startActivity(intent);
      }
      break;
      case 19: {
        // 品牌
        Intent intent = new Intent(baseActivity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "5");
        intent.putExtra("category_manager_brandId", value);
        baseActivity.startActivity(intent);
      }
      break;

      case 20: {
        //我的神价(二级页面)
        Intent intent = new Intent(baseActivity, BreakCodePrefenceSecondLevelActivity_.class);
        intent.putExtra("productType2Id", value);
        baseActivity.startActivity(intent);
      }
      break;
      case 21: {
        // 品牌
        Intent intent = new Intent(baseActivity, BreakCodePrefenceSecondLevelActivity_.class);
        intent.putExtra("brandId", value);
        baseActivity.startActivity(intent);
      }
      break;
      case 22: {
        // 品类
        Intent intent = new Intent(baseActivity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "7");
        intent.putExtra("category_manager_productType2Id", value);
        baseActivity.startActivity(intent);
      }
      break;
      case 23: {
        // 品牌
        Intent intent = new Intent(baseActivity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "7");
        intent.putExtra("category_manager_brandId", value);
        baseActivity.startActivity(intent);
      }
      break;
      case 24: {
        // 品类
        Intent intent = new Intent(baseActivity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "8");
        intent.putExtra("category_manager_productType2Id", value);
        baseActivity.startActivity(intent);
      }
      break;
      case 25: {
        // 品牌
        Intent intent = new Intent(baseActivity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "8");
        intent.putExtra("category_manager_brandId", value);
        baseActivity.startActivity(intent);
      }
      break;
      case 26: {
        // 品类
        Intent intent = new Intent(baseActivity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "9");
        intent.putExtra("category_manager_productType2Id", value);
        baseActivity.startActivity(intent);
      }
      break;
      case 27: {
        // 品牌
        Intent intent = new Intent(baseActivity, CategoryAdManageSecondClassActivity_.class);
        intent.putExtra("category_manager_type", "9");
        intent.putExtra("category_manager_brandId", value);
        baseActivity.startActivity(intent);
      }
      break;

      case 28: {
        // Fragments are closed only when the host is not the launch screen; main is then told to
        // jump to the catalog in value and receives the flash data when the model is set. The host
        // is not finished here.
        if (!(baseActivity instanceof FlashActivity)) {
          CloseFragmentFromMainActivity();
        }
        Intent intent = new Intent(baseActivity, MainActivity_.class);
        intent.putExtra("gotoJumpShopmall", "1");
        intent.putExtra("jumpCatalog", value);
        if (flashIntenModel != null) {
          intent.putExtra("isDownLoadFlashPicture", flashIntenModel.isDownLoadFlashPicture());
          if (flashIntenModel.getResponse() != null) {
            intent.putExtra("systemBootPage", flashIntenModel.getResponse());
          }
        }
        baseActivity.startActivity(intent);
      }
      break;
      case 29: {
        // Besides a missing member id, member types "4" and "3" are also sent to login, with
        // resultLogin true, before any coupon is claimed.
        if (TextUtils.isEmpty(UserSpreManager.getInstance()
            .getLoginResponseCache()
            .getMemberId()) || "4".equals(UserSpreManager.getInstance()
            .getMemberType()) || "3".equals(UserSpreManager.getInstance()
            .getMemberType())) {
          Intent intent = new Intent(baseActivity, LoginNewActivity_.class);
          intent.putExtra("resultLogin", true);
          baseActivity.startActivity(intent);
          return;
        }

        if (activity instanceof FlashActivity) {
          // On the launch screen with no network, the user goes straight to main with the flash
          // data instead of trying the claim.
          if (!Utils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(baseActivity, MainActivity_.class);
            if (flashIntenModel != null) {
              intent.putExtra("isDownLoadFlashPicture", flashIntenModel.isDownLoadFlashPicture());
              if (flashIntenModel.getResponse() != null) {
                intent.putExtra("systemBootPage", flashIntenModel.getResponse());
              }
            }
            baseActivity.startActivity(intent);
            return;
          }
        }

        if (!TextUtils.isEmpty(value)) {
          // getcouponByid's callbacks move a launch screen host on to main when the request ends,
          // whether it succeeds or fails.
          getcouponByid(value, activity);
        } else {
          // With an empty value no claim is made; only the launch screen's offline check can still
          // lead anywhere.
          if (activity instanceof FlashActivity) {
            if (!Utils.isNetworkAvailable(activity)) {
              Intent intent = new Intent(baseActivity, MainActivity_.class);
              if (flashIntenModel != null) {
                intent.putExtra("isDownLoadFlashPicture", flashIntenModel.isDownLoadFlashPicture());
                if (flashIntenModel.getResponse() != null) {
                  intent.putExtra("systemBootPage", flashIntenModel.getResponse());
                }
              }
              baseActivity.startActivity(intent);
              return;
            }
          }
        }
      }
      break;
      case 12: {
      }
      break;
      default:
        // Shows the upgrade toast only when an earlier intentPages call left mActivity set.
        if (mActivity != null) {
          ToastUtil.showToast(mActivity, "对不起，操作此功能需要升级版本");
        }
    }
  }


  /**
   * 启动mainactiviy并跳转到指定的tab页面
   *
   * @param activity
   * @param position
   */
  private void startMainAndSetTabPosition(Activity activity, int position) {
    // Sends the SetTab broadcast only and starts no activity; positions 0 to 4 select home, shop
    // mall, message, shop car and mine, and any other position sends the broadcast with no
    // curturnPage extra.
    Intent _intent = new Intent("android.intent.action.SetTab");
    switch (position) {
      case 0:
        _intent.putExtra("curturnPage", "homefragment");
        break;
      case 1:
        _intent.putExtra("curturnPage", "shopmallfragment");
        break;
      case 2:
        _intent.putExtra("curturnPage", "messagefragment");
        break;
      case 3:
        _intent.putExtra("curturnPage", "shopcarfragment");
        break;
      case 4:
        _intent.putExtra("curturnPage", "minefragment");
        break;
    }
    LocalBroadcastManager.getInstance(activity)
        .sendBroadcast(_intent);
  }

  /**
   * Claims one coupon by id and reports the outcome; both callbacks act on the baseActivity field
   * rather than the activity parameter, so a routing method must have assigned it first. The
   * request goes out through UserManager.addReceiveCoupon with a PostSubscriber built around the
   * callback.
   */
  private void getcouponByid(final String couponid, BaseActivity activity) {

    ResponseResultListener callback = new ResponseResultListener<ReceiveCouponResponse>() {
      @Override
      public void success(ReceiveCouponResponse result) {
        // The success toast needs both isMark and isCanReceive true; otherwise the server's
        // content text is shown, for example when the coupon cannot be received.
        if (result.isMark() && result.isCanReceive()) {
          ToastUtil.showToast("优惠券领取成功");
        } else {
          ToastUtil.showToast(result.getContent());
        }

        // After the toast a launch screen host moves on to main with the flash data; it is not
        // finished here.
        if (baseActivity != null && baseActivity instanceof FlashActivity) {
          Intent intent = new Intent(baseActivity, MainActivity_.class);
          if (flashIntenModel != null) {
            intent.putExtra("isDownLoadFlashPicture", flashIntenModel.isDownLoadFlashPicture());
            if (flashIntenModel.getResponse() != null) {
              intent.putExtra("systemBootPage", flashIntenModel.getResponse());
            }
          }
          baseActivity.startActivity(intent);
        }

        // For the home custom dialog caller, returned coupons are shown in a
        // HomeCustomCouponDialog; an empty or null list shows nothing.
        if (FROM_HOME_CUSTOM_DIALOG.equals(fromType)) {
          if (result.getCouponList() != null && result.getCouponList()
              .size() > 0) {
            HomeCustomCouponDialog dialog = new HomeCustomCouponDialog(baseActivity, "2", result.getCouponList(), true);
            dialog.show();
          }
        }
      }

      @Override
      public void fialed(String code, String message) {
        // Failure shows no toast; only a launch screen host is moved on to main.
        if (baseActivity != null && baseActivity instanceof FlashActivity) {
          Intent intent = new Intent(baseActivity, MainActivity_.class);

          if (flashIntenModel != null) {
            intent.putExtra("isDownLoadFlashPicture", flashIntenModel.isDownLoadFlashPicture());
            if (flashIntenModel.getResponse() != null) {
              intent.putExtra("systemBootPage", flashIntenModel.getResponse());
            }
          }
          baseActivity.startActivity(intent);
        }
      }
    };
    Subscriber subscriber = new PostSubscriber<>()
        .getSubscriber(callback);

    // The fourth argument is "7" only for the home custom dialog caller and empty for everyone
    // else; the first two arguments are fixed.
    UserManager.addReceiveCoupon("0", "", couponid, FROM_HOME_CUSTOM_DIALOG.equals(fromType) ? "7" : "", subscriber);

  }


  /**
   * Asks each BaseFragment in baseActivity's fragment manager to close through
   * finishFromMainActiviy; other fragment types are skipped. baseActivity must already be assigned
   * by a routing method, since it is dereferenced without a check.
   */
  public void CloseFragmentFromMainActivity() {
    List<Fragment> fragList = baseActivity.getSupportFragmentManager()
        .getFragments();
    // Guards against a null fragment list; an empty list simply closes nothing.
    if (fragList != null) {
      for (int i = 0; i < fragList.size(); i++) {
        if (fragList.get(i) instanceof BaseFragment) {
          BaseFragment fragF = (BaseFragment) fragList.get(i);
          fragF.finishFromMainActiviy();
        }

      }
    }
  }

  public FlashIntenModel getFlashIntenModel() {
    return flashIntenModel;
  }

  public void setFlashIntenModel(FlashIntenModel flashIntenModel) {
    this.flashIntenModel = flashIntenModel;
  }

  /**
   * Tells the user, in the dialog text, that the coupon needs SVIP; the positive button opens the
   * SVIP screen from baseActivity and dismisses the dialog.
   */
  private void showSvipAlertDialog() {
    final NotitleAlertDialog myAlertDialog = new NotitleAlertDialog(baseActivity);
    myAlertDialog.show();
    // The text is set after show(), on the dialog that is already visible.
    myAlertDialog.setContent("成为SVIP才能领取此优惠券哦");

    myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(baseActivity, SuperVIPActivity_.class);
        baseActivity.startActivity(intent);
        myAlertDialog.dismiss();
      }
    });
  }
}
