/*
 * Fetches the list of live-stream permission types and shows it in the view.
 * getPermissionsTypeList raises the loading indicator before sending, and whichever callback runs
 * hides it again while the view is still active.
 */
package com.jq.mz.presenterimpl.living;

import com.jq.mz.base.BaseVPPresenter;
import com.jq.mz.contract.living.view.LiveOpenUpPermissionsView;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.LivingGetPermissionsTypeListRequest;
import com.jq.mz.network.models.responses.living.LivingGetPermissionsTypeListResponse;

/**
 * 类描述：直播权限
 */
public class LiveOpenUpPermissionsPresenter extends BaseVPPresenter<LiveOpenUpPermissionsView> {
    public LiveOpenUpPermissionsPresenter(LiveOpenUpPermissionsView view) {
        super(view);
    }
    public void getPermissionsTypeList() {
        // Called without the active check the callbacks use, so the view must be attached when
        // this runs.
        getView().showLoading();
        LivingGetPermissionsTypeListRequest livingGetPermissionsTypeListRequest =
                new LivingGetPermissionsTypeListRequest();

        new InterfaceManager().getPermissionsTypeList(livingGetPermissionsTypeListRequest,
                new ResultResponseListener<LivingGetPermissionsTypeListResponse>() {
                    @Override
                    public void success(LivingGetPermissionsTypeListResponse data, String totalCount,
                                        String repMsg, String repStatus) {
                        // Once the view is inactive the result is dropped and loading is not
                        // hidden, as there is no view left to update.
                        if (!isViewActive()) {
                            return;
                        }
                        getView().hideLoading();
                        // The list goes to setData as returned, also when it is empty.
                        getView().setData(data.getDataList());
                    }

                    @Override
                    public void fialed(String code, String errorMsg, boolean isNetError) {
                        if (!isViewActive()) {
                            return;
                        }

                        getView().hideLoading();
                        getView().handleErrorMsg(isNetError, code, errorMsg);
                    }
                });
    }
}
