/*
 * Declares a single no-argument hook; implementers supply whatever state the reload needs.
 */
package com.jq.mz.interfaces;

public interface PageExtraListener {
    //刷新当前页面数据
    void refreshCurData();
}
