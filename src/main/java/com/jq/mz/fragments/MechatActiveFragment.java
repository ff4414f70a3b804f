/*
 * Lists a merchant's activities in a recycler view driven by a contract presenter. afterView
 * creates a MechatActivePresenterImpl with this view and sets up the adapter and listeners, while
 * the presenter used for calls is the one handed in through setPresenter. Loading starts in
 * setUserVisibleHint once the fragment is visible, has a view and holds no items. The presenter
 * fills the list through clearAdapterData and setAdapterData. Scrolling drives a go-to-top button
 * inflated from a ViewStub and triggers loadMore near the end of the list.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.MechatActivity;
import com.jq.mz.activities.TrailerItemActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.adapters.MechatActiveAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.contract.MechatActiveContract;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.PageExtraListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.MechatActiviteModel;
import com.jq.mz.presenterimpl.MechatActivePresenterImpl;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.ToastUtil;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 商户详情 活动fragment
 */
@EFragment(R.layout.fragment_simple_recyclerview)
public class MechatActiveFragment extends BaseFragment implements MechatActiveContract.View{


    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @ViewById(R.id.viewstub_top)
    ViewStub viewstub_top;

    /**
     * All presenter calls go through this field, which is assigned only in setPresenter.
     * mechatActivePresenter is kept to call detachView in onDestroy.
     */
    MechatActiveContract.MechatActivePresenter presenter;
    MechatActiveAdapter mechatActiveAdapter;
    MechatActivePresenterImpl mechatActivePresenter;
    private String mchtId;
    
    private View totopView;
    /**
     * Total vertical scroll in pixels, summed from each dy. scrollToTop resets it to 0.
     */
    private int scrollY = 0;
    
    @AfterViews
    void afterView(){
        mechatActivePresenter = new MechatActivePresenterImpl(this);
        mchtId = getArguments().getString("mchtId");
        initView();
        initEvent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first load happens only while the adapter is empty, so showing the page again keeps
        // already loaded items.
        if (isVisibleToUser && getView() != null) {
            if (mechatActiveAdapter.size() == 0) {
                String mchtId = getArguments().getString("mchtId");
                presenter.setMechId(mchtId);
                presenter.getShopActivityList();
            }
        }
    }
    
    /**
     * Passes a load status and message straight to the presenter.
     */
    public void notifyChildMechatStatu(String loadSta, String loadmsg) {
        presenter.setRepStatusAndReqmsg(loadSta, loadmsg);
    }

    private void initView() {
        mechatActiveAdapter = new MechatActiveAdapter(pageExtraListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mechatActiveAdapter);
    }

    private void initEvent(){
        mechatActiveAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                if(data instanceof MechatActiviteModel){
                    MechatActiviteModel model = (MechatActiviteModel)data;
                    // Source "1" asks the presenter for a page URL, which comes back in
                    // intentWebView. Source "2" opens the trailer screen with the activity name
                    // and id. getSource() must be non-null, or equals throws.
                    if(model.getSource().equals("1")){
                        presenter.getActivityUrl(model.getActivityAreaId());
                    }if(model.getSource().equals("2")){
                        Intent intent = new Intent(getActivity(), TrailerItemActivity_.class);
                        intent.putExtra("activityName",model.getActivityName());
                        intent.putExtra("activityId",model.getActivityId());
                        startActivity(intent);
                    }
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, with a screen height of 1920 px, scrolling down 2000 px in total
                // shows the button. Scrolling back up below 1920 hides it again.
                scrollY = scrollY+dy;
                if(scrollY > Tool.getScreenHeight(getActivity())){
                    showViewStub();
                }else{
                    hideViewStub();
                }
                int lastVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Loads more when scrolling down, the presenter is idle, and the last visible item
                // is beyond position 0 and either within the final five or at the bottom. For
                // example, with 20 items, last visible position 15 passes because 15 >= 15.
                if (lastVisibleItemPosition > 0 && (lastVisibleItemPosition >= mechatActiveAdapter.size() - 5 || !recyclerView.canScrollVertically(1))
                        && dy > 0 && !presenter.isLoadding()) {
                    presenter.loadMore(getActivity());
                }
            }
        });
    }

    @Override
    public void clearAdapterData() {
        mechatActiveAdapter.clear();
    }

    /**
     * 设置data数据
     *
     * @param data
     */
    @Override
    public void setAdapterData(List<Object> data) {
        mechatActiveAdapter.addAll(data);
    }

    public void refreshData() {
        presenter.refreshData(getActivity());
    }

    public void refreshCurData() {
        presenter.refreshCurData(getActivity());
    }

    /**
     * 结束刷新
     */
    @Override
    public void finishLoad() {
        // Casts the host to MechatActivity, so this fragment must be hosted there, or a
        // ClassCastException follows.
        if (getActivity() != null) {
            ((MechatActivity) getActivity()).finishLoadmore();
        }
    }


    @Override
    public void intentWebView(String webUrl,String activityAreaId) {
        String userId = UserSpreManager.getInstance().getUserId();
        Intent intent = new Intent(getActivity(), WebActivity_.class);
        intent.putExtra("activityAreaId", "" + activityAreaId);
        intent.putExtra("show_share", "1");
        intent.putExtra("ActionbarTitle", "");
        // The user id is appended directly to the URL. Because of the "" concatenation, a null
        // activityAreaId becomes the string "null".
        intent.putExtra("URL",webUrl + userId);
        startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    private void showViewStub(){
        // A ViewStub inflates only once, so the first call inflates and wires the button and later
        // calls just make it visible.
        if(totopView==null){
            totopView = viewstub_top.inflate();
            totopView.findViewById(R.id.gototop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToTop();
                }
            });
        }else{
            totopView.setVisibility(View.VISIBLE);
        }
    }

    public void scrollToTop(){
        // Jumps with no animation and resets the counter, so the next scroll measures from the
        // top.
        mRecyclerView.scrollToPosition(0);
        scrollY = 0;
        hideViewStub();
    }

    private void hideViewStub(){
        if(totopView!=null)
            totopView.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(MechatActiveContract.MechatActivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is currently added to an activity.
        return isAdded();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(getActivity(),msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter created in afterView when the fragment is
        // destroyed.
        mechatActivePresenter.detachView();
    }

    /**
     * Handed to the adapter, so its retry action reloads the current data.
     */
    PageExtraListener pageExtraListener = () -> refreshCurData();
}
