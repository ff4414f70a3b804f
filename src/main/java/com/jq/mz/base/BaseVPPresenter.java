package com.jq.mz.base;

/**
 * Presenter holding its view until detachView; callbacks check isViewActive before using it.
 */
public abstract class BaseVPPresenter<V extends BaseVPView> {

    private V mView;

    public BaseVPPresenter(V view) {
        this.mView = view;
    }

    public V getView() {
        return mView;
    }

    public boolean isViewActive() {
        return mView != null && mView.isActive();
    }

    public void detachView() {
        mView = null;
    }
}
