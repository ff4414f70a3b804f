/*
 * Callbacks a home page adapter raises to its host: taps on new-user and category products,
 * banners and ads, brand and special areas, page navigation, and the seckill session's products,
 * times and bottom. Several names are overloaded, such as setOnItemClickListener,
 * setOnViewClickListener and selectAreaClick, so the declared argument type decides which one
 * runs. Some methods pass plain Object values that the implementer must cast.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.DecorateModuleNavigationModel;
import com.jq.mz.models.DecorateModuleSeckillProductInfoModel;
import com.jq.mz.models.DecorateModuleSeckillTimeModel;
import com.jq.mz.models.HomeXsqgAdModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.models.NewUserEnjou;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.network.models.responses.MainCategoryId;
import com.jq.mz.network.models.responses.MainCategoryResponse;
import com.jq.mz.network.models.responses.NewUserEnjoyResponse;

public interface HomeAdapterListener {
    /**
     * Overloaded with the MainCategoryId version below; a bare null argument would be ambiguous,
     * so callers must pass a typed value.
     */
    void setOnItemClickListener(int layoutPosition, NewUserEnjou newUserEnjou);

    void setOnViewClickListener(NewUserEnjou value);

    void setOnNewUserItemClick(MainCategoryResponse it);

    //点击爆款推荐商品
    void setOnItemClickListener(int position, MainCategoryId productTypes);

    //点击猜你喜欢商品
    void setOnViewClickListener(MainCategoryId productTypes);

    /**
     * Takes no arguments, so the implementer decides what the view-more tap opens.
     */
    void seckillViewMoreClick();

    void setPPTJListener(AdBrandListModel adBrandListModel);

    /**
     * Passes the adapter position alongside the new-user enjoy response.
     */
    void setOnCrazyItemClick(int layoutPosition, NewUserEnjoyResponse newUserEnjoyResponse);

    void setOnItemClick(int layoutPosition, CustomListResponse customList);

    //选择页码
    void selectAreaClick(ModuleMapListModel moduleMapListModel);

    /**
     * Same as the one-argument version, but also passes the decorate module list item.
     */
    void selectAreaClick(ModuleMapListModel moduleMapListModel, DecorateModuleListModel item);

    //公告
    void onBulletinListenerClick(Object value, int position);
    //点击专区
    void onPopularBrandOnClick(Object dataListValueBean);
    //切换品牌热销
    void onChangePopularBrandOnClick(int layoutPosition);
    //查看更多
    void onSeeMoreOnClick();

    //秒杀专场的商品
    void seckillProductClick(DecorateModuleSeckillProductInfoModel productInfoModel);
    //秒杀专场的时间
    void seckillTimeClick(DecorateModuleSeckillTimeModel timeModel);
    //秒杀专场结束后查看更多
    void seckillProductBottom(DecorateModuleSeckillTimeModel timeModel);
    //秒杀专场红牌点击
    void seckillTimeSelectModel(DecorateModuleSeckillTimeModel timeModel);

    //点击专区
    void specialRecommendedMenuClick(Object dataListValueBean, int dataListValueBeanSize,boolean isShowNext);
    //技能、新人倒计时更新
    void onSkillAndNewUserCountDownUpdate(Object value,int layoutPosition);
    //顶部滚动图点击
    void bundleClickListener(BundlePictureResponse bundle);
    //商品点击
    void setProductListener(String xsqgActivityId);
    //顶部广告1
    void setADOneListener(HomeXsqgAdModel ad);
    //顶部广告2
    void setADSecondListener(HomeXsqgAdModel ad);
    //秒杀专场
    void setOnSecKillListener(HomeXsqgAdModel ad);
    //单个秒杀广告
    void setSingleBKListener(HomeXsqgAdModel ad);

    /**
     * Called with the navigation model of the tapped navigation entry.
     */
    void navigationClick(DecorateModuleNavigationModel item);
}
