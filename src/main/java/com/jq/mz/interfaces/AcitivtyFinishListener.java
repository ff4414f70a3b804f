/*
 * Carries two public flags: whether a screen should finish, and whether to go to login afterwards,
 * which defaults to true.
 */
package com.jq.mz.interfaces;

public class AcitivtyFinishListener {
    /**需要完成的界面*/
    public boolean isfinish = false;
    /**是否需要跳转到登录界面*/
    public boolean intentLogin = true;

    public AcitivtyFinishListener(boolean isfinish) {
        this.isfinish = isfinish;
    }

    public AcitivtyFinishListener(boolean isfinish, boolean intentLogin) {
        this.isfinish = isfinish;
        this.intentLogin = intentLogin;
    }
}
