/*
 * Shows a pull-to-refresh, paged list that starts with header items from an ad and decoration
 * request and continues with pages of shop entries, plus a like action and a once-per-second
 * ticker. Every load runs in two steps: getProductCategoryAdManage rebuilds the header items, and
 * on success or failure it calls refreshListData, which fetches one page through
 * getGoodEveryDayShopList. CURTURPAGE, topObjectList and objectList are shared by these callbacks
 * and the refresh listener, and adapter positions from topObjectList.size() onward hold the list
 * rows. A Handler posted from initView advances the adapter's time each second until onDestroy
 * removes it and recycles the two decoded bitmaps.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.EntrepreneurshipOfCollegeStudentsAdapter;
import com.jq.mz.interfaces.EntrepreneurshipOfCollegeStudentsClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateAreaListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.GoodsProductModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.GetGoodEveryDayShopList;
import com.jq.mz.network.models.requests.GetProductCategoryAdManageRequest;
import com.jq.mz.network.models.requests.UpdateSourceNicheSupportQuantity;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;
import com.jq.mz.network.models.responses.GetGoodEveryDayShopListDataBean;
import com.jq.mz.network.models.responses.GetGoodEveryDayShopListResponse;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBarDaily;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_entrepreneurship_college_students)
public class EntrepreneurshipOfCollegeStudentsActivity extends BaseActivity  {
    @ViewById(R.id.mNavbar)
    NavBarDaily mNavbar;
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    @ViewById(R.id.viewstub_gotop)
    ViewStub viewstub_gotop;
    @ViewById(R.id.emptyView)
    ViewStub emptyViewStub;
    EntrepreneurshipOfCollegeStudentsAdapter adapter;

    /**
     * Index of the next page to request: 0 on start and after pull-to-refresh, incremented only
     * after a successful page load. A value of 0 also marks header-rebuild mode in both callbacks.
     */
    private int CURTURPAGE = 0;
    private View viewGotoTop, emptyView;
    /**
     * Header items shown at the top of the adapter; its size is the adapter position where list
     * rows begin.
     */
    private List<Object> topObjectList = new ArrayList<>();
    /**
     * Holds only the rows of the page being loaded, because load-more clears it before each fetch
     * and the adapter appends it afterwards.
     */
    private List<Object> objectList = new ArrayList<>();
    /**
     * Decoded once in initView, handed to the adapter after each header load, and recycled in
     * onDestroy.
     */
    private Bitmap bitmapAlreadyReceived;
    private Bitmap bitmapNoStock;
    /**
     * Guards the first header request so that initData and the check in afterView issue it at most
     * once between them.
     */
    private boolean isLoadFirst = true;


    @AfterViews
    protected void afterView() {
        // On API levels above KitKat, clears the translucent flag and lets the layout extend under
        // the status bar. Lollipop and later also make the bar transparent so the navbar
        // background shows through.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // 设置沉浸式状态栏
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = getActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(false, this, false);
        initView();
        initEvent();
        initData();



        // On a fresh activity initData has already cleared this flag and started the request, so
        // this block only fires if initData skipped it because a list was non-empty.
        if (isLoadFirst) {//只进行一次请求
            isLoadFirst = false;
            getProductCategoryAdManage();
        }
    }

    private void initData() {
        // The first load happens only while both lists are empty. Refreshes go through the
        // listener in initEvent instead.
        if (objectList.size() == 0 && topObjectList.size() == 0) {
            if (isLoadFirst) {//只进行一次请求
                isLoadFirst = false;
                getProductCategoryAdManage();
            }
        }
    }

    private void refreshListData() {
        getGoodEveryDayShopList();
    }

    private void initEvent() {
        mNavbar.setBackClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {

            @Override
            public void onRefreshBegin() {
                // A full refresh restarts at page 0, re-enables loading more, and reloads the
                // header first. The page-0 branches in the callbacks then clear the adapter and
                // rebuild it.
                CURTURPAGE = 0;
                objectList.clear();
                if (mAutoLoadRecycler != null)
                    mAutoLoadRecycler.setLoadAll(false);
                getProductCategoryAdManage();
            }

            @Override
            public void onLoadMoreBegin() {
                // Clearing first makes objectList hold only the next page, so the adapter's addAll
                // in the page callback appends just the new rows. For example, with 3 header items
                // and 10 rows, a 4-row page brings the adapter to 17 items.
                objectList.clear();
                refreshListData();
            }

            @Override
            public void setScrollY(float y) {

            }
        });

    }


    protected void initView() {
        mNavbar.setBackgroundResource(R.drawable.ico_college_top_bg);
        mNavbar.setLeftImageView(R.drawable.back_icon);
        mNavbar.setMiddleImageView(R.drawable.ico_entrepreneurship_collegestudents_white);
        // Decoded here so the header callback can pass the same Bitmap instances to the adapter on
        // every reload.
        bitmapAlreadyReceived = BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon_already_receive);
        bitmapNoStock = BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon_no_stock);

        adapter = new EntrepreneurshipOfCollegeStudentsAdapter(new EntrepreneurshipOfCollegeStudentsClickListener() {
            @Override
            public void onSelectAreaClickListener(ModuleMapListModel obj) {

                String linkType = obj.getLinkType();
                String linkValue = obj.getLinkValue();
                String linkUrl = obj.getLinkUrl();
                // An empty linkType means the area has no target. Otherwise it must be numeric
                // text, because Integer.valueOf parses it to choose the navigation.
                if (TextUtils.isEmpty(linkType)) {
                    return;
                }

                IntentMethod intentMethod = new IntentMethod();
                intentMethod.intentResourceStateDecorationMethod(getActivity(), Integer.valueOf(linkType), linkValue, linkUrl, obj);

            }

            @Override
            public void onAdsPicClickListener(AdBrandListModel obj) {
                if (TextUtils.isEmpty(obj.getLinkType())) {
                    return;
                }
                IntentMethod intentMethod = new IntentMethod();
                // Same rule as above: only ads with a numeric link type navigate.
                intentMethod.intentResourceBannerMethod(getActivity(), Integer.valueOf(obj.getLinkType()), obj.getLinkValue());
            }

            @Override
            public void onDianZanClick(GetGoodEveryDayProductListDataBean item, int position) {
                // Liking needs a logged-in member id. Without one, the login screen opens with
                // resultLogin set to true, and the like is not sent.
                String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                if (!TextUtils.isEmpty(memberId)) {
                    updateSourceNicheSupportQuantity(item, memberId, position);
                } else {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                }

            }

            @Override
            public void onProductClick(GetGoodEveryDayProductListDataBean item) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                // The product id is passed as a string under propValId, with an empty
                // activityAreaId.
                intent.putExtra("propValId", String.valueOf(item.getProductId()));
                intent.putExtra("activityAreaId", "");
                getActivity().startActivity(intent);
            }

            @Override
            public void onGoodsProductClick(GoodsProductModel item) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                intent.putExtra("propValId", String.valueOf(item.getProductId()));
                getActivity().startActivity(intent);
            }

            @Override
            public void onGoodsProducVipClick(GetGoodEveryDayProductListDataBean item) {
                String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                String type=UserSpreManager.getInstance().getLoginResponseCache().getType();
                // Opens the VIP screen only when a member id exists and the cached type is not
                // "4". Every other case goes to the login screen.
                if (!TextUtils.isEmpty(memberId)&&!"4".equals(type)){
                    Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                    getActivity().startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                }

            }
        });
        ((SimpleItemAnimator) mAutoLoadRecycler.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        // The final setItemAnimator(null) below removes the animator, so the remove-then-add in
        // the like callback redraws the row without an animation.
        mAutoLoadRecycler.getRecycleView().getItemAnimator().setChangeDuration(0);
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAutoLoadRecycler.setAdapter(adapter);
        mAutoLoadRecycler.getRecycleView().setNestedScrollingEnabled(false);
        mAutoLoadRecycler.getRecycleView().setItemAnimator(null);

        // Starts the one-second ticker. mRunnable re-posts itself, so this single post keeps it
        // running until onDestroy.
        if (mHandle!=null){
            mHandle.postDelayed(mRunnable,1000);
        }

    }

    private void getProductCategoryAdManage() {
        // This progress dialog is not closed in the success path. It stays up until the page
        // request that follows closes it.
        showProgress("正在加载...");
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The member id is sent with the request, so the server can tailor the header to the
        // logged-in member. "10" is passed as given.
        GetProductCategoryAdManageRequest getProductCategoryAdManageRequest = new GetProductCategoryAdManageRequest(null, "10",memberId);
        addSubscription(new InterfaceManager().getProductCategoryAdManage(getProductCategoryAdManageRequest, new ResultResponseListener<GetProductCategoryAdManageResponse>() {
            @Override
            public void success(GetProductCategoryAdManageResponse result, String code, String message, String detail) {
                // Rebuilt from scratch on every call, so a refresh never duplicates header items.
                topObjectList.clear();
                if (result != null) {
                    // Only a page-0 load empties the adapter before the new header is added.
                    if (CURTURPAGE == 0) {
                        if (adapter != null)
                            adapter.clear();
                    }
                    if (result.getAdList() != null && result.getAdList().size() > 0) {
                        // The whole response object becomes one adapter item, and only when its ad
                        // list is non-empty. Each decorate module from every area follows as its
                        // own item, in order.
                        topObjectList.add(result);
                    }
                    if (result.getDecorateInfoMap() != null) {
                        for (DecorateAreaListModel decorateAreaListModel : result.getDecorateInfoMap().getDecorateAreaList()) {
                            for (DecorateModuleListModel decorateModuleListModel : decorateAreaListModel.getDecorateModuleList()) {
                                topObjectList.add(decorateModuleListModel);
                            }
                        }
                    }
                }

                if (bitmapAlreadyReceived != null) {
                    adapter.setBitmapAlreadyReceived(bitmapAlreadyReceived);
                }
                if (bitmapNoStock != null) {
                    adapter.setBitmapNoStock(bitmapNoStock);
                }

                // Gives the adapter a monotonic base time. The ticker then advances it by one step
                // per second through setCurturnTimePlu.
                adapter.setCurrentTimeFromSystemClock(SystemClock.elapsedRealtime());
                adapter.addAll(topObjectList);
                // The first page is fetched only after the header is in place, so the header keeps
                // positions 0 to topObjectList.size()-1.
                refreshListData();
            }

            @Override
            public void fialed(String code, String message, boolean iscancelled) {
                // A failed header load still fetches the list, so rows can appear without a
                // header.
                closeProgress();
                refreshListData();
            }
        }));
    }

    private void getGoodEveryDayShopList() {
         // Page 0 reuses the dialog opened by the header request, so only later pages open their
         // own.
         if (CURTURPAGE != 0)
            showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Requests page CURTURPAGE with a page size of "10"; the check of list.size() == 10 below
        // depends on this size.
        GetGoodEveryDayShopList getProductCategoryAdManageRequest = new GetGoodEveryDayShopList(null, String.valueOf(CURTURPAGE), memberId,"10");
        addSubscription(new InterfaceManager().getGoodEveryDayShopList(getProductCategoryAdManageRequest, new ResultResponseListener<GetGoodEveryDayShopListResponse>() {
            @Override
            public void success(GetGoodEveryDayShopListResponse result, String code, String message, String detail) {
                closeProgress();
                if (mAutoLoadRecycler != null)
                    mAutoLoadRecycler.refreshCompleted();
                List<GetGoodEveryDayShopListDataBean> list = result.getDataList();
                if (list != null && list.size() > 0) {
                    objectList.addAll(list);
                }
                if (CURTURPAGE == 0) {
                    // On page 0, drops any old rows after the header before the new page is
                    // appended.
                    adapter.removeFrom(topObjectList.size());
                }

                adapter.addAll(objectList);

                // A full page of 10 means more may follow, so load-more stays enabled. A short or
                // empty page, for example 7 rows, marks everything as loaded.
                if (list != null && list.size() == 10 && mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(false);
                } else {
                    mAutoLoadRecycler.setLoadAll(true);
                }

                // The empty page without the retry button appears only when the first page and the
                // header both came back empty.
                if (CURTURPAGE == 0 && objectList.size() == 0 && topObjectList.size() == 0) {
                    showEmptyPage(false);
                }

                // Advanced only on success, so a failed page is requested again with the same
                // index.
                CURTURPAGE++;

            }

            @Override
            public void fialed(String code, String message, boolean iscancelled) {
                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                    // After a failure, load-more stays off until a pull-to-refresh resets it. The
                    // empty page appears with the retry button if nothing is shown.
                    mAutoLoadRecycler.setLoadAll(true);
                }
                if (CURTURPAGE == 0 && objectList.size() == 0 && topObjectList.size() == 0) {
                    showEmptyPage(true);
                }
            }
        }));
    }


    private void updateSourceNicheSupportQuantity(GetGoodEveryDayProductListDataBean item, String memberId, final int position) {
        showProgress();
        UpdateSourceNicheSupportQuantity updateSourceNicheSupportQuantity = new UpdateSourceNicheSupportQuantity(item.getSourceNicheId(), memberId);
        addSubscription(new InterfaceManager().updateSourceNicheSupportQuantity(updateSourceNicheSupportQuantity, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String code, String message, String detail) {
                closeProgress();
                // The count is raised locally and not reloaded. Removing and re-adding the item at
                // the position captured at click time makes the adapter rebind that row.
                int quantity = item.getSupportQuantity();
                item.setSupportQuantity(quantity + 1);
                adapter.remove(position);
                adapter.add(position, item);
            }

            @Override
            public void fialed(String code, String message, boolean iscancelled) {
                ToastUtil.showToast(message);
                closeProgress();
            }
        }));
    }


    /**
     * Inflates the stub on the first call and wires the button to scroll to the top. Later calls
     * only make the inflated view visible again.
     */
    private void showGoTop() {
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.VISIBLE);
            return;
        }
        viewGotoTop = viewstub_gotop.inflate();
        viewGotoTop.findViewById(R.id.gototop).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mAutoLoadRecycler.scrollTop();
            }
        });
    }

    private void hideGoTop() {
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // The ticker is removed before the bitmaps are recycled, so no further tick reaches the
        // adapter during teardown.
        if (mHandle != null) {
            mHandle.removeCallbacks(mRunnable);
        }
        recycleBitmap();
        super.onDestroy();
    }

    public void setCurturnTimePlu() {
        if (adapter != null)
            adapter.setCurturnTimePlu();
    }

    /**
     * Each field is nulled after recycle, so a second call does nothing. Any exception from
     * recycling is ignored.
     */
    public void recycleBitmap() {
        try {
            if (bitmapAlreadyReceived != null) {
                bitmapAlreadyReceived.recycle();
                bitmapAlreadyReceived = null;
            }
            if (bitmapNoStock != null) {
                bitmapNoStock.recycle();
                bitmapNoStock = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides and disables the list so that pull gestures stop, then shows the empty view in its
     * place.
     */
    private void showEmptyPage(boolean isNetError) {
        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setEnabled(false);
            mAutoLoadRecycler.setVisibility(View.GONE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // The stub can be inflated only once. The button's visibility and click handler are
            // therefore set from the isNetError of the first call, and later calls only show the
            // existing view.
            emptyView = emptyViewStub.inflate();

            TextView txtGoshopping = (TextView) emptyView.findViewById(R.id.txtGoshopping);
            //isNetError控制刷新按钮是否显示
            if (isNetError) {
                txtGoshopping.setVisibility(View.VISIBLE);
            } else {
                txtGoshopping.setVisibility(View.GONE);
            }
            txtGoshopping.setText("点击刷新");
            // Retry restores the list and reruns the full header-then-page chain.
            txtGoshopping.setOnClickListener(view -> {
                emptyView.setVisibility(View.GONE);
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setEnabled(true);
                    mAutoLoadRecycler.setVisibility(View.VISIBLE);
                }
                getProductCategoryAdManage();
            });
        }
    }

    /**
     * Created with the no-argument constructor during activity construction, so it runs mRunnable
     * on the main thread's looper, where adapter updates are allowed.
     */
    Handler mHandle = new Handler();
    /**
     * Reschedules itself every 1000 ms until onDestroy removes it. Each run advances the
     * adapter's time by one step.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            setCurturnTimePlu();
            if (mHandle != null)
                mHandle.postDelayed(mRunnable, 1000);
        }
    };
}
