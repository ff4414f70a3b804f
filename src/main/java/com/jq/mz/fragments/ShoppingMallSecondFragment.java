package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MessageActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ShoppingMallContentAdapter;
import com.jq.mz.adapters.ShoppingMallMenuAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.MessageUnreadListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ShoppingMallAdlist;
import com.jq.mz.models.ShoppingMallAdlistModel;
import com.jq.mz.models.ShoppingMallCategoryItemList;
import com.jq.mz.models.ShoppingMallModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.RandomHotSearchWordRequest;
import com.jq.mz.network.models.requests.ShoppingMallContentRequest;
import com.jq.mz.network.models.responses.RandomHotSearchWordResponse;
import com.jq.mz.network.models.responses.ShoppingMallContentResponse;
import com.jq.mz.network.models.responses.ShoppingMallResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBarShppingNewMall;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城一级分类菜单fragment fragment
 */
@EFragment(R.layout.fragment_shoppingmall_new)
public class ShoppingMallSecondFragment extends BaseFragment {
    @ViewById(R.id.mNavbarShoppingMall)
    NavBarShppingNewMall mNavbarShoppingMall;
    @ViewById(R.id.menuRecyclerView)
    RecyclerView menuRecyclerView;
    @ViewById(R.id.contnetRecyclerView)
    AutoLoadMoreRecyclerView contnetRecyclerView;


    @ViewById(R.id.viewStub)
    ViewStub stubEmpty;

    @ViewById(R.id.viewStubContent)
    ViewStub viewStubContent;

    private ShoppingMallMenuAdapter shoppingMallMenuAdapter;

    private ShoppingMallContentAdapter shoppingMallContentAdapter;

    private String catoryId;

    private boolean isLoadingMenu = false;//菜单是否已请求过

    private List<Object> mConentList = new ArrayList<>();//内容数据

    private HashMap<String, List<Object>> hashMap = new HashMap<>();//已加载的分类内容缓存

    private View emptyView;
    private View contentEmptyView;

    private String fromWebviewCategoryId;//外部跳转传入的分类id，用于定位到一级分类

    TextView txtGohome;//返回首页
    TextView txtContentGohome;//刷新（内容页面）
    private ShoppingmallSearchFragment shoppingmallSearchFragment;
    private String caegoryNameFromHome;//分类接口返回的搜索名称

    private List<RandomHotSearchWordResponse> searchKeyStrList = new ArrayList<>();//搜索关键词

    private boolean isLoadSearchKeySuccess = false;//是否成功加载了服务器的搜索关键词，没成功加载则使用默认的

    private int searchKeySelectPosition = -1;//关键词位置

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @AfterViews
    void afterView() {
        initView();
        initEvent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the view exists; all of the work below is
        // skipped then.
        if (getView() != null) {
            setUnreadCount();
            setMenuSelect("", false);
            // Hot search words are fetched again only when none are held, or when the single entry
            // is the local default left by a failed request. After a successful but empty response
            // the same default entry is kept, because isLoadSearchKeySuccess is then true.
            if (searchKeyStrList.size() == 0 || (!isLoadSearchKeySuccess && searchKeyStrList.size() == 1 && getString(R.string.search_key_default).equals(searchKeyStrList.get(0).getSearchName()))) {
                initHotSearchWord();
            }
            hideEmptyView();
        }
    }

    private void initHotSearchWord() {
        RandomHotSearchWordRequest randomHotSearchWordRequest = new RandomHotSearchWordRequest();
        randomHotSearchWordRequest.setHostSearchPage("1");
        InterfaceManager interfaceManager = new InterfaceManager();
        addSubscription(interfaceManager.randomHotSearchWord(randomHotSearchWordRequest, new ResultResponseListener<List<RandomHotSearchWordResponse>>() {
            @Override
            public void success(List<RandomHotSearchWordResponse> list, String msg, String code, String token) {
                // This is set even for an empty list, so the default placeholder built below is
                // not refetched on the next visibility change.
                isLoadSearchKeySuccess = true;
                if (list == null || list.size() == 0) {
                    searchKeyStrList.clear();
                    RandomHotSearchWordResponse hotSearchWordResponse = new RandomHotSearchWordResponse();
                    hotSearchWordResponse.setSearchName(getActivity().getString(R.string.search_key_default));
                    searchKeyStrList.add(hotSearchWordResponse);
                    mNavbarShoppingMall.showSearchKeyNotify(searchKeyStrList, getActivity());
                    return;
                }
                searchKeyStrList.clear();
                searchKeyStrList.addAll(list);
                mNavbarShoppingMall.showSearchKeyNotify(searchKeyStrList, getActivity());
            }

            @Override
            public void fialed(String msg, String code, boolean isFailApi) {
                isLoadSearchKeySuccess = false;
                searchKeyStrList.clear();
                RandomHotSearchWordResponse hotSearchWordResponse = new RandomHotSearchWordResponse();
                hotSearchWordResponse.setSearchName(getActivity().getString(R.string.search_key_default));
                searchKeyStrList.add(hotSearchWordResponse);
                mNavbarShoppingMall.showSearchKeyNotify(searchKeyStrList, getActivity());

            }
        }));
    }

    public void setUnreadCount() {
        if (mNavbarShoppingMall != null && mNavbarShoppingMall.getItemIconMessage() != null) {
            mNavbarShoppingMall.getItemIconMessage().setUnreadCount();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        setUnreadCount();
    }


    private void initView() {
        // The fragment must be created with an arguments bundle. A missing "categoryId" gives
        // null, which means no category is preselected.
        fromWebviewCategoryId = getArguments().getString("categoryId");
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        menuRecyclerView.setAdapter(shoppingMallMenuAdapter = new ShoppingMallMenuAdapter());
        contnetRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contnetRecyclerView.setAdapter(shoppingMallContentAdapter = new ShoppingMallContentAdapter(adapterClickListener));
        // The content list only supports refresh, so onLoadMoreBegin is never meaningful here.
        contnetRecyclerView.refreshLoadMode(PtrFrameLayout.Mode.REFRESH);
        contnetRecyclerView.setBackgroundColors(R.color.white);
        mNavbarShoppingMall.setNeedRightClickSearch(false);
        mNavbarShoppingMall.showMessageIconVisible(View.VISIBLE);
        mNavbarShoppingMall.setMessageIconBottomText("消息");
        mNavbarShoppingMall.setMessageIconBottomTextColor(getResources().getColor(R.color.color_333333));
        mNavbarShoppingMall.setMessageIconImageViewBackGround(R.drawable.ic_shop_message);
        mNavbarShoppingMall.setTxtCicleBackGroud(R.drawable.shape_cicle_red_point);
        // Given an external category, the left menu button is shown and the menu is requested
        // right away, before the fragment becomes visible.
        if (fromWebviewCategoryId != null) {
            mNavbarShoppingMall.setIvMenuLeftVisible(View.VISIBLE);
            setMenuSelect(fromWebviewCategoryId, true);
            hideEmptyView();
        }
        mNavbarShoppingMall.setEdittextFoucsEnable(false);
        //注册EventBus，接收未读消息数
        EventBus.getDefault().register(this);
        setUnreadCount();
    }


    private void initEvent() {
        shoppingMallMenuAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShoppingMallModel>() {
            @Override
            public void onItemClick(View view, ShoppingMallModel itemData, int position) {
                catoryId = itemData.getCategoryIdl();

                // Exactly one menu item stays selected, matched by id. Every item's
                // getCategoryIdl() must be non-null for equals to work.
                for (int i = 0; i < shoppingMallMenuAdapter.getItemCount(); i++) {
                    ShoppingMallModel model = shoppingMallMenuAdapter.get(i);
                    if (model.getCategoryIdl().equals(itemData.getCategoryIdl())) {
                        model.setSelect(true);
                    } else {
                        model.setSelect(false);
                    }
                }
                shoppingMallMenuAdapter.notifyDataSetChanged();
                // A category already in the cache is shown from memory without a network request.
                if (!hashMap.containsKey(itemData.getCategoryIdl())) {
                    getContentData(itemData.getCategoryIdl());
                } else {
                    hideContentEmptyView();
                    mConentList.clear();
                    shoppingMallContentAdapter.clear();
                    mConentList.addAll(hashMap.get(itemData.getCategoryIdl()));
                    shoppingMallContentAdapter.addAll(mConentList);
                }
            }
        });
        mNavbarShoppingMall.setOnMenuClickListener(new NavBarShppingNewMall.OnSearchListener() {
            @Override
            public void onSearchListener(View paramView) {
                super.onSearchListener(paramView);
                showShoppingmallSearchFragment();
            }

            @Override
            public void onMessageClick(View paramView) {
                super.onMessageClick(paramView);
                String userId = UserSpreManager.getInstance().getUserId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                boolean isBingMoblie = UserSpreManager.getInstance().getLoginResponseCache().isBingMobile();
                // 绑定手机页面
                if (!isBingMoblie && memberType.equals("3")) {
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("resultLogin", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", false);
                    startActivity(intent);
                    return;
                }
                // 如果没登录，就跳转登陆
                if (TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    startActivity(intent);
                    return;
                }

                //未绑定手机
                if (!isBingMoblie) {
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("isFromMain", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", true);
                    startActivity(intent);
                } else {
                    // 如果登录了，进入消息页面
                    Intent intent = new Intent(getActivity(), MessageActivity_.class);
                    startActivity(intent);
                }


            }
        });
        mNavbarShoppingMall.setOnMenuClickListener(new NavBarShppingNewMall.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View paramView) {
                ShoppingMallSecondFragment.this.finishFragment();
            }
        });


        contnetRecyclerView.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onLoadMoreBegin() {

            }

            @Override
            public void onRefreshBegin() {
                // Pull-to-refresh does nothing until a category has been selected.
                if (!TextUtils.isEmpty(catoryId)) {
                    mConentList.clear();
                    shoppingMallContentAdapter.clear();
                    //清除数据，重新获取
                    hashMap.remove(catoryId);
                    getContentData(catoryId);
                }
            }

            @Override
            public void setScrollY(float distance) {

            }

        });

    }

    AdapterClickListener adapterClickListener = new AdapterClickListener() {
        @Override
        public void setOnViewClickListener(Object obj) {
            // Only the ad entry responds to view clicks; other objects are ignored.
            if (obj instanceof ShoppingMallAdlist) {
                IntentMethod intentMethod = new IntentMethod();
                BaseActivity baseActivity = (BaseActivity) getActivity();
                ShoppingMallAdlist shoppingMallAdlist = (ShoppingMallAdlist) obj;
                intentMethod.intentResourceBannerMethod(baseActivity, shoppingMallAdlist.getAdLinkType(), shoppingMallAdlist.getAdLinkValue());
            }
        }

        @Override
        public void setOnItemClickListener(int position, Object obj) {
            if (obj instanceof ShoppingMallCategoryItemList) {
                ShoppingMallCategoryItemList categoryItemList = (ShoppingMallCategoryItemList) obj;
                // Only link types "1" and "2" open the product list; other item types do nothing
                // here.
                if (categoryItemList.getCategoryItemLinkType().equals("1") || categoryItemList.getCategoryItemLinkType().equals("2")) {
                    ShopMallListFragment shopMallListFragment = ShopMallListFragment_.builder().build();
                    Bundle bundle = new Bundle();
                    bundle.putString("fromtype", "102");
                    bundle.putString("serchNameDefault", categoryItemList.getCategoryItemName());
                    bundle.putString("caegoryNameFromHome", caegoryNameFromHome);
                    bundle.putBoolean("isLoadSearchName", false);
                    bundle.putString("categoryItemLinkType", categoryItemList.getCategoryItemLinkType());
                    bundle.putString("categoryItemLinkValue", categoryItemList.getCategoryItemLinkValue());
                    shopMallListFragment.setArguments(bundle);
                    showFragment(getActivity(), shopMallListFragment);
                }
            }
        }
    };


    /**
     * 获取未读消息数量
     *
     * @param event
     */
    @Subscribe
    public void getUncount(MessageUnreadListener event) {
        // This subscriber uses the default posting thread, so the badge update is moved to the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUnreadCount();
            }
        });
    }


    private void intiData() {
        UserManager.getShoppingMallCategory(new ResponseResultExtendListener<ShoppingMallResponse>() {
            @Override
            public void success(ShoppingMallResponse responseobj, String token, String tokenTime, String msg) {
                hideProgress();
                // This flag is set on success and on failure alike. It only means a request has
                // finished, and it moves later empty-menu reloads behind the inspectNet() check.
                isLoadingMenu = true;
                caegoryNameFromHome = responseobj.getSearchName();
                // getDataList() must be non-null. An empty menu shows the empty view without the
                // go-home button.
                if (responseobj.getDataList().size() == 0) {
                    showEmptyView(false);
                } else {
                    hideEmptyView();
                    // The menu is filled only while the adapter is empty, so repeated responses
                    // never append duplicate categories.
                    if (shoppingMallMenuAdapter.getItemCount() == 0) {
                        mConentList.clear();
                        // With an external category id, the items are added first so that
                        // setMenuSelect can find that id among them.
                        if (!TextUtils.isEmpty(fromWebviewCategoryId)) {
                            shoppingMallMenuAdapter.addAll(responseobj.getDataList());
                            setMenuSelect(fromWebviewCategoryId, true);
                        } else {
                            if (responseobj.getDataList().size() > 0) {
                                String id = responseobj.getDataList().get(0).getCategoryIdl();
                                // The first item is marked selected before it is added to the
                                // adapter, so it is already shown as selected.
                                responseobj.getDataList().get(0).setSelect(true);
                                getContentData(id);
                            }
                            shoppingMallMenuAdapter.addAll(responseobj.getDataList());
                        }
                    }
                }

            }

            @Override
            public void fialed(String msg, String code) {
                hideProgress();
                showEmptyView(true);
                // Same as on success: a finished request, even a failed one, counts as loaded.
                isLoadingMenu = true;
            }
        });
    }

    /**
     * 请求当前分类对应的内容
     *
     * @param categoryId
     */
    synchronized void getContentData(String categoryId) {
        // catoryId is updated before the request is sent, so pull-to-refresh and the content retry
        // button target this category.
        this.catoryId = categoryId;
        showProgress();

        ShoppingMallContentRequest request = new ShoppingMallContentRequest(categoryId);
        InterfaceManager interfaceManager = new InterfaceManager();
        addSubscription(interfaceManager.getShoppingMallCategoryData(request, new ResultResponseListener<ShoppingMallContentResponse>() {
            @Override
            public void success(ShoppingMallContentResponse responseObj, String msg, String code, String token) {
                // The response can arrive after the injected view field is null; in that case the
                // result is ignored.
                if (contnetRecyclerView == null) {
                    return;
                }
                String currentCategroyId = categoryId;
                hideProgress();
                if (!TextUtils.equals(currentCategroyId, catoryId)) {
                    return;
                }
                ShoppingMallAdlistModel shoppingMallAdlistModel = responseObj.getShoppingMallAdlist();
                // An empty result (no ads and no category items) neither clears the adapter nor
                // writes the cache. Both getShoppingMallAdlist() and getCategoryList() must be
                // non-null here.
                if (shoppingMallAdlistModel.getAdList().size() == 0 && responseObj.getCategoryList().size() == 0) {
                    showContentEmptyView(false);
                } else {
                    hideContentEmptyView();
                    //清除掉旧数据
                    mConentList.clear();
                    shoppingMallContentAdapter.clear();
                    // The content list mixes types: at most one ShoppingMallAdlistModel at index
                    // 0, then the category items. For example, 2 ads and 3 categories give 4 rows,
                    // with the ads in row 0.
                    if (shoppingMallAdlistModel.getAdList().size() > 0) {//广告增加
                        mConentList.add(shoppingMallAdlistModel);
                    }
                    mConentList.addAll(responseObj.getCategoryList());
                    shoppingMallContentAdapter.addAll(mConentList);
                    // The cache gets its own copy of the list, because mConentList is cleared
                    // whenever another category is shown; caching mConentList itself would empty
                    // the cached entry too.
                    if (!hashMap.containsKey(currentCategroyId)) {
                        List<Object> list1 = new ArrayList<>();
                        list1.addAll(mConentList);
                        hashMap.put(currentCategroyId, list1);
                    } else {
                        List<Object> list = new ArrayList<>();
                        list.addAll(mConentList);
                        hashMap.remove(currentCategroyId);
                        hashMap.put(currentCategroyId, list);
                    }
                }
                contnetRecyclerView.refreshCompleted();
                contnetRecyclerView.setHideFootView(true);
            }

            @Override
            public void fialed(String msg, String reslutcode, boolean t) {
                // Same guard as in success. A failed response also leaves the cache for this
                // category untouched.
                if (contnetRecyclerView == null) {
                    return;
                }
                showContentEmptyView(true);
                contnetRecyclerView.refreshCompleted();
                hideProgress();
            }
        }));

    }

    /**
     * 关闭已打开的搜索fragment，并打开商品列表fragment
     */
    public void showShoppingListFragment(String type, String searchtext) {
        if (shoppingmallSearchFragment != null) {
            if (shoppingmallSearchFragment.isAdded()) {
                shoppingmallSearchFragment.closefragment();
            }
        }
        // The fragment manager is scanned as well, so a search fragment not held in the field is
        // also closed; only the first one found is closed.
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ShoppingmallSearchFragment) {
                ((ShoppingmallSearchFragment) fragment).closefragment();
                break;
            }
        }
        ShopMallListFragment shopMallListFragment = ShopMallListFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("fromtype", type);
        bundle.putBoolean("isLoadSearchName", true);
        bundle.putString("searchName", searchtext);
        bundle.putString("caegoryNameFromHome", caegoryNameFromHome);
        shopMallListFragment.setArguments(bundle);
        showFragment(getActivity(), shopMallListFragment);
    }

    void showShoppingmallSearchFragment() {
        shoppingmallSearchFragment = ShoppingmallSearchFragment_.builder().build();
        if (shoppingmallSearchFragment != null) {
            if (shoppingmallSearchFragment.isAdded()) {
                return;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("fromtype", "102");
        bundle.putString("searchNameFromList", caegoryNameFromHome);
        searchKeySelectPosition = mNavbarShoppingMall.getSearchKeyPosition();
        // -1 means no keyword is selected. The size check keeps get() in range when the nav bar's
        // position is larger than the current list. Otherwise the category search name from the
        // menu response is used.
        if (searchKeySelectPosition != -1 && searchKeyStrList.size() > searchKeySelectPosition) {
            bundle.putString("searchNameFromList", "" + searchKeyStrList.get(searchKeySelectPosition).getSearchName());
        }
        shoppingmallSearchFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The search fragment is added over R.id.container and put on the back stack, so Back
        // removes it.
        transaction.add(R.id.container, shoppingmallSearchFragment, ShoppingmallSearchFragment.class.getName());
        transaction.addToBackStack("ShoppingmallSearchFragment");
        transaction.commit();
    }

    /**
     * Both adapters and the content view must exist before anything happens. The categoryId passed
     * in replaces fromWebviewCategoryId even when it is "". After that, intiData's isEmpty check
     * falls back to the first item, but showEmptyView's null check still picks the refresh label.
     */
    public void setMenuSelect(String categoryId, boolean isNeedSelectFirst) {
        if (shoppingMallMenuAdapter == null || contnetRecyclerView == null) {
            return;
        }
        this.fromWebviewCategoryId = categoryId;
        // The first call with an empty menu always requests it. Once a request has finished
        // (isLoadingMenu), an empty menu is requested again only if inspectNet() returns true.
        if (shoppingMallMenuAdapter.getItemCount() == 0 && !isLoadingMenu) {
            intiData();
        } else {
            // While that request is pending the adapter is still empty, so the loop below matches
            // nothing, and the empty view is shown until the response arrives.
            if (shoppingMallMenuAdapter.getItemCount() == 0) {
                if (inspectNet()) {
                    intiData();
                }
            }
            boolean islisted = false;//当前数据源是否包含指定id，true 存在，false不存在
            for (int k = 0; k < shoppingMallMenuAdapter.getItemCount(); k++) {
                ShoppingMallModel itemModel = shoppingMallMenuAdapter.get(k);
                if (itemModel.getCategoryIdl().equals(categoryId)) {
                    itemModel.setSelect(true);
                    catoryId = itemModel.getCategoryIdl();
                    islisted = true;
                } else {
                    itemModel.setSelect(false);
                }
            }
            if (islisted) {
                shoppingMallMenuAdapter.notifyDataSetChanged();
                mConentList.clear();
                shoppingMallContentAdapter.clear();
                if (!hashMap.containsKey(catoryId)) {
                    getContentData(catoryId);
                } else {
                    mConentList.addAll(hashMap.get(catoryId));
                    shoppingMallContentAdapter.addAll(mConentList);
                }
                hideEmptyView();
            } else {
                if (shoppingMallMenuAdapter != null && shoppingMallMenuAdapter.size() > 0) {
                    // A call with an id not in the menu and isNeedSelectFirst false leaves the
                    // current selection unchanged. The call from setUserVisibleHint with "" takes
                    // this path.
                    if (!isNeedSelectFirst) {
                        return;
                    }
                    selectFirstPosition();
                } else {
                    showEmptyView(false);
                }


            }
        }
    }

    public void selectFirstPosition() {
        // This needs at least one menu item. The only call, in setMenuSelect, checks size() > 0
        // first.
        String catoryId = shoppingMallMenuAdapter.get(0).getCategoryIdl();
        this.catoryId = catoryId;
        for (int k = 0; k < shoppingMallMenuAdapter.getItemCount(); k++) {
            ShoppingMallModel itemModel = shoppingMallMenuAdapter.get(k);
            if (itemModel.getCategoryIdl().equals(catoryId)) {
                itemModel.setSelect(true);
            } else {
                itemModel.setSelect(false);
            }
        }
        shoppingMallMenuAdapter.notifyDataSetChanged();
        if (!hashMap.containsKey(catoryId)) {
            getContentData(catoryId);
        } else {
            mConentList.clear();
            shoppingMallContentAdapter.clear();
            mConentList.addAll(hashMap.get(catoryId));
            shoppingMallContentAdapter.addAll(mConentList);
        }

    }

    /**
     * 加载失败页面
     *
     * @param isShowGohome 是否显示返回首页按钮
     */
    private void showEmptyView(boolean isShowGohome) {
        if (stubEmpty == null) {
            return;
        }
        // A ViewStub can be inflated only once, so the empty view is inflated on the first call
        // and reused afterwards. Its button text is fixed at that first inflation, from whether
        // fromWebviewCategoryId was null then.
        if (emptyView != null) {
            if (isShowGohome) {
                txtGohome.setVisibility(View.VISIBLE);
            } else {
                txtGohome.setVisibility(View.GONE);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView = stubEmpty.inflate();
            ImageView imageView = (ImageView) emptyView.findViewById(R.id.imageView50);
            TextView textView = (TextView) emptyView.findViewById(R.id.textView191);
            txtGohome = (TextView) emptyView.findViewById(R.id.txtGoshopping);
            imageView.setImageResource(R.drawable.bg_shopempty);
            textView.setText("您访问的页面已失效...");
            if (isShowGohome) {
                txtGohome.setVisibility(View.VISIBLE);
            } else {
                txtGohome.setVisibility(View.GONE);
            }
            if (fromWebviewCategoryId != null) {
                txtGohome.setText("点击刷新");
            } else {
                txtGohome.setText("返回首页");
            }
            txtGohome.setOnClickListener(view -> {
                // The click action depends on the text shown on the button, so changing the label
                // text also changes what a click does.
                if ("点击刷新".equals(ShoppingMallSecondFragment.this.txtGohome.getText())) {
                    ShoppingMallSecondFragment.this.showProgress("正在加载...");
                    ShoppingMallSecondFragment.this.intiData();
                } else {
                    ShoppingMallSecondFragment.this.finishFragment();
                }
            });
        }


    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 内容加载失败提示
     *
     * @param isShowGohome 是否显示 刷新
     */
    private void showContentEmptyView(boolean isShowGohome) {
        if (contentEmptyView != null) {
            if (isShowGohome) {
                txtContentGohome.setVisibility(View.VISIBLE);
            } else {
                txtContentGohome.setVisibility(View.GONE);
            }
            contentEmptyView.setVisibility(View.VISIBLE);
        } else {
            // This stub is also inflated once. Later calls only toggle visibility on the views
            // kept in contentEmptyView and txtContentGohome.
            contentEmptyView = viewStubContent.inflate();
            ImageView imageView = (ImageView) contentEmptyView.findViewById(R.id.imageView50);
            TextView textView = (TextView) contentEmptyView.findViewById(R.id.textView191);
            txtContentGohome = (TextView) contentEmptyView.findViewById(R.id.txtGoshopping);
            imageView.setImageResource(R.drawable.bg_shopempty);
            textView.setText("暂无数据...");
            if (isShowGohome) {
                txtContentGohome.setVisibility(View.VISIBLE);
            } else {
                txtContentGohome.setVisibility(View.GONE);
            }
            txtContentGohome.setText("点击刷新");
            txtContentGohome.setOnClickListener(view -> {
                ShoppingMallSecondFragment.this.showProgress("正在加载...");
                // The retry uses catoryId as it is at click time, which is the category most
                // recently passed to getContentData or selected in the menu.
                ShoppingMallSecondFragment.this.getContentData(ShoppingMallSecondFragment.this.catoryId);
            });
        }

    }

    private void hideContentEmptyView() {
        if (contentEmptyView != null) {
            contentEmptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void titleBgChange(EventBusNormal eventBusNormal) {
        if (eventBusNormal != null) {
            if ("0002".equals(eventBusNormal.getType())) {
                //nothing to do
            }
        }
    }

    /**
     * 更新搜索关键词
     *
     * @param eventBusNormal
     */
    @Subscribe
    public void updateSearchKey(EventBusNormal eventBusNormal) {
        // This runs on the posting thread, and only the "0017" type with status "1" reloads the
        // search words. The event must be non-null.
        if ("0017".equals(eventBusNormal.getType()) && "1".equals(eventBusNormal.getStatus())) {
            //刷新搜索关键词
            initHotSearchWord();
        }
    }

}
