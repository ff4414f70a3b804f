// Stand-in for the one-click sign-in SDK's init state.
package com.ixrenix.jiyansdk;

import com.ixrenix.jiyansdk.utils.JiYanException;

public enum InitState {
    INITING, SUCCESSED, FAILED;

    /** The error of the last failed init (set on FAILED). */
    public JiYanException exp;
}
