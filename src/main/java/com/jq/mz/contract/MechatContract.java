/*
 * Declares the contract between a shop page view and its presenter. The presenter loads the shop's
 * decoration and info data, handles collecting and sharing the shop, and exposes the loaded
 * responses, shop ids, status and coupon list through getters. The view is told to render that
 * data, switch its collect state, show an empty page, open login or show a not-open dialog.
 */
package com.jq.mz.contract;

import android.content.Context;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;
import com.jq.mz.models.MechtShopCouponListModel;
import com.jq.mz.network.models.responses.MchtShopInfoResponse;
import com.jq.mz.network.models.responses.ShopDecorateInfoResponse;

import java.util.List;

public interface MechatContract {
	interface View extends BaseView<MatchPresenter> {

		void setMechatHomeLoadData(boolean isLoadded, ShopDecorateInfoResponse shopDecorateInfoResponse);

		void setCollectView(boolean isCollect);

		void showEmptyPage(String msg);

		void setMechatView(MchtShopInfoResponse shopInfoResponse);

		/**
		 * Carries the same status and message pair that the other presenters in this package take
		 * through setRepStatusAndReqmsg.
		 */
		void notifyChildMechatStatu(String repStatus, String rspMsg);

		void setBannerBack(String toString);

		void intentLogin();

		void initViewPager(String repStatus);

		void showServerNotopenDialog();

	}

	interface MatchPresenter extends BasePresenter {
		public void initDatapara(String shopname, String logo);

		/**
		 * The final modifier on an interface parameter has no effect on implementations, so it is
		 * not part of the contract.
		 */
		public void getShopDecorateInfo(final Context context);

		public void collectuonShop();

		public void setCollect(boolean isCollect);

		public void getMchtShopInfo(final Context context);

		public String getMchtId();

		public String getMchtCode();

		public void shareMechat(Context context);

		public MchtShopInfoResponse getMchtShopInfoResponse();

		public ShopDecorateInfoResponse getShopDecorateInfoResponse();

		public String getRepStatus();

		public List<MechtShopCouponListModel> getMechtShopCouponList();


	}
}
