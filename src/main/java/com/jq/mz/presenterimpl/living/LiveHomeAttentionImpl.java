/*
 * Loads the followed-streams page for the logged-in member and lets the user switch a reminder on
 * one stream. getData sends the current page with the member id from the login cache. On page 0 it
 * rebuilds the list from a padded row of followed members followed by live scenes; later pages
 * send only scenes. loadMore and refreshData move the page index and call getData.
 * setAttentionReminder sends a reminder change and writes the returned status into the stored
 * item. All of them share one isLoadding flag, so a page load and a reminder change never overlap
 * and a call made while either is out is dropped.
 */
package com.jq.mz.presenterimpl.living;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.living.LiveHomeAttentionContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyData;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.GetLiveHomeFollowPageInfoRequest;
import com.jq.mz.network.models.requests.living.SetAttentionReminderRequest;
import com.jq.mz.network.models.responses.living.GetLiveHomeFollowPageInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class LiveHomeAttentionImpl extends BasePresenterImpl<LiveHomeAttentionContract.LiveHomeAttentionView>
        implements LiveHomeAttentionContract.LiveHomeAttentionPresenter {

    /**
     * Zero-based page index; only page 0 clears the view and builds the member row.
     */
    private int curturnPage = 0;
    private LiveHomeAttentionContract.LiveHomeAttentionView mView;
    /**
     * Raised by getData and setAttentionReminder and lowered first thing in each of their
     * callbacks, before any view check, so a missing view cannot leave it set.
     */
    private boolean isLoadding = false;
    /**
     * The item and position from the latest setAttentionReminder call that was sent. A call dropped
     * by the loading guard leaves them as they are.
     */
    private GetLiveHomeFollowPageInfoResponse.LiveSceneInfo updateInfo;
    /**
     * -1 until a reminder call has been sent.
     */
    private int updatePosition = -1;

    public LiveHomeAttentionImpl(LiveHomeAttentionContract.LiveHomeAttentionView view) {
        super(view);
    }

    @Override
    public void getView(LiveHomeAttentionContract.LiveHomeAttentionView view) {
        mView = view;
    }


    @Override
    public void getData() {
        if (isLoadding) {
            return;
        }
        mView.showLoading();
        isLoadding = true;
        GetLiveHomeFollowPageInfoRequest request = new GetLiveHomeFollowPageInfoRequest();
        // The page index is sent as a string.
        request.setCurrentPage(String.valueOf(curturnPage));
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        new InterfaceManager().getLiveHomeFollowPageInfo(request, new ResultResponseListener<GetLiveHomeFollowPageInfoResponse>() {
            @Override
            public void success(GetLiveHomeFollowPageInfoResponse data, String totalCount, String repMsg, String repStatus) {
                isLoadding = false;

                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                List<Object> items = new ArrayList<>();
                // When both members and scenes are missing or empty, the EmptyData marker is added
                // first.
                if (curturnPage == 0) {
                    mView.clearData();
                    if ((data.getLiveSceneInfoList() == null || data.getLiveSceneInfoList().size() == 0) && (data.getMemberInfoList() == null || data.getMemberInfoList().size() == 0)) {
                        items.add(new EmptyData());
                    }
                    if (data.getMemberInfoList() != null && data.getMemberInfoList().size() > 0) {
                        int memberInfoSize = data.getMemberInfoList().size();
                        // When members arrive the row has exactly five entries: 7 members are cut
                        // to the first 5, while 3 members get 2 MemberInfo placeholders flagged
                        // with setEmpty(true).
                        if (memberInfoSize > 5) {
                            items.addAll(data.getMemberInfoList().subList(0, 5));
                        } else {
                            items.addAll(data.getMemberInfoList());
                            for (int i = 0; i < 5 - memberInfoSize; i++) {
                                GetLiveHomeFollowPageInfoResponse.MemberInfo memberInfo = new GetLiveHomeFollowPageInfoResponse.MemberInfo();
                                memberInfo.setEmpty(true);
                                items.add(memberInfo);
                            }
                        }
                    }
                }
                // Scenes follow the member row on page 0 and are the only items on later pages,
                // where the view is not cleared first.
                if (data.getLiveSceneInfoList() != null && data.getLiveSceneInfoList().size() > 0) {
                    items.addAll(data.getLiveSceneInfoList());
                }

                if (mView != null) {
                    mView.setData(items);
                }
                // true is passed when totalCount is numeric and larger than this page's scene
                // count (e.g. 25 against 10). It is also passed when totalCount is absent or
                // "null" and fewer than 10 scenes arrived. Otherwise false is passed. A missing
                // scene list counts as no scenes.
                int sceneCount = data.getLiveSceneInfoList() == null ? 0 : data.getLiveSceneInfoList().size();
                if (totalCount != null && !"null".equals(totalCount) && Integer.valueOf(totalCount) > 0 && Integer.valueOf(totalCount) > sceneCount) {
                    mView.refreshFinish(true);
                } else if (!(totalCount != null && !"null".equals(totalCount)) && sceneCount < 10) {
                    mView.refreshFinish(true);
                } else {
                    mView.refreshFinish(false);

                }
            }

            @Override
            public void fialed(String code, String errorMsg, boolean isNetError) {
                isLoadding = false;
                if (mView == null) {
                    return;
                }
                // A failed first load with nothing listed shows an EmptyData marker; a failure
                // with rows already present leaves them in place.
                if (curturnPage == 0 && mView.getListSize() == 0) {
                    mView.clearData();
                    List<Object> items = new ArrayList<>();
                    items.add(new EmptyData());
                    mView.setData(items);
                }
                // true is passed on every failure.
                mView.refreshFinish(true);
                mView.hideLoading();
                mView.handleErrorMsg(isNetError, code, errorMsg);
            }
        });
    }

    @Override
    public void loadMore() {
        if (isLoadding) {
            return;
        }
        curturnPage++;
        getData();
    }

    @Override
    public void refreshData() {
        // Ignored until getView has supplied a view, and while a request is in flight, as getData
        // would drop it.
        if (mView == null) {
            return;
        }
        if (isLoadding) {
            return;
        }
        curturnPage = 0;
        mView.showLoading();
        getData();
    }

    @Override
    public synchronized void setAttentionReminder(GetLiveHomeFollowPageInfoResponse.LiveSceneInfo info, int upadtePosition) {
        //请求后台更新数据
        if (isLoadding) {
            return;
        }
        isLoadding = true;
        // Recorded only for a call that is sent, so a dropped one cannot replace them.
        updateInfo = info;
        this.updatePosition = upadtePosition;
        mView.showLoading();
        SetAttentionReminderRequest request = new SetAttentionReminderRequest();
        // The item's current live status is sent as the remind sign, and on success the server's
        // reply string becomes the item's new status.
        request.setLiveSceneId(info.getId());
        request.setLiveMemberId(info.getLiveMemberId());
        request.setRemindSign(info.getLiveStatus());
        new InterfaceManager().setAttentionReminder(request, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String totalCount, String repMsg, String repStatus) {
                isLoadding = false;
                if (!isViewActive()) {
                    return;
                }

                // The stored fields are this call's: a later call is dropped while it is in flight.
                if (updateInfo != null && upadtePosition != -1) {
                    updateInfo.setLiveStatus(result);
                    mView.hideLoading();
                    mView.updateAttention(updatePosition, updateInfo);
                }
            }

            @Override
            public void fialed(String code, String errorMsg, boolean isNetError) {
                isLoadding = false;
                if (!isViewActive()) {
                    return;
                }
                mView.hideLoading();
                mView.handleErrorMsg(isNetError, code, errorMsg);
            }
        });
    }
}
