/*
 * Shows a paged list of circle items of type "2" in a pull-to-refresh, load-more list, and opens a
 * tapped item's URL in WebActivity_. initView builds the adapter and listeners, then loads page 0
 * at once if the "isLoadData" argument is true; otherwise initFirstData must be called later for
 * the first load, and isFirst keeps the two paths from loading twice. getData requests the page
 * held in CurturnPage, and its callbacks replace the list contents on page 0 and append them on
 * later pages. Pull-to-refresh, load-more and a login event received over EventBus reset or
 * advance CurturnPage before calling getData.
 */
package com.jq.mz.fragments.living.findDynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.adapters.living.FindFunSendCircleBusinessCollegeAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.FindFunSendCircleBusinessCollegeAdapterClickListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.FindFunSendCircleBusinessCollegeItem;
import com.jq.mz.models.GetCircleItem;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.GetCircleListRequest;
import com.jq.mz.network.models.responses.living.GetCircleListResponse;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *  发现-- 生意社
 */
@EFragment(R.layout.fragment_find_funy_send_circle_business_college_hot)
public class FindFunySendCircleBusinessCollegeFragment extends BaseFragment {



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without this registration refreshDate never
        // receives login refresh events.
        EventBus.getDefault().register(this);
    }

    @ViewById(R.id.recycleView)
    AutoLoadMoreRecyclerView recycleView;
    FindFunSendCircleBusinessCollegeAdapter adapter;
    List<FindFunSendCircleBusinessCollegeItem> list=new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    /**
     * Zero-based page number sent to the server; page 0 means the adapter contents are replaced
     * rather than appended.
     */
    private int CurturnPage = 0;//当前页码
    /**
     * Holds error_code from the last successful response, parsed as an int, and is compared with
     * dataLine in onLoadMoreBegin.
     */
    private int totalPage = 0;//总页数
    /**
     * Stays -1 until the first successful response, then holds the item count of the most recent
     * response (0 when its list is null).
     */
    private int dataLine=-1;//判断是否加载完所有的数据
    private  boolean isLoadData=false;//判断是否判断fragemnt 对用户可见
    private boolean isFirst = true;
    /**
     * Cleared whenever page 0 is requested; its circle id is sent as the end id only for later
     * pages.
     */
    private GetCircleItem getLastCircleItem;
    @AfterViews
    public void initView() {
        // getArguments() must not be null here; the subclass builder sets the arguments before the
        // fragment is shown.
        isLoadData=getArguments().getBoolean("isLoadData",false);
        initview();
        if (isLoadData) {
            getData();
            isFirst = false;
        }
        initEvent();
    }

    /**
     * 必须要加载界面才加载数据
     */
    public void initFirstData(){
        hideProgress();
        // isFirst is already false if initView loaded data, so this call then only hides the
        // progress indicator.
        if(isFirst){
            getData();
            isFirst = false;
        }
    }


    public void getData(){
        showProgress();
        GetCircleListRequest circleListRequest=new GetCircleListRequest();
        // Assumes a login response is cached, since its member id is read without a null check.
        circleListRequest.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        // The page number goes as a string, e.g. page 2 becomes "2".
        circleListRequest.setCurrentPage(CurturnPage+"");
        circleListRequest.setType("2");
        if(CurturnPage==0){
            getLastCircleItem=null;
        }
        if(CurturnPage!=0&&getLastCircleItem!=null)  circleListRequest.setEndCircleId(getLastCircleItem.getCircleId());
        addSubscription(new InterfaceManager().getCircleList(circleListRequest, new ResultResponseListener<GetCircleListResponse>() {
            @Override
            public void success(GetCircleListResponse models, String error_code, String reason, String message) {
                closeProgress();
                // The view may already be destroyed when the response arrives (the subclass nulls
                // recycleView in onDestroyView), so the adapter is left untouched.
                if(recycleView==null){
                    return;
                }
                recycleView.refreshCompleted();
                // Throws NumberFormatException if error_code is not numeric.
                totalPage = Integer.valueOf(error_code);
                dataLine=models.getDataList()==null?0:models.getDataList().size();
                // Page 0 replaces the list; an empty or null first page shows an EmptyPage
                // placeholder and stops there.
                if (CurturnPage == 0) {
                    adapter.clear();
                    if (models.getDataList()==null||models.getDataList().size()<=0){
                        adapter.add(new EmptyPage());
                        return;
                    }
                }
                // Later pages are appended to what is already shown.
                if(models.getDataList()!=null) adapter.addAll(models.getDataList());
            }

            @Override
            public void fialed(String error_code, String reason, boolean isMySelfNetError) {
                closeProgress();
                if(recycleView==null){
                    return;
                }
                // A failed first page shows the placeholder only when nothing is shown, keeping
                // older items otherwise; a failed later page rolls the counter back so the next
                // load-more retries it, e.g. page 3 fails, CurturnPage returns to 2, and the next
                // load-more asks for 3 again.
                if(CurturnPage==0){
                    if(adapter.getList().size() == 0){
                        adapter.clear();
                        adapter.add(new EmptyPage());
                    }
                }else {
                    CurturnPage--;
                }
                recycleView.refreshCompleted();
            }
        }));
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getView();
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    private void initview(){
        adapter=new FindFunSendCircleBusinessCollegeAdapter(adapterClickListener);
        getResources().getDimensionPixelSize(R.dimen.dp_5);
        linearLayoutManager=new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recycleView.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recycleView.getRecycleView()
                .getItemAnimator()).setSupportsChangeAnimations(false);
        recycleView.getRecycleView()
                .getItemAnimator()
                .setChangeDuration(0);
        recycleView.getRecycleView()
                .setNestedScrollingEnabled(false);
        // Removing the animator after the settings above means list updates are shown without
        // animation.
        recycleView.getRecycleView()
                .setItemAnimator(null);
        recycleView.setAdapter(adapter);
        recycleView.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Refresh always restarts at page 0, so a successful response clears the adapter
                // first.
                CurturnPage = 0;
                getData();
            }



            @Override
            public void onLoadMoreBegin() {
                // Load-more does nothing until one request has succeeded. If the last response
                // held fewer items than totalPage the list is marked fully loaded, otherwise the
                // next page is requested, e.g. totalPage 10 and dataLine 4 sets load-all, while
                // dataLine 10 moves page 1 to 2.
                if(dataLine!=-1){
                    if(dataLine<totalPage){
                        recycleView.setLoadAll(true);
                    }else {
                        CurturnPage++;
                        getData();
                    }
                }
            }

            @Override
            public void setScrollY(float scrollY) {

            }
        });
    }

    /**
     * Puts half the given space on the left and right of every item, e.g. space 10 gives 5 pixels
     * on each side; the Context argument is not used.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space,Context context) {
            this.space=space/2;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
                outRect.left = space;
                outRect.right = space;

        }
    }
   /**
    * Opens WebActivity_ with the circle's URL under "URL" and its id under "cirle_id".
    */
   FindFunSendCircleBusinessCollegeAdapterClickListener adapterClickListener=new FindFunSendCircleBusinessCollegeAdapterClickListener() {
        @Override
        public void onClick(GetCircleItem circle, int position) {
            Intent intent=new Intent(getActivity(), WebActivity_.class);
            intent.putExtra("URL",circle.getCircleUrl());
            intent.putExtra("cirle_id",circle.getCircleId());
            startActivity(intent);
        }
    };

    private void initEvent(){
    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    //用户登录成功回来，刷新数据
    @Subscribe()
    public void refreshDate(RefreshListener refresh) {
        // Only a refresh event with isfresh true and Tag "4LOGINREFRESH" reloads page 0; a null
        // adapter means initview has not run yet, so there is no list to fill.
        if(refresh.isfresh){
            if("4LOGINREFRESH".equals(refresh.Tag)){
                if(adapter==null){
                    return;
                }
                CurturnPage=0;
                getData();
            }
        }

    }

}
