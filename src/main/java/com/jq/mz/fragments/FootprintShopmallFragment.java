/*
 * Lists shops from the logged-in member's footprints of type "2", page by page, in a
 * pull-to-refresh recycler, and opens the merchant screen when a shop row is clicked. Each
 * response of FootprintResponst items is mapped to RemindSaleModel objects holding merchant id,
 * shop name and logo. These are appended to the adapter, and the adapter's count is posted on the
 * EventBus. Refresh and a FootprintRefreshEvent of type 103 reset the page to 0 and clear the
 * adapter before requesting, while load-more and the retry button request the current page. A
 * successful response advances the page only while the views still exist.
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
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.adapters.RemindShopAdapter;
import com.jq.mz.fragments.base.BasePullRecyclerFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.FootprintRefreshEvent;
import com.jq.mz.interfaces.FootprintSizeEvent;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.RemindSaleModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.FootprintListRequest;
import com.jq.mz.network.models.responses.FootprintResponst;
import com.jq.mz.views.widget.pullview.PullRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(value = R.layout.fragment_footprint_item)
public class FootprintShopmallFragment extends BasePullRecyclerFragment {
    @ViewById(R.id.imageView50)
    ImageView imgEmpty;
    @ViewById(R.id.textView191)
    TextView txtEmpty;
    @ViewById(R.id.frameLayout)
    FrameLayout frameLayout;
    @ViewById(R.id.pull_recycler_view)
    PullRecyclerView pull_recycler_view;
    @ViewById(R.id.txtGoshopping)
    TextView txtGoshopping;

    private RemindShopAdapter mRemindShopAdapter;
    /**
     * Page sent with the next request, starting at 0. It is incremented only after a success whose
     * view fields are still set.
     */
    private int CURTURNPAGE = 0;

    /**
     * Only row clicks act. A null model is ignored; otherwise the merchant id goes to
     * MechatActivity_ under mchtId. View clicks do nothing.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener<RemindSaleModel>() {

        @Override
        public void setOnViewClickListener(RemindSaleModel mRemindSaleModel) {
        }

        @Override
        public void setOnItemClickListener(int position, RemindSaleModel model) {
            if (model == null)
                return;
            Intent intent = new Intent(getActivity(), MechatActivity_.class);
            intent.putExtra("mchtId",model.getMchtId());
            startActivity(intent);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate so refreshList receives events until onDestroy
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

        // The callback uses mRemindShopAdapter, assigned two lines below, so the response must
        // arrive after initView returns.
        showProgress();
        getFootprintList();
        pullRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRemindShopAdapter = new RemindShopAdapter(adapterClickListener);
        pullRecyclerView.setAdapter(mRemindShopAdapter);
    }


    private void getFootprintList() {
        String custId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Type "2" separates this list from the goods footprints, which request type "1".
        FootprintListRequest mFootprintListRequest = new FootprintListRequest(custId, "2", CURTURNPAGE);
        addSubscription(new InterfaceManager().getMemberFootprintList(mFootprintListRequest, callback_footprint));
    }
    
    /**
     * With hasShowBtn true, the button hides the panel and reloads the current page; the failure
     * path uses this. An empty first page passes false and shows no button.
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

    @Override
    protected void onRefresh(RecyclerView recyclerView) {
        // Page and adapter are reset before requesting so the first page replaces the old rows
        // rather than being appended to them.
        CURTURNPAGE = 0;
        mRemindShopAdapter.clear();
        getFootprintList();
    }

    @Override
    protected void onLoadMore(RecyclerView recyclerView) {
        // Requests the page as left by the last counted success, so after a failed load-more the
        // same page is asked for again.
        getFootprintList();
    }

    ResultResponseListener<List<FootprintResponst>> callback_footprint = new ResultResponseListener<List<FootprintResponst>>() {
        @Override
        public void success(List<FootprintResponst> datas, String total, String message, String ret) {
            // True only when this page's size equals total. For example, total "2" with 2 items
            // gives true, and total "12" with 10 items gives false. total must parse as an int, or
            // parseInt throws.
            if (datas.size() == Integer.parseInt(total))
                finishLoad(true);
            else
                finishLoad(false);

            hideProgress();

            // One model per response item, in order, copying only merchant id, shop name and logo;
            // an empty page adds nothing.
            List<RemindSaleModel> remindSaleModels = new ArrayList<>();

            for (int i = 0; i < datas.size(); i++) {
                FootprintResponst mFootprintResponst = datas.get(i);
                RemindSaleModel mRemindSaleModel = new RemindSaleModel();
                mRemindSaleModel.setMchtId(mFootprintResponst.getMchtId());
                mRemindSaleModel.setShopName(mFootprintResponst.getShopName());
                mRemindSaleModel.setShopLogo(mFootprintResponst.getShopLogo());
                remindSaleModels.add(mRemindSaleModel);
            }

            mRemindShopAdapter.addAll(remindSaleModels);

            // This posts the size held by the adapter, tagged 103.
            EventBus.getDefault().post(new FootprintSizeEvent(103,mRemindShopAdapter.getItemCount())); //通知足迹数量

            // Returning here also skips the page increment, so a response that arrives after the
            // views are cleared leaves CURTURNPAGE unchanged.
            if (frameLayout == null)
                return;
            // The empty panel without a button shows only for an empty first page; otherwise the
            // list is shown.
            if (datas.size() == 0 && CURTURNPAGE == 0) {
                showEmpty(false);
                pull_recycler_view.setVisibility(View.GONE);
            } else {
                frameLayout.setVisibility(View.GONE);
                pull_recycler_view.setVisibility(View.VISIBLE);
            }
            CURTURNPAGE++;
        }

        @Override
        public void fialed(String message, String ret, boolean isJustShowMsg) {
            hideProgress();
            if (frameLayout == null)
                return;
            // A failure on page 0 shows the panel with the retry button. Later pages keep the
            // list, and the page stays put.
            if (CURTURNPAGE == 0) {
                showEmpty(true);
                pull_recycler_view.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(FootprintRefreshEvent event){
        // Type 103 selects this list; the goods list reacts to 101.
        if (event != null && event.getType()==103){
            CURTURNPAGE = 0;
            showProgress();
            mRemindShopAdapter.clear();
            getFootprintList();
        }
    }
}
