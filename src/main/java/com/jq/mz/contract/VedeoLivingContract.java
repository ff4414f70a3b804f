/*
 * Declares the contract for a live video home list. The presenter loads, pages and refreshes
 * LivehomeItemModel items and handles the publish entry. The view fills and clears its adapter,
 * ends a refresh, marks all data as loaded and toggles an empty page.
 */
package com.jq.mz.contract;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;
import com.jq.mz.models.LivehomeItemModel;

import java.util.List;

public interface VedeoLivingContract {
	interface View extends BaseView<ViewPresenter> {
		/**
		 * 处理点击直播的入口的方法
		 */
		public void LiveEnterHandler(String mchtId);




		/**
		 * 设置数据到BaseAdater中
		 * @param items 数据List
		 */
		void setAdapterData(List<LivehomeItemModel> items);

		void clearAdapter();

		/**
		 * 加载数据完成后展示的页面
		 */
		void loadAll();

		void refreshFinish();

		/**
		 * 设置列表的空数据页面
		 *
		 * @param isEmpty 是否要处于空数据页面
		 */
		void setEmptyPage(boolean isEmpty);

	}

	interface ViewPresenter extends BasePresenter {
		void getLiveHomeList();

		void livePublishEnterBeginToShow();

		void loadMoreData();

		void refreshData();

	}
}
