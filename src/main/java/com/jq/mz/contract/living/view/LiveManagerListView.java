/*
 * Callbacks for a paged live scene list: add a page of LiveSceneListBean items, end a refresh,
 * mark all loaded, clear the adapter or show the empty view.
 */
package com.jq.mz.contract.living.view;

import com.jq.mz.base.BaseVPView;
import com.jq.mz.network.models.responses.living.LiveSceneListBean;

import java.util.List;

public interface LiveManagerListView extends BaseVPView {
	void addPageData(List<LiveSceneListBean> list);

	void refhreshCompelete();

	void loadAll();

	void clearAdapter();

	void showEmpyView();
}
