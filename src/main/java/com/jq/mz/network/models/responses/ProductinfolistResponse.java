/*
 * Holds one product-detail payload: the product model, pictures, specs, coupon and promotion data,
 * activity timing, sharing fields, shop details, review scores and tracking fields. Nearly all
 * members are plain getters and setters over private fields. Some getters replace a null or empty
 * string with a fallback, and some of those also write the fallback back into the field, so the
 * first read changes the stored state. Two getters parse their string with Integer.valueOf and
 * throw NumberFormatException on non-numeric text. Instances are built either with the no-argument
 * constructor followed by setters, or with the long constructor, which fills only 28 fields.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;

import com.jq.mz.models.BrandRecomendModel;
import com.jq.mz.models.CommentInfoListModel;
import com.jq.mz.models.CouponMapModel;
import com.jq.mz.models.CoupouModel;
import com.jq.mz.models.PictureModel;
import com.jq.mz.models.ProductCouponMapModel;
import com.jq.mz.models.ProductModel;
import com.jq.mz.models.ProductParamListModel;
import com.jq.mz.models.StandardMapModle;
import com.jq.mz.models.VideoModel;

import java.io.Serializable;
import java.util.List;

public class ProductinfolistResponse {
    private CoupouModel couponMap;
    private List<StandardMapModle> standardMap;
    private List<PictureModel> picMapList;
    private ProductModel dataMap;
    private List<String> serviceList;
    private String activityBeginTime;//活动开始时间
    private String activityEndTime;//活动结束时间
    private String currentTime;//当前系统时间
    /**
     * Defaults to false. Its accessors are isExist() and setExist(boolean), not the getIsX form
     * used for isSvip.
     */
    private boolean isExist;//否存在单品活动信息
    private String htmlDesc;
    private String shareUrl;
    private String activityId;
    private String activityAreaId;
    private String shareTitle;
    private String productParams;//商品参数 换行用\n
    private String bulletinBoardPic;//优惠活动通告标图片
    private String activityType;//3不需要分享
    private String singleProductActivityId;
    private String shareMainTitle;//活动详情分享主题
    private String deductibleAmount;//可抵扣金额
    private String brandRecommend;
    private CouponMapModel preferentialInfoMap;
    private List<BrandRecomendModel> brandRecommendMapList;
    private String customerServiceSoftType;//1-贝齐
    private String auditStatus;
    private String auditMsg;
    private String redictUrl;
    private String productUrl;
    private String brandContent;
    private String productArtNo;
    private String activityTypeContent;
    /**
     * Shared by two accessor pairs, isOpenShop/setOpenShop and getIsOpenShop/setIsOpenShop, so
     * either pair reads and writes this same value.
     */
    private boolean isOpenShop;
    private String productCode;//商品编号
    private String platformPreferential;
    private String preheatTime;//预热时间毫秒数;
    private boolean showRedReceiveGate;
    private String redReceiveContent;
    private List<String> productRelativeCouponList;//商品相关优惠券包列表
    private String areaLabelPic;//地区标签图片
    private List<VideoModel> productVideos;
    private String manageSelf;//是否自营；0非自营，1自营
    private List<ProductParamListModel> productParamList;
    private String saleType;//销售类型 1经销，2代销，3寄卖代销
    private String originalId;
    private List<ProductServiceModel> productServiceList;//商品服务
    /**
     * Only a getter exists for this field and neither constructor assigns it, so nothing in this
     * class changes it from its default of 0.
     */
    private int xcxShareType;
    private String wxPath;

    public int getXcxShareType() {
        return xcxShareType;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public List<VideoModel> getProductVideos() {
        return productVideos;
    }

    public void setProductVideos(List<VideoModel> productVideos) {
        this.productVideos = productVideos;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public List<ProductParamListModel> getProductParamList() {
        return productParamList;
    }

    public void setProductParamList(List<ProductParamListModel> productParamList) {
        this.productParamList = productParamList;
    }

    /**
     * Declared among the accessors rather than with the other fields. Neither constructor assigns
     * it, so it stays null until setProductCouponMap is called.
     */
    private ProductCouponMapModel productCouponMap;//商品券

    public ProductCouponMapModel getProductCouponMap() {
        return productCouponMap;
    }

    public void setProductCouponMap(ProductCouponMapModel productCouponMap) {
        this.productCouponMap = productCouponMap;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list are visible
     * through this response.
     */
    public List<ProductServiceModel> getProductServiceList() {
        return productServiceList;
    }

    public void setProductServiceList(List<ProductServiceModel> productServiceList) {
        this.productServiceList = productServiceList;
    }

    /**
     * Element type of productServiceList, pairing a title with its content. It is a static nested
     * class, so instances need no enclosing response object, and it implements Serializable while
     * the outer class does not.
     */
    public static class ProductServiceModel implements Serializable {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    private String svipSalePrice;
    /**
     * Stored as a string code but exposed as a boolean by getIsSvip, while setIsSvip still takes
     * the string.
     */
    private String isSvip;
    private String svipContent;// 特权提示
    /**
     * Stored as a code; its getter returns a label instead of this raw value.
     */
    private String mchtSettledType;
    private String source;
    private String jumpFlow;
    private String productSaleQuantity;
    private String serviceDec;
    private String shelfLife;
    private String cccNo;
    private String goodProductScore;
    private String productAvgScore;
    private String mchtAvgScore;
    private String wuliuAvgScore;
    /**
     * Kept as text from the payload; getCommentCount turns it into an int.
     */
    private String commentCount;
    private List<CommentInfoListModel> commentInfoList;
    private String productWkPic;//追踪图片
    private String priceWkPic;//价格追踪图片
    private String priceFontColor;//8位
    private String productWkLinkId;//追踪点击链接ID
    private String jumpType;//跳转类型 0商品1内置2外链
    /**
     * Kept as text from the payload; getProductWkPosition turns it into an int with 3 as the
     * fallback.
     */
    private String productWkPosition;

    /**
     * Fills the 28 fields declared from couponMap through productUrl. Every other field, such as
     * productCode and the svip, score, shop and tracking fields, keeps its default (null, false or
     * 0) until its setter runs. The assignment order has no effect because each line sets a
     * separate field.
     */
    public ProductinfolistResponse(CoupouModel couponMap, List<StandardMapModle> standardMap, List<PictureModel> picMapList,
                                   ProductModel dataMap, List<String> serviceList,
                                   String activityBeginTime, String activityEndTime, String currentTime,
                                   boolean isExist, String htmlDesc, String shareUrl, String activityId,
                                   String activityAreaId, String shareTitle, String productParams, String bulletinBoardPic,
                                   String activityType, String singleProductActivityId, String shareMainTitle, String deductibleAmount,
                                   String brandRecommend, CouponMapModel preferentialInfoMap, List<BrandRecomendModel> brandRecommendMapList,
                                   String customerServiceSoftType, String auditStatus, String auditMsg, String redictUrl, String productUrl) {
        this.productUrl = productUrl;
        this.couponMap = couponMap;
        this.standardMap = standardMap;
        this.picMapList = picMapList;
        this.dataMap = dataMap;
        this.serviceList = serviceList;
        this.activityBeginTime = activityBeginTime;
        this.activityEndTime = activityEndTime;
        this.currentTime = currentTime;
        this.isExist = isExist;
        this.htmlDesc = htmlDesc;
        this.shareUrl = shareUrl;
        this.activityId = activityId;
        this.activityAreaId = activityAreaId;
        this.shareTitle = shareTitle;
        this.productParams = productParams;
        this.bulletinBoardPic = bulletinBoardPic;
        this.activityType = activityType;
        this.singleProductActivityId = singleProductActivityId;
        this.shareMainTitle = shareMainTitle;
        this.deductibleAmount = deductibleAmount;
        this.brandRecommend = brandRecommend;
        this.preferentialInfoMap = preferentialInfoMap;
        this.brandRecommendMapList = brandRecommendMapList;
        this.customerServiceSoftType = customerServiceSoftType;
        this.auditStatus = auditStatus;
        this.auditMsg = auditMsg;
        this.redictUrl = redictUrl;
    }

    /**
     * Leaves every field at its default, so the fallback-substituting getters below return their
     * fallbacks until the matching setters are called.
     */
    public ProductinfolistResponse(){}

    public String getBrandRecommend() {
        return brandRecommend;
    }

    public void setBrandRecommend(String brandRecommend) {
        this.brandRecommend = brandRecommend;
    }


    /**
     * Returns "0" when the field is null or empty, so callers can show or parse the price without
     * a null check. Unlike the score getters, it does not store the fallback. Example: null gives
     * "0", and "19.9" gives "19.9".
     */
    public String getSvipSalePrice() {
        return (TextUtils.isEmpty(svipSalePrice)?"0":svipSalePrice);
    }

    public void setSvipSalePrice(String svipSalePrice) {
        this.svipSalePrice = svipSalePrice;
    }

    /**
     * True only when the stored text is exactly "1"; null, "", "0" and "true" all give false. The
     * isEmpty test short-circuits first, so a null field never reaches isSvip.equals.
     */
    public boolean getIsSvip() {
        return !TextUtils.isEmpty(isSvip) && isSvip.equals("1");
    }

    /**
     * Takes the raw code that getIsSvip interprets, so only "1" makes that getter return true.
     */
    public void setIsSvip(String isSvip) {
        this.isSvip = isSvip;
    }

    /**
     * Never returns null: a null or empty tip becomes "", and the field is left unchanged.
     */
    public String getSvipContent() {
        return (TextUtils.isEmpty(svipContent)?"":svipContent);
    }

    public void setSvipContent(String svipContent) {
        this.svipContent = svipContent;
    }

    /**
     * Maps the code to a display label instead of returning it: "1" gives 企业 (enterprise) and "2"
     * gives 个人 (individual). Null, "" or any other code gives "". Callers therefore cannot read
     * the raw code through this getter.
     */
    public String getMchtSettledType() {
        if (!TextUtils.isEmpty(mchtSettledType)){
            if ("1".equals(mchtSettledType)) {
                return "企业";
            }else if ("2".equals(mchtSettledType)){
                return "个人";
            }
        }
        return "";
    }

    /**
     * Expects the raw code ("1" or "2"), not the label the getter returns. Passing the getter's
     * output, such as 企业, back in would make the getter return "".
     */
    public void setMchtSettledType(String mchtSettledType) {
        this.mchtSettledType = mchtSettledType;
    }

    public String getJumpFlow() {
        return jumpFlow;
    }

    public void setJumpFlow(String jumpFlow) {
        this.jumpFlow = jumpFlow;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Falls back to "0" for a null or empty quantity without changing the field, so callers always
     * get a non-null string.
     */
    public String getProductSaleQuantity() {
        return (TextUtils.isEmpty(productSaleQuantity)?"0":productSaleQuantity);
    }

    public void setProductSaleQuantity(String productSaleQuantity) {
        this.productSaleQuantity = productSaleQuantity;
    }

    public String getServiceDec() {
        return serviceDec;
    }

    public void setServiceDec(String serviceDec) {
        this.serviceDec = serviceDec;
    }

    /**
     * Falls back to "" for null or empty and leaves the field unchanged.
     */
    public String getShelfLife() {
        return (TextUtils.isEmpty(shelfLife)?"":shelfLife);
    }

    public void setShelfLife(String shelfLife) {
        this.shelfLife = shelfLife;
    }

    public String getCccNo() {
        return cccNo;
    }

    public void setCccNo(String cccNo) {
        this.cccNo = cccNo;
    }

    /**
     * Falls back to "100%" when empty. The stored value is not modified, unlike the three
     * average-score getters below, which write their fallback into the field.
     */
    public String getGoodProductScore() {
        return TextUtils.isEmpty(goodProductScore)?"100%":goodProductScore;
    }

    public void setGoodProductScore(String goodProductScore) {
        this.goodProductScore = goodProductScore;
    }

    /**
     * Reads the same field as getIsOpenShop; the two pairs stay in step because neither keeps its
     * own copy.
     */
    public boolean isOpenShop() {
        return isOpenShop;
    }

    public void setOpenShop(boolean openShop) {
        isOpenShop = openShop;
    }

    /**
     * Writes "5.0" into the field when it is null or empty and then returns it. This is a side
     * effect: after the first call the field holds "5.0", and any direct read of the field sees
     * that value too.
     */
    public String getProductAvgScore() {
        if (TextUtils.isEmpty(productAvgScore)){
            productAvgScore = "5.0";
        }
        return productAvgScore;
    }

    public void setProductAvgScore(String productAvgScore) {
        this.productAvgScore = productAvgScore;
    }

    /**
     * Same lazy fallback as getProductAvgScore: "5.0" is stored on the first read of an empty
     * value.
     */
    public String getMchtAvgScore() {
        if (TextUtils.isEmpty(mchtAvgScore)){
            mchtAvgScore = "5.0";
        }
        return mchtAvgScore;
    }

    public void setMchtAvgScore(String mchtAvgScore) {
        this.mchtAvgScore = mchtAvgScore;
    }

    /**
     * Same pattern for this score; an empty value is replaced in place by "5.0".
     */
    public String getWuliuAvgScore() {
        if (TextUtils.isEmpty(wuliuAvgScore)){
            wuliuAvgScore = "5.0";
        }
        return wuliuAvgScore;
    }

    public void setWuliuAvgScore(String wuliuAvgScore) {
        this.wuliuAvgScore = wuliuAvgScore;
    }

    /**
     * Stores "0" when the field is null or empty, then parses it with Integer.valueOf and unboxes
     * to int. Examples: null gives 0 and "12" gives 12, while "12.0", " 12" or any value beyond
     * the int range throws NumberFormatException, which this method does not catch.
     */
    public int getCommentCount() {
        if (TextUtils.isEmpty(commentCount)) {
            commentCount = "0";
        }
        return Integer.valueOf(commentCount);
    }

    /**
     * Accepts any string, but getCommentCount throws on anything that is not a plain decimal
     * integer.
     */
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public List<CommentInfoListModel> getCommentInfoList() {
        return commentInfoList;
    }

    public void setCommentInfoList(List<CommentInfoListModel> commentInfoList) {
        this.commentInfoList = commentInfoList;
    }

    public String getProductWkPic() {
        return productWkPic;
    }

    public void setProductWkPic(String productWkPic) {
        this.productWkPic = productWkPic;
    }

    public String getPriceWkPic() {
        return priceWkPic;
    }

    public void setPriceWkPic(String priceWkPic) {
        this.priceWkPic = priceWkPic;
    }

    public String getPriceFontColor() {
        return priceFontColor;
    }

    public void setPriceFontColor(String priceFontColor) {
        this.priceFontColor = priceFontColor;
    }

    public String getProductWkLinkId() {
        return productWkLinkId;
    }

    public void setProductWkLinkId(String productWkLinkId) {
        this.productWkLinkId = productWkLinkId;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    /**
     * Stores "3" as the fallback when the field is empty, then parses it like getCommentCount:
     * null gives 3, "1" gives 1, and non-integer text throws NumberFormatException.
     */
    public int getProductWkPosition() {
        if (TextUtils.isEmpty(productWkPosition))
            productWkPosition = "3";
        return Integer.valueOf(productWkPosition);
    }

    /**
     * Accepts any string; getProductWkPosition throws if it is not a plain decimal integer.
     */
    public void setProductWkPosition(String productWkPosition) {
        this.productWkPosition = productWkPosition;
    }


    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getRedictUrl() {
        return redictUrl;
    }

    public void setRedictUrl(String redictUrl) {
        this.redictUrl = redictUrl;
    }

    public String getAuditMsg() {
        return auditMsg;
    }

    public void setAuditMsg(String auditMsg) {
        this.auditMsg = auditMsg;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCustomerServiceSoftType() {
        return customerServiceSoftType;
    }

    public void setCustomerServiceSoftType(String customerServiceSoftType) {
        this.customerServiceSoftType = customerServiceSoftType;
    }

    public String getShopProductSum() {
        return shopProductSum;
    }

    public void setShopProductSum(String shopProductSum) {
        this.shopProductSum = shopProductSum;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    /**
     * Declared after their accessors. Neither constructor assigns these shop fields, so they stay
     * null until their setters run.
     */
    private String shopProductSum;
    private String shopName;
    private String shopLogo;


    public CouponMapModel getPreferentialInfoMap() {
        return preferentialInfoMap;
    }

    public void setPreferentialInfoMap(CouponMapModel preferentialInfoMap) {
        this.preferentialInfoMap = preferentialInfoMap;
    }



    public List<BrandRecomendModel> getBrandRecommendMapList() {
        return brandRecommendMapList;
    }

    public void setBrandRecommendMapList(List<BrandRecomendModel> brandRecommendMapList) {
        this.brandRecommendMapList = brandRecommendMapList;
    }

    public String getDeductibleAmount() {
        return deductibleAmount;
    }

    public void setDeductibleAmount(String deductibleAmount) {
        this.deductibleAmount = deductibleAmount;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getSingleProductActivityId() {
        return singleProductActivityId;
    }

    public void setSingleProductActivityId(String singleProductActivityId) {
        this.singleProductActivityId = singleProductActivityId;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getBulletinBoardPic() {
        return bulletinBoardPic;
    }

    public void setBulletinBoardPic(String bulletinBoardPic) {
        this.bulletinBoardPic = bulletinBoardPic;
    }

    /**
     * Replaces a null value with "" in the field itself, so this getter never returns null and
     * later direct reads of the field see "" too.
     */
    public String getProductParams() {
        if (TextUtils.isEmpty(productParams)){
            productParams = "";
        }
        return productParams;
    }

    public void setProductParams(String productParams) {
        this.productParams = productParams;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public List<String> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<String> serviceList) {
        this.serviceList = serviceList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getActivityBeginTime() {
        return activityBeginTime;
    }

    public void setActivityBeginTime(String activityBeginTime) {
        this.activityBeginTime = activityBeginTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    /**
     * Reads the boolean set by the constructor's isExist argument; it is false after the
     * no-argument constructor.
     */
    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public CoupouModel getCouponMap() {
        return couponMap;
    }

    public void setCouponMap(CoupouModel couponMap) {
        this.couponMap = couponMap;
    }

    public List<StandardMapModle> getStandardMap() {
        return standardMap;
    }

    public void setStandardMap(List<StandardMapModle> standardMap) {
        this.standardMap = standardMap;
    }

    public List<PictureModel> getPicMapList() {
        return picMapList;
    }

    public void setPicMapList(List<PictureModel> picMapList) {
        this.picMapList = picMapList;
    }

    public ProductModel getDataMap() {
        return dataMap;
    }

    public void setDataMap(ProductModel dataMap) {
        this.dataMap = dataMap;
    }

    public String getHtmlDesc() {
        return htmlDesc;
    }

    public void setHtmlDesc(String htmlDesc) {
        this.htmlDesc = htmlDesc;
    }

    public String getShareMainTitle() {
        return shareMainTitle;
    }

    public void setShareMainTitle(String shareMainTitle) {
        this.shareMainTitle = shareMainTitle;
    }

    public String getBrandContent() {
        return brandContent;
    }

    public void setBrandContent(String brandContent) {
        this.brandContent = brandContent;
    }

    public String getProductArtNo() {
        return productArtNo;
    }

    public void setProductArtNo(String productArtNo) {
        this.productArtNo = productArtNo;
    }

    public String getActivityTypeContent() {
        return activityTypeContent;
    }

    // Leaves the field unchanged.
    public void setActivityTypeContent(String activityTypeContent) {
    }

    /**
     * Second getter for the same field that isOpenShop() reads.
     */
    public boolean getIsOpenShop() {
        return isOpenShop;
    }

    /**
     * Second setter for the same field as setOpenShop; calling either one overwrites the value the
     * other set.
     */
    public void setIsOpenShop(boolean openShop) {
        isOpenShop = openShop;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPlatformPreferential() {
        return platformPreferential;
    }

    public void setPlatformPreferential(String platformPreferential) {
        this.platformPreferential = platformPreferential;
    }

    public String getPreheatTime() {
        return preheatTime;
    }

    public void setPreheatTime(String preheatTime) {
        this.preheatTime = preheatTime;
    }

    public boolean isShowRedReceiveGate() {
        return showRedReceiveGate;
    }

    public void setShowRedReceiveGate(boolean showRedReceiveGate) {
        this.showRedReceiveGate = showRedReceiveGate;
    }

    public String getRedReceiveContent() {
        return redReceiveContent;
    }

    public void setRedReceiveContent(String redReceiveContent) {
        this.redReceiveContent = redReceiveContent;
    }

    public List<String> getProductRelativeCouponList() {
        return productRelativeCouponList;
    }

    public void setProductRelativeCouponList(List<String> productRelativeCouponList) {
        this.productRelativeCouponList = productRelativeCouponList;
    }

    public String getAreaLabelPic() {
        return areaLabelPic;
    }

    public void setAreaLabelPic(String areaLabelPic) {
        this.areaLabelPic = areaLabelPic;
    }

    public String getManageSelf() {
        return manageSelf;
    }

    public void setManageSelf(String manageSelf) {
        this.manageSelf = manageSelf;
    }
}
