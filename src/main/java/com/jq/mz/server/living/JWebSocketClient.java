/*
 * Adapts the Java-WebSocket client to WebsocketListemer using the RFC 6455 draft. Each lifecycle
 * callback is forwarded to the listener when one is set, then logged. The listener can be set
 * after construction; events before that are only logged.
 */
package com.jq.mz.server.living;

import com.jq.mz.interfaces.WebsocketListemer;
import com.jq.mz.utils.LogUtil;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {


    private WebsocketListemer websocketListemer;

    public void setWebsocketListemer(WebsocketListemer websocketListemer) {
        this.websocketListemer = websocketListemer;
    }


    public JWebSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());

    }


    @Override
    public void onOpen(ServerHandshake handshakedata) {
        if (websocketListemer != null) {
            websocketListemer.onOpen(handshakedata);
        }
        LogUtil.e("JWebSocketClient==onOpen", "" + handshakedata.getHttpStatus());
    }

    @Override
    public void onMessage(String message) {

        if (websocketListemer != null) {
            websocketListemer.onMessage(message);
        }
        LogUtil.e("JWebSocketClient==onMessage", message);

    }


    @Override
    public void onClose(int code, String reason, boolean remote) {

        if (websocketListemer != null) {
            websocketListemer.onClose(code, reason, remote);
        }
        LogUtil.e("JWebSocketClient==onClose", reason);

    }

    @Override
    public void onError(Exception ex) {

        if (websocketListemer != null) {
            websocketListemer.onError(ex);
        }
        LogUtil.e("JWebSocketClient==onError", ex.getMessage());

    }


}
