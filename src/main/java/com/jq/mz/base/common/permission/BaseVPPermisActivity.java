/*
 * Adds a presenter to the permission-aware activity. onCreate takes it from the subclass's
 * getPresenter before the parent onCreate runs, and onDestroy detaches and clears it. The loading
 * and error methods forward to the base activity's progress and error handling so a presenter can
 * drive the view through them.
 */
package com.jq.mz.base.common.permission;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jq.mz.base.BaseVPPresenter;

public abstract class BaseVPPermisActivity<P extends BaseVPPresenter> extends BasePermissionActivity {

    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getPresenter runs twice here, once for the check and once for storing, so the stored
        // presenter is what the second call returns.
        if (getPresenter() == null) {
            throw new IllegalArgumentException("BaseCommonPresenter can not be null!");
        }
        mPresenter = getPresenter();
        // mPresenter is set before super.onCreate so setup done in the parent's onCreate can
        // already use it.
        super.onCreate(savedInstanceState);
    }

    /**
     * Activity当前活动状态
     *
     * @return true 活动 false 关闭
     */
    public boolean isActive() {
        // An activity that is finishing but not yet destroyed still counts as active.
        return !isDestroyed();
    }

    /**
     * 请求开始
     */
    public void showLoading() {
       showProgress();
    }

    /**
     * 请求开始
     */
    public void showLoading(String msg) {
        showProgress(msg);
    }

    /**
     * 请求结束
     */
    public void hideLoading() {
        closeProgress();
    }

    /**
     * 错误分发
     *
     * @param isNetData 是否是网络数据
     * @param code      错误代码
     * @param msg       错误描述
     */
    public void handleErrorMsg(boolean isNetData, String code, String msg) {
        onErrorHandle(isNetData, code, msg ,null);
    }

    protected abstract P getPresenter();

    public P getP() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // After detachView the field is nulled, so getP returns null from here on.
            mPresenter.detachView();
            mPresenter = null;
        }
    }

}
