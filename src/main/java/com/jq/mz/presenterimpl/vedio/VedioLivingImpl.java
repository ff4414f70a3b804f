/*
 * Presenter for a paged live list: refreshData resets the page to 0 and loadMoreData advances it,
 * and both call getLiveHomeList, whose callbacks fill, clear or mark the view as fully loaded.
 * livePublishEnterBeginToShow shows loading, sends the logged-in member id and passes the returned
 * status to the view. getView must be called before any request, since the requests and their
 * callbacks use mView and the constructor does not set it.
 */
package com.jq.mz.presenterimpl.vedio;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.VedeoLivingContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.LivehomeItemModel;
import com.jq.mz.models.PagesizeModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.MemberIdRequest;
import com.jq.mz.network.models.responses.living.LiveEnterResponse;

import java.util.List;

/**
 * 视频直播列表: pages through the live home list and checks the anchor's live entry.
 */
public class VedioLivingImpl extends BasePresenterImpl<VedeoLivingContract.View> implements VedeoLivingContract.ViewPresenter {

    private VedeoLivingContract.View mView;
    /**
     * Zero-based page counter shared by refresh, load-more and both callbacks of getLiveHomeList.
     */
    private int currentPage = 0;

    public VedioLivingImpl(VedeoLivingContract.View view) {
        super(view);
    }

    @Override
    public void getView(VedeoLivingContract.View view) {
        this.mView = view;
    }

    @Override
    public void refreshData() {
        currentPage = 0;
        getLiveHomeList();
    }

    @Override
    public void loadMoreData() {
        currentPage++;
        getLiveHomeList();
    }

    @Override
    public void getLiveHomeList() {
        final PagesizeModel request = new PagesizeModel();
        request.setCurrentPage(currentPage);
        // Copy of the page this request asked for, so the failure path rolls back only if nothing
        // has changed currentPage since the request was sent.
        final int page = currentPage;
        mView.addSubscription(new InterfaceManager().getLiveHomeList(request, new ResultResponseListener<List<LivehomeItemModel>>() {
            @Override
            public void success(List<LivehomeItemModel> items, String code, String message, String timestamp) {
                if (view == null) {
                    return;
                }
                mView.refreshFinish();
                // On the first page the old items are cleared and the empty state is set from this
                // response, so null or 0 items shows the empty page.
                if (currentPage == 0) {
                    mView.clearAdapter();
                    mView.setEmptyPage(items == null || items.isEmpty());
                }
                if (items != null) {
                    mView.setAdapterData(items);
                }
                // A page shorter than the request's page size means there are no more pages: with
                // a page size of 10, 7 items calls loadAll and 10 items does not.
                if (items == null || items.size() < request.getPageSize()) {
                    mView.loadAll();
                }
            }

            @Override
            public void fialed(String code, String message, boolean isLoadad) {
                if (view == null) {
                    return;
                }
                mView.refreshFinish();
                if (currentPage == 0) {
                    mView.setEmptyPage(true);
                }
                // Undoes the increment from loadMoreData so the next load retries the same page: a
                // failed page 3 sets currentPage back to 2, unless a refresh has already reset it.
                if (page > 0 && currentPage == page) {
                    currentPage--;
                }
                mView.handleErrorMsg(isLoadad, code, message);
            }
        }));
    }

    @Override
    public void livePublishEnterBeginToShow() {
        mView.showLoading();
        // The member id is read from the cached login response at the moment of the call.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        mView.addSubscription(new InterfaceManager().livePublishEnterBeginToShow(new MemberIdRequest(memberId), new ResultResponseListener<LiveEnterResponse>() {
            @Override
            public void success(LiveEnterResponse response, String code, String message, String timestamp) {
                if (view == null) {
                    return;
                }
                mView.hideLoading();
                mView.LiveEnterHandler(response.getStatus());
            }

            @Override
            public void fialed(String code, String message, boolean isLoadad) {
                if (view == null) {
                    return;
                }
                mView.hideLoading();
                mView.handleErrorMsg(isLoadad, code, message);
            }
        }));
    }
}
