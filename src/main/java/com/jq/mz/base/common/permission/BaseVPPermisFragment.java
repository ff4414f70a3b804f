/*
 * Gives the permission-aware fragment a presenter taken from getPresenter when its view is
 * created, and detaches and drops that presenter in onDestroy. getP exposes it.
 */
package com.jq.mz.base.common.permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jq.mz.base.BaseVPPresenter;

public abstract class BaseVPPermisFragment<P extends BaseVPPresenter> extends BasePermissionFragment  {

    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getPresenter() == null) {
            throw new IllegalArgumentException("BaseCommonPresenter can not be null!");
        }
        // The presenter is stored before the parent's onCreate and onCreateView run, so their
        // setup can reach mPresenter.
        mPresenter = getPresenter();
        super.onCreate(savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Clearing the field makes getP return null after destruction.
            mPresenter.detachView();
            mPresenter = null;
        }
    }


    protected abstract P getPresenter();

    public P getP() {
        return mPresenter;
    }


}
