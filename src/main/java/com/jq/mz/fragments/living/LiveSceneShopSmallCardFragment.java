/*
 * Shows the products of one live scene as a paged list and lets the user switch each product's
 * small-card display on or off. After the views are bound, creatView reads the scene id from the
 * arguments, wires the title bar, pull-to-refresh, load-more and adapter in findView, then
 * requests page 0. getData and the two refresh listeners share curturnPage and the isLoadding
 * flag, so only one list request runs at a time and the page number decides between replacing and
 * appending rows. A tap in the adapter stores the item and its position in fields that updateUse
 * then reads to send the toggle and patch that row.
 */
package com.jq.mz.fragments.living;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.living.LiveShopSmallCardAdapter;
import com.jq.mz.adapters.living.listener.LiveShopSmallCardAdapterListener;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyData;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.GetShopSmallCardListRequest;
import com.jq.mz.network.models.requests.living.LiveIsShowSmallCardRequest;
import com.jq.mz.network.models.responses.living.GetShopSmallCardItemResponse;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Des 直播商品小卡列表
 */
@EFragment(R.layout.live_activity_shop_small_card)
public class LiveSceneShopSmallCardFragment extends BaseFragment {
    @ViewById(R.id.mTitleBar)
    EaseCommonTitleBar commonTitleBar;
    @ViewById(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private LiveShopSmallCardAdapter adapter;
    /**
     * Zero-based page number sent to the server; when it is 0 the adapter is cleared before the
     * response rows are added.
     */
    int curturnPage = 0;
    private String liveId;
    /**
     * True while a list request is in flight; getData returns early and both refresh listeners
     * close their gesture at once while it is set.
     */
    private boolean isLoadding = false;

    @AfterViews
    protected void creatView() {
        // Without arguments liveId stays null and is still sent in every request.
        if (getArguments() != null) {
            liveId = getArguments().getString("liveSceneId");
        }
        // findView must run before getData because getData's callbacks use the adapter that
        // findView creates.
        findView();
        initSetData();
    }

    protected void initSetData() {
        curturnPage = 0;
        getData();
    }

    public void findView() {
        setTitleBar(commonTitleBar, "讲解商品", true);
        mSmartRefreshLayout.setDragRate(0.7f);
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            if (isLoadding) {
                refreshlayout.finishRefresh();
                return;
            }
            curturnPage = 0;
            getData();
            // The delayed finish is a 5-second fallback; refreshFinish closes the header sooner
            // once the response arrives.
            refreshlayout.finishRefresh(5000);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (isLoadding) {
                refreshlayout.finishLoadMore();
                return;
            }
            // The page advances before the request, so getData sends the next page number.
            curturnPage++;
            getData();
            refreshlayout.finishLoadMore(5000);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LiveShopSmallCardAdapter(adapterListener);
        mRecyclerView.setAdapter(adapter);
    }

    public void setTitleBar(EaseCommonTitleBar commonTitleBar, String title, boolean isLeftVibale) {
        commonTitleBar.setTitle(title);
        commonTitleBar.setTitleColor(R.color.color_333333);
        if (isLeftVibale) {
            commonTitleBar.setLeftImageVisable(View.VISIBLE);
        } else {
            commonTitleBar.setLeftImageVisable(View.GONE);
        }
        // The left image always leaves through finishFragment, whether or not the image was made
        // visible.
        commonTitleBar.setLeftLayoutClickListener(v -> finishFragment());
    }

    public void getData() {
        if (isLoadding) {
            return;
        }
        isLoadding = true;
        showProgress();
        GetShopSmallCardListRequest request = new GetShopSmallCardListRequest();
        request.setLiveSceneId(liveId);
        // Reads the member id from the cached login response, so a cached login must exist before
        // the list is requested.
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setCurrentPage(String.valueOf(curturnPage));
        InterfaceManager manager = new InterfaceManager();
        manager.getShopSmallCardList(request, new ResultResponseListener<List<GetShopSmallCardItemResponse>>() {
            @Override
            public void fialed(String code, String error, boolean noConnect) {
                isLoadding = false;
                if (adapter == null) {
                    return;
                }
                // The placeholder appears only when the first page fails and nothing is listed
                // yet; a failed later page keeps the rows already shown.
                if (curturnPage == 0 && adapter.getList().size() == 0) {
                    adapter.clear();
                    List<Object> list = new ArrayList<>();
                    list.add(new EmptyData());
                    adapter.addAll(list);
                }
                // Every failure puts the footer into its no-more-data state.
                refreshFinish(true);
                closeProgress();
            }

            @Override
            public void success(List<GetShopSmallCardItemResponse> livePusherBeans, String string, String msg, String hna) {
                isLoadding = false;
                if (adapter == null) {
                    return;
                }
                closeProgress();
                List<Object> list = new ArrayList<>();
                // Page 0 replaces the list; for example an empty first page yields exactly one
                // EmptyData row, while an empty later page adds nothing.
                if (curturnPage == 0) {
                    adapter.clear();
                    if (livePusherBeans == null || livePusherBeans.size() == 0) {
                        list.add(new EmptyData());
                    }
                }
                if (livePusherBeans != null && livePusherBeans.size() > 0) {
                    list.addAll(livePusherBeans);
                }
                adapter.addAll(list);
                int size = livePusherBeans == null ? 0 : livePusherBeans.size();
                // The second callback string decides the footer state: for example "25" with 10
                // rows returned sets no-more-data; a missing or "null" value with fewer than 10
                // rows sets it as well; "5" with 10 rows or "0" leaves load-more enabled.
                if (string != null && !"null".equals(string) && Integer.valueOf(string).intValue() > 0 && Integer.valueOf(string).intValue() > size) {
                    refreshFinish(true);
                } else if ((string == null || "null".equals(string)) && size < 10) {
                    refreshFinish(true);
                } else {
                    refreshFinish(false);
                }
            }
        });
    }

    private int updatPosition;
    private GetShopSmallCardItemResponse updateItem;
    /**
     * Row tap handler; the item and position are kept in fields because updateUse and its success
     * callback read them later.
     */
    private LiveShopSmallCardAdapterListener adapterListener = new LiveShopSmallCardAdapterListener() {
        @Override
        public void onUseClick(GetShopSmallCardItemResponse item, int position) {
            updateItem = item;
            updatPosition = position;
            updateUse();
        }
    };

    /**
     * 讲解商品，全部商品中，展现商品卡片
     */
    public void updateUse() {
        showProgress();
        LiveIsShowSmallCardRequest request = new LiveIsShowSmallCardRequest();
        request.setLiveSceneId(liveId);
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setId(updateItem.getLiveSceneProductId());
        // Requests the opposite of the current state: "1" asks for "0", and any other value, null
        // included, asks for "1".
        if ("1".equals(updateItem.getIsSmallCard())) {
            request.setIsSmallCard("0");
        } else {
            request.setIsSmallCard("1");
        }
        InterfaceManager manager = new InterfaceManager();
        manager.isShowShopSmallCard(request, new ResultResponseListener<String>() {
            @Override
            public void fialed(String code, String error, boolean noConnect) {
                // On failure the item keeps its old state and no message is shown.
                closeProgress();
            }

            @Override
            public void success(String s, String isSuccess, String msg, String hna) {
                // The local item is flipped only after the server accepts the change, then
                // adapter.update is given that item's row position.
                if ("1".equals(updateItem.getIsSmallCard())) {
                    updateItem.setIsSmallCard("0");
                    ToastUtil.showToast("取消呈现");
                } else {
                    updateItem.setIsSmallCard("1");
                    ToastUtil.showToast("呈现成功");
                }
                adapter.update(updatPosition, updateItem);
                closeProgress();
            }
        });
    }

    /**
     * The null check covers responses that arrive after onDestroyView has cleared the view fields.
     */
    public void refreshFinish(boolean isLasePage) {
        if (mSmartRefreshLayout == null) {
            return;
        }
        // Only the header or footer that is actually running is closed.
        if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
        if (isLasePage) {
            //设置 Footer 为 没有更多数据 状态
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
