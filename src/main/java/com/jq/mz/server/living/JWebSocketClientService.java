/*
 * Holds one WebSocket connection for live rooms, with the same binder, URI setup, ten-second
 * heartbeat and reconnect logic as the chat service. Outgoing messages carry a room id and a
 * message type. Incoming JSON is parsed by its code. Code "1002" opens the login screen when no
 * user is logged in, and "4004" is only logged. Code "0000" rebroadcasts the "data" field with the
 * message type as an app-local "broad_cast_websocket" intent; other codes are ignored.
 */
package com.jq.mz.server.living;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.interfaces.WebsocketListemer;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.SocketMessage;
import com.jq.mz.models.socket.MessageSendModel;
import com.jq.mz.utils.GsonInstance;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.views.widget.ToastUtil;

import java.net.URI;

import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class JWebSocketClientService extends Service {

    private static final long HEART_BEAT_RATE = 10 * 1000;//每隔10秒进行一次对长连接的心跳检测
    public JWebSocketClient client;
    public JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    private Handler mHandler = new Handler();//每隔10秒进行一次对长连接的心跳检测
    private URI uriSocket;
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (client != null) {
                if (client.isClosed()) {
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
        // Removing the pending heartbeat here is balanced by the repost at the end of the
        // heartbeat run.
        mHandler.removeCallbacks(heartBeatRunnable);

        // The thread reconnects only if this is still the service's client when it runs.
        final JWebSocketClient reconnectClient = client;
        new Thread() {
            @Override
            public void run() {
                //重连
                if (reconnectClient == client) {
                    reconnectClient.reconnect();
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

        if (uriSocket == null) {
            ToastUtil.showToast("请先初始化uri");
            return;
        }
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

    /**
     * The room id travels as the message body alongside the message type.
     */
    public void sendSocketMessage(String roomId, String messageType) {
        if (client != null && client.isOpen()) {
            MessageSendModel mMessage = new MessageSendModel();
            mMessage.setMessage(roomId);
            mMessage.setMessageType(messageType);
            client.send(GsonInstance.getInstance().toJson(mMessage));
        }
    }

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
     * 按消息code处理收到的消息
     *
     * @param returnMsg
     */

    private void getSocketMessage(String returnMsg) {
        // Gson reads the code and message type; the raw text is kept for re-parsing the data field
        // below.
        SocketMessage message = GsonInstance.getInstance().fromJson(returnMsg, SocketMessage.class);
        if (message.getCode().equals("1002")) {
            // The login screen opens only for a user who is not logged in; the new-task flag is
            // needed to start an activity from a service.
            if (!UserSpreManager.getInstance().isUserLoad()) {
                Intent intent = new Intent(this, LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if (message.getCode().equals("4004")) {
            LogUtil.e("socket", returnMsg);
        } else if (message.getCode().equals("0000")) {
            // 发出广播
            try {
                // The data field is extracted again with org.json so it can be passed on as text,
                // whatever its JSON shape.
                JSONObject mJSONObject = new JSONObject(returnMsg);
                // A successful message without data broadcasts nothing.
                if (mJSONObject.has("data")) {
                    String redEnvelopipacks = mJSONObject.getString("data");
                    Intent intent = new Intent("broad_cast_websocket");
                    intent.setPackage(getPackageName());
                    Bundle bundle = new Bundle();
                    bundle.putInt("messageType", message.getMessageType());
                    bundle.putString("messageData", redEnvelopipacks);
                    intent.putExtras(bundle);
                    sendBroadcast(intent);//发送广播
                }
            } catch (JSONException e) {
                // Malformed JSON is logged and nothing is broadcast.
                e.printStackTrace();
            }

        }
    }

    public void closeConnect() {

        try {

            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared even if close throws, so creatSocketClient can build a fresh client.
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
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

}
