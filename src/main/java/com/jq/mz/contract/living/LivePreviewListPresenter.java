/*
 * Pages live notice entries into a LivePreviewListView and sets follow reminders by row.
 * getLivingNoticePageInfo requests the page held in curturnPage and advances it only after a page
 * is added; to reload from the start, call resetCurturnPage first. isLoadAll becomes false only
 * when a page holds at least 10 entries. Page loads and reminder calls share isLoadding, so one is
 * dropped while the other is pending.
 */
package com.jq.mz.contract.living;

import com.jq.mz.base.BaseVPPresenter;
import com.jq.mz.contract.living.view.LivePreviewListView;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.LivingNoticePageInfoRequest;
import com.jq.mz.network.models.requests.living.SetAttentionReminderRequest;
import com.jq.mz.network.models.responses.living.LivingNoticePageInfoResopnse;

public class LivePreviewListPresenter extends BaseVPPresenter<LivePreviewListView> {

	private boolean isLoadding;
	/**
	 * Starts true, so the getter reports nothing more to load until a page of 10 or more entries
	 * arrives.
	 */
	private boolean isLoadAll = true;
	private int curturnPage = 0;

	public LivePreviewListPresenter(LivePreviewListView view) {
		super(view);
	}

	//获取列表数据
	public void getLivingNoticePageInfo() {

		if(isLoadding){
			return;
		}
		isLoadding = true;
		// The loading indicator is shown only for the first page, but both callbacks hide it on
		// every page.
		if (curturnPage == 0) {
			getView().showLoading();
		}

		LivingNoticePageInfoRequest request = new LivingNoticePageInfoRequest(curturnPage);
		InterfaceManager manager = new InterfaceManager();
		manager.getLivingNoticePageInfo(request, new ResultResponseListener<LivingNoticePageInfoResopnse>() {
			@Override
			public void success(LivingNoticePageInfoResopnse responseBody, String code, String msg, String extra) {
				isLoadding = false;
				if (!isViewActive()) {
					return;
				}
				getView().hideLoading();
				if (responseBody != null) {
					// The top picture is set whenever a body arrives, even if its list is null.
					getView().setTopPic(responseBody.getTopPic());
				}
				if(responseBody != null && responseBody.getNoticePageInfoViewList() != null){
					// An empty first page shows the empty view and keeps the page at 0; an empty
					// later page is still passed to addPageData and advances the page.
					if(responseBody.getNoticePageInfoViewList().size() != 0 ||
							curturnPage != 0){
						getView().addPageData(curturnPage == 0,responseBody.getNoticePageInfoViewList());
						curturnPage++;
					}else{
						getView().showEmpyView();
					}
					//是否加载完全部数据了
					isLoadAll = responseBody != null && responseBody.getNoticePageInfoViewList() != null && 10 <= responseBody.getNoticePageInfoViewList().size() ? false : true;
					getView().loadFinish();
				}else{
					isLoadAll = true;
					getView().showEmpyView();
					getView().loadFinish();
				}

			}

			@Override
			public void fialed(String code, String msg, boolean isApi) {
				isLoadding = false;
				if (!isViewActive()) {
					return;
				}
				// A failed later page keeps the shown rows and the page number, but setting
				// isLoadAll to true ends paging.
				if (curturnPage == 0) {
					getView().showEmpyView();
				}
				isLoadAll = true;
				getView().hideLoading();
				getView().handleErrorMsg(isApi,code,msg);
				getView().loadFinish();
			}
		});
	}

	//关注提醒
	public synchronized void setAttentionReminder(final int postion,String liveSceneId, String liveMemberId, final String oldTagType){
		if(isLoadding){
			return;
		}
		isLoadding = true;
		getView().showLoading();
		SetAttentionReminderRequest request = new SetAttentionReminderRequest();
		request.setLiveSceneId(liveSceneId);
		request.setLiveMemberId(liveMemberId);
		request.setRemindSign(oldTagType);

		InterfaceManager manager = new InterfaceManager();
		manager.setAttentionReminder(request, new ResultResponseListener<String>() {
			@Override
			public void success(String responseBody, String code, String msg,String extra) {
				isLoadding = false;
				if (!isViewActive()) {
					return;
				}
				getView().hideLoading();
				//更新关注
				getView().setAttentionReminderSuccess(postion,oldTagType,responseBody);
			}

			@Override
			public void fialed(String code, String msg, boolean isApi) {
				isLoadding = false;
				if (!isViewActive()) {
					return;
				}
				getView().hideLoading();
				getView().handleErrorMsg(isApi,code,msg);
				// The row position and the old tag type are echoed back so the view can act on the
				// same row it started from.
				getView().setAttentionReminderFail(postion,oldTagType);
			}
		});
	}


	public boolean isLoadAll() {
		return isLoadAll;
	}

	//重置页数
	public void resetCurturnPage(){
		// Only the page is reset; isLoadAll keeps its last value until the next response.
		this.curturnPage = 0;
	}
}
