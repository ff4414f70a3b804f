/*
 * Event carrying one public flag telling whether to close a popup.
 */
package com.jq.mz.interfaces;

public class FragmentClosePop {

    public boolean closePop = false;

    public FragmentClosePop(boolean closePop) {
        this.closePop = closePop;
    }

}
