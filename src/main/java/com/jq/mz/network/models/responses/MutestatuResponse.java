/*
 * Holds one mute flag, read through isMute and never changed by this class.
 */
package com.jq.mz.network.models.responses;

public class MutestatuResponse {
    private boolean mute;

    public boolean isMute() {
        return mute;
    }
}
