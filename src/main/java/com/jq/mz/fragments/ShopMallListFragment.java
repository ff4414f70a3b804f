/*
 * Shows a paged two-column product list driven by one ShoppingMallGetListRequest. Arguments seed
 * it in initViews, and initData sends it and fills the adapter or an empty view. Every sort,
 * search or filter change resets CurturnPage to 0 before calling initData again, so the first-page
 * response clears the list. A sort popup and the menu view set three sort fields. Search and
 * filter child fragments are stacked over rootLayout, while public methods such as getSearchName
 * and getSelectData rewrite the request and reload. An EventBus subscription, registered in
 * onCreate and removed in onDestroy, closes those layers.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MainActivity;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.ShopMallListActivity;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.WebActivity;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ShoppingMallAdapter;
import com.jq.mz.adapters.viewholder.ShoppingMallItemViewHold;
import com.jq.mz.adapters.viewholder.ShoppingMallWebviewViewHold;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.FragmentClosePop;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.NameAndValueMode;
import com.jq.mz.models.ShoppingMallDataMode;
import com.jq.mz.network.models.requests.ShoppingMallGetListRequest;
import com.jq.mz.network.models.responses.ShopMallSelectResponse;
import com.jq.mz.network.models.responses.ShoppingMallDataResponse;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBarShppingMall;
import com.jq.mz.views.widget.ShopMallMenuView;
import com.jq.mz.views.widget.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物商城列表
 */

@EFragment(R.layout.fragment_shopmall_list)
public class ShopMallListFragment extends BaseFragment{
    //来源类型
    public static final String SEARCHRESULTFRAGMENT_TYPE_HOME = "101";
    public static final String SEARCHRESULTFRAGMENT_TYPE_MALL = "102";
    /**
     * Passed as fromtype to the search fragment when it is opened from this list.
     */
    public static final String SEARCHRESULTFRAGMENT_TYPE_LIST = "103";
    @ViewById(R.id.mNavbarShoppingMall)
    NavBarShppingMall mNavbarShoppingMall;
    @ViewById(R.id.mShopMenuView)
    ShopMallMenuView mShopMenuView;
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;

    /**
     * Go-to-top button, shown by setScrollY once the list is scrolled past one screen height.
     */
    @ViewById(R.id.gototop)
    RelativeLayout gototop;

    /**
     * Empty-state stub, inflated at most once by showEmptyView.
     */
    @ViewById(R.id.emptyViewStub)
    ViewStub stubEmpty;
    //类型、搜索名称、品牌ID
    private String searchName,commentSorf,salePriceSorf,saleWeightSorf,categoryItemLinkType,categoryItemLinkValue,fromtype,caegoryNameFromHome,
            initCategoryId,initBrandId,initCategoryName,serchNameDefault;

    /**
     * A new instance replaces this on every showShoppingmallSearchFragment call; getSearchName and
     * setClosePop close it while it is added.
     */
    private ShoppingmallSearchFragment shoppingmallSearchFragment;
    /**
     * Kept and reused while it stays added, otherwise rebuilt when the filter tab is tapped.
     */
    private ShoppingmallSelectFragment shoppingmallSelectFragment;
    //加载更多的判断
    private int dataLine = -1,CurturnPage = 0,totalPage = 0;
    //查询条件Map
    private HashMap<String,List<NameAndValueMode>> hashCache = new HashMap<>();
    /**
     * Only stored here and handed out through the getter and setter.
     */
    private ShopMallSelectResponse shopMallSelectResponse;
    /**
     * The single query object: created on the first initData call, then mutated by the sort,
     * search and filter handlers or replaced whole by getSelectData. Methods that read it, such as
     * showShoppingmallSelectFragment and setCataegoryIdAndBrandId, need initData to have run
     * first.
     */
    private ShoppingMallGetListRequest shoppingMallGetListRequest;
    /**
     * Exposed through isSelectFragmentRequestData; set true after the views are built and after
     * each new search.
     */
    private boolean selectFragmentRequestData = true;
    /**
     * Layout inflated from stubEmpty; null until the first empty result.
     */
    private View emptyView;
    private boolean isLoadSearchName = false; //是否搜索

    @AfterViews
    void AfterViews(){
        // initViews must run before initData, because initData reads the arguments it stores and
        // its response writes into the mallAdapter it creates. initEvent then installs the refresh
        // and load-more handlers that call initData again.
        StatusBarUtil.setStatusTextColor(true,getActivity(),true);
        initViews();
        initData();
        initEvent();
        setSelectFragmentRequestData(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so setClosePop receives FragmentClosePop
        // events for the fragment's whole life, not only while its views exist.
        EventBus.getDefault().register(this);
    }

    private void initViews(){
        // The creator must supply arguments. These keys seed the search text, the category or
        // brand link, and whether the search name goes into the first request.
        fromtype = getArguments().getString("fromtype");
        isLoadSearchName = getArguments().getBoolean("isLoadSearchName",false);
        caegoryNameFromHome = getArguments().getString("caegoryNameFromHome","");
        searchName = getArguments().getString("searchName");
        serchNameDefault = getArguments().getString("serchNameDefault");
        categoryItemLinkType = getArguments().getString("categoryItemLinkType") ;
        categoryItemLinkValue = getArguments().getString("categoryItemLinkValue") ;
        // A typed search name is shown as text; otherwise the home category name appears only as a
        // hint.
        if(!TextUtils.isEmpty(searchName)){
            mNavbarShoppingMall.setSearchTextView(searchName);
        }else{
            mNavbarShoppingMall.setSearchHintMsg(caegoryNameFromHome);

        }
        mNavbarShoppingMall.setNeedRightClickSearch(false);
        mNavbarShoppingMall.setIvMenuLeftVisible(View.VISIBLE);
        mNavbarShoppingMall.setOnMenuClickListener(new NavBarShppingMall.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                // Back closes the hosting activity when it is ShopMallListActivity, otherwise only
                // this fragment.
                if (getActivity() instanceof ShopMallListActivity) {
                    getActivity().finish();
                }else{
                    finishFragment();
                }
            }
        });
        // Passes a search listener. Tapping the search box opens the search child fragment instead
        // of searching in place, since right-click search is turned off above.
        mNavbarShoppingMall.setOnMenuClickListener(new NavBarShppingMall.OnSearchListener(){
            @Override
            public void onSearchListener(View v) {
                super.onSearchListener(v);
                showShoppingmallSearchFragment();
            }
        });

        // Labels the first, second and fourth tabs; their taps arrive in mShopMenuListener.
        mShopMenuView.setLeft2RightFristTex("综合");
        mShopMenuView.setLeft2RightSecondTex("销量");
        mShopMenuView.setLeft2RightFourTex("筛选");
        //默认选中第一个
        mShopMenuView.setSelectDefualt();
        //设置分类右边的icon为筛选
        mShopMenuView.setClassificationRightIcon(R.drawable.icon_screen);
        mShopMenuView.setMenuPriceListener(mShopMenuListener);
        // Two columns in a vertical staggered grid; SpacesItemDecoration gives each item half the
        // gap on each side, so neighbouring columns add up to the full gap.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mAutoLoadRecycler.setLayoutManager(staggeredGridLayoutManager);
        mallAdapter = new ShoppingMallAdapter((BaseActivity) getActivity(),adapterClickListener);
        mAutoLoadRecycler.setAdapter(mallAdapter);
        int spaceInPx = getResources().getDimensionPixelSize(R.dimen.dp_5);
        mAutoLoadRecycler.addItemDecoration(new SpacesItemDecoration(spaceInPx));
    }

    /**
     * Sends the current request for page CurturnPage. The first call builds the request and, only
     * when isLoadSearchName is set, puts in the search name, or the home category name when that
     * is empty. Later calls copy the page and the three sort fields into the existing request,
     * which may be one handed in through getSelectData.
     */
    private void initData(){
        if(shoppingMallGetListRequest ==null){
            shoppingMallGetListRequest = new ShoppingMallGetListRequest(CurturnPage + "");
            if(isLoadSearchName){
                if(!TextUtils.isEmpty(searchName)){
                    shoppingMallGetListRequest.setSearchName(searchName);
                }else{
                    shoppingMallGetListRequest.setSearchName(caegoryNameFromHome);
                }
            }
        } else {
            shoppingMallGetListRequest.setCurrentPage(CurturnPage + "");
            shoppingMallGetListRequest.setSalePriceSorf(salePriceSorf);
            shoppingMallGetListRequest.setSaleWeightSorf(saleWeightSorf);
            shoppingMallGetListRequest.setCommentSorf(commentSorf);
        }
        //类型设置
        if(!TextUtils.isEmpty(categoryItemLinkType)){
            //2：分类ID，其它：品牌ID
            if(categoryItemLinkType.equals("2")){
                // Besides setting the request, the link value is remembered as initCategoryId or
                // initBrandId, for getSelectData's fallback and for the getters. Because
                // getSelectData empties categoryItemLinkType, this block then stops overriding a
                // filter's category or brand.
                shoppingMallGetListRequest.setProductTypeId(categoryItemLinkValue);
                shoppingMallGetListRequest.setBrandId("");
                initCategoryId = categoryItemLinkValue;
            }else{
                shoppingMallGetListRequest.setProductTypeId("");
                shoppingMallGetListRequest.setBrandId(categoryItemLinkValue);
                initBrandId = categoryItemLinkValue;
            }
        }
        UserManager.getShoppingMallProductListData(shoppingMallGetListRequest, new ResponseResultExtendListener<ShoppingMallDataResponse>() {
            @Override
            public void success(ShoppingMallDataResponse response, String totalRow, String currentPage, String statusCode) {
                // The response can arrive after the view is gone; a null recycler stops all UI
                // work.
                if(mAutoLoadRecycler == null) return;
                mAutoLoadRecycler.refreshCompleted();
                // totalRow becomes totalPage and the size of this page becomes dataLine;
                // onLoadMoreBegin compares the two to decide whether to request another page.
                totalPage = Integer.valueOf(totalRow);
                dataLine = response.getDataList() == null ? 0 : response.getDataList().size();
                // Only the first page can show the empty view or clear old items; later pages are
                // appended as they come.
                if(CurturnPage == 0){
                    // When forbidden is "1", the message names the request's search name, e.g. a
                    // search for shoes gives 没有找到"shoes"相关的宝贝. A null or empty list otherwise
                    // gives 暂无商品, and the old items stay in the adapter under the empty view.
                    if(response.getDataList() == null || !(response.getDataList().size()>0) || response.getForbidden().equals("1")){
                        //没有搜到相关宝贝
                     String content = (response.getForbidden().equals("1"))?"没有找到\""+shoppingMallGetListRequest.getSearchName()+"\"相关的宝贝":"暂无商品";
                     showEmptyView(content);
                      return;
                    }
                    // Clearing happens only once a non-empty first page has arrived, so the old
                    // items stay on screen until new ones replace them.
                    mallAdapter.clear();
                }
                hideEmptyView();
                mallAdapter.addAll(response.getDataList());
            }

            @Override
            public void fialed(String code, String msg) {
                if(mAutoLoadRecycler == null) return;
                mAutoLoadRecycler.refreshCompleted();
                showEmptyView("暂无商品");
            }
        });
        // Load-more is re-enabled each time a request is sent, before its response arrives.
        mallAdapter.setLoadEnable(true);
    }

    private void initEvent(){
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Pull-to-refresh restarts at page 0 with the current filters and sorts.
                CurturnPage = 0;
              initData();
            }
            @Override
            public void onLoadMoreBegin() {
                if(mAutoLoadRecycler == null) return;
                // dataLine stays -1 until the first response, so load-more does nothing before any
                // page has arrived.
                if(dataLine ==-1){
                    return;
                }
                //分页加载数据
                if(dataLine < totalPage){
                    // Trace: with totalPage 20, a last page of 12 items marks the list fully
                    // loaded. A page of 20 items advances CurturnPage and requests the next page,
                    // whose items are appended.
                    mAutoLoadRecycler.setLoadAll(true);
                }else{
                    CurturnPage++;
                    initData();
                }
            }

            @Override
            public void setScrollY(float mScrollY) {
                // The go-to-top button appears only after scrolling more than one screen height.
                if(mScrollY > Tool.getScreenHeight(getActivity())){
                    gototop.setVisibility(View.VISIBLE);
                }else{
                    gototop.setVisibility(View.GONE);
                }
            }
        });

    }

    //前三个TextView的点击事件
    ShopMallMenuView.ShopMenuListener mShopMenuListener = new ShopMallMenuView.ShopMenuListener() {
        // Price sort: ascend picks asc, otherwise desc. The sales sort is cleared and the other
        // two tabs lose their selected state. CurturnPage 0 makes the response replace the list.
        @Override
        public void menuListener(boolean ascend) {
            if (ascend) {
                salePriceSorf = "asc";
            } else {
                salePriceSorf = "desc";
            }
            saleWeightSorf = null;
            mShopMenuView.resertNew();
            mShopMenuView.resertDefualt();
            CurturnPage = 0;
            initData();
         mAutoLoadRecycler.scrollTop();
        }
        @Override
        public void defaultgoodsSelectListener(boolean defaultgoodsSelect) {
            // Opens the sort popup under the first tab; the flag is not used.
            showPopupWindow(mShopMenuView.getTv_defaultgoods());
        }
        @Override
        public void newgoodsSelectListener(boolean newgoodsSelect) {
            // Selecting the sales tab sorts by sales descending and deselecting it drops that
            // sort; either way the price sort is cleared.
            if (newgoodsSelect) {
                saleWeightSorf = "desc";
            } else {
                saleWeightSorf = null;
            }
            salePriceSorf = null;
            CurturnPage = 0;
            mShopMenuView.resertDefualt();
            initData();
            mAutoLoadRecycler.scrollTop();
        }

        @Override
        public void classificationSelectListener() {
            // Page is reset before the filter panel opens, so the reload that getSelectData
            // triggers starts from the first page.
            CurturnPage = 0;
          showShoppingmallSelectFragment();
        }
    };
    /**
     * 显示弹窗
     */
    PopupWindow popupWindow;
    /**
     * Builds a fresh popup on each call, with rows that clear all sorts, sort by sales descending,
     * by price descending, by price ascending or by comment descending. The row matching the menu
     * view's state is highlighted. Each row rewrites the three sort fields, reloads page 0 and
     * closes the popup. The window is dimmed to half alpha while the popup is open.
     */
    private void showPopupWindow(View anchorView) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_trailer_menu_popwindow, null);
        RelativeLayout rela_zonghe = (RelativeLayout) contentView.findViewById(R.id.rela_zonghe);
        RelativeLayout rela_xiaoliang = (RelativeLayout) contentView.findViewById(R.id.rela_xiaoliang);
        RelativeLayout rela_pricedown = (RelativeLayout) contentView.findViewById(R.id.rela_pricedown);
        RelativeLayout rela_priceup = (RelativeLayout) contentView.findViewById(R.id.rela_priceup);
        RelativeLayout rela_xingyong = (RelativeLayout) contentView.findViewById(R.id.rela_xingyong);
        ImageView imgZonghe = (ImageView) contentView.findViewById(R.id.imgZonghe);
        ImageView imgXiaoliang = (ImageView) contentView.findViewById(R.id.imgXiaoliang);
        ImageView imgPriceDown = (ImageView) contentView.findViewById(R.id.imgPriceDown);
        ImageView imgPriceUp = (ImageView) contentView.findViewById(R.id.imgPriceUp);
        ImageView imgXinyong = (ImageView) contentView.findViewById(R.id.imgXinyong);
        TextView txtZonghe = (TextView) contentView.findViewById(R.id.txtZonghe);
        TextView txtXiaoliang = (TextView) contentView.findViewById(R.id.txtXiaoliang);
        TextView txtPriceDown = (TextView) contentView.findViewById(R.id.txtPriceDown);
        TextView txtPriceUp = (TextView) contentView.findViewById(R.id.txtPriceUp);
        TextView txtXinyong = (TextView) contentView.findViewById(R.id.txtXinyong);
        //PopupWindow图标的显示
        if ((mShopMenuView.isDefaultgoods() || mShopMenuView.isNewgoods() || mShopMenuView.isThirdSelect())){
            imgXinyong.setVisibility(View.INVISIBLE);
            txtXinyong.setTextColor(getResources().getColor(R.color.color_333333));
            if(mShopMenuView.isDefaultgoods()){
                imgZonghe.setVisibility(View.VISIBLE);
                txtZonghe.setTextColor(getResources().getColor(R.color.colorPrimary));
            }else{
                imgZonghe.setVisibility(View.INVISIBLE);
                txtZonghe.setTextColor(getResources().getColor(R.color.color_333333));
            }

            if(mShopMenuView.isNewgoods()) {
                imgXiaoliang.setVisibility(View.VISIBLE);
                txtXiaoliang.setTextColor(getResources().getColor(R.color.colorPrimary));
            }else{
                imgXiaoliang.setVisibility(View.INVISIBLE);
                txtXiaoliang.setTextColor(getResources().getColor(R.color.color_333333));
            }
            if(mShopMenuView.isThirdSelect()) {
                // When isPriceUp is false the price-ascending row is marked, otherwise the
                // price-descending row.
                if (!mShopMenuView.isPriceUp()) {
                    imgPriceDown.setVisibility(View.INVISIBLE);
                    imgPriceUp.setVisibility(View.VISIBLE);
                    txtPriceUp.setTextColor(getResources().getColor(R.color.colorPrimary));
                    txtPriceDown.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    imgPriceDown.setVisibility(View.VISIBLE);
                    imgPriceUp.setVisibility(View.INVISIBLE);
                    txtPriceUp.setTextColor(getResources().getColor(R.color.color_333333));
                    txtPriceDown.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }else{
                imgPriceDown.setVisibility(View.INVISIBLE);
                imgPriceUp.setVisibility(View.INVISIBLE);
                txtPriceUp.setTextColor(getResources().getColor(R.color.color_333333));
                txtPriceDown.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }else{
            imgXinyong.setVisibility(View.VISIBLE);
            imgZonghe.setVisibility(View.INVISIBLE);
            imgXiaoliang.setVisibility(View.INVISIBLE);
            imgPriceDown.setVisibility(View.INVISIBLE);
            imgPriceUp.setVisibility(View.INVISIBLE);
            txtXinyong.setTextColor(getResources().getColor(R.color.colorPrimary));
            txtZonghe.setTextColor(getResources().getColor(R.color.color_333333));
            txtXiaoliang.setTextColor(getResources().getColor(R.color.color_333333));
            txtPriceDown.setTextColor(getResources().getColor(R.color.color_333333));
            txtPriceUp.setTextColor(getResources().getColor(R.color.color_333333));
        }


        rela_zonghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all three sorts, so the request carries no sort, and restores the first
                // tab as selected.
                salePriceSorf = null;
                saleWeightSorf = null;
                commentSorf =null;
                CurturnPage = 0;
                initData();
                mAutoLoadRecycler.scrollTop();
                mShopMenuView.resertNew();
                mShopMenuView.resertIcon();
                mShopMenuView.setSelectDefualt();
                mShopMenuView.setDefaultGoodView();
                canclePopWindows();
            }
        });
        rela_xiaoliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sales descending only; the menu view is switched to show the second tab
                // selected.
                saleWeightSorf = "desc";
                salePriceSorf =  null;
                commentSorf =null;
                CurturnPage = 0;
                initData();
                mAutoLoadRecycler.scrollTop();
                mShopMenuView.resertDefualt();
                mShopMenuView.resertIcon();
                mShopMenuView.setSelectNew();
                mShopMenuView.setNewgoodView();
                canclePopWindows();
            }
        });
        rela_pricedown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price descending: the down icon is set on the menu view and the other two tabs
                // are deselected.
                salePriceSorf = "desc";
                mShopMenuView.setDownIcon();
                saleWeightSorf =  null;
                commentSorf =null;
                mShopMenuView.resertNew();
                mShopMenuView.resertDefualt();
                CurturnPage = 0;
                initData();
                mAutoLoadRecycler.scrollTop();
                canclePopWindows();
            }
        });
        rela_priceup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the row above, but ascending and with the up icon.
                salePriceSorf = "asc";
                mShopMenuView.setUpIcon();
                saleWeightSorf = null;
                commentSorf =null;
                mShopMenuView.resertNew();
                mShopMenuView.resertDefualt();
                CurturnPage = 0;
                initData();
                mAutoLoadRecycler.scrollTop();
                canclePopWindows();
            }
        });
        rela_xingyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comment sort is set only by this row, never by the menu tab handlers; all tabs
                // and icons are reset.
                commentSorf = "desc";
                saleWeightSorf = null;
                salePriceSorf = null;
                CurturnPage = 0;
                mShopMenuView.resertNew();
                mShopMenuView.resertDefualt();
                mShopMenuView.resertIcon();
                initData();
                mAutoLoadRecycler.scrollTop();
                canclePopWindows();
            }
        });
        int width = Utils.dip2px(getActivity(),140);
        int height =  Utils.dip2px(getActivity(),175);
        // Fixed 140 x 175 dp size; the last argument makes the popup focusable.
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setTouchable(true);
        // Every touch the popup receives restores full window alpha and resets the first tab's
        // image; returning false lets the row clicks still run.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setWindowAlpha(1.0f);
                mShopMenuView.setDefaultImageView(false);
                return false;
            }
        });
        // Dismissal by any path brings the window back to full alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_main_item));
// 显示PopupWindow
        ColorDrawable dw = new ColorDrawable(getActivity().getResources().getColor(R.color.transparent));
        // This transparent drawable replaces the one set just above, so the popup itself draws no
        // background.
        popupWindow.setBackgroundDrawable(dw);
        // Shown directly below the anchor, 15 dp to the right of its left edge, and then the
        // activity window is dimmed.
        int xoff = Utils.dip2px(getActivity(), 15);
        popupWindow.showAsDropDown(anchorView, xoff, 0);
        setWindowAlpha(0.5f);
    }

    private void setWindowAlpha(float alpha){
        // Changes the alpha of the whole activity window, not just this fragment, so each dimming
        // must be undone; the dismiss listener, the touch interceptor and onDestroy all reset it
        // to 1.0.
        WindowManager.LayoutParams lp=getActivity().getWindow().getAttributes();
        lp.alpha=alpha;
        getActivity().getWindow().setAttributes(lp);
    }
    //取消popwindows
    private void canclePopWindows(){
        // Nulling the field makes a second call skip the dismiss; the first tab's image is reset
        // either way.
        if(popupWindow!=null){
            popupWindow.dismiss();
            popupWindow = null;
        }
        mShopMenuView.setDefaultImageView(false);
    }

    /**
     * Created in initViews and filled by initData's callback.
     */
    private ShoppingMallAdapter mallAdapter;
    AdapterClickListener adapterClickListener = new AdapterClickListener(){
        @Override
        public void setOnItemClickListener(int position, Object obj) {
            // Items whose source is "1" or "2" ignore taps; any other source, null included, opens
            // product detail with the product id as propValId.
            if(obj instanceof ShoppingMallDataMode){
                ShoppingMallDataMode shoppingMallDataMode = (ShoppingMallDataMode)obj;
                if(!("1").equals(shoppingMallDataMode.getSource())&&!("2").equals(shoppingMallDataMode.getSource())){
                    Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                    intent.putExtra("propValId",shoppingMallDataMode.getProductId());
                    getActivity().startActivity(intent);
                }
            }
        }

        @Override
        public void setOnViewClickListener(Object obj) {
            // Data items open an activity fragment when activityType is "0", with the brand name
            // as activityName and the activity id. Any other type opens the merchant page by
            // mchtId.
            if(obj instanceof ShoppingMallDataMode){
                ShoppingMallDataMode mode = (ShoppingMallDataMode)obj;
              if(mode.getActivityType().equals("0")){
                  TrailerItemNewFragment trailerItemNewFragment = TrailerItemNewFragment_.builder().build();
                  Bundle bundle = new Bundle();
                  bundle.putString("activityName",mode.getBrandName());
                  bundle.putString("activityId",mode.getActivityId());
                  trailerItemNewFragment.setArguments(bundle);
                  showFragment(getActivity(),trailerItemNewFragment);
              }else{
                  Intent intent = new Intent(getActivity(), MechatActivity_.class);
                  intent.putExtra("mchtId",mode.getMchtId());
                  startActivity(intent);
              }
            }else if(obj instanceof String){
                // TOSVIPPAGE leads to the super VIP page, but only for a logged-in member: an
                // empty member id or user type "4" opens login instead and stops there. Any other
                // string does nothing, and objects of other types fall to the toast below.
                if(obj.equals("TOSVIPPAGE")){
                    String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                    String userType = UserSpreManager.getInstance().getLoginResponseCache().getType();
                    if (TextUtils.isEmpty(userId) || "4".equals(userType)) { // 跳转登录注册页
                        Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                        startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(getActivity(),SuperVIPActivity_.class);
                    getActivity().startActivity(intent);
                }
            }else{
                //提示店铺已打烊
                ToastUtil.showToast("店铺已打烊");
            }
        }
    };

    //Item间距
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Holds half the pixel gap passed in. E.g. dp_5 resolving to 10 px gives space 5, so
         * product cells get 5 px left and right (10 px between two columns) and 10 px below, while
         * web cells get only 10 px below.
         */
        private int space;
        public SpacesItemDecoration(int space) {
            this.space = space/2;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Views of any other type get no offset.
            if(view instanceof ShoppingMallItemViewHold){
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = space*2;
            }else if(view instanceof ShoppingMallWebviewViewHold){
                outRect.bottom = space*2;
            }
        }
    }

    //EmptyView
    private void showEmptyView(String msg){
        // ViewStub.inflate can run only once, so the inflated view is kept and reused. The message
        // is set and the recycler is hidden on every call.
        if(emptyView != null){
            emptyView.setVisibility(View.VISIBLE);
            if(mAutoLoadRecycler != null){
                mAutoLoadRecycler.setVisibility(View.INVISIBLE);
            }
            ((TextView) emptyView.findViewById(R.id.textView191)).setText(msg);
        }else{
            if(mAutoLoadRecycler != null){
                mAutoLoadRecycler.setVisibility(View.INVISIBLE);
            }
            // First call: the stub is replaced by its layout. The icon is set only here, since it
            // stays the same on reuse.
            emptyView = stubEmpty.inflate();
            ImageView imgempty = (ImageView) emptyView.findViewById(R.id.imageView50);
            imgempty.setImageResource(R.drawable.icon_empty_proudct);
            TextView emptymessage = (TextView) emptyView.findViewById(R.id.textView191);
            emptymessage.setText(msg);
        }
    }

    //EmtpyView
    private void hideEmptyView(){
        // Reverses showEmptyView and also makes the menu view visible. Each view is null-checked
        // because the call can come from a late network callback.
        if(mAutoLoadRecycler != null){
            mAutoLoadRecycler.setVisibility(View.VISIBLE);
        }
        if(mShopMenuView!=null){
            mShopMenuView.setVisibility(View.VISIBLE);
        }
        if(emptyView!=null){
            emptyView.setVisibility(View.GONE);
        }
    }

    @Click({R.id.gototop})
    void setGototop(){
      mAutoLoadRecycler.scrollTop();
    }

    //FragmentSearch
    void showShoppingmallSearchFragment(){
        // The new search fragment is added over rootLayout on the child back stack. It is given
        // the current search name and the home category name as its defaults.
        shoppingmallSearchFragment = ShoppingmallSearchFragment_.builder().build();
        if( shoppingmallSearchFragment != null && shoppingmallSearchFragment.isAdded()){

        }else{
            Bundle bundle = new Bundle();
            bundle.putString("fromtype",SEARCHRESULTFRAGMENT_TYPE_LIST);
            //当前搜索名称
            bundle.putString("searchName",searchName);
            //从首页过来的搜索名称（默认）
            bundle.putString("searchNameFromList",caegoryNameFromHome);
            shoppingmallSearchFragment.setArguments(bundle);
            FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
            mTransaction.add(R.id.rootLayout, shoppingmallSearchFragment, ShoppingmallSearchFragment.class.getName());
            mTransaction.addToBackStack("ShoppingmallSearchFragment");
            mTransaction.commit();
        }
        //通知外层Activity子Fragment正在显示
        BaseActivity activity = (BaseActivity)getActivity();
        // Only a MainActivity or WebActivity host is told that a child fragment is showing; other
        // hosts get no notice.
        if (activity instanceof MainActivity) {
            ((MainActivity) getActivity()).setChildFragmentShowing(true);
        }else if(activity instanceof WebActivity){
            ((WebActivity) getActivity()).setChildFragmentShowing(true);
        }
    }

    //FragmentSelect
    void showShoppingmallSelectFragment(){
        // An added filter fragment is first asked to close its inner spec view. If it is still
        // added afterwards it is reused; otherwise a new one is added with the slide animations on
        // the child back stack.
        if( shoppingmallSelectFragment != null && shoppingmallSelectFragment.isAdded()){
            shoppingmallSelectFragment.closeSpecFragment();
        }
        if( shoppingmallSelectFragment != null && shoppingmallSelectFragment.isAdded()){

        }else{
           shoppingmallSelectFragment = ShoppingmallSelectFragment_.builder().build();
           FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
           mTransaction.setCustomAnimations(R.anim.fragment_slide_left_enter,0,0,R.anim.fragment_slide_right_exit);
           mTransaction.add(R.id.rootLayout, shoppingmallSelectFragment, ShoppingmallSelectFragment.class.getName());
           mTransaction.addToBackStack("ShoppingmallSelectFragment");
           mTransaction.commit();
        }
        //通知外层Activity子Fragment正在显示
        BaseActivity activity = (BaseActivity)getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) getActivity()).setChildFragmentShowing(true);
        }else if(activity instanceof WebActivity){
            ((WebActivity) getActivity()).setChildFragmentShowing(true);
        }
        // Hands over the shared hashCache map and the request's category, search name, brand and
        // price range, plus serchNameDefault. This reads shoppingMallGetListRequest, so it must
        // not run before initData has created it.
        shoppingmallSelectFragment.getHashMap(hashCache);
        //传入当前筛选条件
        shoppingmallSelectFragment.getParatity(shoppingMallGetListRequest.getProductTypeId(),
                shoppingMallGetListRequest.getSearchName(),
                shoppingMallGetListRequest.getBrandId(),
                shoppingMallGetListRequest.getPriceMin(),
                shoppingMallGetListRequest.getPriceMax(),serchNameDefault);
    }


    /**
     * New search: the brand and category ids are cleared, so a search drops any link or filter
     * category. The search fragment is closed if it is still added, searchName and the request's
     * name are set from the argument, and page 0 is reloaded.
     */
    public void getSearchName(String name){
        shoppingMallGetListRequest.setBrandId("");
        shoppingMallGetListRequest.setProductTypeId("");
        if(!TextUtils.isEmpty(name)){
            shoppingMallGetListRequest.setSearchName(name);
        }else{
            shoppingMallGetListRequest.setSearchName(caegoryNameFromHome);
        }
        mNavbarShoppingMall.setSearchTextView(name);
        //关闭搜索页面
        if(shoppingmallSearchFragment!=null && shoppingmallSearchFragment.isAdded()){
            shoppingmallSearchFragment.closefragment();
        }
        searchName = name;
        shoppingMallGetListRequest.setSearchName(searchName);
        CurturnPage = 0;
        setSelectFragmentRequestData(true);
        initData();
    }

    /**
     * Switches the filter tab between an active icon and a neutral icon with 333333 text, and
     * scrolls to the top in both cases.
     */
    public void setSelectView(boolean isShowSelect){
        if(isShowSelect){
            //设置分类右边的icon为筛选
            mShopMenuView.setClassificationRightIcon(R.drawable.icon_screen_red);
            mShopMenuView.setClassificationTextAndColor(getResources().getString(R.string.trailer_shaixuan));
            mAutoLoadRecycler.scrollTop();
        }else{
            mShopMenuView.setClassificationRightIcon(R.drawable.icon_screen);
            mShopMenuView.setClassificationTextAndColor333333(getResources().getString(R.string.trailer_shaixuan));
            mAutoLoadRecycler.scrollTop();
        }
    }

    /**
     * Takes a whole request in place of the current one; useData only decides whether the filter
     * tab looks active. Emptying categoryItemLinkType keeps initData from overwriting the new
     * category or brand with the original link value. An empty category falls back to
     * initCategoryId, and initData then copies the current page and sorts into the request before
     * sending it.
     */
    public void getSelectData(ShoppingMallGetListRequest request,boolean useData){
        if(useData){
            mShopMenuView.setClassificationRightIcon(R.drawable.icon_screen_red);
            mShopMenuView.setClassificationTextAndColor(getResources().getString(R.string.trailer_shaixuan));
            mAutoLoadRecycler.scrollTop();
        }
        categoryItemLinkType ="";
        shoppingMallGetListRequest = request;
        //分类为空时使用初始分类ID
        if(TextUtils.isEmpty(shoppingMallGetListRequest.getProductTypeId())){
            shoppingMallGetListRequest.setProductTypeId(initCategoryId);
        }
        initData();
    }
    //由外层设置分类ID和品牌ID
    public void setCataegoryIdAndBrandId(String bid,String cid){
        // The first argument goes into the product type id and the second into the brand id.
        // Nothing is reloaded here, so the change applies at the next initData.
        shoppingMallGetListRequest.setProductTypeId(bid);
        shoppingMallGetListRequest.setBrandId(cid);
    }
    //关闭整个右边Fragment
    @Subscribe
    public void setClosePop(FragmentClosePop closePop){
        // Only one layer closes per event: the search fragment if it is added, else the filter
        // fragment's inner view. Only when neither is added is the host told that no child is
        // showing.
        if(closePop.closePop){
            if(shoppingmallSearchFragment!=null&&shoppingmallSearchFragment.isAdded()){
                shoppingmallSearchFragment.closefragment();
            }else if(shoppingmallSelectFragment!=null&&shoppingmallSelectFragment.isAdded()){
                shoppingmallSelectFragment.closeSpecFragment();
            }else{
                BaseActivity activity = (BaseActivity)getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) getActivity()).setChildFragmentShowing(false);
                }else if(activity instanceof WebActivity){
                    ((WebActivity) getActivity()).setChildFragmentShowing(false);
                }
            }
        }
    }
    /**
     * Replaces the map reference; the next showShoppingmallSelectFragment passes it on to the
     * filter fragment.
     */
    public void setHashCache(HashMap<String,List<NameAndValueMode>> hashCache){
        this.hashCache = hashCache;
    }

    public void setShopMallSelectResponse(ShopMallSelectResponse shopMallSelectResponse){
    this.shopMallSelectResponse = shopMallSelectResponse;
    }
    public ShopMallSelectResponse getShopMallSelectResponse(){
        return shopMallSelectResponse;
    }

    public void setSelectFragmentRequestData(boolean selectFragmentRequestData){
        this.selectFragmentRequestData  = selectFragmentRequestData;
    }
    public boolean isSelectFragmentRequestData(){
       return selectFragmentRequestData;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores full alpha in case the fragment goes away while the popup has the window
        // dimmed, then drops the EventBus registration made in onCreate.
        setWindowAlpha(1.0f);
        EventBus.getDefault().unregister(this);
    }
    /**
     * Set by initData from a link type of "2"; null when no category link was given.
     */
    public String getInitCategoryId() {
        return initCategoryId;
    }
    /**
     * Set by initData from any other non-empty link type.
     */
    public String getInitBrandId() {
        return initBrandId;
    }
    /**
     * Only set through setInitCategoryName; not read here.
     */
    public String getInitCategoryName() {
        return initCategoryName;
    }
    public void setInitCategoryName(String initCategoryName) {
        this.initCategoryName = initCategoryName;
    }

}
