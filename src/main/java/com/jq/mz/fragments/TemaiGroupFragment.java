/*
 * Shows the activities of one brand group in an auto-loading list with pull-to-refresh, an empty
 * state and per-item navigation. onAttach reads the group id and name from the arguments. After
 * the views are bound, afterView sets up the title bar and adapter, requests page 0, then
 * registers the refresh, load-more and item-click listeners. getBrandGroupData requests
 * CurtutnPage; its success callback replaces the list on page 0 and appends otherwise, and its
 * failure callback rolls the page back. Refresh resets the page, and load-more advances it only
 * while the last response held at least pageSize items.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.adapters.BrandGrouHomeAdaper;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.ActivityCustomResponse;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.EaseCommonTitleBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * @描述 特卖汇页面
 */

@EFragment(R.layout.fragment_temai)
public class TemaiGroupFragment extends BaseFragment {
    private String gropName, activityBrandGroupId;

    @ViewById(R.id.mTitleBar)
    EaseCommonTitleBar commonTitleBar;
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;
    private View emptyView;

    /**
     * CurtutnPage is the zero-based page requested; totalPage holds the item count of the latest
     * response and pageSize the number parsed from its responseCode.
     */
    private int CurtutnPage = 0, totalPage = 0, pageSize = 0;
    private BrandGrouHomeAdaper temaiGroupAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityBrandGroupId = getArguments().getString("activityBrandGroupId");
        gropName = getArguments().getString("gropName");
    }

    @AfterViews
    void afterView() {
        // initView must create the adapter before initEvent sets its click listener; the request
        // from initData completes asynchronously.
        initView();
        initData();
        initEvent();
    }

    public void setTitleBar(EaseCommonTitleBar mTitleBar, String history, boolean show) {
        mTitleBar.setTitle(history);
        mTitleBar.setTitleColor(R.color.color_333333);
        if (show) {
            mTitleBar.setLeftImageVisable(View.VISIBLE);
        } else {
            mTitleBar.setLeftImageVisable(View.GONE);
        }
        mTitleBar.setLeftLayoutClickListener(v -> finishFragment());
        mTitleBar.setLeftLayoutClickListener(v -> finishFragment());
    }

    private void initView() {
        setTitleBar(commonTitleBar, gropName, true);
        temaiGroupAdapter = new BrandGrouHomeAdaper();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mAutoLoadRecycler.setLayoutManager(layoutManager);
        mAutoLoadRecycler.setAdapter(temaiGroupAdapter);
    }

    private void initData() {
        getBrandGroupData();
    }

    private void getBrandGroupData() {
        UserManager.getActivityBrandGroupActivityList(activityBrandGroupId, CurtutnPage, new ResponseResultExtendListener<ActivityCustomResponse>() {
            @Override
            public void success(ActivityCustomResponse response, String responseCode, String responseMessage, String extra) {
                // The view may be destroyed before the response arrives; in that case it is
                // ignored.
                if (mAutoLoadRecycler == null) {
                    return;
                }
                // Integer.parseInt throws NumberFormatException if responseCode is not a decimal
                // integer.
                pageSize = Integer.parseInt(responseCode);
                totalPage = response.getActivityList().size();
                if (CurtutnPage == 0) {
                    // The aspect ratio is taken only from the first page and only when non-empty.
                    if (!TextUtils.isEmpty(response.getAspectRatio())) {
                        temaiGroupAdapter.setAspectRatio(response.getAspectRatio());
                    }
                    temaiGroupAdapter.clear();
                }
                temaiGroupAdapter.addAll(response.getActivityList());
                // Empty or non-empty is decided only on page 0; appended pages never toggle the
                // empty view.
                if (CurtutnPage == 0) {
                    if (temaiGroupAdapter.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                }
                // A short page means nothing more to load: with pageSize 10, 7 items set load-all,
                // while 10 items leave load-more enabled.
                if (totalPage < pageSize) {
                    mAutoLoadRecycler.setLoadAll(true);
                }
                mAutoLoadRecycler.refreshCompleted();

            }

            @Override
            public void fialed(String errCode, String errMessage) {
                // A failed load-more undoes the increment so the next attempt requests the same
                // page. This runs before the view check, so the counter stays correct even without
                // a view.
                if (CurtutnPage > 0) {
                    CurtutnPage--;
                }
                if (mAutoLoadRecycler == null) {
                    return;
                }
                mAutoLoadRecycler.refreshCompleted();
            }
        });
    }

    private void initEvent() {
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                CurtutnPage = 0;
                getBrandGroupData();
            }

            @Override
            public void onLoadMoreBegin() {
                // Repeats the success callback's test so a short last page never triggers another
                // request.
                if (totalPage < pageSize) {
                    mAutoLoadRecycler.setLoadAll(true);
                } else {
                    CurtutnPage++;
                    getBrandGroupData();
                }
            }

            @Override
            public void setScrollY(float scrollY) {
            }
        });
        temaiGroupAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Only CustomListResponse items react: source "1" opens a web page with the user
                // id appended to areaUrl, "2" opens the trial fragment, and other values do
                // nothing.
                if (data instanceof CustomListResponse) {
                    CustomListResponse response = (CustomListResponse) data;
                    if (response.getSource().equals("1")) {
                        String userId = UserSpreManager.getInstance().getUserId();
                        Intent intent = new Intent(getActivity(), WebActivity_.class);
                        intent.putExtra("activityAreaId", response.getActivityAreaId() + "");
                        intent.putExtra("show_share", "1");
                        intent.putExtra("ActionbarTitle", "");
                        intent.putExtra("URL", response.getAreaUrl() + userId);
                        startActivity(intent);
                    } else if (response.getSource().equals("2")) {
                        TrailerItemNewFragment fragment = TrailerItemNewFragment_.builder().build();
                        Bundle bundle = new Bundle();
                        bundle.putString("activityName", response.getName());
                        bundle.putString("activityId", response.getActivityId());
                        fragment.setArguments(bundle);
                        showFragment(getActivity(), fragment);
                    }
                }
            }
        });
    }

    /**
     * The stub is inflated once on first need and cached, since a ViewStub cannot be inflated
     * twice; later calls only change visibility.
     */
    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView = stubEmpty.inflate();
            ImageView imageView = emptyView.findViewById(R.id.imageView50);
            TextView textView = emptyView.findViewById(R.id.textView191);
            imageView.setImageResource(R.drawable.icon_empty_order);
            textView.setText("当前暂无数据");
        }

    }

    private void hideEmptyView() {
        // Before the stub is inflated there is nothing to hide.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

}
