/*
 * Shows a vertical list of benefit descriptions for one live-streaming permission type. The type
 * id arrives as an intent extra, is passed to the presenter's getPermissionsDescriptionList, and
 * the presenter's list comes back through setDate into the adapter. The loading, error and
 * isActive callbacks pass straight through to the base activity's helpers, so the presenter only
 * talks to the screen through the LiveOpenUpPermissionView methods.
 */
package com.jq.mz.activities.living.openuppremission;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.adapters.living.LivingOpenUpPermissionMoreAdapter;
import com.jq.mz.base.BaseVPActivity;
import com.jq.mz.contract.living.view.LiveOpenUpPermissionView;
import com.jq.mz.models.LivingPermissionsDescriptionBean;
import com.jq.mz.presenterimpl.living.LiveOpenUpPermissionMorePresenter;
import com.jq.mz.views.widget.EaseCommonTitleBar;

import java.util.List;

/**
 * 开通直播权限: 更多权益
 */
public class LivingOpenUpPermissionMoreActivity extends BaseVPActivity<LiveOpenUpPermissionMorePresenter> implements LiveOpenUpPermissionView {
    /**
     * Intent extra key for the permission type id; LivingOpenUpPermissionsActivity uses this same
     * constant when it launches this page, so both sides must keep using it.
     */
    public static final String LIVINGOPENUPPERMISSIONMORE_PERMISSIONSTYPEID = "permissionsTypeId";

    private RecyclerView rv_living_open_up_permission;
    private LivingOpenUpPermissionMoreAdapter mAdapter;
    private String permissionsTypeId;

    @Override
    protected LiveOpenUpPermissionMorePresenter getPresenter() {
        return new LiveOpenUpPermissionMorePresenter(this);
    }

    @Override
    public void creatView() {
        EaseCommonTitleBar liveing_open_up_more_permission = (EaseCommonTitleBar) findViewById(R.id.mTitleBar);
        rv_living_open_up_permission = findViewById(R.id.rv_living_open_up_permission);

        setTitleBar(liveing_open_up_more_permission, "更多权益", true);

        mAdapter = new LivingOpenUpPermissionMoreAdapter();
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        rv_living_open_up_permission.setLayoutManager(ms);
        ((SimpleItemAnimator) rv_living_open_up_permission.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are switched off first, then the animator is removed entirely, so list
        // updates delivered through setDate are drawn without item animations.
        rv_living_open_up_permission.setItemAnimator(null);
        rv_living_open_up_permission.setAdapter(mAdapter);
    }

    @Override
    protected void initSetData() {
        // If the launching intent lacks the extra, getStringExtra returns null and that null is
        // what the presenter receives.
        permissionsTypeId = getIntent().getStringExtra(LIVINGOPENUPPERMISSIONMORE_PERMISSIONSTYPEID);
        mPresenter.getPermissionsDescriptionList(permissionsTypeId);
    }

    @Override
    protected void setViewClick() {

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
        // The view counts as usable until finish() has been requested, which lets callers tell a
        // closing screen from a live one.
        return !isFinishing();
    }

    @Override
    public String contextAddressName() {
        return getClass().getSimpleName();
    }

    @Override
    public void handleErrorMsg(boolean needSticked, String retCode, String msg) {
        onErrorHandle(needSticked, retCode, msg);
    }

    @Override
    public void setDate(List<LivingPermissionsDescriptionBean> list) {
        // Passes the presenter's description list to the adapter as the list's new contents.
        mAdapter.setNewData(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_living_open_up_permission_more;
    }
}
