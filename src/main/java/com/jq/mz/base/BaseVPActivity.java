package com.jq.mz.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jq.mz.activities.base.BaseActivity;

/**
 * Activity that takes its presenter from the subclass before the views are built and detaches it
 * on destroy.
 */
public abstract class BaseVPActivity<P extends BaseVPPresenter> extends BaseActivity {

    protected P mPresenter;

    protected abstract P getPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = getPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
