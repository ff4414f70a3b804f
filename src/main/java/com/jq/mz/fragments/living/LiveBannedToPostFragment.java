/*
 * Lets the host of a live session mute or unmute audience members, one by one or all at once, over
 * a paged and searchable member list. On start it first asks the server for the room-wide mute
 * state and sets the button label and adapter tag from it, and only then loads page 0 of members;
 * it also loads them when that query fails. getData fetches member pages, and isLoadding lets only
 * one request run at a time; refresh and search restart at page 0, while load-more moves to the
 * next page. The shared allForbiddenTag decides both what forbiddenAll sends and whether a tap on
 * a member is acted on.
 */
package com.jq.mz.fragments.living;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.living.LiveBannedToPostAdapter;
import com.jq.mz.adapters.living.listener.LiveBannedToPostListener;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyData;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.LiveIsForbiddenWordsRequest;
import com.jq.mz.network.models.requests.living.LivePageInfoRequest;
import com.jq.mz.network.models.requests.living.LiveSceneAudienceListRequest;
import com.jq.mz.network.models.responses.MutestatuResponse;
import com.jq.mz.network.models.responses.living.LiveSceneAudienceListResponse;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.live_activity_ban_to_post)
public class LiveBannedToPostFragment extends BaseFragment {
    @ViewById(R.id.iv_back)
    ImageView ivBack;
    @ViewById(R.id.tv_banned_all)
    TextView tvBanAll;
    @ViewById(R.id.et_search)
    EditText etSearch;
    @ViewById(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @ViewById(R.id.mRecycleView)
    RecyclerView mRecycleView;
    private String liveId;

    /**
     * Zero-based page index sent to the server as text; page 0 means the list is rebuilt from
     * scratch.
     */
    int curturnPage = 0;
    /**
     * True from the moment getData sends a request until its success or failure callback runs;
     * while it is set, further getData calls and gestures are dropped.
     */
    private boolean isLoadding = false;

    /**
     * Null until getMuteStatus succeeds or the button is tapped; while it is null or "1",
     * onUseClick ignores member taps.
     */
    private String allForbiddenTag;
    /**
     * Member and list position of the last tapped row, kept in fields because updateUse and its
     * callback read them after the request returns.
     */
    private LiveSceneAudienceListResponse.MemberInfo updateItem;
    private int updatPosition = -1;
    private LiveBannedToPostAdapter adapter;

    @AfterViews
    protected void creatView() {

        if (getArguments() != null) {
            liveId = getArguments().getString("liveSceneId");
        }
        findView();
        setViewClick();
        curturnPage = 0;
        // The mute state is fetched before the first member page, and getMuteStatus calls getData
        // itself once it answers, so the adapter gets the tag before any rows are added.
        getMuteStatus();
    }

    protected void setViewClick() {
        ivBack.setOnClickListener(v -> {
            finishFragment();
        });
        // 全部禁言/全部解禁  0 解禁 1禁言
        tvBanAll.setOnClickListener(v -> {
            // The current label decides the new state. While it reads 全部禁言, a tap mutes everyone
            // and the label flips at once, before the request is sent; forbiddenAll's failure
            // callback flips both back.
            if ("全部禁言".equals(tvBanAll.getText().toString())) {
                allForbiddenTag = "1";
                tvBanAll.setText("全部解禁");
            } else {
                allForbiddenTag = "0";
                tvBanAll.setText("全部禁言");
            }
            forbiddenAll();
        });
    }

    public void findView() {
        mSmartRefreshLayout.setDragRate(0.7f);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A request is already running, so the gesture is closed at once instead of starting a
            // second one.
            if (isLoadding) {
                refreshLayout.finishRefresh();
                return;
            }
            curturnPage = 0;
            getData();
            // Closes the header after 5000 ms at the latest; refreshFinish closes it sooner when
            // the response arrives.
            refreshLayout.finishRefresh(5000);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (isLoadding) {
                refreshLayout.finishLoadMore();
                return;
            }
            // The page is advanced before the request, so getData sends the next index; for
            // example, after page 0 has loaded, page 1 is requested.
            curturnPage++;
            getData();
            refreshLayout.finishLoadMore(5000);
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LiveBannedToPostAdapter(liveAnchorInfoAdapterListener);
        mRecycleView.setAdapter(adapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按下发送键后重新搜索并关闭输入法键盘
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    curturnPage = 0;
                    getData();
                    Tool.hideInputMethod(getActivity(), etSearch);
                }
                // Returning true consumes every editor action, not only send.
                return true;
            }
        });

    }

    public void getData() {
        // 避免重复请求
        if (isLoadding) {
            return;
        }
        isLoadding = true;
        showProgress();
        LiveSceneAudienceListRequest request = new LiveSceneAudienceListRequest();
        request.setLiveSceneId(liveId);
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        // The text currently typed is sent with every page, so load-more continues the same
        // filtered list.
        request.setSearchKey(etSearch.getText().toString());
        request.setCurrentPage(String.valueOf(curturnPage));
        InterfaceManager interfaceManager = new InterfaceManager();
        interfaceManager.liveSceneAudienceList(request, new ResultResponseListener<LiveSceneAudienceListResponse>() {
            @Override
            public void success(LiveSceneAudienceListResponse Response, String total, String message, String time) {
                LiveBannedToPostFragment.this.closeProgress();
                isLoadding = false;
                if (adapter == null) {
                    return;
                }
                List<Object> list = new ArrayList<>();
                // On page 0 the old rows are cleared, and if the page has no members a single
                // EmptyData item is listed instead.
                if (curturnPage == 0) {
                    adapter.clear();
                    if (Response.getList() == null || Response.getList().size() == 0) {
                        list.add(new EmptyData());
                    }
                }
                if (Response.getList() != null && Response.getList().size() > 0) {
                    list.addAll(Response.getList());
                }
                adapter.addAll(list);

                // Load-more is turned off when total is a positive number above this page's row
                // count (a missing list counts as none), or when total is absent and fewer than
                // 10 rows came back. In every other case it stays on.
                if (total != null && !"null".equals(total) && Integer.valueOf(total) > 0 && (Response.getList() == null || Integer.valueOf(total) > (Response.getList().size()))) {
                    refreshFinish(true);
                } else if ((total != null && !"null".equals(total)) || Response.getList().size() >= 10) {
                    refreshFinish(false);
                } else {
                    refreshFinish(true);
                }
            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean isShowMsg) {
                LiveBannedToPostFragment.this.closeProgress();
                isLoadding = false;
                if (adapter == null) {
                    return;
                }
                // The EmptyData item is added only when the first page fails and nothing is
                // listed, so a failed refresh keeps the rows already shown.
                if (curturnPage == 0 && adapter.getList().size() == 0) {
                    adapter.clear();
                    List<Object> list = new ArrayList<>();
                    list.add(new EmptyData());
                    adapter.addAll(list);
                }
                // Any failure stops further load-more.
                refreshFinish(true);
            }
        });
    }

    // 获取全部禁言/全部解禁   0 解禁 1禁言
    private void getMuteStatus() {
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        LivePageInfoRequest req = new LivePageInfoRequest();
        req.setLiveSceneId(liveId);
        req.setMemberId(memberId);
        InterfaceManager manager = new InterfaceManager();
        manager.getMuteStatus(req, new ResultResponseListener<MutestatuResponse>() {
            @Override
            public void success(MutestatuResponse Response, String total, String message, String time) {
                LiveBannedToPostFragment.this.closeProgress();
                // A muted room maps to "1" and an unmuted one to "0", the same coding forbiddenAll
                // sends.
                allForbiddenTag = Response.isMute() ? "1" : "0";
                if (!Response.isMute()) {
                    tvBanAll.setText("全部禁言");
                } else {
                    tvBanAll.setText("全部解禁");
                }
                adapter.setAllForbiddenTag(allForbiddenTag);
            getData();
            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean isShowMsg) {
                // The member list still loads when the mute state cannot be read; allForbiddenTag
                // then stays unset and the label keeps its layout text.
                getData();
                LiveBannedToPostFragment.this.closeProgress();
            }
        });
    }

    private LiveBannedToPostListener liveAnchorInfoAdapterListener = new LiveBannedToPostListener() {
        @Override
        public void onUseClick(LiveSceneAudienceListResponse.MemberInfo item, int position) {
            // A change for one member is only sent when the room is not muted as a whole.
            if ("0".equals(allForbiddenTag)) {
                updateItem = item;
                updatPosition = position;
                updateUse();
            }
        }
    };

    // 禁言/解禁个人
    public void updateUse() {
        showProgress();
        LiveIsForbiddenWordsRequest request = new LiveIsForbiddenWordsRequest();
        request.setId(updateItem.getId());
        request.setLiveSceneId(liveId);
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        // The request asks for the opposite of the member's current status: "1" sends "0", and
        // anything else, null included, sends "1".
        if ("1".equals(updateItem.getStatus())) {
            request.setStatus("0");
        } else {
            request.setStatus("1");
        }
        InterfaceManager interfaceManager = new InterfaceManager();
        interfaceManager.liveIsForbiddenWords(request, new ResultResponseListener<Boolean>() {
            @Override
            public void success(Boolean response, String total, String message, String time) {
                // The local status is flipped only after the server accepts, and only that row is
                // updated.
                if ("1".equals(updateItem.getStatus())) {
                    updateItem.setStatus("0");
                    ToastUtil.showToast("解禁成功");
                } else {
                    updateItem.setStatus("1");
                    ToastUtil.showToast("禁言成功");
                }
                adapter.update(updatPosition,updateItem);
                LiveBannedToPostFragment.this.closeProgress();
            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean isShowMsg) {
                LiveBannedToPostFragment.this.closeProgress();
            }
        });
    }

    // 全部禁言/全部解禁  0 解禁 1禁言
    public void forbiddenAll() {
        showProgress();
        LiveIsForbiddenWordsRequest request = new LiveIsForbiddenWordsRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setLiveSceneId(liveId);
        request.setAllForbiddenTag(allForbiddenTag);
        InterfaceManager interfaceManager = new InterfaceManager();
        interfaceManager.liveIsForbiddenWords(request, new ResultResponseListener<Boolean>() {
            @Override
            public void success(Boolean response, String total, String message, String time) {
                if ("1".equals(allForbiddenTag)) {
                    ToastUtil.showToast("禁言成功");
                } else {
                    ToastUtil.showToast("解禁成功");
                }
                // Every row is redrawn with the new room-wide tag.
                adapter.setAllForbiddenTag(allForbiddenTag);
                adapter.notifyDataSetChanged();
                LiveBannedToPostFragment.this.closeProgress();
            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean isShowMsg) {
                // Reverts the change the button's click listener made before the request,
                // restoring both the tag and the label.
                allForbiddenTag = "1".equals(allForbiddenTag) ? "0" : "1";
                if (tvBanAll != null) tvBanAll.setText("1".equals(allForbiddenTag) ? "全部解禁" : "全部禁言");
                LiveBannedToPostFragment.this.closeProgress();
            }
        });
    }

    public void refreshFinish(boolean isFinish) {
        // LiveBannedToPostFragment_.onDestroyView sets the view fields to null, so a response that
        // arrives after the view is gone ends here.
        if (mSmartRefreshLayout == null) {
            return;
        }
        if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
        if (isFinish) {
            // With isFinish true the footer is put in its no-more-data state, which stops further
            // load-more gestures.
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
