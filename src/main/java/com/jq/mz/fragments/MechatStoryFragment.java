/*
 * Lists a merchant's story content in a RecyclerView and shows a go-to-top button once the user
 * has scrolled further than one screen height. Data loads lazily: when the tab becomes visible and
 * the adapter is empty, setUserVisibleHint asks the presenter for the story, and the presenter
 * fills rows through clearAdapterData and setAdapterData. Load-more completion is passed to the
 * host MechatActivity, and image taps open WebActivity_ with the tapped URL.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.MechatActivity;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.adapters.MechatStoryAdapter;
import com.jq.mz.contract.MechatStoryContract;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.MechatStoryAdapterClickListener;
import com.jq.mz.interfaces.PageExtraListener;
import com.jq.mz.presenterimpl.MechatStoryPresenterImpl;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.ToastUtil;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_simple_recyclerview)
public class MechatStoryFragment extends BaseFragment implements MechatStoryContract.View{
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @ViewById(R.id.viewstub_top)
    ViewStub viewstub_top;


    MechatStoryContract.MechatStoryPresenter presenter;
    /**
     * Keeps the implementation built in afterView; all calls go through presenter, which only
     * setPresenter assigns.
     */
    MechatStoryPresenterImpl advancePresenterIp;

    private String mchtId;
    /**
     * Running sum of vertical scroll deltas in pixels since the last scrollToTop, used in place of
     * asking the list for its offset.
     */
    private int scrollY=0;
    MechatStoryAdapter mechatStoryAdapter;
    /**
     * Null until the ViewStub is first inflated; after that the same view is shown or hidden.
     */
    private View totopView;



    public MechatStoryFragment() {
    }

    @AfterViews
    void afterView(){
        advancePresenterIp = new MechatStoryPresenterImpl(this);
        mchtId = getArguments().getString("mchtId");
        initView();
        initEvent();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The getView check skips calls made before the view exists, and the size check stops a
        // reload each time the tab is revisited once data is present.
        if(isVisibleToUser && getView()!=null && mechatStoryAdapter.size()==0){
            presenter.setMchtId(mchtId);
            presenter.getshopStoryDetail(getActivity());
        }
    }

    /**
     * Forwards the merchant status and message from the host to the presenter.
     */
    public void notifyChildMechatStatu(String repStatus,String rspMsg){
        presenter.setRepStatusAndReqmsg(repStatus,rspMsg);
    }

    private void initView(){

        mechatStoryAdapter = new MechatStoryAdapter(adapterClickListener,pageExtraListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mechatStoryAdapter);

    }

    private void initEvent(){


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Deltas are negative when scrolling up. Example: on a 1920px-high screen, a total
                // of 2000px down shows the button, and scrolling back to 1900 hides it.
                scrollY = scrollY+dy;

                if(scrollY>Tool.getScreenHeight(getActivity())){
                    showViewStub();
                }else {
                    hideViewStub();
                }
            }
        });
    }

    PageExtraListener pageExtraListener = ()->{
       refreshData();
    };

    MechatStoryAdapterClickListener adapterClickListener = new MechatStoryAdapterClickListener() {
        @Override
        public void setOnImageClickListener(String webUrl) {
            Intent intent = new Intent(getActivity(), WebActivity_.class);
            // Sends an empty title, so the web screen gets only the URL to show.
            intent.putExtra("ActionbarTitle", "");
            intent.putExtra("URL", webUrl);
            startActivity(intent);
        }

    };


    /**
     * Public so the host can request a reload; the empty-page retry listener also uses it.
     */
    public void refreshData(){
        presenter.refreshData(getActivity());
    }

    @Override
    public void finishLoad() {
        // Guards against callbacks after detach; the cast assumes the host is a MechatActivity.
        if(getActivity()!=null)
            ((MechatActivity)getActivity()).finishLoadmore();
    }

    @Override
    public void clearAdapterData() {
        mechatStoryAdapter.clear();
    }

    @Override
    public void setAdapterData(List<Object> list) {
        mechatStoryAdapter.addAll(list);
    }


    private void showViewStub(){
        if(totopView!=null){
            totopView.setVisibility(View.VISIBLE);
        }else {
            // A ViewStub can be inflated only once, so the inflated view is kept in totopView and
            // later calls only toggle its visibility.
            totopView = viewstub_top.inflate();
            totopView.findViewById(R.id.gototop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollToTop();
                }
            });
        }
    }

    public void scrollToTop(){
        mRecyclerView.scrollToPosition(0);
        // Resetting the counter keeps it in step with the list's new top position, so the button
        // stays hidden until the user scrolls another screen height.
        scrollY = 0;
        hideViewStub();
    }


    private void hideViewStub(){
        if(totopView!=null)
            totopView.setVisibility(View.GONE);
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(MechatStoryContract.MechatStoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showToast(String info) {
        ToastUtil.showToast(getActivity(), info);
    }

}
