/*
 * Declares the view and presenter pair for a shop product list. The presenter is given a shop id
 * through setMchtId, then loads, pages and refreshes products with a Context. The view receives
 * list items typed as Object.
 */
package com.jq.mz.contract;

import android.content.Context;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;

import java.util.List;

public interface MechatAdvanceContract {
	interface View extends BaseView<MechatAdvancePresenter> {

		public void setAdapterData(List<Object> list);

		public void finishLoad();

		public void clearAdapterData();
	}

	interface MechatAdvancePresenter extends BasePresenter {

		/**
		 * Takes the same status and message pair as the other list presenters in this package.
		 */
		public void setRepStatusAndReqmsg(String repStatus, String reqMsg);

		/**
		 * 获取活动商品列表
		 * @param context
		 */
		public void getShopProductList(Context context);
		/**
		 * 设置店铺id
		 * @param mChtId
		 */
		public void setMchtId(String mChtId);

		public boolean isLoadding();

		public void loadMore(Context context);

		public void refreshData(Context context);

		public void refreshCurData(Context context);

	}
}
