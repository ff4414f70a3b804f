/*
 * Shows a clearance product feed split into tabs by product type, with a floating sort-and-size
 * menu over a two-column staggered list. getSingleProductActivityProductType loads the tabs; its
 * success builds them with setupTabLayout, picks the first type and calls initData. initData
 * rebuilds the head rows of the list, which may hold an ad row and a recommendation block, then
 * appends a marker row whose index is kept in menuPosition, and calls getProductList to fill the
 * clearance pages below that marker. Sort and size choices arrive from menuView and from the
 * adapter's own menu row through adapterClickListener. Both paths write the shared fields
 * salePriceSorf, saleWeightSorf, selectPropValId and curturnPage, then reload page 0. Scroll and
 * pull-header callbacks store scrollY, mCurrentPos and mOffsetY, and setMenuViewShow reads them to
 * decide whether the floating menu is visible.
 */
package com.jq.mz.fragments.faultCodeClear;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.HuaweiReceiveActivity;
import com.jq.mz.activities.JupshReceiveActivity;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MainActivity;
import com.jq.mz.activities.OppoReceiveActivity;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.activities.faultCodeClear.FaultCode2ClearanceActivity;
import com.jq.mz.activities.faultCodeClear.FaultCode2ClearanceDailyRecommendationActivity_;
import com.jq.mz.adapters.FaultCode2ClearanceSizeSelectAdapter;
import com.jq.mz.adapters.MySingleExploAdapter;
import com.jq.mz.adapters.viewholder.BreakCodePreferenceSizeSelectViewHold;
import com.jq.mz.adapters.viewholder.ShoppingMallItemViewHold;
import com.jq.mz.adapters.viewholder.ShoppingMallWebviewViewHold;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.BreakCodePreferentialSizeAdapterClickListener;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.FaultCode2ClearanceAdapterClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.BreakCodePreferentialSizeItem;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.requests.GetProductPropRequest;
import com.jq.mz.network.models.requests.GetSingleBrokenCodeClearingActivityListRequest;
import com.jq.mz.network.models.requests.GetSingleProductRequest;
import com.jq.mz.network.models.responses.GetProductPropItemResponse;
import com.jq.mz.network.models.responses.GetProductPropResponse;
import com.jq.mz.network.models.responses.GetSingleBrokenCodeClearingActivityListResponse;
import com.jq.mz.network.models.responses.GetSingleBrokenCodeClearingActivityProductResponse;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductLinkTypeResponse;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductProductResponse;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductResponse;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductTypeItemResponse;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductTypeResponse;
import com.jq.mz.network.models.responses.GetSingleProductResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.autorefresh.MyPtrHeaderListener;
import com.jq.mz.views.widget.BreakCodePreferentialSelectMenu;
import com.jq.mz.views.widget.FaultCodeClearMenuView;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.SlidingTabLayout;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EFragment(R.layout.fragment_fault_code2_clearance)
public class FaultCode2ClearanceFragment extends BaseFragment implements BaseActivity.FragmentBackListener {


    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    /**
     * Holds one tab per entry of productTypeList, at the same index, so the tab position can be
     * used directly as the list index in onTabSelected.
     */
    @ViewById(R.id.mTabLayoutStatic)
    SlidingTabLayout mTabLayoutStatic;

    /**
     * The main feed. Its adapter row order is: head rows, the marker row at menuPosition, then
     * clearance pages, or a single EmptyPage row when the first page comes back empty or fails.
     */
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;

    /**
     * Floating copy of the sort and size menu. setMenuViewShow shows or hides it from the view
     * type of the first visible row, and a pull-to-refresh hides it.
     */
    @ViewById(R.id.mMenuView)
    FaultCodeClearMenuView menuView;

    /**
     * Overlay that is visible while the size panel is open. Tapping it closes the panel but does
     * not reload the list.
     */
    @ViewById(R.id.fl_select)
    FrameLayout flSelect;

    /**
     * The size options panel inside flSelect. Opening the size menu sets it VISIBLE, and choosing
     * the composite sort sets it GONE.
     */
    @ViewById(R.id.ll_selectSizeWithoutTwoCategories)
    LinearLayout llSelectSizeWithoutTwoCategories;

    /**
     * Stays null until showEmptyView first inflates stubEmpty. The null check there is how the
     * code tells whether the stub has already been inflated, because a ViewStub can be inflated
     * only once.
     */
    private View emptyView;
    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;
    /**
     * Retry button inside emptyView. It is assigned only when the stub is inflated, so it must not
     * be used while emptyView is null.
     */
    TextView txtGohome;

    LinearLayoutManager linearLayoutManager1;
    /**
     * Four-column grid showing the size options of the current product type.
     */
    @ViewById(R.id.recycleSize_4)
    RecyclerView recycleSize4;
    FaultCode2ClearanceSizeSelectAdapter adapterSize4;

    /**
     * Two vertical columns. It is kept as a field because menu actions call
     * scrollToPositionWithOffset on it and setMenuViewShow reads its first visible positions.
     */
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    private MySingleExploAdapter commotifyAdapter;

    /**
     * Batch buffer handed to commotifyAdapter.addAll, which keeps the rows added so far. It is
     * cleared before every page request, so after a response it holds only the rows of that
     * response.
     */
    private List<Object> mUserList = new ArrayList<>();

    /**
     * Filled from the type response before setupTabLayout runs, so it is set by the time any tab
     * selection event arrives.
     */
    List<GetSingleProductActivityProductTypeItemResponse> productTypeList;
    /**
     * Type of the current tab. getProductList and getProductPropResponse dereference it, so
     * calling either before the type request succeeds throws NullPointerException.
     */
    GetSingleProductActivityProductTypeItemResponse selectTypeItemResponse;
    /**
     * Sent unchanged as the type of every clearance page request.
     */
    private String getFaultCodeTabType="6";
    /**
     * Zero-based page of the clearance list. A value of 0 makes the next response replace every
     * row after menuPosition. It is incremented only after a successful page, so a failed
     * load-more retries the same page.
     */
    private int curturnPage = 0;

    /**
     * Page index for extra recommendation items fetched by getSingleProduct. initData and
     * pull-to-refresh reset it to 1, and it advances only when a response looks like a full page.
     */
    private int dailyRecommendationCurturnPage = 1;

    /**
     * Adapter index of the marker row, or -1 before initData has placed it. Every adapter and
     * scroll call guarded by menuPosition != -1 is skipped until then. Example: an ad row plus a
     * product block gives [adList, response, marker], so menuPosition is 2; with no head rows it
     * is 0.
     */
    int menuPosition = -1;
    /**
     * Starts at 0, so selecting the first tab, which setupTabLayout does by default, does not
     * trigger a reload in onTabSelected.
     */
    int selectPosition = 0;//选中的tab位置

    /**
     * Id of the chosen size, sent as the request's prop value filter. An empty string means no
     * size filter; it is cleared by reset and by a tab change.
     */
    String selectPropValId = "";

    /**
     * Because each price or sales handler empties the other field whenever it sets its own, at
     * most one of the two sort fields is non-empty at any time.
     */
    String salePriceSorf = "";//价格排序，ASC升序，DESC降序
    String saleWeightSorf = "";

    /**
     * Size options of the current type. An empty list means they have not been loaded, and opening
     * the size menu then calls getProductPropResponse. A tab change clears it so the next type
     * fetches its own sizes.
     */
    List<BreakCodePreferentialSizeItem> breakCodePreferentialSizeItemList4 = new ArrayList<>();

    /**
     * Empty body: a back press routed here through setBackListener does nothing in this class.
     */
    @Override
    public void onBackForward() {

    }

    //每日推荐是否可以加载更多
    boolean canLoadMoreDailyRecommendation = true;


    /**
     * initAdapter has to run first, because it creates commotifyAdapter and
     * staggeredGridLayoutManager, which every later callback uses. The type request is
     * asynchronous, so its result is handled after the tab and refresh listeners are attached
     * here.
     */
    @AfterViews
    void initView() {
        initAdapter();
        initOther();
        getSingleProductActivityProductType();
        initCommotifyListener();
    }


    /**
     * Sets up the feed, the floating menu handlers, the overlay and the size grid. Each menu
     * handler resets the sort fields and curturnPage before calling getProductList, so every sort
     * change reloads from page 0.
     */
    private void initAdapter() {
        linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1 .setOrientation(LinearLayoutManager.HORIZONTAL);
        // Passed to SpacesItemDecoration, which halves it for each side.
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.dp_5);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mAutoLoadRecycler.setLayoutManager(staggeredGridLayoutManager);
        mAutoLoadRecycler.addItemDecoration(new SpacesItemDecoration(spaceSize));
        // With no item animator, the rows removed by removeFrom and added by addAll on each reload
        // show up at once instead of animating.
        mAutoLoadRecycler.getRecycleView().setItemAnimator(null);
        commotifyAdapter = new MySingleExploAdapter(adapterClickListener);
        mAutoLoadRecycler.setAdapter(commotifyAdapter);

        menuView.setMenuSalesName(getResources().getString(R.string.break_code_preferential_sales));
        menuView.setPriceDesc(false);
        menuView.setSaleDesc(true);


        // isSelect true opens the size panel. Cached options are shown directly; otherwise they
        // are fetched, and getProductPropResponse opens the panel itself once the response has
        // options.
        menuView.setSizeListener(new FaultCodeClearMenuView.FaultCodeClearClickListener() {
            @Override
            public void selectListener(boolean isSelect) {

                // Reopens the latch in listener so the next positive header position is recorded
                // again.
                canChangeDirection=true;
                if (isSelect) {
                    //大小选择
                    if (breakCodePreferentialSizeItemList4 != null && breakCodePreferentialSizeItemList4.size() > 0){
                        flSelect.setVisibility(View.VISIBLE);
                        llSelectSizeWithoutTwoCategories.setVisibility(View.VISIBLE);
                        // Puts the marker row at the top of the list so the size panel lines up
                        // under the menu.
                        if (menuPosition!=-1)
                            staggeredGridLayoutManager .scrollToPositionWithOffset(menuPosition, 0);
                        setScrollYToTop(menuPosition);

                    }else {
                        getProductPropResponse();
                    }
                } else {
                    flSelect.setVisibility(View.INVISIBLE);
                }
                // Mirrors the open or closed state into the adapter's menu row so both menus
                // agree.
                if (commotifyAdapter != null && menuPosition!=-1)
                    commotifyAdapter.setSizeSelect(isSelect,menuPosition);


            }
        });

        // Composite sort: clears both sort icons and fields, closes the size panel and reloads
        // page 0 with no ordering, keeping any chosen size.
        menuView.setCompositiveListener(new FaultCodeClearMenuView.FaultCodeClearClickListener() {
            @Override
            public void selectListener(boolean isSelect) {
                canChangeDirection=true;
                menuView.resertSalesIcon();
                menuView.resertPriceIcon();
                flSelect.setVisibility(View.INVISIBLE);
                if (commotifyAdapter != null && menuPosition!=-1)
                    commotifyAdapter.setPriceAndSaleNoSelect(0, 0,menuPosition,isSelect);

                if (commotifyAdapter != null && menuPosition!=-1) {
                    staggeredGridLayoutManager .scrollToPositionWithOffset(menuPosition, 0);
                    setScrollYToTop(menuPosition);

                }



                // The reset to page 0 makes getProductList show the spinner and trim every row
                // after menuPosition before adding the new results.
                curturnPage = 0;
                mUserList.clear();
                salePriceSorf = "";
                saleWeightSorf = "";

                getProductList();
            }
        });

        // priceStatus 0 turns price sorting off, 1 asks for DESC and any other value asks for ASC.
        // Example: priceStatus 2 sets salePriceSorf to "ASC", clears saleWeightSorf, shows the up
        // icon and reloads page 0.
        menuView.setMenuPriceListener(new BreakCodePreferentialSelectMenu.BreakCodePreferentialSelectMenuListener() {
            @Override
            public void menuListener(int priceStatus) {
                canChangeDirection=true;
                flSelect.setVisibility(View.INVISIBLE);
                menuView.resertSalesIcon();
                menuView.setSizeNoSelect(isSizeSelectItem);
                menuView.setCompositiveNoSelect();
                // For status 0 only salePriceSorf is cleared, and any sales order that was set
                // stays in force.
                if (priceStatus == 0) {
                    salePriceSorf = "";
                    menuView.resertPriceIcon();
                } else if (priceStatus == 1) {
                    saleWeightSorf = "";
                    salePriceSorf = "DESC";
                    menuView.setPriceDownIcon();
                } else {
                    salePriceSorf = "ASC";
                    saleWeightSorf = "";
                    menuView.setPriceUpIcon();
                }

                if (commotifyAdapter != null && menuPosition!=-1) {
                    // Resets the adapter's sales state and copies the price state into its menu
                    // row, keeping the two menus in step.
                    commotifyAdapter.setSalesStatus(0);
                    commotifyAdapter.setPriceSelect(priceStatus,menuPosition);
                    staggeredGridLayoutManager .scrollToPositionWithOffset(menuPosition, 0);
                    setScrollYToTop(menuPosition);
                }



                curturnPage = 0;
                mUserList.clear();
                getProductList();
            }
        });

        // Same scheme as the price handler, applied to saleWeightSorf: 0 is off, 1 is DESC and any
        // other value is ASC, and a non-zero status clears the price order.
        menuView.setMenuSalesListener(new BreakCodePreferentialSelectMenu.BreakCodePreferentialSelectMenuListener() {
            @Override
            public void menuListener(int saleStatus) {
                canChangeDirection=true;
                flSelect.setVisibility(View.INVISIBLE);
                menuView.resertPriceIcon();
                menuView.setSizeNoSelect(isSizeSelectItem);
                menuView.setCompositiveNoSelect();

                if (saleStatus == 0) {
                    saleWeightSorf = "";
                    menuView.resertSalesIcon();
                } else if (saleStatus == 1) {
                    menuView.setSalesDownIcon();
                    saleWeightSorf = "DESC";
                    salePriceSorf = "";
                } else {
                    saleWeightSorf = "ASC";
                    salePriceSorf = "";
                    menuView.setSalesUpIcon();
                }

                if (commotifyAdapter != null && menuPosition!=-1) {
                    commotifyAdapter.setPriceStatus(0);
                    commotifyAdapter.setSalesSelect(saleStatus,menuPosition);
                    staggeredGridLayoutManager .scrollToPositionWithOffset(menuPosition, 0);
                    setScrollYToTop(menuPosition);
                }


                curturnPage = 0;
                mUserList.clear();
                getProductList();
            }
        });


        // Tapping outside the panel closes it without reloading, so a size picked in the grid
        // takes effect only after the sure button is pressed.
        flSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                menuView.setSizeNoSelect(isSizeSelectItem);

                if (commotifyAdapter != null && menuPosition!=-1)
                    commotifyAdapter.setNoSelect(menuPosition);
                flSelect.setVisibility(View.INVISIBLE);


                if (commotifyAdapter != null && menuPosition!=-1) {
                    staggeredGridLayoutManager .scrollToPositionWithOffset(menuPosition, 0);
                    setScrollYToTop(menuPosition);
                }
            }
        });

        // Horizontal and vertical gap for the size grid, halved by SpacesItemDecoration.
        int spaceSize1 = getResources().getDimensionPixelSize(R.dimen.dp_14);
        recycleSize4.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapterSize4 = new FaultCode2ClearanceSizeSelectAdapter(itemClickListener);
        recycleSize4.setAdapter(adapterSize4);
        recycleSize4.addItemDecoration(new SpacesItemDecoration(spaceSize1));


    }

    /**
     * When the marker row is the first row, scrolling to it means the list is at the top. The
     * recycler's tracked offset and scrollY are therefore zeroed so that setMenuViewShow sees the
     * top-of-list state. For any other position both are left as they are.
     */
    public
    void setScrollYToTop(int menuPosition){
        if (menuPosition==0){
            mAutoLoadRecycler.setScrollYAuto(0);
            scrollY=0;
        }
    }



    /**
     * Loads the product types. A non-empty list shows the feed, builds the tabs, selects type 0
     * and calls initData. An empty list shows the empty view without retry, and a failure shows it
     * with retry type 1, which calls this method again.
     */
    public void getSingleProductActivityProductType() {
        showProgress();
        EmptyResquest resquest=new EmptyResquest();
        addSubscription(new InterfaceManager().getSingleProductActivityProductType(resquest , new ResultResponseListener<GetSingleProductActivityProductTypeResponse>() {

            @Override
            public void success(GetSingleProductActivityProductTypeResponse getSingleProductActivityProductTypeResponse, String pageCount, String timeConsuming, String requestID) {
                closeProgress();

                // The response's list is read several times. A null or empty list takes the same
                // path as an empty result.
                if (getSingleProductActivityProductTypeResponse.getProductTypeList() != null && getSingleProductActivityProductTypeResponse.getProductTypeList().size() > 0){
                    hideEmptyView();
                    productTypeList = getSingleProductActivityProductTypeResponse.getProductTypeList();
                    setupTabLayout(getSingleProductActivityProductTypeResponse.getProductTypeList());

                    // Index 0 matches the tab that setupTabLayout selects by default and the
                    // initial selectPosition of 0.
                    selectTypeItemResponse=getSingleProductActivityProductTypeResponse.getProductTypeList().get(0);
                    initData();
                } else {
                    // Type -1 matches no branch in the retry handler, so even a visible retry
                    // button would do nothing.
                    showEmptyView(false,-1);
                }

            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean isRequestSuccess) {
                closeProgress();
                showEmptyView(true,1);
            }
        }));
    }




    /**
     * Fetches the size values of the current type, then rebuilds both the cached list and the grid
     * adapter from them. The panel is opened only when at least one value comes back. An empty
     * response leaves both cleared, so the next size tap fetches again; a failure only closes the
     * progress indicator.
     */
    public void getProductPropResponse() {
        showProgress();
        GetProductPropRequest request1 = new GetProductPropRequest();
        request1.setSingleProductActivityProductTypeId(selectTypeItemResponse.getSingleProductActivityProductTypeId());
        addSubscription(new InterfaceManager().getProductPropResponse(request1, new ResultResponseListener<GetProductPropResponse>() {
            @Override
            public void success(GetProductPropResponse getProductPropResponse, String pageCount, String timeConsuming, String requestID) {
                closeProgress();
                breakCodePreferentialSizeItemList4.clear();
                adapterSize4.clear();
                if (getProductPropResponse.getProductPropList() == null || getProductPropResponse.getProductPropList().size() <= 0) {
                    return;
                } else {
                    for (int i = 0; i < getProductPropResponse.getProductPropList().size(); i++) {
                        BreakCodePreferentialSizeItem item4 = new BreakCodePreferentialSizeItem();
                        // Concatenating with an empty string turns each value into text, so a null
                        // id or value becomes the text "null".
                        item4.setId(getProductPropResponse.getProductPropList().get(i).getPropValId() + "");
                        item4.setName(getProductPropResponse.getProductPropList().get(i).getPropValue() + "");
                        item4.setSelect(false);
                        breakCodePreferentialSizeItemList4.add(item4);
                    }

                    // The grid adapter and the fragment work on the same item objects, so
                    // selection flags set by the grid can be read and reset through
                    // breakCodePreferentialSizeItemList4.
                    adapterSize4.addAll(breakCodePreferentialSizeItemList4);

                    flSelect.setVisibility(View.VISIBLE);
                    llSelectSizeWithoutTwoCategories.setVisibility(View.VISIBLE);

                    staggeredGridLayoutManager .scrollToPositionWithOffset(menuPosition, 0);
                    setScrollYToTop(menuPosition);

                    // Marks the size entry of the floating menu as open, matching the visible
                    // panel.
                    menuView.setSizeSelect();

                }


            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean isRequestSuccess) {
                closeProgress();
            }
        }));
    }


    /**
     * On APIs above KitKat the translucent status flag is cleared and the layout is drawn full
     * screen behind a status bar that is made transparent where the API allows it.
     * setStatusBarColor exists only from Lollipop, which is why it has its own check.
     */
    private void initOther() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }

        StatusBarUtil.setStatusTextColor(true, getActivity(), true);
        ((BaseActivity) getActivity()).setBackListener(this);

        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setTitle(R.string.faultCode_clearance);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                // The back arrow closes the host activity or the fragment, as decided in
                // finishActivity.
                finishActivity();
            }
        });


        // Sends pull-header movement to listener, which records mCurrentPos and mOffsetY for
        // setMenuViewShow.
        mAutoLoadRecycler.setHeaderListener(listener);

    }



    /**
     * Rebuilds the list from empty. When the current type's getIsSelected() is "1", the head rows
     * come from getSingleProductActivityProduct; otherwise the list starts with the marker alone.
     * Every path ends in getProductList with curturnPage 0, which fills the rows after the marker.
     */
    private void initData() {
        showProgress();
        // Comparing in the order "1".equals(...) means a null getIsSelected() falls through to the
        // marker-only branch instead of throwing.
        if(selectTypeItemResponse!=null&& ("1").equals(selectTypeItemResponse.getIsSelected())){
            commotifyAdapter.clear();
            curturnPage = 0;
            mUserList.clear();
            // Recommendation paging restarts with each rebuild, so scrolling to the bottom can
            // fetch pages again after a refresh or tab change.
            dailyRecommendationCurturnPage = 1;
            canLoadMoreDailyRecommendation = true;
            EmptyResquest resquest=new EmptyResquest();
            addSubscription(new InterfaceManager().getSingleProductActivityProduct(resquest, new ResultResponseListener<GetSingleProductActivityProductResponse>() {
                @Override
                public void success(GetSingleProductActivityProductResponse getSingleProductActivityProductResponse, String pageCount, String timeConsuming, String requestID) {
                    closeProgress();

                    //把广告位，断码活动商品加进去
                    //广告位
                    if (getSingleProductActivityProductResponse.getLinkTypeList() != null && getSingleProductActivityProductResponse.getLinkTypeList().size() > 0) {
                        List<AdBrandListModel> adList = new ArrayList<>();
                        for (int i = 0; i < getSingleProductActivityProductResponse.getLinkTypeList().size(); i++) {
                            AdBrandListModel ad = new AdBrandListModel();
                            ad.setLinkType(getSingleProductActivityProductResponse.getLinkTypeList().get(i).getLinkType());
                            ad.setId(getSingleProductActivityProductResponse.getLinkTypeList().get(i).getId());
                            ad.setPic(getSingleProductActivityProductResponse.getLinkTypeList().get(i).getPic());
                            ad.setLinkValue(getSingleProductActivityProductResponse.getLinkTypeList().get(i).getLinkValue());
                            adList.add(ad);
                        }
                        mUserList.add(adList);
                    }
                    //断码活动的商品列表
                    if(getSingleProductActivityProductResponse.getProductList() != null && getSingleProductActivityProductResponse.getProductList().size()>0){
                        // The response object itself becomes one row that carries all of its
                        // products.
                        mUserList.add(getSingleProductActivityProductResponse);
                    }
                    // Fewer than 10 head products, or none, is taken as the end of the
                    // recommendations. Example: 7 products set canLoadMoreDailyRecommendation to
                    // false, so productBottom never calls the server.
                    if (getSingleProductActivityProductResponse.getProductList() == null || getSingleProductActivityProductResponse.getProductList().size() < 10) {
                        canLoadMoreDailyRecommendation = false;
                    }
                    // The marker row: menuPosition points at it, and getProductList calls
                    // removeFrom(menuPosition+1) to keep it and everything above it. Example: ads
                    // and products present give a size of 3, so menuPosition is 2.
                    EmptyResquest resquest2 = new EmptyResquest();
                    mUserList.add(resquest2);
                    menuPosition= mUserList.size()-1;
                    commotifyAdapter.addAll(mUserList);
                    // curturnPage was set to 0 above, so this first page also shows the spinner
                    // and trims rows after the marker.
                    getProductList();
                }

                @Override
                public void fialed(String errorCode, String errorMsg, boolean isRequestSuccess) {
                    closeProgress();

                    // On failure the head rows are dropped and the marker is the only row, at
                    // position 0.
                    mUserList.clear();
                    EmptyResquest resquest2 = new EmptyResquest();
                    mUserList.add(resquest2);
                    menuPosition= mUserList.size()-1;
                    commotifyAdapter.addAll(mUserList);
                    getProductList();
                }
            }));


        }else {
            //清除数据
            commotifyAdapter.clear();
            curturnPage = 0;
            mUserList.clear();
            // Uses a local list, so mUserList stays empty for the page that getProductList adds
            // next. menuPosition comes out as 0.
            List<Object> list = new ArrayList<>();
            list.clear();
            EmptyResquest resquest2 = new EmptyResquest();
            list.add(resquest2);
            menuPosition= list.size()-1;
            commotifyAdapter.addAll(list);
            getProductList();


        }




    }


    /**
     * Receives clicks and menu events from rows in commotifyAdapter. Its menu callbacks mirror the
     * floating menu handlers in initAdapter and write the same sort and size fields.
     */
    FaultCode2ClearanceAdapterClickListener adapterClickListener = new FaultCode2ClearanceAdapterClickListener<Object>() {
        @Override
        public void setOnItemClickListener(int position, Object o) {

        }

        // Clearance products open the detail screen. The text "TOSVIPPAGE" opens the VIP page, or
        // the login screen when there is no member id or the cached user type is "4".
        @Override
        public void setOnViewClickListener(Object myorder) {
            if (myorder instanceof GetSingleBrokenCodeClearingActivityProductResponse) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                GetSingleBrokenCodeClearingActivityProductResponse response = (GetSingleBrokenCodeClearingActivityProductResponse) myorder;
                // The product id travels under the key "propValId", and the numeric type is sent
                // as a string.
                intent.putExtra("propValId", response.getProductId());
                intent.putExtra("productType", String.valueOf(response.getType()));
                startActivity(intent);
            } else if(myorder instanceof String){
                if (((String) myorder).equals("TOSVIPPAGE")) {
                    // Both values come from the cached login response, read at the moment of the
                    // click.
                    String gotoId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                    String userType = UserSpreManager.getInstance().getLoginResponseCache().getType();
                    if (TextUtils.isEmpty(gotoId) || "4".equals(userType)) {
                        Intent loginIntent = new Intent(getActivity(), LoginNewActivity_.class);
                        loginIntent.putExtra("resultLogin", true);
                        startActivity(loginIntent);
                    } else {
                        Intent supervipintent = new Intent(getActivity(), SuperVIPActivity_.class);
                        getActivity().startActivity(supervipintent);
                    }

                }
            }

        }


        @Override
        public void refhreshCurData() {

        }

        @Override
        public void productBottom() {
            /**
             * 每日推荐商品
             */
            getSingleProduct();
        }

        @Override
        public void dailyRecommendationClick( int position,Object o) {
            if(o instanceof GetSingleProductActivityProductProductResponse){
                GetSingleProductActivityProductProductResponse dailyRecommendationItemResponse= (GetSingleProductActivityProductProductResponse) o;
                Intent intent1 = new Intent(getActivity(), ProductDetailActivity_.class);
                intent1.putExtra("propValId", dailyRecommendationItemResponse.getProductId());
                startActivity(intent1);
            }
        }

        @Override
        public void gotodailyRecommendation() {
            /**
             * 转到每日推荐页面
             */
            Intent intent = new Intent(getActivity(), FaultCode2ClearanceDailyRecommendationActivity_.class);
            startActivity(intent);
        }

        @Override
        public void onAdsPicClickListener(AdBrandListModel model) {
            if (TextUtils.isEmpty(model.getLinkType())) return;
            IntentMethod intentMethod = new IntentMethod();
            intentMethod.intentResourceBannerMethod(((BaseActivity) getActivity()), Integer.valueOf(model.getLinkType()), model.getLinkValue());
        }

        @Override
        public void setSizeListener(boolean isSelect, int position) {
            if (isSelect) {
                if (breakCodePreferentialSizeItemList4 == null || breakCodePreferentialSizeItemList4.size() <= 0) {
                    getProductPropResponse();
                    return;
                } else {
                    flSelect.setVisibility(View.VISIBLE);
                    llSelectSizeWithoutTwoCategories.setVisibility(View.VISIBLE);
                    // The floating menu is forced visible so the open panel has its menu above it.
                    menuView.setVisibility(View.VISIBLE);
                    staggeredGridLayoutManager.scrollToPositionWithOffset(position, 0);
                    setScrollYToTop(menuPosition);

                    menuView.setSizeSelect();
                }
            } else {
                flSelect.setVisibility(View.INVISIBLE);
                menuView.setSizeNoSelect(isSizeSelectItem);

            }
            commotifyAdapter.setSizeSelect(isSelect);
        }

        @Override
        public void setMenuPriceListener(int priceStatus, int currentPos) {
            commotifyAdapter.setPriceStatus(priceStatus);

            if (commotifyAdapter != null && menuPosition!=-1)
                commotifyAdapter.setSalesSelect(0,menuPosition);

            flSelect.setVisibility(View.INVISIBLE);
            menuView.setCompositiveNoSelect();
            menuView.setSizeNoSelect(isSizeSelectItem);


            menuView.resertSalesIcon();
            if (priceStatus == 0) {
                salePriceSorf = "";
                menuView.resertPriceIcon();
            } else if (priceStatus == 1) {
                salePriceSorf = "DESC";
                saleWeightSorf = "";
                menuView.setPriceDownIcon();

            } else {
                salePriceSorf = "ASC";
                saleWeightSorf = "";
                menuView.setPriceUpIcon();
            }


            curturnPage = 0;
            mUserList.clear();

            getProductList();
        }

        @Override
        public void setMenuSaleListener(int saleStatus, int currentPos) {
            commotifyAdapter.setSalesStatus(saleStatus);

            if (commotifyAdapter != null && menuPosition!=-1)
                commotifyAdapter.setPriceSelect(0,menuPosition);

            menuView.setCompositiveNoSelect();
            menuView.setSizeNoSelect(isSizeSelectItem);
            menuView.resertPriceIcon();
            flSelect.setVisibility(View.INVISIBLE);
            if (saleStatus == 0) {
                saleWeightSorf = "";
                menuView.resertSalesIcon();
            } else if (saleStatus == 1) {
                saleWeightSorf = "DESC";
                salePriceSorf = "";
                menuView.setSalesDownIcon();
            } else {
                salePriceSorf = "";
                saleWeightSorf = "ASC";
                menuView.setSalesUpIcon();
            }


            curturnPage = 0;
            mUserList.clear();

            getProductList();
        }

        @Override
        public void setCompositiveListener(boolean isSelect, int currentPos) {

            menuView.setSizeNoSelect(isSizeSelectItem);

            menuView.resertSalesIcon();
            menuView.resertPriceIcon();
            if (commotifyAdapter != null && menuPosition!=-1)
                commotifyAdapter.setPriceAndSaleNoSelect(0, 0,menuPosition);


            if (isSelect) {
                menuView.setCompositiveSelect();
                flSelect.setVisibility(View.INVISIBLE);
                llSelectSizeWithoutTwoCategories.setVisibility(View.GONE);

            } else {
                flSelect.setVisibility(View.INVISIBLE);

                menuView.setCompositiveNoSelect();
            }


            salePriceSorf = "";
            saleWeightSorf = "";
            commotifyAdapter.setCompositiveSelect(isSelect);


            curturnPage = 0;
            mUserList.clear();

            getProductList();
        }
    };


    /**
     * Builds the clearance request from the shared fields: page, current type, fixed type, size
     * filter and both sort orders. Only page 0 shows the spinner, because load-more uses the
     * recycler's own footer.
     */
    public void getProductList() {
        if (curturnPage == 0) {
            showProgress();
        }

        GetSingleBrokenCodeClearingActivityListRequest getSingleBrokenCodeClearingActivityListRequest = new GetSingleBrokenCodeClearingActivityListRequest();
        getSingleBrokenCodeClearingActivityListRequest.setCurrentPage(String.valueOf(curturnPage));
        // Requires selectTypeItemResponse to be set, which initData's callers guarantee by
        // assigning it first.
        getSingleBrokenCodeClearingActivityListRequest.setProductTypeIdTwo(selectTypeItemResponse.getProductTypeIdTwo());
        getSingleBrokenCodeClearingActivityListRequest.setType(getFaultCodeTabType);
        getSingleBrokenCodeClearingActivityListRequest.setPropValId(selectPropValId);
        getSingleBrokenCodeClearingActivityListRequest.setSalePriceSorf(salePriceSorf);
        getSingleBrokenCodeClearingActivityListRequest.setSaleWeightSorf(saleWeightSorf);
        addSubscription(new InterfaceManager().getSingleBrokenCodeClearingActivityList(getSingleBrokenCodeClearingActivityListRequest, new ResultResponseListener<GetSingleBrokenCodeClearingActivityListResponse>() {
            @Override
            public void success(GetSingleBrokenCodeClearingActivityListResponse getSingleBrokenCodeClearingActivityListResponse, String pageCount, String timeConsuming, String requestID) {
                mAutoLoadRecycler.refreshCompleted();
                closeProgress();
                if (curturnPage == 0) {
                    mUserList.clear();
                    // Page 0 trims every row below the marker before adding the new page. Example:
                    // menuPosition 2 keeps rows 0 to 2.
                    commotifyAdapter.removeFrom(menuPosition+1);

                }
                if (getSingleBrokenCodeClearingActivityListResponse.getList() != null && getSingleBrokenCodeClearingActivityListResponse.getList().size() > 0) {
                    mUserList.addAll(getSingleBrokenCodeClearingActivityListResponse.getList());
                }


                // Exactly 10 items means more pages may exist; any other count, including none,
                // marks the list as fully loaded. Example: 10 items call setLoadAll(false), 4
                // items call setLoadAll(true).
                if (getSingleBrokenCodeClearingActivityListResponse.getList() != null && getSingleBrokenCodeClearingActivityListResponse.getList().size() == 10 && mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(false);
                } else {
                    mAutoLoadRecycler.setLoadAll(true);
                }
                // An empty first page is shown as a single EmptyPage row with the footer hidden,
                // and later empty pages only hide further loading.
                if (curturnPage == 0 && mUserList.size() == 0) {
                    mUserList.add(EmptyPage.getEmptyInstance());
                    mAutoLoadRecycler.showFootView(false);
                } else {
                    mAutoLoadRecycler.showFootView(true);
                }
                commotifyAdapter.addAll(mUserList);
                curturnPage++;


            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean isRequestSuccess) {
                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                    mAutoLoadRecycler.setLoadAll(true);
                }
                if (curturnPage == 0) {
                    commotifyAdapter.removeFrom(menuPosition+1);
                    mUserList.clear();
                    mUserList.add(EmptyPage.getEmptyInstance());
                    commotifyAdapter.addAll(mUserList);
                    mAutoLoadRecycler.showFootView(false);
                }
            }
        }));
    }


    /**
     * Attaches the tab selection handler and the refresh, load-more and scroll handlers of the
     * feed.
     */
    private void initCommotifyListener() {
        mTabLayoutStatic.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Handles the tab at the event's position and restyles every tab. Re-selecting the
                // current tab skips the reset and reload because selectPosition already equals it.
                for (int i = 0; i < productTypeList.size(); i++) {
                    if (i == tab.getPosition()) {
                        if (selectPosition != i) {

                            // A real tab change resets scroll, loading state, both sort orders,
                            // the size filter and its cached options, the menus and the header
                            // tracking fields, then rebuilds the list for the new type.
                            mAutoLoadRecycler.setScrollYAuto(0);
                            mAutoLoadRecycler.setLoadAll(false);
                            mAutoLoadRecycler.refreshCompleted();
                            selectTypeItemResponse = productTypeList.get(i);
                            selectPosition = i;
                            selectPropValId = "";
                            salePriceSorf = "";
                            saleWeightSorf = "";
                            menuView.resertPriceIcon();
                            menuView.resertSalesIcon();
                            menuView.setCompositiveNoSelect();
                            isSizeSelectItem = false;
                            commotifyAdapter.setSizeSelectItem(false);
                            menuView.setSizeSelectItem(false);
                            menuView.setSizeNoSelect(false);
                            commotifyAdapter.clearMenuType();
                            adapterSize4.clear();
                            // Emptying the cache forces the next size tap to fetch the options of
                            // the new type.
                            breakCodePreferentialSizeItemList4.clear();
                            flSelect.setVisibility(View.INVISIBLE);
                            selectPropValId = "";

                            scrollY=0;
                            mCurrentPos = 0;
                            mOffsetY = 0;
                            canChangeDirection=true;

                            initData();


                        }


                        // The getTabCount check keeps getTabAt inside range. Every tab's custom
                        // view comes from getTabView, so it contains homeTitle and line.
                        if (mTabLayoutStatic.getTabCount() > i) {
                            TextView textView = mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle);
                            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                            View view = mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.line);
                            view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mTabLayoutStatic.getTabCount() > i) {
                            TextView textView = mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle);
                            textView.setTextColor(getResources().getColor(R.color.color_333333));
                            View view = mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.line);
                            view.setVisibility(View.INVISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Pull-to-refresh hides the floating menu, resets both paging counters and lets initData
        // rebuild the list, keeping the current sort and size filter.
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                curturnPage = 0;
                if (menuView != null) {
                    menuView.setVisibility(View.INVISIBLE);
                }
                curturnPage = 0;
                dailyRecommendationCurturnPage = 1;
                canLoadMoreDailyRecommendation = true;
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(false);
                }
                initData();

            }

            @Override
            public void onLoadMoreBegin() {
                if (mAutoLoadRecycler == null) {
                    return;
                }
                mUserList.clear();
                getProductList();
            }

            @Override
            public void setScrollY(float y) {
                if (menuView == null) {
                    return;
                }
                scrollY = y;

                setMenuViewShow();


            }
        });
    }



    /**
     * Decides menu visibility from the view type of the first visible row in span 0 of the
     * staggered layout. A negative position means no row is visible and nothing changes. Whenever
     * the menu would be hidden, it stays visible while the size panel is open.
     */
    public
    synchronized void setMenuViewShow(){
        if(commotifyAdapter==null){
            return;
        }

            int lastVisibleItemPosition[] = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
            if (commotifyAdapter != null && lastVisibleItemPosition != null && lastVisibleItemPosition.length > 0) {
                if (lastVisibleItemPosition[0] < 0) {
                    return;
                }
                // item view types 1, 3 and 5 keep the menu visible
                if (scrollY == 0 && 3 == commotifyAdapter.getItemViewType(lastVisibleItemPosition[0])
                        && mOffsetY > 0 && mCurrentPos > 0) {


                    if (flSelect.getVisibility() != View.VISIBLE) {
                        menuView.setVisibility(View.INVISIBLE);
                    }

                } else if (1 == commotifyAdapter.getItemViewType(lastVisibleItemPosition[0])||5 == commotifyAdapter.getItemViewType(lastVisibleItemPosition[0])
                        ||3 == commotifyAdapter.getItemViewType(lastVisibleItemPosition[0])) {
                    menuView.setVisibility(View.VISIBLE);

                } else {

                    if (flSelect.getVisibility() != View.VISIBLE) {
                        menuView.setVisibility(View.INVISIBLE);
                    }
                }
            }


    }


    /**
     * Last offset from setScrollY. It is zeroed on a tab change and by setScrollYToTop, and a
     * value of 0 is what setMenuViewShow reads as the top of the list.
     */
    float scrollY = 0;
    /**
     * Latch for listener: only the first positive header position after a reset is recorded. It is
     * reopened at position 0 and by every menu action.
     */
    boolean canChangeDirection = true;
    public int mCurrentPos = 0;
    public float mOffsetY = 0;
    /**
     * Records the first positive pull position and offset, then re-evaluates the menu; later
     * positive positions are ignored until position 0 or a menu action reopens the latch. Example:
     * positions 0, 12, 30 store 12 and its offset, and 30 changes nothing.
     */
    public MyPtrHeaderListener listener = new MyPtrHeaderListener() {
        @Override
        public void onUIPositionChange(int position, float offsetY) {


            if(position==0){
                canChangeDirection = true;
                mOffsetY = 0;
                mCurrentPos = position;
            }else if(position>0&&canChangeDirection){
                mOffsetY = offsetY;
                mCurrentPos = position;
                canChangeDirection=false;
                setMenuViewShow();
            }

        }
    };

    /**
     * When hosted by MainActivity, posts an EventBusNormal event with code "0008" before
     * detaching, then removes itself as the back listener registered in initOther.
     */
    @Override
    public void onDetach() {

        if (getActivity() != null && getActivity() instanceof MainActivity) {
            EventBus.getDefault().post(new EventBusNormal("0008", "", ""));
        }
        super.onDetach();
        ((BaseActivity) getActivity()).setBackListener(null);
    }


    /**
     * Replaces all tabs with one per type, using the slide size 0 by 0 and the screen width as the
     * tab row width.
     */
    public void setupTabLayout(List<GetSingleProductActivityProductTypeItemResponse> infoList) {
        mTabLayoutStatic.removeAllTabs();
        mTabLayoutStatic.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 0), Utils.dip2px(getActivity(), 0));

                for (int i = 0; i < infoList.size(); i++) {

                    TabLayout.Tab tab = mTabLayoutStatic.newTab().setCustomView(getTabView(i, infoList.get(i).getProductTypeName()));
                    if (i == 0) {
                        // If the tab listener is already attached, this selection reaches
                        // onTabSelected, where selectPosition 0 only restyles the tabs and does
                        // not reload.
                        mTabLayoutStatic.addTab(tab, true);//默认选中第一个tab
                    } else {
                        mTabLayoutStatic.addTab(tab, false);
                    }
                }
        mTabLayoutStatic.setRealTablayoutWidth(Tool.getScreenWidth(getActivity()));


    }


    /**
     * 设置tabLayout 文字样式
     */

    public View getTabView(int poistion, String title) {
        // Inflated without a parent because the view is handed to the tab as its custom view. Only
        // position 0 gets the highlight colour and visible line here; onTabSelected restyles the
        // tabs on later selections.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_faultcode_second_tab, null);

        TextView textView = (TextView) view.findViewById(R.id.homeTitle);
        textView.setText(title);
        if (poistion == 0) {
            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);

        }
        return view;
    }



    /**
     * Hides the feed and shows the empty page, inflating the stub the first time. The retry
     * handler acts only for type 1. On later calls its listener is re-bound only when canRetry is
     * true, otherwise the button is just hidden.
     */
    private void showEmptyView(boolean canRetry, int type) {
        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setVisibility(View.GONE);
        }
        if (null != emptyView) {
            if (canRetry) {
                txtGohome.setVisibility(View.VISIBLE);
                txtGohome.setOnClickListener(view -> {
                    if (type == 1) {
                        getSingleProductActivityProductType();
                    }
                });
            } else {
                txtGohome.setVisibility(View.GONE);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // inflate replaces the stub in its parent, so the inflated view is kept in emptyView
            // for every later call.
            emptyView = stubEmpty.inflate();

            txtGohome = emptyView.findViewById(R.id.txtGoshopping);
            if (canRetry) {
                txtGohome.setVisibility(View.VISIBLE);
            } else {
                txtGohome.setVisibility(View.GONE);
            }
            //根据状态显示
            txtGohome.setText("点击刷新");
            txtGohome.setOnClickListener(view -> {
                if (type == 1) {
                    getSingleProductActivityProductType();
                }
            });

        }
    }


    /**
     * Shows the feed again. emptyView is hidden only if it has ever been inflated.
     */
    private void hideEmptyView() {
        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setVisibility(View.VISIBLE);
        }
        if (null != emptyView) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the whole host activity when it is one of the four listed activity types, and
     * otherwise closes only this fragment through finishFragment.
     */
    void finishActivity() {
        if (getActivity() instanceof JupshReceiveActivity) {
            getActivity().finish();
        } else if (getActivity() instanceof HuaweiReceiveActivity) {
            getActivity().finish();
        } else if (getActivity() instanceof OppoReceiveActivity) {
            getActivity().finish();
        } else if (getActivity() instanceof FaultCode2ClearanceActivity) {
            getActivity().finish();
        } else {
            finishFragment();
        }
    }






    /**
     * Stores half of the given gap. Views of the three listed holder classes get that half on the
     * sides, where listed, and the full gap below; any other view gets no offset. Example: a
     * dimension of 10 px gives left and right 5 and bottom 10, and 11 px also gives 5 through
     * integer division.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space / 2;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            if (view instanceof ShoppingMallItemViewHold) {
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = space * 2;
            } else if (view instanceof ShoppingMallWebviewViewHold) {
                outRect.bottom = space*2;
            }else if (view instanceof BreakCodePreferenceSizeSelectViewHold) {
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = space*2;
            }


        }
    }


    /**
     * "sure" closes the size panel, scrolls the marker to the top and reloads page 0 with the
     * chosen size. "resetTxt" clears every selection and the size filter but does not reload, so
     * the list changes only after the next reload.
     */
    @Click({R.id.sure, R.id.resetTxt})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.sure:
                menuView.setSizeNoSelect(isSizeSelectItem);

                if (commotifyAdapter != null && menuPosition!=-1)
                    commotifyAdapter.setNoSelect(menuPosition);
                flSelect.setVisibility(View.INVISIBLE);


                if (commotifyAdapter != null && menuPosition!=-1) {
                    staggeredGridLayoutManager .scrollToPositionWithOffset(menuPosition, 0);
                    setScrollYToTop(menuPosition);
                }



                curturnPage = 0;
                mUserList.clear();
                getProductList();
                break;
            case R.id.resetTxt:
                if (adapterSize4 != null) {
                    // Clears the shared item objects themselves, then asks the grid to redraw them
                    // unselected.
                    for (BreakCodePreferentialSizeItem breakCodePreferentialSizeItem : breakCodePreferentialSizeItemList4) {
                        breakCodePreferentialSizeItem.setSelect(false);
                    }
                    adapterSize4.updateAllNoSelct();

                }
                ToastUtil.showToast("重置成功");
                selectPropValId = "";
                isSizeSelectItem = false;
                menuView.setSizeSelectItem(false);

                commotifyAdapter.setSizeSelectItem(false);
                break;
        }

    }


    /**
     * True while a size is chosen. It is passed to each menuView.setSizeNoSelect call and is kept
     * in step with the adapter and the menu by the size click, reset and tab-change paths.
     */
    boolean isSizeSelectItem = false;

    /**
     * Single choice among sizes. The clicked item already carries its new state: when it is
     * selected, every other item is unselected and its id becomes selectPropValId; when it is
     * unselected, the filter is cleared. Example: sizes with ids a, b and c, where tapping b to
     * select it unselects a and c and sets the filter to b.
     */
    BreakCodePreferentialSizeAdapterClickListener itemClickListener = new BreakCodePreferentialSizeAdapterClickListener() {

        @Override
        public void onSizeClick(BreakCodePreferentialSizeItem breakCodePreferentialSizeItem, int tabposition) {
            // The bounds check keeps the final get(tabposition) inside the list, and a click with
            // an out-of-range position changes nothing.
            if (breakCodePreferentialSizeItemList4 != null && breakCodePreferentialSizeItemList4.size() > tabposition) {
                if (breakCodePreferentialSizeItem.isSelect()) {
                    for (int i = 0; i < breakCodePreferentialSizeItemList4.size(); i++) {
                        if (!breakCodePreferentialSizeItem.getId().equals(breakCodePreferentialSizeItemList4.get(i).getId())) {
                            breakCodePreferentialSizeItemList4.get(i).setSelect(false);
                        }
                    }
                    selectPropValId = breakCodePreferentialSizeItem.getId();
                    isSizeSelectItem = true;
                    commotifyAdapter.setSizeSelectItem(true);
                    adapterSize4.updateAllNoSelct(breakCodePreferentialSizeItem);
                    menuView.setSizeSelectItem(true);
                } else {
                    selectPropValId = "";
                    commotifyAdapter.setSizeSelectItem(false);
                    isSizeSelectItem = false;
                    menuView.setSizeSelectItem(false);

                }
                // Copies the clicked state into the cached entry at the reported position, so the
                // cache matches the grid.
                breakCodePreferentialSizeItemList4.get(tabposition).setSelect(breakCodePreferentialSizeItem.isSelect());
            }

        }

    };


    /**
     * Fetches the next recommendation page while more are expected. It wraps the products in a
     * GetSingleProductActivityProductResponse, so the adapter receives the same type as the head
     * block, and appends them.
     */
    public void getSingleProduct() {
        if (!canLoadMoreDailyRecommendation)
            return;
        GetSingleProductRequest getSingleProductRequest = new GetSingleProductRequest();
        getSingleProductRequest.setCurrentPage(String.valueOf(dailyRecommendationCurturnPage));
        addSubscription(new InterfaceManager().getSingleProduct(getSingleProductRequest, new ResultResponseListener<GetSingleProductResponse>() {
            @Override
            public void success(GetSingleProductResponse getSingleProductResponse, String pageCount, String timeConsuming, String requestID) {
                closeProgress();
                if (getSingleProductResponse != null && getSingleProductResponse.getProductList() != null && getSingleProductResponse.getProductList().size() > 0) {
                    GetSingleProductActivityProductResponse getSingleProductActivityProductResponse = new GetSingleProductActivityProductResponse();
                    getSingleProductActivityProductResponse.setProductList(getSingleProductResponse.getProductList());
                    commotifyAdapter.loadMoreDailyRecommendationData(getSingleProductActivityProductResponse);
                }
                // End detection: a null list stops loading; with no pageCount, fewer than 10 items
                // stops; with a pageCount, fewer items than that number stops; otherwise the page
                // advances. Example: pageCount "20" with 20 items moves to the next page, while 12
                // items stop loading.
                if (getSingleProductResponse.getProductList() == null || (TextUtils.isEmpty(pageCount) && getSingleProductResponse.getProductList().size() < 10)) {
                    canLoadMoreDailyRecommendation = false;
                } else if (!TextUtils.isEmpty(pageCount) && (getSingleProductResponse.getProductList().size() < Integer.valueOf(pageCount))) {
                    canLoadMoreDailyRecommendation = false;
                } else {
                    dailyRecommendationCurturnPage++;
                }
            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean isRequestSuccess) {
                closeProgress();
            }
        }));
    }




}
