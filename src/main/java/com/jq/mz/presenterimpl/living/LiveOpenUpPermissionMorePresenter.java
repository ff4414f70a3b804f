/*
 * Fetches the permission descriptions for one type code and passes them to the view. Each callback
 * first checks that the view is still active, then hides loading and passes either the list or the
 * error details.
 */
package com.jq.mz.presenterimpl.living;

import com.jq.mz.base.BaseVPPresenter;
import com.jq.mz.contract.living.view.LiveOpenUpPermissionView;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.LivingGetPermissionsDescriptionListRequest;
import com.jq.mz.network.models.responses.living.LivingGetPermissionsDescriptionListResponse;

public class LiveOpenUpPermissionMorePresenter extends BaseVPPresenter<LiveOpenUpPermissionView> {
    public LiveOpenUpPermissionMorePresenter(LiveOpenUpPermissionView view) {
        super(view);
    }

    public void getPermissionsDescriptionList(String typeCode) {
        LivingGetPermissionsDescriptionListRequest livingGetPermissionsTypeListRequest =
                new LivingGetPermissionsDescriptionListRequest(typeCode);
        new InterfaceManager().getPermissionsDescriptionList(livingGetPermissionsTypeListRequest,
                new ResultResponseListener<LivingGetPermissionsDescriptionListResponse>() {
                    @Override
                    public void success(LivingGetPermissionsDescriptionListResponse data, String totalCount,
                                        String repMsg, String repStatus) {
                        if (!isViewActive()) {
                            return;
                        }
                        getView().hideLoading();
                        // A null response or null list leaves the view's data unchanged, though
                        // loading has already been hidden above.
                        if (data!=null&&data.getDataList()!=null) {
                            getView().setDate(data.getDataList());
                        }
                    }

                    @Override
                    public void fialed(String code, String errorMsg, boolean isNetError) {
                        if (!isViewActive()) {
                            return;
                        }

                        getView().hideLoading();
                        // The view gets whether the failure was a network error together with the
                        // server's code and message.
                        getView().handleErrorMsg(isNetError, code, errorMsg);
                    }
                });
    }
}
