package com.jq.mz.jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.ShoppingcarActivity_;
import com.jq.mz.activities.SureOrderActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.MyAlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The cart selects, changes counts, deletes and settles through the shop API. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class CartTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    static final String CART = "{\"currentTime\":\"0\",\"memberPlatformCoupons\":[],\"activityAreaList\":[{\"activityAreaId\":\"A1\","
            + "\"activityAreaName\":\"Tea shop\",\"activityType\":\"1\",\"activityId\":\"9\",\"preferentialType\":\"0\",\"productCouponList\":[],"
            + "\"memberCoupons\":[],\"fullCuts\":[],\"coupons\":[],\"fullGives\":[],\"fullDiscounts\":[],\"allowanceInfos\":[],\"productList\":["
            + "{\"shoppingCartId\":11,\"productId\":\"P1\",\"productItemId\":\"101\",\"productName\":\"Green tea\",\"salePrice\":11,\"originalPrice\":12.5,"
            + "\"quantity\":2,\"stock\":10,\"depositProductStatus\":\"0\",\"productCoupons\":[]},"
            + "{\"shoppingCartId\":12,\"productId\":\"P2\",\"productItemId\":\"102\",\"productName\":\"Black tea\",\"salePrice\":7,\"originalPrice\":8,"
            + "\"quantity\":1,\"stock\":5,\"depositProductStatus\":\"0\",\"productCoupons\":[]}]}]}";

    @Test
    public void selectChangeCountDeleteSettle() throws Exception {
        TestUser.login("7", "tok");
        servers.reply("api/y/getShoppingCart", CART);
        ShoppingcarActivity_ cart = Robolectric.buildActivity(ShoppingcarActivity_.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.mRecycleView);
        TextView total = cart.findViewById(R.id.textView31);
        Wait.until(() -> list.getAdapter().getItemCount() >= 3);
        assertEquals("Green tea", Screen.text(Screen.row(list, 1), R.id.txtProductName));

        // select the first line: 2 x 12.50
        Screen.tap(Screen.row(list, 1).findViewById(R.id.chechBoxItem));
        Wait.until(() -> Screen.money(total) == 25.0);

        // one more: the server is told +1, the total follows
        servers.reply("api/y/editShoppingCart", "\"\"");
        Screen.tap(Screen.row(list, 1).findViewById(R.id.add));
        String edit = Screen.awaitBody(servers, "api/y/editShoppingCart");
        assertTrue(edit, edit.contains("\"shoppingCartId\":\"11\",\"quantity\":\"1\",\"type\":\"1\""));
        Wait.until(() -> Screen.money(total) == 37.5);
        assertEquals("3", Screen.text(Screen.row(list, 1), R.id.number));

        // settle: the order info is asked for the selected line and the confirm screen gets the amounts
        servers.reply("api/y/gerPayOrderInfo", "{}");
        Screen.tap(cart.findViewById(R.id.textView32));
        String settle = Screen.awaitBody(servers, "api/y/gerPayOrderInfo");
        assertTrue(settle, settle.contains("\"shopCardIds\":\"11\""));
        Intent next = Screen.started(cart, SureOrderActivity_.class);
        assertEquals(37.5, Double.parseDouble(next.getStringExtra("payAmount")), 0.001);
        assertEquals("11", next.getStringExtra("shopCardIds"));

        // the cart is loaded again after the settle: its answer leaves nothing selected
        Wait.until(() -> Screen.count(servers, "api/y/getShoppingCart") == 2 && list.getAdapter().getItemCount() >= 3 && Screen.money(total) == 0.0);

        // a finger scrolls the list up, then swipes the second line left to open its menu
        Screen.drag(list, 0, -200);
        Screen.drag(Screen.row(list, 2), -300, 0);

        // swipe-delete the second line: it goes from the server and from the list
        Screen.tap(Screen.row(list, 2), "删除");
        Screen.tap(((MyAlertDialog) ShadowDialog.getLatestDialog()).relaSure);
        Wait.until(() -> Screen.count(servers, "api/y/editShoppingCart") == 2);
        assertTrue(Screen.awaitBody(servers, "api/y/editShoppingCart").contains("\"shoppingCartId\":\"12\",\"type\":\"2\""));
        Wait.until(() -> Screen.toasted("删除成功") && list.getAdapter().getItemCount() == 2);

        // clear the cart: what is left is deleted
        servers.reply("api/y/delShoppingCartList", "true");
        Screen.tap(cart.findViewById(R.id.ivMenuRightTxt));
        Screen.tap(((MyAlertDialog) ShadowDialog.getLatestDialog()).relaSure);
        String del = Screen.awaitBody(servers, "api/y/delShoppingCartList");
        assertTrue(del, del.contains("\"shoppingCartIdList\":[11]"));
    }
}
