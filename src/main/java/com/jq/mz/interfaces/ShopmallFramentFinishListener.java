/*
 * Holds a fragment name and a finish flag in public fields, both set by the constructor.
 */
package com.jq.mz.interfaces;

public  class ShopmallFramentFinishListener {
    public String fragmentName;

    public boolean finishFragment;
    public ShopmallFramentFinishListener(String fragmentName, boolean finishFragment) {
        this.fragmentName = fragmentName;
        this.finishFragment = finishFragment;

    }
}
