/*
 * Backs a live scene publish form: it uploads a picture, loads an existing scene and submits a new
 * scene, reporting each result to a LivePublishLiveView. Each call shows loading and creates its
 * own InterfaceManager. Both callbacks hide loading unless the view is no longer active. Only
 * getLiveScene is guarded by isLoadding, so uploads and submissions can overlap or repeat.
 */
package com.jq.mz.contract.living;

import android.text.TextUtils;

import com.jq.mz.base.BaseVPPresenter;
import com.jq.mz.contract.living.view.LivePublishLiveView;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.UploadPicModel;
import com.jq.mz.network.models.requests.living.LivingAddSceneRequest;
import com.jq.mz.network.models.requests.living.LivingGettLiveSceneRequest;
import com.jq.mz.network.models.responses.living.LivingAddSceneResponse;
import com.jq.mz.network.models.responses.living.LivingGetLiveSceneResponse;

public class LivePublishLivePresenter extends BaseVPPresenter<LivePublishLiveView> {

	/**
	 * Used only by getLiveScene, and cleared at the start of both its callbacks so a detached view
	 * does not block later loads.
	 */
	private boolean isLoadding;

	public LivePublishLivePresenter(LivePublishLiveView view) {
		super(view);
	}


	//上传照片
	public void uploadPic(String fileName,String filePath){
		getView().showLoading();
		// The member id is read from the cached login response, which must be present before an
		// upload.
		String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
		UploadPicModel model = new UploadPicModel(memberId,fileName,filePath);
		InterfaceManager manager = new InterfaceManager();
		manager.uploadPic(model, new ResultResponseListener<String>() {
			@Override
			public void success(String responseBody, String msg, String code, String extra) {
				if (!isViewActive()) {
					return;
				}
				getView().hideLoading();
				// TextUtils.isEmpty covers both null and "", so an empty upload result leaves the
				// current picture unchanged while loading still ends.
				if(!TextUtils.isEmpty(responseBody)){
					getView().setPic(responseBody);
				}
			}

			@Override
			public void fialed(String code, String msg, boolean isApi) {
				if (!isViewActive()) {
					return;
				}
				getView().hideLoading();
				getView().handleErrorMsg(isApi,code,msg);
			}
		});
	}


	//修改的时候、获取信息
	public void getLiveScene(String liveSceneId){
		if(isLoadding){
			return;
		}
		isLoadding = true;
		getView().showLoading();
		LivingGettLiveSceneRequest request = new LivingGettLiveSceneRequest(liveSceneId);
		InterfaceManager manager = new InterfaceManager();
		manager.getLiveScene(request, new ResultResponseListener<LivingGetLiveSceneResponse>() {
			@Override
			public void success(LivingGetLiveSceneResponse responseBody, String code, String msg, String extra) {
				isLoadding = false;
				if (!isViewActive()) {
					return;
				}
				getView().hideLoading();
				getView().initLiveScene(responseBody);
			}

			@Override
			public void fialed(String code, String msg, boolean isApi) {
				isLoadding = false;
				if (!isViewActive()) {
					return;
				}
				getView().hideLoading();
				getView().handleErrorMsg(isApi,code,msg);
			}
		});
	}


	//添加直播
	public void addScene(LivingAddSceneRequest request){
		// With no busy flag here, each call sends its own add request.
		getView().showLoading();
		InterfaceManager manager = new InterfaceManager();

		manager.addScene(request, new ResultResponseListener<LivingAddSceneResponse>() {
			@Override
			public void success(LivingAddSceneResponse responseBody, String code, String msg, String extra) {
				if (!isViewActive()) {
					return;
				}
				getView().hideLoading();
				// Only the new scene id from the response is passed to the view.
				getView().addSceneSuccess(responseBody.getLiveSceneId());
			}

			@Override
			public void fialed(String code, String msg, boolean isApi) {
				if (!isViewActive()) {
					return;
				}
				getView().hideLoading();
				getView().handleErrorMsg(isApi,code,msg);
			}
		});

	}
}
