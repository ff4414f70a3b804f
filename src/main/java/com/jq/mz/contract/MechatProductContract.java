/*
 * Declares the contract for a secondary product list of a shop. Unlike the sibling contracts, the
 * presenter's load, page and refresh calls take no Context. requestDatabyParam re-queries with a
 * selected position, type, product type code and print name, and the view can be asked to scroll
 * back to the top.
 */
package com.jq.mz.contract;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;

import java.util.List;

public interface MechatProductContract {
	interface View extends BaseView<MechatProductPresenter> {

		public void setAdapterData(List<Object> list);

		public void finishLoad();

		public void clearAdapterData();

		public void scrollToTop();


	}

	interface MechatProductPresenter extends BasePresenter {

		public void setRepStatusAndReqmsg(String repStatus, String reqMsg);

		/**
		 * 获取二级商品数据列表
		 */
		public void getShopProductList();

		/**
		 * 设置店铺id
		 * @param mChtId
		 */
		public void setMchtId(String mChtId);

		public boolean isLoadding();

		public void loadMore();

		public void refreshData();

		public void refreshCurData();

		public void requestDatabyParam(String slectedPosition, String selectedType, String productTypecode, String printName);

	}
}
