/*
 * Drives the confirm step of publishing a live scene. addScene shows loading on the view and sends
 * the request through InterfaceManager. On reply it hides loading and either passes the new live
 * scene id to the view or hands the error fields to handleErrorMsg.
 */
package com.jq.mz.contract.living;

import com.jq.mz.base.BaseVPPresenter;
import com.jq.mz.contract.living.view.LivePublishLiveSureView;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.LivingAddSceneRequest;
import com.jq.mz.network.models.responses.living.LivingAddSceneResponse;

public class LivePublishLiveSurePresenter extends BaseVPPresenter<LivePublishLiveSureView> {
	public LivePublishLiveSurePresenter(LivePublishLiveSureView view) {
		super(view);
	}

	public void addScene(LivingAddSceneRequest request) {
		getView().showLoading();
		new InterfaceManager().addScene(request,
				new ResultResponseListener<LivingAddSceneResponse>() {
					public void success(LivingAddSceneResponse resultT, String callbackTag, String servertime,
					                    String exterCode) {
						// Returning before hideLoading means a reply that comes after the view is
						// gone touches nothing on it.
						if (!isViewActive()){return;}
						getView().hideLoading();
						getView().addSceneSuccess(resultT.getLiveSceneId());
					}

					public void fialed(String code, String msg, boolean isVaild) {
						if (!isViewActive()){return;}
						getView().hideLoading();
						getView().handleErrorMsg(isVaild, code, msg);

					}
				});
	}


}
