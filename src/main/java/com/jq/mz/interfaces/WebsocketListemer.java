/*
 * Mirrors the java_websocket client callbacks so one listener receives open, message, close and
 * error events.
 */
package com.jq.mz.interfaces;

import org.java_websocket.handshake.ServerHandshake;

public interface WebsocketListemer {

    void onOpen(ServerHandshake handshakedata);

    void onMessage(String message);

    void onClose(int code, String reason, boolean remote);

    void onError(Exception ex);
}
