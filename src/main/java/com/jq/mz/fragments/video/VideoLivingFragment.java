/*
 * Lists live sessions in a single column and lets the user open a session or start a live stream.
 * Refresh and load-more are delegated to a presenter stored by setPresenter, which reports back
 * through the contract methods here to clear or append the list, end the refresh animations, stop
 * paging, toggle the empty page and choose where starting a live stream leads. The open-live
 * button checks login and live permission itself before opening the publish page, a prompt or
 * login. The first load runs for the selected or visible tab, later ones only when a tab becomes
 * visible with an empty list.
 */
package com.jq.mz.fragments.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.living.RealNameAuthenticationActivity;
import com.jq.mz.activities.living.openuppremission.LivingOpenUpPermissionsActivity;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.activities.living.publish.LivingPublishActivity;
import com.jq.mz.adapters.living.LivinghomeAdapter;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.base.common.BaseCommonFragment;
import com.jq.mz.contract.VedeoLivingContract;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.LivehomeItemModel;
import com.jq.mz.network.models.responses.VideolistMenu;
import com.jq.mz.presenterimpl.vedio.VedioLivingImpl;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import rx.Subscription;

/**
 * description：视频直播 Fragment
 */
public class VideoLivingFragment extends BaseCommonFragment implements VedeoLivingContract.View {

    private SmartRefreshLayout smartrefresh;
    private EmptyViewHold mEmptyViewhold;
    /**
     * Assigned only through setPresenter; every refresh and load-more goes through it.
     */
    private VedeoLivingContract.ViewPresenter mPresenter;

    private LivinghomeAdapter liveListAdapter;// 直播列表适配器
    private ImageView ivOpenLive;
    /**
     * Built in getLayoutId with this fragment as its view and detached in onDestroy.
     */
    private VedioLivingImpl livinghomeImpl;

    private VideolistMenu videolistMenu;
    private boolean selectPosition;//viewpager使用的时候判断当前显示的界面是那个
    private String titalName;//更具标题判断显示的界面
    boolean isLoading;//是否正在加载
    @Override
    public int getLayoutId() {
        // Creates the presenter object as a side effect of supplying the layout id, so it exists
        // before view setup runs.
        livinghomeImpl = new VedioLivingImpl(this);
        return R.layout.fragment_vedio_living_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //获取参数
        if (getArguments() != null) {
            videolistMenu = getArguments().getParcelable("VideoMenu");
            titalName = getArguments().getString("titalName");
            selectPosition = getArguments().getBoolean("selectPosition");
        }
    }

    @Override
    protected void initView(View rootView) {
        smartrefresh = (SmartRefreshLayout) rootView.findViewById(R.id.smartrefresh);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mEmptyViewhold = (EmptyViewHold) rootView.findViewById(R.id.mEmptyViewhold);
        ivOpenLive = (ImageView) rootView.findViewById(R.id.iv_open_live);
        //adapter
        liveListAdapter = new LivinghomeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(liveListAdapter);
        //判断是否开通直播权限
        boolean isLivePem = UserSpreManager.getInstance().getUserInfoResponseCache().isLiveAble();
        // Visibility reflects the cached permission when the view is built; the click handler
        // reads the cache again, so a later change still counts on tap.
        ivOpenLive.setVisibility(isLivePem ? View.VISIBLE : View.GONE);
        //下拉和加载更多
        smartrefresh.setOnRefreshListener((view) -> mPresenter.refreshData());
        // Both gestures only call the presenter, which ends them through refreshFinish or loadAll.
        smartrefresh.setOnLoadMoreListener((view) -> mPresenter.loadMoreData());
        // 开启直播
        ivOpenLive.setOnClickListener((openLive -> {
            // Not logged in opens login with resultLogin set; logged in with permission opens the
            // publish page; otherwise a dialog offers the permissions page.
            if (UserSpreManager.getInstance().isUserLoad()) {
                if (UserSpreManager.getInstance().getUserInfoResponseCache().isLiveAble()) {//有直播权限
                    startActivity(new Intent(getActivity(), LivingPublishActivity.class));
                } else {
                    MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), true);
                    // The dialog is shown before its texts are set; its positive action opens the
                    // permissions page and then dismisses the dialog.
                    myAlertDialog.show();
                    myAlertDialog.setTitle("提示");
                    myAlertDialog.setContent("您还需成为主播才能发起直播！");
                    myAlertDialog.setLeftText("开通直播");
                    myAlertDialog.setRightText("关闭");
                    myAlertDialog.setOnPositiveListener(view -> {
                        startActivity(new Intent(getActivity(), LivingOpenUpPermissionsActivity.class));
                        myAlertDialog.dismiss();
                    });
                }
            } else {//跳登录
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            }
        }));
        //item点击
        liveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is ignored; otherwise the player gets the session id and its cover
                // picture.
                LivehomeItemModel item = (LivehomeItemModel) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(getActivity(), LivingPlayerActivity.class);
                    intent.putExtra("liveSceneId", item.getId());
                    intent.putExtra("liveBackpicture", item.getLiveSceneCover());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Only the tab marked selected or currently visible refreshes during setup; others wait
        // for setUserVisibleHint.
        if ((selectPosition || getUserVisibleHint())) {
            if (!isLoading){
                mPresenter.refreshData();
            }
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before the view, presenter or adapter exist, hence these checks; a
        // tab already holding data is not reloaded.
        if (isVisibleToUser && getView() != null && mPresenter!=null && liveListAdapter !=null && liveListAdapter.getData().size() == 0 && !isLoading) {
            mPresenter.refreshData();
        }
    }
    @Override
    public void setPresenter(VedeoLivingContract.ViewPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is still added, so callers can skip view updates after
        // removal.
        return isAdded();
    }

    @Override
    public void addSubscription(Subscription subscription) {

    }

    @Override
    public void handleErrorMsg(boolean isNetError, String message, String resultCode) {
        // Hands errors to the base fragment's handler with null as its last argument.
        onErrorHandle(isNetError, message, resultCode, null);
    }

    @Override
    public void loadAll() {
        // Marks the list as fully loaded, so further load-more gestures are refused.
        smartrefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void refreshFinish() {
        // Ends both animations because this one callback finishes either gesture.
        if (smartrefresh != null) {
            smartrefresh.finishRefresh();
            smartrefresh.finishLoadMore();
        }

    }

    @Override
    public void clearAdapter() {
        // Clears the adapter's own list, then notifies so the screen drops the rows too.
        liveListAdapter.getData().clear();
        liveListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapterData(List<LivehomeItemModel> data) {
        // Appends rather than replaces; a refresh needs clearAdapter first.
        liveListAdapter.addData(data);
    }

    @Override
    public void setEmptyPage(boolean data) {
        // true shows the empty page, false hides it.
        mEmptyViewhold.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    /**
     * The action code picks the path: 0 offers the permissions page, 1 asks for real-name
     * verification, 2 opens the publish page directly; any other value does nothing.
     */
    @Override
    public void LiveEnterHandler(String act) {
//----------------------直播-----------------------
        if (act.equals("0")) {//跳转开通权限页面
            MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), true);
            myAlertDialog.show();
            myAlertDialog.setTitle("提示");
            myAlertDialog.setContent("您还需成为主播才能发起直播！");
            myAlertDialog.setLeftText("开通直播");
            myAlertDialog.setRightText("关闭");
            myAlertDialog.setOnPositiveListener(view -> {
                startActivity(new Intent(getActivity(), LivingOpenUpPermissionsActivity.class));
                myAlertDialog.dismiss();
            });
        } else if (act.equals("1")) {
            MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), true);
            myAlertDialog.show();
            myAlertDialog.setTitle("提示");
            myAlertDialog.setContent("根据国家相关规定，直播需要实名认证！");
            myAlertDialog.setLeftText("去认证");
            myAlertDialog.setRightText("关闭");
            myAlertDialog.setOnPositiveListener(view -> {
                startActivity(new Intent(getActivity(), RealNameAuthenticationActivity.class));
                myAlertDialog.dismiss();
            });
        } else if (act.equals("2")) {//跳转直播发布页面
            startActivity(new Intent(getActivity(), LivingPublishActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (livinghomeImpl != null) {
            // Detaches the presenter built in getLayoutId once the fragment is destroyed; the null
            // check covers a fragment whose layout id was never requested.
            livinghomeImpl.detachView();
        }
    }
}
