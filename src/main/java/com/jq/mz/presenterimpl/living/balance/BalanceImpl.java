/*
 * Presenter for a paged commission list of a live session, filtered by a type value set with
 * setLiveSceneId. refreshData restarts at page 0 and clears the adapter, and loadMoreData advances
 * defaultPage. Both then call getLiveCommissionList, which sends the current page, session id,
 * type and cached member id.
 */
package com.jq.mz.presenterimpl.living.balance;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.living.BalanceContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.CommissionListRequest;
import com.jq.mz.network.models.responses.living.CommissionListResponse;

/**
 * 余额
 */
public class BalanceImpl extends BasePresenterImpl<BalanceContract.BalanceView> implements BalanceContract.BalancePresenter {
    private BalanceContract.BalanceView mViewt;
    /**
     * Zero-based page index shared by the paging methods and both callbacks; the failure callback
     * can move it back.
     */
    private int defaultPage = 0;
    private String liveSceneId;
    private String type;

    public BalanceImpl(BalanceContract.BalanceView mView) {
        super(mView);
    }

    @Override
    public void getView(BalanceContract.BalanceView mViewt) {
        this.mViewt = mViewt;
    }

    @Override
    public void refreshData() {
        defaultPage = 0;
        mViewt.clearAdapter();
        getLiveCommissionList();
    }

    @Override
    public void loadMoreData() {
        defaultPage++;
        getLiveCommissionList();
    }

    //对现有的两个字段的赋值
    @Override
    public void setLiveSceneId(String id, String type) {
        liveSceneId = id;
        this.type = type;
    }

    @Override
    public void getLiveCommissionList() {
        mViewt.showLoading();
        String menber_id = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

        CommissionListRequest request = new CommissionListRequest();
        request.setCurrentPage(defaultPage);
        request.setLiveSceneId(liveSceneId);
        request.setMemberId(menber_id);
        request.setType(type);
        InterfaceManager manager = new InterfaceManager();
        manager.getLiveCommissionList(request, new ResultResponseListener<CommissionListResponse>() {
            @Override
            public void success(CommissionListResponse yongjinResponse, String pageSize, String s1, String s2) {
                mViewt.hideLoading();
                mViewt.refreshFinish();
                mViewt.setAdapterData(yongjinResponse.getCommissionList());

                //不足一页时表示已全部加载
                if (yongjinResponse.getCommissionList().size() < Integer.valueOf(pageSize)) {
                    // With a page size of 10, a page of 7 items marks the list fully loaded, while
                    // a full page of 10 leaves more loading possible.
                    mViewt.loadAll();
                }

                // The empty state is decided only on the first page, so an empty later page leaves
                // earlier rows showing.
                if (defaultPage == 0) {
                    mViewt.setEmptyPage(yongjinResponse.getCommissionList().size() == 0);
                }
            }

            @Override
            public void fialed(String code, String msg, boolean netWorkError) {
                mViewt.hideLoading();
                mViewt.refreshFinish();
                if (defaultPage == 0) {
                    mViewt.setEmptyPage(true);
                } else {
                    // Undoes the increment from loadMoreData, so the next load asks for the same
                    // page again: failing on page 2 returns to 1, and the retry requests 2.
                    defaultPage--;
                }
                mViewt.handleErrorMsg(netWorkError, code, msg);
            }
        });


    }
}
