/*
 * Wraps one boolean flag that can be read through the public field or through isRefreshColletion.
 */
package com.jq.mz.interfaces;

//刷新个人中心界面我的收藏
public class RefreshColletion {
    public boolean refreshColletion;

    public RefreshColletion(boolean refreshColletion) {
        this.refreshColletion = refreshColletion;
    }

    public boolean isRefreshColletion() {
        return refreshColletion;
    }
}
