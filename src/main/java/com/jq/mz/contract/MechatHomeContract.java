/*
 * Declares the contract for a shop home screen that lists products and coupons. The presenter is
 * given a shop id and the decoration response, loads and pages products, and claims a coupon by
 * id. The view shows items, exposes its own decoration response and coupon list, and refreshes the
 * coupon adapter with the claim result.
 */
package com.jq.mz.contract;

import android.content.Context;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;
import com.jq.mz.models.MechtShopCouponListModel;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.network.models.responses.ShopDecorateInfoResponse;

import java.util.List;

public interface MechatHomeContract {
	interface View extends BaseView<MechatHomePresenter> {

		public ShopDecorateInfoResponse getShopDecorateInfoResponse();


		public void setAdapterData(List<Object> list);

		public void finishLoad();

		public void clearAdapterData();

		/**
		 * Receives both the claim response and the coupon model it was requested for.
		 */
		public void refreshCouponAdater(ReceiveCouponResponse receiveCouponResponse, MechtShopCouponListModel mechtShopCouponListModel);


		List<MechtShopCouponListModel>  getMechtShopCouponList();
	}

	interface MechatHomePresenter extends BasePresenter {

		public void setRepStatusAndReqmsg(String repStatus, String reqMsg);


		public void getShopProductList(Context context);

		public void initDataPara(String shopId);

		public boolean isLoadding();

		public void loadMore(Context context);

		public void refreshData(Context context);

		public void refreshCurData(Context context);

		/**
		 * The decoration response flows both ways: the view exposes it through a getter and the
		 * presenter is handed it here.
		 */
		void setDecorateInfoResponse(ShopDecorateInfoResponse decorateInfoResponse);

		void getcouponByid(MechtShopCouponListModel mechtShopCouponListModel);

	}
}
