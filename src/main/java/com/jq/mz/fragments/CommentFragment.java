/*
 * Shows the member's orders awaiting review as a paged pull-to-refresh list, and row actions open
 * order detail, logistics, the existing comment or the add-comment screen. The first fetch happens
 * once, from setUserVisibleHint or initView, whichever sees the fragment visible first; isLoad
 * guards it. Refresh, the retry button and refresh events reset CURTURPAGE to 0 and clear
 * dataList, and load-more increments the page. getOrderData then fetches that page and refills
 * dataList, which the adapter shares. EventBus registration spans onCreate to onDestroy, and
 * onDestroy also posts its own RefreshListener event.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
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
import com.jq.mz.activities.AddCommentActivity;
import com.jq.mz.activities.LogisticsDetailActivity_;
import com.jq.mz.activities.MyCommentActivity_;
import com.jq.mz.activities.OrderDetailActivity_;
import com.jq.mz.adapters.MyorderAllNewAdapter;
import com.jq.mz.fragments.base.BasePullRecyclerFragment;
import com.jq.mz.interfaces.AddCommentRefreshListener;
import com.jq.mz.interfaces.OrderListListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.MyOrderItem;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.MyorderRequest;
import com.jq.mz.network.models.responses.MyOrderListNewModel;
import com.jq.mz.network.models.responses.MyorderResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.pullview.PullRecyclerView;

import java.util.ArrayList;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.fragment_after_sales)
public class CommentFragment extends BasePullRecyclerFragment {


    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.tv_ref_btn)
    TextView tvRefBtn;


    @ViewById(R.id.imageView50)
    ImageView imgEmpty;

    @ViewById(R.id.textView191)
    TextView txtUnpay;

    @ViewById(R.id.ll_empty)
    LinearLayout llEmpty;


    /**
     * Created in initView around dataList, so both refer to the same list.
     */
    MyorderAllNewAdapter adapter;
    /**
     * Typed as Object because page 0 can start with the spoofing picture string ahead of the order
     * entries.
     */
    private ArrayList<Object> dataList = new ArrayList<>();
    /**
     * Page index sent in the request; 0 is the first page and every reload path resets it to 0.
     */
    private int CURTURPAGE = 0;//当前页码
    /**
     * Set before the first fetch so that setUserVisibleHint and initView together trigger it only
     * once.
     */
    private boolean isLoad = false;
    private boolean noNarbar = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires arguments to be set before attach, as the builder does; a missing key reads as
        // false and keeps the nav bar visible.
        noNarbar = getArguments().getBoolean("noNarbar");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events still arrive while the view is
        // being recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Delays the first load until the fragment is actually shown, for example as a pager page.
        if (isVisibleToUser) {
            if (!isLoad) {
                isLoad = true;
                getOrderData();
            }
        }
    }

    @Override
    protected void initView(PullRecyclerView view) {

        txtUnpay.setText("您当前还没有待评价订单");
        imgEmpty.setImageResource(R.drawable.icon_empty_order);

        // Covers a fragment that is already visible when its view is set up, where no later
        // visibility change would start the load.
        if (!isLoad && getUserVisibleHint()) {
            isLoad = true;
            getOrderData();

        }
        view.enableRefresh(true);
        view.enableLoadMore(true);

        if (noNarbar) mNavbar.setVisibility(View.GONE);
        else mNavbar.setVisibility(View.VISIBLE);
        mNavbar.setMiddleTitle(getString(R.string.tab_ming_to_be_comment));
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                // Closing the fragment is the only left-menu action.
                finishFragment();
            }
        });

        // Retry starts over from page 0 with an emptied list.
        tvRefBtn.setOnClickListener(v -> {
            CURTURPAGE = 0;
            dataList.clear();
            getOrderData();
        });
        // Only row taps, logistics, viewing and adding comments act here; the other callbacks are
        // left empty.
        adapter = new MyorderAllNewAdapter(getActivity(), dataList, new OrderListListener() {
            @Override
            public void refreshData() {

            }

            @Override
            public void onClick(View view, int position, MyorderResponse bean) {
                // An order group with no items is ignored; otherwise its first item supplies the
                // combined and sub order ids.
                if (bean.getData().size() == 0) return;
                MyOrderItem dataBean = bean.getData().get(0);
                Intent intent = new Intent(getActivity(), OrderDetailActivity_.class);
                // The concatenations turn each value into a String, so a null becomes the text
                // "null".
                intent.putExtra("statu", "" + bean.getSubOrderStatus());
                intent.putExtra("combineOrderId", "" + dataBean.getCombineOrderId());
                intent.putExtra("subOrderId", "" + dataBean.getSubOrderId());
                startActivity(intent);

            }

            @Override
            public void payOrderListener(String payType, String orderNo, MyorderResponse data) {

            }

            @Override
            public void onDeleteOrder(String subOrderId, String subOrderStatus, String subOrderNo) {

            }

            @Override
            public void timeourCancleorder(int position, String configId, String confirmReceiptMaxDay, String subOrderId) {

            }

            @Override
            public void sureGetOrder(String subOrderId, MyorderResponse anInt) {

            }

            @Override
            public void gotoPresell() {

            }

            @Override
            public void viewLogistListener(String subOrderId, String expressId, String expressNo, String logoImg) {
                Intent intent = new Intent(getActivity(), LogisticsDetailActivity_.class);
                intent.putExtra("subOrderId", subOrderId);
                intent.putExtra("expressId", expressId);
                intent.putExtra("expressNo", expressNo);
                intent.putExtra("logoImg", logoImg);
                startActivity(intent);
            }

            @Override
            public void remindDeliveryListener(int position, MyorderResponse bean) {

            }


            @Override
            public void lookComment(int position, MyorderResponse bean) {
                Intent intent = new Intent(getActivity(), MyCommentActivity_.class);
                intent.putExtra("subOrderId", bean.getSubOrderId());
                startActivity(intent);
            }

            @Override
            public void gotoComment(int position, MyorderResponse bean) {
                Intent intent = new Intent(getActivity(), AddCommentActivity.class);
                intent.putExtra("subOrderId", bean.getSubOrderId());
                startActivity(intent);
            }
        });
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.setAdapter(adapter);
    }


    @Override
    protected void onRefresh(RecyclerView view) {
        CURTURPAGE = 0;
        dataList.clear();
        getOrderData();
    }

    @Override
    protected void onLoadMore(RecyclerView view) {
        // The spinner is shown only for load-more and is hidden in both result callbacks.
        showProgress();
        // For example, after page 0 has loaded, the next load-more requests page 1.
        CURTURPAGE = CURTURPAGE + 1;
        getOrderData();
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }


    private void getOrderData() {
        // Depends on a cached login response being present for the member id.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The status filter limits results to orders awaiting review.
        MyorderRequest request = new MyorderRequest(memberId, CURTURPAGE, "待评价");
        new InterfaceManager().getOrder(request, new ResultResponseListener<MyOrderListNewModel>() {
            @Override
            public void success(MyOrderListNewModel myOrderListNewModel, String pageSize, String spoofingWhat, String result) {
                hideProgress();
                // After this clear, dataList holds only the page just received, plus the leading
                // string on page 0, and that list is what setData gets.
                dataList.clear();
                // pageSize arrives as text, so a non-numeric value throws NumberFormatException.
                // With a size of 10, receiving 7 orders passes false, so a short page is treated
                // as the last one, while 10 orders passes true.
                int getSize = Integer.valueOf(pageSize);
                if (myOrderListNewModel.getDataList().size() < getSize) {

                    finishLoad(false);
                } else {
                    finishLoad(true);
                }
                // Only the first page clears the adapter; the picture string is prepended only
                // when it is non-empty and the page has orders.
                if (CURTURPAGE == 0) {
                    adapter.clearData();
                    String spoofingWhatCode = myOrderListNewModel.getSpoofingPic();
                    if (!TextUtils.isEmpty(spoofingWhatCode) && myOrderListNewModel.getDataList().size() > 0) dataList.add(spoofingWhatCode);
                }
                dataList.addAll(myOrderListNewModel.getDataList());
                adapter.setData(dataList);
                // llEmpty is null once the view fields are cleared, so a reply arriving after the
                // view is gone skips the UI update.
                if (llEmpty != null) {
                    // A successful but empty result shows the empty state without the retry
                    // button.
                    if (adapter.getItemCount() == 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                        tvRefBtn.setVisibility(View.GONE);
                    } else {
                        llEmpty.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void fialed(String s, String result, boolean isShow) {
                hideProgress();
                // On failure the empty area is shown together with the retry button, so the user
                // can reload.
                finishLoad(false);
                if (llEmpty != null) {
                    llEmpty.setVisibility(View.VISIBLE);
                    tvRefBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 确认收货
     */
    private void sureRecevingGoods(String subOrderId) {
        // The response goes to callback_surereciving through the PostSubscriber wrapper.
        UserManager.confirmReceiptOrderById(subOrderId, new PostSubscriber<>().getSubscriber(callback_surereciving));
    }

    /**
     * A successful receipt confirmation reloads the list from page 0.
     */
    ResponseResultListener callback_surereciving = new ResponseResultListener<String>() {
        @Override
        public void success(String response) {
            LogUtil.E("success", "success");
            dataList.clear();
            CURTURPAGE = 0;
            getOrderData();
        }

        @Override
        public void fialed(String jsonObject, String d) {
            LogUtil.E("fialed", "fialed");
        }
    };


    /**
     * 销毁时发送刷新事件并注销EventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is posted before unregistering, so this instance may receive it too. By then
        // getView returns null, so refreshData does not reload.
        EventBus.getDefault().post(new RefreshListener(true));
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void refreshData(RefreshListener bean){
        // Only events whose isfresh flag is set cause a reload.
        if(bean.isfresh) {
            // A reload is skipped when the fragment currently has no view.
            if(getView()!=null){
                CURTURPAGE=0;
                dataList.clear();
                getOrderData();
            }
        }

    }
    @Subscribe
    public void AddCommentRefreshListener(AddCommentRefreshListener bean){
        // A reload from page 0 runs whenever the flag is set, with no view check.
        if(bean.isfresh) {

                CURTURPAGE=0;
                dataList.clear();
                getOrderData();

        }
    }
}
