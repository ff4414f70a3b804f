/*
 * Plain data object for a coupon rain settlement result. It carries the won coupons as
 * CouponRainSettleModel entries, the pack count and the session information ID. It also carries
 * the fields for sharing the result: text, picture, path, code URL and share type. Values are
 * filled by setters and read back by getters, with no checks or derived values.
 */
package com.jq.mz.models;

import java.util.List;

public class CouponRainSettleResponse {

    /**
     * shareAble : false
     * packCount : 20   大红包个数
     * couponList : []
     * informationId : 4c9fcffa07534ae4bf4c8bfe269e363a
     * shareContent :
     * wxPath :
     * shareCodeUrl :
     */

    private boolean shareAble;
    /**
     * Whether sharing is offered; in the sample above it is false and the share text, path and
     * code URL are all empty.
     */
    private int packCount;
    private String informationId;//礼券雨下场信息ID
    private String shareContent;

    /**
     * Integer share type; no values for it are defined or interpreted here.
     */
    private int xcxShareType;//* 小程序商城分享

    private String wxShareContent;//* 小程序商城分享

    private String wxPath;
    private String shareCodeUrl;
    /**
     * Null until setCouponList is called, so callers iterating it need a null check.
     */
    private List<CouponRainSettleModel> couponList;
    private String nextRainTipContent;//下一场的提示
    private String wxSharePic;

    /**
     * Stored and returned unchanged; no other member of this class reads it.
     */
    private String originalId;

    public int getPackCount() {
        return packCount;
    }

    public void setPackCount(int packCount) {
        this.packCount = packCount;
    }

    public List<CouponRainSettleModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponRainSettleModel> couponList) {
        this.couponList = couponList;
    }

    public String getInformationId() {
        return informationId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getShareCodeUrl() {
        return shareCodeUrl;
    }

    public void setShareCodeUrl(String shareCodeUrl) {
        this.shareCodeUrl = shareCodeUrl;
    }

    public String getNextRainTipContent() {
        return nextRainTipContent;
    }

    public void setNextRainTipContent(String nextRainTipContent) {
        this.nextRainTipContent = nextRainTipContent;
    }

    public String getWxSharePic() {
        return wxSharePic;
    }

    public void setWxSharePic(String wxSharePic) {
        this.wxSharePic = wxSharePic;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public int getXcxShareType() {
        return xcxShareType;
    }

    public void setXcxShareType(int xcxShareType) {
        this.xcxShareType = xcxShareType;
    }

    public String getWxShareContent() {
        return wxShareContent;
    }

    public void setWxShareContent(String wxShareContent) {
        this.wxShareContent = wxShareContent;
    }

    public boolean isShareAble() {
        return shareAble;
    }

    public void setShareAble(boolean shareAble) {
        this.shareAble = shareAble;
    }
}
