/*
 * Pairs a view and a presenter interface for a shop activity list. The presenter is given a shop
 * id, then loads and pages the list. The view receives items as plain Object lists and is asked to
 * open a web page for a chosen activity.
 */
package com.jq.mz.contract;

import android.content.Context;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;

import java.util.List;

public interface MechatActiveContract {
	/**
	 * The view is tied to its presenter type through the BaseView generic parameter.
	 */
	interface View extends BaseView<MechatActivePresenter> {

		void setAdapterData(List<Object> list);

		void finishLoad();

		void clearAdapterData();

		/**
		 * Receives both the activity id and its share URL.
		 */
		void intentWebView(String activityId, String shareUrl);
	}

	interface MechatActivePresenter extends BasePresenter {

		void setRepStatusAndReqmsg(String repStatus, String reqMsg);

		/**
		 * 获取商家活动列表
		 */
		void getShopActivityList();
		/**
		 * 设置商家id
		 * @param mechId
		 */
		void setMechId(String mechId);

		boolean isLoadding();

		void loadMore(Context context);

		void refreshData(Context context);

		void refreshCurData(Context context);

		/**
		 * 首页活动页面
		 */
		void getActivityUrl(String activityId);

	}
}
