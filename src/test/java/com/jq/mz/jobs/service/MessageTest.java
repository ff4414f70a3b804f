/*
 * Loads the member's message centre (MessageActivity_): one request gives the system and
 * transaction summaries, another the recommended products, and together they fill a six-row list.
 * The unread mark depends on the stored read time for each kind, and tapping the system row stores
 * that row's time and shows the SystemMessage_ fragment, whose complaint entry opens
 * ComplainQARActivity with the linked id. When the summary request fails, the list is hidden and
 * the recommendations are never asked for.
 */
package com.jq.mz.jobs.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.ComplainQARActivity;
import com.jq.mz.activities.MessageActivity_;
import com.jq.mz.fragments.SystemMessage_;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void messagesThenRecommendations() throws Exception {
        TestUser.login("m7", "t7");
        // the transaction messages were read up to 300 before
        UserSpreManager.getInstance().setTranTimeLocal(300L);
        // System time 200 is later than any system read time stored yet, so it shows unread;
        // transaction time 300 equals the stored 300, so its mark stays hidden.
        servers.reply("api/y/getAppMemberMessage", "{\"system\":{\"systemDate\":\"05-01\",\"systemContent\":\"系统维护通知\",\"sysTime\":200},"
                + "\"transaction\":{\"transactionDate\":\"05-02\",\"transactionContent\":\"您的订单已发货\",\"tranTime\":300}}");
        servers.reply("api/n/getRecommendProductList", "{\"dataList\":[{\"productId\":\"12\",\"productName\":\"短袖\",\"productPic\":\"\",\"mallPrice\":\"9.9\",\"tagPrice\":\"19\"},"
                + "{\"productId\":\"15\",\"productName\":\"长裤\",\"productPic\":\"\",\"mallPrice\":\"29\",\"tagPrice\":\"59\"}]}");
        MessageActivity_ activity = Robolectric.buildActivity(MessageActivity_.class).setup().get();
        assertEquals("消息", Screen.text(activity.findViewById(R.id.mNavbar), R.id.tv_title));
        RecyclerView list = activity.findViewById(R.id.mRecycleView);
        // selection, system, transaction, then the "recommended" header and two products
        Wait.until(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("系统维护通知", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textView147)).getText().toString());
        assertEquals("交易消息", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textView146)).getText().toString());
        // Both requests carried the logged-in member id m7.
        assertTrue(Screen.sent(servers, "getAppMemberMessage", "m7"));
        assertTrue(Screen.sent(servers, "getRecommendProductList", "m7"));

        // unread while the message time is later than the time read
        View system = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, system.findViewById(R.id.tvUnreadMsg).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvUnreadMsg).getVisibility());
        // The first typed message has linkType 3 and linkId 77, which is what opens the complaint
        // below.
        servers.reply("api/y/getAppMemberMessageByType", "{\"totalPage\":1,\"sysAppMessage\":["
                + "{\"linkType\":3,\"linkId\":77,\"title\":\"投诉进展\",\"content\":\"商家已回复您的投诉\",\"createDate\":\"05-03\"},"
                + "{\"linkType\":7,\"linkId\":0,\"title\":\"优惠券到账\",\"content\":\"满100减10\",\"createDate\":\"05-01\"}]}");
        Screen.tap(system, "系统消息");
        // Tapping the system row records its message time 200 as the system read time.
        assertEquals(200L, (long) UserSpreManager.getInstance().getSystemTimeLocal());

        // the system messages: a complaint message opens that complaint
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag(SystemMessage_.class.getName()) != null);
        View page = activity.getSupportFragmentManager().findFragmentByTag(SystemMessage_.class.getName()).getView();
        RecyclerView messages = Screen.first(page, RecyclerView.class);
        Wait.until(() -> messages.getAdapter().getItemCount() == 2);
        // The system messages page asks for type "1".
        assertTrue(Screen.sent(servers, "getAppMemberMessageByType", "\"type\":\"1\""));
        View complaint = Screen.row(messages, 0);
        assertEquals("投诉进展", Screen.text(complaint, R.id.textView153));
        Screen.tap(complaint);
        Intent opened = Screen.started(activity, ComplainQARActivity.class);
        // The message's linkId 77 is passed on as the complaint's appealOrderId extra.
        assertEquals(77, opened.getIntExtra("appealOrderId", 0));
    }

    @Test
    public void failedLoadShowsTheEmptyView() throws Exception {
        TestUser.login("m7", "t7");
        // An error return code makes the summary load fail.
        servers.json("api/y/getAppMemberMessage", "{\"returnCode\":\"9999\",\"returnMsg\":\"系统繁忙\"}");
        MessageActivity_ activity = Robolectric.buildActivity(MessageActivity_.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecycleView);
        Wait.until(() -> list.getVisibility() == View.GONE);
        assertEquals(0, list.getAdapter().getItemCount());
        // No recommendation request follows the failed summary load.
        assertEquals(0, Screen.count(servers, "getRecommendProductList"));
    }
}
