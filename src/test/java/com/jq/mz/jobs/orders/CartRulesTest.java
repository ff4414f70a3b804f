package com.jq.mz.jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.ShoppingcarActivity_;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Cart rules: selected totals, the area discount, count bounds, a failed edit, refused checkouts and a spec without a SKU. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class CartRulesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    ShoppingcarActivity_ cart;
    RecyclerView list;
    /**
     * Looked up inside the bottom pay view, so the textView31 found is the one in that bar.
     */
    TextView total;

    /**
     * Builds one product line: id 11 gives productId "P11" and productItemId "111". Sale and
     * original price are the same value. The price is joined as a double, so 12.5 prints as 12.5
     * and 8 as 8.0.
     */
    static String line(int id, String name, double price, int quantity, int stock) {
        return "{\"shoppingCartId\":" + id + ",\"productId\":\"P" + id + "\",\"productItemId\":\"" + (id + 100) + "\",\"productName\":\"" + name
                + "\",\"originalPrice\":" + price + ",\"salePrice\":" + price + ",\"quantity\":" + quantity + ",\"stock\":" + stock
                + ",\"depositProductStatus\":\"0\",\"productCoupons\":[]}";
    }

    /** One area with "spend 30, save 5" for members; lines 11 (2 x 12.50), 12 (1 x 8) and 13 (3 wanted, 2 in stock). */
    static String cart(String... lines) {
        // Wraps the given lines, joined by commas, into one activity area "A1" with one member
        // coupon: minimum 30, money 5. With no lines the product list is empty.
        return "{\"currentTime\":\"0\",\"memberPlatformCoupons\":[],\"activityAreaList\":[{\"activityAreaId\":\"A1\",\"activityAreaName\":\"Tea shop\","
                + "\"activityType\":\"1\",\"activityId\":\"9\",\"preferentialType\":\"1\",\"productCouponList\":[],\"fullCuts\":[],\"coupons\":[],"
                + "\"fullGives\":[],\"fullDiscounts\":[],\"allowanceInfos\":[],\"memberCoupons\":[{\"memberCouponId\":3,\"preferentialType\":\"1\","
                + "\"minimum\":30,\"money\":5}],\"productList\":[" + String.join(",", lines) + "]}]}";
    }

    @Before
    public void open() throws Exception {
        TestUser.login("7", "tok");
        // Queued before the activity is built, so the load made while it starts finds this answer.
        servers.reply("api/y/getShoppingCart", cart(line(11, "Green tea", 12.5, 2, 10), line(12, "Black tea", 8, 1, 5),
                line(13, "White tea", 6, 3, 2)));
        cart = Robolectric.buildActivity(ShoppingcarActivity_.class).setup().get();
        list = cart.findViewById(R.id.mRecycleView);
        total = cart.findViewById(R.id.mPayBottomView).findViewById(R.id.textView31);
        Wait.until(() -> list.getAdapter().getItemCount() >= 4);
    }

    @Test
    public void selectAllSkipsShortStockAndTakesTheAreaDiscount() {
        Screen.tap(cart.findViewById(R.id.relaSelectAll));
        Wait.until(() -> Screen.money(total) == 28.0); // 25 + 8 = 33, the short line left out, minus 5
        // A second tap on the same control clears the selection, so the total goes back to 0.
        Screen.tap(cart.findViewById(R.id.relaSelectAll));
        Wait.until(() -> Screen.money(total) == 0.0);
    }

    @Test
    public void countStaysWithinOneAndTheStock() throws Exception {
        // The edit will be answered with a refusal carrying code 4004 and the message later
        // expected as a toast.
        servers.json("api/y/editShoppingCart", "{\"returnCode\":\"4004\",\"returnMsg\":\"Sold out\"}");
        Screen.tap(Screen.row(list, 2).findViewById(R.id.reduce)); // already 1: nothing to send
        Screen.tap(Screen.row(list, 3).findViewById(R.id.add));    // more wanted than in stock: nothing to send
        Screen.tap(Screen.row(list, 1).findViewById(R.id.add));
        String sent = Screen.awaitBody(servers, "api/y/editShoppingCart");
        // Exactly one edit proves that the two earlier taps sent nothing.
        assertEquals(1, Screen.count(servers, "api/y/editShoppingCart"));
        // The body carries the change, 1, and not the new count of 3.
        assertTrue(sent, sent.contains("\"shoppingCartId\":\"11\",\"quantity\":\"1\""));
        Wait.until(() -> Screen.toasted("Sold out"));
        assertEquals("2", Screen.text(Screen.row(list, 1), R.id.number)); // refused: the count stays

        // the refused edit does not lock the cart: the next tap is sent
        servers.reply("api/y/editShoppingCart", "\"\"");
        Screen.tap(Screen.row(list, 1).findViewById(R.id.reduce));
        Wait.until(() -> Screen.count(servers, "api/y/editShoppingCart") == 2);
        // Reduce sends the change as -1 for the same line.
        assertTrue(Screen.awaitBody(servers, "api/y/editShoppingCart").contains("\"shoppingCartId\":\"11\",\"quantity\":\"-1\""));
        // After the accepted edit the count falls from 2 to 1.
        Wait.until(() -> "1".equals(Screen.text(Screen.row(list, 1), R.id.number)));
    }

    @Test
    public void checkoutIsRefusedWithoutGoodsOrAmount() throws Exception {
        // Settle with nothing selected.
        Screen.tap(cart.findViewById(R.id.textView32));
        // Checked straight after the tap, without waiting.
        assertTrue(Screen.toasted("您还没选择商品哦~"));

        // A new cart holding one line priced 0, quantity 1.
        servers.reply("api/y/getShoppingCart", cart(line(14, "Free sample", 0, 1, 5)));
        // the cart reloads when it is shown again
        cart.getSupportFragmentManager().findFragmentById(R.id.container).setUserVisibleHint(true);
        // Waits for the second load and for row 1 to show the new line, so no row left from the
        // first cart gets tapped.
        Wait.until(() -> Screen.count(servers, "api/y/getShoppingCart") == 2 && list.getAdapter().getItemCount() >= 2
                && "Free sample".equals(Screen.text(Screen.row(list, 1), R.id.txtProductName)));
        Screen.tap(Screen.row(list, 1).findViewById(R.id.chechBoxItem));
        // Selecting the line adds at least one more row to the list.
        Wait.until(() -> list.getAdapter().getItemCount() >= 3);
        Screen.tap(cart.findViewById(R.id.textView32));
        // The selected total is 0, so settle opens an alert dialog with this text.
        assertEquals("结算金额异常无法进行结算", ((MyAlertDialog) ShadowDialog.getLatestDialog()).txtContent.getText().toString());
        // No order info was asked for: the refusal stops settling before any request.
        assertEquals(0, Screen.count(servers, "api/y/gerPayOrderInfo"));
    }

    @Test
    public void aSpecWhoseSkuLookupFailsIsAskedForAgain() throws Exception {
        servers.reply("api/y/getShoppingCart", cart(line(11, "Green tea", 12.5, 2, 10).replace("\"productCoupons\"", "\"stockSum\":10,\"isSingleProp\":0,\"productCoupons\"")));
        cart.getSupportFragmentManager().findFragmentById(R.id.container).setUserVisibleHint(true);
        Wait.until(() -> Screen.count(servers, "api/y/getShoppingCart") == 2 && list.getAdapter().getItemCount() >= 2
                && Screen.row(list, 1).findViewById(R.id.img_arrow_down).isShown());
        // One property with two values: 71 marked isSelection, 72 not.
        servers.reply("api/n/getSkuInfo", "{\"productId\":\"P11\",\"pic\":\"\",\"productBuyNum\":0,\"standardMapList\":[{\"propId\":1,\"propName\":\"颜色\","
                + "\"propValueMapList\":[{\"propValue\":\"绿色\",\"propValId\":\"71\",\"status\":true,\"isSelection\":true},{\"propValue\":\"红色\",\"propValId\":\"72\",\"status\":true}]}]}");
        // Any SKU lookup will be refused with this message.
        servers.json("api/n/getProductSkuInfo", "{\"returnCode\":\"4004\",\"returnMsg\":\"No such spec\"}");
        Screen.tap(Screen.row(list, 1).findViewById(R.id.relaColor));
        // Waits for the spec sheet dialog to exist with its chosen-value view.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.textView11) != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView chosen = sheet.findViewById(R.id.textView11);
        // The sheet starts on the value marked isSelection.
        Wait.until(() -> "绿色".contentEquals(chosen.getText()));

        // Red has no SKU: the sheet must not keep red chosen while it still holds green's item id, so 确定 asks for a colour again.
        Screen.tap(sheet, "红色");
        // One SKU lookup is made for the tapped value, and its refusal is toasted.
        Wait.until(() -> Screen.count(servers, "api/n/getProductSkuInfo") == 1 && Screen.toasted("No such spec"));
        // The refused value leaves the chosen text empty instead of red.
        assertEquals("", chosen.getText().toString());
        Screen.tap(sheet.findViewById(R.id.tvAddShopcar));
        // Confirm with nothing chosen is refused with a toast that asks for the property.
        assertEquals("请选择颜色", Screen.toast());
        // Nothing was added to the cart.
        assertEquals(0, Screen.count(servers, "api/y/addShoppingCart"));
    }
}
