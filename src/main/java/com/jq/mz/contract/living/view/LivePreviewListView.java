/*
 * View for a paged live preview list. The boolean on addPageData marks a first load. Reminder
 * results return a type and id on success, or a row position on failure.
 */
package com.jq.mz.contract.living.view;

import com.jq.mz.base.BaseVPView;
import com.jq.mz.models.NoticePageInfoViewListBean;

import java.util.List;

public interface LivePreviewListView extends BaseVPView {
	void addPageData(boolean loadfirst,List<NoticePageInfoViewListBean>  list);

	void showEmpyView();

	void setAttentionReminderSuccess(int type, String id, String message);

	void setAttentionReminderFail(int mPosition, String message);

	void loadFinish();

	void setTopPic(String topPicUrl);

}
