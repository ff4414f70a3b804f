/*
 * Shows one brand group's products as a paged, pull-to-refresh list with a live countdown header.
 * afterView reads the group id, wires the views and listeners, requests page 0 and starts a
 * one-second Handler loop. Each server reply goes through refreshData's success callback, which
 * stamps every product with the round's started or finished state and passes header rows plus
 * products to the adapter. The loop advances resultData's current time and rebuilds the countdown
 * text through setSecodTime. When a countdown reaches zero, that method flips every product row
 * via setStartingAdapter or setFinishAdapter. curturnPage, pageSize and totalPage are shared
 * between the load-more listener and the reply handler.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.adapters.BrandGroupListAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.SeckillListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.SeckillListMode;
import com.jq.mz.network.models.responses.BrandGroupProductListResponse;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBar2;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_brandgroup)
public class BrandGroupFragment extends BaseFragment {
    /**
     * Round states as reported by getLastTime().getType(); the same value picks both the tab label
     * and every product's starting and finish flags.
     */
    private final static int NOTSATRT = 0;
    private final static int STAT = 1;
    private final static int END = 2;
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.includeRefresh)
    View includeRefresh;
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    private BrandGroupListAdapter adapterBrand;
    /**
     * Filled from the BRANDGROUPID argument in afterView and sent with every page request.
     */
    private String brandGroupId = "";
    /**
     * Zero-based page index; only page 0 adds header rows, sets the title and stores resultData.
     */
    private int curturnPage = 0;
    /**
     * Holds the product count of the latest page, not a page count; it starts at 10 so a load-more
     * before any reply is allowed.
     */
    private int totalPage = 10;
    /**
     * Holds the latest reply's count as an int; loading more stops once a page returns fewer
     * products than this.
     */
    private int pageSize = 10;
    private View emptyView;

    @ViewById(R.id.emptyView)
    ViewStub emptyViewStub;
    @ViewById(R.id.noMoreItem)
    TextView noMoreItem;
    /**
     * Set only from page 0 replies; timer ticks do nothing until it is non-null.
     */
    private BrandGroupProductListResponse resultData;//加载到的活动数据
    /**
     * Set once page 0 produced countdown text; the timer only rewrites the countdown row when this
     * is true.
     */
    private boolean hasLastTime = false;
    // 计时
    private long recLen = 0;
    /**
     * Scratch list rebuilt on each reply: cleared, given header rows on page 0, then given the
     * page's products before being handed to the adapter.
     */
    private List<Object> mList = new ArrayList<>();
    /**
     * Number of rows before the first product: 1 for the poster alone, 2 when countdown text
     * follows it.
     */
    private int TopSize = 0;
    @AfterViews
    void afterView() {
        // getArguments() must be non-null here; a missing key leaves brandGroupId null.
        brandGroupId = getArguments().getString("BRANDGROUPID");
        initView();
        initEvent();
        refreshData();
        // Removing first keeps a repeated afterView call from running two tick loops at once.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);

    }
    private void initEvent(){
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finishFragment();
            }
        });
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Pull-to-refresh empties the adapter and restarts at page 0, so the reply adds
                // the header rows again.
                clearData();
                curturnPage = 0;
                refreshData();
            }

            @Override
            public void onLoadMoreBegin() {
                if (mAutoLoadRecycler == null) {
                    return;
                }
                // Example: a last reply with count 10 and 7 products means the page was short, so
                // the footer shows and loading is switched off; with 10 of 10 the next page is
                // requested. Integer.valueOf only boxes the int here.
                if (totalPage < Integer.valueOf(pageSize)) {

                    noMoreItem.setVisibility(View.VISIBLE);
                    mAutoLoadRecycler.setLoadAll(true);
                } else {

                    // The page is advanced before the request; fialed steps it back if the request
                    // fails.
                    curturnPage++;
                    refreshData();
                    noMoreItem.setVisibility(View.GONE);
                }
            }

            @Override
            public void setScrollY(float y) {

            }
        });


    }

    private void initView() {
        includeRefresh.setBackground(getResources().getDrawable(R.drawable.shape_secondkill_background));
        mAutoLoadRecycler.setBackgroundResouce(R.drawable.shape_secondkill_background);
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterBrand = new BrandGroupListAdapter(adapterClickListener);
        mAutoLoadRecycler.setAdapter(adapterBrand);
        //防止更新数据的时候闪屏
        ((SimpleItemAnimator) mAutoLoadRecycler.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        mAutoLoadRecycler.getRecycleView().getItemAnimator().setChangeDuration(0);
    }

    /**
     * Only the product-click callback does anything; the other callbacks are empty.
     */
    SeckillListener adapterClickListener = new SeckillListener() {
        @Override
        public void setITemClickBrandGroupListener(String brandGroupId) {
            // 品牌团点击事件
        }

        @Override
        public void setItemClickListener(SeckillListMode object) {
            // Opens product detail with the product id, an empty activity area id and the product
            // type as a string.
            Intent productIntent = new Intent(getActivity(), ProductDetailActivity_.class);
            productIntent.putExtra("propValId", object.getProductId());
            productIntent.putExtra("activityAreaId", "");
            productIntent.putExtra("productType", String.valueOf(object.getType()));
            getActivity().startActivity(productIntent);
        }

        @Override
        public void tabClickListener(int position) {

        }

        @Override
        public void bundleClickListener(AdBrandListModel adBrandListModel) {

        }

        @Override
        public void refreshCurPageData() {

        }

    };

    private void refreshData() {
        // The reply arrives in a callback, which returns early when mAutoLoadRecycler is null, as
        // it is after BrandGroupFragment_.onDestroyView.
        UserManager.getBrandGroupProductList(curturnPage, brandGroupId, new ResponseResultExtendListener<BrandGroupProductListResponse>() {
            @Override
            public void success(BrandGroupProductListResponse data, String count, String message, String ret) {
                // count must be a decimal integer string, since Integer.valueOf throws otherwise;
                // these two fields feed the next onLoadMoreBegin check.
                pageSize = Integer.valueOf(count);
                totalPage = data.getProductInfoList().size();
                mList.clear();
                if (mAutoLoadRecycler == null) {
                    return;
                }
                // A full page hides the no-more footer and a short one shows it; e.g. 4 products
                // with count 10 shows it.
                if (data.getProductInfoList().size() >= Integer.valueOf(count)) {

                    noMoreItem.setVisibility(View.GONE);
                } else {
                    noMoreItem.setVisibility(View.VISIBLE);
                }
                // The round type decides one label and the flags of every product on this page; an
                // unknown type leaves tabDes empty and the flags untouched.
                int type = data.getLastTime().getType();
                String tabDes = "";
                switch (type) {
                    case NOTSATRT:
                        tabDes = "即将开抢";
                        break;
                    case STAT:
                        tabDes = "已开抢";
                        break;
                    case END:
                        tabDes = "已结束";
                        break;
                }
                for (int i = 0; i < data.getProductInfoList().size(); i++) {
                    SeckillListMode mode = data.getProductInfoList().get(i);
                    switch (type) {
                        case NOTSATRT:
                            mode.setStarting(false);
                            mode.setFinish(false);
                            break;
                        case STAT:
                            mode.setStarting(true);
                            mode.setFinish(false);
                            break;
                        case END:
                            mode.setStarting(false);
                            mode.setFinish(true);
                            break;
                    }

                }
                // Only the first page stores resultData for the timer, sets the title and chooses
                // between the empty view and the list.
                if (curturnPage == 0) {
                    resultData = data;
                    mNavbar.setMiddleTitle(data.getBrandGroupName());
                    String DESC = setSecodTime();
                    // Header rows are the poster at index 0 and the countdown text at index 1. The
                    // adapter expects the poster row there, so an empty poster keeps its row.
                    // TopSize tells the adapter how many rows come before the products.
                    mList.add(0, data.getPsoterPic());
                    TopSize = 1;
                    if (!TextUtils.isEmpty(DESC)) {
                        mList.add(1, DESC);
                        hasLastTime = true;
                        TopSize = 2;
                    }
                    // totalPage is this page's product count, so zero products on page 0 shows the
                    // empty view.
                    if (totalPage == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                }
                // The adapter is emptied only by clearData on pull-to-refresh; each reply hands it
                // this page's rows.
                mList.addAll(data.getProductInfoList());
                adapterBrand.addAll(mList);
                adapterBrand.setTopSize(TopSize);
                adapterBrand.setTabDes(tabDes);
                mAutoLoadRecycler.refreshCompleted();
            }

            @Override
            public void fialed(String count, String message) {
                // Undoes the increment from onLoadMoreBegin so the next load-more asks for the
                // same page again; page 0 stays at 0.
                if (curturnPage > 0) {
                    curturnPage--;
                }
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                }
            }
        });
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            if (resultData == null) {
                // Keeps polling once a second until the first page reply sets resultData.
                handler.postDelayed(this, 1000);
                return;
            }

            // Advances the server-supplied current time by one tick, e.g. "1000000" becomes
            // "1001000"; getCurrentTime must hold a numeric string.
            long currentTime = Long.valueOf(resultData.getCurrentTime()) + 1000;
            resultData.setCurrentTime(String.valueOf(currentTime));
            String DESC = setSecodTime();
            // The second argument is STAT, whose value 1 matches the index where the countdown row
            // was inserted.
            if (hasLastTime && adapterBrand.getItemCount() > 0) {
                adapterBrand.replaceWith(DESC, STAT);

            }
            // Reschedules itself; only afterView and onDestroy remove it.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Builds the countdown text from resultData and also flips product flags when the remaining
     * time is zero; returns "" before the first page arrives.
     */
    String setSecodTime() {
        String DESC = "";
        if (resultData == null) {
            return "";
        }
        // getRecLen is treated as milliseconds and cut to whole seconds, e.g. 90500 gives 90,
        // which Utils.secToTimeNoday formats.
        recLen = resultData.getLastTime().getRecLen() / 1000;
        switch (resultData.getLastTime().getType()) {
            case NOTSATRT:
                DESC = "—离本场开始仅剩：" + Utils.secToTimeNoday((int) recLen) + "—";
                // Runs on each tick while the type stays not-started and recLen stays 0, so every
                // product row is set to starting and redrawn each time.
                if (recLen == 0) {
                    setStartingAdapter();
                }
                break;
            case STAT:
                DESC = "—离本场结束仅剩：" + Utils.secToTimeNoday((int) recLen) + "—";
                break;
            case END:
                DESC = "—本场已结束—";
                // Likewise, each tick with the ended type and recLen 0 marks all product rows
                // finished again.
                if (recLen == 0)
                    setFinishAdapter();
                break;
        }
        return DESC;
    }

    private void showEmptyView() {

        // A ViewStub can be inflated only once, so later calls just show the saved view; those
        // calls leave the list's visibility as it is.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setVisibility(View.INVISIBLE);
        }

        emptyView = emptyViewStub.inflate();
        TextView txtGoshopping = (TextView) emptyView.findViewById(R.id.txtGoshopping);
        txtGoshopping.setVisibility(View.VISIBLE);
        // The retry link requests the current page again.
        txtGoshopping.setOnClickListener(view -> refreshData());
    }

    /**
     * Works before the stub was ever inflated, because only a non-null emptyView is hidden.
     */
    private void hideEmptyView() {

        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setVisibility(View.VISIBLE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void clearData() {
        adapterBrand.clear();
    }

    public void setStartingAdapter() {

        // Only SeckillListMode rows change; header rows such as the poster and countdown text are
        // skipped.
        for (int i = 0; i < adapterBrand.getItemCount(); i++) {
            if (adapterBrand.get(i) instanceof SeckillListMode) {
                SeckillListMode mode = (SeckillListMode) adapterBrand.get(i);
                mode.setStarting(true);
                mode.setFinish(false);
            }
        }
        adapterBrand.notifyDataSetChanged();


    }

    public void setFinishAdapter() {
        for (int i = 0; i < adapterBrand.getItemCount(); i++) {
            if (adapterBrand.get(i) instanceof SeckillListMode) {
                SeckillListMode mode = (SeckillListMode) adapterBrand.get(i);
                mode.setStarting(false);
                mode.setFinish(true);
            }
        }
        adapterBrand.notifyDataSetChanged();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tick loop so it no longer touches this fragment once it is destroyed.
        handler.removeCallbacks(runnable);
    }
}
