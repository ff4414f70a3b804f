/*
 * Exercises the customer-service chat: ChatListActivity binds to a real SocketClientChatService
 * built by Robolectric, gets its history and chat info from canned HTTP answers, and its outgoing
 * messages are read off the rule's chat server. The @Before step logs user 321 in, caches a config
 * carrying the websocket URL and registers chatId c9 and a two-message history. openChat returns
 * only when history, chat info and an open socket are all in place, and sent() waits for exactly
 * one socket message and parses it as JSON. One test goes from the service centre through a text
 * exchange; the other sends an order card.
 */
package com.jq.mz.jobs.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jq.mz.R;
import com.jq.mz.activities.MyCenterCustomerServiceActivity_;
import com.jq.mz.activities.customservice.ChatListActivity;
import com.jq.mz.adapters.ChatMessageAdapter;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ChatOrderEntity;
import com.jq.mz.network.models.responses.SysConfigResponse;
import com.jq.mz.server.SocketClientChatService;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceChatTest {
    @Rule
    public final StandInServers servers = new StandInServers(true);

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() throws Exception {
        TestUser.login("321", "tk");
        SysConfigResponse config = new SysConfigResponse();
        // The websocket URL is cached through UserSpreManager before any screen or service starts,
        // so it is already there when the chat connects.
        config.setWebsocketUrl("ws://chat.example/chatService/chatWebsocket");
        UserSpreManager.getInstance().setSysconfigResponseCache(config);
        servers.reply("api/y/chat/getChatInfo", "{\"chatId\":\"c9\"}");
        // History arrives newest first (id 6, then 5), yet the adapter's item 0 is expected to be
        // "在吗" (id 5), so the screen shows it oldest first.
        servers.reply("api/y/chat/getChatDtlList", "[{\"id\":\"6\",\"sayerType\":1,\"contentType\":\"1\",\"content\":\"还有问题吗\"},"
                + "{\"id\":\"5\",\"sayerType\":2,\"contentType\":\"1\",\"content\":\"在吗\"}]");
    }

    /** Opens the chat with the real chat service answering its bind; returns once history, chat info and socket are there. */
    private ChatListActivity openChat(Intent open) {
        SocketClientChatService service = Robolectric.setupService(SocketClientChatService.class);
        // Binding to the service from the activity hands back this instance's binder, so the test
        // can watch service.client directly.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SocketClientChatService.class), service.mBinder);
        ChatListActivity chat = Robolectric.buildActivity(ChatListActivity.class, open).setup().get();
        RecyclerView list = chat.findViewById(R.id.mAutoLoadRecycler);
        // the screen sends nothing until the chat info (chatId) has come back, so that answer is awaited too
        Wait.until(() -> list.getAdapter().getItemCount() == 2 && service.client != null && service.client.isOpen()
                && ReflectionHelpers.getField(chat, "chatuserModel") != null);
        return chat;
    }

    private JsonObject sent() {
        Wait.until(() -> servers.chat.received().size() == 1);
        // The room of each message sent must start with "2/321/", carrying the logged-in user's id
        // 321.
        assertTrue(servers.chat.received().get(0).room.startsWith("2/321/"));
        return JsonParser.parseString(servers.chat.received().get(0).text).getAsJsonObject();
    }

    @Test
    public void chatWithCustomerService() throws Exception {
        // the service centre asks for the member's info: answered, so no late failure toast covers the ones read below
        servers.reply("api/y/getUserInfo", "{}");
        MyCenterCustomerServiceActivity_ center = Robolectric.buildActivity(MyCenterCustomerServiceActivity_.class).setup().get();
        // The centre's item 9 only starts an intent; it is captured and used to open the chat,
        // with mechatId "0" for the platform's own service.
        Screen.tap(center.findViewById(R.id.itemIconTextIcon9));
        Intent open = shadowOf(center).getNextStartedActivity();
        assertEquals("0", open.getStringExtra("mechatId"));
        ChatListActivity chat = openChat(open);
        ChatMessageAdapter adapter = (ChatMessageAdapter) ((RecyclerView) chat.findViewById(R.id.mAutoLoadRecycler)).getAdapter();
        assertEquals("在吗", adapter.getData().get(0).getContent());

        Screen.tap(chat.findViewById(R.id.btn_send));
        // An empty input box is refused with a toast, and nothing reaches the socket.
        assertEquals("请输入内容", Screen.toast());
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("衣服尺码偏大吗");
        Screen.tap(chat.findViewById(R.id.btn_send));
        JsonObject sent = sent();
        assertEquals("衣服尺码偏大吗", sent.get("content").getAsString());
        assertEquals("c9", sent.get("chatId").getAsString());
        assertEquals("0", sent.get("mchtId").getAsString());

        // Pushing to room "2/321" delivers a reply; the list grows from 3 (two history rows plus
        // the sent one) to 4, with the reply last.
        servers.chat.send("2/321", "{\"chatId\":\"c9\",\"sayerType\":1,\"contentType\":\"1\",\"content\":\"不偏大，按平时穿\"}");
        Wait.until(() -> adapter.getData().size() == 4);
        assertEquals("不偏大，按平时穿", adapter.getData().get(3).getContent());
    }

    @Test
    public void sendTheOrderCard() throws Exception {
        // as the order detail's "contact the merchant" opens it
        ChatOrderEntity order = new ChatOrderEntity();
        order.setSubOrderId("S88");
        order.setOrderCode("C100");
        order.setOrderName("纯棉T恤");
        order.setOrderPrice("59.00");
        ChatListActivity chat = openChat(new Intent(app, ChatListActivity.class).putExtra("mechatId", "M3").putExtra("orderEntity", order));
        // the card sits beside the message list, whose rows use the same ids
        ViewGroup screen = (ViewGroup) chat.findViewById(R.id.inputMenu).getParent();
        View card = null;
        for (int i = 0; i < screen.getChildCount(); i++) {
            // The loop keeps the last direct child whose id is ll_order, so a message row reusing
            // that id cannot be picked up by mistake.
            card = screen.getChildAt(i).getId() == R.id.ll_order ? screen.getChildAt(i) : card;
        }
        assertEquals("订单号C100", ((TextView) card.findViewById(R.id.tv_order_code)).getText().toString());
        assertEquals("￥59.00", ((TextView) card.findViewById(R.id.tv_order_price)).getText().toString());

        // Sending the card goes over the socket with contentType "4" and the suborder id as
        // content.
        Screen.tap(card.findViewById(R.id.tv_submit_order));
        JsonObject sent = sent();
        assertEquals("4", sent.get("contentType").getAsString());
        assertEquals("S88", sent.get("content").getAsString());
        assertEquals("M3", sent.get("mchtId").getAsString());
        View shown = card;
        // The card is hidden once it has been sent.
        Wait.until(() -> shown.getVisibility() == View.GONE);
    }
}
