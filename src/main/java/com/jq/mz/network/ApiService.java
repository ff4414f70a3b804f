/*
 * Declares the app's HTTP API as a Retrofit service interface, in which each abstract method binds
 * one relative POST path to a request body and a typed reply, and Retrofit generates the
 * implementation at runtime. Every method except the multipart upload sends a ResquestParent as
 * its body and returns an rx Observable of ResponseParent<T>. The type argument T is all the
 * converter uses to decide how the payload is parsed, so changing it changes what callers receive.
 * With the RxJava call adapter, a request goes out only when the Observable is subscribed, and
 * each new subscription sends it again.
 */
package com.jq.mz.network;

import com.jq.mz.models.CondutionModel;
import com.jq.mz.models.CouponRainInfoResponse;
import com.jq.mz.models.CouponRainLogShareResponse;
import com.jq.mz.models.CouponRainParticipateResponse;
import com.jq.mz.models.CouponRainSettleResponse;
import com.jq.mz.models.CustomServer;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.DecorateModuleSkillAndNewPeopleModel;
import com.jq.mz.models.LivehomeItemModel;
import com.jq.mz.models.NewUserSecondkillModel;
import com.jq.mz.models.PayTypeModel;
import com.jq.mz.models.PictureModel;
import com.jq.mz.models.ProductForLiveSceneModel;
import com.jq.mz.models.RegionInfo;
import com.jq.mz.models.SeckillTimeTabMode;
import com.jq.mz.models.ShopProductClassBean;
import com.jq.mz.models.VideoCommentLikeModel;
import com.jq.mz.models.VideoCommentModel;
import com.jq.mz.network.models.ResponseParent;
import com.jq.mz.network.models.ResquestParent;
import com.jq.mz.network.models.requests.ConfigRequest;
import com.jq.mz.network.models.requests.ListRowsRequest;
import com.jq.mz.network.models.requests.OrderDetailRequest;
import com.jq.mz.network.models.responses.ActivityAreaCouponResponse;
import com.jq.mz.network.models.responses.ActivityCustomResponse;
import com.jq.mz.network.models.responses.ActivityListResponse;
import com.jq.mz.network.models.responses.AdByproductTypeIdResponse;
import com.jq.mz.network.models.responses.AdInfosResponse;
import com.jq.mz.network.models.responses.AddCommentResponse;
import com.jq.mz.network.models.responses.AddCommentResponses;
import com.jq.mz.network.models.responses.AddCustomSerResponse;
import com.jq.mz.network.models.responses.AddOrderInforResponse;
import com.jq.mz.network.models.responses.AddressPageinfoResponse;
import com.jq.mz.network.models.responses.AddressResponse;
import com.jq.mz.network.models.responses.AppendCommentResponse;
import com.jq.mz.network.models.responses.BrandGroupProductListResponse;
import com.jq.mz.network.models.responses.BrandListResponse;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.CancellUserResponse;
import com.jq.mz.network.models.responses.CancellationResponse;
import com.jq.mz.network.models.responses.CatalogLResponse;
import com.jq.mz.network.models.responses.CatalogResponse;
import com.jq.mz.network.models.responses.CategoryBrandGroupResponse;
import com.jq.mz.network.models.responses.CommentListResponse;
import com.jq.mz.network.models.responses.ComplainResponse;
import com.jq.mz.network.models.responses.CouponListResponse;
import com.jq.mz.network.models.responses.CouponResponst;
import com.jq.mz.network.models.responses.CouponSingleResponse;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.network.models.responses.CustomerServiceResponse;
import com.jq.mz.network.models.responses.DataDicResponse;
import com.jq.mz.network.models.responses.DataList;
import com.jq.mz.network.models.responses.DepositOrderListResponse;
import com.jq.mz.network.models.responses.DepositResponse;
import com.jq.mz.network.models.responses.DownLoadInformationWorkUrlResponse;
import com.jq.mz.network.models.responses.ExpressInfoBySubOrderIdResponose;
import com.jq.mz.network.models.responses.ExpressInfoResponose;
import com.jq.mz.network.models.responses.FindHotRecommendProductResponse;
import com.jq.mz.network.models.responses.FirstChild;
import com.jq.mz.network.models.responses.FootprintResponst;
import com.jq.mz.network.models.responses.FreightTemplateResponse;
import com.jq.mz.network.models.responses.GetActivityAreaCouponListResponse;
import com.jq.mz.network.models.responses.GetCodeBreakingPreferenceSizeResponse;
import com.jq.mz.network.models.responses.GetContentCouponResponse;
import com.jq.mz.network.models.responses.GetCouponListByRecBeginDateResponse;
import com.jq.mz.network.models.responses.GetFaultCodeCommodityResponse;
import com.jq.mz.network.models.responses.GetFaultCodeFirstResponse;
import com.jq.mz.network.models.responses.GetFaultCodeSecondResponse;
import com.jq.mz.network.models.responses.GetFloatingWindowAdResponse;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListResponse;
import com.jq.mz.network.models.responses.GetGoodEveryDayShopListResponse;
import com.jq.mz.network.models.responses.GetIndexPopupAdsResponse;
import com.jq.mz.network.models.responses.GetIntegralDescByActivityAreaIdResponse;
import com.jq.mz.network.models.responses.GetInterventionLiuYanListResponse;
import com.jq.mz.network.models.responses.GetInterventionOrderListResponse;
import com.jq.mz.network.models.responses.GetLuckDrawRuleResponse;
import com.jq.mz.network.models.responses.GetMemberRelationResponse;
import com.jq.mz.network.models.responses.GetPlaceResponseModel;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.jq.mz.network.models.responses.GetProductCategoryManageListResponse;
import com.jq.mz.network.models.responses.GetProductCouponListResponse;
import com.jq.mz.network.models.responses.GetProductPropResponse;
import com.jq.mz.network.models.responses.GetProductRelativeCouponInfoResponse;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageResponse;
import com.jq.mz.network.models.responses.GetShareInfoByActivityAreaModuleIdResponse;
import com.jq.mz.network.models.responses.GetSingleBrokenCodeClearingActivityListResponse;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductResponse;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductTypeResponse;
import com.jq.mz.network.models.responses.GetSingleProductResponse;
import com.jq.mz.network.models.responses.GetSingleProductTopInfoResponse;
import com.jq.mz.network.models.responses.GetSvipBuyPageResponse;
import com.jq.mz.network.models.responses.GetSvipProductRecommendListResponse;
import com.jq.mz.network.models.responses.GetSvipSaveAmountOrderListResponse;
import com.jq.mz.network.models.responses.GetTopSecKillProductListResponse;
import com.jq.mz.network.models.responses.GiveIntegralByShareActivityAreaResponse;
import com.jq.mz.network.models.responses.HasCollectionMchtResponse;
import com.jq.mz.network.models.responses.HomeDataResponse;
import com.jq.mz.network.models.responses.HotSearchWordResponse;
import com.jq.mz.network.models.responses.HtmlJsonResponse;
import com.jq.mz.network.models.responses.IDAndNameResponse;
import com.jq.mz.network.models.responses.ImpeachResponse;
import com.jq.mz.network.models.responses.IntegralMallResponse;
import com.jq.mz.network.models.responses.IntegralMallResponseModel;
import com.jq.mz.network.models.responses.IsReceivedRedResponse;
import com.jq.mz.network.models.responses.LivePageInfoResponse;
import com.jq.mz.network.models.responses.LiveScenePageInfoResponse;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.network.models.responses.MainCategoryId;
import com.jq.mz.network.models.responses.MainCategoryResponse;
import com.jq.mz.network.models.responses.MchtProductClassrResponse;
import com.jq.mz.network.models.responses.MchtShopInfoResponse;
import com.jq.mz.network.models.responses.MechatActiviteResponse;
import com.jq.mz.network.models.responses.MechatSearchResponse;
import com.jq.mz.network.models.responses.MemberCouponCoutResponse;
import com.jq.mz.network.models.responses.MemberMsgResponse;
import com.jq.mz.network.models.responses.MessageResponse;
import com.jq.mz.network.models.responses.MutestatuResponse;
import com.jq.mz.network.models.responses.MyCommentResponse;
import com.jq.mz.network.models.responses.MyIntegralResponse;
import com.jq.mz.network.models.responses.MyOrderListNewModel;
import com.jq.mz.network.models.responses.NewBrandGroupResponse;
import com.jq.mz.network.models.responses.NewUserCoupon;
import com.jq.mz.network.models.responses.OrderDtlInfoListResponse;
import com.jq.mz.network.models.responses.OrderPaymentResponse;
import com.jq.mz.network.models.responses.PayOrderInfoResponse;
import com.jq.mz.network.models.responses.PayOrderResponse;
import com.jq.mz.network.models.responses.PreheatListResponse;
import com.jq.mz.network.models.responses.ProductDetailPicsResponse;
import com.jq.mz.network.models.responses.ProductTypeListResponse;
import com.jq.mz.network.models.responses.ProductinfolistResponse;
import com.jq.mz.network.models.responses.RandomHotSearchWordResponse;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.network.models.responses.RecommendProductResponse;
import com.jq.mz.network.models.responses.RecommendToYouResponse;
import com.jq.mz.network.models.responses.RefundDetailResponse;
import com.jq.mz.network.models.responses.RefundInfoResponse;
import com.jq.mz.network.models.responses.RemindSaleListR;
import com.jq.mz.network.models.responses.SeckillListNewMode;
import com.jq.mz.network.models.responses.ShopDataResponse;
import com.jq.mz.network.models.responses.ShopDecorateInfoResponse;
import com.jq.mz.network.models.responses.ShopMallClazzResponse;
import com.jq.mz.network.models.responses.ShopMallSelectResponse;
import com.jq.mz.network.models.responses.ShopProductListResponse;
import com.jq.mz.network.models.responses.ShopProductResponse;
import com.jq.mz.network.models.responses.ShopStoryResponse;
import com.jq.mz.network.models.responses.ShoppingCarResponse;
import com.jq.mz.network.models.responses.ShoppingMallContentResponse;
import com.jq.mz.network.models.responses.ShoppingMallDataResponse;
import com.jq.mz.network.models.responses.ShoppingMallResponse;
import com.jq.mz.network.models.responses.ShoppingcarSkuModelResponse;
import com.jq.mz.network.models.responses.SingleNewEnjoyActivityListResponse;
import com.jq.mz.network.models.responses.SingleNewEnjoyResponse;
import com.jq.mz.network.models.responses.SingleNewExplosionResponse;
import com.jq.mz.network.models.responses.SkuModel;
import com.jq.mz.network.models.responses.StartUpResponse;
import com.jq.mz.network.models.responses.SvipRightsInfomationResponse;
import com.jq.mz.network.models.responses.SystemBootPagesResponse;
import com.jq.mz.network.models.responses.UpdateMchtShieldingDynamicsResponse;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.network.models.responses.UserOrderCountResponse;
import com.jq.mz.network.models.responses.VersionResponse;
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
import com.jq.mz.network.models.responses.living.LivingGetTagListResponse;
import com.jq.mz.network.models.responses.living.LivingNoticeDetailInfoResopnse;
import com.jq.mz.network.models.responses.living.LivingNoticePageInfoResopnse;
import com.jq.mz.network.models.responses.living.PageInfoResponse;
import com.jq.mz.network.models.responses.living.PushcodeResponse;
import com.jq.mz.network.models.responses.living.ShareCircleCountResponse;
import com.jq.mz.network.models.responses.living.ShareReleaseDynamicCountResponse;
import com.jq.mz.network.models.responses.living.ShareReleaseDynamicsResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Obtain instances from Retrofit's create method, never by implementing this by hand. Each path
 * has no leading slash, so Retrofit appends it to the base URL's path: a base path of /app/ turns
 * api/n/login into /app/api/n/login, while a leading slash would drop /app/. A few paths are bound
 * by two methods with different reply types. A few methods take their name from something other
 * than their path. Before changing a method, search for it by name and by path.
 */
public interface ApiService {

    /**
     * Posts to the api/n form of getAreaByParentId and parses the payload as a list of RegionInfo.
     * Its twin below uses the api/y prefix with the same body and reply types. Because the two
     * signatures cannot be told apart by type, only the method name chosen decides which prefix is
     * hit.
     */
    @POST("api/n/getAreaByParentId")
    Observable<ResponseParent<List<RegionInfo>>> getareabyparentIdWithoutUserid(@Body ResquestParent model);

    /**
     * Same endpoint name, body and List<RegionInfo> reply as getareabyparentIdWithoutUserid, but
     * under the api/y prefix. Switching a caller between the two changes only the path that is
     * requested.
     */
    @POST("api/y/getAreaByParentId")
    Observable<ResponseParent<List<RegionInfo>>> getareabyparentId(@Body ResquestParent model);

    /**
     * Returns a single AdInfosResponse rather than a list. getbundlepicture, which posts to
     * api/n/getAdInfoList, is the list-shaped ad call.
     */
    @POST("api/n/getAdInfos")
    Observable<ResponseParent<AdInfosResponse>> getAdInfos(@Body ResquestParent model);

    /**
     * The reply payload is typed as a plain String, so the caller gets the server's text as it
     * stands and no model is parsed from it.
     */
    @POST("api/n/getVerificationCode")
    Observable<ResponseParent<String>> getVerificationCodeAll(@Body ResquestParent model);


    /**
     * Posts to verificationSMSCode. The String payload means any result detail beyond the
     * ResponseParent wrapper has to be read from that raw text.
     */
    @POST("api/n/verificationSMSCode")
    Observable<ResponseParent<String>> verificationCode(@Body ResquestParent model);


    /**
     * Posts to the register-specific code endpoint, which is a separate path from getForgetPwdCode
     * and getVerificationCodeAll even though all three take the same body type and return a String
     * payload.
     */
    @POST("api/n/getMobileVerificationCode4Register")
    Observable<ResponseParent<String>> getRegistCode(@Body ResquestParent model);


    /**
     * Posts to the reset-password code endpoint. Its signature matches getRegistCode, so only the
     * path separates the two flows.
     */
    @POST("api/n/getMobileVerificationCode4ResetPassword")
    Observable<ResponseParent<String>> getForgetPwdCode(@Body ResquestParent model);


    /**
     * Parses the reply as a LoginResponse, the same type that login, mobileLogin, fastLogin and
     * thirdPartyLogin return. Code that handles a successful login can therefore be shared with
     * registration.
     */
    @POST("api/n/memberRegister")
    Observable<ResponseParent<LoginResponse>> regist(@Body ResquestParent model);


    /**
     * The only LoginResponse call under the api/y prefix besides fastBindMobile. Every other call
     * returning LoginResponse sits under api/n.
     */
    @POST("api/y/visitorsRegisteredMembers")
    Observable<ResponseParent<LoginResponse>> visitorsRegisteredMembers(@Body ResquestParent model);

    /**
     * Posts the ResquestParent to api/n/login and parses the payload as a LoginResponse. Whatever
     * fields the caller sets on the body are what reach the server.
     */
    @POST("api/n/login")
    Observable<ResponseParent<LoginResponse>> login(@Body ResquestParent model);

    /**
     * Posts to a separate mobileLogin path but shares login's LoginResponse reply type.
     * getMobileLoginCode, further down, is the String-returning call under the matching name.
     */
    @POST("api/n/mobileLogin")
    Observable<ResponseParent<LoginResponse>> mobileLogin(@Body ResquestParent model);

    //获取数据字典
    @POST("api/n/getDataDic")
    Observable<ResponseParent<List<DataDicResponse>>> getDataDic(@Body ResquestParent model);


    //获取app新版本
    @POST("api/n/getAppNewVersion20170823")
    Observable<ResponseParent<VersionResponse>> getAppNewVersion(@Body ResquestParent model);

    //授权登录
    @POST("api/n/fastLogin")
    Observable<ResponseParent<LoginResponse>> fastLogin(@Body ResquestParent model);

    //首次授权后绑定手机号
    @POST("api/y/fastBindMobile")
    Observable<ResponseParent<LoginResponse>> fastBindMobile(@Body ResquestParent model);

    //活动专区
    @POST("api/n/getActivityPreheatCategory")
    Observable<ResponseParent<ListRowsRequest>> getActivityPreheatCategory(@Body ResquestParent model);

    //活动预热列表
    @POST("api/n/getActivityTrailerList")
    Observable<ResponseParent<PreheatListResponse>> getActivityPreheatList(@Body ResquestParent model);

    //获取商品推荐列表
    @POST("api/n/getRecommendProductList")
    Observable<ResponseParent<RecommendToYouResponse>> getRecommendProductList(@Body ResquestParent model);

    //获取分类品牌专区
    @POST("api/n/getCategoryBrandGroup")
    Observable<ResponseParent<CategoryBrandGroupResponse>> getCategoryBrandGroup(@Body ResquestParent model);

    //获取App 广告位列表
    @POST("api/n/getAdInfoList")
    Observable<ResponseParent<List<BundlePictureResponse>>> getbundlepicture(@Body ResquestParent model);

    //获取精品热卖列表
    @POST("api/n/getProductRecommendedMenuList")
    Observable<ResponseParent<RecommendProductResponse>> getProductRecommendedMenuList(@Body ResquestParent model);

    //获取活动产品列表
    @POST("api/n/getActivityProductList")
    Observable<ResponseParent<ActivityListResponse>> getProductByActivityId(@Body ResquestParent model);

    //获取活动列表-自定义的
    @POST("api/n/getTodayPreferentialActivityList20180822")
    Observable<ResponseParent<ActivityCustomResponse>> getactivitycustomlist(@Body ResquestParent model);

    //获取用户优惠券列表
    @POST("api/y/getMemberCouponList")
    Observable<ResponseParent<List<CouponResponst>>> getmembercouponList(@Body ResquestParent model);


    //获取用户足迹列表
    @POST("api/y/getMemberFootprintList")
    Observable<ResponseParent<List<FootprintResponst>>> getmemberfootprintList(@Body ResquestParent model);

    //添加足迹
    @POST("api/y/addMemberFootprint")
    Observable<ResponseParent<String>> addMemberFootprint(@Body ResquestParent model);

    //删除足迹
    @POST("api/y/deleteMemberFootprint")
    Observable<ResponseParent<String>> deleteMemberFootprint(@Body ResquestParent model);

    //判断用户是否收藏
    @POST("api/y/hasCollectionMcht")
    Observable<ResponseParent<HasCollectionMchtResponse>> hasCollectionMcht(@Body ResquestParent model);

    //获取产品品牌成分产地(规格)
    @POST("api/n/getProductPropResponse")
    Observable<ResponseParent<GetProductPropResponse>> getProductPropResponse(@Body ResquestParent model);

    //获取折价券
    @POST("api/y/getCouponByActivityAreaId")
    Observable<ResponseParent<List<CouponSingleResponse>>> getCouponByActivityAreaId(@Body ResquestParent model);

    //领取优惠券
    @POST("api/y/addReceiveCoupon")
    Observable<ResponseParent<ReceiveCouponResponse>> addReceiveCoupon(@Body ResquestParent model);

    //获取满减满折券
    @POST("api/n/getActivityAreaCoupons")
    Observable<ResponseParent<ActivityAreaCouponResponse>> getActivityAreaCoupons(@Body ResquestParent model);

    //获取新用户优惠券领取状态
    @POST("api/y/addCouponAndView20170731")
    Observable<ResponseParent<List<NewUserCoupon>>> addCouponAndView(@Body ResquestParent model);

    //获取所有产品（分类）：获取导航
    @POST("api/n/getNewUserEnjoyCategory")
    Observable<ResponseParent<DataList>> getNewUserEnjoyCategory(@Body ResquestParent model);

    //---------------------我的地址管理----------------
    //添加地址
    @POST("api/y/addMemberAddress")
    Observable<ResponseParent<String>> addaddress(@Body ResquestParent model);


    //查询地址列表
    @POST("api/y/getMemberAddressList")
    Observable<ResponseParent<List<AddressResponse>>> getaddresslist(@Body ResquestParent model);

    //删除地址
    @POST("api/y/deleteMemberAddress")
    Observable<ResponseParent<String>> deleteaddress(@Body ResquestParent model);

    //修改地址
    @POST("api/y/updateMemberAddress")
    Observable<ResponseParent<String>> updateMemberAddress(@Body ResquestParent model);

    //设置默认地址
    @POST("api/y/updateDefaultAddress")
    Observable<ResponseParent<String>> updatedefaultaddress(@Body ResquestParent model);

    //添加商品到购物车
    @POST("api/y/addShoppingCart")
    Observable<ResponseParent<String>> addShoppingCart(@Body ResquestParent model);

    //查询购物车信息
    @POST("api/y/getShoppingCart")
    Observable<ResponseParent<ShoppingCarResponse>> getShoppingCart(@Body ResquestParent model);

    //修改购物车信息
    @POST("api/y/editShoppingCart")
    Observable<ResponseParent<String>> editShoppingCart(@Body ResquestParent model);

    // 根据商品ID获得商品详情
    @POST("api/n/getProductDetail")
    Observable<ResponseParent<ProductDetailPicsResponse>> getProductDetail(@Body ResquestParent model);

    //查询sku值
    @POST("api/n/getSkuInfo")
    Observable<ResponseParent<ShoppingcarSkuModelResponse>> getSkuInfo(@Body ResquestParent model);

    //查询商品运费模板
    @POST("api/n/getProductFreightTemplate")
    Observable<ResponseParent<FreightTemplateResponse>> getProductFreightTemplate(@Body ResquestParent model);

    //查询商品详情SKU
    @POST("api/n/getProductSkuInfo")
    Observable<ResponseParent<SkuModel>> getProductItemsById(@Body ResquestParent model);

    //查询商品信息
    @POST("api/n/getProductInfo")
    Observable<ResponseParent<ProductinfolistResponse>> getproductinfolist(@Body ResquestParent model);


    //删除购物车信息
    @POST("api/y/delShoppingCartList")
    Observable<ResponseParent<Boolean>> delShoppingCartList(@Body ResquestParent model);

    //---------------------生成订单、支付订单----------------
    //生成订单
    @POST("api/y/addOrderInfo")
    Observable<ResponseParent<AddOrderInforResponse>> addOrderInfo(@Body ResquestParent model);

    //订单支付页面
    @POST("api/y/gerPayOrderInfo")
    Observable<ResponseParent<PayOrderInfoResponse>> gerPayOrderInfo(@Body ResquestParent model);


    //---------------------我的留言----------------
    // 获取用户留言
    @POST("api/y/getAppMemberMessageByType")
    Observable<ResponseParent<MemberMsgResponse>> getAppMemberMessageByType(@Body ResquestParent model);

    // 删除用户留言
    @POST("api/y/deleteAppMessageByType")
    Observable<ResponseParent<String>> deleteAppMessageByType(@Body ResquestParent model);

    // 预售 - 添加我要提醒记录
    @POST("api/y/addRemindSale")
    Observable<ResponseParent<String>> addRemindSale(@Body ResquestParent model);

    // 预售 - 去除提醒记录
    @POST("api/y/deleteRemindSale")
    Observable<ResponseParent<String>> deleteRemindSale(@Body ResquestParent model);

    /**
     * Returns a list of CustomListResponse, unlike getactivitycustomlist, which wraps its
     * activities in one ActivityCustomResponse. Callers iterate the list directly.
     */
    @POST("api/n/findTodayPreferentialActivity")
    Observable<ResponseParent<List<CustomListResponse>>> findTodayPreferentialActivity(@Body ResquestParent model);

    //订单详情
    @POST("api/y/getOrderDtlInfoList20170720")
    Observable<ResponseParent<List<OrderDtlInfoListResponse>>> getorderdtlinfolist(@Body ResquestParent model);

    //查询会员积分
    @POST("api/y/getIntegralDtlList")
    Observable<ResponseParent<MyIntegralResponse>> getintegraldtlList(@Body ResquestParent model);

    //退货情况
    @POST("api/y/addReturnInformation")
    Observable<ResponseParent<String>> addReturnInformation(@Body ResquestParent model);


    // 交易管理查询全部订单
    @POST("api/y/getOrderDtlList20180611")
    Observable<ResponseParent<MyOrderListNewModel>> getorder(@Body ResquestParent model);


    //交易管理查询商品是否可以评论
    @POST("api/y/getCanCommentOrderDtl")
    Observable<ResponseParent<AddCommentResponses>> getCanCommentOrderDtl(@Body ResquestParent model);

    //交易管理查询优惠券列表
    @POST("api/y/getMemberCouponList")
    Observable<ResponseParent<CouponListResponse>> getMemberCouponList20180809(@Body ResquestParent model);

    // 交易管理取消订单
    @POST("api/y/cancelOrderById")
    Observable<ResponseParent<String>> cancelorderbyid(@Body ResquestParent model);

    // 交易管理删除订单
    @POST("api/y/deleteOrderById")
    Observable<ResponseParent<String>> deleteorderbyid(@Body ResquestParent model);

    //交易管理确认收货
    @POST("api/y/confirmReceiptOrderById")
    Observable<ResponseParent<String>> confirmReceiptOrderById(@Body ResquestParent model);

    //文件上传
    @Multipart
    @POST("common/f/uploadFile")
    Observable<ResponseParent<String>> upload(@PartMap Map<String, RequestBody> params,
                                              @Part MultipartBody.Part... parts);

    //处理头像上传
    @POST("api/y/uploadPic")
    Observable<ResponseParent<String>> uploadPic(@Body ResquestParent model);


    // 交易管理添加评论
    @POST("api/y/addMemberComment")
    Observable<ResponseParent<AddCommentResponse>> addMemberComment(@Body ResquestParent model);
    // 交易管理晒单
    @POST("api/y/addMemberCommentDraw")
    Observable<ResponseParent<OrderDetailRequest>> addMemberCommentDraw(@Body ResquestParent model);

    // 交易管理 - 获得追加评论可追加的产品列表
    @POST("api/y/getAppendCommentProduct")
    Observable<ResponseParent<AppendCommentResponse>> getAppendCommentProduct(@Body ResquestParent model);


    // 查询推送消息
    @POST("api/y/getAppMemberMessage")
    Observable<ResponseParent<MessageResponse>> getAppMemberMessage(@Body ResquestParent model);


    //门店预热活动下所有产品
    @POST("api/n/getShopActivityList")
    Observable<ResponseParent<MechatActiviteResponse>> getShopActivityList(@Body ResquestParent model);


    //门店预热商品活动信息
    @POST("api/n/getMchtProductClass")
    Observable<ResponseParent<MchtProductClassrResponse>> getMchtProductClass(@Body ResquestParent model);

    //根据商品ID获取折扣券信息
    @POST("api/n/getProductCouponList")
    Observable<ResponseParent<GetProductCouponListResponse>> getProductCouponList(@Body ResquestParent model);

    //申请退款(生成退款单)
    @POST("api/y/getRefundInfo")
    Observable<ResponseParent<RefundInfoResponse>> getRefundInfo(@Body ResquestParent model);

    //退款明细
    @POST("api/y/getRefundDetailLog")
    Observable<ResponseParent<RefundDetailResponse>> getRefundDetailLog(@Body ResquestParent model);

    //查询常见问题列表一级
    @POST("api/y/getCatalogList")
    Observable<ResponseParent<List<CatalogLResponse>>> getCatalogList(@Body ResquestParent model);

    //修改用户密码
    @POST("api/y/updatePassword")
    Observable<ResponseParent<String>> updateassword(@Body ResquestParent model);

    //设置密码
    @POST("api/y/setPassword")
    Observable<ResponseParent<String>> setPassword(@Body ResquestParent model);

    //查询四级分类列表
    @POST("api/n/getFourCategories")
    Observable<ResponseParent<List<CatalogResponse>>> getFourCategories(@Body ResquestParent model);

    //是否是新人优惠券
    @POST("api/n/getIsReceivedRed")
    Observable<ResponseParent<IsReceivedRedResponse>> isReceivedRed(@Body ResquestParent model);

    //店铺门店汇总
    @POST("api/n/getMchtShopInfo")
    Observable<ResponseParent<MchtShopInfoResponse>> getMchtShopInfo(@Body ResquestParent model);

    //获取热搜
    @POST("api/n/getHotSearchWord")
    Observable<ResponseParent<HotSearchWordResponse>> getHotSearchWord(@Body ResquestParent model);

    /**
     * Posts to api/y/getMemberRelation and parses the payload as a GetMemberRelationResponse. No
     * other method here returns that type.
     */
    @POST("api/y/getMemberRelation")
    Observable<ResponseParent<GetMemberRelationResponse>> getMemberRelation(@Body ResquestParent model);


    //随机搜索热词
    @POST("api/n/randomHotSearchWord")
    Observable<ResponseParent<List<RandomHotSearchWordResponse>>> randomHotSearchWord(@Body ResquestParent model);

    //查询二十四小时下单
    @POST("api/y/getUserOrderCount")
    Observable<ResponseParent<UserOrderCountResponse>> getUserOrderCount(@Body ResquestParent model);

    //微信登录之后绑定信息返回 usertoken
    @POST("api/y/bindingWeChat")
    Observable<ResponseParent<Object>> bindingWeChat(@Body ResquestParent model);

    //修改手机号
    @POST("api/y/updateBindMobile")
    Observable<ResponseParent<String>> updatebindphone(@Body ResquestParent model);

    //退出登录
    @POST("api/y/loginOut")
    Observable<ResponseParent<String>> exitlogin(@Body ResquestParent model);

    //查看物流物流信息

    @POST("api/y/getExpressInfoBySubOrderId")
    Observable<ResponseParent<ExpressInfoBySubOrderIdResponose>> getExpressInfoBySubOrderId(@Body ResquestParent model);

    //服务条款信息
    @POST("api/n/getInformation")
    Observable<ResponseParent<SvipRightsInfomationResponse>> getInformation(@Body ResquestParent model);


    //获取用户信息接口
    @POST("api/y/getUserInfo")
    Observable<ResponseParent<UserInfoResponse>> getuerInfo(@Body ResquestParent model);

    //完善用户信息接口
    @POST("api/y/updateUserInfo")
    Observable<ResponseParent<String>> updateuserinfo(@Body ResquestParent model);


    //上传用户图片
    @POST("api/y/uploadUserPic")
    Observable<ResponseParent<PictureModel>> uploaduserpic(@Body ResquestParent model);


    //==============================投诉建议==================================//
    //查询投诉建议列表
    @POST("api/y/getComplaintList")
    Observable<ResponseParent<ComplainResponse>> getComplaintList(@Body ResquestParent model);

    //查询在线客服分类
    @POST("api/y/getCustomerServiceList")
    Observable<ResponseParent<List<FirstChild<CustomServer>>>> getCustomerServiceList(@Body ResquestParent model);

    //查询在线客服详情
    @POST("api/y/getCustomerServiceInfo")
    Observable<ResponseParent<CustomerServiceResponse>> getCustomerServiceInfo(@Body ResquestParent model);

    //查询可投诉次数
    @POST("api/y/getCustomerServiceAmount")
    Observable<ResponseParent<String>> getCustomerServiceAmount(@Body ResquestParent model);

    //添加客服投诉消息记录
    @POST("api/y/addComplaintLogMessage")
    Observable<ResponseParent<String>> addComplaintLogMessage(@Body ResquestParent model);

    //添加客服投诉建议记录
    @POST("api/y/addComplaint")
    Observable<ResponseParent<String>> addComplaint(@Body ResquestParent model);

    //删除客服投诉建议记录
    @POST("api/y/deleteComplaint")
    Observable<ResponseParent<String>> deleteComplaint(@Body ResquestParent model);


    //添加在线客服记录
    @POST("api/y/addCustomerService")
    Observable<ResponseParent<List<AddCustomSerResponse>>> addCustomerService(@Body ResquestParent model);


    //更新在线客服记录
    @POST("api/y/updateCustomerService")
    Observable<ResponseParent<List<AddCustomSerResponse>>> updateCustomerService(@Body ResquestParent model);

    //删除
    @POST("api/y/deleteCustomerService")
    Observable<ResponseParent<String>> deleteCustomerService(@Body ResquestParent model);

    //投诉建议
    @POST("api/y/applicationForComplaint")
    Observable<ResponseParent<String>> applicationForComplaint(@Body ResquestParent model);

    //申请注销-查询注销条件
    @POST("api/y/getMemberCancellationCondition")
    Observable<ResponseParent<CancellUserResponse>> getMemberCancellationCondition(@Body ResquestParent model);

    //申请注销-注销原因添加
    @POST("api/y/updateMemberCancellation")
    Observable<ResponseParent<CancellationResponse>> updateMemberCancellation(@Body ResquestParent model);

    /**
     * The payload is a list of GetLuckDrawRuleResponse, so an empty list is a valid reply and
     * callers must handle zero rules.
     */
    @POST("api/n/getLuckDrawRule")
    Observable<ResponseParent<List<GetLuckDrawRuleResponse>>> getLuckDrawRule(@Body ResquestParent model);


    //==============================商店==================================//
    //商店数據
    @POST("api/n/getMchtShoppingInfo")
    Observable<ResponseParent<ShopDataResponse>> getMchtShoppingInfo(@Body ResquestParent model);

    //获得商店商品列表
    @POST("api/n/getMchtShoppingProductList")
    Observable<ResponseParent<ShopProductListResponse>> getMchtShoppingProductList(@Body ResquestParent model);

    //获得店铺商品class列表
    @POST("api/n/getMchtShoppingProductClass")
    Observable<ResponseParent<List<ShopProductClassBean>>> getMchtShoppingProductClass(@Body ResquestParent model);

    //获取单品活动下商品
    @POST("api/n/getSingleProductActivityProduct")
    Observable<ResponseParent<GetSingleProductActivityProductResponse>> getSingleProductActivityProduct(@Body ResquestParent model);

    //获取单品活动下商品类型
    @POST("api/n/getSingleProductActivityProductType")
    Observable<ResponseParent<GetSingleProductActivityProductTypeResponse>> getSingleProductActivityProductType(@Body ResquestParent model);

    //根据活动区域模块类型获取活动信息及关联商品信息
    @POST("api/n/getActivityAreaTemplateByAreaId")
    Observable<ResponseParent<GetPlaceResponseModel>> getPlace(@Body ResquestParent model);

    //获取单品活动切换产品栏下部分信息
    @POST("api/n/getSingleProductTopInfo")
    Observable<ResponseParent<GetSingleProductTopInfoResponse>> getSingleProductTopInfo(@Body ResquestParent model);

    //获得单品详情
    @POST("api/n/getSingleProduct")
    Observable<ResponseParent<GetSingleProductResponse>> getSingleProduct(@Body ResquestParent model);

    //获取单品活动下商品定制信息
    @POST("api/n/getSingleProductActivityCustomsByProductTypeId")
    Observable<ResponseParent<IntegralMallResponse>> getSingleProductActivityCustomsByProductTypeId(@Body ResquestParent model);

    // 商品详情  - 立即购买验证是否活动产品
    @POST("api/y/getEffectiveSku")
    Observable<ResponseParent<Boolean>> getEffectiveSku(@Body ResquestParent model);
    //获取门店商品列表
    @POST("api/n/getShopProductList")
    Observable<ResponseParent<ShopProductResponse>> getShopProductList(@Body ResquestParent model);

    // 商城
    //获取商城分类
    @POST("api/n/getShoppingMallCategory")
    Observable<ResponseParent<ShoppingMallResponse>> getShoppingMallCategory(@Body ResquestParent model);

    //获取浮窗广告
    @POST("api/n/getFloatingWindowAd")
    Observable<ResponseParent<GetFloatingWindowAdResponse>> getFloatingWindowAd(@Body ResquestParent model);

    // 商城
    //获取商城分类列表
    @POST("api/n/getCategoryList")
    Observable<ResponseParent<ShopMallClazzResponse>> getCategoryList(@Body ResquestParent model);

    // 商城
    //获取商城列表数据
    @POST("api/n/getShoppingMallCategoryData")
    Observable<ResponseParent<ShoppingMallContentResponse>> getShoppingMallCategoryData(@Body ResquestParent model);

    // 商城
    //获取商城刷选条件产品
    @POST("api/n/getShopMallProductScreeningConditions")
    Observable<ResponseParent<ShopMallSelectResponse>> getShopMallProductScreeningConditions(@Body ResquestParent model);

    //获取圈子列表
    @POST("api/n/getCircleList")
    Observable<ResponseParent<GetCircleListResponse>> getCircleList(@Body ResquestParent model);

    //获取圈子详情列表
    @POST("api/y/getReleaseDynamicsList")
    Observable<ResponseParent<GetReleaseDynamicListResponse>> getReleaseDynamicsList(@Body ResquestParent model);

    //获取圈子详情列表
    @POST("api/n/getReleaseDynamicsList")
    Observable<ResponseParent<GetReleaseDynamicListResponse>> getReleaseDynamicsNList(@Body ResquestParent model);

    /**
     * Returns GetReleaseMemberInfoResponses, a type whose name ends in s, from the api/y
     * getReleaseMemberInfo path.
     */
    @POST("api/y/getReleaseMemberInfo")
    Observable<ResponseParent<GetReleaseMemberInfoResponses>> getReleaseMemberInfo(@Body ResquestParent model);

    /**
     * Posts to editMemberDynamicLike and parses the reply as an EditMemberDynamicLikeResponse
     * rather than a bare String, so the caller can read a result from the server after the edit.
     */
    @POST("api/y/editMemberDynamicLike")
    Observable<ResponseParent<EditMemberDynamicLikeResponse>> editMemberDynamicLike(@Body ResquestParent model);

    /**
     * The path says DetailMessageList, but the payload type is GetInterventionLiuYanListResponse.
     * Look it up by that type name when changing the parsing.
     */
    @POST("api/y/getInterventionDetailMessageList")
    Observable<ResponseParent<GetInterventionLiuYanListResponse>> getInterventionDetailMessageList(@Body ResquestParent model);

    /**
     * Lists intervention orders as one GetInterventionOrderListResponse wrapper object.
     * addInterventionOrder, updateInterventionOrder and updateInterventionOrderByCancel are the
     * calls that write.
     */
    @POST("api/y/getInterventionOrderList")
    Observable<ResponseParent<GetInterventionOrderListResponse>> getInterventionOrderList(@Body ResquestParent model);

    /**
     * Returns only a String payload, so any identifier of the created record has to come from that
     * text or from a following call to getInterventionOrderList.
     */
    @POST("api/y/addInterventionOrder")
    Observable<ResponseParent<String>> addInterventionOrder(@Body ResquestParent model);

    //订单未付款状态下取消介入退款
    @POST("api/y/updateInterventionOrderByCancel")
    Observable<ResponseParent<String>> updateInterventionOrderByCancel(@Body ResquestParent model);

    //更新商品库存
    @POST("api/y/updateProdutStock")
    Observable<ResponseParent<String>> updateProdutStock(@Body ResquestParent model);

    //圈子评论列表
    @POST("api/n/getReleaseDynamicsCommentList")
    Observable<ResponseParent<GetReleaseDynamicsCommentListResponse>> getReleaseDynamicsCommentList(@Body ResquestParent model);

    //添加圈子评论
    @POST("api/y/addReleaseDynamicsComment")
    Observable<ResponseParent<AddReleaseDynamicsCommentResponse>> addReleaseDynamicsComment(@Body ResquestParent model);

    //我要发布
    @POST("api/y/addReleaseDynamics")
    Observable<ResponseParent<String>> addReleaseDynamics(@Body ResquestParent model);

    /**
     * Posts to api/n/getReleaseDynamics and parses the payload as a GetReleaseDynamicsResponse. It
     * is distinct from getReleaseDynamicsList, which exists under both prefixes.
     */
    @POST("api/n/getReleaseDynamics")
    Observable<ResponseParent<GetReleaseDynamicsResponse>> getReleaseDynamics(@Body ResquestParent model);

    //领券中心数据
    @POST("api/n/getCouponCenterDataList")
    Observable<ResponseParent<GetContentCouponResponse>> getCouponCenterDataList(@Body ResquestParent model);

    // 我的 - 评论记录
    @POST("api/y/getOrderCommentList")
    Observable<ResponseParent<MyCommentResponse>> getOrderCommentList(@Body ResquestParent model);

    /**
     * The method name is lower-case, but the path is api/n/getMainCategoryId and the payload is a
     * MainCategoryResponse. A list of MainCategoryId comes from getBrandGroupCategoryTop instead.
     */
    @POST("api/n/getMainCategoryId")
    Observable<ResponseParent<MainCategoryResponse>> getmaincategoryid(@Body ResquestParent model);

    // 次专区 - 次品列表
    @POST("api/n/getSingleBrokenCodeClearingActivityList")
    Observable<ResponseParent<GetFaultCodeCommodityResponse>> getFaultCodeCommodity(@Body ResquestParent model);

    // 次专区 - 次品列表条件数量
    @POST("api/n/getSingleScreeningConditions6")
    Observable<ResponseParent<GetFaultCodeFirstResponse>> getFaultCodeFirstTab(@Body ResquestParent model);

    //  次专区 - 二级选单个相对应的产品个数
    @POST("api/n/getTwoCategoryProductSize")
    Observable<ResponseParent<GetFaultCodeSecondResponse>> getFaultCodeSecondTab(@Body ResquestParent model);

    // 查看物流
    @POST("api/y/getExpressInfo")
    Observable<ResponseParent<ExpressInfoResponose>> getExpressInfo(@Body ResquestParent model);

    // 首页弹出广告
    @POST("api/n/getIndexPopupAds")
    Observable<ResponseParent<GetIndexPopupAdsResponse>> getIndexPopupAds(@Body ResquestParent model);

    //积分 - 积分兑换商城
    @POST("api/n/getSingleIntegralMallActivityList")
    Observable<ResponseParent<IntegralMallResponseModel>> getSingleIntegralMallActivityList(@Body ResquestParent model);

    //获取用户可使用优惠券
    @POST("api/y/getMemberCouponCounts")
    Observable<ResponseParent<MemberCouponCoutResponse>> getMemberCouponCounts(@Body ResquestParent model);

    //积分兑换 - 获取兑换的积分规则
    @POST("api/n/getIntegralDescByActivityAreaId")
    Observable<ResponseParent<GetIntegralDescByActivityAreaIdResponse>> getIntegralDescByActivityAreaId(@Body ResquestParent model);

    //获取热卖品牌接口
    @POST("api/n/getShopMallProductBrandList")
    Observable<ResponseParent<BrandListResponse>> getShopMallProductBrandList(@Body ResquestParent model);

    //获取品牌商品列表接口
    @POST("api/n/getBrandGroupProductList")
    Observable<ResponseParent<BrandGroupProductListResponse>> getBrandGroupProductList(@Body ResquestParent model);

    //查询可领取积分接口
    @POST("api/n/getShareInfoByActivityAreaModuleId")
    Observable<ResponseParent<GetShareInfoByActivityAreaModuleIdResponse>> getShareInfoByActivityAreaModuleId(@Body ResquestParent model);

    //分享后获取积分
    @POST("api/n/giveIntegralByShareActivityArea")
    Observable<ResponseParent<GiveIntegralByShareActivityAreaResponse>> giveIntegralByShareActivityArea(@Body ResquestParent model);

    //查询支持金额
    @POST("api/y/updateSourceNicheSupportQuantity")
    Observable<ResponseParent<String>> updateSourceNicheSupportQuantity(@Body ResquestParent model);

    //订单预约金下单验证
    @POST("api/y/getSubDepositOrderList")
    Observable<ResponseParent<List<DepositOrderListResponse>>> getSubDepositOrderList(@Body ResquestParent model);

    //线下下单接口微信支付宝
    @POST("api/y/submitDepositOrderPayment")
    Observable<ResponseParent<OrderPaymentResponse>> submitDepositOrderPayment(@Body ResquestParent model);

    //线下获取微信支付宝预约金下单支付信息
    @POST("api/y/getPayDepositOrderInfo")
    Observable<ResponseParent<DepositResponse>> getPayDepositOrderInfo(@Body ResquestParent model);

    //线下获取微信支付宝后续订单下单支付信息
    @POST("api/y/updateSubDepositOrder")
    Observable<ResponseParent<String>> updateSubDepositOrder(@Body ResquestParent model);

    //线下获取微信支付宝后续订单支付
    @POST("api/y/submitDepositAfterPayment")
    Observable<ResponseParent<OrderPaymentResponse>> submitDepositAfterPayment(@Body ResquestParent model);

    //添加免审核礼包
    @POST("api/y/giveMemberCouponBySvip")
    Observable<ResponseParent<String>> giveMemberCouponBySvip(@Body ResquestParent model);

    //svip-获取用户购买页页面信息
    @POST("api/y/getPurchaseSvipPage")
    Observable<ResponseParent<GetPurchaseSvipPageResponse>> getPurchaseSvipPage(@Body ResquestParent model);

    //svip-获取用户省钱权益明细列表
    @POST("api/y/getSvipSaveAmountOrderList")
    Observable<ResponseParent<GetSvipSaveAmountOrderListResponse>> getSvipSaveAmountOrderList(@Body ResquestParent model);

    //svip-获取Svip购买界面页面信息
    @POST("api/y/getSvipBuyPage")
    Observable<ResponseParent<GetSvipBuyPageResponse>> getSvipBuyPage(@Body ResquestParent model);

    //svip-Svip下单提交(余额、优惠券、支付宝、微信支付)，返回支付信息
    @POST("api/y/submitSvipOrderPayment")
    Observable<ResponseParent<OrderPaymentResponse>> submitSvipOrderPayment(@Body ResquestParent model);

    //svip-Svip 推荐产品列表
    @POST("api/y/getSvipProductRecommendList")
    Observable<ResponseParent<GetSvipProductRecommendListResponse>> getSvipProductRecommendList(@Body ResquestParent model);

    //svip-赠送月积分
    @POST("api/y/svipRecMonthIntegral")
    Observable<ResponseParent<String>> svipRecMonthIntegral(@Body ResquestParent model);

    /**
     * Binds the same path as getFaultCodeCommodity, but parses the payload as
     * GetSingleBrokenCodeClearingActivityListResponse instead of GetFaultCodeCommodityResponse.
     * The server is hit identically either way, and the chosen method decides only which model the
     * reply fills.
     */
    @POST("api/n/getSingleBrokenCodeClearingActivityList")
    Observable<ResponseParent<GetSingleBrokenCodeClearingActivityListResponse>> getSingleBrokenCodeClearingActivityList(@Body ResquestParent model);

    //获取品牌专区分类
    @POST("api/n/getBrandGroupCategoryTop")
    Observable<ResponseParent<List<MainCategoryId>>> getBrandGroupCategoryTop(@Body ResquestParent model);


    //-----------------------------模块装修、首页、商城以及全部相关请求----------------------------------//

    //获取模块装修配置信息
    @POST("api/n/getCustomAdPageDecorateInfo")
    Observable<ResponseParent<HomeDataResponse>> getCustomAdPageDecorateInfo(@Body ResquestParent model);

    /**
     * Returns a SingleNewEnjoyResponse. The similar names getSingleNewEnjoyActivitySekList and
     * getSingleNewEnjoyActivityContent return other types from other paths.
     */
    @POST("api/n/getSingleNewEnjoyActivityList")
    Observable<ResponseParent<SingleNewEnjoyResponse>> getSingleNewEnjoyActivityList(@Body ResquestParent model);

    /**
     * Posts to getAdByproductTypeId and parses one AdByproductTypeIdResponse. The lower-case p in
     * the path is kept exactly, because Retrofit sends the path as written.
     */
    @POST("api/n/getAdByproductTypeId")
    Observable<ResponseParent<AdByproductTypeIdResponse>> getAdByproductTypeId(@Body ResquestParent model);

    /**
     * The payload is a list of SingleNewExplosionResponse with no wrapper object, so paging data,
     * if any, cannot come back in this reply.
     */
    @POST("api/n/getSingleNewExplosionActivityList")
    Observable<ResponseParent<List<SingleNewExplosionResponse>>> getSingleNewExplosionActivityList(@Body ResquestParent model);

    /**
     * The method name points to the new-enjoy activity, but the path is getNewUserSeckillTimeList.
     * The reply is a list of SingleNewEnjoyActivityListResponse.
     */
    @POST("api/n/getNewUserSeckillTimeList")
    Observable<ResponseParent<List<SingleNewEnjoyActivityListResponse>>> getSingleNewEnjoyActivitySekList(@Body ResquestParent model);



    //直播模块
    @POST("api/y/liveBroadcast/getInitLivePageInfo")
    Observable<ResponseParent<LivePageInfoResponse>> getLiveInitLivePageInfo(@Body ResquestParent model);

    //供应链商品列表
    @POST("api/y/liveBroadcast/findProductForLiveScene")
    Observable<ResponseParent<List<ProductForLiveSceneModel>>> findProductForLiveScene(@Body ResquestParent model);

    //设置主播信息
    @POST("api/y/liveBroadcast/setUpAnchorInfo")
    Observable<ResponseParent<String>> createAnchorOrCarding(@Body ResquestParent model);

    /**
     * Posts to api/y/liveBroadcast/getLiveScenePageInfo and returns a LiveScenePageInfoResponse.
     * It is separate from liveSccenePlayerInfo, which uses api/n/liveScene/pageInfo.
     */
    @POST("api/y/liveBroadcast/getLiveScenePageInfo")
    Observable<ResponseParent<LiveScenePageInfoResponse>> getLiveScenePageInfo(@Body ResquestParent model);

    /**
     * Fetches a list of ImpeachResponse under the api/n liveBroadcast prefix. The impeach method
     * further down posts to a different path under api/y/liveScene and returns only a String.
     */
    @POST("api/n/liveBroadcast/findImpeachAction")
    Observable<ResponseParent<List<ImpeachResponse>>> findImpeachAction(@Body ResquestParent model);

    /**
     * The method name says CashBatch, but the path ends in quitLiveBroadCashBatch. Only a String
     * payload comes back.
     */
    @POST("api/y/liveBroadcast/quitLiveBroadCashBatch")
    Observable<ResponseParent<String>> liveQuitCashBatch(@Body ResquestParent model);

    /**
     * The method name speaks of small cards, but the path is getLiveSceneProductList. The reply is
     * a list of GetShopSmallCardItemResponse, which differs from liveProductInfoList's item type.
     */
    @POST("api/y/liveBroadcast/getLiveSceneProductList")
    Observable<ResponseParent<List<GetShopSmallCardItemResponse>>> getShopSmallCardList(@Body ResquestParent model);

    /**
     * The method name says SeqNo, but the path is clearForder. The reply is a String payload.
     */
    @POST("api/y/liveBroadcast/clearForder")
    Observable<ResponseParent<String>> liveClearSeqNo(@Body ResquestParent model);

    /**
     * Posts to giveUpLive and reads the reply as a String, with no typed model parsed.
     */
    @POST("api/y/liveBroadcast/giveUpLive")
    Observable<ResponseParent<String>> giveupLiving(@Body ResquestParent model);

    /**
     * Posts to getLiveSceneProductInfoList and returns a list of
     * GetProductManagerListItemResponse. It shares the liveBroadcast prefix with
     * getShopSmallCardList, but the two have different paths and item types.
     */
    @POST("api/y/liveBroadcast/getLiveSceneProductInfoList")
    Observable<ResponseParent<List<GetProductManagerListItemResponse>>> liveProductInfoList(@Body ResquestParent model);

    //设置直播场次顺序
    @POST("api/y/liveBroadcast/modifySeqNo")
    Observable<ResponseParent<String>> liveModifySeqNo(@Body ResquestParent model);

    //设置是否禁言
    @POST("api/y/liveBroadcast/setIsForbiddenWords")
    Observable<ResponseParent<Boolean>> liveIsForbiddenWords(@Body ResquestParent model);

    //设置直播
    @POST("api/y/liveBroadcast/setReminderSeconds")
    Observable<ResponseParent<String>> liveSetReminderSeconds(@Body ResquestParent model);

    /**
     * Reads the reminder settings page as a GetReminderSecondsPageInfoResponse.
     * liveSetReminderSeconds writes to the sibling setReminderSeconds path and returns only a
     * String.
     */
    @POST("api/y/liveBroadcast/getReminderSecondsPageInfo")
    Observable<ResponseParent<GetReminderSecondsPageInfoResponse>> liveGetReminderSecondsPageInfo(@Body ResquestParent model);

    //设置直播
    @POST("api/y/liveBroadcast/saveStreamMode")
    Observable<ResponseParent<String>> saveLiveStreamMode(@Body ResquestParent model);

    //直播页面
    @POST("api/y/liveBroadcast/getLiveSceneList")
    Observable<ResponseParent<LivingGetLiveSceneListResponse>> getLiveSceneList(@Body ResquestParent model);

    //直播页面
    @POST("api/n/liveScene/pageInfo")
    Observable<ResponseParent<PageInfoResponse>> liveSccenePlayerInfo(@Body ResquestParent model);



    //获取同城优惠券
    @POST("api/n/getCouponListByRecBeginDate")
    Observable<ResponseParent<GetCouponListByRecBeginDateResponse>> getCouponListByRecBeginDate(@Body ResquestParent model);

    /**
     * Unlike most add calls here, which reply with a String or Boolean, this one parses a
     * StartUpResponse model.
     */
    @POST("api/y/addLoginLogByStartUp")
    Observable<ResponseParent<StartUpResponse>> addLoginLogByStartUp(@Body ResquestParent model);

    @POST("api/y/liveScene/getPusherCode")
    Observable<ResponseParent<PushcodeResponse>> getPusherCode(@Body ResquestParent body);

    //直播输入界面下的选项数据
    @POST("api/n/liveBroadcast/getHomePageColumnList")
    Observable<ResponseParent<List<LiveParentTabModel>>> getHomePageColumnList(@Body ResquestParent body);

    //直播输入界面
    @POST("api/n/liveBroadcast/getHomePageInfo")
    Observable<ResponseParent<LiveChildPageResponse>> getHomePageInfo(@Body ResquestParent body);

    //直播进入,结尾分开调用
    @POST("api/y/liveBroadcast/beginToShow")
    Observable<ResponseParent<LiveEnterResponse>> livePublishEnterBeginToShow(@Body ResquestParent body);

    //直播场次观众列表
    @POST("api/y/liveBroadcast/getLiveSceneAudienceList")
    Observable<ResponseParent<LiveSceneAudienceListResponse>> liveSceneAudienceList(@Body ResquestParent body);

    //直播数据
    @POST("api/y/liveBroadcast/getLiveDataWarehouse")
    Observable<ResponseParent<LiveDataWarehouseResponse>> getLiveDataWarehouse(@Body ResquestParent body);



    //获取权限列表
    @POST("api/y/getPermissionsTypeList")
    Observable<ResponseParent<LivingGetPermissionsTypeListResponse>> getPermissionsTypeList(@Body ResquestParent body);

    //权限说明
    @POST("api/y/getPermissionsDescriptionList")
    Observable<ResponseParent<LivingGetPermissionsDescriptionListResponse>> getPermissionsDescriptionList(@Body ResquestParent body);

    //公告列表
    @POST("api/n/liveBroadcast/getNoticePageInfo")
    Observable<ResponseParent<LivingNoticePageInfoResopnse>> getLivingNoticePageInfo(@Body ResquestParent body);

    //获取公告详情
    @POST("api/n/liveBroadcast/getNoticeInfoDetail")
    Observable<ResponseParent<LivingNoticeDetailInfoResopnse>> getLivingNoticeInfoDetail(@Body ResquestParent body);

    //获取直播场次信息
    @POST("api/y/liveScene/info")
    Observable<ResponseParent<LivingGetLiveSceneResponse>> getLiveScene(@Body ResquestParent model);

    //获取直播间关键字列表
    @POST("api/n/getTagList")
    Observable<ResponseParent<LivingGetTagListResponse>> getTagList(@Body ResquestParent model);


    //设置开播和暂停直播
    @POST("api/y/liveBroadcast/closeLive")
    Observable<ResponseParent<String>> closeOrSuspendLive(@Body ResquestParent body);

    //是否显示商品小卡片
    @POST("api/y/liveBroadcast/isShowSmallCard")
    Observable<ResponseParent<String>> isShowShopSmallCard(@Body ResquestParent body);

    /**
     * Posts under api/y/liveBroadcast and reads the reply as a String payload.
     */
    @POST("api/y/liveBroadcast/setAttentionReminder")
    Observable<ResponseParent<String>> setAttentionReminder(@Body ResquestParent body);




    //-----------------------直播消费方面请求----------
    //点赞
    @POST("api/n/liveScene/thumbsUp")
    Observable<ResponseParent<String>> liveScneThumbsUp(@Body ResquestParent body);

    //关注
    @POST("api/y/liveBroadcast/attention")
    Observable<ResponseParent<String>> liveSccenePlayerAttation(@Body ResquestParent body);

    //获取禁言状态
    @POST("api/y/liveScene/muteStatus")
    Observable<ResponseParent<MutestatuResponse>> getMuteStatus(@Body ResquestParent body);

    /**
     * The only caller of api/n/liveScene/list here. Items are parsed as LivehomeItemModel from the
     * models package, not from a responses package.
     */
    @POST("api/n/liveScene/list")
    Observable<ResponseParent<List<LivehomeItemModel>>> getLiveHomeList(@Body ResquestParent body);



    /**
     * Posts to addRealNameAuthentication and parses the reply as an
     * AddRealNameAuthenticationResponse from the living responses package.
     */
    @POST("api/y/addRealNameAuthentication")
    Observable<ResponseParent<AddRealNameAuthenticationResponse>> addRealNameAuthentication(@Body ResquestParent body);

    /**
     * Posts the body to api/y/addJgRelation and reads back only a String payload.
     */
    @POST("api/y/addJgRelation")
    Observable<ResponseParent<String>> addJgRelation(@Body ResquestParent body);



    //----------------------------短视频---------------------------------
    //短视频评论点赞/取消点赞
    @POST("api/y/video/comment/like")
    Observable<ResponseParent<VideoCommentLikeModel>> videoCommentLike(@Body ResquestParent body);

    //短视频评论
    @POST("api/y/video/comment")
    Observable<ResponseParent<VideoCommentModel>> videoComment(@Body ResquestParent body);

    //视频详情列表
    @POST("api/n/video/typeRelative/list")
    Observable<ResponseParent<List<VideoPlayDetailResponse>>> getVideoTypeRelativeList(@Body ResquestParent body);

    //获取视频详情
    @POST("api/n/video/detail")
    Observable<ResponseParent<VideoPlayDetailResponse>> getVideoPlayDetail(@Body ResquestParent body);

    //关注/取消主播
    @POST("api/y/video/attentionMcht")
    Observable<ResponseParent<String>> attentionMcht(@Body ResquestParent body);

    //获取评论列表
    @POST("api/n/video/comment/list")
    Observable<ResponseParent<List<VideoCommentModel>>> getVideoCommentList(@Body ResquestParent body);

    //视频举报
    @POST("api/y/video/tipOff")
    Observable<ResponseParent<String>> videoTipOff(@Body ResquestParent body);

    //视频获取列表
    @POST("api/n/video/list")
    Observable<ResponseParent<List<VideoPlayListResponse>>> getVideoList(@Body ResquestParent body);

    //视频菜单列表
    @POST("api/n/video/Column/list")
    Observable<ResponseParent<List<VideolistMenu>>> getVideoColumnMenu(@Body ResquestParent body);

    //视频收藏
    @POST("api/y/video/collect")
    Observable<ResponseParent<String>> videoCollect(@Body ResquestParent body);

    //短视频点赞
    @POST("api/y/video/like")
    Observable<ResponseParent<VideoAttaLikeResponse>> likeVideo(@Body ResquestParent body);

    //记录录视频播放量记录用户的观看历史
    @POST("api/n/video/logPlay")
    Observable<ResponseParent<String>> videoLogPlayHistory(@Body ResquestParent body);

    //获取视频分享信息
    @POST("api/n/video/shareInfo")
    Observable<ResponseParent<VideoShareInfoResponse>> videoShareInfo(@Body ResquestParent body);

    /**
     * Sits under the short-video section with the other video calls. The payload is a Boolean, so
     * the caller branches on that value once the ResponseParent is unwrapped.
     */
    @POST("api/n/video/checkStatus")
    Observable<ResponseParent<Boolean>> checkStatus(@Body ResquestParent body);


    //---------------------惊喜券--------------------------
    //红包雨详情
    @POST("api/n/couponRain")
    Observable<ResponseParent<CouponRainInfoResponse>> couponRainInfo(@Body ResquestParent body);

    //红包雨参与活动
    @POST("api/y/couponRain/participate")
    Observable<ResponseParent<CouponRainParticipateResponse>> couponRainParticipate(@Body ResquestParent body);

    //红包雨结算
    @POST("api/y/couponRain/settle")
    Observable<ResponseParent<CouponRainSettleResponse>> couponRainSettle(@Body ResquestParent body);

    //红包雨记录分享
    @POST("api/y/couponRain/logShare")
    Observable<ResponseParent<CouponRainLogShareResponse>> couponRainlogShare(@Body ResquestParent body);

    //-------------------------分销----------------------
    //佣金余额，每月收入，昨日收入，累计收入
    @POST("api/y/liveScene/commissionInfo")
    Observable<ResponseParent<CommissionInfoResponse>> getLiveCommissionInfo(@Body ResquestParent body);

    //佣金详情列表
    @POST("api/y/liveScene/commissionList")
    Observable<ResponseParent<CommissionListResponse>> getLiveCommissionList(@Body ResquestParent body);


    /**
     * Posts to api/n/addGdtLog and reads a String payload.
     */
    @POST("api/n/addGdtLog")
    Observable<ResponseParent<String>> addGdtLog(@Body ResquestParent model);

    /**
     * A write under the api/n prefix, alongside the read-only getHotSearchWord and
     * randomHotSearchWord. It replies with a String.
     */
    @POST("api/n/addHotSearchWord")
    Observable<ResponseParent<String>> addHotSearchWord(@Body ResquestParent model);

    /**
     * Posts to api/y/addMemberFeedback. This path is separate from the complaint and
     * customer-service endpoints above, and the reply is a String.
     */
    @POST("api/y/addMemberFeedback")
    Observable<ResponseParent<String>> addMemberFeedback(@Body ResquestParent model);

    /**
     * Posts to api/y/addProcessMsg and returns a String payload.
     */
    @POST("api/y/addProcessMsg")
    Observable<ResponseParent<String>> addProcessMsg(@Body ResquestParent model);

    /**
     * Replies with a Boolean rather than a String, matching getEffectiveSku and
     * delShoppingCartList in payload type.
     */
    @POST("api/y/addRemindDelivery")
    Observable<ResponseParent<Boolean>> addRemindDelivery(@Body ResquestParent model);

    /**
     * Posts to api/y/liveBroadcast/addScene and returns a LivingAddSceneResponse.
     */
    @POST("api/y/liveBroadcast/addScene")
    Observable<ResponseParent<LivingAddSceneResponse>> addScene(@Body ResquestParent model);

    /**
     * One of two calls under the api/y/order prefix. This one reads an AddressPageinfoResponse,
     * and changeAddress writes.
     */
    @POST("api/y/order/addressPageInfo")
    Observable<ResponseParent<AddressPageinfoResponse>> addressPageInfo(@Body ResquestParent model);

    /**
     * Posts to api/y/order/changeAddress and reads only a String payload. The member address book
     * calls, such as updateMemberAddress, live at other paths.
     */
    @POST("api/y/order/changeAddress")
    Observable<ResponseParent<String>> changeAddress(@Body ResquestParent model);

    /**
     * Posts to api/y/delReleaseDynamics and returns a String payload. addReleaseDynamics is the
     * matching creation call.
     */
    @POST("api/y/delReleaseDynamics")
    Observable<ResponseParent<String>> delReleaseDynamics(@Body ResquestParent model);

    /**
     * The method and path say Word, while the payload class is DownLoadInformationWorkUrlResponse.
     * The names are kept as they stand, because the path must match the server and the class must
     * match the model.
     */
    @POST("api/n/downLoadInformationWordUrl")
    Observable<ResponseParent<DownLoadInformationWorkUrlResponse>> downLoadInformationWordUrl(@Body ResquestParent model);

    /**
     * Posts to api/y/liveBroadcast/editLiveSceneProduct and parses an
     * EditLiveSceneProductResponse.
     */
    @POST("api/y/liveBroadcast/editLiveSceneProduct")
    Observable<ResponseParent<EditLiveSceneProductResponse>> editLiveSceneProduct(@Body ResquestParent model);

    /**
     * Posts to api/y/editMemberAttention and returns an EditMemberAttentionResponse. The live and
     * video follow calls, liveSccenePlayerAttation and attentionMcht, use other paths.
     */
    @POST("api/y/editMemberAttention")
    Observable<ResponseParent<EditMemberAttentionResponse>> editMemberAttention(@Body ResquestParent model);

    /**
     * Parses each list item as the nested type DecorateModuleListModel.BrandView, so renaming or
     * moving that nested class breaks this signature.
     */
    @POST("api/n/findHotBrand")
    Observable<ResponseParent<List<DecorateModuleListModel.BrandView>>> findHotBrand(@Body ResquestParent model);

    /**
     * Posts to api/n/findHotRecommendProduct and returns one FindHotRecommendProductResponse.
     */
    @POST("api/n/findHotRecommendProduct")
    Observable<ResponseParent<FindHotRecommendProductResponse>> findHotRecommendProduct(@Body ResquestParent model);

    /**
     * Returns a GetActivityAreaCouponListResponse. The similar getActivityAreaCoupons returns an
     * ActivityAreaCouponResponse from a different path.
     */
    @POST("api/n/getActivityAreaCouponList")
    Observable<ResponseParent<GetActivityAreaCouponListResponse>> getActivityAreaCouponList(@Body ResquestParent model);

    /**
     * Shares the ActivityCustomResponse reply type with getactivitycustomlist, so both replies can
     * feed the same handling code.
     */
    @POST("api/n/getActivityBrandGroupActivityList")
    Observable<ResponseParent<ActivityCustomResponse>> getActivityBrandGroupActivityList(@Body ResquestParent model);

    /**
     * Posts to api/n/getAdInfoActivityList and parses an XgselfproductAdinfoResponse.
     */
    @POST("api/n/getAdInfoActivityList")
    Observable<ResponseParent<XgselfproductAdinfoResponse>> getAdInfoActivityList(@Body ResquestParent model);

    /**
     * The method name drops Live from the path getLiveAnchorOrCardingList. The reply is a list of
     * GetLiveAnchorOrCardingResponse.
     */
    @POST("api/y/liveBroadcast/getLiveAnchorOrCardingList")
    Observable<ResponseParent<List<GetLiveAnchorOrCardingResponse>>> getAnchorOrCardingList(@Body ResquestParent model);

    /**
     * Posts to api/n/getBrandGroupCategoryAds and parses a NewBrandGroupResponse.
     */
    @POST("api/n/getBrandGroupCategoryAds")
    Observable<ResponseParent<NewBrandGroupResponse>> getBrandGroupCategoryAds(@Body ResquestParent model);

    /**
     * Posts to api/n/getCodeBreakingPreferenceSize and returns a
     * GetCodeBreakingPreferenceSizeResponse.
     */
    @POST("api/n/getCodeBreakingPreferenceSize")
    Observable<ResponseParent<GetCodeBreakingPreferenceSizeResponse>> getCodeBreakingPreferenceSize(@Body ResquestParent model);

    /**
     * The payload list is typed with ConfigRequest, a class from the requests package, so that
     * class also acts as this call's response model.
     */
    @POST("api/n/getConfigDataType")
    Observable<ResponseParent<List<ConfigRequest>>> getConfigDataType(@Body ResquestParent model);

    /**
     * Parses the payload as the nested type DecorateModuleSkillAndNewPeopleModel.SeckillInfo
     * rather than a top-level response class.
     */
    @POST("api/n/getDecorateSeckillInfo")
    Observable<ResponseParent<DecorateModuleSkillAndNewPeopleModel.SeckillInfo>> getDecorateSeckillInfo(@Body ResquestParent model);

    /**
     * Returns a list of IDAndNameResponse pairs, so an empty list means no names came back.
     */
    @POST("api/n/getExpressNames")
    Observable<ResponseParent<List<IDAndNameResponse>>> getExpressNames(@Body ResquestParent model);

    /**
     * Posts to api/n/getGoodEveryDayProductList and returns a GetGoodEveryDayProductListResponse.
     * getGoodEveryDayShopList is its shop-level counterpart.
     */
    @POST("api/n/getGoodEveryDayProductList")
    Observable<ResponseParent<GetGoodEveryDayProductListResponse>> getGoodEveryDayProductList(@Body ResquestParent model);

    /**
     * Same api/n prefix and naming as getGoodEveryDayProductList, but a separate path and a
     * GetGoodEveryDayShopListResponse payload.
     */
    @POST("api/n/getGoodEveryDayShopList")
    Observable<ResponseParent<GetGoodEveryDayShopListResponse>> getGoodEveryDayShopList(@Body ResquestParent model);

    /**
     * Parses the same HomeDataResponse type as getCustomAdPageDecorateInfo, although the two post
     * to different paths.
     */
    @POST("api/n/getHomeCategory")
    Observable<ResponseParent<HomeDataResponse>> getHomeCategory(@Body ResquestParent model);

    /**
     * Posts to api/n/getIndexProductTypeProductList and parses a ProductTypeListResponse.
     */
    @POST("api/n/getIndexProductTypeProductList")
    Observable<ResponseParent<ProductTypeListResponse>> getIndexProductTypeProductList(@Body ResquestParent model);

    /**
     * The only path under api/n/platform here. The reply is an HtmlJsonResponse.
     */
    @POST("api/n/platform/getInfomationRule")
    Observable<ResponseParent<HtmlJsonResponse>> getInfomationRule(@Body ResquestParent model);

    /**
     * The method name adds Live, while the path is liveBroadcast/getFollowHomePageInfo under the
     * api/y prefix.
     */
    @POST("api/y/liveBroadcast/getFollowHomePageInfo")
    Observable<ResponseParent<GetLiveHomeFollowPageInfoResponse>> getLiveHomeFollowPageInfo(@Body ResquestParent model);

    /**
     * Posts to api/n/getMobileLoginCode and reads a String payload. It is separate from
     * getVerificationCodeAll, getRegistCode and getForgetPwdCode.
     */
    @POST("api/n/getMobileLoginCode")
    Observable<ResponseParent<String>> getMobileLoginCode(@Body ResquestParent model);

    /**
     * Returns a list of SeckillListNewMode. The related getNewSeckillTimeTab returns a single
     * SeckillTimeTabMode.
     */
    @POST("api/n/getNewSeckillTimeList")
    Observable<ResponseParent<List<SeckillListNewMode>>> getNewSeckillTimeList(@Body ResquestParent model);

    /**
     * Posts to api/n/getNewSeckillTimeTab and returns one SeckillTimeTabMode object, not a list.
     */
    @POST("api/n/getNewSeckillTimeTab")
    Observable<ResponseParent<SeckillTimeTabMode>> getNewSeckillTimeTab(@Body ResquestParent model);

    /**
     * Posts to api/y/getPayType and returns a list of PayTypeModel. An empty list is a possible,
     * valid reply.
     */
    @POST("api/y/getPayType")
    Observable<ResponseParent<List<PayTypeModel>>> getPayType(@Body ResquestParent model);

    /**
     * Posts to api/n/getProductCategoryAdManage and parses a GetProductCategoryAdManageResponse.
     */
    @POST("api/n/getProductCategoryAdManage")
    Observable<ResponseParent<GetProductCategoryAdManageResponse>> getProductCategoryAdManage(@Body ResquestParent model);

    /**
     * The path is getProductCategoryManage, without List, yet the payload is a list of
     * GetProductCategoryManageListResponse.
     */
    @POST("api/n/getProductCategoryManage")
    Observable<ResponseParent<List<GetProductCategoryManageListResponse>>> getProductCategoryManage(@Body ResquestParent model);

    /**
     * Posts to api/n/getProductRelativeCouponInfo and parses a
     * GetProductRelativeCouponInfoResponse.
     */
    @POST("api/n/getProductRelativeCouponInfo")
    Observable<ResponseParent<GetProductRelativeCouponInfoResponse>> getProductRelativeCouponInfo(@Body ResquestParent model);

    /**
     * Returns a list of CondutionModel from the models package. getShopProductScreeningConditions
     * and getShopMallProductScreeningConditions return other types.
     */
    @POST("api/n/getProductScreeningConditions")
    Observable<ResponseParent<List<CondutionModel>>> getProductScreeningConditions(@Body ResquestParent model);

    /**
     * Parses the reply as a PictureModel, the same type that uploaduserpic returns.
     */
    @POST("api/n/getProductXcxQrcode")
    Observable<ResponseParent<PictureModel>> getProductXcxQrcode(@Body ResquestParent model);

    /**
     * The method name drops Record from the path getRemindSaleRecordList. The reply type is
     * RemindSaleListR.
     */
    @POST("api/y/getRemindSaleRecordList")
    Observable<ResponseParent<RemindSaleListR>> getRemindSaleList(@Body ResquestParent model);

    /**
     * Posts to api/n/getShopDecorateInfo and parses a ShopDecorateInfoResponse.
     */
    @POST("api/n/getShopDecorateInfo")
    Observable<ResponseParent<ShopDecorateInfoResponse>> getShopDecorateInfo(@Body ResquestParent model);

    /**
     * Returns a MechatSearchResponse, so the shop filter model differs from the mall's
     * ShopMallSelectResponse.
     */
    @POST("api/n/getShopProductScreeningConditions")
    Observable<ResponseParent<MechatSearchResponse>> getShopProductScreeningConditions(@Body ResquestParent model);

    /**
     * Posts to api/n/getShoppingMallProductListData and parses a ShoppingMallDataResponse.
     * getShoppingMallCategoryData returns ShoppingMallContentResponse instead.
     */
    @POST("api/n/getShoppingMallProductListData")
    Observable<ResponseParent<ShoppingMallDataResponse>> getShoppingMallProductListData(@Body ResquestParent model);

    /**
     * Posts to api/n/getSingleNewEnjoyActivityContent and parses a NewUserSecondkillModel from the
     * models package.
     */
    @POST("api/n/getSingleNewEnjoyActivityContent")
    Observable<ResponseParent<NewUserSecondkillModel>> getSingleNewEnjoyActivityContent(@Body ResquestParent model);

    /**
     * Posts to api/n/getSystemBootPage and parses a SystemBootPagesResponse, a type name ending in
     * s.
     */
    @POST("api/n/getSystemBootPage")
    Observable<ResponseParent<SystemBootPagesResponse>> getSystemBootPage(@Body ResquestParent model);

    /**
     * Posts to api/n/getTopSecKillProductList and parses a GetTopSecKillProductListResponse.
     */
    @POST("api/n/getTopSecKillProductList")
    Observable<ResponseParent<GetTopSecKillProductListResponse>> getTopSecKillProductList(@Body ResquestParent model);

    /**
     * Posts to api/n/getUserProductAllComment and parses a CommentListResponse.
     */
    @POST("api/n/getUserProductAllComment")
    Observable<ResponseParent<CommentListResponse>> getUserProductAllComment(@Body ResquestParent model);

    /**
     * The path keeps its lower-case shop, getshopStoryDetail, and Retrofit sends it exactly as
     * written. The reply is a ShopStoryResponse.
     */
    @POST("api/n/getshopStoryDetail")
    Observable<ResponseParent<ShopStoryResponse>> getshopStoryDetail(@Body ResquestParent model);

    /**
     * Posts to api/y/liveScene/impeach and reads a String. findImpeachAction returns the
     * ImpeachResponse list from a different path.
     */
    @POST("api/y/liveScene/impeach")
    Observable<ResponseParent<String>> impeach(@Body ResquestParent model);

    /**
     * The method name says FanPush, but the path is liveScene/notice. The reply is a String.
     */
    @POST("api/y/liveScene/notice")
    Observable<ResponseParent<String>> liveFanPush(@Body ResquestParent model);

    /**
     * Posts under api/n/liveScene and returns a list of LivePlayerProductResponse, which is
     * separate from the liveBroadcast product lists.
     */
    @POST("api/n/liveScene/productList")
    Observable<ResponseParent<List<LivePlayerProductResponse>>> liveSccenePlayerProductList(@Body ResquestParent model);

    /**
     * The only call that returns a PayOrderResponse. The submit-payment calls all return
     * OrderPaymentResponse.
     */
    @POST("api/y/orderPayment")
    Observable<ResponseParent<PayOrderResponse>> orderPayment(@Body ResquestParent model);

    /**
     * The method name differs from its path, api/n/resetPassword. It sits under the api/n prefix,
     * unlike updateassword and setPassword, which use api/y.
     */
    @POST("api/n/resetPassword")
    Observable<ResponseParent<String>> reserpassword(@Body ResquestParent model);

    /**
     * Posts to api/y/saveMemberAreaInfo and reads only a String payload.
     */
    @POST("api/y/saveMemberAreaInfo")
    Observable<ResponseParent<String>> saveMemberAreaInfo(@Body ResquestParent model);

    /**
     * Posts to api/y/shareCircleCount and parses a ShareCircleCountResponse.
     */
    @POST("api/y/shareCircleCount")
    Observable<ResponseParent<ShareCircleCountResponse>> shareCircleCount(@Body ResquestParent model);

    /**
     * Posts to api/y/shareReleaseDynamics and returns a ShareReleaseDynamicsResponse.
     * shareReleaseDynamicsCount, next, is a separate path.
     */
    @POST("api/y/shareReleaseDynamics")
    Observable<ResponseParent<ShareReleaseDynamicsResponse>> shareReleaseDynamics(@Body ResquestParent model);

    /**
     * The payload type is ShareReleaseDynamicCountResponse, with Dynamic in the singular, even
     * though the path says Dynamics.
     */
    @POST("api/y/shareReleaseDynamicsCount")
    Observable<ResponseParent<ShareReleaseDynamicCountResponse>> shareReleaseDynamicsCount(@Body ResquestParent model);

    /**
     * Returns the same OrderPaymentResponse as submitOrderPayment, submitDepositAfterPayment and
     * submitSvipOrderPayment, so payment handling can be shared across them.
     */
    @POST("api/y/submitAfterPayment")
    Observable<ResponseParent<OrderPaymentResponse>> submitAfterPayment(@Body ResquestParent model);

    /**
     * The path carries a numeric suffix that the method name drops. The reply is an
     * OrderPaymentResponse.
     */
    @POST("api/y/submitOrderPayment20170811")
    Observable<ResponseParent<OrderPaymentResponse>> submitOrderPayment(@Body ResquestParent model);

    /**
     * Posts to api/n/thirdPartyLogin and returns the shared LoginResponse type, like login and
     * fastLogin.
     */
    @POST("api/n/thirdPartyLogin")
    Observable<ResponseParent<LoginResponse>> thirdPartyLogin(@Body ResquestParent model);

    /**
     * Posts to api/y/updateInterventionOrder and reads a String. It is distinct from
     * updateInterventionOrderByCancel, which uses its own path.
     */
    @POST("api/y/updateInterventionOrder")
    Observable<ResponseParent<String>> updateInterventionOrder(@Body ResquestParent model);

    /**
     * Posts to api/y/updateMchtShieldingDynamics and parses an UpdateMchtShieldingDynamicsResponse
     * rather than a bare String.
     */
    @POST("api/y/updateMchtShieldingDynamics")
    Observable<ResponseParent<UpdateMchtShieldingDynamicsResponse>> updateMchtShieldingDynamics(@Body ResquestParent model);

    /**
     * Posts to api/y/updateOrderComment and reads a String payload. addMemberComment, at its own
     * path, returns AddCommentResponse instead.
     */
    @POST("api/y/updateOrderComment")
    Observable<ResponseParent<String>> updateOrderComment(@Body ResquestParent model);
}
