/*
 * Holds one user's profile and account data as mostly string fields with plain getters and
 * setters, plus two nested types for lists of privilege pictures and ad entries. A few getters
 * reshape values on read. getNick shortens long nicknames, getIsSvip and getProfitInviteBalance
 * turn null or empty into "0", and isAcceptPush maps the stored string to a boolean. getSex turns
 * a code supplied by the caller into a Chinese label without reading any field. None of these
 * getters writes back to its field, so a getter can return something other than what the setter
 * stored.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;

import java.util.List;

public class UserInfoResponse {

    /**
     * 积分
     */
    private String memberintegral;
    /**
     * 优惠券数量
     */
    private String MemberCounponNum;
    /**
     * 我的app头像
     */
    private String logo;
    /**
     * 分享的标题
     */
    private String shareAppTitle;

    /**
     * Both isLevelPromotionBtn and getLevelPromotionBtn return this field. As a primitive it stays
     * false until set.
     */
    private boolean levelPromotionBtn;
    /**
     * 分享的内容
     */
    private String shareAppContent;
    /**
     * 分享的URL
     */
    private String shareAppUrl;
    /**
     * 头像
     */
    private String pic;
    /**
     * 昵称
     */
    private String nick;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 1:男；0：女
     */
    private String sexType;
    private String signature;//个性签名
    /**
     * 生日
     */
    private String birthday;
    /**
     * 等级名称
     */
    private String levelName;
    /**
     * 等级图片
     */
    private String levelPic;
    /**
     * Its elements are the nested ResourceAd type. The list reference is stored and returned as
     * is, with no copy and no null check.
     */
    private List<ResourceAd> resourceAdList;
    /**
     * Kept as a string. isAcceptPush() counts only the exact value "1" as true, while
     * getIsAcceptPush returns the raw string.
     */
    private String isAcceptPush;
    /**
     * 账号类型
     */
    private String type;
    /**
     * 是否设置了密码（false：没有；true：有）
     */
    private boolean isHasPwd;

    private String memberAmountStatus;
    /**
     * 是否绑定了邀请码
     */
    private String bindInvitationCode;

    private String editBindInvitationCode;

    private String customerService;

    /**
     * 专属客服类型
     */
    private String customerServiceType;

    /**
     * 专属客服电话
     */
    private String customerServiceMobile;
    /**
     * A primitive, so it is false until set; its setter is setHasBindingWx, which drops the is
     * prefix.
     */
    private boolean isHasBindingWx;
    private String customerServiceWorkTime;
    private String customerServiceSoftType;
    /**
     * 是否Svip
     */
    private String isSvip;
    /**
     * Set by the 17-argument constructor along with isSvip. Unlike getIsSvip, getSvipContent
     * returns null or empty unchanged.
     */
    private String svipContent;
    private String novaPlanOpen;
    /**
     * getProfitInviteBalance returns "0" in place of null or empty, so that getter never returns
     * null even though the field can hold null.
     */
    private String profitInviteBalance;
    private String invitationCode;
    private String isTrailSvip;
    private String bindZfb;
    private String idCard;
    private String realName;
    private String mustBeBoundMobile;
    private String bgPic;
    private String frontPic;
    private String backPic;
    private String saveAmont;
    private String trailTip;
    private boolean liveBroadcastOpened;


    /**
     * balance, sales and addIncome are strings returned unchanged. Unlike profitInviteBalance they
     * get no "0" default, so their getters can return null.
     */
    private String balance;
    private String sales;
    private String addIncome;
    private String realStatus;
    private String province;
    private String city;
    private String regArea;
    private String memberFootprintCount;
    private String memberRemindCount;
    private String shopOwnerPublicityPage;
    private String platformInvestmentUrl;
    /**
     * Its elements are the nested SvipPrivilegePic type, whose equals and hashCode compare pic and
     * linkId. List methods such as contains or indexOf therefore match elements by those two
     * values.
     */
    private List<SvipPrivilegePic> svipPrivilegePics;
    private String helpCenterUrl;
    private String backgroundPic;
    private String showRechargeCenterBtn;
    private String rechargeCenterUrl;
    /**
     * liveAble and liveBroadcastOpened are separate primitives with their own accessors. Neither
     * is derived from the other, and both are false until set.
     */
    private boolean liveAble;

    /**
     * These accessors sit above the memberThirdRegType declaration further down; Java lets a field
     * be used anywhere in the class body.
     */
    public String getMemberThirdRegType() {
        return memberThirdRegType;
    }

    public void setMemberThirdRegType(String memberThirdRegType) {
        this.memberThirdRegType = memberThirdRegType;
    }

    private String  memberThirdRegType;

    public String getMustBeBoundMobile() {
        return mustBeBoundMobile;
    }

    public void setMustBeBoundMobile(String mustBeBoundMobile) {
        this.mustBeBoundMobile = mustBeBoundMobile;
    }

    public boolean isLiveBroadcastOpened() {
        return liveBroadcastOpened;
    }

    public void setLiveBroadcastOpened(boolean liveBroadcastOpened) {
        this.liveBroadcastOpened = liveBroadcastOpened;
    }

    public boolean isLiveAble() {
        return liveAble;
    }

    public void setLiveAble(boolean liveAble) {
        this.liveAble = liveAble;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    /**
     * Returns the same field as getLevelPromotionBtn further down, so the two can be used
     * interchangeably.
     */
    public boolean isLevelPromotionBtn() {
        return levelPromotionBtn;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getShopOwnerPublicityPage() {
        return shopOwnerPublicityPage;
    }

    public void setShopOwnerPublicityPage(String shopOwnerPublicityPage) {
        this.shopOwnerPublicityPage = shopOwnerPublicityPage;
    }

    public String getMemberRemindCount() {
        return memberRemindCount;
    }

    public void setMemberRemindCount(String memberRemindCount) {
        this.memberRemindCount = memberRemindCount;
    }

    public String getMemberFootprintCount() {
        return memberFootprintCount;
    }

    public void setMemberFootprintCount(String memberFootprintCount) {
        this.memberFootprintCount = memberFootprintCount;
    }

    public List<SvipPrivilegePic> getSvipPrivilegePics() {
        return svipPrivilegePics;
    }

    public void setSvipPrivilegePics(List<SvipPrivilegePic> svipPrivilegePics) {
        this.svipPrivilegePics = svipPrivilegePics;
    }


    public String getSaveAmont() {
        return saveAmont;
    }

    public void setSaveAmont(String saveAmont) {
        this.saveAmont = saveAmont;
    }

    public List<ResourceAd> getResourceAdList() {
        return resourceAdList;
    }

    public void setResourceAdList(List<ResourceAd> resourceAdList) {
        this.resourceAdList = resourceAdList;
    }

    /**
     * Declared explicitly because otherwise the 17-argument constructor below would leave the
     * class without a no-argument one. Every field starts null or false.
     */
    public UserInfoResponse() {
    }

    public String getShowRechargeCenterBtn() {
        return showRechargeCenterBtn;
    }

    public void setShowRechargeCenterBtn(String showRechargeCenterBtn) {
        this.showRechargeCenterBtn = showRechargeCenterBtn;
    }

    public String getRechargeCenterUrl() {
        return rechargeCenterUrl;
    }

    public void setRechargeCenterUrl(String rechargeCenterUrl) {
        this.rechargeCenterUrl = rechargeCenterUrl;
    }

    /**
     * Sets 17 fields from its arguments. Every field not named here, such as memberintegral,
     * balance or the two lists, stays null, and liveAble, liveBroadcastOpened and
     * levelPromotionBtn stay false.
     */
    public UserInfoResponse(String pic, String nick, String mobile, String sexType, String birthday, String levelName, String levelPic, String isAcceptPush, String type, boolean isHasPwd, String customerService, String customerServiceType, String customerServiceMobile, boolean isHasBindingWx, String customerServiceSoftType, String isSvip, String svipContent) {
        this.pic = pic;
        this.nick = nick;
        this.mobile = mobile;
        this.sexType = sexType;
        this.birthday = birthday;
        this.levelName = levelName;
        this.levelPic = levelPic;
        this.isAcceptPush = isAcceptPush;
        this.type = type;
        this.isHasPwd = isHasPwd;
        this.customerService = customerService;
        this.customerServiceType = customerServiceType;
        this.customerServiceMobile = customerServiceMobile;
        this.isHasBindingWx = isHasBindingWx;
        this.customerServiceSoftType = customerServiceSoftType;
        this.isSvip = isSvip;
        this.svipContent = svipContent;
    }

    public String getHelpCenterUrl() {
        return helpCenterUrl;
    }

    public void setHelpCenterUrl(String helpCenterUrl) {
        this.helpCenterUrl = helpCenterUrl;
    }

    public String getCustomerServiceSoftType() {
        return customerServiceSoftType;
    }

    public void setCustomerServiceSoftType(String customerServiceSoftType) {
        this.customerServiceSoftType = customerServiceSoftType;
    }

    public boolean isHasPwd() {
        return isHasPwd;
    }

    /**
     * Writes the field isHasPwd. The accessor names drop the field's is prefix, pairing isHasPwd()
     * with setHasPwd.
     */
    public void setHasPwd(boolean hasPwd) {
        isHasPwd = hasPwd;
    }

    public String getIsAcceptPush() {
        return isAcceptPush;
    }

    public void setIsAcceptPush(String isAcceptPush) {
        this.isAcceptPush = isAcceptPush;
    }

    public String getCustomerService() {
        return customerService;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public String getCustomerServiceType() {
        return customerServiceType;
    }

    public void setCustomerServiceType(String customerServiceType) {
        this.customerServiceType = customerServiceType;
    }

    public String getCustomerServiceMobile() {
        return customerServiceMobile;
    }

    public void setCustomerServiceMobile(String customerServiceMobile) {
        this.customerServiceMobile = customerServiceMobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 1:男；0：女
     */
    public String getSex(String sex) {
        // Works only on the argument, not on sexType. "1" gives "男", "0" gives "女", and any other
        // value, such as "" or "2", leaves this empty string as the result.
        String sexString = "";
        // equals is called on the argument itself, so a null argument throws NullPointerException
        // rather than returning the empty string.
        if (sex.equals("1")) {
            sexString = "男";
        } else if (sex.equals("0")) {
            sexString = "女";
        }
        return sexString;
    }

    /**
     * "1".equals keeps a null field from throwing and yields false. "0", "true" or any other text
     * also gives false.
     */
    public boolean isAcceptPush() {
        if ("1".equals(isAcceptPush)) {
            return true;
        } else {
            return false;
        }
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelPic() {
        return levelPic;
    }

    public void setLevelPic(String levelPic) {
        this.levelPic = levelPic;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNick() {
        // Null or empty nicknames come back unchanged, so the result can still be null; this check
        // also keeps length() below from running on null.
        if (TextUtils.isEmpty(nick)) {
            return nick;
        }

        // Only names longer than 18 chars are cut, and then to the first 17: a 19-char name
        // returns 17 chars, while an 18-char name returns all 18. Length counts UTF-16 units, so a
        // character outside the basic plane counts as two, and the cut can fall between its two
        // halves.
        if (nick.length() > (18)) {
            return nick.substring(0,17);
        }

        return nick;
    }




    /**
     * Stores the full nickname. Shortening happens only on read, so the field keeps the original
     * text.
     */
    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSexType() {
        return sexType;
    }

    public void setSexType(String sexType) {
        this.sexType = sexType;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public boolean isHasBindingWx() {
        return isHasBindingWx;
    }

    public void setHasBindingWx(boolean hasBindingWx) {
        isHasBindingWx = hasBindingWx;
    }

    public String getCustomerServiceWorkTime() {
        return customerServiceWorkTime;
    }

    public void setCustomerServiceWorkTime(String customerServiceWorkTime) {
        this.customerServiceWorkTime = customerServiceWorkTime;
    }

    public String getShareAppTitle() {
        return shareAppTitle;
    }

    public void setShareAppTitle(String shareAppTitle) {
        this.shareAppTitle = shareAppTitle;
    }

    public String getShareAppContent() {
        return shareAppContent;
    }

    public void setShareAppContent(String shareAppContent) {
        this.shareAppContent = shareAppContent;
    }

    public String getShareAppUrl() {
        return shareAppUrl;
    }

    public void setShareAppUrl(String shareAppUrl) {
        this.shareAppUrl = shareAppUrl;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMemberintegral() {
        return memberintegral;
    }

    public void setMemberintegral(String memberintegral) {
        this.memberintegral = memberintegral;
    }

    public String getMemberCounponNum() {
        return MemberCounponNum;
    }

    public void setMemberCounponNum(String memberCounponNum) {
        MemberCounponNum = memberCounponNum;
    }

    public String getPlatformInvestmentUrl() {
        return platformInvestmentUrl;
    }

    public void setPlatformInvestmentUrl(String platformInvestmentUrl) {
        this.platformInvestmentUrl = platformInvestmentUrl;
    }

    public String getIsSvip() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both come back as
        // "0". Any other value, even whitespace, is returned as stored.
        return TextUtils.isEmpty(isSvip) ? "0" : isSvip;
    }

    public void setIsSvip(String isSvip) {
        this.isSvip = isSvip;
    }

    public String getSvipContent() {
        return svipContent;
    }

    public void setSvipContent(String svipContent) {
        this.svipContent = svipContent;
    }

    public String getNovaPlanOpen() {
        return novaPlanOpen;
    }

    public void setNovaPlanOpen(String novaPlanOpen) {
        this.novaPlanOpen = novaPlanOpen;
    }

    public String getProfitInviteBalance() {
        // Same rule as getIsSvip: null or "" becomes "0" and anything else is returned unchanged,
        // with no check that it is numeric.
        return TextUtils.isEmpty(profitInviteBalance) ? "0" : profitInviteBalance;
    }

    public void setProfitInviteBalance(String profitInviteBalance) {
        this.profitInviteBalance = profitInviteBalance;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }


    public String getIsTrailSvip() {
        return isTrailSvip;
    }

    public void setIsTrailSvip(String isTrailSvip) {
        this.isTrailSvip = isTrailSvip;
    }

    public String getTrailTip() {
        return trailTip;
    }

    public void setTrailTip(String trailTip) {
        this.trailTip = trailTip;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getAddIncome() {
        return addIncome;
    }

    public void setAddIncome(String addIncome) {
        this.addIncome = addIncome;
    }

    public String getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(String realStatus) {
        this.realStatus = realStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRegArea() {
        return regArea;
    }

    public void setRegArea(String regArea) {
        this.regArea = regArea;
    }

    public String getBindInvitationCode() {
        return bindInvitationCode;
    }

    public void setBindInvitationCode(String bindInvitationCode) {
        this.bindInvitationCode = bindInvitationCode;
    }

    public String getEditBindInvitationCode() {
        return editBindInvitationCode;
    }

    public void setEditBindInvitationCode(String editBindInvitationCode) {
        this.editBindInvitationCode = editBindInvitationCode;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getBgPic() {
        return bgPic;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public String getBindZfb() {
        return bindZfb;
    }

    public void setBindZfb(String bindZfb) {
        this.bindZfb = bindZfb;
    }

    public String getMemberAmountStatus() {
        return memberAmountStatus;
    }

    public void setMemberAmountStatus(String memberAmountStatus) {
        this.memberAmountStatus = memberAmountStatus;
    }

    public boolean getLevelPromotionBtn() {
        return levelPromotionBtn;
    }

    public void setLevelPromotionBtn(boolean levelPromotionBtn) {
        this.levelPromotionBtn = levelPromotionBtn;
    }

    /**
     * Value type for one privilege picture: two package-access strings, with equals and hashCode
     * built on both so that equal instances hash alike.
     */
    public static class SvipPrivilegePic {

        String pic;
        String linkId;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)//先比较对象地址
                return true;
            // Comparing getClass rather than using instanceof means a subclass instance never
            // equals a SvipPrivilegePic, even with the same pic and linkId.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            SvipPrivilegePic that = (SvipPrivilegePic) o;

            // Two null pics count as equal, while a null pic against a non-null one, or two
            // different strings, returns false. linkId below follows the same rule, and both must
            // match for a true result.
            if (pic == null) {
                if (that.getPic() != null) {
                    return false;
                }
            } else if (!pic.equals(that.getPic())) {
                return false;
            }

            if (linkId == null) {
                if (that.getLinkId() != null) {
                    return false;
                }
            } else if (!linkId.equals(that.getLinkId())) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // Folds linkId and then pic with the multiplier 31, using 0 for null: with both null
            // the result is 31*(31*1+0)+0 = 961. It uses the same two fields as equals, so equal
            // objects always get equal hashes.
            result = prime * result + ((linkId == null) ? 0 : linkId.hashCode());
            result = prime * result + ((pic == null) ? 0 : pic.hashCode());
            return result;
        }
    }

    /**
     * Plain holder for one ad entry: an id, a link type, a link value and a picture, all
     * package-access strings with no checks.
     */
    public static class ResourceAd {

        String id;
        String linkType;
        String linkValue;
        String pic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getLinkValue() {
            return linkValue;
        }

        public void setLinkValue(String linkValue) {
            this.linkValue = linkValue;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
