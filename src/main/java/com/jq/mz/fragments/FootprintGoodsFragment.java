/*
 * Shows footprint entries of type "1" for the logged-in member, page by page, in a pull-to-refresh
 * recycler, and opens the product detail screen when an item's view is clicked. initView starts
 * the first request, and every request sends the current page number. On success the callback
 * appends the items, posts the adapter's item count on the EventBus, switches between the empty
 * panel and the list, and advances the page. Pull-to-refresh and a FootprintRefreshEvent of type
 * 101 reset the page to 0 and clear the adapter before requesting again, while the retry button
 * and load-more request the current page as it stands.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.adapters.FootprintGoodsAdapter;
import com.jq.mz.fragments.base.BasePullRecyclerFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.FootprintRefreshEvent;
import com.jq.mz.interfaces.FootprintSizeEvent;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.FootprintListRequest;
import com.jq.mz.network.models.responses.FootprintResponst;
import com.jq.mz.views.widget.pullview.PullRecyclerView;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(value = R.layout.fragment_footprint_item)
public class FootprintGoodsFragment extends BasePullRecyclerFragment {
    @ViewById(R.id.frameLayout)
    FrameLayout frameLayout;
    @ViewById(R.id.pull_recycler_view)
    PullRecyclerView pull_recycler_view;
    @ViewById(R.id.imageView50)
    ImageView imgEmpty;
    @ViewById(R.id.textView191)
    TextView txtEmpty;
    @ViewById(R.id.txtGoshopping)
    TextView txtGoshopping;

    /**
     * Page sent with the next request. Only at 0, the first page, do an empty or failed result
     * show the empty panel. It increments only in the success callback.
     */
    private int CURRENTPAGE = 0;

    FootprintGoodsAdapter footprintAdapter;
    /**
     * Only the view-click callback acts; item clicks do nothing. The product id goes as a string
     * under propValId, with an empty activityAreaId.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener<FootprintResponst>() {
        @Override
        public void setOnViewClickListener(FootprintResponst mFootprintResponst) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            intent.putExtra("propValId", String.valueOf(mFootprintResponst.getProductId()));
            intent.putExtra("activityAreaId", "");
            getActivity().startActivity(intent);
        }

        @Override
        public void setOnItemClickListener(int position, FootprintResponst model) {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers before super.onCreate so refreshList can receive events until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView(PullRecyclerView pullRecyclerView) {
        imgEmpty.setImageResource(R.drawable.icon_empty_footprint);
        txtEmpty.setText("竟然一个脚印都没有留下～");

        // The success callback uses footprintAdapter, which is assigned a few lines below, so the
        // response must arrive after initView returns.
        showProgress();
        getFootprintList();

        pullRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        footprintAdapter = new FootprintGoodsAdapter(adapterClickListener);
        pullRecyclerView.setAdapter(footprintAdapter);
    }

    @Override
    protected void onRefresh(RecyclerView recyclerView) {
        // Resetting the page and clearing the adapter before requesting keeps the fresh first page
        // from being appended to the old rows.
        CURRENTPAGE = 0;
        footprintAdapter.clear();
        getFootprintList();
    }

    @Override
    protected void onLoadMore(RecyclerView recyclerView) {
        // Requests CURRENTPAGE as left by the last success, so after a failed load-more the same
        // page is asked for again.
        getFootprintList();
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }

    /**
     * With hasShowBtn true, the button hides the panel and reloads the current page; the failure
     * path uses this. An empty first page shows the panel without the button.
     */
    public void showEmpty(boolean hasShowBtn) {
        frameLayout.setVisibility(View.VISIBLE);
        if (hasShowBtn) {
            txtGoshopping.setVisibility(View.VISIBLE);
            txtGoshopping.setText("点击刷新");

            txtGoshopping.setOnClickListener(v -> {
                frameLayout.setVisibility(View.GONE);
                showProgress("正在加载...");
                getFootprintList();
            });
        } else {
            txtGoshopping.setVisibility(View.GONE);
        }
    }

    private void getFootprintList() {
        // Needs a cached login response, since the member id is read from it.
        String custId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        FootprintListRequest mFootprintListRequest = new FootprintListRequest(custId,"1",CURRENTPAGE);
        addSubscription(new InterfaceManager().getMemberFootprintList(mFootprintListRequest, callback_couponlist));
    }

    ResultResponseListener<List<FootprintResponst>> callback_couponlist = new ResultResponseListener<List<FootprintResponst>>() {
        @Override
        public void success(List<FootprintResponst> datas, String total, String message, String ret) {
            // finishLoad gets true only when this page's size equals total. For example, total "3"
            // with 3 items gives true, and total "25" with 10 items gives false. total must parse
            // as an int, or parseInt throws.
            if (datas.size() == Integer.parseInt(total))
                finishLoad(true);
            else
                finishLoad(false);

            hideProgress();
            footprintAdapter.addAll(datas);

            // This posts the size held by the adapter, tagged 101.
            EventBus.getDefault().post(new FootprintSizeEvent(101,footprintAdapter.getItemCount())); //通知足迹数量

            // The empty panel shows only when the first page comes back empty; an empty later page
            // keeps the list visible. The null checks skip view changes once the views are
            // cleared.
            if (frameLayout != null && datas.size() == 0 && CURRENTPAGE == 0) {
                showEmpty(false);
                pull_recycler_view.setVisibility(View.GONE);
            } else if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
                pull_recycler_view.setVisibility(View.VISIBLE);
            }
            // Advances even for an empty page and even when the view fields are null.
            CURRENTPAGE++;
        }

        @Override
        public void fialed(String message, String ret, boolean isJustShowMsg) {
            hideProgress();
            if (frameLayout == null)
                return;
            if (CURRENTPAGE == 0) {
                showEmpty(true);
                pull_recycler_view.setVisibility(View.GONE);
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(FootprintRefreshEvent event){
        // Type 101 selects this list; the shop list reacts to 103 instead.
        if (event != null && event.getType()==101){
            CURRENTPAGE = 0;
            showProgress();
            footprintAdapter.clear();
            getFootprintList();
        }
    }
}
