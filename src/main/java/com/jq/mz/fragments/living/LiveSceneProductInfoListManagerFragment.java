/*
 * Shows a paged list of a live scene's products in a pull-to-refresh list. In edit mode the user
 * can select products, change a product's sequence number, clear the sequence numbers of the
 * selection, or remove the selection from the scene. Once the views are bound, creatView reads the
 * liveSceneId argument, builds the title bar, refresh listeners and adapter, and then loads page
 * 0. getData is the one loading path; curturnPage and isLoadding are shared by it, by the refresh
 * handlers and by the batch actions, which reset the page to 0 and reload after success. The
 * adapter listener hands sequence edits to updateSeq through three fields.
 */
package com.jq.mz.fragments.living;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.living.listener.LiveProductManagerListAdapterListener;
import com.jq.mz.adapters.living.viewhold.LiveProductManagerListAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyData;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.ClearSeqRequest;
import com.jq.mz.network.models.requests.living.GetProductManagerListRequest;
import com.jq.mz.network.models.requests.living.ModifySeqNoRequest;
import com.jq.mz.network.models.requests.living.QuiteBroadCashBatchRequest;
import com.jq.mz.network.models.responses.living.GetProductManagerListItemResponse;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.live_activity_product_info_manager)
public class LiveSceneProductInfoListManagerFragment extends BaseFragment {


    @ViewById(R.id.mTitleBar)
    EaseCommonTitleBar commonTitleBar;
    @ViewById(R.id.ll_bottom)
    LinearLayout llBottom;
    @ViewById(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @ViewById(R.id.tv_delete)
    TextView tvDelete;
    @ViewById(R.id.tv_clear_seq)
    TextView tvClearSeq;
    @ViewById(R.id.iv_select_all)
    ImageView ivSelectAll;

    @ViewById(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Zero-based page index sent with each list request; page 0 replaces the list, and any other
     * page appends to it.
     */
    int curturnPage = 0;
    private String liveId;
    /**
     * Keeps getData from overlapping requests; it is set before a request and cleared in both
     * callbacks.
     */
    private boolean isLoadding = false;

    private LiveProductManagerListAdapter adapter;
    /**
     * Select-all state toggled by llSelectAll and passed to adapter.selectAll; entering edit mode
     * resets it to false.
     */
    private boolean isAllSelect = false;

    @AfterViews
    protected void creatView() {


        // Without arguments liveId stays null.
        if (getArguments() != null) {
            liveId = getArguments().getString("liveSceneId");
        }

        // findView must run first, because it creates the adapter that getData's callbacks and the
        // click handlers use.
        findView();

        initSetData();
        setViewClick();


    }

    protected void initSetData() {
        // Resetting to the first page makes the response replace the list rather than append to
        // it.
        curturnPage = 0;
        getData();
    }

    protected void setViewClick() {
        llSelectAll.setOnClickListener(view -> {
            isAllSelect = !isAllSelect;
            if (isAllSelect) {
                ivSelectAll.setImageResource(R.drawable.live_icon_select_check);
            } else {
                ivSelectAll.setImageResource(R.drawable.live_icon_select_uncheck);
            }
            adapter.selectAll(isAllSelect);
        });

        tvClearSeq.setOnClickListener(view -> claerSeq());
        tvDelete.setOnClickListener(view -> quitLiveBroadCashBatch());
    }

    public void findView() {

        // The batch action bar is visible only in edit mode.
        llBottom.setVisibility(View.GONE);

        setTitleBar(commonTitleBar, "商品管理", true);
        commonTitleBar.setRightTextContent("编辑");
        commonTitleBar.setRightTextSize(15);
        commonTitleBar.setRightTextClickListener(view -> {

            // Edit mode is tracked by the right-hand title text itself: '编辑' enters edit mode and
            // '完成' leaves it, so these labels must match the ones set below.
            if ("编辑".equals(commonTitleBar.getRightText().getText().toString())) {

                adapter.updateEdit(true);

                commonTitleBar.setRightTextContent("完成");
                commonTitleBar.setRightTextColor(R.color.colorPrimary);
                llBottom.setVisibility(View.VISIBLE);
                isAllSelect = false;

            } else {
                if ("完成".equals(commonTitleBar.getRightText().getText().toString())) {

                    commonTitleBar.setRightTextContent("编辑");
                    commonTitleBar.setRightTextColor(R.color.color_333333);
                    Tool.hideInputMethod(getActivity(), commonTitleBar);

                    adapter.updateEdit(false);
                    llBottom.setVisibility(View.GONE);
                }
            }

        });


        mSmartRefreshLayout.setDragRate(0.7f);
        // While a load is in flight the pull ends at once. Otherwise page 0 is reloaded and the
        // spinner is capped at 5000 ms, and refreshFinish ends it earlier when a response arrives.
        mSmartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            if (isLoadding) {
                refreshLayout.finishRefresh();
                return;
            }
            curturnPage = 0;
            getData();
            refreshLayout.finishRefresh(5000);
        });

        mSmartRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            if (isLoadding) {
                refreshLayout.finishLoadMore();
                return;
            }
            // The page is advanced before fetching, so getData requests the next one, e.g. from 0
            // to 1.
            curturnPage++;
            getData();
            refreshLayout.finishLoadMore(5000);
        });

        // 适配器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // adapterListener is already set here, because field initializers run before creatView.
        adapter = new LiveProductManagerListAdapter(adapterListener);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * The back area's click closes this fragment whether or not its image is shown.
     */
    public void setTitleBar(EaseCommonTitleBar commonTitleBar, String title, boolean isShowBack) {
        commonTitleBar.setTitle(title);
        commonTitleBar.setTitleColor(R.color.color_333333);
        if (isShowBack) {
            commonTitleBar.setLeftImageVisable(View.VISIBLE);
        } else {
            commonTitleBar.setLeftImageVisable(View.GONE);
        }
        commonTitleBar.setLeftLayoutClickListener(view -> finishFragment());
    }

    public void getData() {
        // The call is dropped while another request is running.
        if (isLoadding) {
            return;
        }
        isLoadding = true;

        showProgress();

        GetProductManagerListRequest request = new GetProductManagerListRequest();
        request.setLiveSceneId(liveId);
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setCurrentPage(String.valueOf(curturnPage));
        new InterfaceManager().liveProductInfoList(request, new ResultResponseListener<List<GetProductManagerListItemResponse>>() {
            @Override
            public void success(List<GetProductManagerListItemResponse> result, String total, String code, String message) {

                isLoadding = false;

                if (adapter == null) {
                    return;
                }
                closeProgress();
                List<Object> list = new ArrayList<>();
                // Page 0 clears the adapter, and an empty first page shows a single EmptyData
                // placeholder instead of rows; later empty pages add nothing.
                if (curturnPage == 0) {
                    adapter.clear();
                    if (result == null || result.size() == 0) {
                        list.add(new EmptyData());
                    }
                }
                if (result != null && result.size() > 0) {
                    list.addAll(result);
                }
                adapter.addAll(list);

                // Decides the flag passed to refreshFinish. It is true when total is positive and
                // larger than this page's size, e.g. total "25" with 10 rows, or when total is
                // missing and fewer than 10 rows came back. Total "10" with 10 rows gives false.
                int resultSize = result == null ? 0 : result.size();
                if (total != null && !"null".equals(total) && Integer.valueOf(total) > 0 && Integer.valueOf(total) > resultSize) {
                    refreshFinish(true);
                } else if ((total == null || "null".equals(total)) && resultSize < 10) {
                    refreshFinish(true);
                } else {
                    refreshFinish(false);
                }

            }

            @Override
            public void fialed(String code, String message, boolean isShowMsg) {

                isLoadding = false;

                if (adapter == null) {
                    return;
                }
                // A failed first load with no rows shows the EmptyData placeholder instead of a
                // blank list.
                if (curturnPage == 0 && adapter.getList().size() == 0) {
                    adapter.clear();
                    List<Object> list = new ArrayList<>();
                    list.add(new EmptyData());
                    adapter.addAll(list);
                }
                refreshFinish(true);
                closeProgress();
            }
        });
    }

    /**
     * The item, row and new number for the pending sequence edit, set by onSeqNoUpdate and read by
     * updateSeq and its success callback.
     */
    private GetProductManagerListItemResponse updateItem;
    private int updatPosition;
    private String updateSeqNum;
    private LiveProductManagerListAdapterListener adapterListener = new LiveProductManagerListAdapterListener() {

        @Override
        public void onSeqNoUpdate(GetProductManagerListItemResponse item, int position, String seqNo) {
            updateItem = item;
            updatPosition = position;
            updateSeqNum = seqNo;
            updateSeq();
        }

        @Override
        public void onSelect(GetProductManagerListItemResponse item, int position) {
            // Toggles selection on the item in place and calls setSetDataisSetData(false) before
            // the row is rebound.
            item.setSelect(!item.isSelect());
            item.setSetDataisSetData(false);
            adapter.update(position, item);
        }
    };


    /**
     * Sends the number captured by onSeqNoUpdate. The local item and its row change only after the
     * server accepts it, so a failure leaves the row as it was.
     */
    public synchronized void updateSeq() {
        showProgress();
        ModifySeqNoRequest request = new ModifySeqNoRequest();
        request.setSeqNo(updateSeqNum);
        request.setLiveSceneId(liveId);
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setLiveSceneProductId(updateItem.getLiveSceneProductId());
        new InterfaceManager().liveModifySeqNo(request, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String total, String code, String message) {
                updateItem.setSeqNo(updateSeqNum);
                updateItem.setSetDataisSetData(false);
                adapter.update(updatPosition, updateItem);
                closeProgress();
            }

            @Override
            public void fialed(String code, String message, boolean isShowMsg) {
                closeProgress();
            }
        });

    }

    //清空序号
    public void claerSeq() {
        // Collects the ids of selected product rows, skipping EmptyData and any other non-product
        // entries, and parses each id to Integer.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i) instanceof GetProductManagerListItemResponse) {
                GetProductManagerListItemResponse item = (GetProductManagerListItemResponse) adapter.getList().get(i);
                if (item.isSelect()) {
                    list.add(Integer.valueOf(item.getLiveSceneProductId()));
                }
            }
        }
        // With nothing selected, a toast asks the user to select products and no request is sent.
        if (list.size() <= 0) {
            ToastUtil.showToast("请选中商品");
            return;
        }
        showProgress();
        ClearSeqRequest request = new ClearSeqRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setIds(list);
        new InterfaceManager().liveClearSeqNo(request, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String total, String code, String message) {
                ToastUtil.showToast("清空成功");
                // Clears the numbers locally, then reloads page 0 so the list is replaced with
                // server data.
                adapter.clearSeq();
                closeProgress();
                curturnPage = 0;
                getData();
            }

            @Override
            public void fialed(String code, String message, boolean isShowMsg) {
                closeProgress();
            }
        });

    }

    //退出直播商品
    public void quitLiveBroadCashBatch() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i) instanceof GetProductManagerListItemResponse) {
                GetProductManagerListItemResponse item = (GetProductManagerListItemResponse) adapter.getList().get(i);
                if (item.isSelect()) {
                    list.add(Integer.valueOf(item.getLiveSceneProductId()));
                }
            }
        }
        if (list.size() <= 0) {
            ToastUtil.showToast("请选中商品");
            return;
        }
        showProgress();
        QuiteBroadCashBatchRequest request = new QuiteBroadCashBatchRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setIds(list);

        new InterfaceManager().liveQuitCashBatch(request, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String total, String code, String message) {

                ToastUtil.showToast("退出成功");
                // Removes the rows locally, then reloads page 0 so the list reflects the server.
                adapter.deleteAll();
                closeProgress();
                curturnPage = 0;
                getData();


            }

            @Override
            public void fialed(String code, String message, boolean isShowMsg) {
                closeProgress();
            }
        });
    }

    /**
     * Ends whichever of refresh or load-more is in progress; more=true also marks the list as
     * having no more data, which stops further load-more.
     */
    public void refreshFinish(boolean more) {
        // Views are null after onDestroyView, so a late response stops here.
        if (mSmartRefreshLayout == null) {
            return;
        }
        if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
        if (more) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
