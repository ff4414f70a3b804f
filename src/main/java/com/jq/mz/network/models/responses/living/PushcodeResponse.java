/*
 * Holds streaming details: a streaming address, a base streaming address and a pusher code, all as
 * Strings. The three are stored independently, and none is computed from the others.
 */
package com.jq.mz.network.models.responses.living;

public class PushcodeResponse {

    private String streamingAddress;
    private String baseStreamingAddress;
    private String pusherCode;

    public String getBaseStreamingAddress() {
        return baseStreamingAddress;
    }

    public void setBaseStreamingAddress(String baseStreamingAddress) {
        this.baseStreamingAddress = baseStreamingAddress;
    }

    public String getPusherCode() {
        return pusherCode;
    }

    public void setPusherCode(String pusherCode) {
        this.pusherCode = pusherCode;
    }

    public String getStreamingAddress() {
        return streamingAddress;
    }

    public void setStreamingAddress(String streamingAddress) {
        this.streamingAddress = streamingAddress;
    }
}
