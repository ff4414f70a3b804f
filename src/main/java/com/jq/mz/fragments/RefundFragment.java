/*
 * Lists customer-service orders fetched page by page through UserManager.getCustomerServiceList
 * into a RefundAdapter, and opens a status-detail or handling screen for a tapped entry. Each
 * resume, refresh, retry and FragmentRefreshListener event resets CURRENTPAGE to 0 and fetches,
 * while load-more advances it. callback_orderdetail replaces the adapter contents for page 0 and
 * adds for later pages, using the first entry's totalPage to decide whether load-more stays on. On
 * failure it steps the page back. EventBus registration spans onCreate to onDestroy.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.RefundAdapter;
import com.jq.mz.fragments.base.BasePullRecyclerFragment;
import com.jq.mz.interfaces.FragmentRefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.models.CustomServer;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.FirstChild;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.pullview.PullRecyclerView;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * @Desc 退款售后
 */
@EFragment(R.layout.fragment_after_sales)
public class RefundFragment extends BasePullRecyclerFragment {


    @ViewById(R.id.ll_empty)
    LinearLayout llEmpty;

    @ViewById(R.id.tv_ref_btn)
    TextView tvRefBtn;

    @ViewById(R.id.textView191)
    TextView txtUnpay;

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.imageView50)
    ImageView imgEmpty;

    RefundAdapter adapter;

    /**
     * Zero-based page index. The success callback compares it with totalPage, and the failure
     * callback rolls it back.
     */
    private int CURRENTPAGE = 0;


    private boolean noNarbar = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // getBoolean gives false when the key is absent, which leaves the navigation bar visible.
        noNarbar = bundle.getBoolean("noNarbar");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(PullRecyclerView view) {
        txtUnpay.setText("您当前还没有退款/售后订单");

        //开启刷新
        view.enableRefresh(true);
        view.enableLoadMore(true);

        if (noNarbar) {
            mNavbar.setVisibility(View.GONE);
        } else {
            mNavbar.setVisibility(View.VISIBLE);
        }
        mNavbar.setMiddleTitle(getString(R.string.tab_ming_refunds));

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finishFragment();
            }
        });

        // Retry reloads the list from the first page.
        tvRefBtn.setOnClickListener(v -> {
            CURRENTPAGE = 0;
            getCustomerServiceList();
        });

        adapter = new RefundAdapter(getActivity(), new RefundAdapter.ClickItemListener() {

            @Override
            public void onDetailClickListener(CustomServer server) {

                String title = "";
                // Checks A, then B, then C in proStatu, and the first match sets the title. A
                // value containing both A and B gets the refund title, and one with none of them
                // leaves the title empty.
                if (server.getProStatu().indexOf("A") >= 0) {
                    title = "退款详情";
                } else if (server.getProStatu().indexOf("B") >= 0) {
                    title = "退货详情";
                } else if (server.getProStatu().indexOf("C") >= 0) {
                    title = "换货详情";
                }
                // Arguments set below replace any the builder supplied.
                StatuDetailFragment statuDetailFragment = StatuDetailFragment_.builder().build();
                Bundle bundle = new Bundle();
                bundle.putSerializable("erviceOrderId", server.getCustomerServiceOrderId());
                bundle.putString("actionbarTitle", title);
                statuDetailFragment.setArguments(bundle);
                showFragment(getActivity(), statuDetailFragment);
            }

            @Override
            public void onClick(CustomServer data, int position) {
                // A status containing D opens the status-detail screen with a fixed title; every
                // other status goes to the handling screen.
                if (data.getStatus().contains("D")) {

                    StatuDetailFragment statuDetailFragment = StatuDetailFragment_.builder().build();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("erviceOrderId", data.getCustomerServiceOrderId());
                    bundle.putString("actionbarTitle", "商家直赔详情");
                    statuDetailFragment.setArguments(bundle);
                    showFragment(getActivity(), statuDetailFragment);

                } else {

                    OrderHandleFragment orderHandleFragment = OrderHandleFragment_.builder().build();
                    Bundle bundle2 = new Bundle();
                    // depositStatus is "1" only for a non-empty amount that parses above zero. For
                    // example, "12.5" gives "1", while "0.00" or an empty amount gives "0".
                    if (!TextUtils.isEmpty(data.getDepositAmount()) && Double.parseDouble(data.getDepositAmount()) > 0) {
                        bundle2.putString("depositStatus", "1");
                    } else {
                        bundle2.putString("depositStatus", "0");
                    }
                    bundle2.putString("serviceOrderId", data.getCustomerServiceOrderId());
                    bundle2.putString("subOrderCode", data.getSubOrderCode());
                    bundle2.putString("skuPic", data.getPic());
                    orderHandleFragment.setArguments(bundle2);
                    showFragment(getActivity(), orderHandleFragment);

                }
            }
        });
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.setAdapter(adapter);
    }

    /*每次进入的时候  是否刷新*/
    @Subscribe
    public void finishFragment(FragmentRefreshListener refreshListener) {
        // Reloads from the first page whenever a FragmentRefreshListener event arrives with isfinish
        // set.
        if (refreshListener.isfinish) {
            CURRENTPAGE = 0;
            getCustomerServiceList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first. It reloads the list from the first page.
        CURRENTPAGE = 0;
        getCustomerServiceList();
    }

    @Override
    protected void onRefresh(RecyclerView view) {
        CURRENTPAGE = 0;
        getCustomerServiceList();
    }

    @Override
    protected void onLoadMore(RecyclerView view) {
        CURRENTPAGE += 1;
        getCustomerServiceList();
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getCustomerServiceList() {
        Subscriber subscriber = new PostSubscriber().getSubscriber(callback_orderdetail);
        UserManager.getCustomerServiceList(CURRENTPAGE, subscriber);
    }

    ResponseResultListener callback_orderdetail = new ResponseResultListener<List<FirstChild<CustomServer>>>() {
        @Override
        public void success(List<FirstChild<CustomServer>> data) {
            hideProgress();

            // llEmpty is nulled when the view is destroyed, so a response arriving after that
            // stops here before touching views. hideProgress has already run.
            if (llEmpty == null)
                return;

            if (data.size() > 0) {
                // Paging info is taken only from the first element of the response list.
                FirstChild serverFirstChild = data.get(0);

                // With totalPage 3, page 0 gives 3 <= 1, which is false, so load-more stays on.
                // Page 2 gives 3 <= 3, which is true, so load-more stops.
                if (serverFirstChild.totalPage <= CURRENTPAGE + 1) {
                    finishLoad(false);
                } else {
                    finishLoad(true);
                }

                if (CURRENTPAGE == 0) {
                    // Page 0 replaces the adapter contents and decides the empty state, showing it
                    // without retry when the page is empty. Later pages go through setData.
                    adapter.setClearData(serverFirstChild.dataMapList);
                    if (serverFirstChild.dataMapList.size() == 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                        tvRefBtn.setVisibility(View.GONE);
                    } else {
                        llEmpty.setVisibility(View.GONE);
                    }
                } else {
                    adapter.setData(serverFirstChild.dataMapList);
                }
            } else {
                // A response with no entries at all hides the empty state and leaves the adapter
                // as it was.
                llEmpty.setVisibility(View.GONE);
            }

        }

        @Override
        public void fialed(String code, String msg) {
            hideProgress();

            // Steps back after a failed load-more so the next one asks for the same page again.
            // For example, failing page 2 returns to 1, and the next pull requests 2. Page 0 stays
            // at 0.
            if (CURRENTPAGE > 0)
                CURRENTPAGE -= 1;

            if (llEmpty == null)
                return;

            // Any failure shows the empty state with retry, even when earlier pages are already
            // listed.
            llEmpty.setVisibility(View.VISIBLE);
            tvRefBtn.setVisibility(View.VISIBLE);
        }
    };
}
