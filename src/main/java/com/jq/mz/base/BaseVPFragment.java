/*
 * Ties a presenter's lifetime to the fragment. onCreateView asks the subclass for the presenter,
 * throws when it is null, and stores it before the superclass inflates the layout. onDestroy
 * detaches the presenter's view and drops the reference. getP therefore returns null before
 * onCreateView and after onDestroy.
 */
package com.jq.mz.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jq.mz.base.common.BaseCommonFragment;

public abstract class BaseVPFragment<P extends BaseVPPresenter> extends BaseCommonFragment {

    protected P mPresenter;

    protected abstract P getPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getPresenter() == null) {
            throw new IllegalArgumentException("BaseCommonPresenter can not be null!");
        }
        this.mPresenter = getPresenter();


        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    public P getP() {
        return mPresenter;
    }


}
