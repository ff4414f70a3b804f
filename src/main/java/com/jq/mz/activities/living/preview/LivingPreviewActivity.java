/*
 * Shows a paged list of live-stream notices loaded through LivePreviewListPresenter. From each row
 * the user can open a stream, a notice detail or a host's page, or change that notice's reminder
 * state. The presenter calls the view methods here with page data, the empty state, the top image
 * and reminder results; the activity only updates the adapter and shows toasts. Scrolling to the
 * last fully visible row requests another page until the presenter reports everything loaded, and
 * then a footer is added. A LivingPreviewEventBus event clears the list, calls resetCurturnPage
 * and loads again.
 */
package com.jq.mz.activities.living.preview;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.living.findDynamic.PersonalHomepageActivity;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.adapters.living.LivingPreviewAdapter;
import com.jq.mz.adapters.living.listener.LivingPreviewAdapterListener;
import com.jq.mz.adapters.living.viewhold.EmpyRecycleViweHold;
import com.jq.mz.base.BaseVPActivity;
import com.jq.mz.contract.living.LivePreviewListPresenter;
import com.jq.mz.contract.living.view.LivePreviewListView;
import com.jq.mz.eventbus.LivingPreviewEventBus;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.NoticePageInfoViewListBean;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingPreviewActivity extends BaseVPActivity<LivePreviewListPresenter> implements LivePreviewListView {
    private EaseCommonTitleBar commonTitleBar;
    private RecyclerView recyclerView;
    public ImageView zoomView;
    public ViewStub vsEmpy;
    /**
     * Created in creatView and read by every presenter callback below, so those callbacks depend
     * on creatView having run first.
     */
    private LivingPreviewAdapter mAdapter;

    @Override
    protected LivePreviewListPresenter getPresenter() {
        return new LivePreviewListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_living_preview;
    }

    @Override
    public void creatView() {
        commonTitleBar = findViewById(R.id.mTitleBar);
        recyclerView = findViewById(R.id.recyclerview);
        zoomView = findViewById(R.id.iv_list_head_zoom);
        vsEmpy = findViewById(R.id.vs_empy);
        setTitleBar(commonTitleBar, "直播预告", true);

        // clickListener is a field initializer, so it already exists when creatView passes it to
        // the adapter.
        mAdapter = new LivingPreviewAdapter(this, clickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(null);
    }

    @Override
    protected void initSetData() {
        // First request; later pages come from the scroll listener, which calls the same method.
        mPresenter.getLivingNoticePageInfo();
    }

    @Override
    protected void setViewClick() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                final int visibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // getItemCount counts every adapter row. With 20 rows, position 19 becoming fully
                // visible gives 19 == 20 - 1 and requests the next page. onScrolled fires for each
                // scroll step, so this check can pass more than once at the end of the list.
                if (visibleItemPosition == layoutManager.getItemCount() - 1 && !mPresenter.isLoadAll()) {
                    mPresenter.getLivingNoticePageInfo();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        closeProgress();
    }

    @Override
    public boolean isActive() {
        // Returns false as soon as finish() has been called, even while the activity is still on
        // screen during its exit.
        return !isFinishing();
    }

    @Override
    public String contextAddressName() {
        // For example, this returns "LivingPreviewActivity".
        return getClass().getSimpleName();
    }

    @Override
    public void handleErrorMsg(boolean isRefresh, String Code, String errorMsg) {
        onErrorHandle(isRefresh, Code, errorMsg);
    }

    @Override
    public void loadFinish() {
        // The footer is added only after the last page and only if the list has rows, so an empty
        // result shows the empty view alone. Removing the footer first means a second call does
        // not depend on no footer already being present.
        if (mPresenter.isLoadAll() && mAdapter.getCount() > 0) {
            mAdapter.removeFooterView();
            mAdapter.addFooterView(getBottomView());
        }
    }

    @Override
    public void addPageData(boolean isRefresh, List<NoticePageInfoViewListBean> reuslt) {
        // A refresh replaces the rows; any other page is appended after the current ones.
        if (isRefresh) mAdapter.setNewData(reuslt);
        else mAdapter.addData(reuslt);
    }

    @Override
    public void showEmpyView() {
        mAdapter.removeEmpyView();
        mAdapter.setEmptyView(getEmptyDataView());
    }

    @Override
    public void setTopPic(String url) {
        // The drawable is the fallback image when the URL cannot be loaded.
        ImageLoader.loadImage(url, zoomView, R.drawable.icon_empty_proudct);
    }

    @Override
    public void setAttentionReminderSuccess(int adapterPosition, String actionType, String updateType) {
        // adapterPosition indexes the data list, which excludes headers. The last line adds
        // getHeaderSize() to turn it into a RecyclerView position: with one header, data index 3
        // is row 4.
        final NoticePageInfoViewListBean bean = mAdapter.getmListObject().get(adapterPosition);
        final String tagType = updateType;
        // The row label follows updateType, the new state from the server; a value other than 2, 3
        // or 4 keeps the old label.
        bean.setTagType(tagType);
        if ("2".equals(tagType)) {
            bean.setTagName("关注并提醒");
        } else if ("3".equals(tagType)) {
            bean.setTagName("提醒");
        } else if ("4".equals(tagType)) {
            bean.setTagName("取消提醒");
        }
        // The toast follows actionType, the action that was requested, which can differ from the
        // new state shown on the row.
        if ("2".equals(actionType)) {
            ToastUtil.showToast("关注并提醒成功");
        } else if ("3".equals(actionType)) {
            ToastUtil.showToast("提醒成功");
        } else if ("4".equals(actionType)) {
            ToastUtil.showToast("取消提醒成功");
        }
        mAdapter.notifyItemChanged(adapterPosition + mAdapter.getHeaderSize());
    }

    @Override
    public void setAttentionReminderFail(int position, String actionType) {
        // On failure only a toast appears; the row's tag and label stay as they were.
        if ("2".equals(actionType)) {
            ToastUtil.showToast("关注并提醒失败");
        } else if ("3".equals(actionType)) {
            ToastUtil.showToast("提醒失败");
        } else if ("4".equals(actionType)) {
            ToastUtil.showToast("取消提醒失败");
        }
    }

    /**
     * Runs on the main thread because it changes the adapter. LivingPreviewDetailActivity posts
     * this event after a reminder change succeeds. The footer and rows are cleared before the page
     * is reset, so the reload starts from an empty list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefreshData(LivingPreviewEventBus b) {
        mAdapter.removeFooterView();
        mAdapter.clear();
        mPresenter.resetCurturnPage();
        mPresenter.getLivingNoticePageInfo();
    }

    private LivingPreviewAdapterListener clickListener = new LivingPreviewAdapterListener() {
        @Override
        public void livingTopClick() {
        }

        //直播
        @Override
        public void livingClick(String id) {
            final Intent intent = new Intent(getActivity(), LivingPlayerActivity.class);
            // The same extra key that LivingPreviewDetailActivity uses when it opens the player.
            intent.putExtra("liveSceneId", id);
            startActivity(intent);
        }

        //预告详情
        @Override
        public void livingPreviewDetailClick(String id) {
            final Intent intent = new Intent(getActivity(), LivingPreviewDetailActivity.class);
            intent.putExtra(LivingPreviewDetailActivity.LIVINGPREVIEWDETAIL_LIVESCENEID, id);
            startActivity(intent);
        }

        //直播预告开播提醒
        @Override
        public void livingStatusClick(int position, String id, String liveMemberId, String tagType) {
            //1直播中,2关注并提醒,3提醒,4取消提醒
            String TagType = tagType;
            // Tag "1" opens the player directly. Any other tag requires a logged-in user: the
            // current tag goes to the presenter, which answers through setAttentionReminderSuccess
            // or setAttentionReminderFail with the same position. A user who is not logged in is
            // sent to the login screen, and the tap is not repeated afterwards.
            if (!"1".equals(TagType)) {
                final UserSpreManager userSpreManager = UserSpreManager.getInstance();
                if (userSpreManager.isUserLoad()) {
                    mPresenter.setAttentionReminder(position, id, liveMemberId, TagType);
                } else {
                    final Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                }
            } else {
                final Intent intent = new Intent(getActivity(), LivingPlayerActivity.class);
                intent.putExtra("liveSceneId", id);
                startActivity(intent);
            }
        }

        //用户中心
        @Override
        public void userCenterClick(String id) {
            final Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
            intent.putExtra("releaseMemberId", id);
            startActivity(intent);
        }
    };

    /**
     * The footer's image finishes this activity when tapped. Inflating with a null parent ignores
     * the layout params of the XML root.
     */
    private RecyclerView.ViewHolder getBottomView() {
        View view = LayoutInflater.from(LivingPreviewActivity.this).inflate(R.layout.live_adapter_living_preview_bottom_goto_living, null);
        LivingPreviewBottomViweHold livingBottomViweHold = new LivingPreviewBottomViweHold(view);
        livingBottomViweHold.ivLivingBottom.setOnClickListener(v -> finish());
        return livingBottomViweHold;
    }

    /**
     * The retry action on the empty view calls the same load method as the scroll listener.
     */
    private RecyclerView.ViewHolder getEmptyDataView() {
        View view = getLayoutInflater().inflate(R.layout.common_empty_layout, null);
        return new EmpyRecycleViweHold(view, true, v -> mPresenter.getLivingNoticePageInfo());
    }

    /**
     * A static nested class, so the holder keeps no reference to the activity.
     */
    public static class LivingPreviewBottomViweHold extends RecyclerView.ViewHolder {
        private ImageView ivLivingBottom;

        public LivingPreviewBottomViweHold(View view) {
            super(view);
            ivLivingBottom = view.findViewById(R.id.iv_living_bottom);
        }
    }
}
