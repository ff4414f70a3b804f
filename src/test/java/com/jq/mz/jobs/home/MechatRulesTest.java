/*
 * Checks three rules of the shop page for merchant 501, each test building the shop activity over
 * the servers rule: a guest tapping follow is sent to login with no follow request, a shop already
 * followed sends an unfollow request and relabels its button, and a closed shop hides its app bar
 * and never asks for its decoration. Each test passes open a variant of MechatTest.SHOP made with
 * String.replace, so the replaced text must match SHOP exactly.
 */
package com.jq.mz.jobs.home;

import static com.jq.mz.testsupport.Screen.sent;
import static com.jq.mz.testsupport.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Shop rules: following needs a login, a followed shop is unfollowed, a closed shop shows its message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MechatRulesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Registers the shop reply before the activity is built, because setup() already runs the
     * creation steps that request the shop info; it returns only once the shop name is found, so
     * each test starts from a loaded shop.
     */
    private Activity open(String shop) throws Exception {
        servers.reply("api/n/getMchtShopInfo", shop);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MechatActivity_.class).putExtra("mchtId", "501");
        Activity page = Robolectric.buildActivity(MechatActivity_.class, open).setup().get();
        // the shop name sits in the app bar, which a closed shop hides
        Wait.until(() -> Screen.withText(page.getWindow().getDecorView(), "小店优选") != null);
        return page;
    }

    @Test
    public void guestFollowGoesToLogin() throws Exception {
        // No TestUser.login here, so the page runs as a guest.
        Activity shop = open(MechatTest.SHOP);
        Screen.tap(shop.findViewById(R.id.tv_savemechat));
        assertEquals(LoginNewActivity_.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        // With an empty fragment the check asks only whether the follow path was called at all.
        assertFalse(sent(servers, "api/y/addRemindSale", ""));
    }

    @Test
    public void followedShopIsUnfollowed() throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/y/deleteRemindSale", "\"\"");
        // String.replace leaves SHOP unchanged if the pair is missing, and then the label
        // assertion below fails, not the replace.
        Activity shop = open(MechatTest.SHOP.replace("\"isCollectuonShop\":false", "\"isCollectuonShop\":true"));
        TextView follow = shop.findViewById(R.id.tv_savemechat);
        assertEquals("已收藏", follow.getText().toString());
        Screen.tap(follow);
        Wait.until(() -> "收藏".equals(follow.getText().toString()));
        assertTrue(sent(servers, "api/y/deleteRemindSale", "\"remindId\":\"501\""));
    }

    @Test
    public void closedShopShowsItsMessage() throws Exception {
        // The replaced text must match SHOP's adjacent repStatus and repMsg pair exactly, so
        // reordering those keys in SHOP breaks this test.
        Activity shop = open(MechatTest.SHOP.replace("\"repStatus\":\"1\",\"repMsg\":\"\"", "\"repStatus\":\"0\",\"repMsg\":\"店铺已暂停营业\""));
        View decor = shop.getWindow().getDecorView();
        Wait.until(() -> texts(decor).contains("店铺已暂停营业"));
        assertEquals(View.GONE, shop.findViewById(R.id.mAppBarLayout).getVisibility());
        assertFalse(sent(servers, "api/n/getShopDecorateInfo", ""));
    }
}
