/*
 * Gives the app one Java method per ApiService call, each returning the rx Subscription for that
 * call. Every method except upload does the same three steps: it wraps the caller's request model
 * in a ResquestParent, gets the matching Observable of ResponseParent<T> from
 * ApiClient.getApiService(), and hands that Observable to a new RxjavaUtils<T> with a label, a
 * boolean flag and the caller's listener. The class has no fields, so calls share no state here
 * and can be made in any order or at the same time. upload is the one exception: it sends a file
 * as multipart form data, with the signing fields of a ResquestParent sent as separate text parts.
 */
package com.jq.mz.network;

import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CouponRainInfoResponse;
import com.jq.mz.models.CouponRainLogShareResponse;
import com.jq.mz.models.CouponRainParticipateResponse;
import com.jq.mz.models.CouponRainSettleResponse;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.DecorateModuleSkillAndNewPeopleModel;
import com.jq.mz.models.EmptyData;
import com.jq.mz.models.LivehomeItemModel;
import com.jq.mz.models.PagesizeModel;
import com.jq.mz.models.PictureModel;
import com.jq.mz.models.ProductForLiveSceneModel;
import com.jq.mz.models.UpdateStockMode;
import com.jq.mz.models.VideoCommentLikeModel;
import com.jq.mz.models.VideoCommentModel;
import com.jq.mz.network.models.ResponseParent;
import com.jq.mz.network.models.ResquestParent;
import com.jq.mz.network.models.requests.ActivityAreaActivityRequest;
import com.jq.mz.network.models.requests.ActivityAreaRequest;
import com.jq.mz.network.models.requests.AddJgRelationRequest;
import com.jq.mz.network.models.requests.AddRemindSaleRes;
import com.jq.mz.network.models.requests.AddShopCarRequest;
import com.jq.mz.network.models.requests.AddressPageInfoRequest;
import com.jq.mz.network.models.requests.AttentionMchtRequest;
import com.jq.mz.network.models.requests.BrandTeamTypeIdResquest;
import com.jq.mz.network.models.requests.BundlePictureResquest;
import com.jq.mz.network.models.requests.ChangeAddressRequest;
import com.jq.mz.network.models.requests.CouponByIdRequest;
import com.jq.mz.network.models.requests.CouponNewRequest;
import com.jq.mz.network.models.requests.CouponRainInfoRequest;
import com.jq.mz.network.models.requests.CouponRainLogShareRequest;
import com.jq.mz.network.models.requests.CouponRainParticipateRequest;
import com.jq.mz.network.models.requests.CouponRainSettleRequest;
import com.jq.mz.network.models.requests.CustomAdPageDecorateInfoRequest;
import com.jq.mz.network.models.requests.DelRemindSaleRequest;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.requests.ExpressInfoBySubOrderIdRequest;
import com.jq.mz.network.models.requests.FindHotBrandResquest;
import com.jq.mz.network.models.requests.FindHotRecommendProductRequest;
import com.jq.mz.network.models.requests.FindTodayPreferentialActivityResquest;
import com.jq.mz.network.models.requests.FootprintListRequest;
import com.jq.mz.network.models.requests.GetActivityAreaCouponListRequest;
import com.jq.mz.network.models.requests.GetCodeBreakingPreferenceSizeRequest;
import com.jq.mz.network.models.requests.GetCouponListByRecBeginDateRequest;
import com.jq.mz.network.models.requests.GetGoodEveryDayProductList;
import com.jq.mz.network.models.requests.GetGoodEveryDayShopList;
import com.jq.mz.network.models.requests.GetIndexPopupAdsRequest;
import com.jq.mz.network.models.requests.GetMemberRelationRequest;
import com.jq.mz.network.models.requests.GetPlaceRequestModel;
import com.jq.mz.network.models.requests.GetProductCategoryAdManageRequest;
import com.jq.mz.network.models.requests.GetProductCategoryManageRequest;
import com.jq.mz.network.models.requests.GetProductCouponListRequest;
import com.jq.mz.network.models.requests.GetProductPropRequest;
import com.jq.mz.network.models.requests.GetProductRelativeCouponInfoRequest;
import com.jq.mz.network.models.requests.GetShareInfoByActivityAreaModuleIdRequest;
import com.jq.mz.network.models.requests.GetSingleBrokenCodeClearingActivityListRequest;
import com.jq.mz.network.models.requests.GetSingleProductRequest;
import com.jq.mz.network.models.requests.GetSvipProductRecommendListRequest;
import com.jq.mz.network.models.requests.GetTopSecKillProductListRequest;
import com.jq.mz.network.models.requests.GiveShareActivityAreaRequest;
import com.jq.mz.network.models.requests.HasCollectionMchtRequest;
import com.jq.mz.network.models.requests.HomeCategoryRequest;
import com.jq.mz.network.models.requests.IdRequest;
import com.jq.mz.network.models.requests.IntegralMallCustomsByProductTypeIdRequest;
import com.jq.mz.network.models.requests.IntegralMallRequest;
import com.jq.mz.network.models.requests.LivingGetPermissionsTypeListRequest;
import com.jq.mz.network.models.requests.LoginLogByStartUpRequest;
import com.jq.mz.network.models.requests.MchIdRequest;
import com.jq.mz.network.models.requests.MchtShopInfoRequest;
import com.jq.mz.network.models.requests.MechatActiviteRequest;
import com.jq.mz.network.models.requests.MemberAndIdRequest;
import com.jq.mz.network.models.requests.MemberAreaInfoReqest;
import com.jq.mz.network.models.requests.MemberIdRequest;
import com.jq.mz.network.models.requests.MembserMsgRequest;
import com.jq.mz.network.models.requests.MyorderRequest;
import com.jq.mz.network.models.requests.NewBrandGroupRequest;
import com.jq.mz.network.models.requests.PayOrderInfoRequset;
import com.jq.mz.network.models.requests.ProductIdRequest;
import com.jq.mz.network.models.requests.ProductRecommendRequest;
import com.jq.mz.network.models.requests.ProductTypeProductListRequest;
import com.jq.mz.network.models.requests.ProductXcxQrcodeRequest;
import com.jq.mz.network.models.requests.RandomHotSearchWordRequest;
import com.jq.mz.network.models.requests.RecommendToYouRequest;
import com.jq.mz.network.models.requests.RefundDetailLogReq;
import com.jq.mz.network.models.requests.RemindsaleRequest;
import com.jq.mz.network.models.requests.SeckillTimeListRequest;
import com.jq.mz.network.models.requests.ShopDecorateInfoRequest;
import com.jq.mz.network.models.requests.ShopProductRequest;
import com.jq.mz.network.models.requests.ShopStoryRequest;
import com.jq.mz.network.models.requests.ShoppingMallContentRequest;
import com.jq.mz.network.models.requests.SkuRequest;
import com.jq.mz.network.models.requests.UpdateMchtShieldingDynamicsRequest;
import com.jq.mz.network.models.requests.UpdateSourceNicheSupportQuantity;
import com.jq.mz.network.models.requests.UploadPicModel;
import com.jq.mz.network.models.requests.UserinfoResquest;
import com.jq.mz.network.models.requests.VideoCommentLikeRequest;
import com.jq.mz.network.models.requests.VideoCommentListRequest;
import com.jq.mz.network.models.requests.VideoCommentRequest;
import com.jq.mz.network.models.requests.VideoIdRequest;
import com.jq.mz.network.models.requests.VideoPlayDetailRequest;
import com.jq.mz.network.models.requests.VideoPlayHistoryRequest;
import com.jq.mz.network.models.requests.VideoPlayListRequest;
import com.jq.mz.network.models.requests.VideoTipOffRequest;
import com.jq.mz.network.models.requests.VideoTypeRelativeListRequest;
import com.jq.mz.network.models.requests.XgselfproductAdinfoRequest;
import com.jq.mz.network.models.requests.living.AddRealNameAuthenticationRequest;
import com.jq.mz.network.models.requests.living.AddReleaseDynamicCommentRequest;
import com.jq.mz.network.models.requests.living.AddReleaseDynamicsRequest;
import com.jq.mz.network.models.requests.living.ClearSeqRequest;
import com.jq.mz.network.models.requests.living.CloseLivingRequest;
import com.jq.mz.network.models.requests.living.CommissionInfoRequest;
import com.jq.mz.network.models.requests.living.CommissionListRequest;
import com.jq.mz.network.models.requests.living.DelReleaseDynamicsRequest;
import com.jq.mz.network.models.requests.living.EditLiveSceneProductRequest;
import com.jq.mz.network.models.requests.living.EditMemberAttentionRequest;
import com.jq.mz.network.models.requests.living.EditMemberDynamicLikeRequest;
import com.jq.mz.network.models.requests.living.GetCircleListRequest;
import com.jq.mz.network.models.requests.living.GetLiveAnchorOrCardingListRequest;
import com.jq.mz.network.models.requests.living.GetLiveHomeFollowPageInfoRequest;
import com.jq.mz.network.models.requests.living.GetProductManagerListRequest;
import com.jq.mz.network.models.requests.living.GetReleaseDynamicCommentRequest;
import com.jq.mz.network.models.requests.living.GetReleaseDynamicsRequest;
import com.jq.mz.network.models.requests.living.GetReleaseMemberInfoRequest;
import com.jq.mz.network.models.requests.living.GetReleaseProductListRequest;
import com.jq.mz.network.models.requests.living.GetReminderSecondsPageInfoRequest;
import com.jq.mz.network.models.requests.living.GetShopSmallCardListRequest;
import com.jq.mz.network.models.requests.living.ImpeachRequest;
import com.jq.mz.network.models.requests.living.LiveChildRequest;
import com.jq.mz.network.models.requests.living.LiveCreateAnchorInfoRequest;
import com.jq.mz.network.models.requests.living.LiveFanPushRequest;
import com.jq.mz.network.models.requests.living.LiveIsForbiddenWordsRequest;
import com.jq.mz.network.models.requests.living.LiveIsShowSmallCardRequest;
import com.jq.mz.network.models.requests.living.LivePageInfoRequest;
import com.jq.mz.network.models.requests.living.LiveSceneAudienceListRequest;
import com.jq.mz.network.models.requests.living.LiveStreamModeRequest;
import com.jq.mz.network.models.requests.living.LivingAddSceneRequest;
import com.jq.mz.network.models.requests.living.LivingAnchorIdAttationRequest;
import com.jq.mz.network.models.requests.living.LivingGetLiveSceneListRequest;
import com.jq.mz.network.models.requests.living.LivingGetPermissionsDescriptionListRequest;
import com.jq.mz.network.models.requests.living.LivingGettLiveSceneRequest;
import com.jq.mz.network.models.requests.living.LivingNoticeDetailInfoRequest;
import com.jq.mz.network.models.requests.living.LivingNoticePageInfoRequest;
import com.jq.mz.network.models.requests.living.ModifySeqNoRequest;
import com.jq.mz.network.models.requests.living.PageInfoRequest;
import com.jq.mz.network.models.requests.living.PlayerProductRequest;
import com.jq.mz.network.models.requests.living.PushcodeRequest;
import com.jq.mz.network.models.requests.living.QuiteBroadCashBatchRequest;
import com.jq.mz.network.models.requests.living.SetAttentionReminderRequest;
import com.jq.mz.network.models.requests.living.SetReminderSecondsRequest;
import com.jq.mz.network.models.requests.living.ShareCircleCountRequest;
import com.jq.mz.network.models.requests.living.ShareReleaseDynamicsCountRequest;
import com.jq.mz.network.models.requests.living.ShareReleaseDynamicsRequest;
import com.jq.mz.network.models.responses.ActivityAreaCouponResponse;
import com.jq.mz.network.models.responses.AddressPageinfoResponse;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.CategoryBrandGroupResponse;
import com.jq.mz.network.models.responses.CouponListResponse;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.network.models.responses.ExpressInfoBySubOrderIdResponose;
import com.jq.mz.network.models.responses.FindHotRecommendProductResponse;
import com.jq.mz.network.models.responses.FootprintResponst;
import com.jq.mz.network.models.responses.GetActivityAreaCouponListResponse;
import com.jq.mz.network.models.responses.GetCodeBreakingPreferenceSizeResponse;
import com.jq.mz.network.models.responses.GetContentCouponResponse;
import com.jq.mz.network.models.responses.GetCouponListByRecBeginDateResponse;
import com.jq.mz.network.models.responses.GetFloatingWindowAdResponse;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListResponse;
import com.jq.mz.network.models.responses.GetGoodEveryDayShopListResponse;
import com.jq.mz.network.models.responses.GetIndexPopupAdsResponse;
import com.jq.mz.network.models.responses.GetIntegralDescByActivityAreaIdResponse;
import com.jq.mz.network.models.responses.GetMemberRelationResponse;
import com.jq.mz.network.models.responses.GetPlaceResponseModel;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.jq.mz.network.models.responses.GetProductCategoryManageListResponse;
import com.jq.mz.network.models.responses.GetProductCouponListResponse;
import com.jq.mz.network.models.responses.GetProductPropResponse;
import com.jq.mz.network.models.responses.GetProductRelativeCouponInfoResponse;
import com.jq.mz.network.models.responses.GetShareInfoByActivityAreaModuleIdResponse;
import com.jq.mz.network.models.responses.GetSingleBrokenCodeClearingActivityListResponse;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductResponse;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductTypeResponse;
import com.jq.mz.network.models.responses.GetSingleProductResponse;
import com.jq.mz.network.models.responses.GetSingleProductTopInfoResponse;
import com.jq.mz.network.models.responses.GetSvipBuyPageResponse;
import com.jq.mz.network.models.responses.GetSvipProductRecommendListResponse;
import com.jq.mz.network.models.responses.GetTopSecKillProductListResponse;
import com.jq.mz.network.models.responses.GiveIntegralByShareActivityAreaResponse;
import com.jq.mz.network.models.responses.HasCollectionMchtResponse;
import com.jq.mz.network.models.responses.HomeDataResponse;
import com.jq.mz.network.models.responses.ImpeachResponse;
import com.jq.mz.network.models.responses.IntegralMallResponse;
import com.jq.mz.network.models.responses.IntegralMallResponseModel;
import com.jq.mz.network.models.responses.LivePageInfoResponse;
import com.jq.mz.network.models.responses.LiveScenePageInfoResponse;
import com.jq.mz.network.models.responses.MainCategoryId;
import com.jq.mz.network.models.responses.MchtShopInfoResponse;
import com.jq.mz.network.models.responses.MechatActiviteResponse;
import com.jq.mz.network.models.responses.MechatSearchResponse;
import com.jq.mz.network.models.responses.MemberCouponCoutResponse;
import com.jq.mz.network.models.responses.MemberMsgResponse;
import com.jq.mz.network.models.responses.MutestatuResponse;
import com.jq.mz.network.models.responses.MyOrderListNewModel;
import com.jq.mz.network.models.responses.NewBrandGroupResponse;
import com.jq.mz.network.models.responses.PayOrderInfoResponse;
import com.jq.mz.network.models.responses.ProductDetailPicsResponse;
import com.jq.mz.network.models.responses.ProductTypeListResponse;
import com.jq.mz.network.models.responses.RandomHotSearchWordResponse;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.network.models.responses.RecommendProductResponse;
import com.jq.mz.network.models.responses.RecommendToYouResponse;
import com.jq.mz.network.models.responses.RefundDetailResponse;
import com.jq.mz.network.models.responses.RemindSaleListR;
import com.jq.mz.network.models.responses.SeckillListNewMode;
import com.jq.mz.network.models.responses.ShopDecorateInfoResponse;
import com.jq.mz.network.models.responses.ShopProductResponse;
import com.jq.mz.network.models.responses.ShopStoryResponse;
import com.jq.mz.network.models.responses.ShoppingMallContentResponse;
import com.jq.mz.network.models.responses.SkuModel;
import com.jq.mz.network.models.responses.StartUpResponse;
import com.jq.mz.network.models.responses.SvipRightsInfomationResponse;
import com.jq.mz.network.models.responses.UpdateMchtShieldingDynamicsResponse;
import com.jq.mz.network.models.responses.VideoAttaLikeResponse;
import com.jq.mz.network.models.responses.VideoPlayDetailResponse;
import com.jq.mz.network.models.responses.VideoPlayListResponse;
import com.jq.mz.network.models.responses.VideoShareInfoResponse;
import com.jq.mz.network.models.responses.VideolistMenu;
import com.jq.mz.network.models.responses.XgselfproductAdinfoResponse;
import com.jq.mz.network.models.responses.living.AddRealNameAuthenticationResponse;
import com.jq.mz.network.models.responses.living.AddReleaseDynamicsCommentResponse;
import com.jq.mz.network.models.responses.living.CommissionInfoResponse;
import com.jq.mz.network.models.responses.living.CommissionListResponse;
import com.jq.mz.network.models.responses.living.EditLiveSceneProductResponse;
import com.jq.mz.network.models.responses.living.EditMemberAttentionResponse;
import com.jq.mz.network.models.responses.living.EditMemberDynamicLikeResponse;
import com.jq.mz.network.models.responses.living.GetCircleListResponse;
import com.jq.mz.network.models.responses.living.GetLiveAnchorOrCardingResponse;
import com.jq.mz.network.models.responses.living.GetLiveHomeFollowPageInfoResponse;
import com.jq.mz.network.models.responses.living.GetProductManagerListItemResponse;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicListRequest;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicListResponse;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicsCommentListResponse;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicsResponse;
import com.jq.mz.network.models.responses.living.GetReleaseMemberInfoResponses;
import com.jq.mz.network.models.responses.living.GetReminderSecondsPageInfoResponse;
import com.jq.mz.network.models.responses.living.GetShopSmallCardItemResponse;
import com.jq.mz.network.models.responses.living.LiveChildPageResponse;
import com.jq.mz.network.models.responses.living.LiveDataWarehouseResponse;
import com.jq.mz.network.models.responses.living.LiveEnterResponse;
import com.jq.mz.network.models.responses.living.LiveParentTabModel;
import com.jq.mz.network.models.responses.living.LivePlayerProductResponse;
import com.jq.mz.network.models.responses.living.LiveSceneAudienceListResponse;
import com.jq.mz.network.models.responses.living.LivingAddSceneResponse;
import com.jq.mz.network.models.responses.living.LivingGetLiveSceneListResponse;
import com.jq.mz.network.models.responses.living.LivingGetLiveSceneResponse;
import com.jq.mz.network.models.responses.living.LivingGetPermissionsDescriptionListResponse;
import com.jq.mz.network.models.responses.living.LivingGetPermissionsTypeListResponse;
import com.jq.mz.network.models.responses.living.LivingNoticeDetailInfoResopnse;
import com.jq.mz.network.models.responses.living.LivingNoticePageInfoResopnse;
import com.jq.mz.network.models.responses.living.PageInfoResponse;
import com.jq.mz.network.models.responses.living.PushcodeResponse;
import com.jq.mz.network.models.responses.living.ShareCircleCountResponse;
import com.jq.mz.network.models.responses.living.ShareReleaseDynamicCountResponse;
import com.jq.mz.network.models.responses.living.ShareReleaseDynamicsResponse;
import com.jq.mz.network.uploadLoading.FileRequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;

/**
 * Has no fields and no explicit constructor, so a shared instance and a new instance per call
 * behave the same. Each method builds its own RxjavaUtils, so two requests in flight never share a
 * sender object created here. The returned rx Subscription is the caller's only handle to a call:
 * calling unsubscribe() on it stops delivery to that subscriber.
 */
public class InterfaceManager {
    /**
     * This method shows the shape the rest repeat. The request is wrapped, the typed ApiService
     * Observable is fetched, and RxjavaUtils<MchtShopInfoResponse> receives the label
     * "getMchtShopInfo" and the flag false. The label and flag go to sendRxJava unchanged, and
     * RxjavaUtils decides what they do.
     */
    public Subscription getMchtShopInfo(MchtShopInfoRequest request, ResultResponseListener<MchtShopInfoResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<MchtShopInfoResponse>> observable = ApiClient.getApiService().getMchtShopInfo(parent);
        return new RxjavaUtils<MchtShopInfoResponse>().sendRxJava("getMchtShopInfo", false, observable, listener);
    }

    /**
     * The response type appears three times: in the Observable, in RxjavaUtils and in the
     * listener. Every method in this class keeps all three identical, so change them together when
     * the payload type changes.
     */
    public Subscription getShopDecorateInfo(ShopDecorateInfoRequest request, ResultResponseListener<ShopDecorateInfoResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<ShopDecorateInfoResponse>> observable = ApiClient.getApiService().getShopDecorateInfo(parent);
        return new RxjavaUtils<ShopDecorateInfoResponse>().sendRxJava("getShopDecorateInfo", false, observable, listener);
    }

    /**
     * Any paging or filter values travel inside ShopProductRequest. This method does not read or
     * change them, so the caller must fill the request before calling.
     */
    public Subscription getShopProductList(ShopProductRequest request, ResultResponseListener<ShopProductResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<ShopProductResponse>> observable = ApiClient.getApiService().getShopProductList(parent);
        return new RxjavaUtils<ShopProductResponse>().sendRxJava("getShopProductList", false, observable, listener);
    }

    /**
     * The public name, the ApiService method and the label all use the same lower-case "getshop"
     * spelling. Callers must use that spelling as written.
     */
    public Subscription getshopStoryDetail(ShopStoryRequest request, ResultResponseListener<ShopStoryResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<ShopStoryResponse>> observable = ApiClient.getApiService().getshopStoryDetail(parent);
        return new RxjavaUtils<ShopStoryResponse>().sendRxJava("getshopStoryDetail", false, observable, listener);
    }

    /**
     * Passes true as the second sendRxJava argument, as addRemindSale below does. Most methods
     * here pass false. The payload type is String, so the listener receives plain text, not a
     * model.
     */
    public Subscription deleteRemindSale(DelRemindSaleRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().deleteRemindSale(parent);
        return new RxjavaUtils<String>().sendRxJava("deleteRemindSale", true, observable, listener);
    }

    /**
     * Counterpart of deleteRemindSale, with request type AddRemindSaleRes. The flag true and the
     * String payload are the same as there, so both reminder calls reach RxjavaUtils the same way.
     * getRemindSaleList reads the list they change.
     */
    public Subscription addRemindSale(AddRemindSaleRes request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().addRemindSale(parent);
        return new RxjavaUtils<String>().sendRxJava("addRemindSale", true, observable, listener);
    }

    /**
     * Takes a MechatActiviteRequest and produces a MechatActiviteResponse. The ApiService method
     * and the label both use the public method's name.
     */
    public Subscription getShopActivityList(MechatActiviteRequest request, ResultResponseListener<MechatActiviteResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<MechatActiviteResponse>> observable = ApiClient.getApiService().getShopActivityList(parent);
        return new RxjavaUtils<MechatActiviteResponse>().sendRxJava("getShopActivityList", false, observable, listener);
    }

    /**
     * The public name differs from what is sent: the ApiService method is getPlace and the label
     * is "getPlace". Anything keyed on the label sees this call as getPlace, not getActivityUrl.
     */
    public Subscription getActivityUrl(GetPlaceRequestModel request, ResultResponseListener<GetPlaceResponseModel> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetPlaceResponseModel>> observable = ApiClient.getApiService().getPlace(parent);
        return new RxjavaUtils<GetPlaceResponseModel>().sendRxJava("getPlace", false, observable, listener);
    }

    /**
     * Needs only the MchIdRequest the caller builds. The result is typed MechatSearchResponse, the
     * same response class name family as getShopActivityList above.
     */
    public Subscription getShopProductScreeningConditions(MchIdRequest request, ResultResponseListener<MechatSearchResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<MechatSearchResponse>> observable = ApiClient.getApiService().getShopProductScreeningConditions(parent);
        return new RxjavaUtils<MechatSearchResponse>().sendRxJava("getShopProductScreeningConditions", false, observable, listener);
    }

    /**
     * Sends a MemberAndIdRequest with the flag false, unlike addRemindSale and several other add
     * calls, which pass true. getMemberFootprintList further down reads with FootprintListRequest.
     */
    public Subscription addMemberFootprint(MemberAndIdRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().addMemberFootprint(parent);
        return new RxjavaUtils<String>().sendRxJava("addMemberFootprint", false, observable, listener);
    }

    /**
     * 修改库存
     *
     * @param request
     * @param listener
     * @return
     */
    public Subscription updateProdutStock(UpdateStockMode request, ResultResponseListener<String> listener) {
        // The request model, UpdateStockMode, comes from the models package, not from the requests
        // package. The label is "UpdateStockMode", the request type's name, rather than the method
        // name, so label-based handling sees the request type here.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().updateProdutStock(parent);
        return new RxjavaUtils<String>().sendRxJava("UpdateStockMode", false, observable, listener);
    }

    public Subscription getTopSecKillProductList(GetTopSecKillProductListRequest request, ResultResponseListener<GetTopSecKillProductListResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetTopSecKillProductListResponse>> observable = ApiClient.getApiService().getTopSecKillProductList(parent);
        // The label is the request's beginTime, not a fixed string, so each call carries the value
        // of its own request. For example, calls whose beginTime values are A and B reach
        // RxjavaUtils labelled A and B. Because the field is read directly, a null request can
        // never reach sendRxJava, and a null beginTime becomes a null label.
        return new RxjavaUtils<GetTopSecKillProductListResponse>().sendRxJava(request.beginTime, false, observable, listener);
    }

    /**
     * Keyed by a ProductIdRequest. The label says "getProductDetail", but the payload type handed
     * to the listener is ProductDetailPicsResponse.
     */
    public Subscription getProductDetail(ProductIdRequest request, ResultResponseListener<ProductDetailPicsResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<ProductDetailPicsResponse>> observable = ApiClient.getApiService().getProductDetail(parent);
        return new RxjavaUtils<ProductDetailPicsResponse>().sendRxJava("getProductDetail", false, observable, listener);
    }

    /**
     * Plain read: GetMemberRelationRequest in, GetMemberRelationResponse out, flag false.
     */
    public Subscription getMemberRelation(GetMemberRelationRequest request, ResultResponseListener<GetMemberRelationResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetMemberRelationResponse>> observable = ApiClient.getApiService().getMemberRelation(parent);
        return new RxjavaUtils<GetMemberRelationResponse>().sendRxJava("getMemberRelation", false, observable, listener);
    }

    /**
     * Flag true, but unlike most calls with the flag set, it returns a model (StartUpResponse)
     * instead of a String, so the listener gets a typed result.
     */
    public Subscription addLoginLogByStartUp(LoginLogByStartUpRequest request, ResultResponseListener<StartUpResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<StartUpResponse>> observable = ApiClient.getApiService().addLoginLogByStartUp(parent);
        return new RxjavaUtils<StartUpResponse>().sendRxJava("addLoginLogByStartUp", true, observable, listener);
    }

    /**
     * Sends AddJgRelationRequest with the flag true and a String payload, the same pairing as the
     * remind-sale calls.
     */
    public Subscription addJgRelation(AddJgRelationRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().addJgRelation(parent);
        return new RxjavaUtils<String>().sendRxJava("addJgRelation", true, observable, listener);
    }


    /**
     * Each call covers only the sub-order in its request. Several sub-orders need several calls,
     * and each has its own Subscription to cancel.
     */
    public Subscription getExpressInfoBySubOrderId(ExpressInfoBySubOrderIdRequest request, ResultResponseListener<ExpressInfoBySubOrderIdResponose> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<ExpressInfoBySubOrderIdResponose>> observable = ApiClient.getApiService().getExpressInfoBySubOrderId(parent);
        return new RxjavaUtils<ExpressInfoBySubOrderIdResponose>().sendRxJava("getExpressInfoBySubOrderId", false, observable, listener);
    }

    /**
     * The payload is a List, so the type argument in all three places is
     * List<GetProductCategoryManageListResponse>, not the element type on its own.
     */
    public Subscription getProductCategoryManage(GetProductCategoryManageRequest request, ResultResponseListener<List<GetProductCategoryManageListResponse>> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<GetProductCategoryManageListResponse>>> observable = ApiClient.getApiService().getProductCategoryManage(parent);
        return new RxjavaUtils<List<GetProductCategoryManageListResponse>>().sendRxJava("getProductCategoryManage", false, observable, listener);
    }

    /**
     * The counterpart that returns ad data for the same category screen, typed
     * GetProductCategoryAdManageResponse. The two calls are independent and can run in any order.
     */
    public Subscription getProductCategoryAdManage(GetProductCategoryAdManageRequest request, ResultResponseListener<GetProductCategoryAdManageResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetProductCategoryAdManageResponse>> observable = ApiClient.getApiService().getProductCategoryAdManage(parent);
        return new RxjavaUtils<GetProductCategoryAdManageResponse>().sendRxJava("getProductCategoryAdManage", false, observable, listener);
    }

    /**
     * The request class name has no Request suffix (GetGoodEveryDayProductList), but it is passed
     * into the wrapper like any other request model.
     */
    public Subscription getGoodEveryDayProductList(GetGoodEveryDayProductList request, ResultResponseListener<GetGoodEveryDayProductListResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetGoodEveryDayProductListResponse>> observable = ApiClient.getApiService().getGoodEveryDayProductList(parent);
        return new RxjavaUtils<GetGoodEveryDayProductListResponse>().sendRxJava("getGoodEveryDayProductList", false, observable, listener);
    }

    /**
     * Mirrors getGoodEveryDayProductList with the shop-list types. As there, the request class has
     * no Request suffix.
     */
    public Subscription getGoodEveryDayShopList(GetGoodEveryDayShopList request, ResultResponseListener<GetGoodEveryDayShopListResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetGoodEveryDayShopListResponse>> observable = ApiClient.getApiService().getGoodEveryDayShopList(parent);
        return new RxjavaUtils<GetGoodEveryDayShopListResponse>().sendRxJava("getGoodEveryDayShopList", false, observable, listener);
    }

    /**
     * The request class has no Request suffix. Although the name begins with update, this call
     * passes the flag false, like the read calls around it.
     */
    public Subscription updateSourceNicheSupportQuantity(UpdateSourceNicheSupportQuantity request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().updateSourceNicheSupportQuantity(parent);
        return new RxjavaUtils<String>().sendRxJava("updateSourceNicheSupportQuantity", false, observable, listener);
    }


    /**
     * The public name, the service method and the label all say getBrandGroupCategoryAds, while
     * the request and response types are the NewBrandGroup pair.
     */
    public Subscription getBrandGroupCategoryAds(NewBrandGroupRequest request, ResultResponseListener<NewBrandGroupResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<NewBrandGroupResponse>> observable = ApiClient.getApiService().getBrandGroupCategoryAds(parent);
        return new RxjavaUtils<NewBrandGroupResponse>().sendRxJava("getBrandGroupCategoryAds", false, observable, listener);
    }

    /**
     * Label and service method match the public name. ProductTypeListResponse is the payload type.
     */
    public Subscription getIndexProductTypeProductList(ProductTypeProductListRequest request, ResultResponseListener<ProductTypeListResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<ProductTypeListResponse>> observable = ApiClient.getApiService().getIndexProductTypeProductList(parent);
        return new RxjavaUtils<ProductTypeListResponse>().sendRxJava("getIndexProductTypeProductList", false, observable, listener);
    }

    /**
     * The request type is BrandTeamTypeIdResquest, spelled "Resquest" like the wrapper class. Keep
     * that spelling when you reference it.
     */
    public Subscription getCategoryBrandGroup(BrandTeamTypeIdResquest request, ResultResponseListener<CategoryBrandGroupResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<CategoryBrandGroupResponse>> observable = ApiClient.getApiService().getCategoryBrandGroup(parent);
        return new RxjavaUtils<CategoryBrandGroupResponse>().sendRxJava("getCategoryBrandGroup", false, observable, listener);
    }

    /**
     * Builds its own EmptyResquest, so callers pass only a listener. The flag is true, and the
     * payload is a List of MainCategoryId.
     */
    public Subscription getBrandGroupCategoryTop(ResultResponseListener<List<MainCategoryId>> listener) {
        ResquestParent parent = new ResquestParent<>(new EmptyResquest());
        Observable<ResponseParent<List<MainCategoryId>>> observable = ApiClient.getApiService().getBrandGroupCategoryTop(parent);
        return new RxjavaUtils<List<MainCategoryId>>().sendRxJava("getBrandGroupCategoryTop", true, observable, listener);
    }

    /**
     * Reuses UserinfoResquest as the request body. GetSvipBuyPageResponse is the payload type.
     */
    public Subscription getSvipBuyPage(UserinfoResquest request, ResultResponseListener<GetSvipBuyPageResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetSvipBuyPageResponse>> observable = ApiClient.getApiService().getSvipBuyPage(parent);
        return new RxjavaUtils<GetSvipBuyPageResponse>().sendRxJava("getSvipBuyPage", false, observable, listener);
    }

    /**
     * GetIndexPopupAdsRequest in, GetIndexPopupAdsResponse out, flag false.
     */
    public Subscription getIndexPopupAds(GetIndexPopupAdsRequest request, ResultResponseListener<GetIndexPopupAdsResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetIndexPopupAdsResponse>> observable = ApiClient.getApiService().getIndexPopupAds(parent);
        return new RxjavaUtils<GetIndexPopupAdsResponse>().sendRxJava("getIndexPopupAds", false, observable, listener);
    }

    /**
     * Not the same call as getActivityAreaCouponList further down. That method uses its own
     * request, response and service method, so the two are not interchangeable.
     */
    public Subscription getActivityAreaCoupons(ActivityAreaActivityRequest request, ResultResponseListener<ActivityAreaCouponResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<ActivityAreaCouponResponse>> observable = ApiClient.getApiService().getActivityAreaCoupons(parent);
        return new RxjavaUtils<ActivityAreaCouponResponse>().sendRxJava("getActivityAreaCoupons", false, observable, listener);
    }

    /**
     * The service method is spelled getbundlepicture in lower case, while the label is
     * "getBundlePicture". The payload is a List of BundlePictureResponse.
     */
    public Subscription getBundlePicture(BundlePictureResquest request, ResultResponseListener<List<BundlePictureResponse>> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<BundlePictureResponse>>> observable = ApiClient.getApiService().getbundlepicture(parent);
        return new RxjavaUtils<List<BundlePictureResponse>>().sendRxJava("getBundlePicture", false, observable, listener);
    }

    /**
     * The request type is RefundDetailLogReq, with a Req suffix. The payload is
     * RefundDetailResponse, not a log list.
     */
    public Subscription getRefundDetailLog(RefundDetailLogReq request, ResultResponseListener<RefundDetailResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<RefundDetailResponse>> observable = ApiClient.getApiService().getRefundDetailLog(parent);
        return new RxjavaUtils<RefundDetailResponse>().sendRxJava("getRefundDetailLog", false, observable, listener);
    }

    /**
     * The service method is lower-case getorder and the label is "getOrder". MyOrderListNewModel
     * is the payload type.
     */
    public Subscription getOrder(MyorderRequest request, ResultResponseListener<MyOrderListNewModel> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<MyOrderListNewModel>> observable = ApiClient.getApiService().getorder(parent);
        return new RxjavaUtils<MyOrderListNewModel>().sendRxJava("getOrder", false, observable, listener);
    }

    public Subscription getCodeBreakingPreferenceSize(GetCodeBreakingPreferenceSizeRequest request, ResultResponseListener<GetCodeBreakingPreferenceSizeResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetCodeBreakingPreferenceSizeResponse>> observable = ApiClient.getApiService().getCodeBreakingPreferenceSize(parent);
        // The label is written with a leading space before the method name, and it is passed
        // exactly as written.
        return new RxjavaUtils<GetCodeBreakingPreferenceSizeResponse>().sendRxJava(" getCodeBreakingPreferenceSize", false, observable, listener);
    }

    public Subscription addReceiveCoupon(CouponByIdRequest request, ResultResponseListener<ReceiveCouponResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<ReceiveCouponResponse>> observable = ApiClient.getApiService().addReceiveCoupon(parent);
        // Like getCodeBreakingPreferenceSize, this label starts with a space. The flag is true and
        // the payload is a ReceiveCouponResponse.
        return new RxjavaUtils<ReceiveCouponResponse>().sendRxJava(" addReceiveCoupon", true, observable, listener);
    }

    /**
     * Unlike getBrandGroupCategoryTop, the caller supplies the EmptyResquest. The flag is true.
     */
    public Subscription getInformation(EmptyResquest request, ResultResponseListener<SvipRightsInfomationResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<SvipRightsInfomationResponse>> observable = ApiClient.getApiService().getInformation(parent);
        return new RxjavaUtils<SvipRightsInfomationResponse>().sendRxJava("getInformation", true, observable, listener);
    }

    /**
     * 特权商品
     *
     * @param request
     * @param listener
     * @return
     */
    public Subscription getSvipProductRecommendList(GetSvipProductRecommendListRequest request, ResultResponseListener<GetSvipProductRecommendListResponse> listener) {
        // Paging or other fields ride in GetSvipProductRecommendListRequest. The flag is false.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetSvipProductRecommendListResponse>> observable = ApiClient.getApiService().getSvipProductRecommendList(parent);
        return new RxjavaUtils<GetSvipProductRecommendListResponse>().sendRxJava("getSvipProductRecommendList", false, observable, listener);
    }

    /**
     * The request class is MembserMsgRequest, spelled as written. MemberMsgResponse is the payload
     * type.
     */
    public Subscription getAppMemberMessageByType(MembserMsgRequest request, ResultResponseListener<MemberMsgResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<MemberMsgResponse>> observable = ApiClient.getApiService().getAppMemberMessageByType(parent);
        return new RxjavaUtils<MemberMsgResponse>().sendRxJava("getAppMemberMessageByType", false, observable, listener);
    }

    /**
     * The payload type is IntegralMallResponseModel, while
     * getSingleProductActivityCustomsByProductTypeId below returns IntegralMallResponse. The two
     * are different classes.
     */
    public Subscription getSingleIntegralMallActivityList(IntegralMallRequest request, ResultResponseListener<IntegralMallResponseModel> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<IntegralMallResponseModel>> observable = ApiClient.getApiService().getSingleIntegralMallActivityList(parent);
        return new RxjavaUtils<IntegralMallResponseModel>().sendRxJava("getSingleIntegralMallActivityList", false, observable, listener);
    }

    /**
     * Returns IntegralMallResponse although the name says product activity customs. The listener
     * type must match that class.
     */
    public Subscription getSingleProductActivityCustomsByProductTypeId(IntegralMallCustomsByProductTypeIdRequest request, ResultResponseListener<IntegralMallResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<IntegralMallResponse>> observable = ApiClient.getApiService().getSingleProductActivityCustomsByProductTypeId(parent);
        return new RxjavaUtils<IntegralMallResponse>().sendRxJava("getSingleProductActivityCustomsByProductTypeId", false, observable, listener);
    }

    /**
     * Builds its EmptyResquest inside, like getBrandGroupCategoryTop. The flag is true and the
     * payload is a List of VideolistMenu.
     */
    public Subscription getVideoColumnMenu(ResultResponseListener<List<VideolistMenu>> listener) {
        ResquestParent parent = new ResquestParent<>(new EmptyResquest());
        Observable<ResponseParent<List<VideolistMenu>>> observable = ApiClient.getApiService().getVideoColumnMenu(parent);
        return new RxjavaUtils<List<VideolistMenu>>().sendRxJava("getVideoColumnMenu", true, observable, listener);
    }

    /**
     * 视频列表视频播放列表
     *
     * @param request
     * @param listener
     * @return
     */
    public Subscription getVideoList(VideoPlayListRequest request, ResultResponseListener<List<VideoPlayListResponse>> listener) {
        // The payload is a List of VideoPlayListResponse, and the flag is false.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<VideoPlayListResponse>>> observable = ApiClient.getApiService().getVideoList(parent);
        return new RxjavaUtils<List<VideoPlayListResponse>>().sendRxJava("getVideoList", false, observable, listener);
    }

    /**
     * Returns a single VideoPlayDetailResponse. getVideoTypeRelativeList below returns a List of
     * the same class, so one item type serves both screens.
     */
    public Subscription getVideoPlayDetail(VideoPlayDetailRequest request, ResultResponseListener<VideoPlayDetailResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<VideoPlayDetailResponse>> observable = ApiClient.getApiService().getVideoPlayDetail(parent);
        return new RxjavaUtils<VideoPlayDetailResponse>().sendRxJava("getVideoPlayDetail", false, observable, listener);
    }

    /**
     * Same element type as getVideoPlayDetail, but wrapped in a List. The flag is false.
     */
    public Subscription getVideoTypeRelativeList(VideoTypeRelativeListRequest request, ResultResponseListener<List<VideoPlayDetailResponse>> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<VideoPlayDetailResponse>>> observable = ApiClient.getApiService().getVideoTypeRelativeList(parent);
        return new RxjavaUtils<List<VideoPlayDetailResponse>>().sendRxJava("getVideoTypeRelativeList", false, observable, listener);
    }

    /**
     * AttentionMchtRequest is also the request type of likeVideo and videoCollect. All three pass
     * the flag true, but each calls a different service method.
     */
    public Subscription attentionMcht(AttentionMchtRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().attentionMcht(parent);
        return new RxjavaUtils<String>().sendRxJava("attentionMcht", true, observable, listener);
    }

    /**
     * Shares AttentionMchtRequest with attentionMcht. The payload is VideoAttaLikeResponse instead
     * of a String.
     */
    public Subscription likeVideo(AttentionMchtRequest request, ResultResponseListener<VideoAttaLikeResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<VideoAttaLikeResponse>> observable = ApiClient.getApiService().likeVideo(parent);
        return new RxjavaUtils<VideoAttaLikeResponse>().sendRxJava("likeVideo", true, observable, listener);
    }

    /**
     * The label is "tipOff", not the method name "videoTipOff". The flag is false and the payload
     * is a String.
     */
    public Subscription videoTipOff(VideoTipOffRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().videoTipOff(parent);
        return new RxjavaUtils<String>().sendRxJava("tipOff", false, observable, listener);
    }

    /**
     * MemberIdRequest here is the same request type used by getMemberCouponCounts,
     * livePublishEnterBeginToShow and inside upload.
     */
    public Subscription getCouponCenterDataList(MemberIdRequest request, ResultResponseListener<GetContentCouponResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetContentCouponResponse>> observable = ApiClient.getApiService().getCouponCenterDataList(parent);
        return new RxjavaUtils<GetContentCouponResponse>().sendRxJava("getCouponCenterDataList", false, observable, listener);
    }

    /**
     * GetActivityAreaCouponListRequest and GetActivityAreaCouponListResponse, both distinct from
     * the pair used by getActivityAreaCoupons above.
     */
    public Subscription getActivityAreaCouponList(GetActivityAreaCouponListRequest request, ResultResponseListener<GetActivityAreaCouponListResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetActivityAreaCouponListResponse>> observable = ApiClient.getApiService().getActivityAreaCouponList(parent);
        return new RxjavaUtils<GetActivityAreaCouponListResponse>().sendRxJava("getActivityAreaCouponList", false, observable, listener);
    }

    /**
     * GetProductCouponListRequest in, GetProductCouponListResponse out, flag false.
     */
    public Subscription getProductCouponList(GetProductCouponListRequest request, ResultResponseListener<GetProductCouponListResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetProductCouponListResponse>> observable = ApiClient.getApiService().getProductCouponList(parent);
        return new RxjavaUtils<GetProductCouponListResponse>().sendRxJava("getProductCouponList", false, observable, listener);
    }

    /**
     * The request is GetCouponListByRecBeginDateRequest, and the matching response is typed the
     * same way.
     */
    public Subscription getCouponListByRecBeginDate(GetCouponListByRecBeginDateRequest request, ResultResponseListener<GetCouponListByRecBeginDateResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetCouponListByRecBeginDateResponse>> observable = ApiClient.getApiService().getCouponListByRecBeginDate(parent);
        return new RxjavaUtils<GetCouponListByRecBeginDateResponse>().sendRxJava("getCouponListByRecBeginDate", false, observable, listener);
    }

    /**
     * The third user of AttentionMchtRequest. The flag is true and the payload is a String, the
     * same as attentionMcht.
     */
    public Subscription videoCollect(AttentionMchtRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().videoCollect(parent);
        return new RxjavaUtils<String>().sendRxJava("videoCollect", true, observable, listener);
    }

    /**
     * Flag false and a String payload, unlike videoCollect just above, which passes true.
     */
    public Subscription videoLogPlayHistory(VideoPlayHistoryRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().videoLogPlayHistory(parent);
        return new RxjavaUtils<String>().sendRxJava("videoLogPlayHistory", false, observable, listener);
    }

    /**
     * IdRequest is also the request type of liveScneThumbsUp. Here it returns a
     * VideoShareInfoResponse.
     */
    public Subscription videoShareInfo(IdRequest request, ResultResponseListener<VideoShareInfoResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<VideoShareInfoResponse>> observable = ApiClient.getApiService().videoShareInfo(parent);
        return new RxjavaUtils<VideoShareInfoResponse>().sendRxJava("videoShareInfo", false, observable, listener);
    }

    /**
     * One of the few List-returning calls that pass the flag true. The elements are
     * VideoCommentModel, the same class videoComment returns.
     */
    public Subscription getVideoCommentList(VideoCommentListRequest request, ResultResponseListener<List<VideoCommentModel>> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<VideoCommentModel>>> observable = ApiClient.getApiService().getVideoCommentList(parent);
        return new RxjavaUtils<List<VideoCommentModel>>().sendRxJava("getVideoCommentList", true, observable, listener);
    }

    /**
     * Flag true. VideoCommentLikeModel comes from the models package, not the responses package.
     */
    public Subscription videoCommentLike(VideoCommentLikeRequest request, ResultResponseListener<VideoCommentLikeModel> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<VideoCommentLikeModel>> observable = ApiClient.getApiService().videoCommentLike(parent);
        return new RxjavaUtils<VideoCommentLikeModel>().sendRxJava("videoCommentLike", true, observable, listener);
    }

    /**
     * Returns one VideoCommentModel, the same class as the elements of getVideoCommentList. A new
     * comment can therefore sit in that list without conversion.
     */
    public Subscription videoComment(VideoCommentRequest request, ResultResponseListener<VideoCommentModel> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<VideoCommentModel>> observable = ApiClient.getApiService().videoComment(parent);
        return new RxjavaUtils<VideoCommentModel>().sendRxJava("videoComment", true, observable, listener);
    }

    /**
     * Takes an ActivityAreaRequest and passes the flag true.
     */
    public Subscription getIntegralDescByActivityAreaId(ActivityAreaRequest request, ResultResponseListener<GetIntegralDescByActivityAreaIdResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetIntegralDescByActivityAreaIdResponse>> observable = ApiClient.getApiService().getIntegralDescByActivityAreaId(parent);
        return new RxjavaUtils<GetIntegralDescByActivityAreaIdResponse>().sendRxJava("getIntegralDescByActivityAreaId", true, observable, listener);
    }

    /**
     * GiveShareActivityAreaRequest in, GiveIntegralByShareActivityAreaResponse out, flag true.
     */
    public Subscription giveIntegralByShareActivityArea(GiveShareActivityAreaRequest request, ResultResponseListener<GiveIntegralByShareActivityAreaResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GiveIntegralByShareActivityAreaResponse>> observable = ApiClient.getApiService().giveIntegralByShareActivityArea(parent);
        return new RxjavaUtils<GiveIntegralByShareActivityAreaResponse>().sendRxJava("giveIntegralByShareActivityArea", true, observable, listener);
    }

    /**
     * The label is "couponRain", not the method name. This is the only couponRain call here with
     * the flag false; the participate, settle and log-share calls below pass true.
     */
    public Subscription couponRainInfo(CouponRainInfoRequest request, ResultResponseListener<CouponRainInfoResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<CouponRainInfoResponse>> observable = ApiClient.getApiService().couponRainInfo(parent);
        return new RxjavaUtils<CouponRainInfoResponse>().sendRxJava("couponRain", false, observable, listener);
    }

    /**
     * Flag true. The request and response classes come from the models and requests packages shown
     * in the imports.
     */
    public Subscription couponRainParticipate(CouponRainParticipateRequest request, ResultResponseListener<CouponRainParticipateResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<CouponRainParticipateResponse>> observable = ApiClient.getApiService().couponRainParticipate(parent);
        return new RxjavaUtils<CouponRainParticipateResponse>().sendRxJava("couponRainParticipate", true, observable, listener);
    }

    /**
     * Flag true, with CouponRainSettleResponse as the payload type.
     */
    public Subscription couponRainSettle(CouponRainSettleRequest request, ResultResponseListener<CouponRainSettleResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<CouponRainSettleResponse>> observable = ApiClient.getApiService().couponRainSettle(parent);
        return new RxjavaUtils<CouponRainSettleResponse>().sendRxJava("couponRainSettle", true, observable, listener);
    }

    /**
     * The lower-case "log" in couponRainlogShare is used the same way in the service method and
     * the label.
     */
    public Subscription couponRainlogShare(CouponRainLogShareRequest request, ResultResponseListener<CouponRainLogShareResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<CouponRainLogShareResponse>> observable = ApiClient.getApiService().couponRainlogShare(parent);
        return new RxjavaUtils<CouponRainLogShareResponse>().sendRxJava("couponRainlogShare", true, observable, listener);
    }

    /**
     * Returns a PictureModel from the models package. The flag is false.
     */
    public Subscription getProductXcxQrcode(ProductXcxQrcodeRequest request, ResultResponseListener<PictureModel> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<PictureModel>> observable = ApiClient.getApiService().getProductXcxQrcode(parent);
        return new RxjavaUtils<PictureModel>().sendRxJava("getProductXcxQrcode", false, observable, listener);
    }

    /**
     * The payload is a boxed Boolean, so listener code that unboxes it into a primitive boolean
     * throws NullPointerException if the value is null.
     */
    public Subscription checkStatus(VideoIdRequest request, ResultResponseListener<Boolean> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<Boolean>> observable = ApiClient.getApiService().checkStatus(parent);
        return new RxjavaUtils<Boolean>().sendRxJava("checkStatus", false, observable, listener);
    }

    /**
     * The public name says RecommendProductList, but the request and response are the
     * RecommendToYou pair.
     */
    public Subscription getRecommendProductList(RecommendToYouRequest request, ResultResponseListener<RecommendToYouResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<RecommendToYouResponse>> observable = ApiClient.getApiService().getRecommendProductList(parent);
        return new RxjavaUtils<RecommendToYouResponse>().sendRxJava("getRecommendProductList", false, observable, listener);
    }

    /**
     * Flag true with a String payload. The request class is MemberAreaInfoReqest, spelled as
     * written.
     */
    public Subscription saveMemberAreaInfo(MemberAreaInfoReqest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().saveMemberAreaInfo(parent);
        return new RxjavaUtils<String>().sendRxJava("saveMemberAreaInfo", true, observable, listener);
    }

    /**
     * The payload is a List of SeckillListNewMode, and the flag is false.
     */
    public Subscription getNewSeckillTimeList(SeckillTimeListRequest request, ResultResponseListener<List<SeckillListNewMode>> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<SeckillListNewMode>>> observable = ApiClient.getApiService().getNewSeckillTimeList(parent);
        return new RxjavaUtils<List<SeckillListNewMode>>().sendRxJava("getNewSeckillTimeList", false, observable, listener);
    }

    /**
     * HomeDataResponse is also the payload type of getCustomAdPageDecorateInfo, so both results
     * can be handled by the same listener type.
     */
    public Subscription getHomeCategory(HomeCategoryRequest request, ResultResponseListener<HomeDataResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<HomeDataResponse>> observable = ApiClient.getApiService().getHomeCategory(parent);
        return new RxjavaUtils<HomeDataResponse>().sendRxJava("getHomeCategory", false, observable, listener);
    }

    /**
     * ShoppingMallContentRequest in, ShoppingMallContentResponse out, flag false.
     */
    public Subscription getShoppingMallCategoryData(ShoppingMallContentRequest request, ResultResponseListener<ShoppingMallContentResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<ShoppingMallContentResponse>> observable = ApiClient.getApiService().getShoppingMallCategoryData(parent);
        return new RxjavaUtils<ShoppingMallContentResponse>().sendRxJava("getShoppingMallCategoryData", false, observable, listener);
    }

    /**
     * Reads the list that addRemindSale and deleteRemindSale change. The payload type is
     * RemindSaleListR.
     */
    public Subscription getRemindSaleList(RemindsaleRequest request, ResultResponseListener<RemindSaleListR> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<RemindSaleListR>> observable = ApiClient.getApiService().getRemindSaleList(parent);
        return new RxjavaUtils<RemindSaleListR>().sendRxJava("getRemindSaleList", false, observable, listener);
    }

    /**
     * Uses the raw constructor without the diamond, which builds the same kind of wrapper as the
     * other methods. The service method and the label are both spelled getmemberfootprintList.
     */
    public Subscription getMemberFootprintList(FootprintListRequest request,ResultResponseListener<List<FootprintResponst>> listener){
        ResquestParent parent = new ResquestParent(request);
        Observable<ResponseParent<List<FootprintResponst>>> observable = ApiClient.getApiService().getmemberfootprintList(parent);
        return new RxjavaUtils<List<FootprintResponst>>().sendRxJava("getmemberfootprintList",false,observable,listener);
    }

    //新的优惠券领取页面
    public Subscription getMemberCouponList20180809(CouponNewRequest request, ResultResponseListener<CouponListResponse> listener) {
        // The digits in the method name are part of its name. The service method and the label use
        // the same spelling.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<CouponListResponse>> observable = ApiClient.getApiService().getMemberCouponList20180809(parent);
        return new RxjavaUtils<CouponListResponse>().sendRxJava("getMemberCouponList20180809", false, observable, listener);
    }

    /**
     * Shares MemberIdRequest with getCouponCenterDataList. The payload is
     * MemberCouponCoutResponse, spelled as written.
     */
    public Subscription getMemberCouponCounts(MemberIdRequest request, ResultResponseListener<MemberCouponCoutResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<MemberCouponCoutResponse>> observable = ApiClient.getApiService().getMemberCouponCounts(parent);
        return new RxjavaUtils<MemberCouponCoutResponse>().sendRxJava("getMemberCouponCounts", false, observable, listener);
    }


    /**
     * Request and response are both named after the method, and the flag is false.
     */
    public Subscription getShareInfoByActivityAreaModuleId(GetShareInfoByActivityAreaModuleIdRequest request, ResultResponseListener<GetShareInfoByActivityAreaModuleIdResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetShareInfoByActivityAreaModuleIdResponse>> observable = ApiClient.getApiService().getShareInfoByActivityAreaModuleId(parent);
        return new RxjavaUtils<GetShareInfoByActivityAreaModuleIdResponse>().sendRxJava("getShareInfoByActivityAreaModuleId", false, observable, listener);
    }

    /**
     * 热卖
     *
     * @param request
     * @param listener
     * @return
     */
    public Subscription findHotRecommendProduct(FindHotRecommendProductRequest request, ResultResponseListener<FindHotRecommendProductResponse> listener) {
        // FindHotRecommendProductRequest in, FindHotRecommendProductResponse out.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<FindHotRecommendProductResponse>> observable = ApiClient.getApiService().findHotRecommendProduct(parent);
        return new RxjavaUtils<FindHotRecommendProductResponse>().sendRxJava("findHotRecommendProduct", false, observable, listener);
    }

    /**
     * 搜索页面热点搜索词汇
     *
     * @param request
     * @param listener
     * @return
     */
    public Subscription randomHotSearchWord(RandomHotSearchWordRequest request, ResultResponseListener<List<RandomHotSearchWordResponse>> listener) {
        // The payload is a List of RandomHotSearchWordResponse, and the flag is false.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<RandomHotSearchWordResponse>>> observable = ApiClient.getApiService().randomHotSearchWord(parent);
        return new RxjavaUtils<List<RandomHotSearchWordResponse>>().sendRxJava("randomHotSearchWord", false, observable, listener);
    }

    /**
     * 屏蔽动态
     */
    public Subscription updateMchtShieldingDynamics(UpdateMchtShieldingDynamicsRequest request, ResultResponseListener<UpdateMchtShieldingDynamicsResponse> listener) {
        // Flag true, and the result is a typed UpdateMchtShieldingDynamicsResponse, not a String.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<UpdateMchtShieldingDynamicsResponse>> observable = ApiClient.getApiService().updateMchtShieldingDynamics(parent);
        return new RxjavaUtils<UpdateMchtShieldingDynamicsResponse>().sendRxJava("updateMchtShieldingDynamics", true, observable, listener);
    }

    /**
     * 优惠券相关
     */
    public Subscription getProductRelativeCouponInfo(GetProductRelativeCouponInfoRequest request, ResultResponseListener<GetProductRelativeCouponInfoResponse> listener) {
        // GetProductRelativeCouponInfoRequest in, GetProductRelativeCouponInfoResponse out, flag
        // false.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetProductRelativeCouponInfoResponse>> observable = ApiClient.getApiService().getProductRelativeCouponInfo(parent);
        return new RxjavaUtils<GetProductRelativeCouponInfoResponse>().sendRxJava("getProductRelativeCouponInfo", false, observable, listener);
    }

    /**
     * 店铺的收藏状态
     */
    public Subscription hasCollectionMcht(HasCollectionMchtRequest request, ResultResponseListener<HasCollectionMchtResponse> listener) {
        // Reads the state that attentionMcht changes, but through its own request type
        // (HasCollectionMchtRequest). The flag is false.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<HasCollectionMchtResponse>> observable = ApiClient.getApiService().hasCollectionMcht(parent);
        return new RxjavaUtils<HasCollectionMchtResponse>().sendRxJava("hasCollectionMcht", false, observable, listener);
    }

    /**
     * 地址管理
     */
    public Subscription getAddressPageInfo(AddressPageInfoRequest request, ResultResponseListener<AddressPageinfoResponse> listener) {
        // The service method and the label are both addressPageInfo, not getAddressPageInfo. The
        // flag is true.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<AddressPageinfoResponse>> observable = ApiClient.getApiService().addressPageInfo(parent);
        return new RxjavaUtils<AddressPageinfoResponse>().sendRxJava("addressPageInfo", true, observable, listener);
    }

    /**
     * Flag true and a String payload, the same sending pattern as getAddressPageInfo above.
     */
    public Subscription changeAddress(ChangeAddressRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().changeAddress(parent);
        return new RxjavaUtils<String>().sendRxJava("changeAddress", true, observable, listener);
    }

    /**
     * The caller passes an EmptyResquest. The payload is GetSingleProductTopInfoResponse.
     */
    public Subscription getSingleProductTopInfo(EmptyResquest request, ResultResponseListener<GetSingleProductTopInfoResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetSingleProductTopInfoResponse>> observable = ApiClient.getApiService().getSingleProductTopInfo(parent);
        return new RxjavaUtils<GetSingleProductTopInfoResponse>().sendRxJava("getSingleProductTopInfo", false, observable, listener);

    }

    /**
     * The public method name ends in Response, and so do the service method and the label. The
     * request type is GetProductPropRequest.
     */
    public Subscription getProductPropResponse(GetProductPropRequest request, ResultResponseListener<GetProductPropResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetProductPropResponse>> observable = ApiClient.getApiService().getProductPropResponse(parent);
        return new RxjavaUtils<GetProductPropResponse>().sendRxJava("getProductPropResponse", false, observable, listener);

    }

    /**
     * GetSingleBrokenCodeClearingActivityListRequest in, the matching Response out, flag false.
     */
    public Subscription getSingleBrokenCodeClearingActivityList(GetSingleBrokenCodeClearingActivityListRequest request, ResultResponseListener<GetSingleBrokenCodeClearingActivityListResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetSingleBrokenCodeClearingActivityListResponse>> observable = ApiClient.getApiService().getSingleBrokenCodeClearingActivityList(parent);
        return new RxjavaUtils<GetSingleBrokenCodeClearingActivityListResponse>().sendRxJava("getSingleBrokenCodeClearingActivityList", false, observable, listener);

    }

    /**
     * GetSingleProductRequest in, GetSingleProductResponse out, flag false.
     */
    public Subscription getSingleProduct(GetSingleProductRequest request, ResultResponseListener<GetSingleProductResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetSingleProductResponse>> observable = ApiClient.getApiService().getSingleProduct(parent);
        return new RxjavaUtils<GetSingleProductResponse>().sendRxJava("getSingleProduct", false, observable, listener);
    }

    /**
     * The caller passes an EmptyResquest. The payload is
     * GetSingleProductActivityProductTypeResponse.
     */
    public Subscription getSingleProductActivityProductType(EmptyResquest request, ResultResponseListener<GetSingleProductActivityProductTypeResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetSingleProductActivityProductTypeResponse>> observable = ApiClient.getApiService().getSingleProductActivityProductType(parent);
        return new RxjavaUtils<GetSingleProductActivityProductTypeResponse>().sendRxJava("getSingleProductActivityProductType", false, observable, listener);
    }

    /**
     * Also takes an EmptyResquest. The payload is GetSingleProductActivityProductResponse.
     */
    public Subscription getSingleProductActivityProduct(EmptyResquest request, ResultResponseListener<GetSingleProductActivityProductResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetSingleProductActivityProductResponse>> observable = ApiClient.getApiService().getSingleProductActivityProduct(parent);
        return new RxjavaUtils<GetSingleProductActivityProductResponse>().sendRxJava("getSingleProductActivityProduct", false, observable, listener);
    }

    /**
     * The payload is the nested class SeckillInfo inside DecorateModuleSkillAndNewPeopleModel, so
     * the listener must be typed on that inner class.
     */
    public Subscription getDecorateSeckillInfo(EmptyResquest request, ResultResponseListener<DecorateModuleSkillAndNewPeopleModel.SeckillInfo> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<DecorateModuleSkillAndNewPeopleModel.SeckillInfo>> observable = ApiClient.getApiService().getDecorateSeckillInfo(parent);
        return new RxjavaUtils<DecorateModuleSkillAndNewPeopleModel.SeckillInfo>().sendRxJava("getDecorateSeckillInfo", false, observable, listener);
    }

    /**
     * 热门品牌
     *
     * @param request
     * @param listener
     * @return
     */
    public Subscription findHotBrand(FindHotBrandResquest request, ResultResponseListener<List<DecorateModuleListModel.BrandView>> listener) {
        // The payload is a List of the nested class DecorateModuleListModel.BrandView.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<DecorateModuleListModel.BrandView>>> observable = ApiClient.getApiService().findHotBrand(parent);
        return new RxjavaUtils<List<DecorateModuleListModel.BrandView>>().sendRxJava("findHotBrand", false, observable, listener);
    }

    /**
     * The payload is a List of CustomListResponse. The request class is spelled
     * FindTodayPreferentialActivityResquest.
     */
    public Subscription findTodayPreferentialActivity(FindTodayPreferentialActivityResquest request, ResultResponseListener<List<CustomListResponse>> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<CustomListResponse>>> observable = ApiClient.getApiService().findTodayPreferentialActivity(parent);
        return new RxjavaUtils<List<CustomListResponse>>().sendRxJava("findTodayPreferentialActivity", false, observable, listener);
    }

    /**
     * ProductRecommendRequest in, RecommendProductResponse out, flag false.
     */
    public Subscription getProductRecommendedMenuList(ProductRecommendRequest request, ResultResponseListener<RecommendProductResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<RecommendProductResponse>> observable = ApiClient.getApiService().getProductRecommendedMenuList(parent);
        return new RxjavaUtils<RecommendProductResponse>().sendRxJava("getProductRecommendedMenuList", false, observable, listener);
    }

    /**
     * 直播创建主播
     *
     * @param request
     * @param listener
     * @return
     */
    public Subscription createAnchorOrCarding(LiveCreateAnchorInfoRequest request, ResultResponseListener<String> listener) {
        // Sends a LiveCreateAnchorInfoRequest and gets a String back, with the flag false.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().createAnchorOrCarding(parent);
        return new RxjavaUtils<String>().sendRxJava("createAnchorOrCarding", false, observable, listener);
    }

    /**
     * The payload is a List of GetLiveAnchorOrCardingResponse, and the flag is false.
     */
    public Subscription getAnchorOrCardingList(GetLiveAnchorOrCardingListRequest request, ResultResponseListener<List<GetLiveAnchorOrCardingResponse>> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<GetLiveAnchorOrCardingResponse>>> observable = ApiClient.getApiService().getAnchorOrCardingList(parent);
        return new RxjavaUtils<List<GetLiveAnchorOrCardingResponse>>().sendRxJava("getAnchorOrCardingList", false, observable, listener);
    }


    /**
     * LiveSceneAudienceListRequest in, LiveSceneAudienceListResponse out.
     */
    public Subscription liveSceneAudienceList(LiveSceneAudienceListRequest request, ResultResponseListener<LiveSceneAudienceListResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<LiveSceneAudienceListResponse>> observable = ApiClient.getApiService().liveSceneAudienceList(parent);
        return new RxjavaUtils<LiveSceneAudienceListResponse>().sendRxJava("liveSceneAudienceList", false, observable, listener);
    }

    /**
     * 是否禁言
     *
     * @param request
     * @param listener
     * @return
     */
    public Subscription liveIsForbiddenWords(LiveIsForbiddenWordsRequest request, ResultResponseListener<Boolean> listener) {
        // Like checkStatus, the payload is a boxed Boolean, so unboxing a null value throws.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<Boolean>> observable = ApiClient.getApiService().liveIsForbiddenWords(parent);
        return new RxjavaUtils<Boolean>().sendRxJava("liveIsForbiddenWords", false, observable, listener);
    }

    /**
     * 粉丝推送
     *
     * @param request
     * @param listener
     * @return
     */
    public Subscription liveFanPush(LiveFanPushRequest request, ResultResponseListener<String> listener) {
        // Sends LiveFanPushRequest with a String payload, flag false.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().liveFanPush(parent);
        return new RxjavaUtils<String>().sendRxJava("liveFanPush", false, observable, listener);
    }

    /**
     * Writes a value that liveGetReminderSecondsPageInfo reads back. The flag is false and the
     * payload is a String.
     */
    public Subscription liveSetReminderSeconds(SetReminderSecondsRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().liveSetReminderSeconds(parent);
        return new RxjavaUtils<String>().sendRxJava("liveSetReminderSeconds", false, observable, listener);
    }

    /**
     * Reads the page data that liveSetReminderSeconds changes, typed
     * GetReminderSecondsPageInfoResponse.
     */
    public Subscription liveGetReminderSecondsPageInfo(GetReminderSecondsPageInfoRequest request, ResultResponseListener<GetReminderSecondsPageInfoResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetReminderSecondsPageInfoResponse>> observable = ApiClient.getApiService().liveGetReminderSecondsPageInfo(parent);
        return new RxjavaUtils<GetReminderSecondsPageInfoResponse>().sendRxJava("liveGetReminderSecondsPageInfo", false, observable, listener);
    }

    /**
     * 直播获取商品管理
     */
    public Subscription liveProductInfoList(GetProductManagerListRequest request, ResultResponseListener<List<GetProductManagerListItemResponse>> listener) {
        // The public name is liveProductInfoList, while the request type is
        // GetProductManagerListRequest. The payload is a List.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<GetProductManagerListItemResponse>>> observable = ApiClient.getApiService().liveProductInfoList(parent);
        return new RxjavaUtils<List<GetProductManagerListItemResponse>>().sendRxJava("liveProductInfoList", false, observable, listener);
    }

    /**
     * 修改顺序接口
     */
    public Subscription liveModifySeqNo(ModifySeqNoRequest request, ResultResponseListener<String> listener) {
        // ModifySeqNoRequest in, String out, flag false.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().liveModifySeqNo(parent);
        return new RxjavaUtils<String>().sendRxJava("liveModifySeqNo", false, observable, listener);
    }

    /**
     * 清空商品
     */
    public Subscription liveClearSeqNo(ClearSeqRequest request, ResultResponseListener<String> listener) {
        // The method, service method and label say liveClearSeqNo, while the request type is
        // ClearSeqRequest.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().liveClearSeqNo(parent);
        return new RxjavaUtils<String>().sendRxJava("liveClearSeqNo", false, observable, listener);
    }

    /**
     * 保存并退出直播
     */
    public Subscription liveQuitCashBatch(QuiteBroadCashBatchRequest request, ResultResponseListener<String> listener) {
        // The request type is QuiteBroadCashBatchRequest, spelled as written. The payload is a
        // String.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().liveQuitCashBatch(parent);
        return new RxjavaUtils<String>().sendRxJava("liveQuitCashBatch", false, observable, listener);
    }

    /**
     * 获取店铺小卡片列表
     */
    public Subscription getShopSmallCardList(GetShopSmallCardListRequest request, ResultResponseListener<List<GetShopSmallCardItemResponse>> listener) {
        // The payload is a List of GetShopSmallCardItemResponse, and the flag is false.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<GetShopSmallCardItemResponse>>> observable = ApiClient.getApiService().getShopSmallCardList(parent);
        return new RxjavaUtils<List<GetShopSmallCardItemResponse>>().sendRxJava("getShopSmallCardList", false, observable, listener);

    }

    /**
     * LiveIsShowSmallCardRequest in, String out. The caller gets no model back.
     */
    public Subscription isShowShopSmallCard(LiveIsShowSmallCardRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().isShowShopSmallCard(parent);
        return new RxjavaUtils<String>().sendRxJava("isShowShopSmallCard", false, observable, listener);
    }

    /**
     * Takes a caller-supplied EmptyResquest and returns a List of ImpeachResponse. impeach below
     * sends with its own request type.
     */
    public Subscription findImpeachAction(EmptyResquest request, ResultResponseListener<List<ImpeachResponse>> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<ImpeachResponse>>> observable = ApiClient.getApiService().findImpeachAction(parent);
        return new RxjavaUtils<List<ImpeachResponse>>().sendRxJava("findImpeachAction", false, observable, listener);
    }

    /**
     * ImpeachRequest in, String out, flag false.
     */
    public Subscription impeach(ImpeachRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().impeach(parent);
        return new RxjavaUtils<String>().sendRxJava("impeach", false, observable, listener);
    }

    /**
     * Goes through the usual ResquestParent wrapper with an UploadPicModel. This differs from
     * upload, which sends a File as a multipart part.
     */
    public Subscription uploadPic(UploadPicModel request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().uploadPic(parent);
        return new RxjavaUtils<String>().sendRxJava("uploadPic", false, observable, listener);
    }

    /**
     * The request class sits in the living subpackage, while the type-list request below does not.
     */
    public Subscription getPermissionsDescriptionList(LivingGetPermissionsDescriptionListRequest request, ResultResponseListener<LivingGetPermissionsDescriptionListResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<LivingGetPermissionsDescriptionListResponse>> observable = ApiClient.getApiService().getPermissionsDescriptionList(parent);
        return new RxjavaUtils<LivingGetPermissionsDescriptionListResponse>().sendRxJava("getPermissionsDescriptionList", false, observable, listener);
    }

    /**
     * LivingGetPermissionsTypeListRequest is imported from the requests package, not the living
     * subpackage.
     */
    public Subscription getPermissionsTypeList(LivingGetPermissionsTypeListRequest request, ResultResponseListener<LivingGetPermissionsTypeListResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<LivingGetPermissionsTypeListResponse>> observable = ApiClient.getApiService().getPermissionsTypeList(parent);
        return new RxjavaUtils<LivingGetPermissionsTypeListResponse>().sendRxJava("getPermissionsTypeList", false, observable, listener);
    }

    /**
     * 编辑直播商品
     */
    public Subscription editLiveSceneProduct(EditLiveSceneProductRequest request, ResultResponseListener<EditLiveSceneProductResponse> listener) {
        // EditLiveSceneProductRequest in, EditLiveSceneProductResponse out, flag false.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<EditLiveSceneProductResponse>> observable = ApiClient.getApiService().editLiveSceneProduct(parent);
        return new RxjavaUtils<EditLiveSceneProductResponse>().sendRxJava("editLiveSceneProduct", false, observable, listener);
    }

    /**
     * 发表新动态－选择商品
     */
    public Subscription findProductForLiveScene(GetReleaseProductListRequest request, ResultResponseListener<List<ProductForLiveSceneModel>> listener) {
        // The request type is GetReleaseProductListRequest, and the payload is a List of
        // ProductForLiveSceneModel from the models package.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<ProductForLiveSceneModel>>> observable = ApiClient.getApiService().findProductForLiveScene(parent);
        return new RxjavaUtils<List<ProductForLiveSceneModel>>().sendRxJava("findProductForLiveScene", false, observable, listener);
    }

    /**
     * Same request and response types as getReleaseDynamicsList, but it calls a different service
     * method (getReleaseDynamicsNList). Picking the wrong one changes which server call runs, not
     * the types.
     */
    public Subscription getReleaseDynamicsNList(GetReleaseDynamicListRequest request, ResultResponseListener<GetReleaseDynamicListResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetReleaseDynamicListResponse>> observable = ApiClient.getApiService().getReleaseDynamicsNList(parent);
        return new RxjavaUtils<GetReleaseDynamicListResponse>().sendRxJava("getReleaseDynamicsNList", false, observable, listener);
    }

    /**
     * Flag true. The result is a typed EditMemberDynamicLikeResponse.
     */
    public Subscription editMemberDynamicLike(EditMemberDynamicLikeRequest request, ResultResponseListener<EditMemberDynamicLikeResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<EditMemberDynamicLikeResponse>> observable = ApiClient.getApiService().editMemberDynamicLike(parent);
        return new RxjavaUtils<EditMemberDynamicLikeResponse>().sendRxJava("editMemberDynamicLike", true, observable, listener);
    }

    /**
     * The twin of getReleaseDynamicsNList above. The types are the same, but the service method
     * and the label are getReleaseDynamicsList.
     */
    public Subscription getReleaseDynamicsList(GetReleaseDynamicListRequest request, ResultResponseListener<GetReleaseDynamicListResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetReleaseDynamicListResponse>> observable = ApiClient.getApiService().getReleaseDynamicsList(parent);
        return new RxjavaUtils<GetReleaseDynamicListResponse>().sendRxJava("getReleaseDynamicsList", false, observable, listener);
    }

    /**
     * GetCircleListRequest in, GetCircleListResponse out.
     */
    public Subscription getCircleList(GetCircleListRequest request, ResultResponseListener<GetCircleListResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetCircleListResponse>> observable = ApiClient.getApiService().getCircleList(parent);
        return new RxjavaUtils<GetCircleListResponse>().sendRxJava("getCircleList", false, observable, listener);
    }

    /**
     * ShareCircleCountRequest in, ShareCircleCountResponse out, flag false.
     */
    public Subscription shareCircleCount(ShareCircleCountRequest request, ResultResponseListener<ShareCircleCountResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<ShareCircleCountResponse>> observable = ApiClient.getApiService().shareCircleCount(parent);
        return new RxjavaUtils<ShareCircleCountResponse>().sendRxJava("shareCircleCount", false, observable, listener);
    }

    /**
     * The request type is LiveChildRequest, and the payload is LiveChildPageResponse.
     */
    public Subscription getHomePageInfo(LiveChildRequest request, ResultResponseListener<LiveChildPageResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<LiveChildPageResponse>> observable = ApiClient.getApiService().getHomePageInfo(parent);
        return new RxjavaUtils<LiveChildPageResponse>().sendRxJava("getHomePageInfo", false, observable, listener);
    }

    /**
     * GetLiveHomeFollowPageInfoRequest in, the matching Response out.
     */
    public Subscription getLiveHomeFollowPageInfo(GetLiveHomeFollowPageInfoRequest request, ResultResponseListener<GetLiveHomeFollowPageInfoResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetLiveHomeFollowPageInfoResponse>> observable = ApiClient.getApiService().getLiveHomeFollowPageInfo(parent);
        return new RxjavaUtils<GetLiveHomeFollowPageInfoResponse>().sendRxJava("getLiveHomeFollowPageInfo", false, observable, listener);
    }

    /**
     * SetAttentionReminderRequest in, String out, flag false.
     */
    public Subscription setAttentionReminder(SetAttentionReminderRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().setAttentionReminder(parent);
        return new RxjavaUtils<String>().sendRxJava("setAttentionReminder", false, observable, listener);
    }

    /**
     * The one method whose request parameter is an EmptyData model instead of an EmptyResquest.
     * The payload is a List of LiveParentTabModel.
     */
    public Subscription getHomePageColumnList(EmptyData emptyData, ResultResponseListener<List<LiveParentTabModel>> listener) {
        ResquestParent parent = new ResquestParent<>(emptyData);
        Observable<ResponseParent<List<LiveParentTabModel>>> observable = ApiClient.getApiService().getHomePageColumnList(parent);
        return new RxjavaUtils<List<LiveParentTabModel>>().sendRxJava("getHomePageColumnList", false, observable, listener);
    }

    /**
     * Shares MemberIdRequest with the coupon calls. The payload is LiveEnterResponse.
     */
    public Subscription livePublishEnterBeginToShow(MemberIdRequest request, ResultResponseListener<LiveEnterResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<LiveEnterResponse>> observable = ApiClient.getApiService().livePublishEnterBeginToShow(parent);
        return new RxjavaUtils<LiveEnterResponse>().sendRxJava("livePublishEnterBeginToShow", false, observable, listener);
    }

    /**
     * 评论动态
     */
    public Subscription getReleaseDynamicsCommentList(GetReleaseDynamicCommentRequest request, ResultResponseListener<GetReleaseDynamicsCommentListResponse> listener) {
        // GetReleaseDynamicCommentRequest in, GetReleaseDynamicsCommentListResponse out.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetReleaseDynamicsCommentListResponse>> observable = ApiClient.getApiService().getReleaseDynamicsCommentList(parent);
        return new RxjavaUtils<GetReleaseDynamicsCommentListResponse>().sendRxJava("getReleaseDynamicsCommentList", false, observable, listener);
    }

    /**
     * GetReleaseDynamicsRequest in, GetReleaseDynamicsResponse out.
     */
    public Subscription getReleaseDynamics(GetReleaseDynamicsRequest request, ResultResponseListener<GetReleaseDynamicsResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetReleaseDynamicsResponse>> observable = ApiClient.getApiService().getReleaseDynamics(parent);
        return new RxjavaUtils<GetReleaseDynamicsResponse>().sendRxJava("getReleaseDynamics", false, observable, listener);
    }

    /**
     * shareReleaseDynamicsCount below has its own request and response types, so the two are not
     * interchangeable.
     */
    public Subscription shareReleaseDynamics(ShareReleaseDynamicsRequest request, ResultResponseListener<ShareReleaseDynamicsResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<ShareReleaseDynamicsResponse>> observable = ApiClient.getApiService().shareReleaseDynamics(parent);
        return new RxjavaUtils<ShareReleaseDynamicsResponse>().sendRxJava("shareReleaseDynamics", false, observable, listener);
    }

    /**
     * Flag false, unlike videoComment, which passes true.
     */
    public Subscription addReleaseDynamicsComment(AddReleaseDynamicCommentRequest request, ResultResponseListener<AddReleaseDynamicsCommentResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<AddReleaseDynamicsCommentResponse>> observable = ApiClient.getApiService().addReleaseDynamicsComment(parent);
        return new RxjavaUtils<AddReleaseDynamicsCommentResponse>().sendRxJava("addReleaseDynamicsComment", false, observable, listener);
    }

    /**
     * ShareReleaseDynamicsCountRequest in, ShareReleaseDynamicCountResponse out.
     */
    public Subscription shareReleaseDynamicsCount(ShareReleaseDynamicsCountRequest request, ResultResponseListener<ShareReleaseDynamicCountResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<ShareReleaseDynamicCountResponse>> observable = ApiClient.getApiService().shareReleaseDynamicsCount(parent);
        return new RxjavaUtils<ShareReleaseDynamicCountResponse>().sendRxJava("shareReleaseDynamicsCount", false, observable, listener);
    }

    /**
     * Flag true. The typed EditMemberAttentionResponse is returned to the listener.
     */
    public Subscription editMemberAttention(EditMemberAttentionRequest request, ResultResponseListener<EditMemberAttentionResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<EditMemberAttentionResponse>> observable = ApiClient.getApiService().editMemberAttention(parent);
        return new RxjavaUtils<EditMemberAttentionResponse>().sendRxJava("editMemberAttention", true, observable, listener);
    }

    /**
     * DelReleaseDynamicsRequest in, String out, flag false.
     */
    public Subscription delReleaseDynamics(DelReleaseDynamicsRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().delReleaseDynamics(parent);
        return new RxjavaUtils<String>().sendRxJava("delReleaseDynamics", false, observable, listener);
    }

    /**
     * The response class name ends in Responses, plural, and is used as written.
     */
    public Subscription getReleaseMemberInfo(GetReleaseMemberInfoRequest request, ResultResponseListener<GetReleaseMemberInfoResponses> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetReleaseMemberInfoResponses>> observable = ApiClient.getApiService().getReleaseMemberInfo(parent);
        return new RxjavaUtils<GetReleaseMemberInfoResponses>().sendRxJava("getReleaseMemberInfo", false, observable, listener);
    }

    /**
     * Sends one file as a multipart upload instead of a wrapped model, because ApiService.upload
     * here takes a map of text parts and a file part. The signing fields are copied out of a
     * ResquestParent built around the logged-in member.
     */
    public Subscription upload(File file, ResultResponseListener<String> listener) {
        // Holds the text parts by field name, and is passed with the file part to
        // ApiService.upload.
        Map<String, RequestBody> params = new HashMap<>();
        // The wrapper is built only to read its token, timestamp, nonce and signature; the wrapper
        // itself is never sent. If getLoginResponseCache() returns null, this line throws
        // NullPointerException, so upload needs a stored login.
        ResquestParent parent = new ResquestParent(new MemberIdRequest(UserSpreManager.getInstance().getLoginResponseCache().getMemberId()));
        // Each text field becomes a text/plain RequestBody made from a String.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), parent.getToken());
        // Concatenating with "" turns getTimeStamp() into a String for RequestBody.create. For a
        // timestamp of 1000, the part content is "1000".
        RequestBody timeStamp = RequestBody.create(MediaType.parse("text/plain"), parent.getTimeStamp() + "");
        RequestBody nonceStr = RequestBody.create(MediaType.parse("text/plain"), parent.getNonceStr());
        RequestBody signature = RequestBody.create(MediaType.parse("text/plain"), parent.getSignature());
        // The memberId is read from the login cache again, not from the wrapper. It equals the id
        // inside the wrapper only if the cache does not change between the two reads.
        RequestBody memberId = RequestBody.create(MediaType.parse("text/plain"), UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        // The keys put here are token, timeStamp, nonceStr, signature and memberId, each mapped to
        // the part built above.
        params.put("token", token);
        params.put("timeStamp", timeStamp);
        params.put("nonceStr", nonceStr);
        params.put("signature", signature);
        params.put("memberId", memberId);
        // OkHttp reads the file content from the File when the body is written, with media type
        // multipart/form-data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The same listener goes to FileRequestBody and, further down, to sendRxJava, so both hold
        // the caller's listener.
        FileRequestBody fileRequestBody = new FileRequestBody(requestBody, listener);
        // The part's field name is "file", and its filename is only the last path segment. For
        // example, photos/a.jpg is sent as a.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
        // HashMap does not keep insertion order, so the order of the puts above is not kept in the
        // map.
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().upload(params, part);
        // Once the Observable exists, upload is sent like the other calls, with label "upload" and
        // flag false.
        return new RxjavaUtils<String>().sendRxJava("upload", false, observable, listener);

    }

    /**
     * Uses the ordinary wrapper with AddReleaseDynamicsRequest and a String payload, with no
     * multipart parts.
     */
    public Subscription addReleaseDynamics(AddReleaseDynamicsRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().addReleaseDynamics(parent);
        return new RxjavaUtils<String>().sendRxJava("addReleaseDynamics", false, observable, listener);
    }


    /**
     * 直播初始化直播页
     *
     * @param request
     * @param listener
     * @return
     */
    public Subscription getLiveInitLivePageInfo(LivePageInfoRequest request, ResultResponseListener<LivePageInfoResponse> listener) {
        // LivePageInfoRequest is also the request type of getMuteStatus. Here the payload is
        // LivePageInfoResponse.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<LivePageInfoResponse>> observable = ApiClient.getApiService().getLiveInitLivePageInfo(parent);
        return new RxjavaUtils<LivePageInfoResponse>().sendRxJava("getLiveInitLivePageInfo", false, observable, listener);
    }

    /**
     * LiveStreamModeRequest is shared with giveupLiving and getLiveScenePageInfo below. Each calls
     * its own service method.
     */
    public Subscription saveLiveStreamMode(LiveStreamModeRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().saveLiveStreamMode(parent);
        return new RxjavaUtils<String>().sendRxJava("saveLiveStreamMode", false, observable, listener);
    }

    /**
     * Same request type as saveLiveStreamMode but a different service method and label. The
     * payload is a String.
     */
    public Subscription giveupLiving(LiveStreamModeRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().giveupLiving(parent);
        return new RxjavaUtils<String>().sendRxJava("giveupLiving", false, observable, listener);
    }

    /**
     * The third user of LiveStreamModeRequest. It returns a LiveScenePageInfoResponse instead of a
     * String.
     */
    public Subscription getLiveScenePageInfo(LiveStreamModeRequest request, ResultResponseListener<LiveScenePageInfoResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<LiveScenePageInfoResponse>> observable = ApiClient.getApiService().getLiveScenePageInfo(parent);
        return new RxjavaUtils<LiveScenePageInfoResponse>().sendRxJava("getLiveScenePageInfo", false, observable, listener);
    }

    /**
     * CloseLivingRequest is also the request type of getLiveDataWarehouse. Here the payload is a
     * String.
     */
    public Subscription closeOrSuspendLive(CloseLivingRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().closeOrSuspendLive(parent);
        return new RxjavaUtils<String>().sendRxJava("closeOrSuspendLive", false, observable, listener);
    }


    /**
     * 直播间获取播主推荐商品列表
     */
    public Subscription liveSccenePlayerProductList(PlayerProductRequest request, ResultResponseListener<List<LivePlayerProductResponse>> listener) {
        // The payload is a List of LivePlayerProductResponse. The method name is spelled
        // liveSccene, as in the service method.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<LivePlayerProductResponse>>> observable = ApiClient.getApiService().liveSccenePlayerProductList(parent);
        return new RxjavaUtils<List<LivePlayerProductResponse>>().sendRxJava("liveSccenePlayerProductList", false, observable, listener);
    }

    /**
     * The service method and the label are addShoppingCart, not the public name
     * appAddshoppingcart.
     */
    public Subscription appAddshoppingcart(AddShopCarRequest request, ResultResponseListener<String> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().addShoppingCart(parent);
        return new RxjavaUtils<String>().sendRxJava("addShoppingCart", false, observable, listener);
    }

    /**
     * The service method and the label are gerPayOrderInfo, spelled as written. The parameter is
     * named requset.
     */
    public Subscription appGerPayOrderInfo(PayOrderInfoRequset requset, ResultResponseListener<PayOrderInfoResponse> listener) {
        ResquestParent parent = new ResquestParent<>(requset);
        Observable<ResponseParent<PayOrderInfoResponse>> observable = ApiClient.getApiService().gerPayOrderInfo(parent);
        return new RxjavaUtils<PayOrderInfoResponse>().sendRxJava("gerPayOrderInfo", false, observable, listener);
    }


    /**
     * The service method is getProductItemsById, while the label keeps the public name
     * "appGetProductSkuInfo". The payload is SkuModel.
     */
    public Subscription appGetProductSkuInfo(SkuRequest requests, ResultResponseListener<SkuModel> listener) {
        ResquestParent parent = new ResquestParent<>(requests);
        Observable<ResponseParent<SkuModel>> observable = ApiClient.getApiService().getProductItemsById(parent);
        return new RxjavaUtils<SkuModel>().sendRxJava("appGetProductSkuInfo", false, observable, listener);
    }


    /**
     * 直播间初始化直播间页面
     */
    public Subscription liveSccenePlayerInfo(PageInfoRequest request, ResultResponseListener<PageInfoResponse> listener) {
        // Gives the wrapper an explicit type argument instead of the diamond, which builds the
        // same ResquestParent.
        ResquestParent parent = new ResquestParent<PageInfoRequest>(request);
        Observable<ResponseParent<PageInfoResponse>> observable = ApiClient.getApiService().liveSccenePlayerInfo(parent);
        return new RxjavaUtils<PageInfoResponse>().sendRxJava("liveSccenePlayerInfo", false, observable, listener);

    }

    /**
     * 直播间关注主播
     */
    public Subscription liveSccenePlayerAttation(LivingAnchorIdAttationRequest request, ResultResponseListener<String> listener) {
        // LivingAnchorIdAttationRequest in, String out, flag false, unlike editMemberAttention,
        // which passes true.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().liveSccenePlayerAttation(parent);
        return new RxjavaUtils<String>().sendRxJava("liveSccenePlayerAttation", false, observable, listener);

    }

    /**
     * 直播间点赞
     *
     * @param request
     * @param listener
     * @return
     */
    public Subscription liveScneThumbsUp(IdRequest request, ResultResponseListener<String> listener) {
        // The second user of IdRequest after videoShareInfo. Here the payload is a String.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<String>> observable = ApiClient.getApiService().liveScneThumbsUp(parent);
        return new RxjavaUtils<String>().sendRxJava("liveScneThumbsUp", false, observable, listener);
    }

    /**
     * 直播间展示的直播信息
     */
    public Subscription getLiveScene(LivingGettLiveSceneRequest request, ResultResponseListener<LivingGetLiveSceneResponse> listener) {
        // The request class is LivingGettLiveSceneRequest, spelled as written. The payload is
        // LivingGetLiveSceneResponse.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<LivingGetLiveSceneResponse>> observable = ApiClient.getApiService().getLiveScene(parent);
        return new RxjavaUtils<LivingGetLiveSceneResponse>().sendRxJava("getLiveScene", false, observable, listener);
    }

    /**
     * 直播操作获取直播中的直播列表
     */
    public Subscription getLiveSceneList(LivingGetLiveSceneListRequest request, ResultResponseListener<LivingGetLiveSceneListResponse> listener) {
        // LivingGetLiveSceneListRequest in, LivingGetLiveSceneListResponse out.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<LivingGetLiveSceneListResponse>> observable = ApiClient.getApiService().getLiveSceneList(parent);
        return new RxjavaUtils<LivingGetLiveSceneListResponse>().sendRxJava("getLiveSceneList", false, observable, listener);
    }

    /**
     * Flag false. The result is a typed AddRealNameAuthenticationResponse.
     */
    public Subscription addRealNameAuthentication(AddRealNameAuthenticationRequest request, ResultResponseListener<AddRealNameAuthenticationResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<AddRealNameAuthenticationResponse>> observable = ApiClient.getApiService().addRealNameAuthentication(parent);
        return new RxjavaUtils<AddRealNameAuthenticationResponse>().sendRxJava("addRealNameAuthentication", false, observable, listener);
    }

    /**
     * Shares CloseLivingRequest with closeOrSuspendLive but returns a LiveDataWarehouseResponse.
     */
    public Subscription getLiveDataWarehouse(CloseLivingRequest request, ResultResponseListener<LiveDataWarehouseResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<LiveDataWarehouseResponse>> observable = ApiClient.getApiService().getLiveDataWarehouse(parent);
        return new RxjavaUtils<LiveDataWarehouseResponse>().sendRxJava("getLiveDataWarehouse", false, observable, listener);
    }

    /**
     * The response class is spelled LivingNoticePageInfoResopnse, and the detail call below uses
     * the same spelling.
     */
    public Subscription getLivingNoticePageInfo(LivingNoticePageInfoRequest request, ResultResponseListener<LivingNoticePageInfoResopnse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<LivingNoticePageInfoResopnse>> observable = ApiClient.getApiService().getLivingNoticePageInfo(parent);
        return new RxjavaUtils<LivingNoticePageInfoResopnse>().sendRxJava("getLivingNoticePageInfo", false, observable, listener);
    }

    /**
     * LivingNoticeDetailInfoRequest in, LivingNoticeDetailInfoResopnse out.
     */
    public Subscription getLivingNoticeInfoDetail(LivingNoticeDetailInfoRequest request, ResultResponseListener<LivingNoticeDetailInfoResopnse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<LivingNoticeDetailInfoResopnse>> observable = ApiClient.getApiService().getLivingNoticeInfoDetail(parent);
        return new RxjavaUtils<LivingNoticeDetailInfoResopnse>().sendRxJava("getLivingNoticeInfoDetail", false, observable, listener);
    }

    /**
     * LivingAddSceneRequest in, LivingAddSceneResponse out, flag false.
     */
    public Subscription addScene(LivingAddSceneRequest request, ResultResponseListener<LivingAddSceneResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<LivingAddSceneResponse>> observable = ApiClient.getApiService().addScene(parent);
        return new RxjavaUtils<LivingAddSceneResponse>().sendRxJava("addScene", false, observable, listener);
    }


    /**
     * The request is a PagesizeModel from the models package, and the payload is a List of
     * LivehomeItemModel.
     */
    public Subscription getLiveHomeList(PagesizeModel request, ResultResponseListener<List<LivehomeItemModel>> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<List<LivehomeItemModel>>> observable = ApiClient.getApiService().getLiveHomeList(parent);
        return new RxjavaUtils<List<LivehomeItemModel>>().sendRxJava("getLiveHomeList", false, observable, listener);
    }

    /**
     * CommissionListRequest in, CommissionListResponse out.
     */
    public Subscription getLiveCommissionList(CommissionListRequest request, ResultResponseListener<CommissionListResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<CommissionListResponse>> observable = ApiClient.getApiService().getLiveCommissionList(parent);
        return new RxjavaUtils<CommissionListResponse>().sendRxJava("getLiveCommissionList", false, observable, listener);
    }

    /**
     * CommissionInfoRequest in, CommissionInfoResponse out.
     */
    public Subscription getLiveCommissionInfo(CommissionInfoRequest request, ResultResponseListener<CommissionInfoResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<CommissionInfoResponse>> observable = ApiClient.getApiService().getLiveCommissionInfo(parent);
        return new RxjavaUtils<CommissionInfoResponse>().sendRxJava("getLiveCommissionInfo", false, observable, listener);
    }

    /**
     * Shares LivePageInfoRequest with getLiveInitLivePageInfo. The payload is MutestatuResponse.
     */
    public Subscription getMuteStatus(LivePageInfoRequest request, ResultResponseListener<MutestatuResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<MutestatuResponse>> observable = ApiClient.getApiService().getMuteStatus(parent);
        return new RxjavaUtils<MutestatuResponse>().sendRxJava("getMuteStatus", false, observable, listener);
    }

    /**
     * 获取推流码
     *
     * @param request
     * @param listener
     * @return
     */
    public Subscription getPusherCode(PushcodeRequest request, ResultResponseListener<PushcodeResponse> listener) {
        // PushcodeRequest is also the request type of getFloatingWindowAd below.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<PushcodeResponse>> observable = ApiClient.getApiService().getPusherCode(parent);
        return new RxjavaUtils<PushcodeResponse>().sendRxJava("getPusherCode", false, observable, listener);
    }

    /**
     * Reuses PushcodeRequest but calls a different service method and returns
     * GetFloatingWindowAdResponse.
     */
    public Subscription getFloatingWindowAd(PushcodeRequest request, ResultResponseListener<GetFloatingWindowAdResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<GetFloatingWindowAdResponse>> observable = ApiClient.getApiService().getFloatingWindowAd(parent);
        return new RxjavaUtils<GetFloatingWindowAdResponse>().sendRxJava("getFloatingWindowAd", false, observable, listener);
    }

    /**
     * Returns HomeDataResponse, the same payload type as getHomeCategory.
     */
    public Subscription getCustomAdPageDecorateInfo(CustomAdPageDecorateInfoRequest request,  ResultResponseListener<HomeDataResponse> listener) {
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<HomeDataResponse>> observable = ApiClient.getApiService().getCustomAdPageDecorateInfo(parent);
        return new RxjavaUtils<HomeDataResponse>().sendRxJava("getCustomAdPageDecorateInfo", false, observable, listener);
    }

    /**
     *  获取广告活动列表
     * @return
     */
    public Subscription getAdInfoActivityList(XgselfproductAdinfoRequest request , ResultResponseListener<XgselfproductAdinfoResponse>listener){
        // XgselfproductAdinfoRequest in, XgselfproductAdinfoResponse out, flag false.
        ResquestParent parent = new ResquestParent<>(request);
        Observable<ResponseParent<XgselfproductAdinfoResponse>> observable = ApiClient.getApiService().getAdInfoActivityList(parent);
        return new RxjavaUtils<XgselfproductAdinfoResponse>().sendRxJava("getAdInfoActivityList", false, observable, listener);
    }



}
