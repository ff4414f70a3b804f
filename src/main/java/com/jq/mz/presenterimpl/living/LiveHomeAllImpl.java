/*
 * Pages through live-stream listings for one tag type and gives them to the view, with a notice
 * header and an empty marker handled on the first page. setParam should run before loading so the
 * request carries the intended tagType, and getView supplies the view the callbacks use.
 * refreshData resets to page 0 and loadMoreData advances the page; both go through
 * getHomePageInfo. Each request is tagged with an increasing sequence number so only the newest
 * response reaches the view.
 */
package com.jq.mz.presenterimpl.living;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.living.LiveHomeAllContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.models.EmptyData;
import com.jq.mz.models.TopItemModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.LiveChildRequest;
import com.jq.mz.network.models.responses.living.LiveChildPageResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 全部
 */
public class LiveHomeAllImpl extends BasePresenterImpl<LiveHomeAllContract.LiveHomeAllView> implements LiveHomeAllContract.LiveHomeAllPresenter {

    /**
     * Zero-based page index sent with each request; page 0 means the list is cleared and rebuilt
     * rather than extended.
     */
    private int curturnPage = 0;


    private LiveHomeAllContract.LiveHomeAllView mLiveHomeAllView;

    private boolean isLoadding = false;

    /**
     * Identifies the latest request; responses of superseded requests are ignored.
     */
    private int requestSeq = 0;

    private String tabName;

    private int tagType;

    public LiveHomeAllImpl(LiveHomeAllContract.LiveHomeAllView view) {
        super(view);
    }

    @Override
    public void getView(LiveHomeAllContract.LiveHomeAllView view) {
        this.mLiveHomeAllView = view;
    }

    public void setParam(int tagType, String tabName) {
        this.tabName = tabName;
        this.tagType = tagType;
    }

    @Override
    public void refreshData() {
        // Clearing isLoadding lets the refresh pass the guard in getHomePageInfo even with an
        // older request out; that request's callbacks are then discarded by the sequence check.
        curturnPage = 0;
        isLoadding = false;
        getHomePageInfo();
    }

    @Override
    public void loadMoreData() {
        if(isLoadding){
            return;
        }
        // The page is advanced before the request and stepped back on failure: a failing page 2
        // returns the index to 1, so the next load asks for page 2 again.
        curturnPage++;
        getHomePageInfo();
    }

    @Override
    public void getHomePageInfo() {
        // Any call is dropped while a request is outstanding, except a refresh, which supersedes it;
        // both callbacks of the latest request clear the flag.
        if(isLoadding){
            return;
        }
        isLoadding = true;
        final int requestId = ++requestSeq;
        LiveChildRequest liveChildRequest = new LiveChildRequest();
        liveChildRequest.setCurrentPage(curturnPage);
        liveChildRequest.setTagType(tagType);
        new InterfaceManager().getHomePageInfo(liveChildRequest, new ResultResponseListener<LiveChildPageResponse>() {
            @Override
            public void success(LiveChildPageResponse response, String totalCount, String repMsg, String repStatus) {
                if (requestId != requestSeq) {
                    return;
                }
                isLoadding = false;
                mLiveHomeAllView.hideLoading();
                mLiveHomeAllView.refreshFinish();
                if(curturnPage==0){
                    mLiveHomeAllView.clearAdapter();
                    // The header is built only if notices exist; its avatar list comes from
                    // randomHeadList, not from the notices.
                    if (response.getNoticeViewList().size() > 0) {
                        TopItemModel topItemModel = new TopItemModel();
                        topItemModel.setYugaoList(response.getNoticeViewList());
                        List<String> heaaList = new ArrayList<>();
                        for (LiveChildPageResponse.NoticeViewListBean noticeViewListBean : response.getRandomHeadList()) {
                            heaaList.add(noticeViewListBean.getPic());
                        }
                        topItemModel.setHeadList(heaaList);
                        mLiveHomeAllView.setAdaapterNoticeList(topItemModel);
                    }
                    // The empty marker is set only when notices and live scenes are both empty on
                    // page 0.
                    if (response.getNoticeViewList().size() == 0 && response.getLiveSceneViewList().size() == 0) {
                        mLiveHomeAllView.setEmptyPage(new EmptyData());
                    }
                }
                mLiveHomeAllView.setAdapterLivingList(response.getLiveSceneViewList());
                // A page shorter than the request's page size is taken as the last one, and the
                // view is told everything is loaded.
                if(response.getLiveSceneViewList().size()<liveChildRequest.getPageSize()){
                    mLiveHomeAllView.setLoadAll();
                }
            }

            @Override
            public void fialed(String code, String errorMsg, boolean isNetError) {
                if (requestId != requestSeq) {
                    return;
                }
                isLoadding = false;
                if (curturnPage > 0) {
                    curturnPage--;
                }
                mLiveHomeAllView.refreshFinish();
                mLiveHomeAllView.hideLoading();
                mLiveHomeAllView.handleErrorMsg(isNetError, code, errorMsg);
            }
        });
    }
}
