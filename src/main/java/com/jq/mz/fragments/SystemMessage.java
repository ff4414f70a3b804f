/*
 * Shows a paged list of one type of member message in a pull-to-refresh list, with an empty state,
 * a clear-all action and per-item navigation. onAttach reads the title and type from the
 * arguments, and initView wires the nav bar, empty view and adapter before it requests page 0.
 * getMemberMsg sends type and the shared CURTURNPAGE. Refresh and retry reset the page to 0 and
 * load-more increments it, so callback_membermsg replaces the list on page 0 and appends on later
 * pages. Clearing goes through a confirmation dialog, then cancleMessage, then
 * callback_canclemessage, which empties the adapter and posts a refresh event.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.ComplainQARActivity;
import com.jq.mz.activities.CouponActivity_;
import com.jq.mz.activities.InterventionDetailActivity_;
import com.jq.mz.activities.NewUserShareActivity_;
import com.jq.mz.activities.OrderDetailActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.activities.living.LivingHomeActivity;
import com.jq.mz.adapters.SysmessageAdapter;
import com.jq.mz.fragments.base.BasePullRecyclerFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AppMessageModel;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.MemberMsgResponse;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.pullview.PullRecyclerView;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

@EFragment(R.layout.fragment_after_sales)
public class SystemMessage extends BasePullRecyclerFragment {
    /**
     * Message category sent with both the list and delete requests, and used to pick the empty
     * text. onAttach overwrites the initial "" with the "type" argument, and Bundle.getString
     * returns null when that key is absent.
     */
    private String type = "";
    @ViewById(R.id.pull_recycler_view)
    PullRecyclerView pull_recycler_view;
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.imageView50)
    ImageView imgEmpty;
    @ViewById(R.id.textView191)
    TextView txtEmpty;
    @ViewById(R.id.ll_empty)
    LinearLayout llEmpty;
    @ViewById(R.id.tv_ref_btn)
    TextView tvRefBtn;
    private SysmessageAdapter adapter;
    /**
     * Zero-based page index shared by refresh, load-more, retry and the success callback, which
     * compares it with the server's total page count.
     */
    private int CURTURNPAGE = 0;

    private String titleBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments must be set before attach (SystemMessage_.builder does this); with none,
        // getArguments returns null and the next line throws.
        Bundle arguments = getArguments();
        titleBar = arguments.getString("title");
        type = arguments.getString("type");
    }

    @Override
    protected void initView(PullRecyclerView mPullRecyclerView) {
        imgEmpty.setImageResource(R.drawable.icon_empty_message);
        // Only "1" selects the first text; any other value, including "", gets the second.
        if (type.equals("1")) {
            txtEmpty.setText("您当前暂无系统消息");
        } else {
            txtEmpty.setText("您当前暂无交易消息");
        }
        // Retry starts again from page 0 so the response replaces whatever the adapter holds.
        tvRefBtn.setOnClickListener(v -> {
            CURTURNPAGE = 0;
            getMemberMsg();
        });
        mNavbar.setMiddleTitle(titleBar);
        mNavbar.setRightTxt("清空");
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View leftMenu) {
                super.onLeftMenuClick(leftMenu);
                finishFragment();
            }

            @Override
            public void onRightMenuClick(View rightMeu) {
                super.onRightMenuClick(rightMeu);
                // Only the positive listener is wired, so the other button just closes the dialog
                // without deleting.
                final MyAlertDialog dialog = new MyAlertDialog(getActivity(), true);
                dialog.show();
                dialog.setTitle("温馨提示");
                dialog.setContent("是否清空全部消息？");
                dialog.setGravity(Gravity.CENTER);
                dialog.setLeftText("确定");
                dialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request runs asynchronously; the dialog is dismissed at once
                        // while the progress indicator from cancleMessage stays until the callback
                        // hides it.
                        cancleMessage();
                        dialog.dismiss();
                    }
                });
            }
        });
        adapter = new SysmessageAdapter(adapterClickListener);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mPullRecyclerView.setLayoutManager(mLayoutManager);
        mPullRecyclerView.setAdapter(adapter);
        // Initial load runs only after the adapter is attached, because the success callback
        // writes into it.
        getMemberMsg();
    }

    /**
     * Item taps route on linkType; each known value opens its own activity or fragment, mostly
     * passing linkId as a string, and unlisted values such as 10 do nothing.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener<AppMessageModel>() {
        @Override
        public void setOnViewClickListener(AppMessageModel appMessageModel) {

        }

        @Override
        public void setOnItemClickListener(int position, AppMessageModel appMessageModel) {
            if (appMessageModel.getLinkType() == 1) {
                Intent mintent = new Intent(getActivity(), OrderDetailActivity_.class);
                mintent.putExtra("combineOrderId", "");
                mintent.putExtra("subOrderId", appMessageModel.getLinkId() + "");
                startActivity(mintent);
            } else if (appMessageModel.getLinkType() == 2) { //订单售后
                StatuDetailFragment fragment = StatuDetailFragment_.builder().build();
                Bundle bundle = new Bundle();
                bundle.putString("erviceOrderId", appMessageModel.getLinkId() + "");
                bundle.putString("actionbarTitle", "");
                fragment.setArguments(bundle);
                showFragment(getActivity(), fragment);
            } else if (appMessageModel.getLinkType() == 3) {//纠纷详情页面
                Intent intent = new Intent(getActivity(), ComplainQARActivity.class);
                intent.putExtra("appealOrderId", appMessageModel.getLinkId());
                startActivity(intent);
            } else if (appMessageModel.getLinkType() == 4) { //h5页面
                // Types "1" and "2" open a web page whose URL is areaUrl with the user id
                // appended, e.g. areaUrl "x?uid=" and id "42" give "x?uid=42"; "6" and "7" open
                // their own screens, other values are ignored.
                if (appMessageModel.getActivityAreaType().equals("1") || appMessageModel.getActivityAreaType().equals("2")) {
                    String userId = UserSpreManager.getInstance().getUserId();
                    Intent intent1 = new Intent(getActivity(), WebActivity_.class);
                    intent1.putExtra("activityAreaId", appMessageModel.getActivityAreaId() + "");
                    intent1.putExtra("show_share", "1");
                    intent1.putExtra("ActionbarTitle", "");
                    intent1.putExtra("URL", appMessageModel.getAreaUrl() + userId);
                    startActivity(intent1);
                } else if (appMessageModel.getActivityAreaType().equals("6")) { //爆款
                    showFragment(getActivity(), SingleExplosionNewFragment_.builder().build());
                } else if (appMessageModel.getActivityAreaType().equals("7")) {//推荐有礼
                    Intent intent1 = new Intent(getActivity(), NewUserShareActivity_.class);
                    startActivity(intent1);
                }
            } else if (appMessageModel.getLinkType() == 5) { //试用详情
                TrailerItemNewFragment fragment = TrailerItemNewFragment_.builder().build();
                Bundle bundle = new Bundle();
                bundle.putString("activityId", appMessageModel.getLinkId() + "");
                fragment.setArguments(bundle);
                showFragment(getActivity(), fragment);

            } else if (appMessageModel.getLinkType() == 6) {//商品详情
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                intent.putExtra("propValId", appMessageModel.getLinkId() + "");
                intent.putExtra("activityAreaId", appMessageModel.getActivityAreaId());
                getActivity().startActivity(intent);
            } else if (appMessageModel.getLinkType() == 7) {//优惠券
                Intent intent = new Intent(getActivity(), CouponActivity_.class);
                startActivity(intent);
            } else if (appMessageModel.getLinkType() == 8) {//介入详情
                Intent intent = new Intent(getActivity(), InterventionDetailActivity_.class);
                intent.putExtra("INTERVENTIONORDERID", appMessageModel.getLinkId() + "");
                // The same linkId is sent under both extra keys.
                intent.putExtra("OrderDtlId", appMessageModel.getLinkId() + "");
                startActivity(intent);
            } else if (appMessageModel.getLinkType() == 9) {//积分
                IntegralFragment fragment = IntegralFragment_.builder().build();
                showFragment(getActivity(), fragment);
            } else if (appMessageModel.getLinkType() == 13) { //直播
                Intent intent = new Intent(getActivity(), LivingHomeActivity.class);
                startActivity(intent);
            }
        }
    };
    /**
     * Handles list responses for both the first page and later pages, based on CURTURNPAGE at the
     * time the response arrives.
     */
    ResponseResultExtendListener callback_membermsg = new ResponseResultExtendListener<MemberMsgResponse>() {
        @Override
        public void success(MemberMsgResponse baseModel, String responseCode, String responseMessage, String count) {
            // SystemMessage_ nulls the views in onDestroyView, so a response that arrives after
            // the view is gone is dropped here.
            if (llEmpty == null) return;
            // finishLoad gets false once CURTURNPAGE reaches totalPage: with totalPage 3, pages 0,
            // 1 and 2 pass true and page 3 passes false.
            if (baseModel.getTotalPage() <= CURTURNPAGE) {
                finishLoad(false);
            } else {
                finishLoad(true);
            }
            // Page 0 comes from a refresh or retry, so old items are cleared first; later pages
            // only append.
            if (CURTURNPAGE == 0) {
                adapter.clear();
                adapter.notifyDataSetChanged();
                adapter.addAll(baseModel.getSysAppMessage());
            } else {
                adapter.addAll(baseModel.getSysAppMessage());
            }
            // An empty result shows the empty layout without the retry button, because the request
            // itself succeeded.
            if (adapter.getItemCount() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                tvRefBtn.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
        }

        @Override
        public void fialed(String errCode, String errMessage) {
            if (llEmpty == null) {
                return;
            }
            if (adapter.getItemCount() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                tvRefBtn.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Completes the clear-all request started by cancleMessage; both outcomes hide its progress
     * indicator.
     */
    ResponseResultListener callback_canclemessage = new ResponseResultListener<String>() {
        @Override
        public void success(String s) {
            hideProgress();
            adapter.clear();
            adapter.notifyDataSetChanged();
            // The adapter is cleared even after the view is destroyed; only the view updates are
            // guarded.
            if (llEmpty != null) {
                llEmpty.setVisibility(View.VISIBLE);
                tvRefBtn.setVisibility(View.GONE);
            }
            // Notifies EventBus subscribers with a RefreshListener tagged "MessageListener" that
            // messages were cleared.
            EventBus.getDefault().post(new RefreshListener("MessageListener", true));
        }

        @Override
        public void fialed(String errCode, String errMessage) {
            hideProgress();
        }
    };

    @Override
    protected void onRefresh(RecyclerView recyclerView) {
        // Pull-to-refresh reloads from the first page, so the callback replaces the list.
        CURTURNPAGE = 0;
        getMemberMsg();
    }

    @Override
    protected void onLoadMore(RecyclerView recyclerView) {
        // Advances before requesting, so the callback sees a non-zero page and appends.
        CURTURNPAGE = CURTURNPAGE + 1;
        getMemberMsg();
    }

    /**
     * Sends the current CURTURNPAGE, so callers set the page before calling.
     */
    void getMemberMsg() {
        Subscriber mSubscriber = new PostSubscriber().getSubscriber(callback_membermsg);
        UserManager.getAppMemberMessageByType(type, CURTURNPAGE, mSubscriber);
    }


    private void cancleMessage() {
        showProgress();
        Subscriber mSubscriber = new PostSubscriber().getSubscriber(callback_canclemessage);
        // Deletes every message of this type on the server, not just the loaded pages.
        UserManager.deleteAppMessageByType(type, mSubscriber);
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }
}
