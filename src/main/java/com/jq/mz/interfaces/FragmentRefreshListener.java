/*
 * Event carrying one public boolean, set by the only constructor.
 */
package com.jq.mz.interfaces;

public class FragmentRefreshListener {

    public FragmentRefreshListener(boolean isfinish) {
        this.isfinish = isfinish;
    }

    /**需要完成的界面*/
    public boolean isfinish = false;

}
