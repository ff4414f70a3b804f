/*
 * Loads one live notice detail and sets its follow reminder for a LivePreviewDetailView. Both
 * calls share the isLoadding flag, so while either request is pending the other call returns with
 * no feedback. Each request uses a new InterfaceManager. Each callback clears the flag before
 * checking that the view is still active, then hides loading and reports the data or the error.
 */
package com.jq.mz.contract.living;

import com.jq.mz.base.BaseVPPresenter;
import com.jq.mz.contract.living.view.LivePreviewDetailView;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.LivingNoticeDetailInfoRequest;
import com.jq.mz.network.models.requests.living.SetAttentionReminderRequest;
import com.jq.mz.network.models.responses.living.LivingNoticeDetailInfoResopnse;

public class LivePreviewDetailPresenter extends BaseVPPresenter<LivePreviewDetailView> {

	private boolean isLoadding;
	public LivePreviewDetailPresenter(LivePreviewDetailView view) {
		super(view);
	}

	//获取信息详情
	public void getLivingNoticeInfoDetail(String liveSceneId){
		if(isLoadding){
			return;
		}
		isLoadding = true;
		getView().showLoading();
		LivingNoticeDetailInfoRequest request = new LivingNoticeDetailInfoRequest(liveSceneId);
		InterfaceManager manager = new InterfaceManager();
		manager.getLivingNoticeInfoDetail(request, new ResultResponseListener<LivingNoticeDetailInfoResopnse>() {
			@Override
			public void success(LivingNoticeDetailInfoResopnse responseBody, String code, String msg,String extra) {
				isLoadding = false;
				if (!isViewActive()) {
					return;
				}
				getView().hideLoading();
				getView().setAdapterData(responseBody);
			}

			@Override
			public void fialed(String code, String msg, boolean isApi) {
				isLoadding = false;
				if (!isViewActive()) {
					return;
				}
				getView().hideLoading();
				getView().handleErrorMsg(isApi,code,msg);
				// After the error message the view switches to its error state, as no detail data
				// arrived.
				getView().setErrorView();
			}
		});
	}

	//关注提醒
	public synchronized void setAttentionReminder(final String liveSceneId, String liveMemberId, final String oldTagType){
		if(isLoadding){
			return;
		}
		isLoadding = true;
		getView().showLoading();
		SetAttentionReminderRequest request = new SetAttentionReminderRequest();
		request.setLiveSceneId(liveSceneId);
		request.setLiveMemberId(liveMemberId);
		// The current tag type is sent as the remind sign, and the same value is handed back to
		// the view in both callbacks, alongside the response body on success.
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
				getView().setAttentionReminderSuccess(oldTagType,responseBody);
			}

			@Override
			public void fialed(String code, String msg, boolean isApi) {
				isLoadding = false;
				if (!isViewActive()) {
					return;
				}
				getView().hideLoading();
				getView().handleErrorMsg(isApi,code,msg);
				getView().setAttentionReminderFail(oldTagType);
			}
		});
	}


}
