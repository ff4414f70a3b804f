/*
 * Shows a merchant's products in a two-column staggered grid, filtered by at most one condition
 * (brand, custom class, product type or search name) read from the starting or new intent.
 * initData picks the first non-empty condition, requestDatabyParam keeps it and blanks the rest,
 * and refreshData sends getShopProductList for the current page. The response callback adds that
 * page to the adapter, or on a page 0 failure shows an error placeholder. Pull-to-refresh resets
 * curturnPage to 0, load-more raises it, and requestSeq lets only the newest request touch the
 * list. A repStatus of "2" skips the network and shows the empty view.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.MechatHomeAdapter;
import com.jq.mz.adapters.viewholder.ShoppingMallItemViewHold;
import com.jq.mz.adapters.viewholder.ShoppingMallWebviewViewHold;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.PageExtraListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.ShoppingMallDataMode;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.ShopProductRequest;
import com.jq.mz.network.models.responses.ShopProductResponse;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NarBarMechatSearchResult;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * 搜索之后到查看中介产品列表
 */
@EActivity(R.layout.activity_mechat_search_mall_list)
public class MechatSearchMallListActivity extends BaseActivity {

    /**
     * Intent extra keys read by initSearchWord and passed on again by
     * showShoppingmallSearchFragment, so a caller and the search page must use these exact
     * strings.
     */
    public static final String KEY_MCHTID = "mchtId";
    public static final String KEY_REPSTATUS = "repStatus";//当是2的时候 直接显示提示
    public static final String KEY_BRANDID = "brandId";//商城品牌
    public static final String KEY_CLASSID = "classId";//自定义分类ID
    public static final String KEY_PRODUCTTYPEID = "productTypeId";//分型ID
    public static final String KEY_SEARCHNAME = "searchName";//用户输入条件
    public static final String KEY_SEARCHNAMEDES = "searchNameDes";
    /**
     * Click handling for grid items, shared with MechatHomeAdapter through its constructor in
     * initViews.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener() {
        @Override
        public void setOnItemClickListener(int position, Object object) {
            if (object instanceof ShoppingMallDataMode) {
                ShoppingMallDataMode mode = (ShoppingMallDataMode) object;
                // Items whose source is "1" or "2" take no action on tap; any other source opens
                // the product detail page with the product id passed as "propValId".
                if ("1".equals(mode.getSource()) || "2".equals(mode.getSource()))
                    return;
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                intent.putExtra("propValId", mode.getProductId());

                startActivity(intent);
            }

        }

        @Override
        public void setOnViewClickListener(Object object) {
            if (object instanceof ShoppingMallDataMode) {
                ShoppingMallDataMode modeActivity = (ShoppingMallDataMode) object;
                // Only activity type "0" opens the trailer page. getActivityType must not be null
                // here, because equals is called on it directly.
                if (modeActivity.getActivityType().equals("0")) {
                    final Intent intent = new Intent(getActivity(), TrailerItemActivity_.class);
                    intent.putExtra("activityName", modeActivity.getBrandName());
                    intent.putExtra("activityId", modeActivity.getActivityId());
                    startActivity(intent);
                }
            } else if (object instanceof String) {
                if (object.equals("TOSVIPPAGE")) {
                    String memberId =UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                    String memType =UserSpreManager.getInstance().getLoginResponseCache().getType();
                    // A missing member id or member type "4" is treated as not logged in and goes
                    // to login; any other user goes to the super VIP page.
                    if (TextUtils.isEmpty(memberId)||"4".equals(memType)) {
                        //未登录
                        Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(),
                                SuperVIPActivity_.class);
                        getActivity().startActivity(intent);
                    }

                }
            }
        }
    };
    /**
     * 品牌ID
     */
    private String brandId;
    /**
     * 自定义分类信息
     */
    private String classId;
    /**
     * 搜索展示内容
     */
    private String searchName;
    /**
     * 分型ID
     */
    private String productTypeId;

    /**
     * 商户ID
     */
    private String mchtId;

    private String repStatus;

    private String searchNameDes;

    private String requestType = "2"; //请求类型

    @ViewById(R.id.mNavbarShoppingMall)
    NarBarMechatSearchResult mNarBar;
    @ViewById(R.id.gototop)
    RelativeLayout gototop;
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    @ViewById(R.id.emptyViewStub)
    ViewStub stubEmpty;
    private View emptyView;
    private boolean isEmptyPage = false;

    PopupWindow popupWindow;


    /**
     * Gives grid cells even gutters: each side gets half the given space, so two neighbouring
     * cells together leave the full space between them. For example, a 10px input gives 5px left,
     * 5px right and 10px below.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space / 2;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The checks apply to the item view itself; a view of any other type gets zero
            // offsets.
            if (view instanceof ShoppingMallItemViewHold) {
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = space * 2;
            } else if (view instanceof ShoppingMallWebviewViewHold) {
                outRect.bottom = space * 2;
            }
        }
    }

    MechatHomeAdapter productAdapter;

    /**
     * Runs once the annotated views are bound. initViews must come first, because it reads the
     * intent conditions and creates the adapter that initData fills.
     */
    @AfterViews
    void AfterViews() {
        StatusBarUtil.setStatusTextColor(true, this, true);
        initViews();
        initData();
        initEvent();
    }

    /**
     * A new search sent to this running activity replaces every condition from the new intent and
     * reloads from page 0 on an empty adapter.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initSearchWord(intent);
        curturnPage = 0;
        if (productAdapter != null) {
            productAdapter.clear();
        }
        initData();
    }

    /**
     * 初始化 控件
     */
    private void initViews() {
        initSearchWord(getIntent());
        mNarBar.setNeedRightClickSearch(false);
        mNarBar.setIvMenuLeftVisible(View.VISIBLE);
        // Left menu closes the page with a fade, the same exit used for the back key in onKeyDown.
        mNarBar.setOnMenuClickListener(new NarBarMechatSearchResult.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        mNarBar.setOnMenuClickListener(new NarBarMechatSearchResult.OnSearchListener() {

            @Override
            public void onSearchListener(View view) {
                super.onSearchListener(view);
                showShoppingmallSearchFragment();
            }

            // Clearing the search word drops every filter except mchtId and repStatus, so initData
            // falls through to clearSearchCondition and loads the unfiltered list from page 0.
            @Override
            public void onSearchWordClear(View view) {
                brandId = "";
                classId = "";
                productTypeId = "";
                searchName = "";
                searchNameDes = "";
                curturnPage = 0;
                mNarBar.setSearchWordVisable(View.GONE);
                if (productAdapter != null) {
                    productAdapter.clear();
                }
                initData();
            }
        });

        // Two vertical columns; the adapter is built here, so initData must not run before
        // initViews.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mAutoLoadRecycler.setLayoutManager(gridLayoutManager);
        productAdapter = new MechatHomeAdapter(adapterClickListener, pageExtraListener);
        mAutoLoadRecycler.setAdapter(productAdapter);
        // The dp_5 pixel size is halved inside SpacesItemDecoration, giving each cell half of it
        // on each side.
        int space = getResources().getDimensionPixelSize(R.dimen.dp_5);
        mAutoLoadRecycler.addItemDecoration(new SpacesItemDecoration(space));
    }


    /**
     * Lets the adapter ask for a reload of the current page through refreshData, which still
     * follows the isLoadding guard.
     */
    PageExtraListener pageExtraListener = new PageExtraListener() {
        @Override
        public void refreshCurData() {
            refreshData();

        }
    };

    /**
     * A null intent keeps the old field values. With a non-null intent, any missing extra becomes
     * null, which TextUtils.isEmpty treats as empty.
     */
    private void initSearchWord(Intent i) {
        if (i != null) {
            mchtId = i.getStringExtra(KEY_MCHTID);
            repStatus = i.getStringExtra(KEY_REPSTATUS);
            brandId = i.getStringExtra(KEY_BRANDID);
            classId = i.getStringExtra(KEY_CLASSID);
            productTypeId = i.getStringExtra(KEY_PRODUCTTYPEID);
            searchName = i.getStringExtra(KEY_SEARCHNAME);
            searchNameDes = i.getStringExtra(KEY_SEARCHNAMEDES);
        }
        // The nav bar shows searchName, falls back to searchNameDes, and hides the word when both
        // are empty.
        if (!TextUtils.isEmpty(searchName)) {
            mNarBar.setSearchWord(searchName);
            mNarBar.setSearchWordVisable(View.VISIBLE);
        } else if (!TextUtils.isEmpty(searchNameDes)) {
            mNarBar.setSearchWord(searchNameDes);
            mNarBar.setSearchWordVisable(View.VISIBLE);
        } else {
            mNarBar.setSearchWordVisable(View.GONE);
        }

        // The hint "商品名" is cleared only when both searchName and searchNameDes are non-empty; if
        // either is empty the hint shows.
        if (!TextUtils.isEmpty(searchNameDes) && !TextUtils.isEmpty(searchName))
            mNarBar.setSearchHint("");
        else
            mNarBar.setSearchHint("商品名");
    }

    /**
     * The conditions are checked in a fixed order, brand, class, product type, then search name,
     * and only the first non-empty one is sent. For example, with brandId "7" and classId "3", the
     * brand request runs and requestDatabyParam blanks classId.
     */
    private void initData() {

        if (!TextUtils.isEmpty(brandId)) {
            requestBrandId(brandId);
        } else if (!TextUtils.isEmpty(classId)) {
            requestClassId(classId);
        } else if (!TextUtils.isEmpty(productTypeId)) {
            requestproductTypeId(productTypeId);
        } else if (!TextUtils.isEmpty(searchName)) {
            requestSearchName(searchName);
        } else {
            clearSearchCondition();
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Pull-to-refresh clears the adapter and the isEmptyPage block before asking for page 0
        // again.
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                curturnPage = 0;
                if (productAdapter != null) {
                    productAdapter.clear();
                }
                isEmptyPage = false;
                initData();
            }

            @Override
            public void onLoadMoreBegin() {
                // After an empty or error placeholder has been shown on page 0, load-more does
                // nothing until a refresh or a new condition resets isEmptyPage.
                if (isEmptyPage){
                    return;
                }
                ++curturnPage;
                initData();
            }

            @Override
            public void setScrollY(float scrollY) {
                // The go-to-top button appears once the list has scrolled further than one screen
                // height.
                if (scrollY > Tool.getScreenHeight(getActivity())) {
                    gototop.setVisibility(View.VISIBLE);
                } else {
                    gototop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Changes the transparency of the whole window; onDestroy uses it to restore full opacity.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void showEmptyView(){
        // The stub is inflated only on the first call, because a ViewStub can be inflated once.
        // Later calls just make the inflated view visible again.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (mAutoLoadRecycler != null)
                mAutoLoadRecycler.setVisibility(View.INVISIBLE);
            emptyView = stubEmpty.inflate();
            ImageView imageView50 = emptyView.findViewById(R.id.imageView50);
            imageView50.setImageResource(R.drawable.icon_empty_proudct);
            TextView textView191 = emptyView.findViewById(R.id.textView191);
            textView191.setText("暂无商品");
        }
    }

    /**
     * Shows the list again and hides the empty view if it was ever inflated.
     */
    private void hideEmptyView(){
        if (mAutoLoadRecycler != null)
            mAutoLoadRecycler.setVisibility(View.VISIBLE);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Click(R.id.gototop)
    void setGototop() {
        mAutoLoadRecycler.scrollTop();
    }

    /**
     * 跳转到商城搜索页面
     */
    void showShoppingmallSearchFragment() {
        // Passes the current conditions to the search page, so it opens with the same filters. The
        // literal keys "repStatus" and "mchtId" match KEY_REPSTATUS and KEY_MCHTID.
        final Intent intent = new Intent(getActivity(), MechatSearchActivity_.class);
        intent.putExtra("repStatus", repStatus);
        intent.putExtra("mchtId", mchtId);
        intent.putExtra(KEY_BRANDID, brandId);
        intent.putExtra(KEY_CLASSID, classId);
        intent.putExtra(KEY_PRODUCTTYPEID, productTypeId);
        intent.putExtra(KEY_SEARCHNAME, searchName);
        intent.putExtra(KEY_SEARCHNAMEDES, searchNameDes);
        startActivity(intent);
    }

    /**
     * Brings the window back to full opacity and unregisters this activity from the default
     * EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        setWindowAlpha(1f);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 正常获取商品列表
     */
    public void clearSearchCondition() {
        requestDatabyParam("", "", "", "");
    }

    /**
     * 根据品牌id获取商品列表
     *
     * @param brandId
     */
    public void requestBrandId(String brandId) {
        requestDatabyParam(brandId, "", "", "");
    }

    /**
     * 根据自定义分类id获取商品列表
     *
     * @param classId
     */
    public void requestClassId(String classId) {
        requestDatabyParam("", classId, "", "");
    }

    /**
     * 根据分型id获取商品列表
     *
     * @param productTypeId
     */
    public void requestproductTypeId(String productTypeId) {
        requestDatabyParam("", "", productTypeId, "");
    }

    /**
     * 根据搜索展示内容获取商品列表
     *
     * @param searchName
     */
    public void requestSearchName(String searchName) {
        requestDatabyParam("", "", "", searchName);

    }

    /**
     * Stores the given condition and writes the other three as empty strings, so after this call
     * only one filter stays non-empty. It also clears the isEmptyPage block before loading.
     */
    private void requestDatabyParam(String brandId, String classId, String productTypeId, String searchName) {
        isEmptyPage = false;
        this.brandId = brandId;
        this.classId = classId;
        this.productTypeId = productTypeId;
        this.searchName = searchName;
        refreshData();
    }

    private List<Object> objects = new ArrayList<>();

    private boolean isLoadding = false;


    /**
     * isLoadding blocks a second load-more request while one is in flight; a page 0 request always
     * goes out and supersedes it. The flag is cleared only in the
     * success and fialed callbacks, so those callbacks must keep resetting it or paging stops for
     * good.
     */
    public void refreshData() {
        // For example, while page 2 is loading, a load-more for page 3 is dropped, but a refresh
        // with curturnPage 0 sends a new request anyway.
        if (!isLoadding || curturnPage == 0) {
            getShopProductList();
            isLoadding = true;
        }
    }

    /**
     * pageSize is set from each successful response and used only in setListData's empty-page
     * check.
     */
    private int pageSize = 0;//后台返回的 pageSize
    private int curturnPage = 0;//当前请求数据page
    /**
     * Raised for every request sent. Callbacks compare it with the value they captured, so only
     * the newest request changes the list.
     */
    private int requestSeq = 0;

    /**
     * 获取商品列表
     */
    public void getShopProductList() {
        // A repStatus of "2" shows the empty view without building or sending a request.
        if (!TextUtils.isEmpty(repStatus) && repStatus.equals("2")) {
            showEmptyView();
            return;
        }
        String memberId = UserSpreManager.getInstance().getUserId();
        ShopProductRequest request = new ShopProductRequest();
        request.setMchtId(mchtId);
        request.setMemberId(memberId);
        // The page number goes to the server as a string, and requestType is always "2" from this
        // screen.
        request.setCurrentPage(String.valueOf(curturnPage));
        request.setType(requestType);
        request.setBrandId(brandId);
        request.setClassId(classId);
        request.setProductTypeId(productTypeId);
        request.setSearchName(searchName);

        showProgress();
        // For example, a page 0 request gets seq 3, then a refresh sends seq 4, so a late reply to
        // seq 3 is ignored after its progress is closed.
        final int seq = ++requestSeq;
        addSubscription(new InterfaceManager().getShopProductList(request, new ResultResponseListener<ShopProductResponse>() {
            @Override
            public void success(ShopProductResponse responseData, String pageSizeNew, String montchSum, String pageIndex) {
                // The progress indicator is closed even for a stale reply, because showProgress
                // ran for that request too.
                closeProgress();
                if (seq != requestSeq)
                    return;

                if (!TextUtils.isEmpty(repStatus) && repStatus.equals("2")) {
                    showEmptyView();
                    return;
                }

                // Integer.valueOf throws on a null or non-numeric pageSizeNew, so the server must
                // send a decimal number here.
                pageSize = Integer.valueOf(pageSizeNew);
                setListData(responseData);
                isLoadding = false;
                if (mAutoLoadRecycler == null)
                    return;
                // A full page of exactly 10 items leaves load-more enabled. Any other count, such
                // as 7, marks the list as fully loaded.
                if (responseData.getDataList().size() == 10)
                    mAutoLoadRecycler.setLoadAll(false);
                else
                    mAutoLoadRecycler.setLoadAll(true);
                mAutoLoadRecycler.refreshCompleted();
            }

            @Override
            public void fialed(String errorCode, String errorMessage, boolean isFailedAll) {
                closeProgress();
                if (seq != requestSeq)
                    return;
                if (mAutoLoadRecycler == null)
                    return;
                mAutoLoadRecycler.refreshCompleted();

                // On failure, page 0 swaps the list for an error placeholder and sets isEmptyPage,
                // so load-more stays blocked until a refresh. Failures on later pages keep the
                // rows already shown.
                if (!TextUtils.isEmpty(repStatus) && repStatus.equals("2")) {
                    showEmptyView();
                } else if (curturnPage == 0) {
                    objects.clear();
                    if (productAdapter != null)
                        productAdapter.clear();
                    isEmptyPage = true;
                    objects.add(EmptyPage.getEroorInstance());
                    productAdapter.addAll(objects);
                }

                isLoadding = false;
                // Stepping the page back makes the next load-more ask for the same page again. For
                // example, if page 3 fails, curturnPage goes back to 2 and the next load-more asks
                // for 3.
                if (curturnPage > 0) {//请求失败并且页数大于0 当前页就减一
                    --curturnPage;
                }

            }
        }));
    }

    /**
     * 添加数据
     */
    private void setListData(ShopProductResponse responseData) {
        // objects is only a buffer for this response. Page 0 replaces the adapter contents, and
        // later pages are appended.
        objects.clear();
        if (curturnPage == 0) {
            productAdapter.clear();
        }
        objects.addAll(responseData.getDataList());
        // The placeholder is added only when page 0 comes back with no items and the server
        // pageSize is above 0. For example, pageSize 10 with 0 items shows it, while pageSize 0
        // does not.
        if (responseData.getDataList().size() < pageSize && curturnPage == 0&&objects.size()==0) {
            isEmptyPage = true;
            objects.add(EmptyPage.getEmptyInstance());
        }
        productAdapter.addAll(objects);
        isLoadding = false;
        // Only a first page jumps back to the top, so appended pages keep the current scroll
        // position.
        if (curturnPage == 0)
            mAutoLoadRecycler.scrollTop();
    }


    /**
     * Builds a drop-down menu anchored to the given view. The merchant-info and share entries are
     * hidden, so only home, message, cart and collect show.
     */
    private void showPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_mechat_popwindow, null);
        RelativeLayout rela_home = contentView.findViewById(R.id.rela_home);//首页
        RelativeLayout rela_message = contentView.findViewById(R.id.rela_message);//消息
        RelativeLayout rela_shopcar = contentView.findViewById(R.id.rela_shopcar);//购物车
        RelativeLayout rela_collect = contentView.findViewById(R.id.rela_collect);//收藏
        RelativeLayout rela_mechatinfo = contentView.findViewById(R.id.rela_mechatinfo);//中介详情
        RelativeLayout rela_sahre = contentView.findViewById(R.id.rela_sahre);//分享

        rela_mechatinfo.setVisibility(View.GONE);
        rela_sahre.setVisibility(View.GONE);

        rela_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String memberId =UserSpreManager.getInstance().getUserId();//验证是否登录
                final String memberType =UserSpreManager.getInstance().getMemberType();
                final boolean isBindPhone =UserSpreManager.getInstance().getLoginResponseCache().isBingMobile();
                // Member type "3" without a bound phone must bind a phone first. Any other user
                // without a member id goes to login, an unbound phone goes to binding, and only a
                // fully set-up user reaches messages.
                if (!isBindPhone && memberType.equals("3")){
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("resultLogin", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", false);
                    startActivity(intent);
                    return;
                }
                if (TextUtils.isEmpty(memberId)){
                    //未登录
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    startActivity(intent);
                }else {
                    if (!isBindPhone){
                        Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                        intent.putExtra("isFromMain", true);
                        intent.putExtra("visitor", true);
                        intent.putExtra("hindeRegist", true);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), MessageActivity_.class);
                        startActivity(intent);
                        canclePopWindows();
                    }
                }
            }
        });
        rela_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home is reached by a delayed local broadcast that asks the main screen to switch
                // to tab 0.
                startMainAndSetTabPosition(0);
                canclePopWindows();
            }
        });
        rela_shopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String memberType =UserSpreManager.getInstance().getMemberType();
                // Member type "3" is sent to phone binding instead of the cart, and the popup
                // stays open.
                if (memberType.equals("3")) {
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("resultLogin", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", false);
                    startActivity(intent);
                    return;
                }
                Intent intent =new Intent(getActivity(), ShoppingcarActivity_.class);
                intent.putExtra("nothome", true);
                startActivity(intent);
                canclePopWindows();
            }
        });
        rela_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CollectActivity_.class);
                startActivity(intent);
                canclePopWindows();
            }
        });
        rela_mechatinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopWindows();
            }
        });
        rela_sahre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopWindows();
            }
        });


        int popupWidth = Utils.dip2px(getActivity(), 115);
        int popupHeight = Utils.dip2px(getActivity(), 210);
        // The fourth argument makes the popup focusable, so it takes key events while shown.
        popupWindow = new PopupWindow(contentView, popupWidth, popupHeight,
                true);
        popupWindow.setTouchable(true);// 设置是否可点击
        // Returning false lets touches reach the popup's own handling, which is what lets a tap
        // outside close it.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // The second setBackgroundDrawable call replaces this one, so the popup ends up with the
        // transparent ColorDrawable background.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_main_item));// 设置背景图片
        ColorDrawable cd = new ColorDrawable(getActivity().getResources().getColor(R.color.transparent));
        popupWindow.setBackgroundDrawable(cd);
        // Shifts the popup 35dp to the left of the anchor's left edge, with no vertical offset.
        int offsetX = Utils.dip2px(getActivity(), 35);//手动添加偏移量
        int offsetY = 0;

        // 设置好参数之后再show
        popupWindow.showAsDropDown(view, -offsetX, offsetY);
    }

    private void canclePopWindows() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 通知主界面切换到指定tab
     */
    private void startMainAndSetTabPosition(final int position) {
        // Waits 100ms, then sends a local broadcast with action "android.intent.action.SetTab".
        // Positions 0 to 4 map to a fragment name in the "curturnPage" extra; any other position
        // sends the broadcast with no extra.
        mAutoLoadRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("android.intent.action.SetTab");
                switch (position) {
                    case 0:
                        intent.putExtra("curturnPage", "homefragment");
                        break;
                    case 1:
                        intent.putExtra("curturnPage", "shopmallfragment");
                        break;
                    case 2:
                        intent.putExtra("curturnPage", "messagefragment");
                        break;
                    case 3:
                        intent.putExtra("curturnPage", "shopcarfragment");
                        break;
                    case 4:
                        intent.putExtra("curturnPage", "minefragment");
                        break;
                }
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }, 100);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes with the same fade as the left menu, and the event is still passed to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        return super.onKeyDown(keyCode, event);
    }
}
