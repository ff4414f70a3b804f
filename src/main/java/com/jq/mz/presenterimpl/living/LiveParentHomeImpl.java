/*
 * Presenter for the live parent home screen: it loads the tab columns and checks whether the
 * member may start a live broadcast. Each request goes through a new InterfaceManager, and its
 * callbacks drive the view's loading indicator, tab setup and error display. The view used is the
 * one stored by getView, not the one given to the constructor.
 */
package com.jq.mz.presenterimpl.living;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.living.LiveParentContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyData;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.MemberIdRequest;
import com.jq.mz.network.models.responses.living.LiveEnterResponse;
import com.jq.mz.network.models.responses.living.LiveParentTabModel;

import java.util.List;

public class LiveParentHomeImpl extends BasePresenterImpl<LiveParentContract.ParentView> implements LiveParentContract.ParentPresenter {
    private LiveParentContract.ParentView mView;

    public LiveParentHomeImpl(LiveParentContract.ParentView mView) {
        super(mView);
    }

    @Override
    public void getView(LiveParentContract.ParentView mView) {
        this.mView = mView;
    }

    /**
     * tabs
     */
    private boolean isLoadingTab = false;
    /**
     * Counts finished attempts, successful or failed, and is not reset anywhere in this class, so
     * the one automatic retry happens only while fewer than two attempts have completed.
     */
    private int loadCount = 0;

    @Override
    public void getHomePageColumnList() {
        // Drops a call while a request is in flight, so repeated calls do not start parallel tab
        // requests.
        if (isLoadingTab) {
            return;
        }
        isLoadingTab = true;
        mView.showLoading();

        InterfaceManager manager = new InterfaceManager();
        manager.getHomePageColumnList(new EmptyData(), new ResultResponseListener<List<LiveParentTabModel>>() {
            @Override
            public void success(List<LiveParentTabModel> liveParentTabModels, String code, String msg, String s2) {
                // Cleared before the possible retry below; otherwise the recursive call would hit
                // the guard and return at once.
                isLoadingTab = false;
                loadCount++;
                // An empty list counts as no data. For example, if the first attempt is empty,
                // loadCount is 1 and it retries; if the second is also empty, loadCount is 2 and
                // only the loading indicator is hidden.
                if (liveParentTabModels.size() == 0) {
                    if (loadCount < 2) {
                        getHomePageColumnList();
                    } else {
                        mView.hideLoading();
                    }
                } else {
                    mView.initTabLayout(liveParentTabModels);
                    mView.hideLoading();
                }
            }

            @Override
            public void fialed(String code, String msg, boolean netWorkError) {
                isLoadingTab = false;
                loadCount++;
                // The error is shown on every failure, including one about to be retried.
                mView.handleErrorMsg(netWorkError, code, msg);
                if (loadCount < 2) {
                    getHomePageColumnList();
                } else {
                    mView.hideLoading();
                }
            }
        });

    }



    @Override
    public void livePublishEnterBeginToShow() {
        mView.showLoading();

        // The member id comes from the cached login response.
        String menberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        MemberIdRequest request = new MemberIdRequest(menberId);
        InterfaceManager manager = new InterfaceManager();
        manager.livePublishEnterBeginToShow(request, new ResultResponseListener<LiveEnterResponse>() {
            @Override
            public void success(LiveEnterResponse liveEnterResponse, String code, String msg, String s2) {
                mView.hideLoading();
                mView.LiveEnterHandler(liveEnterResponse.getStatus());
            }

            @Override
            public void fialed(String code, String msg, boolean netWorkError) {
                mView.hideLoading();
                mView.handleErrorMsg(netWorkError, code, msg);
            }
        });
    }
}
