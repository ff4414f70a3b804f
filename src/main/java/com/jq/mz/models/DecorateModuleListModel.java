/*
 * Describes one decoration module, whose string moduleType can be compared with the MODULETYPE
 * constants. Its payload is split across moduleMapList, secKillMap, three navigation lists,
 * expressNewsViewList, seckillNewPeopleModuleView, hotBrandViewList and
 * activityRecommendMenuViewList. Nothing in this class ties a payload field to a type or checks
 * that the matching one is set. Three nested classes hold the entries of the bulletin, hot brand
 * and recommended-menu lists.
 */
package com.jq.mz.models;

import java.util.List;

public class DecorateModuleListModel {
    /**
     * Type codes are strings, so compare them with equals against moduleType. They are not
     * contiguous: 1, 11, 12, 16 to 19 and 30.
     */
    public static String MODULETYPE_IMAGE = "1"; // 图片
    public static String MODULETYPE_NAVIGATION = "12";// 导航单元
    public static String MODULETYPE_SECKILL = "11";// 首页秒杀模块
    public static String MODULETYPE_BULLETIN = "16";// 公告
    public static String MODULETYPE_SECKILL_AND_NEW_USER = "17";// 秒杀和新人
    public static String MODULETYPE_POPULAR_BRAND = "18";// 热门品牌
    public static String MODULETYPE_SPECIAL_RECOMMENDED_MENU_MODULE = "19"; // 特色推荐套餐模块
    public static String MODULETYPE_RECOMMENDED_MENU_MODULE = "30"; //活动推荐套餐
    private String decorateModuleId;
    /**
     * Null if never set; compare it as constant.equals(moduleType) so that a null does not throw.
     */
    private String moduleType;
    private String decorateModulePic;
    private List<ModuleMapListModel> moduleMapList;
    /**
     * A single object rather than a list, null unless set.
     */
    private DecorateModuleSeckillModel secKillMap;
    /**
     * Three independent navigation lists, each possibly null; nothing here merges or orders them.
     */
    private List<DecorateModuleNavigationModel> moduleNavigationList1;
    private List<DecorateModuleNavigationModel> moduleNavigationList2;
    private List<DecorateModuleNavigationModel> moduleNavigationList3;
    private List<ExpressNewsView> expressNewsViewList;
    private DecorateModuleSkillAndNewPeopleModel seckillNewPeopleModuleView; // 秒杀和新人单元
    /**
     * Package-private, unlike its sibling fields, so classes in this package can read it directly
     * as well as through the accessor; defaults to false.
     */
    boolean showHotBrandToggleBtn; // 是否显示热门品牌单元加载更多
    private List<BrandView> hotBrandViewList; // 热门品牌单元推荐品牌列表
    private List<ActivityRecommendMenu> activityRecommendMenuViewList; // 活动推荐单元推荐列表

    public String getDecorateModuleId() {
        return decorateModuleId;
    }

    public void setDecorateModuleId(String decorateModuleId) {
        this.decorateModuleId = decorateModuleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getDecorateModulePic() {
        return decorateModulePic;
    }

    public void setDecorateModulePic(String decorateModulePic) {
        this.decorateModulePic = decorateModulePic;
    }

    public List<ModuleMapListModel> getModuleMapList() {
        return moduleMapList;
    }

    public void setModuleMapList(List<ModuleMapListModel> moduleMapList) {
        this.moduleMapList = moduleMapList;
    }

    public DecorateModuleSeckillModel getSecKillMap() {
        return secKillMap;
    }

    public void setSecKillMap(DecorateModuleSeckillModel secKillMap) {
        this.secKillMap = secKillMap;
    }

    public List<DecorateModuleNavigationModel> getModuleNavigationList1() {
        return moduleNavigationList1;
    }

    public void setModuleNavigationList1(List<DecorateModuleNavigationModel> moduleNavigationList1) {
        this.moduleNavigationList1 = moduleNavigationList1;
    }

    public List<DecorateModuleNavigationModel> getModuleNavigationList2() {
        return moduleNavigationList2;
    }

    public void setModuleNavigationList2(List<DecorateModuleNavigationModel> moduleNavigationList2) {
        this.moduleNavigationList2 = moduleNavigationList2;
    }

    public List<DecorateModuleNavigationModel> getModuleNavigationList3() {
        return moduleNavigationList3;
    }

    public void setModuleNavigationList3(List<DecorateModuleNavigationModel> moduleNavigationList3) {
        this.moduleNavigationList3 = moduleNavigationList3;
    }

    public List<ExpressNewsView> getExpressNewsViewList() {
        return expressNewsViewList;
    }

    public void setExpressNewsViewList(List<ExpressNewsView> expressNewsViewList) {
        this.expressNewsViewList = expressNewsViewList;
    }

    public DecorateModuleSkillAndNewPeopleModel getSeckillNewPeopleModuleView() {
        return seckillNewPeopleModuleView;
    }

    public void setSeckillNewPeopleModuleView(DecorateModuleSkillAndNewPeopleModel seckillNewPeopleModuleView) {
        this.seckillNewPeopleModuleView = seckillNewPeopleModuleView;
    }

    public boolean isShowHotBrandToggleBtn() {
        return showHotBrandToggleBtn;
    }

    public void setShowHotBrandToggleBtn(boolean showHotBrandToggleBtn) {
        this.showHotBrandToggleBtn = showHotBrandToggleBtn;
    }

    public List<BrandView> getHotBrandViewList() {
        return hotBrandViewList;
    }

    public void setHotBrandViewList(List<BrandView> hotBrandViewList) {
        this.hotBrandViewList = hotBrandViewList;
    }

    public List<ActivityRecommendMenu> getActivityRecommendMenuViewList() {
        return activityRecommendMenuViewList;
    }

    public void setActivityRecommendMenuViewList(List<ActivityRecommendMenu> activityRecommendMenuViewList) {
        this.activityRecommendMenuViewList = activityRecommendMenuViewList;
    }

    /**
     * One brand entry of hotBrandViewList, with logo link and keyword as package-private fields.
     */
    public static class BrandView {
        String brandLogo;// 品牌logo链接地址
        String keyword;// 品牌cid

        public String getBrandLogo() {
            return brandLogo;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }

    /**
     * One entry of activityRecommendMenuViewList, holding an ID plus the menu name and
     * introduction.
     */
    public static class ActivityRecommendMenu {
        String id;

        String menuName;// 套餐名称
        String menuIntroduction;// 套餐介绍

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getMenuIntroduction() {
            return menuIntroduction;
        }

        public void setMenuIntroduction(String menuIntroduction) {
            this.menuIntroduction = menuIntroduction;
        }
    }

    /**
     * One bulletin entry of expressNewsViewList: text in summary, link data in linkType, linkUrl
     * and linkValue, plus msgType, recType, recBeginDate and currentDate. Every date field is an
     * unparsed string.
     */
    public static class ExpressNewsView {
        private String currentDate;
        /**
         * The only int field here; no codes for it are defined in this class.
         */
        private int linkType;
        private String linkUrl;
        private String linkValue;
        private String msgType;
        private String recBeginDate;
        private String recType;
        /**
         * Public, unlike its sibling fields, so it can be read or written directly as well as
         * through the accessors.
         */
        public String summary;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getLinkValue() {
            return linkValue;
        }

        public void setLinkValue(String linkValue) {
            this.linkValue = linkValue;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getRecBeginDate() {
            return recBeginDate;
        }

        public void setRecBeginDate(String recBeginDate) {
            this.recBeginDate = recBeginDate;
        }

        public String getRecType() {
            return recType;
        }

        public void setRecType(String recType) {
            this.recType = recType;
        }

        public String getCurrentDate() {
            return currentDate;
        }

        public void setCurrentDate(String currentDate) {
            this.currentDate = currentDate;
        }
    }

}
