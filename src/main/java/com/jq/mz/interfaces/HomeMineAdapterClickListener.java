/*
 * Callbacks for the mine page: the ad banner, tab selection and reselection, bottom items, the
 * invite code view, and item actions that pass an int type.
 */
package com.jq.mz.interfaces;

import android.view.View;

import com.jq.mz.models.MineFragmentItemModel;
import com.jq.mz.network.models.responses.UserInfoResponse;

/**
 * The type parameter is named Object, so inside this interface Object means that parameter, not
 * java.lang.Object.
 */
public interface HomeMineAdapterClickListener<Object> {
    void bundleClickListener(UserInfoResponse.ResourceAd resourceAd);

    void dynamicOperateClick(int whichProductType, Object item);
    void gotoshopClick(int whichProductType, Object item);
    void forwardClick(int whichProductType, Object item);
    void likeClick(int whichProductType, Object item);
    void onBottomItemClick(int whichProductType, MineFragmentItemModel item);
    void onIniteCodeClick(View view);
    void onTabSelected(int whichProductType) ;//选中位置
    void onTabReselected() ;//重新选中
    void  setTopClick(int whichProductType, Object item);
    /**发现好商*/
    void  setOnTopShop(int whichProductType,Object item);
}
