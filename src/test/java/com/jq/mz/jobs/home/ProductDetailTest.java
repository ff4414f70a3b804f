/*
 * Walks the product detail activity for product 1001 through a full purchase path against the
 * servers rule: the title, price, discount and shop show, the floating coupon picture opens a
 * sheet with the product's coupons, picking red loads its SKU and price, 确定 adds that SKU to the
 * cart, and buy now starts the cart page with the cart id the server returned. PRODUCT is shared
 * with ProductDetailRulesTest, which edits it by exact text replacement, so its keys and their
 * order matter there.
 */
package com.jq.mz.jobs.home;

import static com.jq.mz.testsupport.Screen.sent;
import static com.jq.mz.testsupport.Screen.tap;
import static com.jq.mz.testsupport.Screen.texts;
import static com.jq.mz.testsupport.Screen.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.ShoppingcarActivity_;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.PorductDetailCouponDialog;
import com.jq.mz.views.widget.dialog.SpecificationSelectDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The product detail shows the product, takes a colour choice and adds it to the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ProductDetailTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * ProductDetailRulesTest matches the limitBuy and productBuyNum pair and the svipSalePrice key
     * in this text, and works its subsidy price from the salePrice of 39.90.
     */
    static final String PRODUCT = "{\"auditStatus\":\"0\",\"currentTime\":\"1704074400000\",\"activityBeginTime\":\"1704000000000\",\"activityEndTime\":\"1804000000000\","
            + "\"activityType\":\"0\",\"activityId\":\"\",\"activityAreaId\":\"\",\"jumpFlow\":\"0\",\"isExist\":false,\"preheatTime\":\"0\","
            + "\"svipSalePrice\":\"0\",\"manageSelf\":\"1\",\"brandRecommendMapList\":[],\"productVideos\":[],\"productParamList\":[],"
            + "\"preferentialInfoMap\":{\"preferentialInfo\":\"\",\"preferentialType\":\"\"},\"commentCount\":\"2\",\"commentInfoList\":[],"
            + "\"isOpenShop\":true,\"shopProductSum\":\"12\",\"saleType\":\"1\",\"shopName\":\"小店优选\",\"mchtId\":\"501\","
            + "\"picMapList\":[{\"pic\":\"http://app.example/p1.jpg\"}],"
            + "\"standardMap\":[{\"propId\":1,\"propName\":\"颜色\",\"propValueMapList\":["
            + "{\"propValue\":\"红色\",\"propValId\":\"71\",\"status\":true},{\"propValue\":\"蓝色\",\"propValId\":\"72\",\"status\":true}]}],"
            + "\"dataMap\":{\"id\":1001,\"name\":\"纯棉短袖T恤\",\"salePrice\":\"39.90\",\"tagPrice\":\"79.00\",\"discount\":\"0.5\",\"stock\":\"20\","
            + "\"limitBuy\":0,\"productBuyNum\":\"0\",\"skuPic\":\"\",\"skuPic_S\":\"\",\"preSellAuditStatus\":\"0\",\"isSingleProp\":\"1\"}}";

    @Test
    public void detailSpecChoiceAndAddToCart() throws Exception {
        TestUser.login("m1", "t1");
        // The coupon map is inserted before commentCount; its two coupons of 10 and 20 show in the
        // sheet as 10元商品券 and 20元商品券 beside the tips text.
        servers.reply("api/n/getProductInfo", PRODUCT.replace("\"commentCount\"", "\"productCouponMap\":{\"tips\":\"下单立减\",\"isHasProductCoupon\":true,"
                + "\"productCouponList\":[{\"msgType\":\"0\",\"couponId\":\"q1\",\"money\":\"10\"},"
                + "{\"msgType\":\"0\",\"couponId\":\"q2\",\"money\":\"20\"}]},\"commentCount\""));
        servers.reply("api/n/getProductSkuInfo", "{\"skuId\":\"s71\",\"salePrice\":\"35.00\",\"tagPrice\":\"79.00\",\"discount\":\"0.5\","
                + "\"stock\":\"8\",\"skuPic\":\"\",\"skuPic_S\":\"\",\"spreadAmountStr\":\"0\",\"standardMapList\":[{\"propId\":1,\"propName\":\"颜色\","
                + "\"propValueMapList\":[{\"propValue\":\"红色\",\"propValId\":\"71\",\"status\":true}]}]}");
        // The cart call answers with the cart id c900, which buy now later passes to the cart page
        // as productId.
        servers.reply("api/y/addShoppingCart", "\"c900\"");
        // No red-bag rain, as the rain service reports, leaves the coupon picture its place.
        EventBus.getDefault().postSticky(new RedBagsRainEvent(0, RedBagsRainEvent.REDBAGSRAINSTATUS_UNSTART, null));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity_.class).putExtra("propValId", "1001");
        Activity detail = Robolectric.buildActivity(ProductDetailActivity_.class, open).setup().get();
        View decor = detail.getWindow().getDecorView();
        Wait.until(() -> texts(decor).contains("  纯棉短袖T恤"));
        // Price, tag price and the discount as tenths (0.5 -> 5折).
        assertTrue(texts(decor).containsAll(java.util.Arrays.asList("¥ 39.9", "79", "5折", "小店优选")));
        // The floating coupon picture (a GIF) shows at its own small size, takes a tap and opens the coupon sheet with the product's coupons.
        ImageView coupon = decor.findViewById(R.id.imgProductCoupon);
        // The test waits for the picture's drawable before tapping it.
        Wait.until(() -> coupon.getDrawable() != null);
        tap(coupon);
        // A quarter of the window width is the bound for the picture's own small size.
        assertTrue(coupon.getWidth() < decor.getWidth() / 4);
        Dialog coupons = ShadowDialog.getLatestDialog();
        assertTrue(coupons instanceof PorductDetailCouponDialog && coupons.isShowing());
        Wait.until(() -> texts(coupons.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("下单立减", "10元商品券", "20元商品券")));
        // The coupon sheet's tv_submit is tapped before the cart button on the page beneath it.
        tap(coupons.findViewById(R.id.tv_submit));

        tap(decor.findViewById(R.id.tvAddShoppingCar));
        Dialog spec = ShadowDialog.getLatestDialog();
        assertTrue(spec instanceof SpecificationSelectDialog && spec.isShowing());
        View sheet = spec.getWindow().getDecorView();
        Wait.until(() -> texts(sheet).contains("红色"));
        // The SKU reply lists only red, id 71, and its skuId s71 is the productItemId the cart
        // request must carry.
        tap(sheet, "红色");
        // The chosen colour's SKU brings its own price.
        Wait.until(() -> texts(decor).contains("¥ 35"));
        assertTrue(sent(servers, "api/n/getProductSkuInfo", "\"propValIds\":\"71\""));
        // Opened from the bottom bar's cart button, the sheet shows one button, 确定, that adds to the cart.
        tap(sheet.findViewById(R.id.submitTxt));
        Wait.until(() -> sent(servers, "api/y/addShoppingCart", "\"productItemId\":\"s71\""));
        // The quantity sent is the sheet's starting count of 1.
        assertTrue(sent(servers, "api/y/addShoppingCart", "\"quantity\":\"1\""));
        Wait.until(() -> "已添加，别把我忘了哦".equals(toast()));

        // Buy now sends the same choice and goes on to the cart with the ids the server returned.
        servers.api.calls().clear();
        // The recorded calls were cleared just before, so the addShoppingCart check at the end
        // sees only buy now's request, not the earlier one.
        tap(decor.findViewById(R.id.addShopcar));
        // Taps 确定 through the decor view captured for the first sheet, so the test relies on buy
        // now showing that same sheet again.
        tap(sheet.findViewById(R.id.submitTxt));
        // A one-slot array lets the lambda below store the started intent, since a lambda can
        // capture only effectively final locals.
        Intent[] cart = new Intent[1];
        Wait.until(() -> (cart[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(ShoppingcarActivity_.class.getName(), cart[0].getComponent().getClassName());
        assertEquals("c900", cart[0].getStringExtra("productId"));
        assertTrue(sent(servers, "api/y/addShoppingCart", "\"productItemId\":\"s71\""));
    }
}
