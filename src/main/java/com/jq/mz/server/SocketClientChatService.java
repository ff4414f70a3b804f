/*
 * Holds one WebSocket chat connection for clients that bind and reach the service through
 * JWebSocketClientBinder. A client calls setUri, then creatSocketClient, then sendSocketMessage to
 * send a message built with the cached member id. Every incoming text message is rebroadcast
 * unchanged inside this app as "broad_cast_websocket" under "messageData". A heartbeat on the
 * main-thread handler runs every ten seconds: it reconnects a closed client or rebuilds a missing
 * one. closeConnect and onDestroy drop the client and all pending heartbeats.
 */
package com.jq.mz.server;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.jq.mz.interfaces.WebsocketListemer;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ChatSendMessageEntity;
import com.jq.mz.server.living.JWebSocketClient;
import com.jq.mz.utils.GsonInstance;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.views.widget.ToastUtil;

import java.net.URI;

import org.java_websocket.handshake.ServerHandshake;

public class SocketClientChatService extends Service {

    private static final long HEART_BEAT_RATE = 10 * 1000;//每隔10秒进行一次对长连接的心跳检测
    public JWebSocketClient client;
    public JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    /**
     * The no-argument Handler binds to the looper of the thread creating the service, so
     * heartbeats run there.
     */
    private Handler mHandler = new Handler();//每隔10秒进行一次对长连接的心跳检测
    private URI uriSocket;
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (client != null) {
                if (client.isClosed()) {
                    // reconnectWs removes the pending heartbeat, and the repost below restores
                    // exactly one.
                    reconnectWs();
                }
            } else {
                //如果client已为空，重新初始化连接
                creatSocketClient();
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * 开启重连
     */
    private void reconnectWs() {
        mHandler.removeCallbacks(heartBeatRunnable);

        // Captures the current client; the thread reconnects only if it is still the service's
        // client, so a closeConnect in between makes it do nothing.
        final JWebSocketClient ws = client;
        new Thread() {
            @Override
            public void run() {
                //重连
                if (ws != null && ws == client) {
                    ws.reconnect();
                }
            }
        }.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void setUri(String str) {
        uriSocket = URI.create(str);
    }


    public void creatSocketClient() {

        // Without a URI nothing is created; this also applies when the heartbeat finds no client.
        if (uriSocket == null) {
            ToastUtil.showToast("请先初始化uri");
            return;
        }
        // Repeated calls with an existing client do nothing, so only one connection is opened.
        if (client == null) {
            client = new JWebSocketClient(uriSocket);
            client.setWebsocketListemer(websocketListemer);
            connectSocket();
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        }
    }

    public void connectSocket() {
        client.connect();
    }

    public void sendSocketMessage(String mchtId, String content, String chatId, String contentType, String createDate) {
        // Messages are silently dropped while the socket is missing or not open.
        if (client != null && client.isOpen()) {
            ChatSendMessageEntity bean = new ChatSendMessageEntity();
            bean.chatId = chatId;
            bean.createDate = createDate;
            bean.contentType = contentType;
            bean.content = content;
            bean.mchtId = mchtId;
            bean.sayerType = "2";
            bean.memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            LogUtil.e("JWebSocketClient(onMessagesend)==>", "" + GsonInstance.getInstance().toJson(bean));
            client.send(GsonInstance.getInstance().toJson(bean));
        }
    }


    /**
     * Only incoming messages are forwarded; open, close and error events are ignored here, and
     * reconnection is left to the heartbeat.
     */
    WebsocketListemer websocketListemer = new WebsocketListemer() {
        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            getSocketMessage(message);

        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    };


    /**
     * 将收到的消息以广播发出
     *
     * @param message
     */

    private void getSocketMessage(String message) {
        LogUtil.e("getSocketMessage==>", "" + message);
        Intent intent = new Intent("broad_cast_websocket");
        // Restricting the package keeps the broadcast inside this app.
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("messageData", message);
        intent.putExtras(bundle);
        sendBroadcast(intent);//发送广播
    }

    /**
     * 连接关闭
     */

    public void closeConnect() {
        try {

            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The client is cleared even if close throws, so a later creatSocketClient builds a
            // new one; pending heartbeats are also removed, so none resume until then.
            client = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        closeConnect();
    }

    public class JWebSocketClientBinder extends Binder {
        public SocketClientChatService getService() {
            return SocketClientChatService.this;
        }
    }

}
