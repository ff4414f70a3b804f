/*
 * Turns screen inputs into server calls for accounts, addresses, orders, cart, coupons,
 * complaints, comments and deposits. Each static method adds a stored member id, device data or an
 * MD5-hashed secret where needed, wraps the request model in ResquestParent and calls the service
 * from ApiClient.getApiService(). Older methods subscribe the caller's Subscriber, with network
 * work on the IO scheduler and delivery on the Android main thread. Newer ones pass the Observable
 * and a result listener to RxjavaUtils.sendRxJava, or wrap the listener with PostSubscriber. The
 * static lastUrl/lastTime pair is the only shared state; canVist uses it to drop an immediate
 * repeat of one throttle key.
 */
package com.jq.mz.manager;

import android.content.Context;
import android.text.TextUtils;

import com.jq.mz.MyApplication;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.models.CondutionModel;
import com.jq.mz.models.CustomServer;
import com.jq.mz.models.EnumRemindType;
import com.jq.mz.models.NewUserSecondkillModel;
import com.jq.mz.models.PayTypeModel;
import com.jq.mz.models.PictureModel;
import com.jq.mz.models.RegionInfo;
import com.jq.mz.models.SeckillTimeTabMode;
import com.jq.mz.models.ShopProductClassBean;
import com.jq.mz.models.ThirdLoadModle;
import com.jq.mz.network.ApiClient;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.RxjavaUtils;
import com.jq.mz.network.models.ResponseParent;
import com.jq.mz.network.models.ResquestParent;
import com.jq.mz.network.models.requests.ActivityListRequest;
import com.jq.mz.network.models.requests.ActivityidRequest;
import com.jq.mz.network.models.requests.AdByproductTypeIdRequest;
import com.jq.mz.network.models.requests.AdInfosRequest;
import com.jq.mz.network.models.requests.AddCommentRequest;
import com.jq.mz.network.models.requests.AddComplaintRequest;
import com.jq.mz.network.models.requests.AddCustomerSerRequest;
import com.jq.mz.network.models.requests.AddRemindSaleRes;
import com.jq.mz.network.models.requests.AddReturnInfRequest;
import com.jq.mz.network.models.requests.AddShopCarRequest;
import com.jq.mz.network.models.requests.AddressRequest;
import com.jq.mz.network.models.requests.AfterPaymentRequest;
import com.jq.mz.network.models.requests.AppendCommentRequest;
import com.jq.mz.network.models.requests.ApplyComplainMsgRequest;
import com.jq.mz.network.models.requests.BindWxRequest;
import com.jq.mz.network.models.requests.BrandGroupProductListRequest;
import com.jq.mz.network.models.requests.BrandGroupRequest;
import com.jq.mz.network.models.requests.BundlePictureResquest;
import com.jq.mz.network.models.requests.CancellationRequest;
import com.jq.mz.network.models.requests.CancleOrderRequest;
import com.jq.mz.network.models.requests.CommentListRequests;
import com.jq.mz.network.models.requests.ComplainRequest;
import com.jq.mz.network.models.requests.CouponByIDResponse;
import com.jq.mz.network.models.requests.CouponByIdRequest;
import com.jq.mz.network.models.requests.CouponRequest;
import com.jq.mz.network.models.requests.CustomListRequest;
import com.jq.mz.network.models.requests.CustomSerVerRequest;
import com.jq.mz.network.models.requests.CustomerServeicRequest;
import com.jq.mz.network.models.requests.CustomerServiceAmountRequest;
import com.jq.mz.network.models.requests.DataDicRequest;
import com.jq.mz.network.models.requests.DelRemindSaleRequest;
import com.jq.mz.network.models.requests.DeleteAddressRequest;
import com.jq.mz.network.models.requests.DeleteCustomerService;
import com.jq.mz.network.models.requests.DeleteMemberFootprintRequest;
import com.jq.mz.network.models.requests.DeleteOrderRequest;
import com.jq.mz.network.models.requests.DepositOrderListRequest;
import com.jq.mz.network.models.requests.DepositOrderPayRequest;
import com.jq.mz.network.models.requests.DepositRequestModel;
import com.jq.mz.network.models.requests.DownLoadInformationWordRequest;
import com.jq.mz.network.models.requests.EditShoppingcarRequest;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.requests.ExitLoginRequset;
import com.jq.mz.network.models.requests.ExpressInfoRequest;
import com.jq.mz.network.models.requests.FreightResquest;
import com.jq.mz.network.models.requests.GetCatalogListRequest;
import com.jq.mz.network.models.requests.GetFaultCodeFirstRequest;
import com.jq.mz.network.models.requests.GetHotSearchWordRequest;
import com.jq.mz.network.models.requests.GetMchtShoppingProductListRequest;
import com.jq.mz.network.models.requests.GetPlaceRequestModel;
import com.jq.mz.network.models.requests.GetSvipRecordRequest;
import com.jq.mz.network.models.requests.GiveCouponRequest;
import com.jq.mz.network.models.requests.HomeCategoryRequest;
import com.jq.mz.network.models.requests.HotSearchWordRequest;
import com.jq.mz.network.models.requests.IntegralMallRequest;
import com.jq.mz.network.models.requests.InterventionRequest;
import com.jq.mz.network.models.requests.IsReceiveResponse;
import com.jq.mz.network.models.requests.ListRowsRequest;
import com.jq.mz.network.models.requests.LoginRequest;
import com.jq.mz.network.models.requests.MchtShopInfoRequest;
import com.jq.mz.network.models.requests.MemberAndIdRequest;
import com.jq.mz.network.models.requests.MemberFeedbackRequest;
import com.jq.mz.network.models.requests.MemberIdRequest;
import com.jq.mz.network.models.requests.MembserMsgRequest;
import com.jq.mz.network.models.requests.MessageByTypeRequest;
import com.jq.mz.network.models.requests.NewUserRequest;
import com.jq.mz.network.models.requests.OneClickBindPhoneRequest;
import com.jq.mz.network.models.requests.OneClickLoginRequest;
import com.jq.mz.network.models.requests.OnlyInputTypeIdRequest;
import com.jq.mz.network.models.requests.OrderDetailRequest;
import com.jq.mz.network.models.requests.OrderPaymentRequest;
import com.jq.mz.network.models.requests.PageAndSizeRequest;
import com.jq.mz.network.models.requests.PayOrderInfoRequset;
import com.jq.mz.network.models.requests.PayTypeRequest;
import com.jq.mz.network.models.requests.PreheatListRequest;
import com.jq.mz.network.models.requests.ProductInfoRequest;
import com.jq.mz.network.models.requests.ProvenceResquest;
import com.jq.mz.network.models.requests.RefundInfoRequest;
import com.jq.mz.network.models.requests.RegistRequest;
import com.jq.mz.network.models.requests.RegistUserRequest;
import com.jq.mz.network.models.requests.RemindsaleRequest;
import com.jq.mz.network.models.requests.ResertPwdRequest;
import com.jq.mz.network.models.requests.SeckillTimeListRequest;
import com.jq.mz.network.models.requests.SettingPasswordRequest;
import com.jq.mz.network.models.requests.ShopMallSelectRequest;
import com.jq.mz.network.models.requests.ShoppingMallContentRequest;
import com.jq.mz.network.models.requests.ShoppingMallGetListRequest;
import com.jq.mz.network.models.requests.ShoppingcartClearRequest;
import com.jq.mz.network.models.requests.SingleExploNewResquest;
import com.jq.mz.network.models.requests.SingleNerEnjoyRequest;
import com.jq.mz.network.models.requests.SkuInfoRequest;
import com.jq.mz.network.models.requests.SkuRequest;
import com.jq.mz.network.models.requests.SubmitDepositAfterPaymentRequest;
import com.jq.mz.network.models.requests.SubmitDepositOrderPaymentOfSvipRequest;
import com.jq.mz.network.models.requests.TypeRequest;
import com.jq.mz.network.models.requests.UpdateAddress;
import com.jq.mz.network.models.requests.UpdateBirthRequest;
import com.jq.mz.network.models.requests.UpdateCustomerSerRequest;
import com.jq.mz.network.models.requests.UpdateNickRequest;
import com.jq.mz.network.models.requests.UpdatePhoneRequest;
import com.jq.mz.network.models.requests.UpdateSexRequest;
import com.jq.mz.network.models.requests.UpdateSubDepositOrderRequest;
import com.jq.mz.network.models.requests.UpdateUserHeadimgRequest;
import com.jq.mz.network.models.requests.UploadPicModel;
import com.jq.mz.network.models.requests.UppasswordRequest;
import com.jq.mz.network.models.requests.UseridRequest;
import com.jq.mz.network.models.requests.UserinfoResquest;
import com.jq.mz.network.models.requests.VerifictionCodeRequest;
import com.jq.mz.network.models.requests.VersionUpdateRequest;
import com.jq.mz.network.models.responses.ActivityCustomResponse;
import com.jq.mz.network.models.responses.ActivityListResponse;
import com.jq.mz.network.models.responses.AdByproductTypeIdResponse;
import com.jq.mz.network.models.responses.AdInfosResponse;
import com.jq.mz.network.models.responses.AddCommentResponse;
import com.jq.mz.network.models.responses.AddCommentResponses;
import com.jq.mz.network.models.responses.AddCustomSerResponse;
import com.jq.mz.network.models.responses.AddressResponse;
import com.jq.mz.network.models.responses.AppendCommentResponse;
import com.jq.mz.network.models.responses.BrandGroupProductListResponse;
import com.jq.mz.network.models.responses.BrandListResponse;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.CancellUserResponse;
import com.jq.mz.network.models.responses.CancellationResponse;
import com.jq.mz.network.models.responses.CatalogLResponse;
import com.jq.mz.network.models.responses.CatalogResponse;
import com.jq.mz.network.models.responses.CommentListResponse;
import com.jq.mz.network.models.responses.ComplainResponse;
import com.jq.mz.network.models.responses.CouponSingleResponse;
import com.jq.mz.network.models.responses.CustomerServiceResponse;
import com.jq.mz.network.models.responses.DataDicResponse;
import com.jq.mz.network.models.responses.DepositOrderListResponse;
import com.jq.mz.network.models.responses.DepositResponse;
import com.jq.mz.network.models.responses.DownLoadInformationWorkUrlResponse;
import com.jq.mz.network.models.responses.ExpressInfoResponose;
import com.jq.mz.network.models.responses.FirstChild;
import com.jq.mz.network.models.responses.FreightTemplateResponse;
import com.jq.mz.network.models.responses.GetFaultCodeFirstResponse;
import com.jq.mz.network.models.responses.GetInterventionLiuYanListResponse;
import com.jq.mz.network.models.responses.GetInterventionOrderListResponse;
import com.jq.mz.network.models.responses.GetLuckDrawRuleResponse;
import com.jq.mz.network.models.responses.GetPlaceResponseModel;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageResponse;
import com.jq.mz.network.models.responses.GetSvipSaveAmountOrderListResponse;
import com.jq.mz.network.models.responses.HomeDataResponse;
import com.jq.mz.network.models.responses.HotSearchWordResponse;
import com.jq.mz.network.models.responses.HtmlJsonResponse;
import com.jq.mz.network.models.responses.IDAndNameResponse;
import com.jq.mz.network.models.responses.IntegralMallResponseModel;
import com.jq.mz.network.models.responses.IsReceivedRedResponse;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.network.models.responses.MchtShopInfoResponse;
import com.jq.mz.network.models.responses.MemberMsgResponse;
import com.jq.mz.network.models.responses.MessageResponse;
import com.jq.mz.network.models.responses.MyCommentResponse;
import com.jq.mz.network.models.responses.MyIntegralResponse;
import com.jq.mz.network.models.responses.NewUserCoupon;
import com.jq.mz.network.models.responses.OrderDtlInfoListResponse;
import com.jq.mz.network.models.responses.OrderPaymentResponse;
import com.jq.mz.network.models.responses.PayOrderInfoResponse;
import com.jq.mz.network.models.responses.PreheatListResponse;
import com.jq.mz.network.models.responses.ProductinfolistResponse;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.network.models.responses.RefundInfoResponse;
import com.jq.mz.network.models.responses.RemindSaleListR;
import com.jq.mz.network.models.responses.SeckillListNewMode;
import com.jq.mz.network.models.responses.ShopMallClazzResponse;
import com.jq.mz.network.models.responses.ShopMallSelectResponse;
import com.jq.mz.network.models.responses.ShoppingCarResponse;
import com.jq.mz.network.models.responses.ShoppingMallContentResponse;
import com.jq.mz.network.models.responses.ShoppingMallDataResponse;
import com.jq.mz.network.models.responses.ShoppingMallResponse;
import com.jq.mz.network.models.responses.ShoppingcarSkuModelResponse;
import com.jq.mz.network.models.responses.SingleNewEnjoyActivityListResponse;
import com.jq.mz.network.models.responses.SingleNewEnjoyResponse;
import com.jq.mz.network.models.responses.SingleNewExplosionResponse;
import com.jq.mz.network.models.responses.SkuModel;
import com.jq.mz.network.models.responses.SystemBootPagesResponse;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.network.models.responses.UserOrderCountResponse;
import com.jq.mz.network.models.responses.VersionResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.SecurePreferences;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every member shown is static and every request method returns void, so each outcome, including a
 * throttled refusal, reaches the caller only through the Subscriber or listener it passes in. A
 * method that skips canVist always sends its request and never touches the throttle state.
 */
public class UserManager {

    /**
     * Stamp from Utils.nowDate2TimeStamp() stored by the most recent canVist call, whether that
     * call was allowed or refused. Only the next canVist call reads it, so unthrottled methods
     * neither read nor move it.
     */
    private static long lastTime;
    /**
     * Throttle key of the most recent canVist call. It starts empty and every key passed in this
     * class is a non-empty literal, so the first throttled call of the process is always allowed.
     * Only one key is remembered, so any other throttled call in between erases the memory of the
     * earlier key.
     */
    private static String lastUrl = "";

    /**
     * 每个服务调用时间间隔限制
     */
    private static boolean canVist(String curUrl) {
        // Whatever unit Utils uses for this stamp, the test below only asks whether two
        // consecutive calls got the same long value.
        long nowDate2TimeStamp = Utils.nowDate2TimeStamp();
        //同一时间戳内同一个接口地址只会发起一次请求
        if (lastUrl.equals(curUrl) && nowDate2TimeStamp - lastTime >= 0 && (nowDate2TimeStamp - lastTime) < 1) {
            // The difference is a long that must be at least 0 and below 1, so this branch runs
            // only when the two stamps are equal and the key matches. Example: lastUrl "login" and
            // lastTime 500, then a new "login" at 500, is refused. The same key at 501, or at 499
            // after a clock step backwards, goes to the else branch. The stamp is still stored on
            // refusal, so a burst of identical calls within one tick is refused after the first.
            lastTime = nowDate2TimeStamp;
            lastUrl = curUrl;
            return false;
        } else {
            // An allowed call overwrites the remembered key, so different keys never throttle each
            // other. Example: "login" at 500, "regist" at 500, then "login" at 500 again are all
            // allowed, because each compares against a different last key.
            lastUrl = curUrl;
            lastTime = nowDate2TimeStamp;
            return true;
        }
    }


    /**
     * Logs in with mobile and password. It checks the "login" key, which fastLogin also uses. A
     * refused repeat calls onError with a bare Throwable directly on the calling thread, before
     * any request exists, rather than through the main-thread scheduler used for real results.
     */
    public static void login(String mobile, String password, String longitude, String latitude, String cityName, String provinceName, String cityId, Subscriber<ResponseParent<LoginResponse>> subscriber) {
        if (!canVist("login")) {
            subscriber.onError(new Throwable());
            return;
        }
        // The password is replaced by its Tool.getMd5 digest before it reaches LoginRequest, so
        // the typed value is never placed in the request. resertPassword and
        // visitorsRegisteredMembers hash passwords the same way.
        password = Tool.getMd5(password);
        String model = Tool.getMODEL();
        String manufacturer = Tool.getBrand();

        // The device id here comes from UserSpreManager. regist, exitlogin,
        // visitorsRegisteredMembers and fastBindMobile instead read "DEVICEID" from
        // SecurePreferences directly; these are two separate lookups.
        String DEVICEID = UserSpreManager.getInstance().getDeviceId();
        // The constructor order differs from this method's parameter order: the fixed platform
        // text "Android", the brand and the model sit between password and longitude. Any edit
        // must follow LoginRequest's argument list, not this signature.
        LoginRequest loginRequest = new LoginRequest(mobile, password, "Android", manufacturer, model, longitude, latitude, cityName, DEVICEID, provinceName, cityId);
        // The login calls (login, fastLogin, loginthird) use the two-argument ResquestParent
        // constructor with an empty second value. Nearly every other method uses the one-argument
        // form.
        ResquestParent<LoginRequest> requsetParent = new ResquestParent<>(loginRequest, "");
        // subscribeOn(Schedulers.io()) runs the request off the main thread, and
        // unsubscribeOn(Schedulers.io()) keeps teardown there too.
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext, onError and onCompleted on
        // the UI thread, so the Subscriber may touch views. Every Subscriber-based method below
        // repeats this same chain.
        ApiClient.getApiService().login(requsetParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * One-click login with a carrier token and openId instead of a password. It shares the "login"
     * throttle key with login, so calling one right after the other within the same timestamp
     * refuses the second through onError.
     */
    public static void fastLogin(String token, String openId, String longitude, String latitude, String cityName, String provinceName, String cityId, Subscriber<ResponseParent<LoginResponse>> subscriber) {
        if (!canVist("login")) {
            subscriber.onError(new Throwable());
            return;
        }

        // Model and brand are collected exactly as in login, so both login paths report the same
        // device description.
        String model = Tool.getMODEL();
        String manufacturer = Tool.getBrand();

        String DEVICEID = UserSpreManager.getInstance().getDeviceId();

        // OneClickLoginRequest takes longitude before the platform text and latitude after the
        // model, unlike this method's parameter list. Match the constructor's argument order when
        // adding or moving fields.
        OneClickLoginRequest loginRequest = new OneClickLoginRequest(token, openId, longitude, "Android", manufacturer, model, latitude, cityName, DEVICEID, provinceName, cityId);
        // Writes provinceName to LogUtil under the tag "channelName" before sending. This has no
        // effect on the request body.
        LogUtil.E("channelName", provinceName);
        ResquestParent<OneClickLoginRequest> requsetParent = new ResquestParent<>(loginRequest, "");
        ApiClient.getApiService().fastLogin(requsetParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Login variant where the caller builds the whole LoginRequest, so no hashing, device data or
     * location is added here. A throttled repeat of "mobileLogin" calls fialed with two empty
     * strings at once; otherwise PostSubscriber adapts the listener into the Subscriber used
     * below.
     */
    public static void mobileLogin(LoginRequest loginRequest, ResponseResultExtendListener<LoginResponse> result) {
        if (!canVist("mobileLogin")) {
            result.fialed("", "");
            return;
        }
        // The raw Subscriber type comes from PostSubscriber.getSubscriber. Its onNext/onError
        // handling decides how the listener's success and failure callbacks are invoked; the
        // scheduler chain below only chooses the threads.
        Subscriber subscriber = new PostSubscriber<LoginResponse>().getSubscriber(result);
        // One-argument ResquestParent form, unlike login and fastLogin, even though this is also a
        // login call.
        ResquestParent<LoginRequest> loginRequestResquestParent = new ResquestParent<>(loginRequest);
        ApiClient.getApiService().mobileLogin(loginRequestResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 退出登录
     *
     * @param subscriber
     */
    public static void exitlogin(Subscriber<ResponseParent<String>> subscriber) {
        // A refused repeat reports through onError, like the login methods. Most other Subscriber
        // methods here report a refusal through onCompleted instead, so error handlers must not
        // assume a network failure.
        if (!canVist("exitlogin")) {
            subscriber.onError(new Throwable());
            return;
        }

        // The member id comes from the cached login response in UserSpreManager, the source most
        // Subscriber methods use. Many listener methods further down use getUserId() instead.
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // When "DEVICEID" was never stored, the default empty string is sent rather than null.
        String deviceId = SecurePreferences.getInstance().getString("DEVICEID", "");
        ExitLoginRequset exitLoginRequset = new ExitLoginRequset(userId, deviceId);
        ResquestParent<ExitLoginRequset> loginRequestResquestParent = new ResquestParent<>(exitLoginRequset);
        ApiClient.getApiService().exitlogin(loginRequestResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取注册验证码
     *
     * @param mobile
     * @param subscriber
     */
    public static void getRegistCode(String mobile, Subscriber<ResponseParent<String>> subscriber) {
        // A refusal calls onCompleted, so the Subscriber sees completion with neither onNext nor
        // onError. Callers that wait for a value in onNext must treat a bare completion as
        // "nothing was sent".
        if (!canVist("getRegistCode")) {
            subscriber.onCompleted();
            return;
        }
        // The second VerifictionCodeRequest field is left empty here. Only verificationCode fills
        // it; the other code senders depend on which endpoint they call.
        VerifictionCodeRequest codeRequest = new VerifictionCodeRequest(mobile, "");
        ResquestParent<VerifictionCodeRequest> resquestParent = new ResquestParent<>(codeRequest);

        // Same request shape as getForgetPwdCode, getVerificationCodeAll and getMobileLoginCode;
        // only the service method differs. The purpose of the code is therefore chosen by the
        // endpoint, not by the body.
        ApiClient.getApiService().getRegistCode(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取登录验证码
     *
     * @param mobile
     * @param result
     */
    public static void getMobileLoginCode(String mobile, ResponseResultExtendListener<String> result) {
        // Listener variant of the code request. A refused repeat of its own key calls fialed
        // synchronously with two empty strings instead of completing a Subscriber.
        if (!canVist("getMobileLoginCode")) {
            result.fialed("", "");
            return;
        }
        VerifictionCodeRequest codeRequest = new VerifictionCodeRequest(mobile, "");
        // Same PostSubscriber adapter as mobileLogin, so this listener gets the same success and
        // failure handling as that login path.
        Subscriber subscriber = new PostSubscriber<String>().getSubscriber(result);
        ResquestParent<VerifictionCodeRequest> resquestParent = new ResquestParent<>(codeRequest);

        ApiClient.getApiService().getMobileLoginCode(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }


    /**
     * 输入手机号码注册
     *
     * @param mobile
     * @param verificationCode
     * @param longitude
     * @param latitude
     * @param city
     * @param provinceName
     * @param cityId
     * @param subscriber
     */
    public static void regist(String mobile, String verificationCode, String longitude, String latitude, String city, String provinceName, String cityId, String invitecode, Subscriber<ResponseParent<LoginResponse>> subscriber) {
        // Registers by mobile and verification code. A throttled repeat completes the Subscriber
        // without ever delivering a LoginResponse.
        if (!canVist("regist")) {
            subscriber.onCompleted();
            return;
        }
        // Here the verification code, not a password, is MD5-hashed, so RegistUserRequest receives
        // its digest instead of the digits the user typed.
        verificationCode = Tool.getMd5(verificationCode);
        String MODEL = Tool.getMODEL();
        String manufacturer = Tool.getBrand();
        // The device id is read from SecurePreferences with an empty default, not from
        // UserSpreManager.getDeviceId() as login and fastLogin do.
        String DEVICEID = SecurePreferences.getInstance().getString("DEVICEID", "");
        // The constructor takes longitude right after the hashed code, latitude second to last and
        // the invite code last. Argument position, not parameter order, decides which field each
        // value fills.
        RegistUserRequest registRequest = new RegistUserRequest(mobile, verificationCode, longitude, "Android", manufacturer, MODEL, city, provinceName, cityId, DEVICEID, latitude, invitecode);
        ResquestParent<RegistUserRequest> resquestParent = new ResquestParent<>(registRequest);
        ApiClient.getApiService().regist(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取忘记密码验证码
     *
     * @param mobile
     * @param subscriber
     */
    public static void getForgetPwdCode(String mobile, Subscriber<ResponseParent<String>> subscriber) {
        // Each code sender has its own throttle key. A forgot-password code can therefore follow a
        // registration code at once, but the same request twice within one stamp is refused.
        if (!canVist("getForgetPwdCode")) {
            subscriber.onCompleted();
            return;
        }
        // The code purpose is again left empty; the getForgetPwdCode endpoint alone distinguishes
        // this request from the other code requests.
        VerifictionCodeRequest verifictionCodeRequest = new VerifictionCodeRequest(mobile, "");
        ResquestParent<VerifictionCodeRequest> resquestParent = new ResquestParent<>(verifictionCodeRequest);

        ApiClient.getApiService().getForgetPwdCode(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取公共的验证码
     *
     * @param mobile
     * @param subscriber
     */
    public static void getVerificationCodeAll(String mobile, Subscriber<ResponseParent<String>> subscriber) {
        // Throttled under its own key, so it is not blocked by the other code senders. A refusal
        // completes the Subscriber without a value.
        if (!canVist("getVerificationCodeAll")) {
            subscriber.onCompleted();
            return;
        }
        // Same empty-purpose VerifictionCodeRequest as the other senders; only the
        // getVerificationCodeAll endpoint differs.
        VerifictionCodeRequest verifictionCodeRequest = new VerifictionCodeRequest(mobile, "");
        ResquestParent<VerifictionCodeRequest> resquestParent = new ResquestParent<>(verifictionCodeRequest);

        ApiClient.getApiService().getVerificationCodeAll(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取验证码
     *
     * @param mobile
     * @param codetype 发送验证码类型
     * @param subscriber
     */
    public static void verificationCode(String mobile, String codetype, Subscriber<ResponseParent<String>> subscriber) {
        // A refusal here also ends in onCompleted, not onError.
        if (!canVist("verificationCode")) {
            subscriber.onCompleted();
            return;
        }
        // The only sender that fills the code type, passing codetype through unchanged. A null
        // codetype goes into the request as null.
        VerifictionCodeRequest verifictionCodeRequest = new VerifictionCodeRequest(mobile, codetype);
        ResquestParent<VerifictionCodeRequest> resquestParent = new ResquestParent<>(verifictionCodeRequest);
        ApiClient.getApiService().verificationCode(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 重置密码
     *
     * @param mobile
     * @param pwd
     * @param subscriber
     */

    public static void resertPassword(String mobile, String pwd, Subscriber<ResponseParent<String>> subscriber) {
        // Resets a password by mobile number. The caller proves ownership of the number outside
        // this method; only mobile and the new password are sent.
        if (!canVist("resertPassword")) {
            subscriber.onCompleted();
            return;
        }
        // Hashed with Tool.getMd5 as in login, so the same password yields the same digest on both
        // endpoints.
        pwd = Tool.getMd5(pwd);
        ResertPwdRequest resertPwdRequest = new ResertPwdRequest(mobile, pwd);
        ResquestParent<ResertPwdRequest> resquestParent = new ResquestParent<>(resertPwdRequest);
        ApiClient.getApiService().reserpassword(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 修改密码
     *
     * @param oldPwd
     * @param freshPwd
     * @param subscriber
     */

    public static void updatePassword(String oldPwd, String freshPwd, Subscriber<ResponseParent<String>> subscriber) {
        // Throttled under "updatePassword"; a refused repeat completes the Subscriber without a
        // value.
        if (!canVist("updatePassword")) {
            subscriber.onCompleted();
            return;
        }
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // oldPwd and freshPwd go into UppasswordRequest exactly as passed. This method does not
        // call Tool.getMd5, unlike login and resertPassword, so whatever form the caller supplies
        // is what is sent.
        UppasswordRequest passwordRequest = new UppasswordRequest(usereid, oldPwd, freshPwd);
        ResquestParent<UppasswordRequest> resquestParent = new ResquestParent<UppasswordRequest>(passwordRequest);
        ApiClient.getApiService().updateassword(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取用户详情
     *
     * @param subscriber
     */
    public static void getUserInfo(Subscriber<ResponseParent<UserInfoResponse>> subscriber) {
        // No throttle check: every call sends a request and leaves lastUrl and lastTime untouched,
        // so profile refreshes never block or unblock other throttled calls.
        String uerId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        UserinfoResquest useridRequest = new UserinfoResquest(uerId);
        ResquestParent<UserinfoResquest> resquestParent = new ResquestParent<>(useridRequest);

        ApiClient.getApiService().getuerInfo(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 修改个人头像
     *
     * @param imagebase
     * @param filename
     * @param subscriber
     */

    public static void updateHeadimg(String imagebase, String filename, Subscriber<ResponseParent<PictureModel>> subscriber) {
        // A refused repeat completes the Subscriber; no PictureModel is delivered in that case.
        if (!canVist("updateHeadimg")) {
            subscriber.onCompleted();
            return;
        }
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The image travels inline as the imagebase text together with its filename. The reply is
        // a PictureModel rather than the plain string most profile updates return.
        UpdateUserHeadimgRequest updateUserHeadimgRequest = new UpdateUserHeadimgRequest(usereid, imagebase, filename);
        ResquestParent<UpdateUserHeadimgRequest> resquestParent = new ResquestParent<>(updateUserHeadimgRequest);
        ApiClient.getApiService().uploaduserpic(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 修改个人昵称
     *
     * @param nich
     * @param subscriber
     */

    public static void updateNich(String nich, String pos, Subscriber<ResponseParent<String>> subscriber) {
        // updateNich, updateSex and updateBirthday all post to the updateuserinfo endpoint with
        // different request types. Each uses its own throttle key, so editing nickname and then
        // sex in quick succession is allowed.
        if (!canVist("updateNich")) {
            subscriber.onCompleted();
            return;
        }
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // pos is passed through untouched as the third field of UpdateNickRequest.
        UpdateNickRequest updateNickRequest = new UpdateNickRequest(usereid, nich, pos);
        ResquestParent<UpdateNickRequest> resquestParent = new ResquestParent<>(updateNickRequest);
        ApiClient.getApiService().updateuserinfo(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 修改手机号码
     *
     * @param phone
     * @param verificationCode
     * @param subscriber
     */

    public static void updatePhone(String phone, String verificationCode, Subscriber<ResponseParent<String>> subscriber) {
        if (!canVist("updatePhone")) {
            subscriber.onCompleted();
            return;
        }
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The verification code is sent as typed, not hashed, unlike the registration code in
        // regist.
        UpdatePhoneRequest updatePhoneRequet = new UpdatePhoneRequest(usereid, phone, verificationCode);
        ResquestParent<UpdatePhoneRequest> resquestParent = new ResquestParent<>(updatePhoneRequet);
        ApiClient.getApiService().updatebindphone(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 修改性別
     *
     * @param sex
     * @param subscriber
     */

    public static void updateSex(String sex, Subscriber<ResponseParent<String>> subscriber) {
        if (!canVist("updateSex")) {
            subscriber.onCompleted();
            return;
        }
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Maps the displayed value to a flag: exactly "男" becomes "1" and any other text becomes
        // "0". A null sex throws NullPointerException here, because equals is called on it, after
        // canVist has already recorded the call.
        sex = sex.equals("男") ? "1" : "0";
        UpdateSexRequest updatePhoneRequet = new UpdateSexRequest(usereid, sex);
        ResquestParent<UpdateSexRequest> resquestParent = new ResquestParent<>(updatePhoneRequet);
        ApiClient.getApiService().updateuserinfo(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 修改生日
     *
     * @param beitheday
     * @param subscriber
     */

    public static void updateBirthday(String beitheday, Subscriber<ResponseParent<String>> subscriber) {
        if (!canVist("updateBirthday")) {
            subscriber.onCompleted();
            return;
        }
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // beitheday is sent as given; no parsing or formatting of the date happens in this method.
        UpdateBirthRequest updatePhoneRequet = new UpdateBirthRequest(usereid, beitheday);
        ResquestParent<UpdateBirthRequest> resquestParent = new ResquestParent<>(updatePhoneRequet);
        ApiClient.getApiService().updateuserinfo(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取用户收货地址列表
     *
     * @param subscriber
     */
    public static void getAddressList(int pageNo, Subscriber<ResponseParent<List<AddressResponse>>> subscriber) {
        // Throttled, so a second page request for the same key within one stamp is dropped with a
        // bare onCompleted.
        if (!canVist("getAddressList")) {
            subscriber.onCompleted();
            return;
        }
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Page size is fixed at 10 and pageNo is sent unchanged. A screen that pages must advance
        // pageNo itself; for example, pageNo 2 with size 10 asks for the second block of ten.
        UseridRequest urs = new UseridRequest(usereid, pageNo, 10);
        ResquestParent<UseridRequest> resquestParent = new ResquestParent<UseridRequest>(urs);
        ApiClient.getApiService().getaddresslist(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取下级地址,没有下级不调用
     *
     * @param subscriber
     */

    public static void getareabyParentId(int parentId, Subscriber<ResponseParent<List<RegionInfo>>> subscriber) {
        // No throttle check, so each drill-down through region levels sends a request. parentId is
        // an int here but a String in getareabyparentIdWithoutUserid.
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        ProvenceResquest urs = new ProvenceResquest(usereid, parentId);
        ResquestParent<ProvenceResquest> resquestParent = new ResquestParent<ProvenceResquest>(urs);
        ApiClient.getApiService().getareabyparentId(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取下级地址,没有下级不调用
     *
     * @param subscriber
     */

    public static void getareabyparentIdWithoutUserid(String parentId, Subscriber<ResponseParent<List<RegionInfo>>> subscriber) {
        // The user id is a blank string instead of the cached member id, so this path never reads
        // the login cache. It posts to its own endpoint rather than getareabyparentId.
        String usereid = "";
        ProvenceResquest urs = new ProvenceResquest(usereid, parentId);
        ResquestParent<ProvenceResquest> resquestParent = new ResquestParent<ProvenceResquest>(urs);
        ApiClient.getApiService().getareabyparentIdWithoutUserid(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取下级运费模板
     *
     * @param subscriber
     */

    public static void getareabyparentIdFreight(String productId, String areaCode, Subscriber<ResponseParent<FreightTemplateResponse>> subscriber) {
        // Only product id and area code are sent; no member id is attached. The reply is a single
        // FreightTemplateResponse, not a list.
        FreightResquest urs = new FreightResquest(productId, areaCode);
        ResquestParent<FreightResquest> resquestParent = new ResquestParent<FreightResquest>(urs);
        ApiClient.getApiService().getProductFreightTemplate(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 添加地址
     *
     * @param name
     * @param phone
     * @param provenceId
     * @param cityId
     * @param townId
     * @param streetId
     * @param addrdetail
     * @param isDefault
     * @param subscriber
     */

    public static void addAddress(String name, String phone, String provenceId, int cityId, int townId, int streetId, String addrdetail, String isDefault, Subscriber<ResponseParent<String>> subscriber) {
        // A refused repeat completes the Subscriber, so a second save within one stamp is silently
        // not sent.
        if (!canVist("addAddress")) {
            subscriber.onCompleted();
            return;
        }
        // The member id is attached here, so callers pass only the address fields.
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The province id is a String while the city, town and street ids are ints. This request
        // carries the default-address flag as isDefault, as updateAddress does.
        AddressRequest addaddr = new AddressRequest(userid, name, phone, provenceId, cityId, townId, streetId, addrdetail, isDefault);
        ResquestParent<AddressRequest> resquestParent = new ResquestParent<>(addaddr);
        ApiClient.getApiService().addaddress(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 删除地址
     *
     * @param addrid
     * @param subscriber
     */
    public static void deleteAddress(String addrid, Subscriber<ResponseParent<String>> subscriber) {
        // Throttled under its own key; deleting two different addresses within one stamp is still
        // refused if the calls are back to back.
        if (!canVist("deleteAddress")) {
            subscriber.onCompleted();
            return;
        }
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Only the member id and address id are sent.
        DeleteAddressRequest deladdreq = new DeleteAddressRequest(userid, addrid);
        ResquestParent<DeleteAddressRequest> resquestParent = new ResquestParent<>(deladdreq);
        ApiClient.getApiService().deleteaddress(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 修改默认收货地址
     *
     * @param addrid
     * @param subscriber
     */
    public static void updateDefaultAddress(String addrid, Subscriber<ResponseParent<String>> subscriber) {
        // A refused repeat ends in onCompleted without a value.
        if (!canVist("updateDefaultAddress")) {
            subscriber.onCompleted();
            return;
        }
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Reuses DeleteAddressRequest, which carries only member id and address id. The
        // updatedefaultaddress endpoint, not the request type, makes this a set-default call
        // rather than a delete.
        DeleteAddressRequest deladdreq = new DeleteAddressRequest(userid, addrid);
        ResquestParent<DeleteAddressRequest> resquestParent = new ResquestParent<>(deladdreq);
        ApiClient.getApiService().updatedefaultaddress(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 修改地址
     *
     * @param addressId
     * @param name
     * @param mobile
     * @param provinceId
     * @param cityId
     * @param districtId
     * @param address
     */
    public static void updateAddress(String addressId, String name, String mobile, int provinceId, int cityId, int districtId, String address, String isDefault, Subscriber<ResponseParent<String>> subscriber) {
        // Throttled under "updateAddress"; a quick second save is dropped with onCompleted.
        if (!canVist("updateAddress")) {
            subscriber.onCompleted();
            return;
        }
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // All three area ids are ints here, unlike addAddress where the province id is a String.
        // The address id goes second, right after the member id.
        UpdateAddress deladdreq = new UpdateAddress(userid, addressId, name, mobile, provinceId, cityId, districtId, address, isDefault);
        ResquestParent<UpdateAddress> resquestParent = new ResquestParent<>(deladdreq);
        ApiClient.getApiService().updateMemberAddress(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 积分明细
     *
     * @param page
     * @param subscriber
     */

    public static void getIntegraldtlList(int page, Subscriber<ResponseParent<MyIntegralResponse>> subscriber) {
        // Not throttled, so each page of points detail is always requested.
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Reuses CouponRequest purely as a member-id-plus-page carrier.
        CouponRequest couponRequest = new CouponRequest(userId, page);
        ResquestParent<CouponRequest> couponRequestResquestParent = new ResquestParent<>(couponRequest);
        ApiClient.getApiService().getintegraldtlList(couponRequestResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 首页轮播图
     *
     * @param navigationType 导航类型(1.首页轮播图)
     * @param subscriber
     */
    public static void getBundlePicture(String navigationType, String locationCity, String locationProvinceName, Subscriber<ResponseParent<List<BundlePictureResponse>>> subscriber) {
        // Uses getUserId() rather than the login-cache member id used by most Subscriber methods.
        // The location city and province name travel with navigationType.
        String usereid = UserSpreManager.getInstance().getUserId();
        BundlePictureResquest bundlePictureResquest = new BundlePictureResquest(navigationType, locationCity, locationProvinceName, usereid);
        ResquestParent<BundlePictureResquest> bundlePictureResquestResquestParent = new ResquestParent<>(bundlePictureResquest);
        ApiClient.getApiService().getbundlepicture(bundlePictureResquestResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 自定义专区活动列表页接口
     *
     * @param subscriber
     */

    public static void getActivityCustomList(String customActivityId, String activityTimeId, int page, Subscriber<ResponseParent<ActivityCustomResponse>> subscriber) {
        // No member id is attached; the activity ids and page alone select the list.
        CustomListRequest customListRequest = new CustomListRequest(customActivityId, activityTimeId, page);
        ResquestParent<CustomListRequest> customListRequestResquestParent = new ResquestParent<>(customListRequest);
        ApiClient.getApiService().getactivitycustomlist(customListRequestResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 运单详情-订单跟踪
     *
     * @param mailBillNo 运单号
     * @param expressId
     * @param subscriber
     */
    public static void getOrderDtlInfoList(String mailBillNo, String expressId, Subscriber<ResponseParent<List<OrderDtlInfoListResponse>>> subscriber) {
        // The member id goes first, then the waybill number and express id, in constructor order.
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        OrderDetailRequest orderDetailRequest = new OrderDetailRequest(usereid, mailBillNo, expressId);
        ResquestParent<OrderDetailRequest> orderDetailRequestResquestParent = new ResquestParent<>(orderDetailRequest);
        ApiClient.getApiService().getorderdtlinfolist(orderDetailRequestResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 取消订单
     *
     * @param skuId
     * @param itemId
     * @param subscriber
     */
    public static void cancleOrderById(String skuId, String itemId, Subscriber<ResponseParent<String>> subscriber) {
        // No throttle check is made, so each call sends a cancel request. The member id is
        // prepended to skuId and itemId.
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        CancleOrderRequest cancleOrderRequest = new CancleOrderRequest(usereid, skuId, itemId);
        ResquestParent<CancleOrderRequest> cancleOrderRequestResquestParent = new ResquestParent<>(cancleOrderRequest);
        ApiClient.getApiService().cancelorderbyid(cancleOrderRequestResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 删除订单
     *
     * @param skuId
     * @param itemId
     * @param subscriber
     */
    public static void deleteOrderById(String skuId, String itemId, Subscriber<ResponseParent<String>> subscriber) {
        // Same three-field shape as cancleOrderById, posted to the delete endpoint; no throttle
        // check is made.
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        DeleteOrderRequest deleteOrderRequest = new DeleteOrderRequest(usereid, skuId, itemId);
        ResquestParent<DeleteOrderRequest> deleteOrderRequestResquestParent = new ResquestParent<>(deleteOrderRequest);
        ApiClient.getApiService().deleteorderbyid(deleteOrderRequestResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 确认收货ById
     *
     * @param skuId
     * @param subscriber
     */
    public static void confirmReceiptOrderById(String skuId, Subscriber<ResponseParent<String>> subscriber) {
        // Throttled under "confirmReceiptOrderById"; a refused repeat completes the Subscriber.
        if (!canVist("confirmReceiptOrderById")) {
            subscriber.onCompleted();
            return;
        }
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Reuses DeleteOrderRequest with an empty third field. skuId fills the same slot it fills
        // in deleteOrderById, and the endpoint decides that this is a receipt confirmation.
        DeleteOrderRequest deleteOrderRequest = new DeleteOrderRequest(usereid, skuId, "");
        ResquestParent<DeleteOrderRequest> deleteOrderRequestResquestParent = new ResquestParent<>(deleteOrderRequest);
        ApiClient.getApiService().confirmReceiptOrderById(deleteOrderRequestResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 商品详情
     *
     * @param type
     * @param id
     * @param longitude
     * @param latitude
     * @param subscriber
     */
    public static void getProductInfoList(String type, String id, String longitude, String latitude, Subscriber<ResponseParent<ProductinfolistResponse>> subscriber) {
        // The member id is attached even for browsing, so the server sees which member opened the
        // product. longitude and latitude are sent as given.
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        ProductInfoRequest productInfoRequest = new ProductInfoRequest(usereid, type, id, longitude, latitude);
        ResquestParent<ProductInfoRequest> productInfoRequestResquestParent = new ResquestParent<>(productInfoRequest);
        ApiClient.getApiService().getproductinfolist(productInfoRequestResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 活动领取红包(优惠券)列表
     *
     * @param activityAreaId
     * @param subscriber
     */

    public static void getCouponByActivityAreaId(String activityAreaId, Subscriber<ResponseParent<List<CouponSingleResponse>>> subscriber) {
        // Throttled; a refusal yields onCompleted with no coupon list.
        if (!canVist("getCouponByActivityAreaId")) {
            subscriber.onCompleted();
            return;
        }
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The member id and the activity area id form the whole request.
        CouponByIDResponse couponByIDResponse = new CouponByIDResponse(usereid, activityAreaId);
        ResquestParent<CouponByIDResponse> couponByIDResponseResquestParent = new ResquestParent<>(couponByIDResponse);
        ApiClient.getApiService().getCouponByActivityAreaId(couponByIDResponseResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 领取红包(优惠券)
     *
     * @param couponActivityId 优惠活动id
     * @param couponAreaId     优惠券专区id
     * @param couponId         优惠券ID
     * @param verifyCode       领取码
     * @param subscriber
     */
    public static void addReceiveCoupon(String couponActivityId, String couponAreaId, String couponId, String verifyCode, Subscriber<ResponseParent<ReceiveCouponResponse>> subscriber) {
        // A repeated claim within one stamp is refused with onCompleted, so double taps on a claim
        // button do not send twice.
        if (!canVist("addReceiveCoupon")) {
            subscriber.onCompleted();
            return;
        }
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The constructor takes the three coupon ids first, then the member id, then verifyCode.
        // Argument position matters when editing.
        CouponByIdRequest couponByIdRequest = new CouponByIdRequest(couponActivityId, couponAreaId, couponId, usereid, verifyCode);
        ResquestParent<CouponByIdRequest> couponByIdRequestResquestParent = new ResquestParent<>(couponByIdRequest);
        ApiClient.getApiService().addReceiveCoupon(couponByIdRequestResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 常见問題/在线客服获取
     *
     * @param isAll
     * @param subscriber
     */

    public static void getCustomerServiceList(int isAll, Subscriber<ResponseParent<List<FirstChild<CustomServer>>>> subscriber) {
        // Not throttled; isAll is passed through as an int.
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        CustomSerVerRequest request = new CustomSerVerRequest(userid, isAll);
        ResquestParent<CustomSerVerRequest> resquestParent = new ResquestParent<>(request);
        ApiClient.getApiService().getCustomerServiceList(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 添加常见问题/在线客服
     *
     * @param updateid
     * @param res
     * @param key
     * @param batchNo
     * @param categoryId
     * @param status
     * @param questionName
     * @param importance
     * @param answer
     * @param questionType
     * @param questionPrice
     * @param subscriber
     */

    public static void addCustomerService(String updateid, String res, String key, String batchNo, String categoryId, String status, String questionName, String importance, String answer, String questionType, String questionPrice, Subscriber<ResponseParent<List<AddCustomSerResponse>>> subscriber) {
        // Throttled under "addCustomerService"; a refused repeat completes the Subscriber.
        if (!canVist("addCustomerService")) {
            subscriber.onCompleted();
            return;
        }
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // String.valueOf on the importance String returns it unchanged, except that null becomes
        // the four-letter text "null". The constructor also takes updateid second to last, which
        // differs from the parameter order, so arguments are matched by position here.
        AddCustomerSerRequest request = new AddCustomerSerRequest(userid, res, key, batchNo, categoryId, status, questionName, String.valueOf(importance), answer, questionType, updateid, questionPrice);
        ResquestParent<AddCustomerSerRequest> resquestParent = new ResquestParent<>(request);
        ApiClient.getApiService().addCustomerService(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 修改常见问题，在线客服
     *
     * @param keyText
     * @param res
     * @param key
     * @param status
     * @param questionName
     * @param isVoice
     * @param answer
     * @param questionType
     * @param updateid
     * @param subscriber
     */

    public static void updateCustomerService(String keyText, String res, String key, String status, String questionName, String isVoice, String answer, String questionType, String updateid, Subscriber<ResponseParent<List<AddCustomSerResponse>>> subscriber) {
        // Throttled under its own key, separate from addCustomerService.
        if (!canVist("updateCustomerService")) {
            subscriber.onCompleted();
            return;
        }
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // updateid goes last here, while in addCustomerService it is second to last; the two
        // request models differ in layout.
        UpdateCustomerSerRequest request = new UpdateCustomerSerRequest(userid, keyText, res, key, status, questionName, isVoice, answer, questionType, updateid);
        ResquestParent<UpdateCustomerSerRequest> resquestParent = new ResquestParent<>(request);
        ApiClient.getApiService().updateCustomerService(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 投诉
     *
     * @param levelkey
     * @param type
     * @param res
     * @param categoryKey
     * @param phone
     * @param subscriber
     */

    public static void addComplaint(String levelkey, String type, String res, String categoryKey, String phone, String complaintconment, String imgurs, String remark, Subscriber<ResponseParent<String>> subscriber) {
        // A refused repeat completes the Subscriber without sending the complaint.
        if (!canVist("addComplaint")) {
            subscriber.onCompleted();
            return;
        }
        String createid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The creator id and nick are both read from the cached login response; the nick is sent
        // as the creator name.
        String createname = UserSpreManager.getInstance().getLoginResponseCache().getNick();
        // Ten positional arguments: the creator id and name first, then the caller's values in
        // parameter order.
        AddComplaintRequest addComplaintRequest = new AddComplaintRequest(createid, createname, levelkey, type, res, categoryKey, phone, complaintconment, imgurs, remark);
        ResquestParent<AddComplaintRequest> resquestParent = new ResquestParent<>(addComplaintRequest);
        ApiClient.getApiService().addComplaint(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 退款/退货获取
     *
     * @param id
     * @param subscriber
     */

    public static void getRefundInfo(String id, Subscriber<ResponseParent<RefundInfoResponse>> subscriber) {
        // Not throttled; the member id and refund record id are sent.
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        RefundInfoRequest refundInfoRequest = new RefundInfoRequest(usereid, id);
        ResquestParent<RefundInfoRequest> resquestParent = new ResquestParent<>(refundInfoRequest);
        ApiClient.getApiService().getRefundInfo(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 申请退货
     *
     * @param resion
     * @param mobile
     * @param expressId
     * @param useid
     * @param subscriber
     */

    public static void addReturnInformation(String resion, String mobile, String expressId, String useid, Subscriber<ResponseParent<String>> subscriber) {
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        AddReturnInfRequest addReturnInRequest = new AddReturnInfRequest(usereid, resion, mobile, expressId);
        // useid is never sent; it only chooses the type. TextUtils.isEmpty is true for null or "",
        // giving type "1"; any non-empty useid gives "2". For example, null gives "1" and "42"
        // gives "2".
        if (TextUtils.isEmpty(useid)) {
            addReturnInRequest.setType("1");
        } else {
            addReturnInRequest.setType("2");
        }
        ResquestParent<AddReturnInfRequest> resquestParent = new ResquestParent<>(addReturnInRequest);
        ApiClient.getApiService().addReturnInformation(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 删除客服问题
     *
     * @param id
     * @param subscriber
     */

    public static void deleteCustomerService(String id, Subscriber<ResponseParent<String>> subscriber) {
        // Throttled; a refused repeat ends in onCompleted.
        if (!canVist("deleteCustomerService")) {
            subscriber.onCompleted();
            return;
        }
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Only the member id and the question id are sent.
        DeleteCustomerService request = new DeleteCustomerService(userid, id);
        ResquestParent<DeleteCustomerService> resquestParent = new ResquestParent<>(request);
        ApiClient.getApiService().deleteCustomerService(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 添加到货提醒
     *
     * @param type
     * @param skuId
     * @param subscriber
     */

    public static void addRemindSale(EnumRemindType type, String skuId, Subscriber<ResponseParent<String>> subscriber) {
        // Throttled under "addRemindSale"; a quick repeat is dropped with onCompleted.
        if (!canVist("addRemindSale")) {
            subscriber.onCompleted();
            return;
        }
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The EnumRemindType value is handed to the request model as is.
        AddRemindSaleRes remindSaleRes = new AddRemindSaleRes(usereid, type, skuId);
        ResquestParent<AddRemindSaleRes> resquestParent = new ResquestParent<>(remindSaleRes);
        ApiClient.getApiService().addRemindSale(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 提醒列表
     *
     * @param nichflag
     * @param page
     * @param subscriber
     */

    @Deprecated
    public static void getRemindSaleList(EnumRemindType nichflag, int page, Subscriber<ResponseParent<RemindSaleListR>> subscriber) {
        // Marked deprecated but still functional; it sends the member id, the remind type and the
        // page.
        String usrid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        RemindsaleRequest request = new RemindsaleRequest(usrid, nichflag, page);
        ResquestParent<RemindsaleRequest> resquestParent = new ResquestParent<>(request);
        ApiClient.getApiService().getRemindSaleList(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 删除到货提醒商品
     *
     * @param userid
     * @param productItemIds
     * @param subscriber
     */

    @Deprecated
    public static void deleteRemindSale(String userid, String productItemIds, Subscriber<ResponseParent<String>> subscriber) {
        // Deprecated, yet still throttled under "deleteRemindSale".
        if (!canVist("deleteRemindSale")) {
            subscriber.onCompleted();
            return;
        }
        String usrid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Sends both the cached member id and the caller's userid argument as separate fields;
        // productItemIds is passed through as one string.
        DelRemindSaleRequest request = new DelRemindSaleRequest(usrid, userid, productItemIds);
        ResquestParent<DelRemindSaleRequest> resquestParent = new ResquestParent<>(request);
        ApiClient.getApiService().deleteRemindSale(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 數據字典获取
     *
     * @param type
     * @param key
     * @param typeKey
     * @param subscriber
     */
    public static void getDataDic(String type, String key, String isOpen, String typeKey, Subscriber<ResponseParent<List<DataDicResponse>>> subscriber) {
        // Not throttled and no member id is attached; all four values go into DataDicRequest in
        // parameter order, except that isOpen comes third.
        DataDicRequest dataDicRequest = new DataDicRequest(type, key, isOpen, typeKey);
        ResquestParent<DataDicRequest> resquestParent = new ResquestParent<>(dataDicRequest);
        ApiClient.getApiService().getDataDic(resquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 第三方登录
     *
     * @param headsculpture
     * @param password
     * @param longitude
     * @param latitude
     * @param cityname
     * @param address
     * @param cityId
     * @param cityCode
     * @param latitude1
     * @param latitude2
     * @param source
     * @param nickname
     * @param subscriber
     */
    public static void loginthird(String headsculpture, String password, String longitude, String latitude, String cityname, String address, String cityId, String cityCode, String latitude1, String latitude2, String source, String nickname, String wxUnionId, Subscriber<ResponseParent<LoginResponse>> subscriber) {
        // No throttle check, unlike login and fastLogin, so each third-party login call sends a
        // request.
        String model = Tool.getMODEL();
        String manufacturer = Tool.getBrand();
        String DEVICEID = UserSpreManager.getInstance().getDeviceId();

        // Eighteen positional arguments whose order differs widely from the parameters. password
        // comes first, longitude last, and the fixed "2" and "Android" sit ninth and tenth, so any
        // change must follow ThirdLoadModle's constructor.
        ThirdLoadModle loadModel = new ThirdLoadModle(password, latitude, cityname, address, headsculpture, cityId, cityCode, latitude1, "2", "Android", manufacturer, model, latitude2, source,
                nickname, DEVICEID, wxUnionId, longitude);
        // Uses the same two-argument ResquestParent form as the other login calls.
        ResquestParent<ThirdLoadModle> requsetParent = new ResquestParent<>(loadModel, "");
        ApiClient.getApiService().thirdPartyLogin(requsetParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 投诉列表
     *
     * @param page
     * @param subscriber
     */

    public static void getComplaintList(int page, Subscriber<ResponseParent<ComplainResponse>> subscriber) {
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The page is sent as text, for example 3 becomes "3". ComplainRequest is also used by
        // applicationForComplaint and deleteComplaint, where this second slot holds a complaint id
        // instead.
        ComplainRequest complainRequest = new ComplainRequest(userid, String.valueOf(page));
        ResquestParent<ComplainRequest> requestParent = new ResquestParent<>(complainRequest);
        ApiClient.getApiService().getComplaintList(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 申请升级投诉
     *
     * @param id
     * @param subscriber
     */

    public static void applicationForComplaint(String id, Subscriber<ResponseParent<String>> subscriber) {
        // Throttled under "applicationForComplaint"; a refused repeat completes the Subscriber.
        if (!canVist("applicationForComplaint")) {
            subscriber.onCompleted();
            return;
        }
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The complaint id fills the slot that getComplaintList uses for the page number.
        ComplainRequest complainRequest = new ComplainRequest(userid, id);
        ResquestParent<ComplainRequest> requestParent = new ResquestParent<>(complainRequest);
        ApiClient.getApiService().applicationForComplaint(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 投诉历史记录
     *
     * @param id
     * @param remark
     * @param status
     * @param subscriber
     */

    public static void addComplaintLogMessage(String id, String remark, String status, Subscriber<ResponseParent<String>> subscriber) {
        // Throttled; a second log message within one stamp is not sent.
        if (!canVist("addComplaintLogMessage")) {
            subscriber.onCompleted();
            return;
        }
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The nick from the login cache is sent as the name on the log entry.
        String usename = UserSpreManager.getInstance().getLoginResponseCache().getNick();
        ApplyComplainMsgRequest applyComplainMsgRequest = new ApplyComplainMsgRequest(userid, id, remark, status, usename);
        ResquestParent<ApplyComplainMsgRequest> requestParent = new ResquestParent<>(applyComplainMsgRequest);
        ApiClient.getApiService().addComplaintLogMessage(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * @param type
     * @param title
     * @param remark
     * @param problemUrl
     * @param subscriber
     */
    public static void addMemberFeedback(int type, String title, String remark, String problemUrl, String captcha_result, Subscriber<ResponseParent<String>> subscriber) {
        // Throttled under "addMemberFeedback"; a refusal completes the Subscriber.
        if (!canVist("addMemberFeedback")) {
            subscriber.onCompleted();
            return;
        }
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        String model = Tool.getMODEL();
        // type is converted to text, the device model is added, and a fixed "2" is sent in the
        // fifth slot. The captcha result goes last.
        MemberFeedbackRequest feedbackRequest = new MemberFeedbackRequest(userid, String.valueOf(type), title, model, "2", remark, problemUrl, captcha_result);
        ResquestParent<MemberFeedbackRequest> requestParent = new ResquestParent<>(feedbackRequest);
        ApiClient.getApiService().addMemberFeedback(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 删除投诉信息
     *
     * @param id
     */

    public static void deleteComplaint(String id, Subscriber<ResponseParent<String>> subscriber) {
        // Throttled under "deleteComplaint", separate from applicationForComplaint even though
        // both send the same request shape.
        if (!canVist("deleteComplaint")) {
            subscriber.onCompleted();
            return;
        }
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The same ComplainRequest as the upgrade call; only the endpoint differs.
        ComplainRequest complainRequest = new ComplainRequest(userid, id);
        ResquestParent<ComplainRequest> requestParent = new ResquestParent<>(complainRequest);
        ApiClient.getApiService().deleteComplaint(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }


    /**
     * 所有试用商品
     *
     * @param subscriber
     */

    public static void getActivityPreheatCategory(Subscriber<ResponseParent<ListRowsRequest>> subscriber) {
        // An EmptyResquest body keeps the standard ResquestParent wrapper even though there is
        // nothing to send.
        EmptyResquest request = new EmptyResquest();
        ResquestParent<EmptyResquest> requestParent = new ResquestParent<>(request);
        ApiClient.getApiService().getActivityPreheatCategory(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 试用商品清单
     *
     * @param categoryId
     * @param subscriber
     */

    public static void getActivityPreheatList(String categoryId, int page, String preheatType, Subscriber<ResponseParent<PreheatListResponse>> subscriber) {
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The page is sent as text together with the member id, category id and preheatType.
        PreheatListRequest preheatListRequest = new PreheatListRequest(userid, categoryId, String.valueOf(page), preheatType);
        ResquestParent<PreheatListRequest> requestParent = new ResquestParent<>(preheatListRequest);
        ApiClient.getApiService().getActivityPreheatList(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取购物车信息
     *
     * @param subscriber
     */
    public static void getShoppingCart(Subscriber<ResponseParent<ShoppingCarResponse>> subscriber) {
        // Not throttled; the cart is fetched for the cached member id on every call.
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        UserinfoResquest request = new UserinfoResquest(userid);
        ResquestParent<UserinfoResquest> requestParent = new ResquestParent<>(request);
        ApiClient.getApiService().getShoppingCart(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }


    /**
     * 获取商品详细价格
     *
     * @param itemId
     * @param skuId
     * @param detail
     * @param otherFullDiscountRuleIs
     * @param allowAutoAdd
     * @param liveSceneId
     * @param svipMarketingItemId
     * @param subscriber
     */

    public static void getProductItemsById(String itemId, String skuId, String detail, String otherFullDiscountRuleIs, String allowAutoAdd, String liveSceneId, String svipMarketingItemId, Subscriber<ResponseParent<SkuModel>> subscriber) {
        // No member id is attached; all seven values pass straight into SkuRequest in parameter
        // order.
        SkuRequest skuRequest = new SkuRequest(itemId, skuId, detail, otherFullDiscountRuleIs, allowAutoAdd, liveSceneId, svipMarketingItemId);
        ResquestParent<SkuRequest> requestParent = new ResquestParent<>(skuRequest);
        ApiClient.getApiService().getProductItemsById(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 添加到购物车
     *
     * @param buyclass
     * @param stke
     * @param itemid
     * @param buynum
     * @param isbuy
     * @param oldnicheId
     * @param isSupplyotherPlatform
     * @param batchDeductionGoodsId
     * @param subscriber
     */

    @Deprecated
    public static void addShoppingCart(String buyclass, String stke, String itemid, String buynum, String isbuy, String oldnicheId, String isSupplyotherPlatform, String batchDeductionGoodsId, String nicheId, Subscriber<ResponseParent<String>> subscriber) {
        // Deprecated; callers are expected to build an AddShopCarRequest and use the overload
        // below. This one remaps its arguments first.
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        AddShopCarRequest addShopCarRequest = new AddShopCarRequest(userid, itemid, stke, buynum, isbuy, oldnicheId, isSupplyotherPlatform, batchDeductionGoodsId);
        // buyclass is stored as the live scene id rather than in a field named after it.
        addShopCarRequest.setLiveSceneId(buyclass);
        // The type is fixed to "0" for every call through this path.
        addShopCarRequest.setType("0");
        // nicheId is set as the source niche id, separately from oldnicheId passed to the
        // constructor.
        addShopCarRequest.setSourceNicheId(nicheId);
        ResquestParent<AddShopCarRequest> requestParent = new ResquestParent<>(addShopCarRequest);
        ApiClient.getApiService().addShoppingCart(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends a caller-built AddShopCarRequest unchanged: no member id, type or niche id is filled
     * in here, and there is no throttle check.
     */
    public static void addShoppingCart(AddShopCarRequest request, Subscriber<ResponseParent<String>> subscriber) {
        ResquestParent<AddShopCarRequest> requestParent = new ResquestParent<>(request);
        ApiClient.getApiService().addShoppingCart(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 编辑购物车
     *
     * @param buyclass
     * @param stke
     * @param itemid
     * @param subscriber
     */

    public static void editShoppingCart(String buyclass, String stke, String itemid, Subscriber<ResponseParent<String>> subscriber) {
        // The member id is added and the other three values are passed in parameter order.
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        EditShoppingcarRequest editShoppingRequest = new EditShoppingcarRequest(userid, buyclass, stke, itemid);
        ResquestParent<EditShoppingcarRequest> requestParent = new ResquestParent<>(editShoppingRequest);
        ApiClient.getApiService().editShoppingCart(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 自定义专区列表
     *
     * @param activityListRequest
     * @param subscriber
     */
    public static void getProductByActivityId(ActivityListRequest activityListRequest, Subscriber<ResponseParent<ActivityListResponse>> subscriber) {
        // The caller builds the whole request; nothing is added here and there is no throttle
        // check.
        ResquestParent<ActivityListRequest> requestParent = new ResquestParent<>(activityListRequest);
        ApiClient.getApiService().getProductByActivityId(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取商品筛选条件
     *
     * @param activityId
     * @param subscriber
     */
    public static void getProductScreeningConditions(String activityId, Subscriber<ResponseParent<List<CondutionModel>>> subscriber) {
        // Only the activity id is sent.
        ActivityidRequest activityidRequest = new ActivityidRequest(activityId);
        ResquestParent<ActivityidRequest> requestParent = new ResquestParent<>(activityidRequest);
        ApiClient.getApiService().getProductScreeningConditions(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取配送进度
     *
     * @param transportNumber
     * @param transportId
     * @param orderDtl
     * @param subscriber
     */

    @Deprecated
    public static void getExpressInfo(String transportNumber, String transportId, String orderDtl, Subscriber<ResponseParent<ExpressInfoResponose>> subscriber) {
        // Deprecated; the transport number goes before the member id in the constructor.
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        ExpressInfoRequest request = new ExpressInfoRequest(transportNumber, userid, transportId, orderDtl);
        ResquestParent<ExpressInfoRequest> requestParent = new ResquestParent<>(request);
        ApiClient.getApiService().getExpressInfo(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 立即购买
     *
     * @param liveSceneId
     * @param channelCode
     * @param addressId
     * @param detail
     * @param productCouponJson
     * @param ignoredSvipIds
     * @param svipMarketingCartId
     * @param subscriber
     */

    public static void gerPayOrderInfo(String liveSceneId, String channelCode, String addressId, String detail, String productCouponJson, String ignoredSvipIds, String svipMarketingCartId, Subscriber<ResponseParent<PayOrderInfoResponse>> subscriber) {
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The constructor takes liveSceneId last even though it is this method's first parameter.
        PayOrderInfoRequset request = new PayOrderInfoRequset(userid, channelCode, addressId, detail, liveSceneId);
        // The three setters add optional values after construction; a null passed in is stored as
        // null.
        request.setProductCouponJson(productCouponJson);
        request.setIgnoredSvipIds(ignoredSvipIds);
        request.setSvipMarketingCartId(svipMarketingCartId);
        ResquestParent<PayOrderInfoRequset> requestParent = new ResquestParent<>(request);
        ApiClient.getApiService().gerPayOrderInfo(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 确认支付
     *
     * @param orderPaymentRequest
     * @param subscriber
     */

    public static void submitOrderPayment(OrderPaymentRequest orderPaymentRequest, Subscriber<ResponseParent<OrderPaymentResponse>> subscriber) {
        // Throttled under "submitOrderPayment", so a double tap on pay within one stamp sends one
        // request; the refused call completes without an OrderPaymentResponse.
        if (!canVist("submitOrderPayment")) {
            subscriber.onCompleted();
            return;
        }
        // The caller-built payment request is sent unchanged.
        ResquestParent<OrderPaymentRequest> requestParent = new ResquestParent<>(orderPaymentRequest);
        ApiClient.getApiService().submitOrderPayment(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 游客转正式用户
     *
     * @param mobile
     * @param password
     * @param latitude1
     * @param cityname
     * @param adress
     * @param cityid
     * @param probiceid
     * @param subscriber
     */
    public static void visitorsRegisteredMembers(String mobile, String password, String latitude1, String cityname, String adress, String cityid, String probiceid, String inviteCode, Subscriber<ResponseParent<LoginResponse>> subscriber) {
        // The current member id is sent along with the new mobile number, so the server can attach
        // the registration to the existing visitor account.
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        String kind = Tool.getMODEL();
        String manufacturer = Tool.getBrand();
        String DEVICEID = SecurePreferences.getInstance().getString("DEVICEID", "");
        // Hashed with Tool.getMd5 as in login, so a later password login sends the same digest.
        password = Tool.getMd5(password);
        // Twelve positional arguments. latitude1 fills the fourth slot, and brand and model follow
        // it, so ordering must track RegistRequest.
        RegistRequest registRequest = new RegistRequest(userId, mobile, password, latitude1, manufacturer, kind, cityname, adress, cityid, DEVICEID, probiceid, inviteCode);
        ResquestParent<RegistRequest> passwordRequestResquestParent = new ResquestParent<>(registRequest);
        ApiClient.getApiService().visitorsRegisteredMembers(passwordRequestResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 一键绑定手机号码
     *
     * @param token
     * @param openId
     * @param mobile
     * @param subscriber
     */

    public static void fastBindMobile(String token, String openId, String mobile, Subscriber<ResponseParent<LoginResponse>> subscriber) {
        // Not throttled. It sends the one-click token and openId plus the cached member id and the
        // SecurePreferences device id.
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        String DEVICEID = SecurePreferences.getInstance().getString("DEVICEID", "");
        OneClickBindPhoneRequest request = new OneClickBindPhoneRequest(token, openId, mobile, userId, DEVICEID);
        ResquestParent<OneClickBindPhoneRequest> requestParent = new ResquestParent<>(request);
        ApiClient.getApiService().fastBindMobile(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取用户所有消息
     *
     * @param subscriber
     */
    public static void getAppMemberMessageSubscriber(Subscriber<ResponseParent<MessageResponse>> subscriber) {
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Only the member id is sent; the reply covers all message types.
        MemberIdRequest request = new MemberIdRequest(userid);
        ResquestParent<MemberIdRequest> requestParent = new ResquestParent<>(request);
        ApiClient.getApiService().getAppMemberMessage(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 根据消息类型获取消息
     *
     * @param msgtype
     * @param pageNo
     * @param subscriber
     */

    public static void getAppMemberMessageByType(String msgtype, int pageNo, Subscriber<ResponseParent<MemberMsgResponse>> subscriber) {
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The page number is sent as text.
        MembserMsgRequest membserMsgRequest = new MembserMsgRequest(userid, msgtype, String.valueOf(pageNo));
        ResquestParent<MembserMsgRequest> requestParent = new ResquestParent<>(membserMsgRequest);
        ApiClient.getApiService().getAppMemberMessageByType(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 根据消息类型标记消息已删除
     *
     * @param msgType
     * @param subscriber
     */
    public static void deleteAppMessageByType(String msgType, Subscriber<ResponseParent<String>> subscriber) {
        // Throttled under "deleteAppMessageByType"; a refusal completes the Subscriber.
        if (!canVist("deleteAppMessageByType")) {
            subscriber.onCompleted();
            return;
        }
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        MessageByTypeRequest messageByTypeRequest = new MessageByTypeRequest(userid, msgType);
        ResquestParent<MessageByTypeRequest> requestParent = new ResquestParent<>(messageByTypeRequest);
        ApiClient.getApiService().deleteAppMessageByType(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 上传图片
     *
     * @param imgbase64
     * @param filename
     * @param subscriber
     */
    public static void uploadPic(String imgbase64, String filename, Subscriber<ResponseParent<String>> subscriber) {
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The image goes inline as base64 text with its filename and the member id; there is no
        // throttle check.
        UploadPicModel uploadPicModel = new UploadPicModel(userId, imgbase64, filename);
        ResquestParent<UploadPicModel> requestParent = new ResquestParent<>(uploadPicModel);
        ApiClient.getApiService().uploadPic(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 支付方式获取
     *
     * @param platform
     * @param userpay
     * @param subscriber
     */
    public static void getPayType(String platform, String userpay, Subscriber<ResponseParent<List<PayTypeModel>>> subscriber) {
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The member id, platform and userpay are sent in that order.
        PayTypeRequest payTypeRequest = new PayTypeRequest(userId, platform, userpay);
        ResquestParent<PayTypeRequest> requestParent = new ResquestParent<>(payTypeRequest);
        ApiClient.getApiService().getPayType(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 订单后支付
     *
     * @param channelCode
     * @param orderno
     * @param ordermix
     * @param groupNo
     * @param payTypeCode
     * @param subscriber
     */

    public static void submitAfterPayment(String channelCode, String orderno, String ordermix, String groupNo, String payTypeCode, double firstPay, Subscriber<ResponseParent<OrderPaymentResponse>> subscriber) {
        // Brand and model are collected here and sent with the payment, as in login.
        String manufacturer = Tool.getBrand();
        String model = Tool.getMODEL();
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The constructor order differs from the parameters: payTypeCode comes before the device
        // fields, and ordermix and groupNo come last.
        AfterPaymentRequest afterPaymentRequest = new AfterPaymentRequest(userId, channelCode, orderno, payTypeCode, manufacturer, model, ordermix, groupNo);
        // firstPay is set as the preferential amount after construction, since the constructor has
        // no slot for it.
        afterPaymentRequest.setPaymentPreferentialAmount(firstPay);
        ResquestParent<AfterPaymentRequest> requestParent = new ResquestParent<>(afterPaymentRequest);
        ApiClient.getApiService().submitAfterPayment(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 检测版本更新
     *
     * @param subscriber
     */
    public static void getAppNewVersion(Subscriber<ResponseParent<VersionResponse>> subscriber) {
        // The channel name from Tool.getChannelName identifies which build asks for the update; no
        // member id is sent.
        String apkName = Tool.getChannelName(MyApplication.getInstance());
        VersionUpdateRequest versionUpdateRequest = new VersionUpdateRequest(apkName);
        ResquestParent<VersionUpdateRequest> requestParent = new ResquestParent<>(versionUpdateRequest);
        ApiClient.getApiService().getAppNewVersion(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 添加浏览痕迹
     *
     * @param productItemId
     * @param type
     * @param subscriber
     */
    public static void addMemberFootprint(String productItemId, String type, Subscriber<ResponseParent<String>> subscriber) {
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The type comes before productItemId in the constructor, reversing the parameter order.
        MemberAndIdRequest memberAndIdRequest = new MemberAndIdRequest(userId, type, productItemId);
        ResquestParent<MemberAndIdRequest> requestParent = new ResquestParent<>(memberAndIdRequest);
        ApiClient.getApiService().addMemberFootprint(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 删除浏览痕迹
     *
     * @param id
     * @param subscriber
     */
    public static void deleteMemberFootprint(String id, Subscriber<ResponseParent<String>> subscriber) {
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Only the member id and footprint id are sent; there is no throttle check.
        DeleteMemberFootprintRequest memberFootprintRequest = new DeleteMemberFootprintRequest(userId, id);
        ResquestParent<DeleteMemberFootprintRequest> requestParent = new ResquestParent<>(memberFootprintRequest);
        ApiClient.getApiService().deleteMemberFootprint(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 新人优惠券获取，并且提提示是否已经获取
     *
     * @param area
     * @param subscriber
     */
    public static void addCouponAndView(String area, Subscriber<ResponseParent<List<NewUserCoupon>>> subscriber) {
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Not throttled; the member id and area are sent.
        NewUserRequest newUserRequest = new NewUserRequest(userId, area);
        ResquestParent<NewUserRequest> requestParent = new ResquestParent<>(newUserRequest);
        ApiClient.getApiService().addCouponAndView(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取用户订单数量
     *
     * @param subscriber
     */
    public static void getUserOrderCount(Subscriber<ResponseParent<UserOrderCountResponse>> subscriber) {
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The member id is the only field.
        MemberIdRequest memberIdRequest = new MemberIdRequest(userId);
        ResquestParent<MemberIdRequest> memberIdRequestResquestParent = new ResquestParent<>(memberIdRequest);
        ApiClient.getApiService().getUserOrderCount(memberIdRequestResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取人工客服
     *
     * @param itemId
     * @param orderId
     * @param subscriber
     */

    public static void getCustomerServiceInfo(String itemId, String orderId, Subscriber<ResponseParent<CustomerServiceResponse>> subscriber) {
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The member id, item id and order id are sent in that order.
        CustomerServeicRequest customerServeicRequest = new CustomerServeicRequest(userId, itemId, orderId);
        ResquestParent<CustomerServeicRequest> customerServeicRequestResquestParent = new ResquestParent<>(customerServeicRequest);
        ApiClient.getApiService().getCustomerServiceInfo(customerServeicRequestResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 是否领取了红包
     *
     * @param recId
     * @param subscriber
     */
    public static void isReceivedRed(String recId, Subscriber<ResponseParent<IsReceivedRedResponse>> subscriber) {
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Sends the member id and the red-packet record id; the reply says whether it was already
        // received.
        IsReceiveResponse redResponse = new IsReceiveResponse(userId, recId);
        ResquestParent<IsReceiveResponse> redResponseResquestParent = new ResquestParent<>(redResponse);
        ApiClient.getApiService().isReceivedRed(redResponseResquestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 广告主页面信息
     *
     * @param advertiseId
     * @param recommend
     * @param subscriber
     */
    public static void getAdByproductTypeId(String advertiseId, String recommend, String productId, Subscriber<ResponseParent<AdByproductTypeIdResponse>> subscriber) {
        String userId = UserSpreManager.getInstance().getUserId();
        // A null or empty productId becomes "", so the request never carries null in this field.
        productId = TextUtils.isEmpty(productId) ? "" : productId;
        // recommend is normalized the same way; advertiseId is not, and passes through as given.
        recommend = TextUtils.isEmpty(recommend) ? "" : recommend;
        AdByproductTypeIdRequest adByproductTypeIdRequest = new AdByproductTypeIdRequest(advertiseId, recommend, userId, productId);
        ResquestParent<AdByproductTypeIdRequest> requestParent = new ResquestParent<>(adByproductTypeIdRequest);
        ApiClient.getApiService().getAdByproductTypeId(requestParent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Marked deprecated but still callable. From here on, most methods build the Observable and
     * hand it, with a result listener, to a new RxjavaUtils instance. Subscription, threading and
     * unpacking of ResponseParent happen inside sendRxJava, not in this class.
     */
    @Deprecated
    public static void getSeckillTimeList(int page, String pid, long time, ResponseResultExtendListener<List<SeckillListNewMode>> listResponseResultListener) {
        // page becomes text while time stays a long.
        SeckillTimeListRequest seckillTimeListRequest = new SeckillTimeListRequest(String.valueOf(page), pid, time);
        ResquestParent<SeckillTimeListRequest> requestParent = new ResquestParent<>(seckillTimeListRequest);
        Observable<ResponseParent<List<SeckillListNewMode>>> seckillTimeList = ApiClient.getApiService().getNewSeckillTimeList(requestParent);
        RxjavaUtils<List<SeckillListNewMode>> listRxjavaUtils = new RxjavaUtils<>();
        listRxjavaUtils.sendRxJava(seckillTimeList, listResponseResultListener);
    }


    /**
     * 品牌制首页
     *
     * @param page
     * @param brandId
     * @param listResponseResultListener
     */

    public static void getBrandGroupProductList(int page, String brandId, ResponseResultExtendListener<BrandGroupProductListResponse> listResponseResultListener) {
        // page is converted to text, for example 3 becomes "3".
        BrandGroupProductListRequest productListRequest = new BrandGroupProductListRequest(String.valueOf(page), brandId);
        ResquestParent<BrandGroupProductListRequest> requestParent = new ResquestParent<>(productListRequest);
        Observable<ResponseParent<BrandGroupProductListResponse>> brandGroupProductList = ApiClient.getApiService().getBrandGroupProductList(requestParent);
        RxjavaUtils<BrandGroupProductListResponse> brandGroupProductListResponseRxjavaUtils = new RxjavaUtils<>();
        brandGroupProductListResponseRxjavaUtils.sendRxJava(brandGroupProductList, listResponseResultListener);
    }

    /**
     * Not throttled; recommend, categoryId and the page as text are sent.
     */
    public static void getSingleNewEnjoyActivityList(String recommend, String categoryId, int page, ResponseResultExtendListener<SingleNewEnjoyResponse> listResponseResultListener) {
        SingleNerEnjoyRequest singleNerEnjyRequest = new SingleNerEnjoyRequest(recommend, categoryId, String.valueOf(page));
        ResquestParent<SingleNerEnjoyRequest> requestParent = new ResquestParent<>(singleNerEnjyRequest);
        Observable<ResponseParent<SingleNewEnjoyResponse>> singleNewEnjoyActivityList = ApiClient.getApiService().getSingleNewEnjoyActivityList(requestParent);
        RxjavaUtils<SingleNewEnjoyResponse> listRxjavaUtils = new RxjavaUtils<>();
        listRxjavaUtils.sendRxJava(singleNewEnjoyActivityList, listResponseResultListener);
    }


    /**
     * Deprecated and uses the plain ResponseResultListener; the user id comes from getUserId().
     */
    @Deprecated
    public static void getHomeCategory(ResponseResultListener<HomeDataResponse> list) {
        HomeCategoryRequest singleNerEnjyRequest = new HomeCategoryRequest(UserSpreManager.getInstance().getUserId());
        ResquestParent<HomeCategoryRequest> requestParent = new ResquestParent<>(singleNerEnjyRequest);
        Observable<ResponseParent<HomeDataResponse>> homeCategory = ApiClient.getApiService().getHomeCategory(requestParent);
        RxjavaUtils<HomeDataResponse> listRxjavaUtils1 = new RxjavaUtils<>();
        listRxjavaUtils1.sendRxJava(homeCategory, list);
    }

    /**
     * Sends an empty body; the reply is one NewUserSecondkillModel.
     */
    public static void getSingleNewEnjoyActivityContent(ResponseResultExtendListener<NewUserSecondkillModel> list) {
        EmptyResquest singleNerEnjyRequest = new EmptyResquest();
        ResquestParent<EmptyResquest> requestParent = new ResquestParent<>(singleNerEnjyRequest);
        Observable<ResponseParent<NewUserSecondkillModel>> singleNewEnjoyActivityContent = ApiClient.getApiService().getSingleNewEnjoyActivityContent(requestParent);
        RxjavaUtils<NewUserSecondkillModel> listRxjavaUtils1 = new RxjavaUtils<>();
        listRxjavaUtils1.sendRxJava(singleNewEnjoyActivityContent, list);
    }


    /**
     * Both ad ids are sent as given.
     */
    public static void getAdInfos(String adid, String adidType, ResponseResultExtendListener<AdInfosResponse> list) {
        AdInfosRequest request = new AdInfosRequest(adid, adidType);
        ResquestParent<AdInfosRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<AdInfosResponse>> adInfos = ApiClient.getApiService().getAdInfos(requestParent);
        RxjavaUtils<AdInfosResponse> listRxjavaUtils1 = new RxjavaUtils<>();
        listRxjavaUtils1.sendRxJava(adInfos, list);
    }

    /**
     * page arrives as an int and is converted, while pageNo is already text; PageAndSizeRequest
     * takes recommend, then page, then pageNo.
     */
    public static void getSingleNewEnjoyActivitySekList(String recommend, int page, String pageNo, ResponseResultExtendListener<List<SingleNewEnjoyActivityListResponse>> list) {
        PageAndSizeRequest request = new PageAndSizeRequest(recommend, String.valueOf(page), pageNo);
        ResquestParent<PageAndSizeRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<List<SingleNewEnjoyActivityListResponse>>> singleNewEnjoyActivitySekList = ApiClient.getApiService().getSingleNewEnjoyActivitySekList(requestParent);
        RxjavaUtils<List<SingleNewEnjoyActivityListResponse>> same = new RxjavaUtils<>();
        same.sendRxJava(singleNewEnjoyActivitySekList, list);
    }


    /**
     * The user id comes from getUserId().
     */
    public static void getSingleIntegralMallActivityList(int page, ResponseResultExtendListener<IntegralMallResponseModel> list) {
        String uid = UserSpreManager.getInstance().getUserId();
        // A fixed "5" fills the second slot and the page is sent as text.
        IntegralMallRequest request = new IntegralMallRequest(uid, "5", String.valueOf(page));
        ResquestParent<IntegralMallRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<IntegralMallResponseModel>> singleIntegralMallActivityList = ApiClient.getApiService().getSingleIntegralMallActivityList(requestParent);
        RxjavaUtils<IntegralMallResponseModel> rxjavaUtils = new RxjavaUtils<>();
        rxjavaUtils.sendRxJava(singleIntegralMallActivityList, list);
    }

    /**
     * The password is sent as passed, with no Tool.getMd5 call in this method.
     */
    public static void setPassword(String password, ResponseResultExtendListener<String> list) {
        String uid = UserSpreManager.getInstance().getUserId();
        SettingPasswordRequest request = new SettingPasswordRequest(uid, password);
        ResquestParent<SettingPasswordRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> stringObservable = ApiClient.getApiService().setPassword(requestParent);
        RxjavaUtils<String> rxjavaUtils = new RxjavaUtils<>();
        rxjavaUtils.sendRxJava(stringObservable, list);
    }


    /**
     * Sends the caller's code with the user id. The reply type is Object, so the listener gets the
     * body untyped.
     */
    public static void bindingWeChat(String code, ResponseResultExtendListener<Object> list) {
        String uid = UserSpreManager.getInstance().getUserId();
        BindWxRequest request = new BindWxRequest(uid, code);
        ResquestParent<BindWxRequest> bindWxRequestResquestParent = new ResquestParent<>(request);
        Observable<ResponseParent<Object>> bindingWeChat = ApiClient.getApiService().bindingWeChat(bindWxRequestResquestParent);
        RxjavaUtils<Object> objectRxjavaUtils = new RxjavaUtils<>();
        objectRxjavaUtils.sendRxJava(bindingWeChat, list);
    }


    /**
     * Only the id is sent.
     */
    public static void getPlace(String id, ResponseResultExtendListener<GetPlaceResponseModel> list) {
        GetPlaceRequestModel placeRequestModel = new GetPlaceRequestModel(id);
        ResquestParent<GetPlaceRequestModel> getPlaceRequestModelResquestParent = new ResquestParent<>(placeRequestModel);
        Observable<ResponseParent<GetPlaceResponseModel>> place = ApiClient.getApiService().getPlace(getPlaceRequestModelResquestParent);
        RxjavaUtils<GetPlaceResponseModel> getPlaceResponseModelRxjavaUtils = new RxjavaUtils<>();
        getPlaceResponseModelRxjavaUtils.sendRxJava(place, list);

    }

    /**
     * Deprecated; only the id is sent.
     */
    @Deprecated
    public static void getFaultCodeFirstTab(String id, ResponseResultExtendListener<GetFaultCodeFirstResponse> listResponseResultExtendListener) {
        GetFaultCodeFirstRequest request = new GetFaultCodeFirstRequest(id);
        ResquestParent<GetFaultCodeFirstRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<GetFaultCodeFirstResponse>> faultCodeFirstTab = ApiClient.getApiService().getFaultCodeFirstTab(requestParent);
        RxjavaUtils<GetFaultCodeFirstResponse> listRxjavaUtils = new RxjavaUtils<>();
        listRxjavaUtils.sendRxJava(faultCodeFirstTab, listResponseResultExtendListener);
    }


    /**
     * Empty body; the reply is a list of CatalogResponse.
     */
    public static void getFourCategories(ResponseResultExtendListener<List<CatalogResponse>> listResponseResultExtendListener) {
        EmptyResquest emptyResquest = new EmptyResquest();
        ResquestParent<EmptyResquest> emptyResquestResquestParent = new ResquestParent<>(emptyResquest);
        Observable<ResponseParent<List<CatalogResponse>>> fourCategories = ApiClient.getApiService().getFourCategories(emptyResquestResquestParent);
        RxjavaUtils<List<CatalogResponse>> listRxjavaUtils = new RxjavaUtils<>();
        listRxjavaUtils.sendRxJava(fourCategories, listResponseResultExtendListener);
    }

    /**
     * A fixed "2" goes first; the page stays an int in this request model.
     */
    public static void getSingleNewExplosionActivityList(String categoryId, int page, ResponseResultExtendListener<List<SingleNewExplosionResponse>> listResponseResultExtendListener) {
        SingleExploNewResquest request = new SingleExploNewResquest("2", categoryId, page);
        ResquestParent<SingleExploNewResquest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<List<SingleNewExplosionResponse>>> singleNewExplosionActivityList = ApiClient.getApiService().getSingleNewExplosionActivityList(requestParent);
        RxjavaUtils<List<SingleNewExplosionResponse>> listRxjavaUtils = new RxjavaUtils<>();
        listRxjavaUtils.sendRxJava(singleNewExplosionActivityList, listResponseResultExtendListener);
    }


    /**
     * A refused repeat calls fialed with two empty strings synchronously. The three intervention
     * writes each use their own key, so an add and an update in quick succession are both sent.
     */
    public static void addInterventionOrder(InterventionRequest request, ResponseResultExtendListener<String> listener) {
        if (!canVist("addInterventionOrder")) {
            listener.fialed("", "");
            return;
        }
        ResquestParent<InterventionRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> interventionOrder = ApiClient.getApiService().addInterventionOrder(requestParent);
        RxjavaUtils<String> stringRxjavaUtils = new RxjavaUtils<>();
        stringRxjavaUtils.sendRxJava(interventionOrder, listener);
    }


    /**
     * Throttled under "updateInterventionOrder"; the caller's request is sent unchanged.
     */
    public static void updateInterventionOrder(InterventionRequest request, ResponseResultExtendListener<String> listener) {
        if (!canVist("updateInterventionOrder")) {
            listener.fialed("", "");
            return;
        }
        ResquestParent<InterventionRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> interventionOrder = ApiClient.getApiService().updateInterventionOrder(requestParent);
        RxjavaUtils<String> stringRxjavaUtils = new RxjavaUtils<>();
        stringRxjavaUtils.sendRxJava(interventionOrder, listener);
    }


    /**
     * Throttled under its own key, separate from updateInterventionOrder, even though it sends the
     * same request type.
     */
    public static void updateInterventionOrderByCancel(InterventionRequest request, ResponseResultExtendListener<String> listener) {
        if (!canVist("updateInterventionOrderByCancel")) {
            listener.fialed("", "");
            return;
        }
        ResquestParent<InterventionRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> interventionOrder = ApiClient.getApiService().updateInterventionOrderByCancel(requestParent);
        RxjavaUtils<String> stringRxjavaUtils = new RxjavaUtils<>();
        stringRxjavaUtils.sendRxJava(interventionOrder, listener);
    }

    /**
     * A read with no throttle check; the same InterventionRequest type selects the list.
     */
    public static void getInterventionOrderList(InterventionRequest request, ResponseResultExtendListener<GetInterventionOrderListResponse> listener) {
        ResquestParent<InterventionRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<GetInterventionOrderListResponse>> interventionOrderList = ApiClient.getApiService().getInterventionOrderList(requestParent);
        RxjavaUtils<GetInterventionOrderListResponse> stringRxjavaUtils = new RxjavaUtils<>();
        stringRxjavaUtils.sendRxJava(interventionOrderList, listener);
    }


    /**
     * Throttled under "addProcessMsg", so duplicate messages within one stamp are not sent.
     */
    public static void addProcessMsg(InterventionRequest request, ResponseResultExtendListener<String> listener) {
        if (!canVist("addProcessMsg")) {
            listener.fialed("", "");
            return;
        }
        ResquestParent<InterventionRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> interventionProcessMassage = ApiClient.getApiService().addProcessMsg(requestParent);
        RxjavaUtils<String> stringRxjavaUtils = new RxjavaUtils<>();
        stringRxjavaUtils.sendRxJava(interventionProcessMassage, listener);
    }


    /**
     * A read with no throttle check; it returns the message list for the request.
     */
    public static void getInterventionDetailMessageList(InterventionRequest request, ResponseResultExtendListener<GetInterventionLiuYanListResponse> listener) {
        ResquestParent<InterventionRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<GetInterventionLiuYanListResponse>> interventionDetailMessage = ApiClient.getApiService().getInterventionDetailMessageList(requestParent);
        RxjavaUtils<GetInterventionLiuYanListResponse> getInterventionLiuYanListResponseRxjavaUtils = new RxjavaUtils<>();
        getInterventionLiuYanListResponseRxjavaUtils.sendRxJava(interventionDetailMessage, listener);
    }


    /**
     * Not throttled; only the merchant id is sent.
     */
    public static void getMchtShoppingProductClass(String mchtId, ResponseResultExtendListener<List<ShopProductClassBean>> listener) {
        // The request is created empty and only mchtId is set afterwards.
        GetMchtShoppingProductListRequest request = new GetMchtShoppingProductListRequest();
        request.setMchtId(mchtId);
        ResquestParent<GetMchtShoppingProductListRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<List<ShopProductClassBean>>> mchtShoppingProductClass = ApiClient.getApiService().getMchtShoppingProductClass(requestParent);
        RxjavaUtils<List<ShopProductClassBean>> listRxjavaUtils = new RxjavaUtils<>();
        listRxjavaUtils.sendRxJava(mchtShoppingProductClass, listener);
    }


    /**
     * Empty body; the reply is a SystemBootPagesResponse.
     */
    public static void getSystemBootPage(ResponseResultExtendListener<SystemBootPagesResponse> listener) {
        EmptyResquest request = new EmptyResquest();
        ResquestParent<EmptyResquest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<SystemBootPagesResponse>> systemBootPage = ApiClient.getApiService().getSystemBootPage(requestParent);
        RxjavaUtils<SystemBootPagesResponse> systemBootPagesResponseRxjavaUtils = new RxjavaUtils<>();
        systemBootPagesResponseRxjavaUtils.sendRxJava(systemBootPage, listener);
    }


    /**
     * Throttled under "addMemberComment"; on refusal, fialed runs and context is not used.
     */
    public static void addMemberComment(AddCommentRequest request, ResponseResultExtendListener<AddCommentResponse> listener, Context context) {
        if (!canVist("addMemberComment")) {
            listener.fialed("", "");
            return;
        }
        ResquestParent<AddCommentRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<AddCommentResponse>> addMemberComment = ApiClient.getApiService().addMemberComment(requestParent);
        RxjavaUtils<AddCommentResponse> addCommentResponseRxjavaUtils = new RxjavaUtils<>();
        // Uses the sendRxJava overload that also takes a Context, as do the deposit payment
        // methods.
        addCommentResponseRxjavaUtils.sendRxJava(addMemberComment, listener, context);
    }


    /**
     * Throttled under its own key; it sends the same AddCommentRequest type to a different
     * endpoint.
     */
    public static void updateOrderComment(AddCommentRequest request, ResponseResultExtendListener<String> listener) {
        if (!canVist("updateOrderComment")) {
            listener.fialed("", "");
            return;
        }
        ResquestParent<AddCommentRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> stringObservable = ApiClient.getApiService().updateOrderComment(requestParent);
        RxjavaUtils<String> addCommentResponseRxjavaUtils = new RxjavaUtils<>();
        addCommentResponseRxjavaUtils.sendRxJava(stringObservable, listener);
    }


    /**
     * Uses the plain ResponseResultListener, and the reply is typed as OrderDetailRequest.
     */
    public static void addMemberCommentDraw(OrderDetailRequest request, ResponseResultListener<OrderDetailRequest> listener) {
        if (!canVist("addMemberCommentDraw")) {
            listener.fialed("", "");
            return;
        }
        ResquestParent<OrderDetailRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<OrderDetailRequest>> detailRequestObservable = ApiClient.getApiService().addMemberCommentDraw(requestParent);
        RxjavaUtils<OrderDetailRequest> orderDetailRequestRxjavaUtils = new RxjavaUtils<>();
        orderDetailRequestRxjavaUtils.sendRxJava(detailRequestObservable, listener);
    }

    /**
     * A read with no throttle check; the caller's OrderDetailRequest is sent unchanged.
     */
    public static void getOrderCommentList(OrderDetailRequest request, ResponseResultExtendListener<MyCommentResponse> listener) {
        ResquestParent<OrderDetailRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<MyCommentResponse>> orderCommentList = ApiClient.getApiService().getOrderCommentList(requestParent);
        RxjavaUtils<MyCommentResponse> listRxjavaUtils = new RxjavaUtils<>();
        listRxjavaUtils.sendRxJava(orderCommentList, listener);
    }

    /**
     * Same request type as getOrderCommentList, but the reply is an AddCommentResponses.
     */
    public static void getCanCommentOrderDtl(OrderDetailRequest request, ResponseResultExtendListener<AddCommentResponses> listener) {
        ResquestParent<OrderDetailRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<AddCommentResponses>> canCommentOrderDtl = ApiClient.getApiService().getCanCommentOrderDtl(requestParent);
        RxjavaUtils<AddCommentResponses> listRxjavaUtils = new RxjavaUtils<>();
        listRxjavaUtils.sendRxJava(canCommentOrderDtl, listener);
    }


    /**
     * Not throttled; the caller-built request is sent unchanged.
     */
    public static void getAppendCommentProduct(AppendCommentRequest request, ResponseResultExtendListener<AppendCommentResponse> listener) {
        ResquestParent<AppendCommentRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<AppendCommentResponse>> appendCommentProduct = ApiClient.getApiService().getAppendCommentProduct(requestParent);
        RxjavaUtils<AppendCommentResponse> listRxjavaUtils = new RxjavaUtils<>();
        listRxjavaUtils.sendRxJava(appendCommentProduct, listener);
    }


    /**
     * Empty body, with the plain ResponseResultListener.
     */
    public static void getLuckDrawRule(ResponseResultListener<List<GetLuckDrawRuleResponse>> listener) {
        EmptyResquest request = new EmptyResquest();
        ResquestParent<EmptyResquest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<List<GetLuckDrawRuleResponse>>> luckDrawRule = ApiClient.getApiService().getLuckDrawRule(requestParent);
        RxjavaUtils<List<GetLuckDrawRuleResponse>> getLuckDrawRuleResponseRxjavaUtils = new RxjavaUtils<>();
        getLuckDrawRuleResponseRxjavaUtils.sendRxJava(luckDrawRule, listener);

    }

    /**
     * Empty body; the reply is a single ShoppingMallResponse.
     */
    public static void getShoppingMallCategory(ResponseResultExtendListener<ShoppingMallResponse> listener) {
        EmptyResquest request = new EmptyResquest();
        ResquestParent<EmptyResquest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<ShoppingMallResponse>> shoppingMallCategory = ApiClient.getApiService().getShoppingMallCategory(requestParent);
        RxjavaUtils<ShoppingMallResponse> shoppingMallResponseRxjavaUtils = new RxjavaUtils<>();
        shoppingMallResponseRxjavaUtils.sendRxJava(shoppingMallCategory, listener);
    }

    /**
     * Deprecated; only the parent id is sent.
     */
    @Deprecated
    public static void getShoppingMallCategoryData(String parentId, ResponseResultExtendListener<ShoppingMallContentResponse> listener) {
        ShoppingMallContentRequest contentRequest = new ShoppingMallContentRequest(parentId);
        ResquestParent<ShoppingMallContentRequest> requestParent = new ResquestParent<>(contentRequest);
        Observable<ResponseParent<ShoppingMallContentResponse>> shoppingMallCategoryData = ApiClient.getApiService().getShoppingMallCategoryData(requestParent);
        RxjavaUtils<ShoppingMallContentResponse> shoppingMallResponseRxjavaUtils = new RxjavaUtils<>();
        shoppingMallResponseRxjavaUtils.sendRxJava(shoppingMallCategoryData, listener);
    }

    /**
     * Empty body; the reply is a SeckillTimeTabMode.
     */
    public static void getNewSeckillTimeTab(ResponseResultExtendListener<SeckillTimeTabMode> listener) {
        EmptyResquest contentRequest = new EmptyResquest();
        ResquestParent<EmptyResquest> requestParent = new ResquestParent<>(contentRequest);
        Observable<ResponseParent<SeckillTimeTabMode>> shoppingMallCategoryData = ApiClient.getApiService().getNewSeckillTimeTab(requestParent);
        RxjavaUtils<SeckillTimeTabMode> shoppingMallResponseRxjavaUtils = new RxjavaUtils<>();
        shoppingMallResponseRxjavaUtils.sendRxJava(shoppingMallCategoryData, listener);
    }

    /**
     * The caller-built list request is sent unchanged.
     */
    public static void getShoppingMallProductListData(ShoppingMallGetListRequest contentRequest, ResponseResultExtendListener<ShoppingMallDataResponse> listener) {
        ResquestParent<ShoppingMallGetListRequest> requestParent = new ResquestParent<>(contentRequest);
        Observable<ResponseParent<ShoppingMallDataResponse>> shoppingMallCategoryData = ApiClient.getApiService().getShoppingMallProductListData(requestParent);
        RxjavaUtils<ShoppingMallDataResponse> shoppingMallResponseRxjavaUtils = new RxjavaUtils<>();
        shoppingMallResponseRxjavaUtils.sendRxJava(shoppingMallCategoryData, listener);
    }


    /**
     * Only the id is sent, through OnlyInputTypeIdRequest.
     */
    public static void getCategoryList(String id, ResponseResultListener<ShopMallClazzResponse> listener) {
        OnlyInputTypeIdRequest request = new OnlyInputTypeIdRequest(id);
        ResquestParent<OnlyInputTypeIdRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<ShopMallClazzResponse>> categoryList = ApiClient.getApiService().getCategoryList(requestParent);
        RxjavaUtils<ShopMallClazzResponse> shopMallClazzResponseRxjavaUtils = new RxjavaUtils<>();
        shopMallClazzResponseRxjavaUtils.sendRxJava(categoryList, listener);
    }


    /**
     * Throttled under "addHotSearchWord"; a refused repeat calls fialed at once.
     */
    public static void addHotSearchWord(String Word, String recommend, ResponseResultListener<String> listener) {
        if (!canVist("addHotSearchWord")) {
            listener.fialed("", "");
            return;
        }
        String userId = UserSpreManager.getInstance().getUserId();
        // The user id, a fixed "2", recommend and then the word; the word goes last although it is
        // the first parameter.
        HotSearchWordRequest request = new HotSearchWordRequest(userId, "2", recommend, Word);
        ResquestParent<HotSearchWordRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> response = ApiClient.getApiService().addHotSearchWord(requestParent);
        RxjavaUtils<String> stringRxjavaUtils = new RxjavaUtils<>();
        stringRxjavaUtils.sendRxJava(response, listener);
    }

    /**
     * Not throttled; the caller-built request is sent unchanged.
     */
    public static void getHotSearchWord(GetHotSearchWordRequest request, ResponseResultExtendListener<HotSearchWordResponse> listener) {
        ResquestParent<GetHotSearchWordRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<HotSearchWordResponse>> response = ApiClient.getApiService().getHotSearchWord(requestParent);
        RxjavaUtils<HotSearchWordResponse> responseRxjavaUtils = new RxjavaUtils<>();
        responseRxjavaUtils.sendRxJava(response, listener);
    }


    /**
     * activityId, itemIds and skus are sent in parameter order.
     */
    public static void getShopMallProductScreeningConditions(String activityId, String itemIds, String skus, ResponseResultExtendListener<ShopMallSelectResponse> listener) {
        ShopMallSelectRequest request = new ShopMallSelectRequest(activityId, itemIds, skus);
        ResquestParent<ShopMallSelectRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<ShopMallSelectResponse>> response = ApiClient.getApiService().getShopMallProductScreeningConditions(requestParent);
        RxjavaUtils<ShopMallSelectResponse> responseRxjavaUtils = new RxjavaUtils<>();
        responseRxjavaUtils.sendRxJava(response, listener);
    }


    /**
     * Takes the same request type as the screening-conditions call, already built by the caller,
     * and uses the plain listener.
     */
    public static void getShopMallProductBrandList(ShopMallSelectRequest request, ResponseResultListener<BrandListResponse> listener) {
        ResquestParent<ShopMallSelectRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<BrandListResponse>> response = ApiClient.getApiService().getShopMallProductBrandList(requestParent);
        RxjavaUtils<BrandListResponse> responseRxjavaUtils = new RxjavaUtils<>();
        responseRxjavaUtils.sendRxJava(response, listener);
    }


    /**
     * Empty body; the reply lists id and name pairs.
     */
    public static void getExpressNames(ResponseResultExtendListener<List<IDAndNameResponse>> listener) {
        EmptyResquest request = new EmptyResquest();
        ResquestParent<EmptyResquest> requestResquestParent = new ResquestParent<>(request);
        Observable<ResponseParent<List<IDAndNameResponse>>> expressNames = ApiClient.getApiService().getExpressNames(requestResquestParent);
        RxjavaUtils<List<IDAndNameResponse>> idAndNameResponseRxjavaUtils = new RxjavaUtils<>();
        idAndNameResponseRxjavaUtils.sendRxJava(expressNames, listener);
    }


    /**
     * The caller-built comment query is sent unchanged.
     */
    public static void getUserProductAllComment(CommentListRequests requests, ResponseResultExtendListener<CommentListResponse> listener) {
        ResquestParent<CommentListRequests> requestResquestParent = new ResquestParent<>(requests);
        Observable<ResponseParent<CommentListResponse>> commentWithTagAndSearch = ApiClient.getApiService().getUserProductAllComment(requestResquestParent);
        RxjavaUtils<CommentListResponse> stringRxjavaUtils = new RxjavaUtils<>();
        stringRxjavaUtils.sendRxJava(commentWithTagAndSearch, listener);
    }


    /**
     * The page is sent as text after the brand id.
     */
    public static void getActivityBrandGroupActivityList(String brandId, int page, ResponseResultExtendListener<ActivityCustomResponse> listener) {
        BrandGroupRequest request = new BrandGroupRequest(brandId, String.valueOf(page));
        ResquestParent<BrandGroupRequest> requestResquestParent = new ResquestParent<>(request);
        Observable<ResponseParent<ActivityCustomResponse>> activityBrandGroupActivityList = ApiClient.getApiService().getActivityBrandGroupActivityList(requestResquestParent);
        RxjavaUtils<ActivityCustomResponse> listRxjavaUtils = new RxjavaUtils<>();
        listRxjavaUtils.sendRxJava(activityBrandGroupActivityList, listener);
    }


    /**
     * Throttled under "delShoppingCartList"; a refusal calls fialed before the list is read.
     */
    public static void delShoppingCartList(List<Integer> list, ResponseResultExtendListener<Boolean> listener) {
        if (!canVist("delShoppingCartList")) {
            listener.fialed("", "");
            return;
        }
        String userId = UserSpreManager.getInstance().getUserId();
        // The id list is passed as given, with the user id from getUserId().
        ShoppingcartClearRequest request = new ShoppingcartClearRequest(userId, list);
        ResquestParent<ShoppingcartClearRequest> requestResquestParent = new ResquestParent<>(request);
        Observable<ResponseParent<Boolean>> booleanObservable = ApiClient.getApiService().delShoppingCartList(requestResquestParent);
        RxjavaUtils<Boolean> booleanRxjavaUtils = new RxjavaUtils<>();
        booleanRxjavaUtils.sendRxJava(booleanObservable, listener);
    }


    /**
     * Throttled under "addRemindDelivery", so repeated reminders within one stamp are not sent.
     */
    public static void addRemindDelivery(String orderId, ResponseResultExtendListener<Boolean> listener) {
        if (!canVist("addRemindDelivery")) {
            listener.fialed("", "");
            return;
        }
        String userId = UserSpreManager.getInstance().getUserId();
        // Reuses DeleteOrderRequest with orderId in the slot that deleteOrderById fills with
        // skuId, and an empty third field.
        DeleteOrderRequest request = new DeleteOrderRequest(userId, orderId, "");
        ResquestParent<DeleteOrderRequest> requestResquestParent = new ResquestParent<>(request);
        Observable<ResponseParent<Boolean>> booleanObservable = ApiClient.getApiService().addRemindDelivery(requestResquestParent);
        RxjavaUtils<Boolean> booleanRxjavaUtils = new RxjavaUtils<>();
        booleanRxjavaUtils.sendRxJava(booleanObservable, listener);
    }


    /**
     * The same type value fills both fields of TypeRequest.
     */
    public static void getInfomationRule(String type, ResponseResultExtendListener<HtmlJsonResponse> listener) {
        TypeRequest request = new TypeRequest(type, type);
        ResquestParent<TypeRequest> requestResquestParent = new ResquestParent<>(request);
        Observable<ResponseParent<HtmlJsonResponse>> infomationRule = ApiClient.getApiService().getInfomationRule(requestResquestParent);
        RxjavaUtils<HtmlJsonResponse> htmlJsonParse = new RxjavaUtils<>();
        htmlJsonParse.sendRxJava(infomationRule, listener);
    }


    /**
     * 获取订金支付信息
     *
     * @param liveSceneId
     * @param channelCode
     * @param skuFullDiscountRuleId
     * @param listener
     */
    public static void getPayDepositOrderInfo(String liveSceneId, String channelCode, String skuFullDiscountRuleId,
                                              ResponseResultExtendListener<DepositResponse> listener) {
        // The user id comes from getUserId(). The constructor takes channelCode before
        // liveSceneId, the reverse of the parameter order.
        String userId = UserSpreManager.getInstance().getUserId();
        DepositRequestModel request = new DepositRequestModel(userId, channelCode, liveSceneId, skuFullDiscountRuleId);
        ResquestParent<DepositRequestModel> requestResquestParent = new ResquestParent<>(request);
        Observable<ResponseParent<DepositResponse>> payDepositOrderInfo = ApiClient.getApiService().getPayDepositOrderInfo(requestResquestParent);
        RxjavaUtils<DepositResponse> depositResponseRxjavaUtils = new RxjavaUtils<>();
        depositResponseRxjavaUtils.sendRxJava(payDepositOrderInfo, listener);
    }


    /**
     * 订金支付确认支付
     *
     * @param request
     * @param listener
     * @param context
     */
    public static void submitDepositOrderPayment(DepositOrderPayRequest request, ResponseResultExtendListener<OrderPaymentResponse> listener, Context context) {
        // Not throttled; the Context overload of sendRxJava is used, as in addMemberComment.
        ResquestParent<DepositOrderPayRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<OrderPaymentResponse>> submitOrderPayment = ApiClient.getApiService().submitDepositOrderPayment(requestParent);
        RxjavaUtils<OrderPaymentResponse> orderPaymentResponseRxjavaUtils = new RxjavaUtils<>();
        orderPaymentResponseRxjavaUtils.sendRxJava(submitOrderPayment, listener, context);
    }


    /**
     * Integers are sent as ints here; the constructor order is page, user id, type.
     */
    public static void getSubDepositOrderList(int page, int type, ResponseResultExtendListener<List<DepositOrderListResponse>> listener) {
        String userId = UserSpreManager.getInstance().getUserId();
        DepositOrderListRequest request = new DepositOrderListRequest(page, userId, type);
        ResquestParent<DepositOrderListRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<List<DepositOrderListResponse>>> submitOrderPayment = ApiClient.getApiService().getSubDepositOrderList(requestParent);
        RxjavaUtils<List<DepositOrderListResponse>> orderPaymentResponseRxjavaUtils = new RxjavaUtils<>();
        orderPaymentResponseRxjavaUtils.sendRxJava(submitOrderPayment, listener);
    }


    /**
     * The key is sent with the user id from getUserId().
     */
    public static void updateSubDepositOrder(String key, ResponseResultExtendListener<String> listener) {
        String userId = UserSpreManager.getInstance().getUserId();
        UpdateSubDepositOrderRequest request = new UpdateSubDepositOrderRequest(key, userId);
        ResquestParent<UpdateSubDepositOrderRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> updateSubDepositOrder = ApiClient.getApiService().updateSubDepositOrder(requestParent);
        RxjavaUtils<String> orderPaymentResponseRxjavaUtils = new RxjavaUtils<>();
        orderPaymentResponseRxjavaUtils.sendRxJava(updateSubDepositOrder, listener);
    }


    /**
     * Uses the Context overload like submitDepositOrderPayment; no throttle check.
     */
    public static void submitDepositAfterPayment(SubmitDepositAfterPaymentRequest request, ResponseResultExtendListener<OrderPaymentResponse> listener, Context context) {
        ResquestParent<SubmitDepositAfterPaymentRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<OrderPaymentResponse>> submitDepositAfterPayment = ApiClient.getApiService().submitDepositAfterPayment(requestParent);
        RxjavaUtils<OrderPaymentResponse> orderPaymentResponseRxjavaUtils = new RxjavaUtils<>();
        orderPaymentResponseRxjavaUtils.sendRxJava(submitDepositAfterPayment, listener, context);
    }


    /**
     * The caller-built catalog request is sent unchanged.
     */
    public static void getCatalogList(GetCatalogListRequest request, ResponseResultExtendListener<List<CatalogLResponse>> listener) {
        ResquestParent<GetCatalogListRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<List<CatalogLResponse>>> catalogList = ApiClient.getApiService().getCatalogList(requestParent);
        RxjavaUtils<List<CatalogLResponse>> orderPaymentResponseRxjavaUtils = new RxjavaUtils<>();
        orderPaymentResponseRxjavaUtils.sendRxJava(catalogList, listener);
    }


    /**
     * The caller-built request is sent unchanged; the reply carries the download URL.
     */
    public static void downLoadInformationWordUrl(DownLoadInformationWordRequest request, ResponseResultExtendListener<DownLoadInformationWorkUrlResponse> listener) {
        ResquestParent<DownLoadInformationWordRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<DownLoadInformationWorkUrlResponse>> downLoadInformationWordUrl = ApiClient.getApiService().downLoadInformationWordUrl(requestParent);
        RxjavaUtils<DownLoadInformationWorkUrlResponse> orderPaymentResponseRxjavaUtils = new RxjavaUtils<>();
        orderPaymentResponseRxjavaUtils.sendRxJava(downLoadInformationWordUrl, listener);
    }


    /**
     * Only the user id from getUserId() is sent.
     */
    public static void getMemberCancellationCondition(ResponseResultExtendListener<CancellUserResponse> listener) {
        MemberIdRequest request = new MemberIdRequest(UserSpreManager.getInstance().getUserId());
        ResquestParent<MemberIdRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<CancellUserResponse>> memberCancellationCondition = ApiClient.getApiService().getMemberCancellationCondition(requestParent);
        RxjavaUtils<CancellUserResponse> orderPaymentResponseRxjavaUtils = new RxjavaUtils<>();
        orderPaymentResponseRxjavaUtils.sendRxJava(memberCancellationCondition, listener);
    }


    /**
     * The caller-built cancellation request is sent unchanged.
     */
    public static void updateMemberCancellation(CancellationRequest request, ResponseResultExtendListener<CancellationResponse> listener) {
        ResquestParent<CancellationRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<CancellationResponse>> cancellationResponse = ApiClient.getApiService().updateMemberCancellation(requestParent);
        RxjavaUtils<CancellationResponse> listRxjavaUtils = new RxjavaUtils<>();
        listRxjavaUtils.sendRxJava(cancellationResponse, listener);
    }


    /**
     * The caller-built request is sent; the reply is a plain string.
     */
    public static void getCustomerServiceAmount(CustomerServiceAmountRequest request, ResponseResultExtendListener<String> listener) {
        ResquestParent<CustomerServiceAmountRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> customerServiceAmount = ApiClient.getApiService().getCustomerServiceAmount(requestParent);
        RxjavaUtils<String> orderPaymentResponseRxjavaUtils = new RxjavaUtils<>();
        orderPaymentResponseRxjavaUtils.sendRxJava(customerServiceAmount, listener);
    }


    /**
     * The caller-built SkuInfoRequest is sent unchanged.
     */
    public static void getSkuInfo(SkuInfoRequest request, ResponseResultExtendListener<ShoppingcarSkuModelResponse> listener) {
        ResquestParent<SkuInfoRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<ShoppingcarSkuModelResponse>> customerServiceAmount = ApiClient.getApiService().getSkuInfo(requestParent);
        RxjavaUtils<ShoppingcarSkuModelResponse> shoppingcarSkuModelResponseRxjavaUtils = new RxjavaUtils<>();
        shoppingcarSkuModelResponseRxjavaUtils.sendRxJava(customerServiceAmount, listener);
    }


    /**
     * The caller-built merchant request is sent unchanged.
     */
    public static void getMchtShopInfo(MchtShopInfoRequest request, ResponseResultExtendListener<MchtShopInfoResponse> listener) {
        ResquestParent<MchtShopInfoRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<MchtShopInfoResponse>> customerServiceAmount = ApiClient.getApiService().getMchtShopInfo(requestParent);
        RxjavaUtils<MchtShopInfoResponse> rxjavaUtils = new RxjavaUtils<>();
        rxjavaUtils.sendRxJava(customerServiceAmount, listener);
    }


    public static void getPurchaseSvipPage(ResponseResultExtendListener<GetPurchaseSvipPageResponse> listener) {
        // Uses the login-cache member id, unlike the getUserId() used by most neighbouring
        // listener methods.
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        UserinfoResquest request = new UserinfoResquest(userId);
        ResquestParent<UserinfoResquest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<GetPurchaseSvipPageResponse>> purchaseSvipPage = ApiClient.getApiService().getPurchaseSvipPage(requestParent);
        RxjavaUtils<GetPurchaseSvipPageResponse> rxjavaUtils = new RxjavaUtils<>();
        rxjavaUtils.sendRxJava(purchaseSvipPage, listener);
    }


    /**
     * Not throttled; the caller-built request is sent unchanged.
     */
    public static void submitSvipOrderPayment(SubmitDepositOrderPaymentOfSvipRequest request, ResponseResultExtendListener<OrderPaymentResponse> listener) {
        ResquestParent<SubmitDepositOrderPaymentOfSvipRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<OrderPaymentResponse>> submitSvipOrderPayment = ApiClient.getApiService().submitSvipOrderPayment(requestParent);
        RxjavaUtils<OrderPaymentResponse> orderPaymentResponseRxjavaUtils = new RxjavaUtils<>();
        orderPaymentResponseRxjavaUtils.sendRxJava(submitSvipOrderPayment, listener);
    }


    public static void giveCoupons(GiveCouponRequest request, ResponseResultExtendListener<String> listener) {
        // The throttle key matches the service method name giveMemberCouponBySvip, not this
        // method's name.
        if (!canVist("giveMemberCouponBySvip")) {
            listener.fialed("", "");
            return;

        }
        ResquestParent<GiveCouponRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> submitSvipOrderPayment = ApiClient.getApiService().giveMemberCouponBySvip(requestParent);
        RxjavaUtils<String> orderPaymentResponseRxjavaUtils = new RxjavaUtils<>();
        orderPaymentResponseRxjavaUtils.sendRxJava(submitSvipOrderPayment, listener);
    }


    public static void getSvipSaveAmountOrderList(GetSvipRecordRequest request, ResponseResultExtendListener<GetSvipSaveAmountOrderListResponse> listener) {
        // Throttled even though it is a read, so a quick repeated fetch calls fialed instead of
        // sending.
        if (!canVist("getSvipSaveAmountOrderList")) {
            listener.fialed("", "");
            return;
        }
        ResquestParent<GetSvipRecordRequest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<GetSvipSaveAmountOrderListResponse>> svipSaveAmountOrderList = ApiClient.getApiService().getSvipSaveAmountOrderList(requestParent);
        RxjavaUtils<GetSvipSaveAmountOrderListResponse> orderPaymentResponseRxjavaUtils = new RxjavaUtils<>();
        orderPaymentResponseRxjavaUtils.sendRxJava(svipSaveAmountOrderList, listener);
    }


    public static void svipRecMonthIntegral(ResponseResultExtendListener<String> listener) {
        // A refused repeat calls fialed with two empty strings.
        if (!canVist("svipRecMonthIntegral")) {
            listener.fialed("", "");
            return;
        }
        // The member id comes from the login cache, as in getPurchaseSvipPage.
        String usereid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        UserinfoResquest request = new UserinfoResquest(usereid);
        ResquestParent<UserinfoResquest> requestParent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> svipRecMonthIntegral = ApiClient.getApiService().svipRecMonthIntegral(requestParent);
        RxjavaUtils<String> orderPaymentResponseRxjavaUtils = new RxjavaUtils<>();
        orderPaymentResponseRxjavaUtils.sendRxJava(svipRecMonthIntegral, listener);
    }
}
