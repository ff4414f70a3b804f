/*
 * Declares the contract for a shop info screen. The presenter is given the shop id, loads the shop
 * info, and tracks and toggles whether the shop is collected. It also holds a customer-service
 * software type. The view renders the info and collect state, opens login or shows a not-open
 * dialog.
 */
package com.jq.mz.contract;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;
import com.jq.mz.network.models.responses.MchtShopInfoResponse;

public interface MechatInfoContract {
	interface View extends BaseView<MechatInfoPresenter> {

		void setCollectView(boolean isCollect);

		void setMechatView(MchtShopInfoResponse shopInfoResponse);

		void intentLogin();

		void showServerNotopenDialog();

	}

	interface MechatInfoPresenter extends BasePresenter {

		void initMechatId(String mechatId);

		void collectuonShop();

		void setCollect(boolean isCollect);

		void getMchtShopInfo();

		public boolean isCollect();
		/**
		 * 连接客服
		 */
		public void connectServer();
		/**
		 * 获取商家自定义软件类型
		 * @return
		 */
		public String getCustomerServiceSoftType();
		/**
		 * 设置商家自定义软件类型
		 */
		public void setCustomerServiceSoftType(String customerServiceSoftType);
	}
}
