package com.jq.mz.base;

/**
 * 基类BaseVPView : 提供最基本的方法
 */

public interface BaseVPView {

    /**
     * 显示loading
     */
    void showLoading();

    /**
     * 隐藏loading
     */
    void hideLoading();

    /**
     * 错误统一处理，传递 code 码，msg
     */
    void handleErrorMsg(boolean showToast, String code, String msg);

    /**
     * view视图是否处于活动状态
     */
    boolean isActive();

    /**
     * 当前上下文地址名称
     */
    String contextAddressName();

}
