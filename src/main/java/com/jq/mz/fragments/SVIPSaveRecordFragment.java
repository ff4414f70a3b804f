/*
 * Shows the member's savings records as a pull-to-refresh list grouped by month under sticky month
 * headers. initView sets up the nav bar, the empty placeholder and the decoration, then requests
 * page 0. onRefresh resets to page 0 and onLoadMore advances the page. Both call
 * getSVIPSaveRecordList, whose callback appends the returned records, clearing first on page 0,
 * and tells finishLoad whether a full page arrived. The headers read each row's month from the
 * adapter, so they follow whatever the adapter currently holds.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.adapters.SVIPSaveRecordAdapter;
import com.jq.mz.fragments.base.BasePullRecyclerFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.requests.GetSvipRecordRequest;
import com.jq.mz.network.models.responses.FootprintResponst;
import com.jq.mz.network.models.responses.GetSvipSaveAmountOrderListResponse;
import com.jq.mz.network.models.responses.SVIPSaveRecordModel;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.stickydecoration.PowerfulStickyDecoration;
import com.jq.mz.views.stickydecoration.listener.OnGroupClickListener;
import com.jq.mz.views.stickydecoration.listener.PowerGroupListener;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.pullview.PullRecyclerView;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_svipsaverecord)
public class SVIPSaveRecordFragment extends BasePullRecyclerFragment {

    PowerfulStickyDecoration decoration;
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.pull_recycler_view)
    PullRecyclerView pull_recycler_view;
    @ViewById(R.id.frameLayout)
    FrameLayout frameLayout;
    @ViewById(R.id.imageView50)
    ImageView imgEmpty;
    @ViewById(R.id.textView191)
    TextView txtEmpty;

    SVIPSaveRecordAdapter svipSaveRecordAdapter;
    /**
     * Zero-based page index, sent to the server as a string.
     */
    private int CURRENTPAGE = 0;

    @Override
    protected void initView(PullRecyclerView mPullRecycler) {
        StatusBarUtil.setStatusTextColor(true, getActivity(), true);
        imgEmpty.setImageResource(R.drawable.icon_empty_point);
        txtEmpty.setText("您当前还没有节省记录");
        showProgress();
        mNavbar.setLeftMenuIcon(R.drawable.ico_right_arrow_black);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener(){
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finishFragment();
            }
        });

        // The decoration groups rows by the name getGroupName returns. Here that name is the row's
        // month, so consecutive records of the same month fall under one header.
        decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // Positions past the end of the adapter return null instead of indexing
                        // out of range.
                        if (svipSaveRecordAdapter.size() > position) {
                            //获取组名，用于判断是否是同一组
                            return svipSaveRecordAdapter.get(position).getMonthDate();
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (svipSaveRecordAdapter.size() > position) {
                            // Each header is inflated from the group layout and labelled with the
                            // month of the row at that position.
                            View view = getLayoutInflater().inflate(R.layout.group_svip_saverecord_top, null, false);
                            TextView tag = (TextView) view.findViewById(R.id.tv_svip_saverecord_top);
                            tag.setText(svipSaveRecordAdapter.get(position).getMonthDate());
                            return view;
                        } else {
                            return null;
                        }
                    }
                })
                .setCacheEnable(true)
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                        if (svipSaveRecordAdapter.size() > position) {
                        }
                    }
                })
                .setGroupHeight(Utils.dip2px(getContext(), 30)).setGroupBackground(Color.parseColor("#eeeeee"))
                .build();
        mPullRecycler.addItemDecoration(decoration);
        mPullRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        svipSaveRecordAdapter = new SVIPSaveRecordAdapter(adapterClickListener);
        mPullRecycler.setAdapter(svipSaveRecordAdapter);
        getSVIPSaveRecordList();
    }

    @Override
    protected void onRefresh(RecyclerView rv) {
        CURRENTPAGE = 0;
        // The adapter is emptied right away so stale rows vanish during the refresh. The success
        // callback clears it again for page 0.
        svipSaveRecordAdapter.clear();
        getSVIPSaveRecordList();
    }

    @Override
    protected void onLoadMore(RecyclerView rv) {
        CURRENTPAGE++;
        getSVIPSaveRecordList();
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }

    AdapterClickListener adapterClickListener = new AdapterClickListener<FootprintResponst>() {
        @Override
        public void setOnViewClickListener(FootprintResponst responst) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            intent.putExtra("propValId", responst.getProductId());
            intent.putExtra("activityAreaId", "");
            getActivity().startActivity(intent);
        }

        @Override
        public void setOnItemClickListener(int position, FootprintResponst footprintResponst) {

        }
    };

    private void getSVIPSaveRecordList() {
        showProgress();
        String meberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetSvipRecordRequest request = new GetSvipRecordRequest(meberId, String.valueOf(CURRENTPAGE));
        UserManager.getSvipSaveAmountOrderList(request, callback_getsvipsaverecordlist);
    }

    /**
     * Toggles the row at position, then recursively every following row with the same month. For
     * rows 3, 4 and 5 in one month and row 6 in the next, a call with 3 flips 3, 4 and 5 and stops
     * at 6. Each row is flipped on its own, so rows that started in different states stay
     * different. The recursion depth equals the group's length.
     */
    private void changeExpandedState(int position) {
        int nextPosition = position+1;
        if (svipSaveRecordAdapter.size()>position) {
            SVIPSaveRecordModel model = svipSaveRecordAdapter.get(position);
            model.setExpanded(!model.isExpanded());
            if (svipSaveRecordAdapter.size() > nextPosition) {
                SVIPSaveRecordModel nextModel = svipSaveRecordAdapter.get(nextPosition);
                if (TextUtils.equals(model.getMonthDate(), nextModel.getMonthDate())) {
                    changeExpandedState(nextPosition);
                }
            }
        }
    }

    ResponseResultExtendListener callback_getsvipsaverecordlist = new ResponseResultExtendListener<GetSvipSaveAmountOrderListResponse>() {
        @Override
        public void success(GetSvipSaveAmountOrderListResponse Result, String ReturnUrl,
                            String Message, String Code) {
            closeProgress();
            // A null response or null list leaves the rows and the placeholder unchanged; only the
            // progress dialog is closed.
            if (Result != null && Result.getDataList() != null) {
                List<SVIPSaveRecordModel> list = Result.getDataList();
                // Exactly 10 records count as a full page. For example, 10 returned passes true to
                // finishLoad, and 7 passes false.
                if (list.size() == 10) {
                    finishLoad(true);
                } else {
                    finishLoad(false);
                }
                // On page 0 the adapter is cleared before addAll, so a reload replaces the rows
                // instead of appending.
                if (CURRENTPAGE == 0) {
                    svipSaveRecordAdapter.clear();
                    svipSaveRecordAdapter.notifyDataSetChanged();
                }
                svipSaveRecordAdapter.addAll(list);
                // Only an empty first page shows the placeholder frame. An empty later page keeps
                // the list visible with its earlier rows.
                if(list.size() == 0 && CURRENTPAGE == 0){
                    frameLayout.setVisibility(View.VISIBLE);
                    pull_recycler_view.setVisibility(View.GONE);
                }else{
                    frameLayout.setVisibility(View.GONE);
                    pull_recycler_view.setVisibility(View.VISIBLE);
                }
                hideProgress();
            }
        }

        @Override
        public void fialed(String fileUrl, String message) {
            closeProgress();
        }
    };

}
