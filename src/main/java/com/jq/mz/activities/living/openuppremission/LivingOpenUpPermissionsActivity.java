/*
 * Entry page for opening live-streaming permissions, showing the available permission types in a
 * rolling pager. The presenter loads the types and returns them through setData to the pager
 * adapter. Adapter callbacks either open product detail for purchase, awaiting a result, or open
 * LivingOpenUpPermissionMoreActivity for one type's benefits. A returned result of RESULT_OK
 * carrying type "openliving" closes this page too, so the user does not land back on the purchase
 * list after opening succeeds.
 */
package com.jq.mz.activities.living.openuppremission;

import android.content.Intent;
import android.graphics.Color;

import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.adapters.living.LiveOpenUpPermissionsAdapter;
import com.jq.mz.base.BaseVPActivity;
import com.jq.mz.contract.living.view.LiveOpenUpPermissionsView;
import com.jq.mz.models.LivingPermissionsTypeBean;
import com.jq.mz.presenterimpl.living.LiveOpenUpPermissionsPresenter;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.RollPagerCommonView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.List;

/**
 * 开通直播权限页
 */
public class LivingOpenUpPermissionsActivity extends BaseVPActivity<LiveOpenUpPermissionsPresenter> implements LiveOpenUpPermissionsView {
    private RollPagerCommonView mRollView;
    private LiveOpenUpPermissionsAdapter adapter;

    @Override
    protected LiveOpenUpPermissionsPresenter getPresenter() {
        return new LiveOpenUpPermissionsPresenter(this);
    }

    @Override
    public void creatView() {
        EaseCommonTitleBar liveing_open_up_permission = (EaseCommonTitleBar) findViewById(R.id.mTitleBar);
        mRollView = findViewById(R.id.roll_open_up_permissions);

        setTitleBar(liveing_open_up_permission,"开通直播权限", true);

        adapter = new LiveOpenUpPermissionsAdapter();
        mRollView.setAdapter(adapter);

        // Page indicator dots for the pager, drawn in white and gray over the rolling content.
        mRollView.setHintView(new ColorPointHintView(this, Color.WHITE, Color.GRAY));
    }

    @Override
    protected void initSetData() {
        mPresenter.getPermissionsTypeList();
    }

    @Override
    protected void setViewClick() {
        adapter.setOnLivingOpenUpPermissionsClickLitener(new LiveOpenUpPermissionsAdapter.OnLivingOpenUpPermissionsClickLitener() {
            @Override
            public void buyNowClick(String propValId) {
                // 立即开通
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                // The "propValId" key is a literal shared with ProductDetailActivity_, so renaming
                // it on one side breaks the hand-off.
                intent.putExtra("propValId",propValId);
                // Started for a result so onActivityResult can close this page after a successful
                // purchase; the request code 0 is not checked there, so any result carrying the
                // right extra counts.
                LivingOpenUpPermissionsActivity.this.startActivityForResult(intent, 0);
            }

            @Override
            public void morePermissionsClick(String permissionsTypeId) {
                // 查看更多权益
                Intent intent = new Intent(getActivity(), LivingOpenUpPermissionMoreActivity.class);
                // Reuses the target activity's public key constant so the extra name cannot drift
                // between sender and receiver.
                intent.putExtra(LivingOpenUpPermissionMoreActivity.LIVINGOPENUPPERMISSIONMORE_PERMISSIONSTYPEID,permissionsTypeId);
                startActivity(intent);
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
    public void setData(List<LivingPermissionsTypeBean> list) {
        adapter.setData(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a non-null intent and RESULT_OK are required; a plain back press without setResult
        // gives RESULT_CANCELED and leaves this page open.
        if(data != null && resultCode == RESULT_OK){
            // "openliving" is the value LivingOpenUpPermissionsSuccess puts under "type" when the
            // user backs out of it; hasExtra guards the lookup when the key is absent.
            if(data.hasExtra("type") && data.getStringExtra("type").equals("openliving")){
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_open_up_permissions;
    }
}
