/*
 * Shows the comments on one sub-order. initData reads the sub-order id from the "subOrderId"
 * intent extra and the user id from UserSpreManager, then asks UserManager.getOrderCommentList for
 * the comments behind a progress indicator. On success the comments fill the RecyclerView,
 * followed by one summary item holding the merchant and logistics scores. If the response allows
 * changes, the right menu opens AddCommentActivity. A result code of 821 from that screen clears
 * the adapter and loads the list again.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.MyCommentAdapter;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.MyCommentButtomBean;
import com.jq.mz.network.models.requests.OrderDetailRequest;
import com.jq.mz.network.models.responses.MyCommentResponse;
import com.jq.mz.views.widget.NavBar2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 查看我的订单评价
 */
@EActivity(R.layout.activity_my_comment)
public class MyCommentActivity extends BaseActivity {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    /**
     * Read from the intent on every initData call. It is passed on to AddCommentActivity so that
     * screen edits the same sub-order.
     */
    private String subOrderId;// 子订单id
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Stays null until the first showEmptyView call inflates stubEmpty. After that it is reused,
     * because a ViewStub can be inflated only once.
     */
    private View emptyView;
    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;
    private MyCommentAdapter myCommentAdapter;
    /**
     * The list is reused across reloads and cleared before each refill, so it never mixes results
     * from two responses.
     */
    private List<Object> commentList = new ArrayList<>();
    private String memberId;

    @AfterViews
    void afterView() {
        initView();
        initData();
    }

    private void initView() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener(){
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                MyCommentActivity.this.finish();
            }
        });
        myCommentAdapter = new MyCommentAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // LinearLayoutManager's default orientation gives a vertical list.
        mRecyclerView.setLayoutManager(layoutManager);//控制滑动方向
        mRecyclerView.setAdapter(myCommentAdapter);
    }

    private void initData(){
        subOrderId = getIntent().getStringExtra("subOrderId");
        memberId = UserSpreManager.getInstance().getUserId();
        OrderDetailRequest request = new OrderDetailRequest(memberId,subOrderId);
        showProgress();
        UserManager.getOrderCommentList(request, new ResponseResultExtendListener<MyCommentResponse>(){
            @Override
            public void success(final MyCommentResponse returnMsg, String returnCode, String returndesc, String bizType) {
                closeProgress();
                // A null response, a null data list and an empty data list are all handled the
                // same way, by showing the empty view.
                if(returnMsg == null || returnMsg.getDataList() ==null || returnMsg.getDataList().size()<=0){
                    showEmptyView();
                    return;
                }
                hideEmptyView();
                // INVISIBLE hides the right menu but keeps its space in the bar.
                mNavbar.setRightMenuVisible(returnMsg.isModifyCommentButton()?View.VISIBLE:View.INVISIBLE);
                if(returnMsg.isModifyCommentButton()) {
                    mNavbar.setRightTxt("修改");
                    // Replaces the listener set in initView, so the left-button close behaviour
                    // has to be declared again here.
                    mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
                        @Override
                        public void onRightMenuClick(View view) {
                            super.onRightMenuClick(view);
                            Intent intent = new Intent(MyCommentActivity.this, AddCommentActivity.class);
                            intent.putExtra("isChangeComment", (Serializable) returnMsg.getDataList());
                            intent.putExtra("subOrderId",subOrderId);
                            intent.putExtra("mchtScore",returnMsg.getMchtScore());
                            intent.putExtra("wuliuScore",returnMsg.getWuliuScore());
                            // The screen is started with request code 821, and onActivityResult
                            // waits for that same number as the result code.
                            startActivityForResult(intent,821);
                        }

                        @Override
                        public void onLeftMenuClick(View view) {
                            super.onLeftMenuClick(view);
                            MyCommentActivity.this.finish();
                        }
                    });
                }
                commentList.clear();
                commentList.addAll(returnMsg.getDataList());
                // The summary item always comes after the comments, so n comments give n + 1
                // adapter items; for example, 3 comments plus one score item make 4.
                commentList.add(new MyCommentButtomBean(returnMsg.getMchtScore(),returnMsg.getWuliuScore()));
                myCommentAdapter.addAll(commentList);
            }

            @Override
            public void fialed(String returnCode, String returndesc) {
                // A failed request shows the same empty view as an empty result.
                showEmptyView();
                closeProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared, and requestCode is not checked. The adapter is cleared
        // first so that initData's addAll starts from an empty adapter.
        if(resultCode == 821){
            myCommentAdapter.clear();
            initData();
        }
    }

    /**
     * The first call hides the RecyclerView and inflates the stub. Later calls only make the
     * inflated view visible again and leave the RecyclerView's visibility as it is.
     */
    private void showEmptyView(){
        if(emptyView!=null){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            if(mRecyclerView!=null){
                mRecyclerView.setVisibility(View.INVISIBLE);
            }
            emptyView = stubEmpty.inflate();
        }
    }
    /**
     * Called before data is shown. It makes the list visible again even after the first
     * showEmptyView hid it.
     */
    private void hideEmptyView(){
        if(mRecyclerView!=null){
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if(emptyView!=null)
            emptyView.setVisibility(View.GONE);
    }
}
