/*
 * Event wrapping the message contents in a Bundle, stored by reference.
 */
package com.jq.mz.interfaces;

import android.os.Bundle;

public class JupshReceiveListener {
    /**消息内容*/
    public Bundle bundle;

    public JupshReceiveListener(Bundle bundle) {
        this.bundle = bundle;
    }

}
