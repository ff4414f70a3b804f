/*
 * Holds one int page number in a public field set by the constructor.
 */
package com.jq.mz.interfaces;

public class SetCurturpageListener {
    public int curturnpage;

    public SetCurturpageListener(int curturnpage) {
        this.curturnpage = curturnpage;
    }
}
