package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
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
import com.jq.mz.models.DecorateAreaListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.requests.GetCodeBreakingPreferenceSizeRequest;
import com.jq.mz.network.models.requests.GetGoodEveryDayProductList;
import com.jq.mz.network.models.requests.GetProductCategoryAdManageRequest;
import com.jq.mz.network.models.responses.GetCodeBreakingPreferenceItemSizeResponse;
import com.jq.mz.network.models.responses.GetCodeBreakingPreferenceSizeResponse;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListResponse;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.BreakCodePreferentialMenuView;
import com.jq.mz.views.widget.BreakCodePreferentialSelectMenu;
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

@EFragment(R.layout.fragment_break_code_preferential)
public class BreakCodePreferentialFragment extends BaseFragment {
    /**
     * Pull-to-refresh wrapper around the product RecyclerView; its listener drives refresh,
     * load-more and the visibility of the sticky menu.
     */
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;

    /**
     * Three-column manager of the sectioned size grid; a catalogue menu click scrolls it, and
     * updateCatalogueSelect reads its first visible row.
     */
    GridLayoutManager gridLayoutManager;

    /**
     * Manager of the catalogue menu list; it is scrolled so that the highlighted entry sits at the
     * top.
     */
    LinearLayoutManager linearLayoutManager;

    /**
     * Two-column staggered manager of the product feed. It is created in initView, so callbacks
     * that use it must not run before that.
     */
    StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * Feed adapter holding the header rows followed by the product rows; its click and menu
     * callbacks route back into this fragment.
     */
    BreakCodePreferentialAdapter adapter;

    /**
     * Adapter for the four-column size grid, used when the size data has a single category.
     */
    BreakCodePreferentialSizeSelectAdapter adapterSize4;

    /**
     * Adapter for the sectioned size grid, used with several categories; it holds category header
     * rows mixed with size cells.
     */
    BreakCodePreferentialSizeSelectAdapter adapterSizeRight;

    /**
     * Adapter for the left-hand category menu shown beside the sectioned size grid.
     */
    BreakCodePreferentialCatalogueMenuAdapter adapterCatalogue;

    /**
     * Sticky copy of the sort and filter menu drawn over the feed; setScrollY shows it once the
     * in-list menu row reaches the top.
     */
    @ViewById(R.id.mMenuView)
    BreakCodePreferentialMenuView breakCodePreferentialMenuView;

    /**
     * Overlay that holds the price and size panels; tapping its background dismisses the panel and
     * reloads the products.
     */
    @ViewById(R.id.fl_select)
    FrameLayout flSelect;
    @ViewById(R.id.ll_select_price_range)
    LinearLayout llSelectPriceRange;
    @ViewById(R.id.ll_selectSizeWithoutTwoCategories)
    LinearLayout llSelectSizeWithoutTwoCategories;
    @ViewById(R.id.ll_selectSizeWithTwoCategories)
    LinearLayout llSelectSizeWithTwoCategories;

    /**
     * Badge images decoded once in initView, handed to the adapter on each header load and
     * recycled in onDestroy.
     */
    private Bitmap bitmapAlreadyReceived, bitmapNoStock;

    /**
     * Read from the "daily_type" argument, 0 when absent, and sent with both the header request
     * and the product request.
     */
    private int dailyType;
    /**
     * Product type id the whole page is built for; when it is null or empty, setUserVisibleHint
     * never starts the first load.
     */
    private String sourceProductTypeId;
    public static final String DAILY_FRAGMENT_TYPE_ID = "sourceProductTypeId";
    public static final String DAILY_FRAGMENT_LOADFROMPARENT = "loadFromParent";

    @ViewById(R.id.edtLowPrice)
    EditText edtLowPrice;
    @ViewById(R.id.edtHighPrice)
    EditText edtHighPrice;
    @ViewById(R.id.recycleSize_4)
    RecyclerView recycleSize4;    //单品类的尺码数据（4列）
    @ViewById(R.id.recycleSize_3)
    RecyclerView recycleSize3;    //多品类的尺码数据（3列）
    @ViewById(R.id.recycle_twoCategories)
    RecyclerView recycleTwoCategories;   //多品类的品类菜单
    /**
     * Backing list of the single-category grid. itemClickListener keeps its selection flags in
     * step with the grid, and the product request reads those flags.
     */
    List<BreakCodePreferentialSizeItem> breakCodePreferentialSizeItemList4 = new ArrayList<>();
    /**
     * Category menu entries in section order; each entry's getPositon() is the index of that
     * category's header in the right-hand list.
     */
    List<BreakCodePreferentialProductTypeNameItem> breakCodePreferentialCatalogueModelList = new ArrayList<>();

    /**
     * Rows of the right-hand grid: a BreakCodePreferentialProductTypeNameItem header for each
     * category, followed by that category's BreakCodePreferentialSizeItem cells.
     */
    List<Object> breakCodePreferentialSizeItemRightList = new ArrayList<>();
    
    public final int SELECT_TYPE_CATALOGUE_SIZE = 0;    //尺码选择，品类码点
    public final int SELECT_TYPE_NO_CATALOGUE_SIZE = 1;     //尺码选择，非品类码点
    public final int SELECT_TYPE_FILTRATE = 2;    //价格区间选择

    /**
     * Decides which panel the reset button clears, and whether the confirm button validates and
     * commits the price fields.
     */
    private int selectType = SELECT_TYPE_CATALOGUE_SIZE;   //价格区间、尺码码点、尺码非码点

    /**
     * Index of the next product page to request. 0 means the list is being rebuilt from the first
     * page, and each successful load adds one.
     */
    private int CURTURPAGE = 0;


    /**
     * Header rows (the ad list, the decoration modules and a trailing EmptyResquest) that stay at
     * the top of the feed; its size is the adapter index where product rows start.
     */
    private List<Object> topObjectList = new ArrayList<>();
    /**
     * Holds only the product rows of the batch being appended, not the whole feed, because each
     * load appends this list to the adapter. It is cleared before every load so earlier pages are
     * not added twice.
     */
    private List<Object> objectList = new ArrayList<>();
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        Bundle bundle = getArguments();
        dailyType  = bundle.getInt("daily_type");
        sourceProductTypeId = bundle.getString(DAILY_FRAGMENT_TYPE_ID);
    }

    /**
     * Shared by setUserVisibleHint and afterView, so whichever of them first meets its conditions
     * starts the initial load and the other one skips it.
     */
    private boolean isLoadFirst = true;
    /**
     * 判断当前Fragment是否要展示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before the views exist, so a visibility change that arrives early does
        // nothing, and the load waits for afterView or a later call.
        if(isVisibleToUser && getView() != null){
            if(!TextUtils.isEmpty(sourceProductTypeId)) {
                // Loads only while nothing is shown yet and no first load has started; for
                // example, switching back to a populated tab requests nothing.
                if (objectList.size() == 0 && topObjectList.size() == 0 && isLoadFirst) {
                    isLoadFirst = false;
                    getProductCategoryAdManage();
                    getCodeBreakingPreferenceSize();
                }
            }
        }

        // Hides the keyboard on every visibility change, whether the page is shown or hidden, once
        // the price field exists.
        if(edtHighPrice != null)
            Tool.hideInputMethod(getActivity(), edtHighPrice);
    }
    /**
     * 刷新数据
     */
    private void refreshListData(){
        // Product reloads go through this method; callers set CURTURPAGE and clear objectList
        // first, so the same call serves both a first page and load-more.
        getGoodEveryDayProductList();
    }



    /**
     * 初始化View
     */
    @AfterViews
    protected void afterView() {
        initView();
        initEvent();

        // The parent can ask for the data to load right away; otherwise the load waits for
        // setUserVisibleHint.
        boolean isLoadfromParent = getArguments().getBoolean(DAILY_FRAGMENT_LOADFROMPARENT);

            if(isLoadFirst && isLoadfromParent){
                isLoadFirst = false;
                getProductCategoryAdManage();
                getCodeBreakingPreferenceSize();
            }

    }

    /**
     * 初始化事件
     */
    private void initEvent(){
        // The keyboard action on either price field only closes the keyboard. Returning true
        // consumes the action, so a range is applied only through the confirm button.
        edtLowPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                Tool.hideInputMethod(getActivity(), edtLowPrice);
                return true;
            }
        });

        edtHighPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                return true;
            }
        });

        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Hidden because the header rows are about to be rebuilt; setScrollY shows it
                // again once scrolling reaches the menu row.
                if(breakCodePreferentialMenuView != null)
                    breakCodePreferentialMenuView.setVisibility(View.INVISIBLE);
                CURTURPAGE = 0;
                objectList.clear();

                if(mAutoLoadRecycler != null)
                    mAutoLoadRecycler.setLoadAll(false);

                // Reloads only the header rows; on both success and failure that call goes on to
                // the product list, so products are not requested here directly.
                getProductCategoryAdManage();
            }

            @Override
            public void onLoadMoreBegin() {
                // objectList is emptied so that only the next page's rows get appended. CURTURPAGE
                // is left as it is, so the next page is the one fetched.
                objectList.clear();
                refreshListData();
            }

            @Override
            public void setScrollY(float scrollY) {
                if(breakCodePreferentialMenuView == null)return;
                // Returns the first visible position for each of the two spans; only the first
                // span's value is checked.
                int[] array = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);

                if(adapter != null && array != null && array.length > 0){
                    // When the top visible item has view type 1003 or 1005, the sticky menu
                    // appears. Otherwise it hides, unless the select panel is open, so an open
                    // panel keeps its menu on screen.
                    if(1003 == adapter.getItemViewType(array[0])
                            || 1005 == adapter.getItemViewType(array[0])){
                        breakCodePreferentialMenuView.setVisibility(View.VISIBLE);
                    }else{
                        if(flSelect.getVisibility() != View.VISIBLE)
                            breakCodePreferentialMenuView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }



    /**
     * 尺码点击监听
     */
    BreakCodePreferentialSizeAdapterClickListener itemClickListener = new BreakCodePreferentialSizeAdapterClickListener() {
        @Override
        public void onSizeClick(BreakCodePreferentialSizeItem item, int position) {
            // Copies the adapter's new selection flag into the fragment's list at the same index;
            // positions outside the list are ignored.
            if(breakCodePreferentialSizeItemList4!=null&&breakCodePreferentialSizeItemList4.size()>position){
               breakCodePreferentialSizeItemList4.get(position).setSelect(item.isSelect()); 
            }
            
        }
    };

    BreakCodePreferentialSizeAdapterClickListener itemClickListenerRight = new BreakCodePreferentialSizeAdapterClickListener() {
        @Override
        public void onSizeClick(BreakCodePreferentialSizeItem item, int position) {
            if(breakCodePreferentialSizeItemRightList!=null&&breakCodePreferentialSizeItemRightList.size()>position){
                // The right-hand list mixes headers and sizes, and only size rows carry a
                // selection flag, so header positions are skipped.
                if(breakCodePreferentialSizeItemRightList.get(position) instanceof BreakCodePreferentialSizeItem){
                    ((BreakCodePreferentialSizeItem)breakCodePreferentialSizeItemRightList.get(position)).setSelect(item.isSelect());
                }
            }

        }
    };


    /**
     * Adapter position of the in-list menu row, set to the last header index after each header
     * load. It is -1 until then, and every adapter call that uses it is skipped while it is -1.
     */
    int menuPosition = -1;


    /**
     * 初始化View
     */
    protected void initView() {

        // Decoded once per view creation, so the adapter can reuse the same bitmaps for every row
        // instead of decoding per item.
        bitmapAlreadyReceived = BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon_already_receive);
        bitmapNoStock = BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon_no_stock);

        adapter = new BreakCodePreferentialAdapter(dailyType, new BreakCodePreferentialAdapterClickListener() {
            @Override
            public void onSelectAreaClickListener(ModuleMapListModel moduleMapListModel) {
                String linkType = moduleMapListModel.getLinkType();
                String linkValue = moduleMapListModel.getLinkValue();
                String linkUrl = moduleMapListModel.getLinkUrl();

                // Rows without a link type do nothing. A present link type must be numeric text,
                // because it is parsed with Integer.valueOf.
                if(TextUtils.isEmpty(linkType))return;
                new IntentMethod().intentResourceStateDecorationMethod((BaseActivity)getActivity()
                        , Integer.valueOf(linkType), linkValue, linkUrl, moduleMapListModel);

            }

            /**
             * 广告位 点击
             * @param adBrandListModel
             */
            @Override
            public void onAdsPicClickListener(AdBrandListModel adBrandListModel) {
                if(TextUtils.isEmpty(adBrandListModel.getLinkType()))return;
                // Same rule for ad rows: an empty link type ignores the tap, and a non-empty one
                // must parse as an integer.
                new IntentMethod().intentResourceBannerMethod((BaseActivity)getActivity()
                    , Integer.valueOf(adBrandListModel.getLinkType()), adBrandListModel.getLinkValue());
            }

            /**
             * 商品跳转
             * @param getGoodEveryDayProductListDataBean
             */
            @Override
            public void onProductClick(GetGoodEveryDayProductListDataBean getGoodEveryDayProductListDataBean) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                // The detail screen receives the product id as text under "propValId" and an empty
                // "activityAreaId".
                intent.putExtra("propValId", String.valueOf(getGoodEveryDayProductListDataBean.getProductId()));
                intent.putExtra("activityAreaId","");
                getActivity().startActivity(intent);
            }

            /**
             * 会员跳转，未登录时跳转登录
             * @param getGoodEveryDayProductListDataBean
             */
            @Override
            public void onProductVipClick(GetGoodEveryDayProductListDataBean getGoodEveryDayProductListDataBean) {

                String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                String type = UserSpreManager.getInstance().getLoginResponseCache().getType();

                // No member id, or a cached account type of "4", sends the user to login with
                // "resultLogin" set; any other user goes to the VIP page.
                if (TextUtils.isEmpty(memberId) || "4".equals(type)) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                    getActivity().startActivity(intent);
                }
            }

            /**
             * 尺码选择
             */
            @Override
            public void setSizeListener(boolean isSelect, int position) {
                // Called from the in-list menu row. Opening the size panel also shows the sticky
                // menu, clears the price tab and scrolls the menu row to the top so the panel sits
                // right under it.
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                breakCodePreferentialMenuView.setVisibility(View.VISIBLE);
                breakCodePreferentialMenuView.setFiltrateNoSelect();
                if(isSelect){
                    // Until size data arrives, isSingleCatalogue is -1, which picks the
                    // two-category layout.
                    if(isSingleCatalogue==1){
                        selectType = SELECT_TYPE_NO_CATALOGUE_SIZE;
                    }else{
                        selectType = SELECT_TYPE_CATALOGUE_SIZE;
                    }
                    // Size data is fetched again here if the first request failed or returned
                    // nothing.
                    if(dataList==null||dataList.size()<=0){
                        getCodeBreakingPreferenceSize();
                    }


                    flSelect.setVisibility(View.VISIBLE);
                    llSelectPriceRange.setVisibility(View.GONE);
                    if(selectType==SELECT_TYPE_CATALOGUE_SIZE){
                        llSelectSizeWithoutTwoCategories.setVisibility(View.GONE);
                        llSelectSizeWithTwoCategories.setVisibility(View.VISIBLE);
                    }else{
                        llSelectSizeWithoutTwoCategories.setVisibility(View.VISIBLE);
                        llSelectSizeWithTwoCategories.setVisibility(View.GONE);
                    }

                    staggeredGridLayoutManager.scrollToPositionWithOffset(position, 0);
                    breakCodePreferentialMenuView.setSizeSelect();
                }else{
                    flSelect.setVisibility(View.INVISIBLE);
                    breakCodePreferentialMenuView.setSizeNoSelect();
                }
                // Tells the adapter the size tab state so the in-list row matches the sticky menu.
                adapter.setSizeSelect(isSelect);
            }

            /**
             *  价格升序 降序
             * @param type
             * @param position
             */
            @Override
            public void setMenuPriceListener(int type, int position) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                // Price and sales sorting exclude each other: the sales tab in both the row and
                // the menu is reset, and any open panel closes.
                adapter.setPriceStatus(type);
                if(adapter != null && menuPosition != -1)
                    adapter.setSalesSelect(0, menuPosition);

                flSelect.setVisibility(View.INVISIBLE);
                breakCodePreferentialMenuView.setFiltrateNoSelect();
                breakCodePreferentialMenuView.setSizeNoSelect();
                breakCodePreferentialMenuView.resertSalesIcon();
                // type 0 clears the sort; type 1 sends orderType "4" with the down icon; any other
                // value sends "3" with the up icon.
                if(type == 0){
                    orderType = "";
                    breakCodePreferentialMenuView.resertPriceIcon();
                }else if(type == 1){
                    orderType = "4";
                    breakCodePreferentialMenuView.setPriceDownIcon();
                }else{
                    orderType = "3";
                    breakCodePreferentialMenuView.setPriceUpIcon();
                }


                // A sort change restarts from page 0, so the whole product list is fetched again
                // in the new order.
                CURTURPAGE = 0;
                objectList.clear();

                refreshListData();
            }

            /**
             *  销量升序 降序
             * @param type
             * @param position
             */
            @Override
            public void setMenuSaleListener(int type, int position) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                adapter.setSalesStatus(type);
                if(adapter != null && menuPosition != -1)
                    adapter.setPriceSelect(0, menuPosition);

                breakCodePreferentialMenuView.setFiltrateNoSelect();
                breakCodePreferentialMenuView.setSizeNoSelect();
                breakCodePreferentialMenuView.resertPriceIcon();
                flSelect.setVisibility(View.INVISIBLE);
                // Same mapping for sales: 0 clears the sort, 1 sends "2" with the down icon, and
                // any other value sends "1" with the up icon.
                if(type == 0){
                    orderType = "";
                    breakCodePreferentialMenuView.resertSalesIcon();
                }else if(type == 1){
                    orderType = "2";
                    breakCodePreferentialMenuView.setSalesDownIcon();
                }else{
                    orderType = "1";
                    breakCodePreferentialMenuView.setSalesUpIcon();
                }

                CURTURPAGE = 0;
                objectList.clear();

                refreshListData();
            }

            /**
             * 价位设置
             *
             * @param isSelect
             * @param position
             */
            @Override
            public void setFiltrateListener(boolean isSelect, int position) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                breakCodePreferentialMenuView.setVisibility(View.VISIBLE);
                breakCodePreferentialMenuView.setSizeNoSelect();

                if(isSelect){


                    selectType = SELECT_TYPE_FILTRATE;
                    // Fills the fields with the committed range so that reopening the panel shows
                    // what is applied; edits left unconfirmed from an earlier opening are dropped.
                    edtHighPrice.setText("" + priceMax);
                    edtLowPrice.setText("" + priceMin);
                    flSelect.setVisibility(View.VISIBLE);
                    llSelectPriceRange.setVisibility(View.VISIBLE);
                    llSelectSizeWithoutTwoCategories.setVisibility(View.GONE);
                    llSelectSizeWithTwoCategories.setVisibility(View.GONE);
                    staggeredGridLayoutManager.scrollToPositionWithOffset(position, 0);
                    breakCodePreferentialMenuView.setFiltrateSelect();
                }else{
                    flSelect.setVisibility(View.INVISIBLE);
                    breakCodePreferentialMenuView.setFiltrateNoSelect();
                }
                adapter.setFiltrateSelect(isSelect);
            }

            @Override
            public void refhreshCurData() {
                if(breakCodePreferentialMenuView != null)
                    breakCodePreferentialMenuView.setVisibility(View.INVISIBLE);
                CURTURPAGE = 0;
                objectList.clear();

                if(mAutoLoadRecycler != null)
                    mAutoLoadRecycler.setLoadAll(false);

               getProductCategoryAdManage();
            }
        });
        ((SimpleItemAnimator) mAutoLoadRecycler.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);//取消局部刷新导致的闪烁（局部刷新导致的）
        mAutoLoadRecycler.getRecycleView().getItemAnimator().setChangeDuration(0); // 通过设置动画执行时间为0来取消闪烁

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_5);
        // Two-column staggered grid for the feed; SpacesItemDecoration splits the dp_5 gap across
        // neighbouring cells.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mAutoLoadRecycler.setLayoutManager(staggeredGridLayoutManager);
        mAutoLoadRecycler.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        mAutoLoadRecycler.getRecycleView().setNestedScrollingEnabled(false);
        mAutoLoadRecycler.getRecycleView().setItemAnimator(null);
        mAutoLoadRecycler.setAdapter(adapter);

        breakCodePreferentialMenuView.setMenuSalesName(getResources().getString(R.string.break_code_preferential_sales));
        breakCodePreferentialMenuView.setPriceDesc(false);
        breakCodePreferentialMenuView.setSaleDesc(true);


        //尺码回调
        breakCodePreferentialMenuView.setSizeListener(new BreakCodePreferentialMenuView.BreakCodePreferentialClickListener() {
            @Override
            public void selectListener(boolean isSelect) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                breakCodePreferentialMenuView.setFiltrateNoSelect();
                if(isSelect){
                    if(isSingleCatalogue==1){
                        selectType = SELECT_TYPE_NO_CATALOGUE_SIZE;
                    }else{
                        selectType = SELECT_TYPE_CATALOGUE_SIZE;
                    }
                    flSelect.setVisibility(View.VISIBLE);
                    llSelectPriceRange.setVisibility(View.GONE);
                    if(selectType==SELECT_TYPE_CATALOGUE_SIZE){
                        llSelectSizeWithoutTwoCategories.setVisibility(View.GONE);
                        llSelectSizeWithTwoCategories.setVisibility(View.VISIBLE);
                    }else{
                        llSelectSizeWithoutTwoCategories.setVisibility(View.VISIBLE);
                        llSelectSizeWithTwoCategories.setVisibility(View.GONE);
                    }
                }else{
                    flSelect.setVisibility(View.INVISIBLE);
                }

                if(adapter != null && menuPosition != -1)
                    adapter.setSizeSelect(isSelect, menuPosition);
            }
        });
        //价位回调
        breakCodePreferentialMenuView.setFiltrateListener(new BreakCodePreferentialMenuView.BreakCodePreferentialClickListener() {
            @Override
            public void selectListener(boolean isSelect) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                breakCodePreferentialMenuView.setSizeNoSelect();
                if(isSelect){

                    selectType = SELECT_TYPE_FILTRATE;
                    edtHighPrice.setText("" + priceMax);
                    edtLowPrice.setText("" + priceMin);
                    flSelect.setVisibility(View.VISIBLE);
                    llSelectPriceRange.setVisibility(View.VISIBLE);
                    llSelectSizeWithoutTwoCategories.setVisibility(View.GONE);
                    llSelectSizeWithTwoCategories.setVisibility(View.GONE);
                }else{
                    flSelect.setVisibility(View.INVISIBLE);
                }

                if(adapter != null && menuPosition != -1)
                    adapter.setFiltrateSelect(isSelect, menuPosition);
            }
        });
        //价格回调
        breakCodePreferentialMenuView.setMenuPriceListener(new BreakCodePreferentialSelectMenu.BreakCodePreferentialSelectMenuListener() {
            @Override
            public void menuListener(int type) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                flSelect.setVisibility(View.INVISIBLE);
                breakCodePreferentialMenuView.resertSalesIcon();
                breakCodePreferentialMenuView.setSizeNoSelect();
                breakCodePreferentialMenuView.setFiltrateNoSelect();
                if(type == 0){
                    orderType = "";
                }else if(type == 1){
                    orderType = "4";
                }else{
                    orderType = "3";
                }

                if(adapter != null && menuPosition != -1){
                    adapter.setSalesStatus(0);
                    adapter.setPriceSelect(type, menuPosition);

                    staggeredGridLayoutManager.scrollToPositionWithOffset(menuPosition, 0);
                }
                CURTURPAGE = 0;
                objectList.clear();

                refreshListData();
            }
        });
        //销量回调
        breakCodePreferentialMenuView.setMenuSalesListener(new BreakCodePreferentialSelectMenu.BreakCodePreferentialSelectMenuListener() {
            @Override
            public void menuListener(int type) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                flSelect.setVisibility(View.INVISIBLE);
                breakCodePreferentialMenuView.resertPriceIcon();
                breakCodePreferentialMenuView.setSizeNoSelect();
                breakCodePreferentialMenuView.setFiltrateNoSelect();
                if(type == 0){
                    orderType = "";
                }else if(type == 1){
                    orderType = "2";
                }else{
                    orderType = "1";
                }

                if(adapter != null && menuPosition != -1){
                    adapter.setPriceStatus(0);
                    adapter.setSalesSelect(type, menuPosition);

                    staggeredGridLayoutManager.scrollToPositionWithOffset(menuPosition, 0);
                }
                CURTURPAGE = 0;
                objectList.clear();

                refreshListData();
            }
        });

        //选择布局隐藏
        flSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                breakCodePreferentialMenuView.setSizeNoSelect();
                breakCodePreferentialMenuView.setFiltrateNoSelect();

                if(adapter != null && menuPosition != -1)
                    adapter.setNoSelect(menuPosition);

                flSelect.setVisibility(View.INVISIBLE);

                if(adapter != null && menuPosition != -1)
                    staggeredGridLayoutManager.scrollToPositionWithOffset(menuPosition, 0);

                CURTURPAGE = 0;
                objectList.clear();

                refreshListData();
            }
        });

        // dp_14 spacing is used for both size grids.
        int spacingInPixels4 = getResources().getDimensionPixelSize(R.dimen.dp_14);
        recycleSize4.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapterSize4 = new BreakCodePreferentialSizeSelectAdapter(itemClickListener);
        recycleSize4.setAdapter(adapterSize4);
        recycleSize4.addItemDecoration(new SpacesItemDecoration(spacingInPixels4));

        int spacingInPixelsRight = getResources().getDimensionPixelSize(R.dimen.dp_14);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 is a size cell taking one of three columns; any other row, which is
                // a category header, takes the full width. adapterSizeRight is assigned a few
                // lines below, before any layout pass can call this.
                if(adapterSizeRight.getItemViewType(position)==1){
                    return 1;
                }
                return 3;
            }
        });
        recycleSize3.setLayoutManager(gridLayoutManager);

        adapterSizeRight = new BreakCodePreferentialSizeSelectAdapter(itemClickListenerRight);
        recycleSize3.setAdapter(adapterSizeRight);
        recycleSize3.addItemDecoration(new SpacesItemDecoration(spacingInPixelsRight));
      
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleTwoCategories.setLayoutManager(linearLayoutManager);
        adapterCatalogue = new BreakCodePreferentialCatalogueMenuAdapter();

        recycleTwoCategories.setAdapter(adapterCatalogue);
        ViewGroup.LayoutParams params = recycleTwoCategories.getLayoutParams();
        // The menu gets a quarter of the screen width and the size grid the other three quarters;
        // on a 1080 px wide screen that is 270 px and 810 px.
        params.width = (int) (Tool.getScreenWidth(getActivity())*0.25f);
        recycleTwoCategories.setLayoutParams(params);

        ViewGroup.LayoutParams paramsSize3 = recycleSize3.getLayoutParams();
        paramsSize3.width = (int) (Tool.getScreenWidth(getActivity())*0.75f);
        recycleSize3.setLayoutParams(paramsSize3);

        recycleSize3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The menu highlight is synced only once scrolling settles, not on every scrolled
                // pixel.
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    updateCatalogueSelect();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        adapterCatalogue.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BreakCodePreferentialProductTypeNameItem>() {
            @Override
            public void onItemClick(View view, BreakCodePreferentialProductTypeNameItem object, int position) {
                // selectCatalogue and selectCataloguePositon track the highlighted entry, so
                // updateCatalogueSelect can clear it later.
                selectCatalogue=object.getProductType2Id();

                selectCataloguePositon = position;
                for (int i = 0; i < adapterCatalogue.getItemCount(); i++) {
                    BreakCodePreferentialProductTypeNameItem breakCodePreferentialProductTypeNameItem = adapterCatalogue.get(i);
                    // Only the clicked entry is selected, matched by id; ids are unique because
                    // they include the section index.
                    if(breakCodePreferentialProductTypeNameItem.getProductType2Id().equals(object.getProductType2Id())){
                        breakCodePreferentialProductTypeNameItem.setSelect(true);

                    }else{
                        breakCodePreferentialProductTypeNameItem.setSelect(false);
                    }
                }

                // The payload "1" asks the adapter for a partial rebind of every menu row.
                adapterCatalogue.notifyItemRangeChanged(0, breakCodePreferentialCatalogueModelList.size(), "1");
                // hashMap maps the same composite id to the header row in the right-hand list;
                // that header's position scrolls the size grid so the category starts at the top.
                BreakCodePreferentialProductTypeNameItem breakCodePreferentialProductTypeNameItem = hashMap.get(object.getProductType2Id());
                if(breakCodePreferentialProductTypeNameItem!=null&&breakCodePreferentialSizeItemRightList.size()>breakCodePreferentialProductTypeNameItem.getPositon()){
                    gridLayoutManager.scrollToPositionWithOffset(breakCodePreferentialProductTypeNameItem.getPositon(),0);

                }
            }
        });

    }

    /**
     * Time of the last updateCatalogueSelect pass, or -1 before the first one.
     */
    private long updateCatalogTime=-1;

    /**
     * Highlights the menu entry for the section at the top of the right-hand grid and scrolls the
     * menu to it. It is synchronized and has a 50 ms guard: after a pass at 1000 ms, a call at
     * 1040 ms returns at once and a call at 1051 ms runs. The time is stored even when nothing
     * changed.
     */
    public synchronized void updateCatalogueSelect() {
        long currentTime=System.currentTimeMillis();

        if(currentTime-updateCatalogTime<=50){
            return;
        }

        if(breakCodePreferentialCatalogueModelList!=null&&breakCodePreferentialCatalogueModelList.size()>0){
            // First row in the three-column size grid that is fully or partly visible.
            int scrollPosition=gridLayoutManager.findFirstVisibleItemPosition();
            for (int i = 0; i < breakCodePreferentialCatalogueModelList.size(); i++) {
                // Headers are walked in ascending position order. The first header that starts
                // below the first visible row means the previous section is on screen. With
                // headers at 0, 5 and 12 and row 7 first visible, the loop stops at i = 2 and
                // selects menu entry 1. If the first visible row lies past the last header,
                // the last entry is selected.
                if(scrollPosition<breakCodePreferentialCatalogueModelList.get(i).getPositon()){
                    // When no row is visible the grid reports -1, which makes position -1 and
                    // leaves the selection alone; the same holds when the wanted entry is already
                    // highlighted.
                    int position=i-1;
                    if(position>=0&&position!=selectCataloguePositon){
                        // The old highlight is cleared only if its index is still valid for the
                        // menu adapter.
                        if(adapterCatalogue.getItemCount()>selectCataloguePositon&&selectCataloguePositon!=-1){
                            adapterCatalogue.get(selectCataloguePositon).setSelect(false);
                            adapterCatalogue.notifyItemChanged(selectCataloguePositon,"1");
                        }
                        adapterCatalogue.get(position).setSelect(true);
                        selectCataloguePositon=position;

                        adapterCatalogue.notifyItemChanged(position,"1");
                        selectCatalogue=breakCodePreferentialCatalogueModelList.get(i).getProductType2Id();
                        linearLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                    break;
                }else if(scrollPosition==breakCodePreferentialCatalogueModelList.get(i).getPositon()||i==breakCodePreferentialCatalogueModelList.size()-1){
                    if(i!=selectCataloguePositon&&i>=0){
                        if(adapterCatalogue.getItemCount()>selectCataloguePositon&&selectCataloguePositon!=-1){
                            adapterCatalogue.get(selectCataloguePositon).setSelect(false);
                            adapterCatalogue.notifyItemChanged(selectCataloguePositon,"1");
                        }
                        adapterCatalogue.get(i).setSelect(true);
                        adapterCatalogue.notifyItemChanged(i,"1");
                        selectCataloguePositon=i;

                        selectCatalogue=breakCodePreferentialCatalogueModelList.get(i).getProductType2Id();
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);

                    }
                    break;
                }
            }

        }

        // Stamped after the pass, so the 50 ms window is measured from the end of the last run
        // that got past the guard.
        updateCatalogTime=currentTime;
    }


    private String selectCatalogue;
    @Override
    public boolean onBackPressed() {

        // finishFragment runs before the base class handles the back press, and the base result is
        // returned.
        finishFragment();
        return super.onBackPressed();
    }

    /**
     * Rebuilds the header rows from the ad and decoration response, resets menuPosition and then
     * always requests the product list, on failure as well as on success.
     */
    private void getProductCategoryAdManage() {
        // The product list load that this call always chains to closes the progress, or fialed
        // closes it.
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetProductCategoryAdManageRequest request = new GetProductCategoryAdManageRequest(sourceProductTypeId
                , String.valueOf(dailyType), memberId);


        addSubscription((new InterfaceManager()).getProductCategoryAdManage(request, new ResultResponseListener<GetProductCategoryAdManageResponse>() {
            @Override
            public void success(GetProductCategoryAdManageResponse responseValue, String successDesc, String resCode, String errorLevel) {
                topObjectList.clear();


                if(responseValue != null){

                    // Clears the feed only while the first page is being rebuilt; later clear()
                    // calls below reset it in every case before the headers are added.
                    if(CURTURPAGE == 0 && adapter != null){
                        adapter.clear();
                    }



                    // The whole ad list becomes a single row, so several ads together take one
                    // adapter position.
                    if(responseValue.getAdList() != null && responseValue.getAdList().size() > 0)
                        topObjectList.add(responseValue.getAdList());

                    if(responseValue.getDecorateInfoMap() != null){
                        // Each module of each decoration area becomes its own row, in area order;
                        // getDecorateAreaList() must be non-null whenever the map is present.
                        for (DecorateAreaListModel decorateAreaListModel1 : responseValue.getDecorateInfoMap().getDecorateAreaList()) {
                            for (DecorateModuleListModel decorateModuleListModel : decorateAreaListModel1.getDecorateModuleList()) {
                                topObjectList.add(decorateModuleListModel);
                            }
                        }
                    }
                }

                EmptyResquest emptyResquest = new EmptyResquest();
                // The EmptyResquest row is appended last, on both success and failure, and its
                // index becomes menuPosition; for example, one ad row plus two modules gives
                // positions 0 to 2 and menuPosition 3.
                topObjectList.add(emptyResquest);

                if(bitmapAlreadyReceived != null)
                    adapter.setBitmapAlreadyReceived(bitmapAlreadyReceived);

                if(bitmapNoStock != null)
                    adapter.setBitmapNoStock(bitmapNoStock);

                // The adapter receives the current SystemClock.elapsedRealtime() value, which does
                // not jump with wall-clock changes, each time the headers load.
                adapter.setCurrentTimeFromSystemClock(SystemClock.elapsedRealtime());


                adapter.clear();
                adapter.addAll(topObjectList);
                menuPosition = topObjectList.size() -1;


                // Products are always fetched after the headers, so product rows land after index
                // topObjectList.size() - 1.
                refreshListData();
            }

            @Override
            public void fialed(String errorMsg, String errorLevel, boolean isRequestFailed) {
                // On failure the only header row is EmptyResquest, so menuPosition becomes 0 and
                // the products still load below it.
                if(adapter != null){
                    adapter.clear();
                    topObjectList.clear();
                    EmptyResquest emptyResquest = new EmptyResquest();
                    topObjectList.add(emptyResquest);
                    adapter.addAll(topObjectList);
                    menuPosition = topObjectList.size() -1;

                }
                closeProgress();
                refreshListData();
            }
        }));
    }

    /**
     * Filter state sent with every product request. orderType is set by the sort callbacks,
     * priceMin and priceMax only by the confirm and reset buttons, and alias caches the size JSON
     * built on page 0 so that later pages reuse the same filter.
     */
    private String  orderType = "", alias = "", priceMin = "", priceMax = "";
    /**
     * Fetches page CURTURPAGE of products with the current sort, price and size filters and
     * appends it after the header rows. It is synchronized, but the network reply arrives later in
     * a callback.
     */
    private synchronized void getGoodEveryDayProductList() {

        // Only a first-page load shows the progress; load-more relies on the list's own footer.
        if(CURTURPAGE == 0)
            showProgress();

        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetGoodEveryDayProductList request =
                new GetGoodEveryDayProductList(sourceProductTypeId, String.valueOf(CURTURPAGE), memberId, String.valueOf(dailyType));
        request.setOrderType(orderType);



        request.setMaxSalePrice(priceMax);
        request.setMinSalePrice(priceMin);

        if(CURTURPAGE == 0){

            // Selected names, joined by commas, go under the productType2Id of the first size
            // item, since all items here share one category; for example, S and M selected with id
            // 7 give {"7":"S,M"}.
            if(isSingleCatalogue==1){
                Map<String, String> catalogNames  = new HashMap<>();
                if(breakCodePreferentialSizeItemList4!=null&&breakCodePreferentialSizeItemList4.size()>0){
                    String selectNames="";
                    for (int i = 0; i < breakCodePreferentialSizeItemList4.size(); i++) {
                        if(breakCodePreferentialSizeItemList4.get(i).isSelect()&&!TextUtils.isEmpty(breakCodePreferentialSizeItemList4.get(i).getName())){
                            if(TextUtils.isEmpty(selectNames))
                                selectNames=selectNames+breakCodePreferentialSizeItemList4.get(i).getName();
                            else
                                selectNames=selectNames+","+breakCodePreferentialSizeItemList4.get(i).getName();
                        }

                    }
                    // No selection clears both alias and the request's size filter.
                    if(TextUtils.isEmpty(selectNames)){
                        alias = "";
                        request.setSizeJson("");

                    }else{
                        catalogNames.put(breakCodePreferentialSizeItemList4.get(0).getProductType2Id(),selectNames);
                        JSONObject object = new JSONObject(catalogNames);
                        alias = object.toString();
                        request.setSizeJson(""+alias);
                    }
                }

            }else if(isSingleCatalogue==2){
                // Selected sizes are grouped by category id and joined with commas within each
                // group; for example, S in category 7 plus 40 and 41 in category 9 give
                // {"7":"S","9":"40,41"}, with key order set by the HashMap.
                Map<String, String> catalogNames  = new HashMap<>();
                if(breakCodePreferentialSizeItemRightList!=null&&breakCodePreferentialSizeItemRightList.size()>0){
                    for (int i = 0; i < breakCodePreferentialSizeItemRightList.size(); i++) {
                        if(breakCodePreferentialSizeItemRightList.get(i) instanceof BreakCodePreferentialSizeItem){
                            BreakCodePreferentialSizeItem breakCodePreferentialSizeItem= (BreakCodePreferentialSizeItem) breakCodePreferentialSizeItemRightList.get(i);
                            if(breakCodePreferentialSizeItem.isSelect()&&!TextUtils.isEmpty(breakCodePreferentialSizeItem.getName())){

                                String selectNames=catalogNames.get(breakCodePreferentialSizeItem.getProductType2Id());
                                if(selectNames==null){
                                    selectNames="";
                                }
                                if(TextUtils.isEmpty(selectNames))
                                    selectNames=selectNames+breakCodePreferentialSizeItem.getName();
                                else
                                    selectNames=selectNames+","+breakCodePreferentialSizeItem.getName();
                                catalogNames.put(breakCodePreferentialSizeItem.getProductType2Id(),selectNames);
                            }
                        }
                    }
                    if(catalogNames.size()>0){
                        JSONObject object = new JSONObject(catalogNames);
                        alias = object.toString();
                        request.setSizeJson(""+alias);
                    }else{
                        alias = "";
                        request.setSizeJson("");
                    }



                }
            }else{
                // Before size data has loaded, isSingleCatalogue is -1 and no size filter is sent.
                request.setSizeJson("");
            }

        }else{
            // Later pages reuse alias from page 0, so size changes made since then take effect
            // only after a reload from page 0.
            request.setSizeJson(alias);
        }

        addSubscription((new InterfaceManager()).getGoodEveryDayProductList(request, new ResultResponseListener<GetGoodEveryDayProductListResponse>() {
            @Override
            public void success(GetGoodEveryDayProductListResponse responseValue, String successDesc, String resCode, String errorLevel) {
                closeProgress();
                if(mAutoLoadRecycler != null) mAutoLoadRecycler.refreshCompleted();
                List<GetGoodEveryDayProductListDataBean> list = responseValue.getDataList();

                // On page 0 the product rows from earlier loads are removed, keeping the headers
                // at indexes below topObjectList.size().
                if(CURTURPAGE == 0){
                    objectList.clear();

                    adapter.removeFrom(topObjectList.size());
                }

                if(list != null && list.size() > 0)
                    objectList.addAll(list);

                // A full page of exactly 10 rows allows another load-more; 10 rows keep it on,
                // while 7 rows or none mark the list as fully loaded.
                if(list != null && list.size() == 10 && mAutoLoadRecycler != null){
                    mAutoLoadRecycler.setLoadAll(false);
                }else{
                    mAutoLoadRecycler.setLoadAll(true);
                }




                // An empty first page shows a single EmptyPage row and hides the footer.
                if(CURTURPAGE == 0 && objectList.size() == 0){
                    objectList.add(EmptyPage.getEmptyInstance());
                    mAutoLoadRecycler.showFootView(false);
                }else{

                    mAutoLoadRecycler.showFootView(true);
                }

                adapter.addAll(objectList);
                // The page counter advances only on success; a failure leaves it unchanged.
                CURTURPAGE++;
            }

            @Override
            public void fialed(String errorMsg, String errorLevel, boolean isRequestFailed) {
                closeProgress();
                if(mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                    mAutoLoadRecycler.setLoadAll(   true);
                }

                // A failed first page with nothing shown is replaced by an error row. Failures on
                // later pages keep the rows already shown and only stop load-more.
                if(CURTURPAGE == 0 && objectList.size() == 0){
                    adapter.removeFrom(topObjectList.size());

                    objectList.add(EmptyPage.getEroorInstance());

                    adapter.addAll(objectList);
                    mAutoLoadRecycler.showFootView(false);
                }
            }
        }));
    }

    
    /**
     * AndroidAnnotations binds both buttons of the select panel to this method and tells them
     * apart by view id.
     */
    @Click({R.id.sure,R.id.resetTxt})
    public void clickListener(View view){
        switch (view.getId()){
            case R.id.sure:
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                // Only in price mode does confirm validate and commit the fields; in the size
                // modes the selections are already stored in the backing lists.
                if(selectType==SELECT_TYPE_FILTRATE){
                    String priceMinTemp = edtLowPrice.getText().toString().trim();
                    String priceMaxTemp = edtHighPrice.getText().toString().trim();

                    // The range must be either both empty, which clears it, or both filled with
                    // min not above max; 50 to 20, for example, is refused. Text that is not a
                    // number is refused the same way.
                    if((TextUtils.isEmpty(priceMinTemp) && !TextUtils.isEmpty(priceMaxTemp)) || (!TextUtils.isEmpty(priceMinTemp) && TextUtils.isEmpty(priceMaxTemp))){
                        ToastUtil.showToast("请输入正确的价格区间");
                        return;
                    }else{

                        if(!TextUtils.isEmpty(priceMinTemp) && !TextUtils.isEmpty(priceMaxTemp)){
                            try{
                                if(Double.valueOf(priceMinTemp) > Double.valueOf(priceMaxTemp)){
                                    ToastUtil.showToast("请输入正确的价格区间");
                                    return;
                                }
                            }catch (NumberFormatException e){
                                ToastUtil.showToast("请输入正确的价格区间");
                                return;
                            }
                        }
                    }

                    // Committed only after validation passes, so a refused range leaves the
                    // previous filter in force and the panel open.
                    priceMax = priceMaxTemp;
                    priceMin = priceMinTemp;
                }



                breakCodePreferentialMenuView.setSizeNoSelect();
                breakCodePreferentialMenuView.setFiltrateNoSelect();

                if(adapter != null && menuPosition != -1)
                    adapter.setNoSelect(menuPosition);

                flSelect.setVisibility(View.INVISIBLE);

                if(adapter != null && menuPosition != -1)
                    staggeredGridLayoutManager.scrollToPositionWithOffset(menuPosition, 0);
                // Every confirm reloads from page 0, which also rebuilds the size JSON from the
                // current selections.
                CURTURPAGE = 0;
                objectList.clear();

                refreshListData();


                break;
            case R.id.resetTxt:

                // Reset clears only the panel that matches selectType and does not reload; the
                // confirm button applies it. For price it also drops the committed range at once,
                // so the next reload of any kind sends no price range.
                if(selectType==SELECT_TYPE_FILTRATE){
                    edtHighPrice.setText("");
                    edtLowPrice.setText("");
                    priceMax = "";
                    priceMin = "";

                    ToastUtil.showToast("重置成功");
                }else if(selectType==SELECT_TYPE_NO_CATALOGUE_SIZE){
                    // Clears the flags in the fragment's list as well as in the grid, because the
                    // product request reads the list.
                    if(adapterSize4!=null){
                        for (BreakCodePreferentialSizeItem breakCodePreferentialSizeItem : breakCodePreferentialSizeItemList4) {
                            breakCodePreferentialSizeItem.setSelect(false);
                        }
                        adapterSize4.updateAllNoSelct();
                    }
                    ToastUtil.showToast("重置成功");
                }else{
                    // Covers SELECT_TYPE_CATALOGUE_SIZE: header rows are skipped and only size
                    // cells are cleared.
                    if(adapterSizeRight!=null){
                        for (Object object : breakCodePreferentialSizeItemRightList) {
                            if(object instanceof BreakCodePreferentialSizeItem){
                                BreakCodePreferentialSizeItem breakCodePreferentialSizeItem=(BreakCodePreferentialSizeItem)object;
                                breakCodePreferentialSizeItem.setSelect(false);
                            }

                        }
                        adapterSizeRight.updateAllNoSelct();
                        ToastUtil.showToast("重置成功");
                    }
                }
                break;

        }

    }

    /**
     * Raw size response. While it is null or empty, the adapter's size callback requests the data
     * again.
     */
    List<GetCodeBreakingPreferenceItemSizeResponse> dataList;
    /**
     * Loads the size options and builds either the single-category grid or the category menu with
     * its sectioned grid, and sets isSingleCatalogue to 1 or 2 to choose between them.
     */
    public void getCodeBreakingPreferenceSize(){
        GetCodeBreakingPreferenceSizeRequest  getCodeBreakingPreferenceSizeRequest = new GetCodeBreakingPreferenceSizeRequest();
        getCodeBreakingPreferenceSizeRequest.setSourceProductTypeId(sourceProductTypeId);
        addSubscription((new InterfaceManager()).getCodeBreakingPreferenceSize(getCodeBreakingPreferenceSizeRequest, new ResultResponseListener<GetCodeBreakingPreferenceSizeResponse>() {
            @Override
            public void success(GetCodeBreakingPreferenceSizeResponse getCodeBreakingPreferenceSizeResponse, String successDesc, String resCode, String errorLevel) {
                // An empty reply changes nothing, so isSingleCatalogue stays at -1.
                if(getCodeBreakingPreferenceSizeResponse.getDataList()==null||getCodeBreakingPreferenceSizeResponse.getDataList().size()<=0){
                    return;
                }
                // Sizes already shown from an earlier response are kept as they are.
                if(adapterSize4.getItemCount()>0||adapterSizeRight.getItemCount()>0)return;
                dataList=getCodeBreakingPreferenceSizeResponse.getDataList();
                // A single category uses the flat four-column grid with no menu.
                if(getCodeBreakingPreferenceSizeResponse.getDataList().size()==1){
                    isSingleCatalogue=1;
                    breakCodePreferentialSizeItemList4.clear();
                    // A null alias list gives an empty grid but still switches to single-category
                    // mode.
                    for (int i = 0; dataList.get(0).getAliasList()!=null && i < dataList.get(0).getAliasList().size(); i++) {
                        BreakCodePreferentialSizeItem breakCodePreferentialSizeItem= new BreakCodePreferentialSizeItem();
                        breakCodePreferentialSizeItem.setId("");
                        breakCodePreferentialSizeItem.setName(""+dataList.get(0).getAliasList().get(i));
                        breakCodePreferentialSizeItem.setProductType2Id(""+dataList.get(0).getProductType2Id());
                        breakCodePreferentialSizeItem.setSelect(false);
                        breakCodePreferentialSizeItemList4.add(breakCodePreferentialSizeItem);
                    }
                    adapterSize4.addAll(breakCodePreferentialSizeItemList4);

                }else{
                    // Two or more categories use the menu and the sectioned grid.
                    isSingleCatalogue=2;
                    breakCodePreferentialSizeItemRightList.clear();
                    breakCodePreferentialCatalogueModelList.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        List<String> aliasList = dataList.get(i).getAliasList();
                        // Categories without sizes are skipped, so they get neither a menu entry
                        // nor a header, and section positions stay contiguous.
                        if(aliasList==null||aliasList.size()<=0){
                            continue;
                        }

                        BreakCodePreferentialProductTypeNameItem breakCodePreferentialProductTypeNameItem = new BreakCodePreferentialProductTypeNameItem();
                        // Composite id made of the type id, the string "5" and the index, so id 12
                        // at index 1 gives "1251"; it keys hashMap and matches menu entries to
                        // headers.
                        breakCodePreferentialProductTypeNameItem.setProductType2Id(""+getCodeBreakingPreferenceSizeResponse.getDataList().get(i).getProductType2Id()
                                +"5"+i);
                        breakCodePreferentialProductTypeNameItem.setProductTypeName(""+getCodeBreakingPreferenceSizeResponse.getDataList().get(i).getProductTypeName());
                        // The position is taken before the header is added, so it is the header's
                        // own index; sections with 3 and 2 sizes put their headers at 0 and 4.
                        breakCodePreferentialProductTypeNameItem.setPositon(breakCodePreferentialSizeItemRightList.size());

                        // A second, separate object for the menu, so setting the menu highlight
                        // never changes the header row in the size grid.
                        BreakCodePreferentialProductTypeNameItem breakCodePreferentialProductTypeNameItem1 = new BreakCodePreferentialProductTypeNameItem();
                        breakCodePreferentialProductTypeNameItem1.setProductType2Id(""+getCodeBreakingPreferenceSizeResponse.getDataList().get(i).getProductType2Id()
                                +"5"+i);
                        breakCodePreferentialProductTypeNameItem1.setProductTypeName(""+getCodeBreakingPreferenceSizeResponse.getDataList().get(i).getProductTypeName());
                        breakCodePreferentialProductTypeNameItem1.setPositon(breakCodePreferentialSizeItemRightList.size());

                        // Only the first kept category starts out highlighted, which matches
                        // selectCataloguePositon 0.
                        breakCodePreferentialProductTypeNameItem1.setSelect(breakCodePreferentialCatalogueModelList.isEmpty());
                        selectCataloguePositon=0;
                        selectCatalogue=getCodeBreakingPreferenceSizeResponse.getDataList().get(i).getProductType2Id();


                        hashMap.put(""+breakCodePreferentialProductTypeNameItem.getProductType2Id(),breakCodePreferentialProductTypeNameItem);

                        breakCodePreferentialSizeItemRightList.add(breakCodePreferentialProductTypeNameItem);

                        breakCodePreferentialCatalogueModelList.add(breakCodePreferentialProductTypeNameItem1);

                        for (int j = 0; j < dataList.get(i).getAliasList().size(); j++) {
                            BreakCodePreferentialSizeItem breakCodePreferentialSizeItem= new BreakCodePreferentialSizeItem();
                            breakCodePreferentialSizeItem.setId("");
                            breakCodePreferentialSizeItem.setName(""+dataList.get(i).getAliasList().get(j));
                            // Size cells carry the plain category id, not the composite one, and
                            // that id is what groups them in the product request's size JSON.
                            breakCodePreferentialSizeItem.setProductType2Id(""+dataList.get(i).getProductType2Id());
                            breakCodePreferentialSizeItemRightList.add(breakCodePreferentialSizeItem);
                        }
                    }
                    // Both adapters are filled only after the loop, so the menu and the grid
                    // appear together with matching positions.
                    adapterCatalogue.addAll(breakCodePreferentialCatalogueModelList);
                    adapterSizeRight.addAll(breakCodePreferentialSizeItemRightList);
                }
            }

            // A failed size request is ignored; the adapter's size callback retries while dataList
            // is empty.
            @Override
            public void fialed(String errorMsg, String errorLevel, boolean isRequestFailed) {

            }
        }));
    }



    /**
     * Maps each composite category id to its header row in the right-hand list; filled by the size
     * load and cleared in onDestroy.
     */
    private HashMap<String,BreakCodePreferentialProductTypeNameItem> hashMap=new HashMap<>();
    int isSingleCatalogue=-1;   //isSingleCatalogue=1,一个码点。isSingleCatalogue=2,两个码点
    /**
     * Index of the highlighted menu entry, or -1 before any size data has loaded.
     */
    private int selectCataloguePositon=-1;
    @Override
    public void onDestroy() {
        // The bitmaps are released before the base teardown, since the adapter and views no longer
        // need them.
        recycleBitmap();

        if(hashMap != null)
            hashMap.clear();
        super.onDestroy();
    }

    /**
     * Forwards to the adapter only while this fragment is the visible page, so hidden pages are
     * skipped.
     */
    public void setCurturnTimePlu(){
        if(adapter != null && getUserVisibleHint())
            adapter.setCurturnTimePlu();
    }

    /**
     * Frees both badge bitmaps and sets the fields to null, so a second call does nothing; any
     * exception raised while recycling is ignored.
     */
    public void recycleBitmap(){
        try{
            if ((bitmapAlreadyReceived != null)) {
                bitmapAlreadyReceived.recycle();
                bitmapAlreadyReceived = null;
                
            }

            if ((bitmapNoStock != null)) {
                bitmapNoStock.recycle();
                bitmapNoStock = null;
                
            }
        }catch (Exception e){}
    }

    /**
     * Adds spacing around grid cells of the feed and the size grids.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space = 0;

        public SpacesItemDecoration(int space) {
            // Half the gap goes on each side, so two neighbouring cells together leave the full
            // gap; 28 px becomes 14 px left and 14 px right, with 28 px below.
            this.space = space / 2;
        }

        /**
         gridview,瀑布流注册item间距事件
         */
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            // Only item views that are instances of these two classes get offsets; every other row
            // gets none.
            if(view instanceof ViewHoldSingleExplo ||view instanceof BreakCodePreferenceSizeSelectViewHold){
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = space*2;
            }
        }
    }
}
