/*
 * Shows a paged list of comments for one product and lets the user share the product or open the
 * super-VIP screen. afterView reads the share fields and productId from the arguments, attaches
 * the adapter, sets up the toolbar and requests page 0. It then installs the pull-to-refresh and
 * load-more listener. Every load goes through initData, which sends the current page index and the
 * comment ids from the previous response, then appends the returned items. The server's page size
 * and the size of the last batch decide whether more pages are requested. An empty or failed first
 * page shows a lazily inflated empty view.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.adapters.CommentListAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.requests.CommentListRequests;
import com.jq.mz.network.models.responses.CommentListResponse;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBarDetail;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_comment_list)
public class CommentListFragment extends BaseFragment {

    /**
     * These views are assigned only by CommentListFragment_ in onViewChanged and set back to null
     * in its onDestroyView, so the network callbacks check mAutoLoadRecycler for null before
     * touching any view.
     */
    @ViewById(R.id.mRecyclerView)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    @ViewById(R.id.mToolbar)
    NavBarDetail mToolbar;
    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;

    private CommentListAdapter commentListAdapter;
    /**
     * Page size as a string from the last successful response, parsed in onLoadMoreBegin; it is
     * null until the first response arrives.
     */
    private String pageSize;

    //分享参数
    private String shareTitle;
    private String shareUrl;
    private String shareMainTitle;
    private String picurl;
    private String productId;
    /**
     * Despite its name, this holds the number of items in the most recent response, not a page
     * count.
     */
    private int totalPage=0;
    /**
     * Zero-based index of the last requested page, sent to the server as a string.
     */
    private int CURRENTPAGE=0;
    /**
     * Filled from each response and sent with the next request; every response replaces the list
     * rather than adding to it.
     */
    private List<String> commentIdList=new ArrayList<>() ;
    /**
     * The view inflated from stubEmpty, kept so that the stub is inflated only once.
     */
    private View emptyViewT;

    @AfterViews
    void afterView(){
        // Must run first, because it reads productId and creates the adapter that initData and the
        // refresh listener use.
        intiParameterAndRecyclerview();
        // afterView runs again whenever the view is recreated, so the paging state is reset here.
        // The cached empty view is dropped because it belonged to the old view hierarchy.
        CURRENTPAGE=0;
        commentIdList=new ArrayList<>();
        emptyViewT=null;
        initBar();
        initData();
        initRefreshEvent();
    }

    private void initRefreshEvent() {
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void setScrollY(float scroll) {
            }

            @Override
            public void onRefreshBegin() {
                CURRENTPAGE=0;
                // Clearing before the request means page 0 is not appended after the old items.
                commentListAdapter.clear();
                initData();
            }

            @Override
            public void onLoadMoreBegin() {
                if (mAutoLoadRecycler==null){
                    return;
                }
                // Example: with pageSize "10", a last batch of 10 items requests the next page,
                // while a batch of 7 (7 < 10) marks the list fully loaded.
                if (totalPage < Integer.valueOf(pageSize)) {
                    mAutoLoadRecycler.setLoadAll(true);
                }else {
                    CURRENTPAGE++;
                    initData();
                }
            }
        });
    }

    private void intiParameterAndRecyclerview(){
        // The fragment must be created with an arguments Bundle; any missing key leaves the
        // matching field null.
        Bundle intentValue = this.getArguments();
        shareTitle=intentValue.getString("shareTitle");
        shareUrl=intentValue.getString("shareUrl");
        shareMainTitle=intentValue.getString("shareMainTitle");
        picurl=intentValue.getString("picurl");
        productId=intentValue.getString("productId");
        commentListAdapter=new CommentListAdapter(getActivity(),adapterClickListener);
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAutoLoadRecycler.setAdapter(commentListAdapter);
    }

    private void initData(){
        // The page index goes out as a string, e.g. 0 becomes "0", together with the ids returned
        // by the previous response.
        CommentListRequests requests=new CommentListRequests(productId,CURRENTPAGE+"",commentIdList);
        showProgress();
        UserManager.getUserProductAllComment(requests ,new ResponseResultExtendListener<CommentListResponse>() {
            @Override
            public void success(CommentListResponse responseObject, String pageSize, String message, String code) {
                if (mAutoLoadRecycler == null) {
                    return;
                }
                hideProgress();
                CommentListFragment.this.pageSize = pageSize;
                // A null data list counts as zero items.
                totalPage = responseObject.getDataList() == null ? 0 : responseObject.getDataList().size();
                commentIdList = responseObject.getCommentIdList();
                if (commentIdList == null) {
                    commentIdList = new ArrayList<>();
                }
                // Only an empty first page shows the empty view; an empty later page just adds
                // nothing and ends the refresh.
                if(CURRENTPAGE==0&&totalPage==0){
                    showEmptyView();
                    mAutoLoadRecycler.refreshCompleted();
                    return;
                }else{
                    hideEmptyView();
                }
                commentListAdapter.addAll(responseObject.getDataList());
                mAutoLoadRecycler.refreshCompleted();
            }

            @Override
                public void fialed(String message, String code) {
                    hideProgress();
                    // Undoes the increment made in onLoadMoreBegin, so the next load-more asks for
                    // the same page again.
                    if (CURRENTPAGE > 0) {
                        CURRENTPAGE--;
                    } else {
                        showEmptyView();
                    }
                    if (mAutoLoadRecycler != null) {
                        mAutoLoadRecycler.refreshCompleted();
                    }
                }
            });
    }
    //初始化头部
    private void initBar() {
        mToolbar.setSubTitleEnable(false);
        mToolbar.setTitleName("评价列表");
        mToolbar.setOnMenuClickListener(new NavBarDetail.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                getActivity().finish();
            }

            @Override
            public void onRightMenuClick(View view) {
                super.onRightMenuClick(view);
                // While the toolbar is fully transparent, taps on the right menu are ignored.
                if(mToolbar.getAlpha() == 0.f){
                    return;
                }
                setShare();
            }
        });
    }

    AdapterClickListener adapterClickListener=new AdapterClickListener() {
        @Override
        public void setOnViewClickListener(Object object) {
            if(object instanceof String){
                // Only the string "IntentSvip" from the adapter triggers navigation; any other
                // object is ignored.
                if(object.equals("IntentSvip")){
                    String memberId= UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                    String type= UserSpreManager.getInstance().getLoginResponseCache().getType();
                    // The member counts as super VIP only with a non-empty memberId and a type
                    // other than "4"; otherwise the login screen opens.
                    boolean isSuperVip = !(TextUtils.isEmpty(memberId)||"4".equals(type));
                    if(!isSuperVip){
                        Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                        getActivity().startActivity(intent);
                    }
                }
            }
        }

        @Override
        public void setOnItemClickListener(int position, Object object) {

        }
    };

    //分享
    private void setShare() {
        // Without a stored user id the login screen opens instead of the share sheet.
        if(TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
            startActivity(new Intent(getActivity(),LoginNewActivity_.class));
        } else {
            Tool.showShare(getActivity(), shareTitle, shareUrl,shareMainTitle, "",picurl);
        }
    }
    private void showEmptyView() {
        // A ViewStub can be inflated only once, so later calls reuse the inflated view and only
        // make it visible.
        if (emptyViewT != null) {
            emptyViewT.setVisibility(View.VISIBLE);
            return;
        }
        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setVisibility(View.INVISIBLE);
        }
        if (stubEmpty == null) {
            return;
        }
        // inflate swaps the stub for the inflated layout and returns that view.
        emptyViewT = stubEmpty.inflate();
    }

    private void hideEmptyView() {
        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setVisibility(View.VISIBLE);
        }
        if (emptyViewT != null) {
            emptyViewT.setVisibility(View.GONE);
        }
    }
}
