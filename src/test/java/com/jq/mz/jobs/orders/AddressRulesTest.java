/*
 * Runs the add-address form through its checks one field at a time: contact, phone presence, phone
 * length, region, then street detail. Each missing field is filled only after its toast shows, so
 * every step proves the check order. The add request has an answer registered, yet it must never
 * be sent.
 */
package com.jq.mz.jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jq.mz.R;
import com.jq.mz.activities.AddAdressActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The address form names the first missing or wrong field and saves nothing until all are right. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AddressRulesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void emptyNamePhoneRegionAndDetailAreRefused() throws Exception {
        TestUser.login("7", "tok");
        servers.reply("api/y/getAreaByParentId", AddressTest.REGIONS);
        servers.reply("api/y/addMemberAddress", "\"A9\"");
        AddAdressActivity_ form = Robolectric.buildActivity(AddAdressActivity_.class).setup().get();
        View root = form.getWindow().getDecorView();
        View save = form.findViewById(R.id.tvSaveAddress);

        Screen.tap(save);
        assertTrue(Screen.toasted("联系人不能为空~"));
        AddressTest.type(root, R.id.myItemTwoTextview1, "Wang Wu");
        Screen.tap(save);
        assertTrue(Screen.toasted("联系电话不能为空~"));
        // A seven-digit number passes the empty check but fails the number check, while eleven
        // digits pass.
        AddressTest.type(root, R.id.myItemTwoTextview2, "1360000");
        Screen.tap(save);
        assertTrue(Screen.toasted("您输入的电话号码有误，请重新输入！"));
        AddressTest.type(root, R.id.myItemTwoTextview2, "13600000000");
        Screen.tap(save);
        assertTrue(Screen.toasted("地址不能为空~"));

        // Waits for three region requests and a closed loading dialog before opening the picker.
        Wait.until(() -> Screen.count(servers, "api/y/getAreaByParentId") == 3 && !ShadowDialog.getLatestDialog().isShowing());
        Screen.tap(form.findViewById(R.id.relaAddress));
        Screen.tap(Screen.dialogWithText("确定"));
        Screen.tap(save);
        assertTrue(Screen.toasted("详细地址不能为空~"));
        // Every refusal above happened without an add request reaching the server.
        assertEquals(0, Screen.count(servers, "api/y/addMemberAddress"));
    }
}
