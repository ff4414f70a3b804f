/*
 * Lists products that can be attached to a dynamic post or a live room, pages through them, and
 * toggles each item's added state. initView reads the arguments, registers on the EventBus, builds
 * the adapter and loads the first page either at once (isLoadData) or when initFirstData is
 * called; load-more then raises CURTURPAGE and calls getList again. Item clicks act by
 * add_good_type: types 1 and 2 post AddGoodsEventBus events, while type 3 calls
 * editLiveSceneProduct, whose success updates the shared maps in AddGoodHomeFragment and posts an
 * event. onAddProduct handles "0003"/"0004" events, including the ones posted here, to keep
 * addGoodIds and the visible rows in step.
 */
package com.jq.mz.fragments.living.findDynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.living.findDynamic.AddGoodsSearchFragment_;
import com.jq.mz.activities.living.findDynamic.PublishDynamicActivity;
import com.jq.mz.adapters.living.AddGoodsAdapter;
import com.jq.mz.eventbus.AddGoodsEventBus;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AddGoodsItemClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.ProductForLiveSceneModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.EditLiveSceneProductRequest;
import com.jq.mz.network.models.requests.living.GetReleaseProductListRequest;
import com.jq.mz.network.models.responses.living.EditLiveSceneProductResponse;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.ToastUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加直播间商品的页面
 */
@EFragment(R.layout.fragment_add_goods)
public class AddGoodsFragment extends BaseFragment {

    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    /**
     * Zero-based page index sent with each request. Load-more raises it, a failed later page
     * lowers it again, and 0 makes a successful reply replace the list instead of appending.
     */
    private int CURTURPAGE = 0;
    /**
     * Holds the pageCount value of the last successful reply, parsed as an int; 10 is used only
     * until the first reply arrives.
     */
    private int pageSize = 10;
    /**
     * Number of rows in the last page received; load-more compares it with pageSize to decide
     * whether another page is requested.
     */
    private int totalPage = 0;

    private String reqType;
    private boolean isLoadData = false;
    /**
     * Guards initFirstData so the list loads through it at most once; initView clears it when it
     * has already loaded because isLoadData was true.
     */
    private boolean isFirst = true;
    private String addGoodType = "";//1:发布动态 2:开直播  3:进入直播间
    /**
     * Comma-delimited ids of added products, such as ",12,34,"; it is handed to the adapter and
     * rewritten by onAddProduct.
     */
    private String addGoodIds = "";
    private String mechatId = "";
    private AddGoodsAdapter adapter;
    /**
     * Set together with updateItem by a type 3 click; the editLiveSceneProduct callback reads
     * whatever both fields hold when the reply arrives.
     */
    private int updatePosition;
    //直播间的业务id
    private String liveSceneId;
    private ProductForLiveSceneModel updateItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @AfterViews
    void initView() {
        // The fragment must be created with arguments, because the bundle is read here without a
        // null check.
        Bundle bundle = getArguments();
        reqType = bundle.getString("reqType");
        isLoadData = bundle.getBoolean("isLoadData", false);
        addGoodType = bundle.getString("add_good_type");
        addGoodIds = bundle.getString("publishLiveGoodsId");
        mechatId = bundle.getString("publishLiveMechat");
        liveSceneId = bundle.getString("liveSceneId");
        // From here onAddProduct receives events, including the ones this fragment posts itself
        // from editLiveSceneProduct.
        EventBus.getDefault().register(this);
        // Only load-more is enabled; onRefreshBegin is empty, so a pull gesture would not reload
        // anything.
        mAutoLoadRecycler.refreshLoadMode(PtrFrameLayout.Mode.LOAD_MORE);
        defaultView();
        initEvent();

        // When isLoadData is set the first page loads now, and isFirst is cleared so a later
        // initFirstData call does not load it a second time.
        if (isLoadData) {
            getList();
            isFirst = false;
        }
    }

    AddGoodsItemClickListener adapterClickListener = new AddGoodsItemClickListener() {
        @Override
        public void addGoodsClick(int pos, ProductForLiveSceneModel item) {
            // Type 1 posts a "0002" event with the item and opens PublishDynamicActivity;
            // removeGoodsClick has no branch for this type.
            if ("1".equals(addGoodType)) {
                AddGoodsEventBus addGoodsEventBus = new AddGoodsEventBus("0002", "", "");
                addGoodsEventBus.setObject(item);
                EventBus.getDefault().post(addGoodsEventBus);

                Intent intent = new Intent(getActivity(), PublishDynamicActivity.class);
                startActivity(intent);
            } else if ("2".equals(addGoodType)) {//发直播间
                // Type 2 events carry reqType as status and an empty message, so onAddProduct
                // skips the single-row update and only edits addGoodIds and the nearby rows.
                AddGoodsEventBus addGoodsEventBus = new AddGoodsEventBus("0003", "", reqType);
                addGoodsEventBus.setObject(item);
                EventBus.getDefault().post(addGoodsEventBus);
            } else if ("3".equals(addGoodType)) {
                // Type 3 goes to the server for both add and remove clicks; editLiveSceneProduct
                // picks the request type from the item's current added state.
                updatePosition = pos;
                updateItem = item;
                editLiveSceneProduct();
            }
        }

        @Override
        public void removeGoodsClick(int pos, ProductForLiveSceneModel item) {
            if ("2".equals(addGoodType)) {
                AddGoodsEventBus addGoodsEventBus = new AddGoodsEventBus("0004", "", reqType);
                addGoodsEventBus.setObject(item);
                EventBus.getDefault().post(addGoodsEventBus);
            } else if ("3".equals(addGoodType)) {
                updatePosition = pos;
                updateItem = item;
                editLiveSceneProduct();
            }
        }
    };

    private void defaultView() {
        adapter = new AddGoodsAdapter(
                adapterClickListener,
                reqType,
                addGoodType,
                addGoodIds
        );

        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAutoLoadRecycler.setAdapter(adapter);
        ((SimpleItemAnimator) mAutoLoadRecycler.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initEvent() {
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void setScrollY(float scrollY) {

            }

            @Override
            public void onRefreshBegin() {

            }

            @Override
            public void onLoadMoreBegin() {
                // For example, with pageSize 10 a last page of 7 rows marks everything loaded,
                // while a page of 10 rows raises CURTURPAGE and fetches the next page.
                if (totalPage < Integer.valueOf(pageSize)) {
                    mAutoLoadRecycler.setLoadAll(true);
                } else {
                    CURTURPAGE++;
                    getList();
                }
            }
        });
    }

    /**
     * UI已创建，并初始化数据
     */
    public void initFirstData() {
        hideProgress();
        if (isFirst) {
            // Resetting to page 0 makes the reply clear the adapter before adding rows.
            CURTURPAGE = 0;
            getList();
            isFirst = false;
        }
    }

    /**
     * 编辑直播间商品
     */
    public void editLiveSceneProduct() {
        showProgress();
        EditLiveSceneProductRequest request = new EditLiveSceneProductRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        // Sends "1" when the item is currently added and "0" otherwise; the local added flag flips
        // only after the server succeeds.
        request.setType(updateItem.isAdded() ? "1" : "0");
        request.setLiveSceneId(liveSceneId);
        request.setProductId(updateItem.getProductId());

        addSubscription(new InterfaceManager().editLiveSceneProduct(request,
                new ResultResponseListener<EditLiveSceneProductResponse>() {
                    @Override
                    public void success(EditLiveSceneProductResponse result, String pageCount,
                                        String dataCount, String message) {
                        hideProgress();
                        updateItem.setAdded(!updateItem.isAdded());
                        adapter.update(updatePosition, updateItem);

                        if (!updateItem.isAdded()) {
                            // 移除成功
                            AddGoodHomeFragment.ADD_MAP_FROM_LIST.remove("" + updateItem.getProductId());
                            AddGoodHomeFragment.ADD_MAP_FROM_MY.remove("" + updateItem.getProductId());
                            AddGoodHomeFragment.ADD_MAP_FROM_ALL.remove("" + updateItem.getProductId());
                            ToastUtil.showToast("移除成功");

                            // The row position travels as the message, so onAddProduct here
                            // refreshes that row only if it still holds the same product id.
                            AddGoodsEventBus event = new AddGoodsEventBus("0004", String.valueOf(updatePosition), "");
                            event.setObject(updateItem);
                            EventBus.getDefault().post(event);
                        } else {
                            AddGoodHomeFragment.ADD_MAP_FROM_LIST.put("" + updateItem.getProductId(), "1");
                            AddGoodHomeFragment.ADD_MAP_FROM_MY.put("" + updateItem.getProductId(), "1");
                            AddGoodHomeFragment.ADD_MAP_FROM_ALL.put("" + updateItem.getProductId(), "1");
                            ToastUtil.showToast("添加成功");
                            AddGoodsEventBus event = new AddGoodsEventBus("0003", String.valueOf(updatePosition), "");
                            event.setObject(updateItem);
                            EventBus.getDefault().post(event);
                        }
                    }

                    @Override
                    public void fialed(String errType, String errCode, boolean isOnEcode) {
                        // On failure the item and its row stay as they were.
                        hideProgress();
                    }
                }));
    }

    /**
     * 查询直播间商品列表
     */
    public void getList() {
        showProgress();
        GetReleaseProductListRequest request = new GetReleaseProductListRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        // An empty liveSceneId or mechatId is left out of the request.
        if (!TextUtils.isEmpty(liveSceneId)) {
            request.setLiveSceneId(liveSceneId);
        }
        if (!TextUtils.isEmpty(mechatId)) {
            request.setMchtId(mechatId);
        }
        request.setCurrentPage(String.valueOf(CURTURPAGE));
        request.setType(reqType);

        addSubscription(new InterfaceManager().findProductForLiveScene(request,
                new ResultResponseListener<List<ProductForLiveSceneModel>>() {
                    @Override
                    public void success(List<ProductForLiveSceneModel> result, String pageCount,
                                        String dataCount, String message) {
                        hideProgress();
                        // The reply can arrive after the view is destroyed, and onDestroyView in
                        // the subclass nulls this field, so the callback stops here.
                        if (mAutoLoadRecycler == null) {
                            return;
                        }
                        mAutoLoadRecycler.refreshCompleted();
                        // pageCount must be a numeric string; Integer.valueOf throws on anything
                        // else.
                        pageSize = Integer.valueOf(pageCount);
                        totalPage = result.size();
                        // Page 0 replaces the list and later pages append; an empty first page
                        // shows a single EmptyPage row instead.
                        if (CURTURPAGE == 0) {
                            adapter.clear();
                        }
                        adapter.addAll(result);
                        if (CURTURPAGE == 0 && result.size() <= 0) {
                            adapter.add(new EmptyPage());
                        }
                        // Load-more stays enabled only while the last page was full, measured
                        // against pageSize.
                        mAutoLoadRecycler.setLoadAll(totalPage < pageSize);
                    }

                    @Override
                    public void fialed(String errType, String errCode, boolean isOnEcode) {
                        hideProgress();

                        if (mAutoLoadRecycler == null) {
                            return;
                        }
                        // A failed first load on an empty list still shows the EmptyPage row.
                        if (CURTURPAGE == 0 && adapter != null && adapter.size() == 0) {
                            adapter.add(new EmptyPage());
                        }
                        // A failed later page steps the page number back so the next load-more
                        // asks for it again.
                        if (CURTURPAGE > 0) {
                            CURTURPAGE--;
                        }
                        mAutoLoadRecycler.refreshCompleted();
                    }

                }));
    }

    @Click(R.id.tv_search)
    public void clickmethod(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // 搜索页面
                BaseFragment searchFragment = AddGoodsSearchFragment_.builder().build();
                Bundle bundle = new Bundle();
                bundle.putString("reqType", reqType);
                bundle.putString("from", "AddGoodsActivity");
                bundle.putString("add_good_type", addGoodType);
                bundle.putString("liveSceneId", liveSceneId);
                bundle.putString("publishLiveGoodsId", addGoodIds);
                bundle.putString("publishLiveMechat", mechatId);
                searchFragment.setArguments(bundle);
                showFragment(getActivity(), searchFragment);
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProduct(AddGoodsEventBus event) {
        // "0003" marks a product as added and "0004" as removed; both events carry the model as
        // their object.
        if ("0003".equals(event.getType())) {
            Object object = event.getObject();
            if (object != null && object instanceof ProductForLiveSceneModel) {
                ProductForLiveSceneModel model = (ProductForLiveSceneModel) object;
                // 刷新对应的UI
                if (!TextUtils.isEmpty(event.getMessage())) {
                    // The message is a row position. A non-numeric value, a position out of range
                    // or a row that is not a product throws, and the exception is swallowed so the
                    // row update is just skipped.
                    try {
                        int pos = Integer.valueOf(event.getMessage());
                        ProductForLiveSceneModel row = (ProductForLiveSceneModel) adapter.get(pos);
                        if (TextUtils.equals(row.getProductId(), model.getProductId())) {
                            row.setAdded(model.isAdded());
                            adapter.notifyItemChanged(pos);
                        }
                    } catch (java.lang.Exception e) {

                    }
                }

                if (model != null) {
                    // Each add appends "id,", after a leading comma when the string is empty, so
                    // the ",id," removal below matches it. Repeated adds of one id append it again.
                    if (TextUtils.isEmpty(addGoodIds)) {
                        addGoodIds = ",";
                    }
                    addGoodIds += model.getProductId() + ",";
                    adapter.setAddGoodIds(addGoodIds);
                    // 自适应刷新UI
                    if (!reqType.equals(event.getStatus())) {
                        RecyclerView.LayoutManager manager = mAutoLoadRecycler.getRecycleView().getLayoutManager();
                        if (manager instanceof LinearLayoutManager) {
                            int start = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                            // A first visible position of 4 becomes 0, while 9 stays 9.
                            start = start - 5 <= 0 ? 0 : start;
                            // At most 15 rows are refreshed. For example, 30 items with start 8
                            // gives min(22, 15) = 15.
                            int count = Math.min(adapter.getItemCount() - start, 15);
                            adapter.notifyItemRangeChanged(start, count);
                        }
                    }
                }
            }
        } else if ("0004".equals(event.getType())) {
            Object object = event.getObject();
            if (object instanceof ProductForLiveSceneModel) {
                ProductForLiveSceneModel model = (ProductForLiveSceneModel) object;

                // 刷新对应的UI
                if (!TextUtils.isEmpty(event.getMessage())) {
                    try {
                        int pos = Integer.valueOf(event.getMessage());
                        ProductForLiveSceneModel row = (ProductForLiveSceneModel) adapter.get(pos);
                        if (TextUtils.equals(row.getProductId(), model.getProductId())) {
                            row.setAdded(model.isAdded());
                            adapter.notifyItemChanged(pos);
                        }
                    } catch (java.lang.Exception e) {

                    }
                }

                if (!TextUtils.isEmpty(model.getProductId())) {
                    // Example: removing 12 from ",12,34," leaves ",34,".
                    addGoodIds = addGoodIds.replace("," + model.getProductId() + ",", ",");
                    adapter.setAddGoodIds(addGoodIds);
                    // 自适应刷新UI
                    if (!reqType.equals(event.getStatus())) {
                        RecyclerView.LayoutManager manager = mAutoLoadRecycler.getRecycleView().getLayoutManager();
                        if (manager instanceof LinearLayoutManager) {
                            int start = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                            start = start - 5 <= 0 ? 0 : start;
                            int count = Math.min(adapter.getItemCount() - start, 15);
                            adapter.notifyItemRangeChanged(start, count);
                        }
                    }
                }
            }
        }
    }
}
