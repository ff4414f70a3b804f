/*
 * Declares the contract for a shop search screen. The presenter is set up with a page type,
 * keyword and sort type, and fetches screening conditions for a page type. The view takes
 * MechatListModel items and an empty-view state.
 */
package com.jq.mz.contract;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;
import com.jq.mz.models.MechatListModel;

import java.util.List;

public interface MechatSearchContract {
	interface View extends BaseView<MechatSearchPresenter> {
        void setAdapterData(List<MechatListModel> list);

        void clearAdapterData();

        void showEmptyView(boolean loading, boolean status);
	}

	interface MechatSearchPresenter extends BasePresenter {
		public void getShopProductScreeningConditions(String  pageType);

		void initParam(String pageType, String keyWord, String sortType);
	}
}
