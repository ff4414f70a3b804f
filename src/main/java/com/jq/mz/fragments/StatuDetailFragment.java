/*
 * Shows the progress records of one service order in a list and offers a popup of navigation
 * shortcuts. onAttach takes the order id from the fragment arguments, and initView sets up the nav
 * bar and adapter and, when an id is present, calls getRefundDetailLog. That method sends the
 * member id and order id through InterfaceManager; on success the records replace dataList and the
 * adapter contents, and the response title replaces the nav bar title. The right nav bar button
 * opens the popup, whose items start activities or broadcast a tab change to the main screen.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.FeedbackActivity;
import com.jq.mz.activities.JupshReceiveActivity;
import com.jq.mz.activities.MessageActivity_;
import com.jq.mz.activities.customservice.ChatListActivity;
import com.jq.mz.adapters.StatuDetailAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.RefundDetailLogReq;
import com.jq.mz.network.models.responses.RefundDetailLogRes;
import com.jq.mz.network.models.responses.RefundDetailResponse;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.views.widget.NavBar;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_statu_detail)
public class StatuDetailFragment extends BaseFragment {

    @ViewById(R.id.mNavbar)
    NavBar mNavbar;
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private PopupWindow popupWindow;
    private UserInfoResponse userInfo;

    private String actionbarTitle;
    private String erviceOrderId;
    private StatuDetailAdapter statuDetailAdapter;

    /**
     * The flag is set before a request and cleared in both success and fialed, so calls made while
     * a request is pending return at once.
     */
    private boolean isLoadData = false; //是否正在加载退款详情数据

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The bundle is used without a null check, so the fragment must be created with arguments.
        Bundle bundle = getArguments();
        actionbarTitle = bundle.getString("actionbarTitle");
        // A missing key gives null, and a null order id makes initView skip the load entirely.
        erviceOrderId = bundle.getString("erviceOrderId");
    }

    @AfterViews
    void initView() {
        mNavbar.setTitle("进度记录");
        mNavbar.setRightMenuIcon(R.drawable.ic_more_operations);
        mNavbar.setOnMenuClickListener(new NavBar.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                // Inside JupshReceiveActivity the back button closes the whole activity; anywhere
                // else only this fragment is finished.
                if (getActivity() instanceof JupshReceiveActivity) {
                    getActivity().finish();
                } else {
                    finishFragment();
                }
            }

            @Override
            public void onRightMenuClick(View v) {
                super.onRightMenuClick(v);
                showPopupWindow(mNavbar.getImageview());
            }
        });

        statuDetailAdapter = new StatuDetailAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(statuDetailAdapter);
        // dataList outlives the view, so a recreated view shows the last loaded records at once,
        // before a new load replaces them.
        statuDetailAdapter.addAll(dataList);

        if (erviceOrderId != null) {
            getRefundDetailLog();
        }
    }

    /**
     * A new popup is built on every call and stored in popupWindow, so canclePopWindows dismisses
     * only the latest one.
     */
    private void showPopupWindow(View anchor) {

        View contentView = LayoutInflater.from(getActivity()).
                inflate(R.layout.dialog_logistics, null);

        TextView txtMessage = contentView.findViewById(R.id.txtMessage);
        TextView txtHome = contentView.findViewById(R.id.txtHome);
        TextView txtShopping = contentView.findViewById(R.id.txtShopping);
        TextView txtFankui = contentView.findViewById(R.id.txtFankui);
        TextView txtMineApp = contentView.findViewById(R.id.txtMineApp);

        txtMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent Intent = new Intent(getActivity(), MessageActivity_.class);
                startActivity(Intent);
                canclePopWindows();
            }
        });
        txtHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startMainAndSetTabPosition(0);
                canclePopWindows();
            }
        });
        txtShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In this branch the method returns before canclePopWindows, so the popup stays
                // open while BindPhoneActivity_ starts.
                if (UserSpreManager.getInstance().getMemberType().equals("3")) {//游客模式
                    Intent intent2 = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent2.putExtra("resultLogin", true);
                    intent2.putExtra("visitor", true);
                    intent2.putExtra("hindeRegist", false);
                    startActivity(intent2);
                    return;
                }
                startMainAndSetTabPosition(3);
                canclePopWindows();
            }
        });
        txtFankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                canclePopWindows();
            }
        });
        txtMineApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startMainAndSetTabPosition(4);
                canclePopWindows();
            }
        });

        // The final true makes the popup focusable, so it receives key input such as back while it
        // is shown.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch continue to the popup's normal handling.
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_main_item));
        ColorDrawable cd = new ColorDrawable(getActivity().getResources().getColor(R.color.transparent));
        // This call replaces the drawable set just above, so the popup ends up with the
        // transparent background.
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.showAsDropDown(anchor);
    }

    @Click(R.id.tvCustomerServer)
    void customerServer() {

        ChatListActivity.start("0");
    }

    private void canclePopWindows() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Holds the records of the last successful load and is shared by initView and the success
     * callback.
     */
    ArrayList<RefundDetailLogRes> dataList = new ArrayList<>();

    private void getRefundDetailLog() {

        if (isLoadData) return;

        isLoadData = true;
        showProgress();

        // The cached login response is used without a null check, so a logged-in member is
        // assumed.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        RefundDetailLogReq request = new RefundDetailLogReq();
        request.memberId = memberId;
        request.serviceOrderId = erviceOrderId;

        InterfaceManager interfaceManager = new InterfaceManager();
        interfaceManager.getRefundDetailLog(request, new ResultResponseListener<RefundDetailResponse>() {
            @Override
            public void success(RefundDetailResponse data, String code, String msg, String test) {
                hideProgress();
                // The list and the adapter are both cleared before refilling, so a reload replaces
                // the old records instead of appending to them.
                dataList.clear();
                dataList.addAll(data.getDataList());
                statuDetailAdapter.clear();
                statuDetailAdapter.addAll(dataList);
                // The response can arrive after onDestroyView has set mNavbar to null, hence the
                // check.
                if (mNavbar != null) {
                    mNavbar.setTitle(data.getTitle());
                }
                isLoadData = false;
            }

            @Override
            public void fialed(String code, String msg, boolean toast) {
                hideProgress();
                isLoadData = false;
            }
        });
    }

    private void startMainAndSetTabPosition(final int position) {
        // The broadcast goes out 100 ms later through the nav bar's handler, and getActivity()
        // must still return the activity at that time. For example, position 3 sends curturnPage
        // "shopcarfragment"; a position outside 0 to 4 sends the action with no extra.
        mNavbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("android.intent.action.SetTab");
                switch (position) {
                    case 0: {//首页
                        intent.putExtra("curturnPage", "homefragment");
                        break;
                    }
                    case 1: {//分类
                        intent.putExtra("curturnPage", "shopmallfragment");
                        break;
                    }
                    case 2: {//消息
                        intent.putExtra("curturnPage", "messagefragment");
                        break;
                    }
                    case 3: {//购物车
                        intent.putExtra("curturnPage", "shopcarfragment");
                        break;
                    }
                    case 4: {//我的
                        intent.putExtra("curturnPage", "minefragment");
                        break;
                    }
                }
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }, 100);
    }
}
