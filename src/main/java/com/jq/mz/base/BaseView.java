package com.jq.mz.base;

import rx.Subscription;

/**
 * 基类BaseView : 提供最基本的方法 Toast...等， 绑定订阅的生命周期
 */

public interface BaseView<P extends BasePresenter> {

    /**
     * 设置Presenter
     */
    void setPresenter(P presenter);

    /**
     * Toast提示信息
     */
    void showToast(String str);

    /**
     * 显示loading
     */
    void showLoading();

    /**
     * 隐藏loading
     */
    void hideLoading();

    /**
     * 绑定订阅
     */
    void addSubscription(Subscription subscription);

    /**
     * 错误统一处理，传递 code 码，msg
     */
    void handleErrorMsg(boolean showToast, String code, String msg);

    /**
     * view视图是否处于活动状态
     */
    boolean isActive();

}
