/*
 * Loads the signed-in member's sale-tab footprints page by page, converts each FootprintResponst
 * into a RemindSaleModel and appends it to a RemindSaleAdapter. CURTURNPAGE is the shared page
 * cursor for every load path: afterView, load-more, the retry button and a type-102
 * FootprintRefreshEvent all go through getFootprintList. The refresh paths first reset the cursor
 * to 0 and clear the adapter. The success callback switches between the empty placeholder in
 * frameLayout and the list, and reports the adapter's item count to the parent FootprintFragment.
 * Item taps open a web page, another fragment or an activity, chosen by the item's source and area
 * type.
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
import com.jq.mz.activities.NewUserShareActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.adapters.RemindSaleAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 足迹--特卖
 */
@EFragment(R.layout.fragment_footprint_item)
public class FootprintActiviteFragment extends BasePullRecyclerFragment {
    @ViewById(R.id.imageView50)
    ImageView imgEmpty;
    @ViewById(R.id.textView191)
    TextView txtEmpty;
    @ViewById(R.id.frameLayout)
    FrameLayout frameLayout;
    @ViewById(R.id.pull_recycler_view)
    PullRecyclerView pull_recycler_view;
    /**
     * Created in initView. getFootprintList and its callback use it without a null check, so it
     * must exist before the first request is sent.
     */
    private RemindSaleAdapter mTrailerAdapter;
    @ViewById(R.id.mRecycleView)
    SwipeMenuRecyclerView mRecycleView;
    @ViewById(R.id.txtGoshopping)
    TextView txtGoshopping;

    /**
     * Zero-based page index sent with each request. It advances after every successful response,
     * including an empty one. It returns to 0 only in onRefresh and refreshList, and the
     * empty-state checks read 0 as meaning nothing has been shown yet.
     */
    private int CURTURNPAGE = 0;


    /**
     * Registration here pairs with the unregister in onDestroy, so refreshList receives events for
     * the whole fragment lifetime, not only while the view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs once the views are bound. It sets the empty-state image and text before any data
     * arrives, then shows progress and requests page 0.
     */
    @AfterViews
    void afterView() {
        imgEmpty.setImageResource(R.drawable.icon_empty_footprint);
        txtEmpty.setText("竟然一个脚印都没有留下～");
        showProgress();
        getFootprintList();
    }

    @Override
    protected void initView(PullRecyclerView mPullRecyclerView) {
        mPullRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPullRecyclerView.setAdapter(mTrailerAdapter = new RemindSaleAdapter(adapterClickListener));
        // Routes a row tap. For source 1 the area type decides: "1" or "2" opens WebActivity_, "6"
        // shows SingleExplosionNewFragment, "7" opens NewUserShareActivity_, and any other type
        // does nothing. Source 2 opens TrailerItemNewFragment, and any other source does nothing.
        mTrailerAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RemindSaleModel>() {
            @Override
            public void onItemClick(View view,
                                    RemindSaleModel footprintResponst, int i) {
                //跳转至 区域
                if (footprintResponst.getSource() == 1) {
                    // equals is called on the area type, so source-1 items must carry a non-null
                    // area type.
                    if (footprintResponst.getActivityAreaType().equals("1") || footprintResponst.getActivityAreaType().equals("2")) {
                        String userId = UserSpreManager.getInstance().getUserId();
                        Intent intent = new Intent(getActivity(), WebActivity_.class);
                        intent.putExtra("activityAreaId", footprintResponst.getActivityAreaId() + "");
                        intent.putExtra("show_share", "1");
                        intent.putExtra("ActionbarTitle", "");
                        // The user id is concatenated onto the area URL with no separator. For
                        // example, an area URL ending in "uid=" and user id "42" produce a URL
                        // ending in "uid=42".
                        intent.putExtra("URL", footprintResponst.getAreaUrl() + userId);
                        FootprintActiviteFragment.this.startActivity(intent);
                    } else if (footprintResponst.getActivityAreaType().equals("6")) {//单品爆
                        showFragment(getActivity(), SingleExplosionNewFragment_.builder().build());

                    } else if (footprintResponst.getActivityAreaType().equals("7")) {//新人送礼
                        Intent intent = new Intent(getActivity(), NewUserShareActivity_.class);
                        startActivity(intent);
                    }
                } else if (footprintResponst.getSource() == 2) {
                    // Goes through the generated builder so the subclass that binds views is the
                    // one shown. The product name is passed as activityName, and the activity id
                    // is turned into a string.
                    TrailerItemNewFragment fragment = TrailerItemNewFragment_.builder().build();
                    Bundle bundle = new Bundle();
                    bundle.putString("activityName", footprintResponst.getProductName());
                    bundle.putString("activityId", footprintResponst.getActivityId() + "");
                    fragment.setArguments(bundle);
                    showFragment(getActivity(), fragment);
                }
            }
        });
    }

    /**
     * Needs a cached login response, because the member id comes from it. The list type "3" is the
     * same order type FootprintFragment sends when clearing this tab. The page is the current
     * CURTURNPAGE.
     */
    private void getFootprintList() {
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        FootprintListRequest request = new FootprintListRequest(userId, "3", CURTURNPAGE);
        addSubscription(new InterfaceManager().getMemberFootprintList(request, callback_footprint));
    }

    /**
     * Shared by every load path. It appends results instead of replacing them, so callers that
     * want a fresh list clear the adapter before calling getFootprintList.
     */
    ResultResponseListener<List<FootprintResponst>> callback_footprint = new ResultResponseListener<List<FootprintResponst>>() {
        @Override
        public void success(List<FootprintResponst> responsts, String totalCount, String errcode, String msg) {
            // frameLayout is set to null in the generated onDestroyView, so a response that
            // arrives after the view is torn down is dropped here.
            if (frameLayout == null) {
                return;
            }
            // Compares this page's size with the server's totalCount string, which must parse as
            // an int. For example, 10 rows with totalCount "10" gives finishLoad(true), and 10
            // rows with "25" gives finishLoad(false).
            if (responsts.size() == Integer.parseInt(totalCount))
                finishLoad(true);
            else
                finishLoad(false);

            hideProgress();
            // Copies only the listed fields and tags every item with fromPage "1".
            List<RemindSaleModel> list = new ArrayList<>();
            for (int i = 0; i < responsts.size(); i++) {
                FootprintResponst model = responsts.get(i);
                RemindSaleModel saleModel = new RemindSaleModel();
                saleModel.setActivityId(model.getActivityId());
                saleModel.setActivityAreaId(model.getActivityAreaId());
                saleModel.setActivityName(model.getActivityName());
                saleModel.setActivityTime(model.getActivityTime());
                saleModel.setBenefitPoint(model.getBenefitPoint());
                saleModel.setEntryPic(model.getEntryPic());
                saleModel.setSource(model.getSource());
                saleModel.setProductList(model.getProductList());
                saleModel.setFromPage("1");
                list.add(saleModel);
            }
            mTrailerAdapter.addAll(list);
            // Type 102 reports this tab's size to FootprintFragment, which refuses to clear the
            // tab when the size is 0. The size sent is the total held by the adapter.
            EventBus.getDefault().post(new FootprintSizeEvent(102, mTrailerAdapter.getItemCount()));
            // An empty first page shows the placeholder without the retry button and hides the
            // list. Any other outcome hides the placeholder and shows the list.
            if (responsts.size() == 0 && CURTURNPAGE == 0) {
                showEmpty(false);
                pull_recycler_view.setVisibility(View.GONE);
            } else {
                frameLayout.setVisibility(View.GONE);
                pull_recycler_view.setVisibility(View.VISIBLE);
            }
            // Advances the cursor so the next load-more asks for the following page.
            CURTURNPAGE++;
        }

        // Hides progress on every failure. A failure after some pages have loaded leaves the
        // current list as it is.
        @Override
        public void fialed(String msg, String error, boolean isEmpty) {
            if (frameLayout == null) {
                return;
            }
            hideProgress();
            // The empty placeholder is shown only when nothing has loaded yet. The list is hidden
            // only in that case.
            if (CURTURNPAGE == 0) {
                showEmpty(false);
                pull_recycler_view.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 特卖搜藏 item 点击
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener<RemindSaleModel>() {


        // Row-level click from the adapter. It opens the merchant screen for the item's mchtId.
        @Override
        public void setOnItemClickListener(int position, RemindSaleModel item) {
            Intent intent = new Intent(getActivity(), MechatActivity_.class);
            intent.putExtra("mchtId", item.getMchtId());
            startActivity(intent);
        }

        @Override
        public void setOnViewClickListener(RemindSaleModel t) {
        }
    };

    /**
     * Always makes the placeholder visible. Passing true also shows a retry button that hides the
     * placeholder and reloads without resetting CURTURNPAGE. Within this class it is only called
     * with false, so the button stays hidden.
     */
    public void showEmpty(boolean visible) {
        frameLayout.setVisibility(View.VISIBLE);
        if (visible) {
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pull-to-refresh restarts from page 0 with an empty adapter. Unlike refreshList, it shows no
     * progress dialog.
     */
    @Override
    protected void onRefresh(RecyclerView recyclerView) {
        CURTURNPAGE = 0;
        mTrailerAdapter.clear();
        getFootprintList();
    }

    /**
     * Requests the page CURTURNPAGE already points to, since the success callback advances it.
     */
    @Override
    protected void onLoadMore(RecyclerView recyclerView) {
        getFootprintList();
    }


    /**
     * FootprintFragment posts type 102 after clearing the sale tab. Types 101 and 103 belong to
     * the sibling tabs and are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(FootprintRefreshEvent event) {
        if(event==null )
            return;
        if (event.getType() == 102) {
            CURTURNPAGE = 0;
            mTrailerAdapter.clear();
            showProgress();
            getFootprintList();
        }
    }

}
