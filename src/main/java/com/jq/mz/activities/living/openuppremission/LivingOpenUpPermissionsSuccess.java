/*
 * Confirmation page shown after live-streaming permission is opened; backing out returns RESULT_OK
 * with type "openliving", the result LivingOpenUpPermissionsActivity checks before finishing
 * itself.
 */
package com.jq.mz.activities.living.openuppremission;

import android.content.Intent;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.views.widget.EaseCommonTitleBar;

/**
 * 开通直播权限成功的页面
 */
public class LivingOpenUpPermissionsSuccess extends BaseActivity {
    @Override
    protected void creatView() {
        EaseCommonTitleBar mEaseCommonTitleBar = (EaseCommonTitleBar) findViewById(R.id.mEaseCommonTitleBar);
        setTitleBar(mEaseCommonTitleBar, "开通主播", true);
    }

    @Override
    protected void initSetData() {

    }

    @Override
    protected void setViewClick() {

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("type","openliving");
        // The result is set before super.onBackPressed(), which finishes the activity; setting it
        // afterwards would leave the caller without it.
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_playing_openuppermission_success;
    }
}
