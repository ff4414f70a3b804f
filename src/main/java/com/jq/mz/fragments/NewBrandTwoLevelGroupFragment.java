/*
 * Shows one page of brand-sale groups filtered by a second-level product type id, which is read
 * from the "productType2Ids" argument. Pages come from InterfaceManager.getCategoryBrandGroup and
 * are appended to NewBrandGroupAdaper. Pull-to-refresh, an empty-page retry tap, the adapter's
 * refreshCurData callback and an EventBus event all reset paging and reload from page 0.
 * isLoadding and loadGeneration keep one request in flight and drop stale replies. Adapter
 * callbacks toggle a sale reminder on an item, open a banner or area link, or push a detail
 * fragment. A login screen is opened instead when the user may not collect items.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.NewBrandGroupAdaper;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.NewBrandGroupListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandModel;
import com.jq.mz.models.CategoryBrandGroupModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.GroupTeMaiModle;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.AddRemindSaleRes;
import com.jq.mz.network.models.requests.BrandTeamTypeIdResquest;
import com.jq.mz.network.models.requests.DelRemindSaleRequest;
import com.jq.mz.network.models.responses.CategoryBrandGroupResponse;
import com.jq.mz.network.models.responses.NewBrandGroupResponse;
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

@EFragment(R.layout.fragment_newbrandgroup_two_level)
public class NewBrandTwoLevelGroupFragment extends BaseFragment {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;

    /**
     * currentPage is the zero-based page index sent as a string, pageSize is the item count of the
     * last page returned, and totalSize is parsed from the response's fullCode.
     */
    private int currentPage = 0;
    private int pageSize = 0;
    private int totalSize = 0;

    /**
     * Batch buffer rather than the full list: load-more clears it before fetching, so it holds
     * page 0 after a refresh and only the newest page after load-more; each success passes just
     * this batch to the adapter's addAll.
     */
    private List<Object> objectList = new ArrayList<>();

    private boolean needLoadFragment = false;
    private boolean isLoadding = false;
    /**
     * Each request takes the next value; a callback whose captured value no longer matches returns
     * at once, so a reply superseded by a later request never touches the list or the loading
     * flag.
     */
    private int loadGeneration = 0;
    private boolean isAdvance = false;
    /**
     * Row index of the last reminder toggle; a page-0 reload scrolls back to it when it is above 0
     * and the list has more than two entries.
     */
    private int selectPosition = 0;

    @ViewById(R.id.emptyView)
    ViewStub emptyViewStub;
    private View emptyView;
    private TextView txtGoshopping;

    NewBrandGroupAdaper brandGroupAdaper;
    @ViewById(R.id.noMoreItem)
    TextView noMoreItem;

    /**
     * Empty until an argument is read; the visibility-driven loads require it to be non-empty, so
     * a fragment without "productType2Ids" never loads on its own.
     */
    String brandTeamTypeIdtwolevel = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @AfterViews
    void afterView() {
        // getArguments() must be non-null here; the builder always supplies a bundle.
        brandTeamTypeIdtwolevel = getArguments().getString("productType2Ids");
        initView();
        initEvent();
        if (needLoadFragment) {
            needLoadFragment = false;
            refreshData();
        }
        // Covers the case where the fragment was already visible before its views existed, so
        // setUserVisibleHint's load was skipped because getView() was null.
        if (getUserVisibleHint() && !TextUtils.isEmpty(brandTeamTypeIdtwolevel) && objectList.size() == 0) {
            refreshData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy first load when a paged container shows the fragment: only with a view, a non-empty
        // type id and nothing loaded, so showing the fragment again does not refetch.
        brandTeamTypeIdtwolevel = getArguments().getString("productType2Ids");
        if (isVisibleToUser && getView() != null && !TextUtils.isEmpty(brandTeamTypeIdtwolevel) && objectList.size() == 0) {
            refreshData();
        }
    }

    private void initView() {
        mNavbar.setVisibility(View.VISIBLE);
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setMiddleTitle("品牌特卖");
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View button) {
                super.onLeftMenuClick(button);
                getActivity().finish();
            }
        });

        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adapter is created here, so the listener fields below must be initialised first; as
        // instance field initialisers they are.
        mAutoLoadRecycler.setAdapter(brandGroupAdaper = new NewBrandGroupAdaper(selectAreaClickListener, onBannerListener, newBrandGroupListener));
    }

    private void initEvent() {

        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Clearing isLoadding lets the new request start even if one is still pending; the
                // older reply is then discarded by the generation check.
                currentPage = 0;
                objectList.clear();
                brandGroupAdaper.clear();
                selectPosition = 0;
                isLoadding = false;
                refreshData();
            }

            @Override
            public void onLoadMoreBegin() {
                // If the last page was smaller than totalSize, the list is marked fully loaded and
                // no request is made; otherwise the page index advances before fetching.
                if (pageSize < totalSize) {
                    mAutoLoadRecycler.setLoadAll(true);
                    return;
                } else {
                    currentPage++;
                }
                // Clearing the buffer makes the next success append only the new page's items.
                objectList.clear();
                getCategoryBrandGroup();
            }

            @Override
            public void setScrollY(float scollY) {
                // findFirstVisibleItemPosition returns -1 when nothing is laid out, so scroll
                // offsets are ignored until the list has rows.
                if (((LinearLayoutManager) mAutoLoadRecycler.getLayoutManager()).findFirstVisibleItemPosition() < 0)
                    return;

                // The go-to-top button appears once the scroll offset exceeds one screen height,
                // for example past 1920 px on a 1920 px-high screen.
                if (scollY > Tool.getScreenHeight(getActivity())) {
                    showGoTop();
                } else {
                    hideGoTop();
                }
            }
        });
    }

    /**
     * Removes the reminder for the item's activity area; on success the local exist flag is
     * flipped and only that row is rebound. Failure leaves the flag and row unchanged.
     */
    private void cancleAlert(final CategoryBrandGroupModel model, final int position) {
        selectPosition = position;
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

        DelRemindSaleRequest remindSaleRequest = new DelRemindSaleRequest();
        remindSaleRequest.setType("1");
        remindSaleRequest.setMemberId(memberId);
        remindSaleRequest.setRemindId(model.getActivityAreaId());
        new InterfaceManager().deleteRemindSale(remindSaleRequest, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String fullCode, String fullMessage, String text) {
                if (model.isExist())
                    model.setExist(false);
                else
                    model.setExist(true);
                ToastUtil.showToast(model.isExist() ? "收藏成功" : "已取消收藏");
                NewBrandTwoLevelGroupFragment.this.brandGroupAdaper.notifyItemChanged(position);
            }

            @Override
            public void fialed(String result, String fullCode, boolean isApiError) {

            }
        });
    }

    /**
     * Counterpart of cancleAlert that registers a reminder with remind type "1"; it flips the same
     * exist flag on success.
     */
    private void addAlert(final CategoryBrandGroupModel model, final int position) {
        selectPosition = position;
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        final AddRemindSaleRes addRemindSaleRes = new AddRemindSaleRes();
        addRemindSaleRes.setRemindType("1");
        addRemindSaleRes.setMemberId(memberId);
        addRemindSaleRes.setRemindId(model.getActivityAreaId());
        new InterfaceManager().addRemindSale(addRemindSaleRes, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String fullCode, String fullMessage, String text) {
                if (model.isExist())
                    model.setExist(false);
                else
                    model.setExist(true);

                ToastUtil.showToast(model.isExist() ? "收藏成功" : "已取消收藏");
                NewBrandTwoLevelGroupFragment.this.brandGroupAdaper.notifyItemChanged(position);
            }

            @Override
            public void fialed(String result, String fullCode, boolean isApiError) {

            }
        });
    }

    private void refreshData() {
        getCategoryBrandGroup();
    }

    private void getCategoryBrandGroup() {
        // Calls made while a request is in flight are dropped. The flag is cleared in the success
        // or failure callbacks, or by pull-to-refresh, which supersedes the request in flight.
        if (isLoadding)
            return;
        // Setting the flag before the network call blocks duplicate loads from scroll and
        // visibility events until a callback clears it.
        isLoadding = true;
        final int generation = ++loadGeneration;
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        BrandTeamTypeIdResquest brandTeamTypeIdResquest = new BrandTeamTypeIdResquest();
        // Only the second-level type filter is sent; the brand team type id is always empty from
        // this screen.
        brandTeamTypeIdResquest.setBrandTeamTypeId("");
        brandTeamTypeIdResquest.setProductType2Ids(brandTeamTypeIdtwolevel);
        brandTeamTypeIdResquest.setCurrentPage(String.valueOf(currentPage));
        brandTeamTypeIdResquest.setMemberId(memberId);

        new InterfaceManager().getCategoryBrandGroup(brandTeamTypeIdResquest, new ResultResponseListener<CategoryBrandGroupResponse>() {
            @Override
            public void success(CategoryBrandGroupResponse result, String fullCode, String fullMessage, String text) {
                if (generation != loadGeneration) return;
                // The views are nulled when the fragment's view is destroyed; a reply arriving
                // afterwards only clears the loading state.
                if (mAutoLoadRecycler == null) {
                    isLoadding = false;
                    NewBrandTwoLevelGroupFragment.this.hideProgress();
                    return;
                }

                pageSize = result.getDataList().size();
                // fullCode must parse as an integer, otherwise Integer.valueOf throws before the
                // list is updated.
                totalSize = Integer.valueOf(fullCode);

                NewBrandTwoLevelGroupFragment.this.hideProgress();
                mAutoLoadRecycler.refreshCompleted();
                // A page 0 with no items gets an EmptyPage entry, so the buffer holds one element
                // and the stub-based empty view is hidden. For example, 0 results gives
                // [EmptyPage], size 1, then hideEmptyPage.
                if (currentPage == 0 && result.getDataList().size() <= 0) {
                    objectList.add(new EmptyPage());
                }

                objectList.addAll(result.getDataList());

                // A short page sets the load-all state, so scrolling further does not trigger
                // another load-more.
                if (pageSize < totalSize) {
                    mAutoLoadRecycler.setLoadAll(true);
                }

                brandGroupAdaper.addAll(objectList);

                if (currentPage == 0 && objectList.size() == 0)
                    showEmptyPage(false);
                else
                    hideEmptyPage();

                isLoadding = false;

                // Restores the position after a reload, for example after the adapter asked for
                // refreshCurData.
                if (currentPage == 0 && selectPosition > 0 && objectList.size() > 2)
                    mAutoLoadRecycler.getRecycleView().scrollToPosition(selectPosition);
            }

            @Override
            public void fialed(String result, String fullCode, boolean isApiError) {
                if (generation != loadGeneration) return;
                isLoadding = false;
                // Rolling the index back makes the next load-more request the same page again. For
                // example, a failure on page 2 returns to 1, and the next load-more asks for page
                // 2.
                if (currentPage > 0) currentPage--;
                NewBrandTwoLevelGroupFragment.this.hideProgress();
                if (mAutoLoadRecycler == null) return;
                mAutoLoadRecycler.refreshCompleted();

                // Re-adds the buffer, which is empty after a refresh or load-more cleared it. With
                // nothing on page 0, the empty view is then shown with its retry button.
                brandGroupAdaper.addAll(objectList);

                if (currentPage == 0 && objectList.size() == 0)
                    showEmptyPage(true);
                else
                    hideEmptyPage();
            }
        });
    }

    /**
     * Inflates the stub on first use only, since a ViewStub can be inflated once; later calls just
     * toggle visibility. The retry text is visible only for errors.
     */
    private void showEmptyPage(boolean isError) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            if (isError && txtGoshopping != null)
                txtGoshopping.setVisibility(View.VISIBLE);
            else
                txtGoshopping.setVisibility(View.GONE);
            return;
        }
        emptyView = emptyViewStub.inflate();
        txtGoshopping = (TextView) emptyView.findViewById(R.id.txtGoshopping);
        if (isError && txtGoshopping != null)
            txtGoshopping.setVisibility(View.VISIBLE);
        else
            txtGoshopping.setVisibility(View.GONE);
        txtGoshopping.setText("点击刷新");
        // The retry tap calls refreshData without resetting the page or the loading flag, so it
        // does nothing while a request is pending.
        txtGoshopping.setOnClickListener(v -> refreshData());
    }

    private void hideEmptyPage() {
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
    }

    @ViewById(R.id.viewstub_gotop)
    ViewStub viewstub_gotop;
    private View viewGotoTop;

    /**
     * Inflated lazily on the first deep scroll; after that it is only shown or hidden.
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

    SelectAreaClickListener selectAreaClickListener = new SelectAreaClickListener() {
        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel) {
            String type = moduleMapListModel.getLinkType();
            String activityId = moduleMapListModel.getLinkValue();
            String image = moduleMapListModel.getLinkUrl();

            IntentMethod intentMethod = new IntentMethod();
            // The link type string must be numeric because Integer.valueOf converts it for
            // IntentMethod.
            intentMethod.intentResourceStateDecorationMethod((BaseActivity) NewBrandTwoLevelGroupFragment.this.getActivity(), Integer.valueOf(type), activityId, image, moduleMapListModel);
        }

        @Override
        public void refreshCurData() {
            // Same reset as pull-to-refresh except that isLoadding is not cleared, so the reload
            // is dropped if a request is already in flight.
            currentPage = 0;
            objectList.clear();
            brandGroupAdaper.clear();
            selectPosition = 0;
            refreshData();
        }

        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel, DecorateModuleListModel decorateModuleListModel) {

        }

    };


    OnBannerListener onBannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            // Banner data is looked up in the adapter's first entry, and a click acts only when
            // that entry is a NewBrandGroupResponse; position indexes its ad list.
            Object object = brandGroupAdaper.get(0);
            if (object instanceof NewBrandGroupResponse) {
                List<AdBrandModel> adLists = ((NewBrandGroupResponse) object).getAdList();
                AdBrandModel adBrandModel = adLists.get(position);
                IntentMethod intentMethod = new IntentMethod();
                intentMethod.intentResourceBannerMethod((BaseActivity) NewBrandTwoLevelGroupFragment.this.getActivity(), adBrandModel.getLinkType(), adBrandModel.getLinkValue());
            }
        }
    };

    NewBrandGroupListener newBrandGroupListener = new NewBrandGroupListener() {
        @Override
        public void setBrandClickListener(GroupTeMaiModle modle) {

        }

        @Override
        public void setCollectListener(CategoryBrandGroupModel model, int position) {
            // A missing member id or member type "3" or "4" sends the user to login with the
            // "resultLogin" flag instead of changing the reminder.
            if (TextUtils.isEmpty(UserSpreManager.getInstance().getLoginResponseCache().getMemberId()) ||
                    "4".equals(UserSpreManager.getInstance().getMemberType())
                    || "3".equals(UserSpreManager.getInstance().getMemberType())) {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            } else {
                // The item's current exist flag decides between removing and adding the reminder.
                if (model.isExist())
                    cancleAlert(model, position);
                else
                    addAlert(model, position);
            }
        }

        @Override
        public void setProductListener(String productId) {

        }

        @Override
        public void setItemClickListener(CategoryBrandGroupModel model) {
            // Opens the detail screen with the item's area name and activity id as arguments.
            TrailerItemNewFragment trailerItemNewFragment = TrailerItemNewFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("activityName", model.getActivityAreaName());
            bundle.putString("activityId", model.getActivityId());
            trailerItemNewFragment.setArguments(bundle);
            showFragment(getActivity(), trailerItemNewFragment);
        }
    };

    @Subscribe
    public void refreshData(EventBusNormal eventBusNormal) {
        // Reload from page 0 runs only for event type "0009" while isAdvance is true. The loading
        // flag and selectPosition are kept as they are.
        if (eventBusNormal.getType().equals("0009") && isAdvance) {
            currentPage = 0;
            objectList.clear();
            brandGroupAdaper.clear();
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so no events are delivered after
        // destruction.
        EventBus.getDefault().unregister(this);
    }
}
