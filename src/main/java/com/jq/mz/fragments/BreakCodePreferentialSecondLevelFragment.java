/*
 * Shows a two-column product list for a broken-size sale page, with a floating copy of its sort
 * and filter menu, and asks the server again each time the sort, price range or size selection
 * changes. Arguments read in onAttach (daily type, second-level product type id, brand id) feed
 * two requests started after the views bind: a paged product-list request and a size-list request.
 * The size response decides whether the size panel shows a flat four-column grid for one
 * catalogue, or a left catalogue list beside a three-column grid of headers and sizes. The chosen
 * sizes become a JSON map sent with the first page. Sort order, price bounds, the page counter and
 * objectList are shared by every menu handler, and each handler resets the page to 0 and clears
 * the list before it fetches again.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.BreakCodePreferentialAdapter;
import com.jq.mz.adapters.BreakCodePreferentialCatalogueMenuAdapter;
import com.jq.mz.adapters.BreakCodePreferentialSizeSelectAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.BreakCodePreferenceSizeSelectViewHold;
import com.jq.mz.adapters.viewholder.ViewHoldSingleExplo;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.BreakCodePreferentialAdapterClickListener;
import com.jq.mz.interfaces.BreakCodePreferentialSizeAdapterClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.BreakCodePreferentialProductTypeNameItem;
import com.jq.mz.models.BreakCodePreferentialSizeItem;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.requests.GetCodeBreakingPreferenceSizeRequest;
import com.jq.mz.network.models.requests.GetGoodEveryDayProductList;
import com.jq.mz.network.models.responses.GetCodeBreakingPreferenceItemSizeResponse;
import com.jq.mz.network.models.responses.GetCodeBreakingPreferenceSizeResponse;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.BreakCodePreferentialMenuView;
import com.jq.mz.views.widget.BreakCodePreferentialSelectMenu;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

@EFragment(R.layout.fragment_break_code_preferential_second_level)
public class BreakCodePreferentialSecondLevelFragment extends BaseFragment {
    /**
     * Floating menu over the list. It mirrors the menu row that the adapter draws at menuPosition,
     * and setScrollY and the menu callbacks show or hide it.
     */
    @ViewById(R.id.mMenuView)
    BreakCodePreferentialMenuView breakCodePreferentialMenuView;
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    /**
     * Main list adapter: it holds one top row (the EmptyResquest placeholder at index
     * menuPosition), followed by product beans or a single EmptyPage row; each new page is
     * appended from objectList.
     */
    BreakCodePreferentialAdapter adapter;
    /**
     * Two vertical columns for the main list; also used to scroll the menu row to the top when a
     * menu choice is made.
     */
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Three-span grid for recycleSize3, where the span lookup gives rows of view type 1 one span
     * and all other rows the full width.
     */
    GridLayoutManager gridLayoutManager;
    /**
     * Overlay that holds the size and price panels; a tap on its background closes it and reloads
     * with the current size selection.
     */
    @ViewById(R.id.fl_select)
    FrameLayout flSelect;
    @ViewById(R.id.edtLowPrice)
    EditText edtLowPrice;
    @ViewById(R.id.edtHighPrice)
    EditText edtHighPrice;
    @ViewById(R.id.ll_select_price_range)
    LinearLayout llSelectPriceRange;
    /**
     * Left catalogue list, set to a quarter of the screen width in initView.
     */
    @ViewById(R.id.recycle_twoCategories)
    RecyclerView recycleTwoCategories;
    /**
     * Four-column size grid, used when the size response holds exactly one catalogue.
     */
    @ViewById(R.id.recycleSize_4)
    RecyclerView recycleSize4;
    /**
     * Right grid of catalogue headers and their sizes, set to three quarters of the screen width.
     */
    @ViewById(R.id.recycleSize_3)
    RecyclerView recycleSize3;
    @ViewById(R.id.ll_selectSizeWithTwoCategories)
    LinearLayout llSelectSizeWithTwoCategories;
    @ViewById(R.id.ll_selectSizeWithoutTwoCategories)
    LinearLayout llSelectSizeWithoutTwoCategories;
    /**
     * Backs recycleSize4 with the sizes in breakCodePreferentialSizeItemList4; its click listener
     * copies each tap's select flag back into that list.
     */
    BreakCodePreferentialSizeSelectAdapter adapterSize4;
    /**
     * Backs recycleSize3 with the mixed header-and-size list; itemClickListenerRight copies taps
     * back into breakCodePreferentialSizeItemRightList.
     */
    BreakCodePreferentialSizeSelectAdapter adapterSizeRight;
    BreakCodePreferentialCatalogueMenuAdapter adapterCatalogue;
    /**
     * Sizes for the single-catalogue case; their select flags are read when the size JSON for page
     * 0 is built, and reset clears them.
     */
    List<BreakCodePreferentialSizeItem> breakCodePreferentialSizeItemList4 = new ArrayList<>();
    /**
     * Items of the left list, each storing the index of its header in
     * breakCodePreferentialSizeItemRightList; updateCatalogueSelect compares these indices with
     * the first visible position of the right grid.
     */
    List<BreakCodePreferentialProductTypeNameItem> breakCodePreferentialCatalogueModelList = new ArrayList<>();
    /**
     * Mixed rows for the right grid: each catalogue header (a
     * BreakCodePreferentialProductTypeNameItem) is followed by its BreakCodePreferentialSizeItem
     * entries, so any code that reads the list checks instanceof first.
     */
    List<Object> breakCodePreferentialSizeItemRightList = new ArrayList<>();
    public final int SELECT_TYPE_CATALOGUE_SIZE = 0; //多个类目加尺码 (右边滚动)
    public final int SELECT_TYPE_NO_CATALOGUE_SIZE = 1; //只有四个尺码没有类目
    public final int SELECT_TYPE_FILTRATE = 2; //筛选价格
    /**
     * Decides which panel the reset button clears and whether the confirm button checks the price
     * fields.
     */
    private int selectType = SELECT_TYPE_CATALOGUE_SIZE; //当前选择什么样式筛选
    /**
     * Index of the next page to request. 0 means a fresh list: the size JSON is rebuilt and the
     * old product rows are dropped. It is only incremented when a request succeeds.
     */
    private int CURTURPAGE = 0;
    /**
     * Rows placed above the products; it is filled once with a single EmptyResquest, so product
     * rows start at index topObjectList.size().
     */
    private List<Object> topObjectList = new ArrayList<>();
    /**
     * Rows of the page being loaded; callers clear it before each request, and the response
     * appends it to the adapter.
     */
    private List<Object> objectList = new ArrayList<>();
    private boolean isLoadFirst = true;
    /**
     * Adapter index of the menu row. It stays -1 until the first product response sets it to
     * topObjectList.size() - 1, which is 0, and the menu handlers skip all adapter updates while
     * it is -1.
     */
    int menuPosition = -1;
    /**
     * Maps each right-grid header's altered id (see the size response) to that header item, so a
     * click in the left list can find the grid position to scroll to.
     */
    private HashMap<String, BreakCodePreferentialProductTypeNameItem> hashMap = new HashMap<>();
    /**
     * Shared by the price and sales menus, so choosing an order in one of them replaces any order
     * set by the other; an empty string sends no order.
     */
    private String orderType = ""; //排列方式 ， 1 销量升序，2 销量降序，3 价格升序，4 价格降序
    /**
     * Rebuilt only for page 0 and resent unchanged for later pages, so every page of one listing
     * uses the same size filter.
     */
    private String alias = ""; //规格 json串
    /**
     * Price bounds used in requests; only a validated confirm or a price reset changes them, never
     * typing in the fields.
     */
    String priceMin = "";
    String priceMax = "";
    /**
     * Stays -1 until a non-empty size response arrives, and while it is -1 the product request
     * carries no size filter.
     */
    int isSingleCatalogue = -1; //是否单类目 1 單 ，2 不單
    /**
     * Index of the highlighted left catalogue, or -1 before any; both clicks and
     * updateCatalogueSelect move it.
     */
    private int selectCataloguePositon = -1;
    /**
     * Time of the last accepted catalogue sync, used by the 50 ms throttle in
     * updateCatalogueSelect.
     */
    private long updateCatalogTime = -1;
    private int dailyType;
    private String selectCatalogue;
    String brandId = "";
    String productType2Id = "";
    /**
     * Reads the arguments before the views exist, so both requests in afterView can use them; the
     * request builders send a null or empty id as an empty string.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        dailyType = bundle.getInt("daily_type");
        productType2Id = bundle.getString("productType2Id");
        brandId = bundle.getString("brandId");
    }
    /**
     * Hides the keyboard whenever the visibility hint changes; edtHighPrice is still null before
     * the views are bound, hence the check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(edtHighPrice != null) {
            Tool.hideInputMethod(getActivity(), edtHighPrice);
        }
    }

    /**
     * Listeners and adapters are set up before the two requests start, so their responses find the
     * adapters in place; the product list and the size list load independently and may return in
     * either order.
     */
    @AfterViews
    protected void afterView(){
        initView();
        initEvent();
        getGoodEveryDayProductList();
        getCodeBreakingPreferenceSize();
    }

    /**
     * Fetches the page at CURTURPAGE; callers that want a fresh list set CURTURPAGE to 0 and clear
     * objectList first.
     */
    private void refreshListData(){
        getGoodEveryDayProductList();
    }

    private void initEvent() {
        // The editor action on either price field only hides the keyboard; prices take effect only
        // through the confirm button.
        edtLowPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //隐藏软键盘
                Tool.hideInputMethod(getActivity(), edtLowPrice);
                return true;
            }
        });
        edtHighPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //隐藏软键盘
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                return true;
            }
        });

        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Pull-to-refresh starts again from page 0 and turns load-more back on, hiding the
                // floating menu until scrolling shows it again.
                if (breakCodePreferentialMenuView != null) {
                    breakCodePreferentialMenuView.setVisibility(View.INVISIBLE);
                }
                CURTURPAGE = 0;
                objectList.clear();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(false);
                }
                refreshListData();
            }

            @Override
            public void onLoadMoreBegin() {
                // Load-more keeps CURTURPAGE as it is, so the next page is requested; objectList
                // is cleared because the adapter already holds the earlier pages and only the new
                // rows are appended.
                objectList.clear();
                refreshListData();
            }

            @Override
            public void setScrollY(float scrollY) {
                if (breakCodePreferentialMenuView == null) {
                    return;
                }

                // findFirstVisibleItemPositions returns one position per span, and only the first
                // span's position is checked.
                int[] firstPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                if (adapter != null && firstPositions != null && firstPositions.length > 0) {
                    if (1003 == adapter.getItemViewType(firstPositions[0]) || 1005 == adapter.getItemViewType(firstPositions[0])) {
                        breakCodePreferentialMenuView.setVisibility(View.VISIBLE);
                    } else {
                        if (flSelect.getVisibility() != View.VISIBLE) {
                            breakCodePreferentialMenuView.setVisibility(View.INVISIBLE);
                        }
                    }

                }
            }

        });
    }

    protected void initView(){
        mNavbar.setMiddleTitle("断码特惠");
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setLeftMenuIcon(R.drawable.ico_right_arrow_black);
        // The left navbar button closes the whole host activity, not just this fragment.
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener(){
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                getActivity().finish();
            }
        });

        // The adapter forwards clicks from its own rows, including the in-list copy of the sort
        // and filter menu, to these callbacks.
        adapter = new BreakCodePreferentialAdapter(dailyType, new BreakCodePreferentialAdapterClickListener() {
            @Override
            public void onSelectAreaClickListener(ModuleMapListModel mapListModel) {
                String linkType = mapListModel.getLinkType();
                String linkValue = mapListModel.getLinkValue();
                String imageUrl = mapListModel.getLinkUrl();
                // Rows without a link type do nothing; otherwise the type is parsed to an int to
                // choose the jump target in IntentMethod.
                if (TextUtils.isEmpty(linkType)) return;
                new IntentMethod().intentResourceStateDecorationMethod((BaseActivity) getActivity(), Integer.valueOf(linkType), linkValue, imageUrl, mapListModel);
            }

            @Override
            public void onAdsPicClickListener(AdBrandListModel adBrandListModel) {
                if (TextUtils.isEmpty(adBrandListModel.getLinkType())) return;
                new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(), Integer.valueOf(adBrandListModel.getLinkType()), adBrandListModel.getLinkValue());

            }

            @Override
            public void onProductClick(GetGoodEveryDayProductListDataBean listDataBean) {
                // Opens the product detail page with the product id under the propValId key and an
                // empty activity area id.
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                intent.putExtra("propValId", String.valueOf(listDataBean.getProductId()));
                intent.putExtra("activityAreaId", "");
                getActivity().startActivity(intent);
            }

            @Override
            public void onProductVipClick(GetGoodEveryDayProductListDataBean listDataBean) {
                // Users with no member id, or of type "4", are sent to login with resultLogin set;
                // every other user opens the super VIP page.
                String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                String userType = UserSpreManager.getInstance().getLoginResponseCache().getType();
                if (TextUtils.isEmpty(memberId) || "4".equals(userType)) { //未登录
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void setSizeListener(boolean isSelect, int position) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                breakCodePreferentialMenuView.setVisibility(View.VISIBLE);
                breakCodePreferentialMenuView.setFiltrateNoSelect();
                if (isSelect) {

                    if (isSingleCatalogue == 1) { //只有尺码没有类目
                        selectType = SELECT_TYPE_NO_CATALOGUE_SIZE;
                    } else {
                        selectType = SELECT_TYPE_CATALOGUE_SIZE;
                    }

                    // If the size list has not loaded yet, the tap only requests it again and
                    // returns, so the panel stays closed and the adapter row is not updated.
                    if (dataList == null || dataList.size() <= 0) {
                        getCodeBreakingPreferenceSize();
                        return;
                    }
                    flSelect.setVisibility(View.VISIBLE);
                    llSelectPriceRange.setVisibility(View.GONE);
                    if (selectType == SELECT_TYPE_CATALOGUE_SIZE) {
                        llSelectSizeWithoutTwoCategories.setVisibility(View.GONE);
                        llSelectSizeWithTwoCategories.setVisibility(View.VISIBLE);
                    } else {
                        llSelectSizeWithoutTwoCategories.setVisibility(View.VISIBLE);
                        llSelectSizeWithTwoCategories.setVisibility(View.GONE);
                    }
                    // Scrolls the tapped menu row to the top of the list.
                    staggeredGridLayoutManager.scrollToPositionWithOffset(position, 0);
                    breakCodePreferentialMenuView.setSizeSelect();
                } else {
                    flSelect.setVisibility(View.INVISIBLE);
                    breakCodePreferentialMenuView.setSizeNoSelect();
                }
                adapter.setSizeSelect(isSelect);
            }

            @Override
            public void setMenuPriceListener(int status, int position) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                adapter.setPriceStatus(status);
                // Puts the in-list sales choice back to index 0 at the menu row, once that row
                // exists.
                if (adapter != null && menuPosition != -1) {
                    adapter.setSalesSelect(0, menuPosition);
                }
                flSelect.setVisibility(View.INVISIBLE);
                breakCodePreferentialMenuView.setFiltrateNoSelect();
                breakCodePreferentialMenuView.setSizeNoSelect();
                breakCodePreferentialMenuView.resertSalesIcon();
                if (status == 0) { //默认
                    orderType = "";
                    breakCodePreferentialMenuView.resertPriceIcon();
                } else if (status == 1) {
                    orderType = "4";
                    breakCodePreferentialMenuView.setPriceDownIcon();
                } else {
                    orderType = "3";
                    breakCodePreferentialMenuView.setPriceUpIcon();
                }
                // Every change of order reloads the list from page 0.
                CURTURPAGE = 0;
                objectList.clear();
                refreshListData();
            }

            @Override
            public void setMenuSaleListener(int status, int position) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                adapter.setSalesStatus(status);
                if (adapter != null && menuPosition != -1) {
                    adapter.setPriceSelect(0, menuPosition);
                }
                breakCodePreferentialMenuView.setFiltrateNoSelect();
                breakCodePreferentialMenuView.setSizeNoSelect();
                breakCodePreferentialMenuView.resertPriceIcon();
                flSelect.setVisibility(View.INVISIBLE);
                if (status == 0) { //默认
                    orderType = "";
                    breakCodePreferentialMenuView.resertSalesIcon();
                } else if (status == 1) {
                    orderType = "2";
                    breakCodePreferentialMenuView.setSalesDownIcon();
                } else {
                    orderType = "1";
                    breakCodePreferentialMenuView.setSalesUpIcon();
                }
                CURTURPAGE = 0;
                objectList.clear();
                refreshListData();
            }

            @Override
            public void setFiltrateListener(boolean isSelect, int position) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                breakCodePreferentialMenuView.setVisibility(View.VISIBLE);
                breakCodePreferentialMenuView.setSizeNoSelect();
                if (isSelect) {

                    selectType = SELECT_TYPE_FILTRATE;
                    edtHighPrice.setText(priceMax + "");
                    edtLowPrice.setText(priceMin + "");
                    flSelect.setVisibility(View.VISIBLE);
                    llSelectPriceRange.setVisibility(View.VISIBLE);
                    llSelectSizeWithoutTwoCategories.setVisibility(View.GONE);
                    llSelectSizeWithTwoCategories.setVisibility(View.GONE);
                    staggeredGridLayoutManager.scrollToPositionWithOffset(position, 0);
                    breakCodePreferentialMenuView.setFiltrateSelect();
                } else {
                    flSelect.setVisibility(View.INVISIBLE);
                    breakCodePreferentialMenuView.setFiltrateNoSelect();
                }
                adapter.setFiltrateSelect(isSelect);
            }

            @Override
            public void refhreshCurData() {
                if (breakCodePreferentialMenuView != null) {
                    breakCodePreferentialMenuView.setVisibility(View.INVISIBLE);
                }
                CURTURPAGE = 0;
                objectList.clear();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(false);
                }
                refreshListData();
            }
        });
        ((SimpleItemAnimator) mAutoLoadRecycler.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        mAutoLoadRecycler.getRecycleView().getItemAnimator().setChangeDuration(0);
        // A dp_5 gap, which SpacesItemDecoration halves for each side.
        int spaces = getResources().getDimensionPixelSize(R.dimen.dp_5);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mAutoLoadRecycler.setLayoutManager(staggeredGridLayoutManager);
        mAutoLoadRecycler.addItemDecoration(new SpacesItemDecoration(spaces));
        mAutoLoadRecycler.getRecycleView().setNestedScrollingEnabled(false);
        mAutoLoadRecycler.getRecycleView().setItemAnimator(null);
        mAutoLoadRecycler.setAdapter(adapter);


        // The floating-menu listeners below mirror the in-list callbacks: each one updates the
        // overlay and then the adapter's menu row at menuPosition, so both menus show the same
        // state.
        breakCodePreferentialMenuView.setMenuSalesName(getResources().getString(R.string.break_code_preferential_sales));
        breakCodePreferentialMenuView.setPriceDesc(false);
        breakCodePreferentialMenuView.setSaleDesc(true);
        // Unlike the in-list size callback, this opens the panel even while the size list is still
        // empty, and it does not scroll the list.
        breakCodePreferentialMenuView.setSizeListener(new BreakCodePreferentialMenuView.BreakCodePreferentialClickListener() {
            @Override
            public void selectListener(boolean isSelect) {
                //筛选尺码
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                breakCodePreferentialMenuView.setFiltrateNoSelect();
                if (isSelect) {
                    if (isSingleCatalogue == 1) { //只有尺码没有类目
                        selectType = SELECT_TYPE_NO_CATALOGUE_SIZE;
                    } else {
                        selectType = SELECT_TYPE_CATALOGUE_SIZE;
                    }
                    flSelect.setVisibility(View.VISIBLE);
                    llSelectPriceRange.setVisibility(View.GONE);
                    if (selectType == SELECT_TYPE_CATALOGUE_SIZE) {
                        llSelectSizeWithoutTwoCategories.setVisibility(View.GONE);
                        llSelectSizeWithTwoCategories.setVisibility(View.VISIBLE);
                    } else {
                        llSelectSizeWithoutTwoCategories.setVisibility(View.VISIBLE);
                        llSelectSizeWithTwoCategories.setVisibility(View.GONE);
                    }
                } else {
                    flSelect.setVisibility(View.INVISIBLE);
                }
                // The adapter's menu row is only updated once menuPosition is known.
                if (adapter != null && menuPosition != -1) {
                    adapter.setSizeSelect(isSelect, menuPosition);
                }
            }
        });
        breakCodePreferentialMenuView.setFiltrateListener(new BreakCodePreferentialMenuView.BreakCodePreferentialClickListener() {
            @Override
            public void selectListener(boolean isSelect) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                breakCodePreferentialMenuView.setSizeNoSelect();
                if (isSelect) {
                    selectType = SELECT_TYPE_FILTRATE;
                    edtHighPrice.setText(priceMax + "");
                    edtLowPrice.setText(priceMin + "");
                    flSelect.setVisibility(View.VISIBLE);
                    llSelectPriceRange.setVisibility(View.VISIBLE);
                    llSelectSizeWithoutTwoCategories.setVisibility(View.GONE);
                    llSelectSizeWithTwoCategories.setVisibility(View.GONE);
                } else {
                    flSelect.setVisibility(View.INVISIBLE);
                }
                if (adapter != null && menuPosition != -1) {
                    adapter.setFiltrateSelect(isSelect, menuPosition);
                }
            }
        });
        // Index 0 clears the order, 1 gives orderType "4", and any other index gives "3". The
        // adapter's sales status is set back to 0, because price and sales sorting exclude each
        // other.
        breakCodePreferentialMenuView.setMenuPriceListener(new BreakCodePreferentialSelectMenu.BreakCodePreferentialSelectMenuListener() {
            @Override
            public void menuListener(int index) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                flSelect.setVisibility(View.INVISIBLE);
                breakCodePreferentialMenuView.resertSalesIcon();
                breakCodePreferentialMenuView.setSizeNoSelect();
                breakCodePreferentialMenuView.setFiltrateNoSelect();
                if (index == 0) { //默认
                    orderType = "";
                } else if (index == 1) {
                    orderType = "4";
                } else {
                    orderType = "3";
                }
                if (adapter != null && menuPosition != -1) {
                    adapter.setSalesStatus(0);
                    adapter.setPriceSelect(index, menuPosition);
                    // Brings the menu row back to the top, so the reloaded list starts right under
                    // it.
                    staggeredGridLayoutManager.scrollToPositionWithOffset(menuPosition, 0);
                }
                CURTURPAGE = 0;
                objectList.clear();
                refreshListData();
            }
        });
        // Index 0 clears the order, 1 gives orderType "2", and any other index gives "1"; the
        // adapter's price status is set back to 0.
        breakCodePreferentialMenuView.setMenuSalesListener(new BreakCodePreferentialSelectMenu.BreakCodePreferentialSelectMenuListener() {
            @Override
            public void menuListener(int index) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                flSelect.setVisibility(View.INVISIBLE);
                breakCodePreferentialMenuView.resertPriceIcon();
                breakCodePreferentialMenuView.setSizeNoSelect();
                breakCodePreferentialMenuView.setFiltrateNoSelect();
                if (index == 0) { //默认
                    orderType = "";
                } else if (index == 1) {
                    orderType = "2";
                } else {
                    orderType = "1";
                }
                if (adapter != null && menuPosition != -1) {
                    adapter.setPriceStatus(0);
                    adapter.setSalesSelect(index, menuPosition);
                    staggeredGridLayoutManager.scrollToPositionWithOffset(menuPosition, 0);
                }
                CURTURPAGE = 0;
                objectList.clear();
                refreshListData();
            }
        });

        // A tap on the overlay background closes both panels and reloads page 0 with the sizes
        // currently ticked. The price fields are not read here, so price edits left unconfirmed
        // are ignored.
        flSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                breakCodePreferentialMenuView.setSizeNoSelect();
                breakCodePreferentialMenuView.setFiltrateNoSelect();
                if (adapter != null && menuPosition != -1) {
                    adapter.setNoSelect(menuPosition);
                }
                flSelect.setVisibility(View.INVISIBLE);
                if (adapter != null && menuPosition != -1) {
                    staggeredGridLayoutManager.scrollToPositionWithOffset(menuPosition, 0);
                }
                CURTURPAGE = 0;
                objectList.clear();
                refreshListData();
            }
        });


        // Both size grids use a dp_14 gap, which SpacesItemDecoration halves for each side.
        int height = getResources().getDimensionPixelSize(R.dimen.dp_14);
        recycleSize4.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recycleSize4.setAdapter(adapterSize4 = new BreakCodePreferentialSizeSelectAdapter(itemClickListener));
        recycleSize4.addItemDecoration(new SpacesItemDecoration(height));
        int height2 = getResources().getDimensionPixelSize(R.dimen.dp_14);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Of the three spans, rows of view type 1 take one span and every other type takes all
        // three.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapterSizeRight.getItemViewType(position);
                if (type == 1) {
                    return 1;
                } else {
                    return 3;
                }
            }
        });
        recycleSize3.setLayoutManager(gridLayoutManager);
        recycleSize3.setAdapter(adapterSizeRight = new BreakCodePreferentialSizeSelectAdapter(itemClickListenerRight));
        recycleSize3.addItemDecoration(new SpacesItemDecoration(height2));

        //类目列表
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleTwoCategories.setLayoutManager(linearLayoutManager);
        recycleTwoCategories.setAdapter(adapterCatalogue = new BreakCodePreferentialCatalogueMenuAdapter());

        ViewGroup.LayoutParams linearParams = recycleTwoCategories.getLayoutParams();
        // The left list gets 25% and the right grid 75% of the screen width, for example 270 px
        // and 810 px on a 1080 px wide screen.
        linearParams.width = (int) (Tool.getScreenWidth(getActivity()) * 0.25);
        recycleTwoCategories.setLayoutParams(linearParams);
        ViewGroup.LayoutParams linearParams2 = recycleSize3.getLayoutParams();
        linearParams2.width = (int) (Tool.getScreenWidth(getActivity()) * 0.75);
        recycleSize3.setLayoutParams(linearParams2);
        // Syncs the left highlight once each time scrolling stops, rather than on every scrolled
        // frame.
        recycleSize3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动停止时更新类目选中状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCatalogueSelect();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // Highlights the clicked catalogue by comparing altered ids, rebinds all rows with the
        // payload "1", then scrolls the right grid so that the catalogue's header is at the top.
        adapterCatalogue.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BreakCodePreferentialProductTypeNameItem>() {
            @Override
            public void onItemClick(View itemView, BreakCodePreferentialProductTypeNameItem bean, int position) {
                selectCatalogue = bean.getProductType2Id();
                selectCataloguePositon = position;
                for (int i = 0; i < adapterCatalogue.getItemCount(); i++) {
                    BreakCodePreferentialProductTypeNameItem bean1 = adapterCatalogue.get(i);
                    if (bean1.getProductType2Id().equals(bean.getProductType2Id())) {
                        bean1.setSelect(true);
                    } else {
                        bean1.setSelect(false);
                    }
                }
                adapterCatalogue.notifyItemRangeChanged(0, breakCodePreferentialCatalogueModelList.size(), "1");

                // hashMap is keyed by the same altered id as the left item, so the lookup finds
                // the matching header; the size check skips a scroll to a position that is not in
                // the grid.
                BreakCodePreferentialProductTypeNameItem productTypeBean = hashMap.get(bean.getProductType2Id());
                if(productTypeBean!=null) {
                    if (breakCodePreferentialSizeItemRightList.size() > productTypeBean.getPositon()) {
                        gridLayoutManager.scrollToPositionWithOffset(productTypeBean.getPositon(), 0);
                    }
                }

            }
        });

    }

    /**
     * Highlights the catalogue whose header is at or above the right grid's first visible
     * position, by scanning the header positions in ascending order and scrolling the left list to
     * that catalogue. Calls within 50 ms of the last accepted one do nothing.
     */
    public synchronized void updateCatalogueSelect(){
//此方法会被频繁调用，50ms内只能调用一次
        long now = System.currentTimeMillis();
        if (now - updateCatalogTime > 50) {
            if (breakCodePreferentialCatalogueModelList != null && breakCodePreferentialCatalogueModelList.size() > 0) {
                // Example: catalogue headers at grid positions 0, 5 and 12 with first visible
                // position 7. The loop stops at i = 2 (12 > 7) and selects i - 1 = 1. If the first
                // visible position is past the last header, the last catalogue is selected.
                int firstPosition = gridLayoutManager.findFirstVisibleItemPosition();
                for (int i = 0; i < breakCodePreferentialCatalogueModelList.size(); i++) {
                    int index = firstPosition;
                    int position = breakCodePreferentialCatalogueModelList.get(i).getPositon();
                    if (index < position) {

                        // The first header found beyond the visible position ends the scan, and
                        // the catalogue before it owns the rows on screen. cutPos is -1 only when
                        // the first visible position lies above the first header, and then nothing
                        // changes.
                        int cutPos = i - 1;
                        if (cutPos >= 0 && cutPos != selectCataloguePositon) {
                            // The old highlight is cleared only if its index is set and within the
                            // adapter.
                            if (adapterCatalogue.getItemCount() > selectCataloguePositon) {
                                if (selectCataloguePositon != -1) {
                                    adapterCatalogue.get(selectCataloguePositon).setSelect(false);
                                    adapterCatalogue.notifyItemChanged(selectCataloguePositon, "1");
                                }
                            }

                            adapterCatalogue.get(cutPos).setSelect(true);
                            selectCataloguePositon = cutPos;
                            adapterCatalogue.notifyItemChanged(cutPos, "1");
                            selectCatalogue = breakCodePreferentialCatalogueModelList.get(i).getProductType2Id();
                            linearLayoutManager.scrollToPositionWithOffset(cutPos, 0);
                        }
                        break;
                    } else if (index == position || i == breakCodePreferentialCatalogueModelList.size() - 1) {
                        if (i != selectCataloguePositon && i >= 0) {
                            if (adapterCatalogue.getItemCount() > selectCataloguePositon) {
                                if (selectCataloguePositon != -1) {
                                    adapterCatalogue.get(selectCataloguePositon).setSelect(false);
                                    adapterCatalogue.notifyItemChanged(selectCataloguePositon, "1");
                                }
                            }
                            adapterCatalogue.get(i).setSelect(true);
                            adapterCatalogue.notifyItemChanged(i, "1");
                            selectCataloguePositon = i;
                            selectCatalogue = breakCodePreferentialCatalogueModelList.get(i).getProductType2Id();
                            linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        }
                        break;
                    }
                }

            }
            // The throttle time moves on with every accepted call, even when the catalogue list is
            // empty.
            updateCatalogTime = now;
        }
    }

    /**
     * finishFragment runs before the base back handling, whose result is returned.
     */
    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }

    /**
     * Copies the tapped cell's select flag into the backing list at the same index; positions
     * beyond the list are ignored.
     */
    BreakCodePreferentialSizeAdapterClickListener itemClickListener = new BreakCodePreferentialSizeAdapterClickListener() {
        @Override
        public void onSizeClick(BreakCodePreferentialSizeItem sizeItem, int position) {
            if (breakCodePreferentialSizeItemList4 != null && breakCodePreferentialSizeItemList4.size() > position) {
                breakCodePreferentialSizeItemList4.get(position).setSelect(sizeItem.isSelect());
            }
        }
    };

    /**
     * Headers and sizes share one index space in the right list, so a position that falls on a
     * header is ignored by the instanceof check.
     */
    BreakCodePreferentialSizeAdapterClickListener itemClickListenerRight = new BreakCodePreferentialSizeAdapterClickListener() {
        @Override
        public void onSizeClick(BreakCodePreferentialSizeItem sizeItem, int position) {
            if (breakCodePreferentialSizeItemRightList != null && breakCodePreferentialSizeItemRightList.size() > position) {
                if(breakCodePreferentialSizeItemRightList.get(position) instanceof BreakCodePreferentialSizeItem) {
                    ((BreakCodePreferentialSizeItem) breakCodePreferentialSizeItemRightList.get(position)).setSelect(sizeItem.isSelect());
                }
            }
        }
    };

    LinearLayoutManager linearLayoutManager;

    /**
     * Builds the product request from the page index, order, price bounds and ids, adds a size
     * filter, and posts it; the response then either replaces the product rows or extends them,
     * depending on CURTURPAGE.
     */
    private synchronized void getGoodEveryDayProductList() {
        // Only a first-page load shows the progress indicator.
        if (CURTURPAGE == 0) {
            showProgress();
        }
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetGoodEveryDayProductList getGoodEveryDayProductList = new GetGoodEveryDayProductList("", String.valueOf(CURTURPAGE), memberId, String.valueOf(dailyType));
        if (!TextUtils.isEmpty(productType2Id)) {
            getGoodEveryDayProductList.setProductType2Id(productType2Id);
        } else {
            getGoodEveryDayProductList.setProductType2Id("");
        }
        if(!TextUtils.isEmpty(brandId)) {
            getGoodEveryDayProductList.setBrandId(brandId);
        } else {
            getGoodEveryDayProductList.setBrandId("");
        }
        getGoodEveryDayProductList.setOrderType(orderType);
        getGoodEveryDayProductList.setMaxSalePrice(priceMax);
        getGoodEveryDayProductList.setMinSalePrice(priceMin);


        // The size JSON is built only for page 0 from the ticked sizes; later pages resend alias,
        // so they keep the filter the first page used, even if sizes were ticked since without a
        // reload.
        if (CURTURPAGE == 0) { //第一页
            if (isSingleCatalogue == 1) { //單類目
                // Example: with sizes 36 and 38 ticked under type id 7, the map becomes
                // {"7":"36,38"}; with none ticked alias becomes empty. If no sizes were loaded, no
                // size JSON is set at all.
                Map<String, String> map = new HashMap<>();
                if (breakCodePreferentialSizeItemList4 != null && breakCodePreferentialSizeItemList4.size() > 0) {
                    String aliasStr = "";
                    for (int i = 0; i < breakCodePreferentialSizeItemList4.size(); i++) {
                        if (breakCodePreferentialSizeItemList4.get(i).isSelect()) {
                            if (!TextUtils.isEmpty(breakCodePreferentialSizeItemList4.get(i).getName())) {
                                if (TextUtils.isEmpty(aliasStr)) {
                                    aliasStr += breakCodePreferentialSizeItemList4.get(i).getName();
                                } else {
                                    aliasStr += "," + breakCodePreferentialSizeItemList4.get(i).getName();
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(aliasStr)) {
                        // Every item here carries the one catalogue's type id, so the first item's
                        // id serves as the key.
                        map.put(breakCodePreferentialSizeItemList4.get(0).getProductType2Id(), aliasStr);
                        alias = new JSONObject(map).toString();
                    } else {
                        alias = "";
                    }

                    getGoodEveryDayProductList.setSizeJson(alias + "");

                }
            } else if (isSingleCatalogue == 2) { //不單類目
                // Ticked sizes are grouped by each item's original type id, not the altered header
                // id; for example catalogues 7 and 9 give {"7":"36","9":"40,41"}, and two
                // catalogues that share an id are merged into one entry.
                Map<String, String> map = new HashMap<>();
                if (breakCodePreferentialSizeItemRightList != null && breakCodePreferentialSizeItemRightList.size() > 0) {
                    for (int i = 0; i < breakCodePreferentialSizeItemRightList.size(); i++) {
                        if(!(breakCodePreferentialSizeItemRightList.get(i) instanceof BreakCodePreferentialSizeItem)) continue;
                        BreakCodePreferentialSizeItem bean = (BreakCodePreferentialSizeItem) breakCodePreferentialSizeItemRightList.get(i);
                        if (bean.isSelect()) {
                            if (!TextUtils.isEmpty(bean.getName())) {
                                String aliasStr = map.get(bean.getProductType2Id());
                                if (aliasStr == null) aliasStr = "";
                                if (TextUtils.isEmpty(aliasStr)) {
                                    aliasStr += bean.getName();
                                } else {
                                    aliasStr += "," + bean.getName();
                                }
                                map.put(bean.getProductType2Id(), aliasStr);
                            }
                        }
                    }
                    // An empty map sends an empty size filter and clears alias for later pages.
                    if(map.size()>0){
                        alias = new JSONObject(map).toString();
                        getGoodEveryDayProductList.setSizeJson(alias + "");
                    } else {
                        alias = "";
                        getGoodEveryDayProductList.setSizeJson("");
                    }

                }
            } else { //沒有類目
                // Before the size response arrives (isSingleCatalogue is -1), no size filter is
                // sent.
                getGoodEveryDayProductList.setSizeJson("");
            }


        } else {
            getGoodEveryDayProductList.setSizeJson(alias);
        }
        addSubscription(new InterfaceManager().getGoodEveryDayProductList(getGoodEveryDayProductList, new ResultResponseListener<GetGoodEveryDayProductListResponse>() {
            @Override
            public void success(GetGoodEveryDayProductListResponse responseData, String status, String desc, String extra) {
                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                }
                List<GetGoodEveryDayProductListDataBean> dataBeans = responseData.getDataList();
                // A first page drops every row after the top row. The top row itself is only added
                // on the first response, which also sets menuPosition to 0.
                if (CURTURPAGE == 0) { //重新获取数据处理
                    if (topObjectList.size() <= 0) {
                        topObjectList.clear();
                        EmptyResquest emptyResquest = new EmptyResquest();
                        topObjectList.add(emptyResquest);
                        adapter.addAll(topObjectList);
                        menuPosition = topObjectList.size() - 1;
                    }
                    objectList.clear();
                    adapter.removeFrom(topObjectList.size());
                }

                if (dataBeans != null && dataBeans.size() > 0) {
                    objectList.addAll(dataBeans);
                }
                // A full page of 10 items leaves load-more on; fewer items, none, or a null list
                // marks everything as loaded.
                if (dataBeans != null && dataBeans.size() == 10 && mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(false);
                } else {
                    mAutoLoadRecycler.setLoadAll(true);
                }
                // An empty first page shows the EmptyPage row and hides the footer.
                if (CURTURPAGE == 0 && objectList.size() == 0) { //空页面
                    objectList.add(EmptyPage.getEmptyInstance());
                    mAutoLoadRecycler.showFootView(false);
                } else {
                    mAutoLoadRecycler.showFootView(true);
                }
                // Only the new rows are appended, while earlier pages stay in the adapter.
                adapter.addAll(objectList);
                // The page only moves forward on success, so a failed load-more asks for the same
                // page again.
                CURTURPAGE++;
            }

            @Override
            public void fialed(String status, String desc, boolean isNetwork) {
                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                    mAutoLoadRecycler.setLoadAll(true);
                }
                if (CURTURPAGE == 0) { //重新获取数据处理
                    if (topObjectList.size() <= 0) {
                        topObjectList.clear();
                        EmptyResquest emptyResquest = new EmptyResquest();
                        topObjectList.add(emptyResquest);
                        adapter.addAll(topObjectList);
                        menuPosition = topObjectList.size() - 1;
                    }
                }
                if (CURTURPAGE == 0 && objectList.size() == 0) { //空页面
                    adapter.removeFrom(topObjectList.size());
                    objectList.add(EmptyPage.getEroorInstance());
                    adapter.addAll(objectList);
                    mAutoLoadRecycler.showFootView(false);
                }
            }
        }));
    }

    /**
     * Reset clears only the panel picked by selectType and does not reload. Confirm checks the
     * prices when the price panel is open, closes the overlay, and reloads page 0 with the current
     * sizes and prices.
     */
    @Click({R.id.resetTxt, R.id.sure})
    public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.resetTxt: //重置


                // A price reset also clears the stored bounds, so the next reload drops the price
                // filter, even though no reload runs now.
                if (selectType == SELECT_TYPE_FILTRATE) {
                    edtHighPrice.setText("");
                    edtLowPrice.setText("");
                    priceMin = "";
                    priceMax = "";
                    ToastUtil.showToast("重置成功");
                } else if (selectType == SELECT_TYPE_NO_CATALOGUE_SIZE) {

                    if (adapterSize4 != null) {
                        // Flags are cleared in the backing list as well as in the adapter, because
                        // the request reads the list.
                        for (BreakCodePreferentialSizeItem bean : breakCodePreferentialSizeItemList4) {
                            bean.setSelect(false);
                        }
                        adapterSize4.updateAllNoSelct();
                    }
                    ToastUtil.showToast("重置成功");
                } else {
                    if (adapterSizeRight != null) {
                        for(Object object : breakCodePreferentialSizeItemRightList){
                            if(object instanceof BreakCodePreferentialSizeItem){
                                ((BreakCodePreferentialSizeItem)object).setSelect(false);
                            }
                        }
                        adapterSizeRight.updateAllNoSelct();
                        ToastUtil.showToast("重置成功");
                    }
                }
                break;
            case R.id.sure: //确定

                Tool.hideInputMethod(getActivity(), edtHighPrice);
                if (selectType == SELECT_TYPE_FILTRATE) { //筛选选择
                    //只填一个则invalid
                    String priceStart = edtLowPrice.getText().toString().trim();
                    String priceEnd = edtHighPrice.getText().toString().trim();
                    // Exactly one filled bound is rejected, while both empty clears the price
                    // filter. For example, low 50 with high 20 is rejected, and low 20 with high
                    // 50 is stored.
                    if ((TextUtils.isEmpty(priceStart) && !TextUtils.isEmpty(priceEnd)) || (!TextUtils.isEmpty(priceStart) && TextUtils.isEmpty(priceEnd))) {
                        ToastUtil.showToast("请输入正确的价格区间");
                        return;
                    }
                    if (!TextUtils.isEmpty(priceStart) && !TextUtils.isEmpty(priceEnd)) {
                        try {
                            // The bounds are compared as numbers, so "9" counts as lower than
                            // "10", and text that does not parse is rejected by the catch.
                            if (Double.valueOf(priceStart) > Double.valueOf(priceEnd)) {
                                ToastUtil.showToast("请输入正确的价格区间");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            ToastUtil.showToast("请输入正确的价格区间");
                            return;
                        }
                    }
                    // The bounds are stored as the trimmed text typed in and are sent in that
                    // form.
                    priceMax = priceEnd;
                    priceMin = priceStart;
                }
                // Sizes need no check: the ticked flags are already in the backing lists and are
                // read by the page-0 request below.
                breakCodePreferentialMenuView.setSizeNoSelect();
                breakCodePreferentialMenuView.setFiltrateNoSelect();
                if (adapter != null && menuPosition != -1) {
                    adapter.setNoSelect(menuPosition);
                }
                flSelect.setVisibility(View.INVISIBLE);
                if (adapter != null && menuPosition != -1) {
                    staggeredGridLayoutManager.scrollToPositionWithOffset(menuPosition, 0);
                }
                CURTURPAGE = 0;
                objectList.clear();
                refreshListData();
                break;
        }
    }


    /**
     * Catalogue list from the last accepted size response; it is null until one arrives, and the
     * in-list size button checks it to decide whether to request sizes again.
     */
    List<GetCodeBreakingPreferenceItemSizeResponse> dataList;

    /**
     * 获取断码尺码接口
     */
    public void getCodeBreakingPreferenceSize() {
        // Uses the same type id and brand id as the product request.
        GetCodeBreakingPreferenceSizeRequest request = new GetCodeBreakingPreferenceSizeRequest();
        request.setSourceProductTypeId("");
        if (!TextUtils.isEmpty(productType2Id)) {
            request.setProductType2Id(productType2Id);
        } else {
            request.setProductType2Id("");
        }
        if(!TextUtils.isEmpty(brandId)) {
            request.setBrandId(brandId);
        } else {
            request.setBrandId("");
        }
        addSubscription(new InterfaceManager().getCodeBreakingPreferenceSize(request, new ResultResponseListener<GetCodeBreakingPreferenceSizeResponse>() {
            @Override
            public void success(GetCodeBreakingPreferenceSizeResponse responseData, String status, String desc, String extra) {
                // An empty or missing list leaves the panels empty and isSingleCatalogue at -1.
                if (responseData.getDataList() != null && responseData.getDataList().size() > 0) {
                    // Sizes already shown from an earlier response are kept as they are.
                    if (adapterSize4.getItemCount() > 0 || adapterSizeRight.getItemCount() > 0) return;
                    dataList = responseData.getDataList();
                    // A single catalogue fills the flat four-column grid with its sizes, all
                    // unticked; a null size list gives an empty grid.
                    if (dataList.size() == 1) { //單類目
                        isSingleCatalogue = 1;
                        breakCodePreferentialSizeItemList4.clear();
                        for (int i = 0; dataList.get(0).getAliasList() != null && i < dataList.get(0).getAliasList().size(); i++) {
                            BreakCodePreferentialSizeItem item1 = new BreakCodePreferentialSizeItem();
                            item1.setId("");
                            item1.setName(dataList.get(0).getAliasList().get(i) + "");
                            item1.setProductType2Id(dataList.get(0).getProductType2Id() + "");
                            item1.setSelect(false);
                            breakCodePreferentialSizeItemList4.add(item1);
                        }
                        adapterSize4.addAll(breakCodePreferentialSizeItemList4);
                    } else { //非單類目再選取類目

                        // Items are cleared first so the lists hold one response only; the
                        // adapters are filled once, as a later response returns above.
                        isSingleCatalogue = 2;
                        breakCodePreferentialSizeItemRightList.clear();
                        breakCodePreferentialCatalogueModelList.clear();
                        for (int i = 0; i < dataList.size(); i++) {
                            List<String> list = dataList.get(i).getAliasList();
                            if (list == null || list.size() <= 0) continue;

                            // Each catalogue gets two equal items, a header in the right grid and
                            // an entry in the left list, so each list keeps its own select flag.
                            // Id 7 at index 2 becomes "752", which keeps headers apart when two
                            // catalogues share an id; catalogues with no sizes are skipped.
                            BreakCodePreferentialProductTypeNameItem productType2Bean = new BreakCodePreferentialProductTypeNameItem();
                            BreakCodePreferentialProductTypeNameItem productTypeBean2 = new BreakCodePreferentialProductTypeNameItem();
                            productType2Bean.setProductType2Id(dataList.get(i).getProductType2Id() + "5" + i); //使同一productType2Id 不同类目
                            productType2Bean.setProductTypeName(dataList.get(i).getProductTypeName() + "");
                            // The header's position is the size of the right list before the
                            // header is added; catalogues with 3 and 4 sizes get headers at
                            // positions 0 and 4.
                            productType2Bean.setPositon(breakCodePreferentialSizeItemRightList.size());
                            productTypeBean2.setProductType2Id(dataList.get(i).getProductType2Id() + "5" + i);
                            productTypeBean2.setProductTypeName(dataList.get(i).getProductTypeName() + "");
                            productTypeBean2.setPositon(breakCodePreferentialSizeItemRightList.size());
                            // Only the first catalogue added starts out highlighted, which matches
                            // selectCataloguePositon being set to 0.
                            productTypeBean2.setSelect(breakCodePreferentialCatalogueModelList.isEmpty());
                            selectCataloguePositon = 0;
                            selectCatalogue = dataList.get(i).getProductType2Id();

                            hashMap.put(productType2Bean.getProductType2Id() + "", productType2Bean);
                            breakCodePreferentialSizeItemRightList.add(productType2Bean);
                            breakCodePreferentialCatalogueModelList.add(productTypeBean2);
                            for (int j = 0; j < dataList.get(i).getAliasList().size(); j++) {
                                BreakCodePreferentialSizeItem item1 = new BreakCodePreferentialSizeItem();
                                item1.setId("");
                                item1.setName(dataList.get(i).getAliasList().get(j) + "");
                                item1.setProductType2Id(dataList.get(i).getProductType2Id() + "");
                                breakCodePreferentialSizeItemRightList.add(item1);
                            }
                        }
                        // Both adapters are filled from the lists just built, so adapter indices
                        // match the list indices that the click listeners use.
                        adapterCatalogue.addAll(breakCodePreferentialCatalogueModelList);
                        adapterSizeRight.addAll(breakCodePreferentialSizeItemRightList);
                    }
                }
            }

            @Override
            public void fialed(String status, String desc, boolean isNetwork) {

            }
        }));

    }

    @Override
    public void onDestroy() {
        if (hashMap != null) {
            hashMap.clear();
        }
        super.onDestroy();
    }

    /**
     * item之间的间隔
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Half of the given gap, applied to each side so that neighbouring items together get the
         * full gap; 14 px gives 7 px left, 7 px right and 14 px below.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
            // Integer division rounds odd gaps down, so 5 px gives 2 px per side and 4 px below.
            this.space = this.space / 2;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {


            // Only item views that are instances of these two classes get offsets, and all other
            // views keep zero.
            if (view instanceof ViewHoldSingleExplo || view instanceof BreakCodePreferenceSizeSelectViewHold) {
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = space * 2;
            }
        }
    }
}
