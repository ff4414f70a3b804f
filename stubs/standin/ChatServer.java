package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stands in for the shop's chat websocket (chatService/chatWebsocket/ROOM?...): relays each chat
 * message to the room's other connections, answers a live comment (messageType 2001) with a comment
 * (1002) and a like (2002) with the room's like count (1018) to the whole room, and keeps what it
 * receives.
 */
public class ChatServer extends WebSocketServer {

    /** One message as the app sent it, with the room of its connection. */
    public static final class Message {
        public final String room;
        public final String text;

        Message(String room, String text) {
            this.room = room;
            this.text = text;
        }
    }

    private static final String PREFIX = "/chatService/chatWebsocket/";
    private final List<Message> received = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> likes = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    public ChatServer(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    /** Starts and waits until the address is bound. */
    public void startAndWait() throws Exception {
        start();
        started.await(10, TimeUnit.SECONDS);
        if (failure != null) {
            throw failure;
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor().split("\\?", 2)[0];
        if (!path.startsWith(PREFIX)) {
            conn.close();
            return;
        }
        conn.setAttachment(path.substring(PREFIX.length()));
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        String room = conn.getAttachment();
        received.add(new Message(room, text));
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        String type = json.has("messageType") ? json.get("messageType").getAsString() : "";
        if ("2001".equals(type)) {
            send(room, live(1002, json.get("message").getAsString()), null);
        } else if ("2002".equals(type)) {
            send(room, live(1018, String.valueOf(likes.merge(room, 1, Integer::sum))), null);
        } else {
            send(room, text, conn);
        }
    }

    /** Sends text to every connection of the room (or of the rooms under it), e.g. a reply. */
    public void send(String room, String text) {
        send(room, text, null);
    }

    private void send(String room, String text, WebSocket except) {
        for (WebSocket c : getConnections()) {
            String r = c.getAttachment();
            if (c != except && r != null && (r.equals(room) || r.startsWith(room + "/"))) {
                c.send(text);
            }
        }
    }

    private static String live(int messageType, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0000");
        reply.addProperty("messageType", messageType);
        reply.add("data", data);
        return reply.toString();
    }

    /** Every message received so far, in order. */
    public List<Message> received() {
        return received;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }
}
