/*
 * Declares the contract for a shop story screen. The presenter is given a shop id and loads story
 * detail with a Context, and the view takes Object items. Only refresh is declared here, with no
 * loadMore, unlike the sibling list contracts.
 */
package com.jq.mz.contract;

import android.content.Context;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;

import java.util.List;

public interface MechatStoryContract {
	interface View extends BaseView<MechatStoryPresenter> {

		void setAdapterData(List<Object> list);

		void finishLoad();

		void clearAdapterData();

	}

	interface MechatStoryPresenter extends BasePresenter {

		void setRepStatusAndReqmsg(String repStatus, String reqMsg);

		/**
		 * 获取故事数据
		 * @param context
		 */
		void getshopStoryDetail(Context context);
		/**
		 * 设置店铺id
		 * @param MChtId
		 */
		void setMchtId(String MChtId);

		boolean isLoadding();

		void refreshData(Context context);

	}
}
