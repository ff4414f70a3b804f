/*
 * Shows a paged list of products for a live scene and lets the user search it and add or remove
 * products. initView reads the fragment arguments, builds the adapter, sets up load-more and loads
 * the first page; getList and the load-more listener share the CURTURPAGE, pageSize and totalPage
 * counters. A row click acts according to addGoodType: it posts an AddGoodsEventBus event, or it
 * calls the server through editLiveSceneProduct. searchUpdate handles those events to keep
 * addGoodIds, the comma-joined id string the adapter uses for added state, in step.
 */
package com.jq.mz.activities.living.findDynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.adapters.living.AddGoodsAdapter;
import com.jq.mz.eventbus.AddGoodsEventBus;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.fragments.living.findDynamic.AddGoodHomeFragment;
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

@EFragment(R.layout.activity_add_goods_list)
public class AddGoodsListFragment extends BaseFragment {

    private AddGoodsAdapter adapter;
    /**
     * Zero-based page index sent with each list request. When it is 0 the adapter is cleared
     * before the new page is added; otherwise the page is appended.
     */
    private int CURTURPAGE=0;
    /**
     * Overwritten from the status string of every successful list response and compared with the
     * size of the last page to decide whether more pages exist.
     */
    private int pageSize=10;
    /**
     * Holds the item count of the last page received, not a number of pages.
     */
    private int totalPage=0;
    private String addGoodType;
    private String reqType;
    private String searchName;
    /**
     * The clicked position and item are stored here before editLiveSceneProduct runs, because its
     * success callback reads them back.
     */
    private int updatePosition;
    /**
     * Ids kept as ",12,34,", with a leading comma and a comma after each id, so one id can be
     * removed by replacing ",id," with ",".
     */
    private String addGoodIds="";
    private ProductForLiveSceneModel updateItem;
    private String liveSceneId;
    private String mechatId="";

    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;

    @ViewById(R.id.tv_search)
    TextView tvSearch;
    @AfterViews
    public void initView(){

        // If there are no arguments, every field keeps its default and searchName falls back to ""
        // below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            addGoodType=bundle.getString("add_good_type");
            addGoodIds=bundle.getString("publishLiveGoodsId");
            mechatId=bundle.getString("publishLiveMechat");
            reqType=bundle.getString("reqType");
            searchName=bundle.getString("searchName");
            liveSceneId=bundle.getString("liveSceneId");
        }
        // An empty string, never null, goes to the TextView and to the search request.
        if (TextUtils.isEmpty(searchName)){
            searchName="";
        }
        tvSearch.setText(searchName);
        // The adapter must exist before getList runs, because its callbacks call clear, addAll and
        // add on it.
        defaultView();
        initEvent();
        getList();
    }
    private void defaultView(){
        adapter=new AddGoodsAdapter(adapterClickListener,reqType,addGoodType,addGoodIds);
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAutoLoadRecycler.setAdapter(adapter);

    }

    /**
     * Sends type "1" when updateItem is currently added and "0" otherwise. The added flag is
     * flipped only after the server reports success, so a failed call leaves the row as it was.
     * Success also updates the three shared static maps keyed by product id and posts "0004" after
     * a removal or "0003" after an addition. Those events reach searchUpdate, which adjusts
     * addGoodIds.
     */
    public void editLiveSceneProduct() {
        showProgress();
        EditLiveSceneProductRequest req=new EditLiveSceneProductRequest();
        // Needs a cached login response; the member id is read from it.
        req.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        req.setType((updateItem.isAdded()?"1":"0"));
        req.setLiveSceneId(liveSceneId);
        req.setProductId(updateItem.getProductId());
        addSubscription(new InterfaceManager().editLiveSceneProduct(req, new ResultResponseListener<EditLiveSceneProductResponse>() {
            @Override
            public void success(EditLiveSceneProductResponse bean, String status, String msg, String code) {
                closeProgress();
                updateItem.setAdded(!updateItem.isAdded());
                adapter.update(updatePosition,updateItem);
                if (!updateItem.isAdded()){
                    AddGoodHomeFragment.ADD_MAP_FROM_LIST.remove(""+updateItem.getProductId());
                    AddGoodHomeFragment.ADD_MAP_FROM_MY.remove(""+updateItem.getProductId());
                    AddGoodHomeFragment.ADD_MAP_FROM_ALL.remove(""+updateItem.getProductId());
                    ToastUtil.showToast( "移除成功");
                    AddGoodsEventBus data=new AddGoodsEventBus("0004",String.valueOf(AddGoodsListFragment.this.updatePosition ),"");
                    data.setObject(updateItem);
                    EventBus.getDefault().post(data);
                }else{
                    AddGoodHomeFragment.ADD_MAP_FROM_LIST.put(""+updateItem.getProductId(),"1");
                    AddGoodHomeFragment.ADD_MAP_FROM_MY.put(""+updateItem.getProductId(),"1");
                    AddGoodHomeFragment.ADD_MAP_FROM_ALL.put(""+updateItem.getProductId(),"1");
                    ToastUtil.showToast( "添加成功");
                    AddGoodsEventBus data=new AddGoodsEventBus("0003",String.valueOf(AddGoodsListFragment.this.updatePosition ),"");
                    data.setObject(updateItem);
                    EventBus.getDefault().post(data);
                }
            }

            @Override
            public void fialed(String errorCode, String msg, boolean isLocalError) {
                closeProgress();
            }
        }));
    }
    /**
     * The page sent is CURTURPAGE. Each caller sets it before the call: 0 for a new search, or one
     * more than before for load-more.
     */
    public void getList() {
        showProgress();
        GetReleaseProductListRequest request=new GetReleaseProductListRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        if (!TextUtils.isEmpty(liveSceneId)){
            request.setLiveSceneId(liveSceneId);
        }
        if (!TextUtils.isEmpty(mechatId)){
            request.setMchtId(mechatId);
        }
        request.setCurrentPage(String.valueOf(CURTURPAGE));
        request.setType(reqType);
        request.setSearchContent(searchName);
        addSubscription(new InterfaceManager().findProductForLiveScene(request, new ResultResponseListener<List<ProductForLiveSceneModel>>() {
            @Override
            public void success(List<ProductForLiveSceneModel> bean, String status, String msg, String code) {
                closeProgress();
                // The response can arrive after the view has been destroyed, when the view fields
                // have been cleared.
                if(mAutoLoadRecycler == null) return;
                mAutoLoadRecycler.refreshCompleted();
                // The response's status must hold a decimal integer, which becomes the expected
                // page size.
                pageSize=Integer.valueOf(status);
                totalPage = bean.size();
                if (CURTURPAGE == 0) {
                    adapter.clear();
                }
                adapter.addAll(bean);
                // The empty placeholder is added only when the first page comes back empty, never
                // for an empty later page.
                if (CURTURPAGE == 0 &&bean.size()<=0){
                    adapter.add(new EmptyPage());
                }
                // Example: with pageSize 10, a page of 7 items gives 7 < 10, so loading stops; a
                // page of exactly 10 leaves load-more enabled.
                mAutoLoadRecycler.setLoadAll(totalPage < pageSize);
            }

            @Override
            public void fialed(String errorCode, String msg, boolean isLocalError) {
                closeProgress();

                if(mAutoLoadRecycler == null) return;

                // After a first-page failure the placeholder is shown only if nothing is in the
                // list yet.
                if (CURTURPAGE == 0&&adapter!=null&&adapter.size()==0){
                    adapter.add(new EmptyPage());
                }
                // Undoes the increment made in onLoadMoreBegin, so the next load-more asks for the
                // same page again.
                if (CURTURPAGE > 0) {
                    CURTURPAGE--;
                }
                mAutoLoadRecycler.refreshCompleted();
            }
        }));
    }

    private void initEvent() {
        // Only load-more is used; onRefreshBegin does nothing, so pulling does not reload page 0.
        mAutoLoadRecycler.refreshLoadMode(PtrFrameLayout.Mode.LOAD_MORE);
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void setScrollY(float scrollY) {

            }

            @Override
            public void onLoadMoreBegin() {
                // A short last page marks the list complete without a request; otherwise the page
                // index is advanced before getList reads it.
                if (totalPage < Integer.valueOf(pageSize)) {
                    mAutoLoadRecycler.setLoadAll(true);
                } else {
                    CURTURPAGE++;
                    getList();
                }
            }

            @Override
            public void onRefreshBegin() {

            }
        });

    }
    /**
     * ================================     UI事件定义      ==============================
     */
    /**
     * 各个UI View 的点击事件
     */
    @Click(resName = {"iv_tab_back","tv_search"})
    public void onClick(View view){
        // The search screen gets the current query, type, mode and scene id. A new query returns
        // through an "0001" event to searchUpdate.
        switch (view.getId()) {
            case R.id.iv_tab_back:
                finishFragment();
                break;
            case R.id.tv_search:
                BaseFragment fragment= AddGoodsSearchFragment_.builder().build();
                Bundle bundle=new Bundle();
                bundle.putString("reqType", reqType);
                bundle.putString("from", "AddGoodsActivity");
                bundle.putString("searchName",searchName);
                bundle.putString("add_good_type",addGoodType);
                bundle.putString("liveSceneId",liveSceneId);
                fragment.setArguments(bundle);
                showFragment(getActivity(),fragment);
                break;
        }
    }



    /**
     * Mode "1" posts "0002" with the item and opens PublishDynamicActivity; mode "2" only posts
     * "0003" or "0004"; mode "3" goes to the server. Any other addGoodType does nothing, and in
     * mode "1" a remove click does nothing.
     */
    AddGoodsItemClickListener adapterClickListener=new AddGoodsItemClickListener() {
        @Override
        public void addGoodsClick(int position, ProductForLiveSceneModel item) {
            if ("1".equals(addGoodType)){
                AddGoodsEventBus data=new AddGoodsEventBus("0002","","");
                data.setObject(item);
                EventBus.getDefault().post(data);
                Intent intent=new Intent(getActivity(), PublishDynamicActivity.class);
                startActivity(intent);
            }else if ("2".equals(addGoodType)){
                AddGoodsEventBus data=new AddGoodsEventBus("0003","","");
                data.setObject(item);
                EventBus.getDefault().post(data);
            }else if ("3".equals(addGoodType)){
                AddGoodsListFragment.this.updatePosition =position;
                updateItem=item;
                editLiveSceneProduct();
            }
        }

        @Override
        public void removeGoodsClick(int position, ProductForLiveSceneModel item) {
            if ("2".equals(addGoodType)){
                AddGoodsEventBus data=new AddGoodsEventBus("0004","","");
                data.setObject(item);
                EventBus.getDefault().post(data);
            }else if ("3".equals(addGoodType)){
                AddGoodsListFragment.this.updatePosition =position;
                updateItem=item;
                editLiveSceneProduct();
            }
        }
    };
    /**
     * "0001" replaces the search text and reloads from page 0; "0003" appends a product id and
     * "0004" removes one. Both then pass the new string to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchUpdate(AddGoodsEventBus event) {
        // Events arriving after the view is destroyed are ignored.
        if(mAutoLoadRecycler == null) return;
        if (event!=null&&"0001".equals(event.getType())){
            if (!TextUtils.isEmpty(event.getMessage())){
                searchName=event.getMessage();
            }else{
                searchName="";
            }
            tvSearch.setText(searchName);
            CURTURPAGE=0;
            getList();
        }
        if (event!=null&&"0003".equals(event.getType())){
            Object object= event.getObject();
            if (object!=null&&object instanceof ProductForLiveSceneModel){
                ProductForLiveSceneModel productForLiveSceneModel= (ProductForLiveSceneModel) object;
                if (productForLiveSceneModel!=null){
                    // Example: with an empty string, adding id 12 gives "," and then ",12,".
                    if (TextUtils.isEmpty(addGoodIds)){
                        addGoodIds=",";
                    }
                    addGoodIds+=productForLiveSceneModel.getProductId()+",";
                    adapter.setAddGoodIds(addGoodIds);
                }
            }

        }else if (event!=null&&"0004".equals(event.getType())){
            Object object= event.getObject();
            if (object!=null&&object instanceof ProductForLiveSceneModel){
                ProductForLiveSceneModel productForLiveSceneModel= (ProductForLiveSceneModel) object;
                if (productForLiveSceneModel!=null&&!TextUtils.isEmpty(productForLiveSceneModel.getProductId())){
                    // Example: ",12,34," with id 12 removed becomes ",34,". An id that is not
                    // surrounded by commas in the string is not matched.
                    addGoodIds=addGoodIds.replace(","+productForLiveSceneModel.getProductId()+",",",");
                    adapter.setAddGoodIds(addGoodIds);
                }
            }
        }
    }
}
