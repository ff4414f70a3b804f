/*
 * Covers the address book against two saved addresses and a region answer holding one entry per
 * level. The manage screen sets the second address as default and hands it to the edit form, whose
 * save sends the edited fields and finishes with a result code. It then deletes the first address
 * after a confirm dialog. The add form, opened from the order confirm screen, saves a new default
 * address and returns its id, and the confirm screen asks for the order again when another address
 * is picked. signIn registers the address list and regions before each test, and AddressRulesTest
 * uses type and REGIONS as well.
 */
package com.jq.mz.jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.AddAdressActivity_;
import com.jq.mz.activities.AddressManageActivity_;
import com.jq.mz.activities.SureOrderActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.MyAlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Manage, add, edit and select delivery addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AddressTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Row 0 is the primary address A1 and row 1 is the non-primary A2, and the tests act on rows
     * by these positions.
     */
    static final String LIST = "[{\"id\":\"A1\",\"recipient\":\"Li Lei\",\"phone\":\"13900000000\",\"isPrimary\":\"Y\",\"provinceName\":\"North\","
            + "\"cityName\":\"Port\",\"countyName\":\"Bay\",\"address\":\"1 Main Road\",\"province\":\"1\",\"city\":\"11\",\"county\":\"111\"},"
            + "{\"id\":\"A2\",\"recipient\":\"Han Mei\",\"phone\":\"13700000000\",\"isPrimary\":\"N\",\"provinceName\":\"North\","
            + "\"cityName\":\"Port\",\"countyName\":\"Bay\",\"address\":\"2 Hill Road\",\"province\":\"1\",\"city\":\"11\",\"county\":\"111\"}]";
    /** One answer serves every level the form asks for: a province, its city and the city's county. */
    static final String REGIONS = "[{\"areaId\":1,\"parentId\":0,\"pickerViewText\":\"North\"},"
            + "{\"areaId\":11,\"parentId\":1,\"pickerViewText\":\"Port\"},{\"areaId\":111,\"parentId\":11,\"pickerViewText\":\"Bay\"}]";

    @Before
    public void signIn() throws Exception {
        TestUser.login("7", "tok");
        servers.reply("api/y/getMemberAddressList", LIST);
        servers.reply("api/y/getAreaByParentId", REGIONS);
    }

    /**
     * Each form item is a compound view whose text field has the id textView6, so the item is
     * found first and then the field inside it.
     */
    static void type(View form, int item, String text) {
        ((EditText) form.findViewById(item).findViewById(R.id.textView6)).setText(text);
    }

    @Test
    public void manageAndEdit() throws Exception {
        AddressManageActivity_ manage = Robolectric.buildActivity(AddressManageActivity_.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Han Mei", Screen.text(Screen.row(list, 1), R.id.txtName));

        servers.reply("api/y/updateDefaultAddress", "\"\"");
        Screen.tap(Screen.row(list, 1).findViewById(R.id.defaultSelect));
        assertTrue(Screen.awaitBody(servers, "api/y/updateDefaultAddress").contains("A2"));
        Wait.until(() -> Screen.toasted("操作成功"));

        Screen.tap(Screen.row(list, 1).findViewById(R.id.editRela));
        // The edit form is built from the intent the manage screen started, so it opens prefilled
        // with row 1's fields.
        Intent edit = shadowOf(manage).getNextStartedActivity();
        AddAdressActivity_ form = Robolectric.buildActivity(AddAdressActivity_.class, edit).setup().get();
        View root = form.getWindow().getDecorView();
        assertEquals("Han Mei", ((EditText) root.findViewById(R.id.myItemTwoTextview1).findViewById(R.id.textView6)).getText().toString());
        type(root, R.id.myItemTwoTextview1, "Han Meimei");
        servers.reply("api/y/updateMemberAddress", "\"\"");
        Screen.tap(form.findViewById(R.id.tvSaveAddress));
        String body = Screen.awaitBody(servers, "api/y/updateMemberAddress");
        // The edit sends the region ids as numbers, although the list holds them as strings, and
        // keeps the phone and street it was given.
        assertTrue(body, body.contains("\"addressId\":\"A2\",\"receiverName\":\"Han Meimei\",\"receiverPhone\":\"13700000000\","
                + "\"provinceId\":1,\"cityId\":11,\"districtId\":111,\"address\":\"2 Hill Road\""));
        Wait.until(form::isFinishing);
        assertEquals(10102, shadowOf(form).getResultCode());

        servers.reply("api/y/deleteMemberAddress", "\"\"");
        Screen.tap(Screen.row(list, 0).findViewById(R.id.cancleRela));
        // The delete is confirmed through the dialog's public sure button field.
        Screen.tap(((MyAlertDialog) ShadowDialog.getLatestDialog()).relaSure);
        assertTrue(Screen.awaitBody(servers, "api/y/deleteMemberAddress").contains("A1"));
    }

    @Test
    public void addThenSelectForTheOrder() throws Exception {
        // added from the confirm screen's address list, where the default switch shows
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddAdressActivity_.class).putExtra("from", "sureOrder");
        AddAdressActivity_ form = Robolectric.buildActivity(AddAdressActivity_.class, add).setup().get();
        View root = form.getWindow().getDecorView();
        type(root, R.id.myItemTwoTextview1, "Wang Wu");
        type(root, R.id.myItemTwoTextview2, "13600000000");
        type(root, R.id.myItemTwoTextview4, "3 Lake Road");
        // provinces, cities, counties: the wait closes when the picker is built
        Wait.until(() -> Screen.count(servers, "api/y/getAreaByParentId") == 3 && !ShadowDialog.getLatestDialog().isShowing());
        Screen.tap(form.findViewById(R.id.relaAddress));
        Screen.tap(Screen.dialogWithText("确定"));
        // The picked region text joins the three level names with two spaces between each.
        assertEquals("North  Port  Bay", Screen.text(root, R.id.txtAddress));
        // The default switch shows because the form came from the confirm screen, and tapping it
        // makes the add request carry isDefault Y.
        Screen.tap(root, "设为默认地址");
        servers.reply("api/y/addMemberAddress", "\"A9\"");
        Screen.tap(form.findViewById(R.id.tvSaveAddress));
        String body = Screen.awaitBody(servers, "api/y/addMemberAddress");
        // Unlike the edit request, the add request sends provinceId as a string and adds streetId
        // 0.
        assertTrue(body, body.contains("\"receiverName\":\"Wang Wu\",\"receiverPhone\":\"13600000000\",\"provinceId\":\"1\","
                + "\"cityId\":11,\"districtId\":111,\"streetId\":0,\"address\":\"3 Lake Road\",\"isDefault\":\"Y\""));
        Wait.until(form::isFinishing);
        // The id from the add answer comes back to the caller in the result intent.
        assertEquals("A9", shadowOf(form).getResultIntent().getStringExtra("addressId"));

        // on the confirm screen another address is picked: the order is priced again for it
        servers.reply("api/y/gerPayOrderInfo", SureOrderTest.ORDER.replace("\"55\"", "\"A2\"").replace("Li Lei", "Han Mei"));
        SureOrderActivity_ order = Robolectric.buildActivity(SureOrderActivity_.class, SureOrderTest.confirm(SureOrderTest.ORDER)).setup().get();
        Wait.until(() -> Screen.withText(order.getWindow().getDecorView(), "Li Lei") != null);
        // Tapping the current recipient's name opens the address list within the confirm screen's
        // window.
        Screen.tap(order.getWindow().getDecorView(), "Li Lei");
        Wait.until(() -> order.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) order.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        Screen.tap(Screen.row(order.findViewById(R.id.recycler_view), 1));
        TextView name = order.findViewById(R.id.txtName);
        // The count check comes first because a body is null before any request has been made.
        Wait.until(() -> Screen.count(servers, "api/y/gerPayOrderInfo") > 0 && Screen.body(servers, "api/y/gerPayOrderInfo").contains("\"addressId\":\"A2\""));
        Wait.until(() -> "Han Mei".equals(name.getText().toString()));
    }
}
