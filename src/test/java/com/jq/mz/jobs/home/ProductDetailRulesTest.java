/*
 * Checks the rules around the product detail activity for product 1001, each test starting from
 * ProductDetailTest.PRODUCT or a text-replaced variant of it: login and a colour choice are
 * required before the cart, a colour whose SKU lookup fails is cleared from the choice, collecting
 * toggles after login, the purchase limit caps the count, a platform subsidy lowers the shown
 * price, and a failed load offers a retry that reloads the product. Replies are registered before
 * each activity is built, because setup() already requests the product.
 */
package com.jq.mz.jobs.home;

import static com.jq.mz.testsupport.Screen.sent;
import static com.jq.mz.testsupport.Screen.tap;
import static com.jq.mz.testsupport.Screen.texts;
import static com.jq.mz.testsupport.Screen.toast;
import static com.jq.mz.testsupport.Screen.toasted;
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
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.SpecificationSelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Product detail rules: login and spec checks before the cart, a colour without a SKU, collecting, the purchase limit, the subsidy price, a failed load. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ProductDetailRulesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Waits for the title with its two leading spaces, the form in which this test expects the
     * name on the page, so a match without them would never come.
     */
    private Activity open(String product) throws Exception {
        servers.reply("api/n/getProductInfo", product);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity_.class).putExtra("propValId", "1001");
        Activity detail = Robolectric.buildActivity(ProductDetailActivity_.class, open).setup().get();
        Wait.until(() -> texts(detail.getWindow().getDecorView()).contains("  纯棉短袖T恤"));
        return detail;
    }

    @Test
    public void cartNeedsLoginThenAColour() throws Exception {
        Activity detail = open(ProductDetailTest.PRODUCT);
        tap(detail.findViewById(R.id.tvAddShoppingCar));
        assertEquals(LoginNewActivity_.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The spec sheet must not open for a guest; only the login start is expected.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SpecificationSelectDialog);

        TestUser.login("m1", "t1");
        tap(detail.findViewById(R.id.tvAddShoppingCar));
        // After login the same tap opens the spec sheet, read here as the latest dialog shown.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Opened from the bottom bar, the sheet's one button 确定 stands for the cart button.
        tap(sheet.findViewById(R.id.submitTxt));
        assertEquals("请选择颜色", toast());
        // Clearing the recorded toasts makes the second check see a toast from the second tap, not
        // the first one again.
        ShadowToast.reset();
        tap(sheet.findViewById(R.id.submitTxt));
        assertEquals("请选择颜色", toast());
        // Neither tap may reach the cart request while no colour is chosen.
        assertFalse(sent(servers, "api/y/addShoppingCart", ""));
    }

    @Test
    public void aColourWhoseSkuLookupFailsIsAskedForAgain() throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/n/getProductSkuInfo", "{\"skuId\":\"s71\",\"salePrice\":\"35.00\",\"tagPrice\":\"79.00\",\"discount\":\"0.5\","
                + "\"stock\":\"8\",\"skuPic\":\"\",\"skuPic_S\":\"\",\"spreadAmountStr\":\"0\",\"standardMapList\":[{\"propId\":1,\"propName\":\"颜色\","
                + "\"propValueMapList\":[{\"propValue\":\"红色\",\"propValId\":\"71\",\"status\":true},{\"propValue\":\"蓝色\",\"propValId\":\"72\",\"status\":true}]}]}");
        Activity detail = open(ProductDetailTest.PRODUCT);
        tap(detail.findViewById(R.id.tvAddShoppingCar));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Wait.until(() -> texts(sheet).contains("红色"));
        tap(sheet, "红色");
        // The detail page takes red's SKU price of 35.00, shown as ¥ 35.
        Wait.until(() -> texts(detail.getWindow().getDecorView()).contains("¥ 35"));

        // Blue has no SKU: the sheet must not keep blue chosen while it still holds red's item id, so 确定 asks for a colour again.
        servers.json("api/n/getProductSkuInfo", "{\"returnCode\":\"4004\",\"returnMsg\":\"No such spec\"}");
        // Tapping blue now requests propValIds 72 and gets the error body set just above, with
        // returnCode 4004, whose returnMsg is the toast awaited next.
        tap(sheet, "蓝色");
        Wait.until(() -> sent(servers, "api/n/getProductSkuInfo", "\"propValIds\":\"72\"") && toasted("No such spec"));
        // Both the sheet's chosen-spec text and the page's chosen-colour text must be empty after
        // the failure, not left at red.
        assertEquals("", ((TextView) sheet.findViewById(R.id.textView11)).getText().toString());
        assertEquals("", ((TextView) detail.findViewById(R.id.tvSelectColor)).getText().toString());
        tap(sheet.findViewById(R.id.submitTxt));
        assertEquals("请选择颜色", toast());
        assertFalse(sent(servers, "api/y/addShoppingCart", ""));
    }

    @Test
    public void collectingNeedsLoginAndToggles() throws Exception {
        servers.reply("api/y/addRemindSale", "\"\"");
        servers.reply("api/y/deleteRemindSale", "\"\"");
        Activity detail = open(ProductDetailTest.PRODUCT);
        // imgRight2 is the collect control on this page; the first tap, as a guest, only starts
        // login.
        View collect = detail.findViewById(R.id.imgRight2);
        tap(collect);
        assertEquals(LoginNewActivity_.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        TestUser.login("m1", "t1");
        tap(collect);
        Wait.until(() -> "收藏成功".equals(toast()));
        // The fragment 1001 is the propValId from the launch intent, the product being collected.
        assertTrue(sent(servers, "api/y/addRemindSale", "1001"));
        // A second tap on the collected product removes it through deleteRemindSale.
        tap(collect);
        Wait.until(() -> "已取消收藏".equals(toast()));
        assertTrue(sent(servers, "api/y/deleteRemindSale", "1001"));
    }

    @Test
    public void purchaseLimitCapsTheCount() throws Exception {
        TestUser.login("m1", "t1");
        // Replacing limitBuy 0 and productBuyNum "0" sets a limit of 3 with 1 already bought; the
        // replaced text must match PRODUCT exactly.
        Activity detail = open(ProductDetailTest.PRODUCT.replace("\"limitBuy\":0,\"productBuyNum\":\"0\"", "\"limitBuy\":3,\"productBuyNum\":\"1\""));
        tap(detail.findViewById(R.id.tvAddShoppingCar));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Wait.until(() -> texts(sheet).contains("每人限购3件"));
        TextView count = sheet.findViewById(R.id.number);
        View add = sheet.findViewById(R.id.add);
        // From the starting count of 1 one tap reaches 2, and 1 bought plus 2 in the sheet already
        // meets the limit of 3.
        tap(add);
        assertEquals("2", count.getText().toString());
        // Three allowed, one already bought: a third piece is refused.
        tap(add);
        assertEquals("2", count.getText().toString());
        assertEquals("每人限购3件,您已购买1件", toast());
        // Two taps from 2 leave 1, as the count does not go below 1.
        tap(sheet.findViewById(R.id.reduce));
        tap(sheet.findViewById(R.id.reduce));
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void platformSubsidyLowersTheShownPrice() throws Exception {
        // Inserts a platformPreferential of 10.2 before svipSalePrice in the product body; no
        // login is needed for the price.
        Activity detail = open(ProductDetailTest.PRODUCT.replace("\"svipSalePrice\"", "\"platformPreferential\":\"10.2\",\"svipSalePrice\""));
        View decor = detail.getWindow().getDecorView();
        assertTrue(texts(decor).contains("平台补贴：¥ 10.2"));
        // The shown price is the sale price less the subsidy: 39.90 minus 10.2 gives 29.7.
        assertEquals("¥ 29.7", ((TextView) detail.findViewById(R.id.tv_platform_price)).getText().toString());
    }

    @Test
    public void failedLoadShowsARetry() throws Exception {
        // The error body carries returnCode 9999 and null returnData, and the page answers with
        // its empty state and the retry text.
        servers.json("api/n/getProductInfo", "{\"returnCode\":\"9999\",\"returnMsg\":\"系统异常\",\"returnData\":null}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity_.class).putExtra("propValId", "1001");
        Activity detail = Robolectric.buildActivity(ProductDetailActivity_.class, open).setup().get();
        View decor = detail.getWindow().getDecorView();
        Wait.until(() -> texts(decor).contains("刷新界面"));
        assertTrue(texts(decor).contains("暂无数据"));

        // The good reply is registered before the retry tap, so the reload receives the product.
        servers.reply("api/n/getProductInfo", ProductDetailTest.PRODUCT);
        tap(decor, "刷新界面");
        Wait.until(() -> texts(decor).contains("  纯棉短袖T恤"));
        // Once the product has loaded, the retry text is no longer on screen.
        assertFalse(texts(decor).contains("刷新界面"));
    }
}
