/*
 * Shows one live-stream notice: a header with the cover, name, introduction, start time, host and
 * a reminder button, above a list of products loaded by LivePreviewDetailPresenter. The scene id
 * comes from the intent in creatView and is reused for the load, the error retry and opening the
 * player. The presenter answers through setAdapterData, setErrorView and the reminder callbacks.
 * The tagType field holds the current reminder state between a button tap and the server's reply.
 * A successful reminder change posts LivingPreviewEventBus so that a subscribed list screen can
 * reload.
 */
package com.jq.mz.activities.living.preview;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.adapters.living.LivingPreviewDetailAdapter;
import com.jq.mz.base.BaseVPActivity;
import com.jq.mz.contract.living.LivePreviewDetailPresenter;
import com.jq.mz.contract.living.view.LivePreviewDetailView;
import com.jq.mz.eventbus.LivingPreviewEventBus;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.NoticePageInfoProductBean;
import com.jq.mz.network.models.responses.living.LivingNoticeDetailInfoResopnse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LivingPreviewDetailActivity extends BaseVPActivity<LivePreviewDetailPresenter> implements LivePreviewDetailView {
    /**
     * LivingPreviewActivity uses this constant as the extra key when it opens this screen.
     */
    public final static String LIVINGPREVIEWDETAIL_LIVESCENEID = "liveSceneId";
    private EaseCommonTitleBar commonTitleBar;
    private RecyclerView recyclerView;

    private ImageView ivLivingCover;
    private TextView tvLiveProductTitle;
    private TextView tvLivingName;
    private TextView tvLivingDecoration;
    private TextView tvLivingTime;
    private LinearLayout llLivingUserInfo;
    private ImageView ivLivingUserAvatar;
    private TextView tvLivingUserName;
    private TextView tvLivingAttention;

    /**
     * Stays null if the intent has no such extra, and is passed on to the presenter as it is.
     */
    private String liveSceneId;
    private LivingPreviewDetailAdapter mAdapter;
    /**
     * Set from each response and replaced after a successful change. The button reads this field,
     * not the response, so a repeated tap sends the latest state.
     */
    private String tagType;

    @Override
    protected LivePreviewDetailPresenter getPresenter() {
        return new LivePreviewDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_living_preview_detail;
    }

    @Override
    public void creatView() {
        // Read here, before initSetData sends it to the presenter.
        liveSceneId = getIntent().getStringExtra(LIVINGPREVIEWDETAIL_LIVESCENEID);
        commonTitleBar = findViewById(R.id.mTitleBar);
        recyclerView = findViewById(R.id.recyclerview);
        setTitleBar(commonTitleBar, "直播预告", true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(null);
        mAdapter = new LivingPreviewDetailAdapter();
        // getRecycleHeadView fills the header view fields that setAdapterData later writes to. The
        // header is added before the adapter is attached.
        final View view = getRecycleHeadView();
        mAdapter.addHeaderView(view);
        recyclerView.setAdapter(mAdapter);
    }

    private View getRecycleHeadView() {
        // With a null parent, the layout params of the XML root are ignored.
        final View inflate = getLayoutInflater().inflate(R.layout.live_adapter_living_preview_detail_top, null);
        ivLivingCover = inflate.findViewById(R.id.iv_living_cover);
        tvLiveProductTitle = inflate.findViewById(R.id.tv_live_product_title);
        tvLivingName = inflate.findViewById(R.id.tv_living_name);
        tvLivingDecoration = inflate.findViewById(R.id.tv_living_decoration);
        tvLivingTime = inflate.findViewById(R.id.tv_living_time);
        llLivingUserInfo = inflate.findViewById(R.id.ll_living_user_info);
        ivLivingUserAvatar = inflate.findViewById(R.id.iv_living_user_avatar);
        tvLivingUserName = inflate.findViewById(R.id.tv_living_user_name);
        tvLivingAttention = inflate.findViewById(R.id.tv_living_attention);
        return inflate;
    }

    @Override
    protected void initSetData() {
        // A single request; this screen loads no further pages.
        mPresenter.getLivingNoticeInfoDetail(liveSceneId);
    }

    @Override
    protected void setViewClick() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> view.getId());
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
        return !isFinishing();
    }

    @Override
    public String contextAddressName() {
        return getClass().getSimpleName();
    }

    @Override
    public void handleErrorMsg(boolean isRefresh, String Code, String errorMsg) {
        onErrorHandle(isRefresh, Code, errorMsg);
    }

    @Override
    public void setErrorView() {
        // The shared empty layout gets its tv_submit button made visible, and that button reloads
        // the same scene id.
        final View view = getLayoutInflater().inflate(R.layout.common_empty_layout, null);
        final View tvSubmit = view.findViewById(R.id.tv_submit);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmit.setOnClickListener(v -> mPresenter.getLivingNoticeInfoDetail(liveSceneId));
        mAdapter.setEmptyView(view);
    }

    @Override
    public void setAdapterData(LivingNoticeDetailInfoResopnse response) {
        // The list is used without a null check, so the response must carry a product list,
        // possibly empty.
        final List<NoticePageInfoProductBean> listObject = response.getProductList();
        tagType = response.getTagType();
        mAdapter.setNewData(listObject);
        // With no products, the product section title in the header is hidden.
        if (listObject.size() == 0) tvLiveProductTitle.setVisibility(View.GONE);
        else tvLiveProductTitle.setVisibility(View.VISIBLE);
        ImageLoader.loadCircleImage(response.getPic(), ivLivingUserAvatar, R.drawable.defaultmage);
        ImageLoader.loadImage(response.getLiveSceneCover(), ivLivingCover, R.drawable.defaultmage);
        tvLivingName.setText(response.getLiveSceneName());
        tvLivingDecoration.setText(response.getIntroduction());
        tvLivingTime.setText("开播时间：" + response.getLiveSceneBeginDate());
        tvLivingUserName.setText(response.getNick());
        // Tags 1 and 2 get white text on one background; tags 3 and 4 get dark text on another.
        // Any other tag leaves the button as the layout defines it.
        if ("1".equals(response.getTagType())) {
            tvLivingAttention.setText("正在直播");
            tvLivingAttention.setTextColor(getResources().getColor(R.color.color_white));
            tvLivingAttention.setBackgroundColor(Color.parseColor("#e33030"));
        } else if ("2".equals(response.getTagType())) {
            tvLivingAttention.setText("关注并提醒");
            tvLivingAttention.setTextColor(getResources().getColor(R.color.color_white));
            tvLivingAttention.setBackgroundColor(Color.parseColor("#e33030"));
        } else if ("3".equals(response.getTagType())) {
            tvLivingAttention.setText("提醒");
            tvLivingAttention.setTextColor(getResources().getColor(R.color.app_color_222222));
            tvLivingAttention.setBackgroundColor(Color.parseColor("#ffd92a"));
        } else if ("4".equals(response.getTagType())) {
            tvLivingAttention.setText("取消提醒");
            tvLivingAttention.setTextColor(getResources().getColor(R.color.app_color_222222));
            tvLivingAttention.setBackgroundColor(Color.parseColor("#ffd92a"));
        }
        // The button is hidden when the host is the logged-in member. INVISIBLE keeps its space in
        // the layout. Both getLiveMemberId() and the cached login response are dereferenced
        // directly.
        if (response.getLiveMemberId().equals(UserSpreManager.getInstance().getLoginResponseCache().getMemberId())) {
            tvLivingAttention.setVisibility(View.INVISIBLE);
        }

        // A new listener replaces the old one on each load. Tag "1" opens the player with the
        // intent's id. Other tags need a login, as in the list screen; without one the login
        // screen opens and the tap is dropped.
        tvLivingAttention.setOnClickListener(v -> {
            if (!"1".equals(tagType)) {
                final UserSpreManager userSpreManager = UserSpreManager.getInstance();
                if (userSpreManager.isUserLoad()) {
                    mPresenter.setAttentionReminder(response.getId(), response.getLiveMemberId(), tagType);
                } else {
                    final Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                }
            } else {
                final Intent intent = new Intent(getActivity(), LivingPlayerActivity.class);
                intent.putExtra("liveSceneId", liveSceneId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setAttentionReminderSuccess(String actionType, String updateTagType) {
        // Stored first, so a later tap sends the new state. The styles below match setAdapterData;
        // tag "1" is not handled here, so the button keeps its current look.
        tagType = updateTagType;
        if ("2".equals(actionType)) {
            ToastUtil.showToast("关注并提醒成功");
        } else if ("3".equals(actionType)) {
            ToastUtil.showToast("提醒成功");
        } else if ("4".equals(actionType)) {
            ToastUtil.showToast("取消提醒成功");
        }
        //1直播中,2关注并提醒,3提醒,4取消提醒
        if ("2".equals(updateTagType)) {
            tvLivingAttention.setText("关注并提醒");
            tvLivingAttention.setBackgroundColor(Color.parseColor("#e33030"));
            tvLivingAttention.setTextColor(getResources().getColor(R.color.color_white));
        } else if ("3".equals(updateTagType)) {
            tvLivingAttention.setText("提醒");
            tvLivingAttention.setBackgroundColor(Color.parseColor("#ffd92a"));
            tvLivingAttention.setTextColor(getResources().getColor(R.color.app_color_222222));
        } else if ("4".equals(updateTagType)) {
            tvLivingAttention.setText("取消提醒");
            tvLivingAttention.setBackgroundColor(Color.parseColor("#ffd92a"));
            tvLivingAttention.setTextColor(getResources().getColor(R.color.app_color_222222));
        }
        // Posted only on success, so a failed change does not reload the list screen.
        EventBus.getDefault().post(new LivingPreviewEventBus());
    }

    @Override
    public void setAttentionReminderFail(String actionType) {
        // A failure leaves tagType and the button unchanged and only shows a toast.
        if ("2".equals(actionType)) {
            ToastUtil.showToast("关注并提醒失败");
        } else if ("3".equals(actionType)) {
            ToastUtil.showToast("提醒失败");
        } else if ("4".equals(actionType)) {
            ToastUtil.showToast("取消提醒失败");
        }
    }

}
