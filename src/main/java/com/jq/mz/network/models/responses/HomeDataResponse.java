/*
 * Gathers the data that fills the home screen: several ad and promotion models, brand and category
 * lists, background pictures, a sign-in link, display flags and a decoration block. Twelve of the
 * nineteen fields are filled by the constructor, and the other seven are filled only through their
 * setters. Every getter returns its stored value as is, except getPlanType, which turns a null or
 * empty plan type into "1". Lists and models are held by reference, so a caller that changes a
 * returned list also changes what this object holds.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;

import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.AdOneMapModel;
import com.jq.mz.models.AdTwoMapModel;
import com.jq.mz.models.ExplosionMapModel;
import com.jq.mz.models.LimitedSpikeMapModel;
import com.jq.mz.models.NewUserEnjoyMapModel;

import java.util.List;

public class HomeDataResponse {
    private ExplosionMapModel explosionMap;
    private AdTwoMapModel adClearanceMap;
    private AdOneMapModel adOneMap;
    private AdTwoMapModel adTwoMap;
    /**
     * Read and written through getAdIntegralMallList and setAdIntegralMallList, not through
     * accessors named after this field.
     */
    private AdTwoMapModel adIntegralMallMap;

    private LimitedSpikeMapModel limitedSpikeMap;
    private NewUserEnjoyMapModel newUserEnjoyMap;
    private List<AdBrandListModel> adBrandList;
    private List<MainCategoryId> categoryList;

    private String themePavilions;

    private String bgPic;
    private String bgOtherPic;
    private String signInUrl;
    /**
     * The constructor does not set this, so it stays 0 until setFontType is called.
     */
    private int fontType;

    /**
     * Exposed as isRedDot and setRedDot, and false until set.
     */
    private boolean isRedDot;

    /**
     * Starts at -1 so a date that was never filled can be told apart from a real value. The
     * constructor leaves it alone, so it stays -1 until setCurrentDate runs.
     */
    private long currentDate = -1;
    //为空时按"1"处理
    private String planType;

    private String marketing;

    private HomeDecorateInfoResponse decorateInfo;

    /**
     * Assigns fields by parameter position, and the order differs from the order of the field
     * declarations. decorateInfoResponse is the eighth argument and marketing is the last. Three
     * parameters share the type AdTwoMapModel (second, fourth and fifth), so swapping them still
     * compiles and silently puts ads in the wrong slot. bgPic, bgOtherPic, signInUrl, fontType,
     * isRedDot, currentDate and planType stay at their defaults (null, 0, false or -1).
     */
    public HomeDataResponse(ExplosionMapModel explosionMap,
                            AdTwoMapModel adClearanceMap,
                            AdOneMapModel adOneMap,
                            AdTwoMapModel adTwoMap,
                            AdTwoMapModel adIntegralMallMap,
                            LimitedSpikeMapModel limitedSpikeMap,
                            NewUserEnjoyMapModel newUserEnjoyMap,
                            HomeDecorateInfoResponse decorateInfoResponse,
                            List<AdBrandListModel> adBrandList,
                            List<MainCategoryId> categoryList, String themePavilions,
                            String marketing) {
        this.explosionMap = explosionMap;
        this.adClearanceMap = adClearanceMap;
        this.adOneMap = adOneMap;
        this.adTwoMap = adTwoMap;
        this.adIntegralMallMap = adIntegralMallMap;
        this.limitedSpikeMap = limitedSpikeMap;
        this.newUserEnjoyMap = newUserEnjoyMap;
        this.adBrandList = adBrandList;
        this.categoryList = categoryList;
        this.themePavilions = themePavilions;
        this.marketing = marketing;
        this.decorateInfo = decorateInfoResponse;
    }

    public int getFontType() {
        return fontType;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public String getPlanType() {
        // TextUtils.isEmpty treats null and "" alike, so both return "1". For example, a stored ""
        // gives "1" and a stored "2" gives "2". The stored field is not changed, so
        // setPlanType(null) followed by this getter still yields "1".
        return TextUtils.isEmpty(planType) ? "1" : planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getMarketing() {
        return marketing;
    }

    public void setMarketing(String marketing) {
        this.marketing = marketing;
    }

    public AdTwoMapModel getAdClearanceMap() {
        return adClearanceMap;
    }

    public void setAdClearanceMap(AdTwoMapModel adClearanceMap) {
        this.adClearanceMap = adClearanceMap;
    }

    public AdTwoMapModel getAdIntegralMallList() {
        return adIntegralMallMap;
    }

    /**
     * Despite the parameter name adTwoMap, this writes adIntegralMallMap and leaves the adTwoMap
     * field untouched.
     */
    public void setAdIntegralMallList(AdTwoMapModel adTwoMap) {
        this.adIntegralMallMap = adTwoMap;
    }

    public ExplosionMapModel getExplosionMap() {
        return explosionMap;
    }

    public void setExplosionMap(ExplosionMapModel explosionMap) {
        this.explosionMap = explosionMap;
    }

    public AdOneMapModel getAdOneMap() {
        return adOneMap;
    }

    public void setAdOneMap(AdOneMapModel adOneMap) {
        this.adOneMap = adOneMap;
    }

    public AdTwoMapModel getAdTwoMap() {
        return adTwoMap;
    }

    public void setAdTwoMap(AdTwoMapModel adTwoMap) {
        this.adTwoMap = adTwoMap;
    }


    public LimitedSpikeMapModel getLimitedSpikeMap() {
        return limitedSpikeMap;
    }

    public void setLimitedSpikeMap(LimitedSpikeMapModel limitedSpikeMap) {
        this.limitedSpikeMap = limitedSpikeMap;
    }

    public NewUserEnjoyMapModel getNewUserEnjoyMap() {
        return newUserEnjoyMap;
    }

    public void setNewUserEnjoyMap(NewUserEnjoyMapModel newUserEnjoyMap) {
        this.newUserEnjoyMap = newUserEnjoyMap;
    }

    public List<AdBrandListModel> getAdBrandList() {
        return adBrandList;
    }

    public void setAdBrandList(List<AdBrandListModel> adBrandList) {
        this.adBrandList = adBrandList;
    }

    public List<MainCategoryId> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<MainCategoryId> categoryList) {
        this.categoryList = categoryList;
    }

    public String getThemePavilions() {
        return themePavilions;
    }

    public void setThemePavilions(String themePavilions) {
        this.themePavilions = themePavilions;
    }

    public String getBgPic() {
        return bgPic;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    public String getBgOtherPic() {
        return bgOtherPic;
    }

    public void setBgOtherPic(String bgOtherPic) {
        this.bgOtherPic = bgOtherPic;
    }

    public String getSignInUrl() {
        return signInUrl;
    }

    public void setSignInUrl(String signInUrl) {
        this.signInUrl = signInUrl;
    }

    public long getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(long currentDate) {
        this.currentDate = currentDate;
    }

    public boolean isRedDot() {
        return isRedDot;
    }

    public void setRedDot(boolean redDot) {
        isRedDot = redDot;
    }

    public HomeDecorateInfoResponse getDecorateInfo() {
        return decorateInfo;
    }

    public void setDecorateInfo(HomeDecorateInfoResponse decorateInfo) {
        this.decorateInfo = decorateInfo;
    }
}
