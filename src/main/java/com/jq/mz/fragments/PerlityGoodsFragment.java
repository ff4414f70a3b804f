/*
 * Hosts one tab of the PerlityGoodsActivity pager and fills a single auto-loading list with two
 * sections: a top section built from the category ad and decoration response, then a paged product
 * or shop list picked by dailyType. Every full load runs getProductCategoryAdManage first, whose
 * callbacks, on success or failure, chain into refreshListData, so the top section always sits at
 * the head of the adapter. CURTURPAGE is shared by both requests: zero means a fresh load that
 * clears and replaces items, and each successful list page increments it. The fragment also pushes
 * title transparency and the fragment's vertical placement up to the host activity, but only while
 * it is the visible tab.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.PerlityGoodsActivity;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.PerlityGoodsAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.DailyClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateAreaListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyLinePage;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.GoodsProductModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.GetGoodEveryDayProductList;
import com.jq.mz.network.models.requests.GetGoodEveryDayShopList;
import com.jq.mz.network.models.requests.GetProductCategoryAdManageRequest;
import com.jq.mz.network.models.requests.UpdateSourceNicheSupportQuantity;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListResponse;
import com.jq.mz.network.models.responses.GetGoodEveryDayShopListDataBean;
import com.jq.mz.network.models.responses.GetGoodEveryDayShopListResponse;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 惠嗨真好
 */
@EFragment(R.layout.fragment_daily_child)
public class PerlityGoodsFragment extends BaseFragment {
    /**
     * Holds topObjectList items first and objectList items after them, so topObjectList.size() is
     * the index where the list section starts.
     */
    PerlityGoodsAdapter adapter;

    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    public static final String DAILY_FRAGMENT_TYPE_ID="sourceProductTypeId";
    public static final String DAILY_FRAGMENT_LOADFROMPARENT="loadFromParent";
    /**
     * Read from the "daily_type" argument; refreshListData loads products for 1 and shops for 2
     * and loads nothing for any other value.
     */
    private int dailyType;
    private String sourceProductTypeId;
    private Bitmap bitmapAlreadyReceived,bitmapNoStock;
    private View viewGotoTop,emptyView;
    private int bannerHeight = 275;//banner高度
    /**
     * Zero-based page index sent with each list request; reset to 0 by pull-to-refresh and
     * refreshCurData, and incremented only after a successful list page.
     */
    private int CURTURPAGE = 0;

    @ViewById(R.id.viewstub_gotop)
    ViewStub viewstub_gotop;
    @ViewById(R.id.emptyView)
    ViewStub emptyViewStub;


    /**
     * Top section items: the ad response itself when it has ads, followed by every decorate module
     * flattened in area order.
     */
    private List<Object> topObjectList = new ArrayList<>();
    private List<Object> objectList = new ArrayList<>();//无限滑动附上
    /**
     * Guards the first load so it starts once, from either afterView or setUserVisibleHint,
     * whichever qualifies first.
     */
    private boolean isLoadFirst = true;
    /**
     * True when the last ad response had a non-empty ad list; setScrollY only lets the title turn
     * transparent while this is set.
     */
    private boolean hasAdvanceData=false;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null here, since the int and type id are read straight from
        // it.
        Bundle arguments=getArguments();
        dailyType=arguments.getInt("daily_type");
        sourceProductTypeId= arguments.getString(DAILY_FRAGMENT_TYPE_ID);

    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy first load: runs only when the tab becomes visible with a created view, a non-empty
        // type id, no items in either section and no earlier load started.
        if (isVisibleToUser&&getView()!=null&&!TextUtils.isEmpty(sourceProductTypeId)&&objectList.size()==0&&topObjectList.size()==0&&isLoadFirst){
            isLoadFirst = false;
            getProductCategoryAdManage();
        }else if (isVisibleToUser&&getView()!=null){
            setParentViewMargin();
            setParentTranspanrent();
        }
    }


    public boolean isTranspanrent() {
        return isTranspanrent;
    }

    public void setTranspanrent(boolean transpanrent) {
        isTranspanrent = transpanrent;
    }

    boolean isTranspanrent=false;

    /**
     * Returns early unless this fragment is the visible tab, so a hidden tab never overrides the
     * visible tab's title state; getActivity() is cast to PerlityGoodsActivity, so the host must
     * be that activity.
     */
    public void setParentTranspanrent(){
        if (!getUserVisibleHint()){
            return;
        }
        if (isTranspanrent){
            ((PerlityGoodsActivity)getActivity()).isTopTitleViewTransparent(true);
        }else{
            ((PerlityGoodsActivity)getActivity()).isTopTitleViewTransparent(false);
        }
    }

    @AfterViews
    protected void afterView() {
        initView();
        initEvent();
        // setUserVisibleHint skips loading while getView() is null, so a tab flagged
        // loadFromParent starts its first load here once views are bound.
        boolean loadFromParent = getArguments().getBoolean(DAILY_FRAGMENT_LOADFROMPARENT);
        if (isLoadFirst && loadFromParent) {
            isLoadFirst = false;
            getProductCategoryAdManage();
        }


    }


    /**
     * Ends here without a request when dailyType is neither 1 nor 2.
     */
    private void refreshListData() {
        if (dailyType == 1) {
            getGoodEveryDayProductList();
        } else if (dailyType == 2) {
            getGoodEveryDayShopList();
        }
    }

    private void initEvent() {
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Pull-to-refresh restarts paging from page 0 and re-enables load-more, then
                // reloads the top section, which in turn reloads page 0 of the list.
                CURTURPAGE = 0;
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(false);
                }
                getProductCategoryAdManage();
            }

            @Override
            public void onLoadMoreBegin() {
                // Clearing before the request makes objectList hold only the next page, so
                // adapter.addAll appends that page without re-adding rows already shown.
                objectList.clear();
               refreshListData();
            }

            @Override
            public void setScrollY(float y) {
                BaseActivity activity=(BaseActivity)getActivity();
                if (!(activity instanceof  PerlityGoodsActivity)){
                    return;
                }
                // Threshold at which the list has scrolled the banner under the tab layout: if
                // dip2px returns 825 px and the tab layout is 150 px tall, y of 675 or more makes
                // the title opaque.
                int dip2px = Utils.dip2px(getActivity(), bannerHeight);
                int tablayoutHeight=((PerlityGoodsActivity)activity).getTablayoutHeight();
                int showTabHeight=dip2px-tablayoutHeight;
                LogUtil.E("tablayoutHeight",tablayoutHeight);
                LogUtil.E("bannerHeight",bannerHeight);
                LogUtil.E("showTabHeight",showTabHeight);
                // With ads, the title is opaque past the threshold and transparent above it;
                // without ads it stays opaque at any scroll position.
                if (y>=(showTabHeight)&&hasAdvanceData){
                    isTranspanrent=false;
                    setParentTranspanrent();
                }else if (hasAdvanceData){
                    isTranspanrent=true;
                    setParentTranspanrent();
                }else{
                    isTranspanrent=false;
                    setParentTranspanrent();
                }
            }
        });
    }

    protected void initView() {
        // Decoded once per view creation and handed to the adapter after each top-section load;
        // recycleBitmap releases them in onDestroy.
        bitmapAlreadyReceived = BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon_already_receive);
        bitmapNoStock = BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon_no_stock);
        adapter = new PerlityGoodsAdapter(dailyType, new DailyClickListener() {
            @Override
            public void onSelectAreaClickListener(ModuleMapListModel moduleListModel) {
                String linkType = moduleListModel.getLinkType();
                String linkValue = moduleListModel.getLinkValue();
                String linkUrl=moduleListModel.getLinkUrl();
                // An empty link type means the module has no target; otherwise the type must be
                // numeric text, since Integer.valueOf parses it.
                if (TextUtils.isEmpty(linkType)) {
                    return;
                }

            new IntentMethod().intentResourceStateDecorationMethod((BaseActivity) getActivity(),
                        Integer.valueOf(linkType), linkValue,linkUrl,moduleListModel);
            }

            @Override
            public void onAdsPicClickListener(AdBrandListModel adBannerListModel) {
                if (TextUtils.isEmpty(adBannerListModel.getLinkType())) {
                    return;
                }
              new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(),
                        Integer.valueOf(adBannerListModel.getLinkType()), adBannerListModel.getLinkValue());
            }

            @Override
            public void onDianZanClick(GetGoodEveryDayProductListDataBean bean, int position) {
                // A non-empty member id means logged in; otherwise the login screen opens with
                // resultLogin set and no like is sent.
                String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                if (!TextUtils.isEmpty(memberId)) {
                    updateSourceNicheSupportQuantity(bean, memberId, position);
                } else {
                    Intent login_intent = new Intent(getActivity(), LoginNewActivity_.class);
                    login_intent.putExtra("resultLogin",true);
                    startActivity(login_intent);
                }
            }

            @Override
            public void onProductClick(GetGoodEveryDayProductListDataBean bean) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                intent.putExtra("propValId", String.valueOf(bean.getProductId()));
                intent.putExtra("activityAreaId", "");
                getActivity().startActivity(intent);
            }

            @Override
            public void onGoodsProductClick(GoodsProductModel goodsProductModel) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                intent.putExtra("propValId", String.valueOf(goodsProductModel.getProductId()));
                getActivity().startActivity(intent);
            }

            @Override
            public void onGoodsProducVipClick(GetGoodEveryDayProductListDataBean bean) {
                String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                String loginCasheMemberType = UserSpreManager.getInstance().getLoginResponseCache().getType();
                // A missing member id or a member type of "4" both lead to the login screen
                // instead of the VIP page.
                if (TextUtils.isEmpty(memberId) || "4".equals(loginCasheMemberType)) {
                    Intent loginIntent = new Intent(getActivity(), LoginNewActivity_.class);
                    loginIntent.putExtra("resultLogin",true);
                    startActivity(loginIntent);
                    return;
                }
                Intent vipIntent=new Intent(getActivity(), SuperVIPActivity_.class);
                getActivity().startActivity(vipIntent);
            }

            @Override
            public void refreshCurData() {
                // Same reset as pull-to-refresh, plus clearing objectList so page 0 rebuilds the
                // list section from nothing.
                CURTURPAGE = 0;
                objectList.clear();
                if (mAutoLoadRecycler!=null){
                    mAutoLoadRecycler.setLoadAll(false);}
                getProductCategoryAdManage();
            }


        });

        ((SimpleItemAnimator) mAutoLoadRecycler.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations already off, the item animator is then removed outright, so
        // remove/add swaps such as the like-count update redraw without animation.
        mAutoLoadRecycler.getRecycleView().getItemAnimator().setChangeDuration(0);
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAutoLoadRecycler.setAdapter(adapter);
        // Nested scrolling is turned off on the inner RecyclerView.
        mAutoLoadRecycler.getRecycleView().setNestedScrollingEnabled(false);
        mAutoLoadRecycler.getRecycleView().setItemAnimator(null);
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }

    //获取惠嗨真好横向滚动列表和广告

    private void getProductCategoryAdManage() {
        // The progress shown here is left open on success; the chained list request's callbacks
        // close it.
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetProductCategoryAdManageRequest getProductCategoryAdManageRequest = new GetProductCategoryAdManageRequest(sourceProductTypeId,
                String.valueOf(dailyType), memberId);
        addSubscription(new InterfaceManager().getProductCategoryAdManage(getProductCategoryAdManageRequest, new ResultResponseListener<GetProductCategoryAdManageResponse>() {

            @Override
            public void success(GetProductCategoryAdManageResponse getProductCategoryAdManageResponse, String returnCode, String message, String jsonStr) {
                // topObjectList is rebuilt from scratch on every successful response, even an
                // empty one, so the top section never keeps stale ads or modules.
                topObjectList.clear();
                if (getProductCategoryAdManageResponse != null) {
                    // On a fresh load the whole adapter is emptied, so the top section and page 0
                    // replace everything shown before.
                    if (CURTURPAGE == 0) {
                        if (adapter != null) {
                            adapter.clear();
                        }
                        objectList.clear();
                    }
                    if (getProductCategoryAdManageResponse.getAdList() != null && getProductCategoryAdManageResponse.getAdList().size() > 0) {
                        hasAdvanceData = true;
                        isTranspanrent=true;
                        // The response object itself becomes the banner row, and
                        // setParentViewMargin detects a banner by finding this type in
                        // topObjectList.
                        topObjectList.add(getProductCategoryAdManageResponse);
                        setParentTranspanrent();
                        setParentViewMargin();
                    }else{
                        hasAdvanceData=false;
                        isTranspanrent=false;
                        setParentTranspanrent();
                        setParentViewMargin();
                    }
                    if (getProductCategoryAdManageResponse.getDecorateInfoMap() != null) {
                        // Flattens areas into modules in order: two areas holding 2 and 3 modules
                        // add five rows after the banner.
                        for (DecorateAreaListModel areaListModel : getProductCategoryAdManageResponse.getDecorateInfoMap().getDecorateAreaList()) {
                            for (DecorateModuleListModel moduleListModel : areaListModel.getDecorateModuleList()) {
                                topObjectList.add(moduleListModel);
                            }
                        }
                    }

                }
                if (bitmapAlreadyReceived!=null){
                    adapter.setBitmapAlreadyReceived(bitmapAlreadyReceived);
                }
                if (bitmapNoStock!=null){
                    adapter.setBitmapNoStock(bitmapNoStock);
                }
                // Gives the adapter an elapsedRealtime reference taken when the top section loads.
                adapter.setCurrentTimeFromSystemClock(SystemClock.elapsedRealtime());
                adapter.addAll(topObjectList);
               // The list request runs only after the top section is added, keeping the top rows
               // ahead of list rows in the adapter.
               refreshListData();

            }

            @Override
            public void fialed(String returnCode, String message, boolean isShowToast) {
                closeProgress();
                setParentTranspanrent();
                setParentViewMargin();
                refreshListData();
            }
        }));
    }

    //惠嗨真好商品
    private void getGoodEveryDayProductList() {
        if (CURTURPAGE==0){
            showProgress();
        }
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The page index goes out as text; page 0 is the first page.
        GetGoodEveryDayProductList getGoodEveryDayProductList = new GetGoodEveryDayProductList(sourceProductTypeId, String.valueOf(CURTURPAGE), memberId,String.valueOf(dailyType));
        addSubscription(new InterfaceManager().getGoodEveryDayProductList(getGoodEveryDayProductList, new ResultResponseListener<GetGoodEveryDayProductListResponse>() {
            @Override
            public void success(GetGoodEveryDayProductListResponse getGoodEveryDayProductListResponse, String returnCode, String message, String jsonStr) {
                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                }
                List<GetGoodEveryDayProductListDataBean> dataList = getGoodEveryDayProductListResponse.getDataList();

                if (CURTURPAGE == 0) {
                    // On page 0 everything after the top section is dropped: with a banner plus 3
                    // modules, removeFrom(4) keeps rows 0 to 3 and removes the old list rows.
                    adapter.removeFrom(topObjectList.size());
                    objectList.clear();
                }
                if (dataList != null && dataList.size() > 0) {
                    if (CURTURPAGE == 0) {
                        // A spacer row is placed ahead of the first product page only, and only
                        // when that page has items.
                        objectList.add(new EmptyLinePage());
                    }
                    objectList.addAll(dataList);
                }

                // The empty placeholder is shown only when page 0 leaves both sections empty; the
                // footer is hidden then.
                if (CURTURPAGE == 0 && objectList.size() == 0&&topObjectList.size()==0) {
                    objectList.add(EmptyPage.getEmptyInstance());
                    mAutoLoadRecycler.showFootView(false);
                } else {
                    mAutoLoadRecycler.showFootView(true);
                }

                adapter.addAll(objectList);
                // Exactly 10 items means another page may exist and load-more stays on; fewer, or
                // no list at all, marks everything loaded.
                if (dataList!=null&&dataList.size()==10&&mAutoLoadRecycler!=null){
                    mAutoLoadRecycler.setLoadAll(false);
                }else{
                    mAutoLoadRecycler.setLoadAll(true);
                }
                // Advances only on success, so a failed page is requested again with the same
                // index.
                CURTURPAGE++;
            }

            @Override
            public void fialed(String returnCode, String message, boolean isShowToast) {
                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                    mAutoLoadRecycler.setLoadAll(true);

                }
                // An error placeholder replaces the list only when nothing at all is on screen
                // after a failed first page.
                if (CURTURPAGE == 0 && objectList.size() == 0&&topObjectList.size()==0) {
                    objectList.add(EmptyPage.getEroorInstance());
                    adapter.addAll(objectList);
                    mAutoLoadRecycler.showFootView(false);
                }
            }
        }));
    }

    //获取惠嗨真好门店
    private void getGoodEveryDayShopList(){
        if (CURTURPAGE==0){
            showProgress();
        }
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetGoodEveryDayShopList getGoodEveryDayShopList=new GetGoodEveryDayShopList(sourceProductTypeId,String.valueOf(CURTURPAGE),memberId);
        addSubscription(new InterfaceManager().getGoodEveryDayShopList(getGoodEveryDayShopList, new ResultResponseListener<GetGoodEveryDayShopListResponse>() {
            @Override
            public void success(GetGoodEveryDayShopListResponse getGoodEveryDayShopListResponse, String returnCode, String message, String jsonStr) {
                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                }
                List<GetGoodEveryDayShopListDataBean> storeDataList = getGoodEveryDayShopListResponse.getDataList();
                // Unlike the product list, no spacer row and no empty placeholder are added for
                // shops.
                if (storeDataList != null && storeDataList.size() > 0) {
                    objectList.addAll(storeDataList);
                }
                if (CURTURPAGE == 0) {
                    // Clears list rows from the previous refresh while keeping the top section,
                    // same as the product list.
                    adapter.removeFrom(topObjectList.size());
                }
                adapter.addAll(objectList);
                // Uses the same rule as products: a full page of 10 keeps load-more on.
                if (storeDataList!=null&&storeDataList.size()==10&&mAutoLoadRecycler!=null){
                    mAutoLoadRecycler.setLoadAll(false);
                }else{
                    mAutoLoadRecycler.setLoadAll(true);
                }


                if (CURTURPAGE == 0&& objectList.size() == 0) {
                    int size=topObjectList.size();

                }
                CURTURPAGE++;
            }

            @Override
            public void fialed(String returnCode, String message, boolean isShowToast) {
                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                    mAutoLoadRecycler.setLoadAll(true);
                }

                if (CURTURPAGE == 0 && objectList.size() == 0) {
                    int size=topObjectList.size();
                }
            }
        }));
    }

    private void updateSourceNicheSupportQuantity(GetGoodEveryDayProductListDataBean bean, String memberId, int position) {
        showProgress();
        // The like request is keyed by the bean's source niche id and the logged-in member id.
        UpdateSourceNicheSupportQuantity updateSourceNicheSupportQuantity = new UpdateSourceNicheSupportQuantity(bean.getSourceNicheId(), memberId);

        addSubscription(new InterfaceManager().updateSourceNicheSupportQuantity(updateSourceNicheSupportQuantity, new ResultResponseListener<String>() {
            @Override
            public void success(String s, String returnCode, String message, String jsonStr) {
                closeProgress();
                // The count is raised locally after a successful response instead of reloading the
                // list.
                int supportQuantity = bean.getSupportQuantity();
                bean.setSupportQuantity(++supportQuantity);
                // Removing and re-adding the same bean at its position makes the adapter redraw
                // that one row with the new count.
                adapter.remove(position);
                adapter.add(position, bean);
            }

            @Override
            public void fialed(String code, String message, boolean flag) {
                // Shows the server message on failure and leaves the count unchanged.
                ToastUtil.showToast(message);
                closeProgress();
            }
        }));
    }


    /**
     * 显示gotoTo
     */
    private void showGoTop() {
        // The stub is inflated only on the first call; later calls just make the inflated view
        // visible again.
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.VISIBLE);
            return;
        }

        viewGotoTop = viewstub_gotop.inflate();
        viewGotoTop.findViewById(R.id.gototop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The inflated button scrolls the list back to the top.
                mAutoLoadRecycler.scrollTop();
            }
        });
    }

    /**
     * 隐藏gotoTop
     */
    private void hideGoTop() {
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.GONE);
        }
    }

    /**
     * 设置跟布局中的Margin值
     */
    public void setParentViewMargin() {
        // Acts only for the visible tab, like setParentTranspanrent, since the host layout is
        // shared.
        if (!getUserVisibleHint()){
            return;
        }
        boolean isHasBanner=false;
        // A banner counts as present only when topObjectList holds the ad response, which
        // getProductCategoryAdManage adds only for a non-empty ad list.
        for (int i=0;i<topObjectList.size();i++){
            if (topObjectList.get(i) instanceof  GetProductCategoryAdManageResponse){
                isHasBanner=true;
                break;
            }
        }
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity instanceof PerlityGoodsActivity) {
            // With a banner the fragment is not placed below the tab layout; without one it is.
            if (isHasBanner){
                ((PerlityGoodsActivity) activity).setFragmentBelowTablayout(false);
            }else{
                ((PerlityGoodsActivity) activity).setFragmentBelowTablayout(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Bitmaps are released before the fragment is torn down.
        recycleBitmap();
        super.onDestroy();
    }

    public void setCurturnTimePlu(){
        // Forwarded to the adapter only when this tab is visible and the adapter exists.
        if (adapter!=null&&getUserVisibleHint()){
            adapter.setCurturnTimePlu();
        }
    }
    public void recycleBitmap() {
        // Each bitmap is recycled and its field nulled, so a second call does nothing; any
        // exception is swallowed.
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
