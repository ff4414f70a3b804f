package com.jq.mz.base;

/**
 * Presenter标记接口
 */
public interface BasePresenter {

}
