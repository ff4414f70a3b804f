/*
 * Shows a two-column staggered feed of brand-group content for one brand team type, with product
 * items paged in from the server below a header. refreshData fetches the banner and
 * decorate-module header for brandTeamTypeId, then always chains into getCategoryBrandGroup, which
 * fetches one page of products for productTypeId. Each request stages its rows in objectList,
 * which then goes to the adapter in a single addAll call. Loading is triggered from afterView,
 * from setUserVisibleHint, from pull-to-refresh, from adapter callbacks and from an EventBus
 * event. The isLoadding flag keeps header loads from overlapping. Reminder toggles record their
 * row in selectPosition so the next first-page load can scroll back to it.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.NewBrandGroupAdaper;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.NewBrandGroupListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandModel;
import com.jq.mz.models.CategoryBrandGroupModel;
import com.jq.mz.models.DecorateAreaListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.GroupTeMaiModle;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.models.NewBrandTitleModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.AddRemindSaleRes;
import com.jq.mz.network.models.requests.DelRemindSaleRequest;
import com.jq.mz.network.models.requests.NewBrandGroupRequest;
import com.jq.mz.network.models.requests.ProductTypeProductListRequest;
import com.jq.mz.network.models.responses.NewBrandGroupResponse;
import com.jq.mz.network.models.responses.ProductTypeListResponse;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.fragment_newbrandgroup)
public class NewBrandGroupFragment extends BaseFragment {
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    @ViewById(R.id.rl_root)
    RelativeLayout rlRoot;
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.emptyView)
    ViewStub emptyViewStub;
    @ViewById(R.id.noMoreItem)
    TextView noMoreItem;

    /**
     * Declared for area selections, but nothing in this class reads or writes it.
     */
    ModuleMapListModel areaSelectModel;
    DecorateModuleListModel modelSelect;

    /**
     * Zero-based product page index sent with each product request. It is reset to 0 on every full
     * refresh and rolled back by one when a later page fails.
     */
    private int currentPage = 0;
    /**
     * Item count of the last product page received, compared with totalSize to decide whether
     * load-more still requests anything.
     */
    private int pageSize = 0;
    /**
     * Parsed from the count string of the last product response.
     */
    private int totalSize = 0;

    private View viewGotoTop;
    @ViewById(R.id.viewstub_gotop)
    ViewStub viewstub_gotop;
    private View emptyView;
    private Bitmap                bitmapAlreadyReceived;
    private Bitmap                bitmapNoStock;

    NewBrandGroupAdaper brandGroupAdaper;
    /**
     * Staging buffer for one request's rows, not the full adapter content. It is cleared before
     * each load-more, so after the first page it only ever holds the latest batch.
     */
    private List<Object> objectList = new ArrayList<>();
    /**
     * Set by setIsloadFirst when a parent asks for a load before the views exist; afterView
     * consumes it once.
     */
    private boolean needLoadFragment = false;
    /**
     * True from the start of refreshData until a product-page callback finishes. It blocks a
     * second header load while one is still in flight.
     */
    private boolean isLoadding = false;
    /**
     * Copied from the "istrail" argument; only fragments with this set react to the "0009"
     * EventBus refresh.
     */
    private boolean isAdvance = false;
    private String brandTeamTypeId;
    private String productTypeId;
    /**
     * Adapter position of the row whose reminder was last toggled. Full refreshes reset it to 0,
     * so only a reminder toggle followed by a first-page load scrolls anywhere.
     */
    private int selectPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy; it must stay in onCreate so the subscriber
        // refreshData(EventBusNormal) receives events for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    /**
     * Forwards to the adapter only while this page is the visible one, so hidden pages in a pager
     * do no adapter work.
     */
    public void setsetCurturnTimePlu() {
        if (brandGroupAdaper != null && getUserVisibleHint()) {
            brandGroupAdaper.setCurturnTimePlu();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @AfterViews
    void afterView() {
        // Arguments are required here. getArguments() returning null would throw before any view
        // setup.
        brandTeamTypeId = getArguments().getString("brandTeamTypeId");
        productTypeId = getArguments().getString("productTypeId");
        // The second identical read below changes nothing.
        isAdvance = getArguments().getBoolean("istrail");
        isAdvance = getArguments().getBoolean("istrail");
        initView();
        initEvent();
        // The needLoadFragment load and the visible-and-empty load below can both fire. The second
        // one then returns early because isLoadding is already true and objectList is still empty
        // until the response arrives.
        if (needLoadFragment) {
            needLoadFragment = false;
            refreshData();
        }
        if (getUserVisibleHint() && !TextUtils.isEmpty(brandTeamTypeId)) {
            if (objectList.size() == 0) {
                refreshData();
            }
        }

        // Raises the pool limit for the category view type to 10 so that many rows of that kind
        // can be recycled instead of re-inflated while scrolling.
        RecyclerView.RecycledViewPool recycledViewPool = mAutoLoadRecycler.getRecycleView().getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(NewBrandGroupAdaper.cateGoryViewType, 10);
        mAutoLoadRecycler.getRecycleView().setRecycledViewPool(recycledViewPool);
    }

    public void setIsloadFirst() {
        needLoadFragment = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-reads the id because this callback can run before afterView has copied it from the
        // arguments.
        brandTeamTypeId = getArguments().getString("brandTeamTypeId");
        // getView() != null stops a load before the views are injected; in that case afterView
        // performs the first load instead.
        if (isVisibleToUser && getView() != null && !TextUtils.isEmpty(brandTeamTypeId)) {
            if (brandGroupAdaper != null && brandGroupAdaper.getList().size() == 0) {
                currentPage = 0;
                objectList.clear();
                brandGroupAdaper.clearData();
                refreshData();
            }
        }


        // When the page is hidden, the adapter's tracked image views are cleared through Glide so
        // their loads and bitmaps are released. When it is shown again with content, the adapter
        // is asked to refresh its views instead.
        if (!isVisibleToUser) {
            if (brandGroupAdaper != null && brandGroupAdaper.getImageList() != null && brandGroupAdaper.getImageList().size() > 0) {
                for (int i = 0; i < brandGroupAdaper.getImageList().size(); i++) {
                    if (brandGroupAdaper.getImageList().get(i) != null) {
                        Glide.clear((View) brandGroupAdaper.getImageList().get(i));
                    }
                }
            }
        } else {
            if (brandGroupAdaper != null && brandGroupAdaper.getList().size() > 0) {
                brandGroupAdaper.notifyView();
            }
        }
    }

    private void initView() {
        // The two badge bitmaps are decoded once per view creation, handed to the adapter after
        // each header response, and recycled in onDestroy.
        bitmapAlreadyReceived = BitmapFactory.decodeResource(getResources(), R.drawable
                .icon_coupon_already_receive);
        bitmapNoStock = BitmapFactory.decodeResource(getResources(), R.drawable
                .icon_coupon_no_stock);
        mNavbar.setVisibility(View.GONE);
        RecyclerView.ItemAnimator itemAnimator = mAutoLoadRecycler.getRecycleView().getItemAnimator();
        // Turning off change animations stops a notifyItemChanged, such as after a reminder
        // toggle, from cross-fading the whole row.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mAutoLoadRecycler.getRecycleView().getItemAnimator().setChangeDuration(0);
        // Nested scrolling is disabled and 30 off-screen views are cached so the staggered grid
        // scrolls without rebinding recently seen rows.
        mAutoLoadRecycler.getRecycleView().setNestedScrollingEnabled(false);
        mAutoLoadRecycler.getRecycleView().setItemViewCacheSize(30);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mAutoLoadRecycler.setLayoutManager(layoutManager);
        brandGroupAdaper = new NewBrandGroupAdaper(selectAreaClickListener, onBannerListener, newBrandGroupListener);
        mAutoLoadRecycler.setAdapter(brandGroupAdaper);
    }

    private void initEvent() {
        // Pull-to-refresh resets paging and selectPosition and reloads header and first page.
        // Load-more only fetches the next product page, and the header is never re-requested.
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                currentPage = 0;
                objectList.clear();
                brandGroupAdaper.clearData();
                selectPosition = 0;
                refreshData();
            }

            @Override
            public void onLoadMoreBegin() {
                // Load-more stops when the last page held fewer items than the server count. For
                // example, count "20" with a 12-item page gives 12 < 20, so the list is marked
                // fully loaded and no request is made. Otherwise currentPage is advanced and
                // objectList emptied so only the new page's rows are appended.
                if (pageSize < totalSize) {
                    mAutoLoadRecycler.setLoadAll(true);
                } else {
                    currentPage++;
                    objectList.clear();
                    getCategoryBrandGroup();
                }
            }

            @Override
            public void setScrollY(float y) {
                // The go-to-top button appears once the list has scrolled more than one screen
                // height.
                if (y > Tool.getScreenHeight(getActivity())) {
                    showGoTop();
                } else {
                    hideGoTop();
                }
            }
        });
    }

    /**
     * 领取优惠券
     */
    private void getcouponByid(String couponId) {
        // The progress shown here is closed in both callbacks of callback_getcouponbyid.
        showProgress();
        UserManager.addReceiveCoupon("0", "", couponId, "",
                new PostSubscriber<>().getSubscriber(callback_getcouponbyid));
    }

    ResponseResultListener callback_getcouponbyid = new ResponseResultListener<ReceiveCouponResponse>() {
        @Override
        public void success(ReceiveCouponResponse response) {
            closeProgress();
            // A generic success toast appears only when both mark and canReceive are true;
            // otherwise the server's content text is shown.
            if (response.isMark() && response.isCanReceive()) {
                ToastUtil.showToast("优惠券领取成功");
            } else {
                ToastUtil.showToast(response.getContent());
            }
        }

        @Override
        public void fialed(String ErrorCode, String ErrorMessage) {
            closeProgress();
        }
    };

    OnBannerListener onBannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            // Relies on the header response being the adapter's first item; refreshData adds it
            // first only when its ad list is non-empty. position then indexes that response's ad
            // list.
            Object firstModel = brandGroupAdaper.get(0);
            if (firstModel instanceof NewBrandGroupResponse) {
                NewBrandGroupResponse data = (NewBrandGroupResponse) firstModel;
                AdBrandModel mModel = data.getAdList().get(position);
                IntentMethod intent = new IntentMethod();
                intent.intentResourceBannerMethod(((BaseActivity) getActivity()), mModel.getLinkType(), mModel
                        .getLinkValue());
            }
        }
    };


    SelectAreaClickListener selectAreaClickListener = new SelectAreaClickListener() {

        @Override
        public void selectAreaClick(ModuleMapListModel model) {

        }

        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel, DecorateModuleListModel model) {
            String linkType = moduleMapListModel.getLinkType();
            String linkValues = moduleMapListModel.getLinkValue();
            String linkUrl = moduleMapListModel.getLinkUrl();
            // Areas with no link type are ignored. A non-numeric linkType makes Integer.valueOf
            // throw.
            if (TextUtils.isEmpty(linkType)) {
                return;
            }
            IntentMethod intent = new IntentMethod();
            intent.intentResourceStateDecorationMethod((BaseActivity) getActivity(), Integer.valueOf(linkType),
                    linkValues,linkUrl, moduleMapListModel);
        }

        @Override
        public void refreshCurData() {
            currentPage = 0;
            objectList.clear();
            brandGroupAdaper.clearData();
            selectPosition = 0;
            refreshData();
        }
    };

    NewBrandGroupListener newBrandGroupListener = new NewBrandGroupListener() {
        @Override
        public void setProductListener(String propValId) {
            // Opens product detail keyed by the property value id the adapter supplies.
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            intent.putExtra("propValId", propValId);
            startActivity(intent);
        }

        @Override
        public void setBrandClickListener(GroupTeMaiModle groupTeMaiModle) {
            TemaiGroupFragment fragment = TemaiGroupFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("activityBrandGroupId", groupTeMaiModle.getActivityBrandGroupId());
            bundle.putString("gropName", groupTeMaiModle.getName());
            fragment.setArguments(bundle);
            showFragment(getActivity(), fragment);
        }

        @Override
        public void setItemClickListener(CategoryBrandGroupModel itemBean) {
            TrailerItemNewFragment fragment = TrailerItemNewFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("activityName", itemBean.getActivityAreaName());
            bundle.putString("activityId", itemBean.getActivityId());
            fragment.setArguments(bundle);
            showFragment(getActivity(), fragment);
        }

        @Override
        public void setCollectListener(CategoryBrandGroupModel itemBean, int mPosition) {
            // An empty member id or member type "4" or "3" sends the user to login instead of
            // toggling. The login screen gets the resultLogin extra.
            if (TextUtils.isEmpty(UserSpreManager.getInstance().getLoginResponseCache().getMemberId()) || "4".equals
                    (UserSpreManager.getInstance().getMemberType()) || "3".equals(UserSpreManager.getInstance()
                    .getMemberType())) {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
                return;
            }
            // isExist decides the call: a reminder that is set gets deleted, otherwise one is
            // added.
            if (itemBean.isExist()) {
                cancleAlert(itemBean, mPosition);
            } else {
                addAlert(itemBean, mPosition);
            }
        }
    };

    private void cancleAlert(CategoryBrandGroupModel itemBean, int mPosition) {
        // Recorded before the request so a later first-page load can scroll back to this row.
        selectPosition = mPosition;
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        DelRemindSaleRequest delRequest = new DelRemindSaleRequest();
        delRequest.setType("1");
        delRequest.setMemberId(memberId);
        delRequest.setRemindId(itemBean.getActivityAreaId());
        // On success the item's flag is flipped locally and only its row is rebound; nothing is
        // reloaded. On failure the flag and row stay as they were.
        new InterfaceManager().deleteRemindSale(delRequest, new ResultResponseListener<String>() {
            @Override
            public void success(String data, String count, String message, String isSucceed) {
                if (itemBean.isExist()) {
                    itemBean.setExist(false);
                } else {
                    itemBean.setExist(true);
                }
                ToastUtil.showToast(itemBean.isExist() ? "收藏成功" : "已取消收藏");
                brandGroupAdaper.notifyItemChanged(mPosition);
            }

            @Override
            public void fialed(String ErrorCode, String errorMessage, boolean isNext) {
            }
        });
    }

    private void addAlert(CategoryBrandGroupModel itemBean, int mPosition) {
        // Same flow as cancleAlert, but it calls the add endpoint with a remind type instead of
        // the delete endpoint.
        selectPosition = mPosition;
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        AddRemindSaleRes addRemindSaleRes = new AddRemindSaleRes();
        addRemindSaleRes.setRemindType("1");
        addRemindSaleRes.setMemberId(memberId);
        addRemindSaleRes.setRemindId(itemBean.getActivityAreaId());
        new InterfaceManager().addRemindSale(addRemindSaleRes, new ResultResponseListener<String>() {
            @Override
            public void success(String data, String count, String message, String isSucceed) {
                if (itemBean.isExist()) {
                    itemBean.setExist(false);
                } else {
                    itemBean.setExist(true);
                }
                ToastUtil.showToast(itemBean.isExist() ? "收藏成功" : "已取消收藏");
                brandGroupAdaper.notifyItemChanged(mPosition);
            }

            @Override
            public void fialed(String ErrorCode, String errorMessage, boolean isNext) {
            }
        });
    }


    private void refreshData() {
        // Later calls are dropped, not queued, while a header and first-page load is running.
        if (isLoadding) {
            return;
        }

        isLoadding = true;

        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        NewBrandGroupRequest newRequest = new NewBrandGroupRequest();
        newRequest.setBrandTeamTypeId(brandTeamTypeId);
        newRequest.setMemberId(memberId);
        // Registered with addSubscription, which BaseFragment presumably uses to track the
        // request; its definition is not shown here.
        addSubscription(new InterfaceManager().getBrandGroupCategoryAds(newRequest, new ResultResponseListener<NewBrandGroupResponse>() {
            @Override
            public void success(NewBrandGroupResponse data, String count, String message, String isSucceed) {
                if (brandGroupAdaper != null) {
                    brandGroupAdaper.setStartBanner(true);
                }
                // The counters are reset per header response: bundleIndex becomes 1 when the
                // header response itself is staged as the first row, and decorateModuleSize counts
                // module rows. Two areas with three and two modules give decorateModuleSize 5.
                bundleIndex = 0;
                decorateModuleSize = 0;
                if (data.getAdList().size() > 0) {
                    bundleIndex = 1;
                    objectList.add(data);
                }
                // Every module of every decorate area is staged in server order after the optional
                // banner row, flattening the nested area lists into one row list.
                List<DecorateAreaListModel> decorateModuleList = data.getDecorateInfoMap().getDecorateAreaList();
                for (DecorateAreaListModel decorateAreaListModel : decorateModuleList) {
                    List<DecorateModuleListModel> moduleListModels = decorateAreaListModel.getDecorateModuleList();
                    for (DecorateModuleListModel decorateModuleListModel : moduleListModels) {
                        objectList.add(decorateModuleListModel);
                        decorateModuleSize++;
                    }
                }
                if (bitmapAlreadyReceived != null) {
                    brandGroupAdaper.setBitmapAlreadyReceived(bitmapAlreadyReceived);
                }

                if (bitmapNoStock != null) {
                    brandGroupAdaper.setBitmapNoStock(bitmapNoStock);
                }
                // Gives the adapter a base time from the monotonic boot clock, which does not jump
                // when the user changes the wall clock.
                brandGroupAdaper.setCurrentTimeFromSystemClock(SystemClock.elapsedRealtime());
                getCategoryBrandGroup();
            }

            @Override
            public void fialed(String ErrorCode, String errorMessage, boolean isNext) {
                // A failed header still loads products, so the product list can appear without the
                // banner and modules.
                getCategoryBrandGroup();
            }
        }));
    }

    private void getCategoryBrandGroup() {
        ProductTypeProductListRequest productTypeProductListRequest = new ProductTypeProductListRequest();
        // The page index is read when the request is built, so a load-more increment must happen
        // before this call.
        productTypeProductListRequest.productTypeId = productTypeId;
        productTypeProductListRequest.currentPage = currentPage;
        addSubscription(new InterfaceManager().getIndexProductTypeProductList(productTypeProductListRequest, new ResultResponseListener<ProductTypeListResponse>() {
            @Override
            public void success(ProductTypeListResponse data, String count, String message, String isSucceed) {
                // Skips all UI work when the recycler field is null; isLoadding then stays as it
                // was.
                if (mAutoLoadRecycler == null) {
                    return;
                }
                pageSize = data.getIndexProductTypeProductList().size();
                // Integer.parseInt throws on a null or non-numeric count.
                totalSize = Integer.parseInt(count);
                // Page 0 gets one leading row: an EmptyPage placeholder when no products came
                // back, or a NewBrandTitleModel heading otherwise. titleModel records which one (1
                // for the heading).
                if (currentPage == 0) {
                    titleModel = 0;
                    if (data.getIndexProductTypeProductList().size() <= 0) {
                        objectList.add(new EmptyPage());
                    } else {
                        titleModel = 1;
                        objectList.add(new NewBrandTitleModel());
                    }
                }
                objectList.addAll(data.getIndexProductTypeProductList());
                if (pageSize < totalSize) {
                    mAutoLoadRecycler.setLoadAll(true);
                }
                // On a successful first page objectList always holds the leading row added above,
                // so the in-list placeholder covers the no-product case here.
                if (currentPage == 0 && objectList.size() == 0) {
                    showEmptyPage(false);
                } else {
                    hideEmptyPage();
                }
                // The whole staged batch, header rows included for page 0, goes to the adapter in
                // one call.
                brandGroupAdaper.addAll(objectList);
                mAutoLoadRecycler.refreshCompleted();
                hideProgress();
                isLoadding = false;
                // Scrolls back to the row whose reminder was last toggled, only for the first page
                // and only when the batch has more than two rows. Every refresh path resets selectPosition to 0, so a
                // pull-to-refresh starts at the top.
                if (currentPage == 0 && selectPosition > 0 && objectList.size() > 2) {
                    mAutoLoadRecycler.getRecycleView().scrollToPosition(selectPosition);
                }
            }

            @Override
            public void fialed(String ErrorCode, String errorMessage, boolean isNext) {
                // Cleared before the null check so a failed first page never leaves header loads
                // blocked.
                isLoadding = false;
                if (mAutoLoadRecycler == null) {
                    return;
                }
                hideProgress();
                mAutoLoadRecycler.refreshCompleted();
                // Any header rows staged by refreshData are still shown when the product request
                // fails.
                brandGroupAdaper.addAll(objectList);
                if (currentPage == 0 && objectList.size() == 0) {
                    showEmptyPage(true);
                } else {
                    hideEmptyPage();
                }
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. Page 0 is never decremented.
                if (currentPage > 0) {
                    currentPage--;
                }
            }
        }));
    }


    /**
     * Written while building each first page: bundleIndex from the banner row, decorateModuleSize
     * from the module count, titleModel from the heading row.
     */
    int bundleIndex = 0;
    int decorateModuleSize = 0;
    int titleModel = 0;

    private void showEmptyPage(boolean isError) {
        // isError only takes effect on first inflation; later calls only make the existing view
        // visible, so the refresh text keeps whatever visibility it first got.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            //加载viewstub
            emptyView = emptyViewStub.inflate();

            ImageView emptyIcon = (ImageView) emptyView.findViewById(R.id.imageView50);
            TextView emptyTxt = (TextView) emptyView.findViewById(R.id.txtGoshopping);
            emptyTxt.setVisibility(View.VISIBLE);
            if (isError) {
                emptyTxt.setVisibility(View.VISIBLE);
            } else {
                //非出错时不显示点击刷新按钮
                emptyTxt.setVisibility(View.GONE);
            }

            emptyTxt.setText("点击刷新");
            emptyIcon.setImageResource(R.drawable.icon_empty_order);
            // The retry text clears the adapter and staging buffer before reloading from page 0,
            // so the reload does not append to stale rows.
            emptyTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (brandGroupAdaper != null) {
                        brandGroupAdaper.clearData();
                    }
                    currentPage = 0;
                    objectList.clear();
                    refreshData();
                }
            });
        }
    }

    private void hideEmptyPage() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void showGoTop() {
        // The button view is inflated from its stub on the first show only; after that visibility
        // alone is toggled.
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.VISIBLE);
        } else {
            viewGotoTop = viewstub_gotop.inflate();
            viewGotoTop.findViewById(R.id.gototop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAutoLoadRecycler.scrollTop();
                }
            });
        }
    }

    private void hideGoTop() {
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void refreshData(EventBusNormal busNormal) {
        // Only type "0009" events are handled, and only by fragments opened with istrail true.
        // They perform the same full reset as pull-to-refresh.
        if (busNormal.getType().equals("0009")) {
            if (isAdvance) {
                currentPage = 0;
                objectList.clear();
                brandGroupAdaper.clearData();
                selectPosition = 0;
                refreshData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bitmaps are recycled when the fragment is destroyed, not when its view is. The adapter
        // may still hold references to them until then.
        recycleBitmap();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each bitmap field is set to null after recycling, so a repeated call does nothing. Any
     * exception during recycling is swallowed.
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
}
