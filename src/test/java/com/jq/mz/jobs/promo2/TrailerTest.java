package com.jq.mz.jobs.promo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.TrailerItemNewActivity_;
import com.jq.mz.adapters.TrailerProductAdapter;
import com.jq.mz.models.ProductInfoModel;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An activity's trailer page lists its coupon and products, and trades the coupon for integral. */
@RunWith(RobolectricTestRunner.class)
public class TrailerTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Builds the reply for coupon 31, which costs 100 integral. state fills memberIsHasCouponType:
     * 0 before the exchange, and 1 after it, when the row must read 已领取.
     */
    private static String coupon(String state) {
        return "{\"couponList\":[{\"couponId\":31,\"money\":20,\"minimum\":199,\"recType\":2,\"needIntegral\":\"100\","
                + "\"recLimitType\":1,\"memberIsHasCouponType\":\"" + state + "\"}]}";
    }

    /**
     * This is in seconds, not milliseconds, because the activity dates below are sent in seconds.
     */
    private final long now = System.currentTimeMillis() / 1000;
    /**
     * The activity begins 3600 s after now and ends 7200 s after now, so the page must show the
     * countdown to its start. The product array is left open; callers append products and close it
     * with ]}.
     */
    private final String activity5 = "{\"activityName\":\"夏日上新\",\"currentTime\":\"" + now + "\","
            + "\"activityBeginDate\":\"" + (now + 3600) + "\",\"activityEndDate\":\"" + (now + 7200) + "\",\"productInfoList\":[";
    /**
     * stock 0 makes the dress the sold-out card checked below; the shirt has stock 5 and the
     * fleece stock 3.
     */
    private final String dress = "{\"productId\":9,\"stock\":0,\"productName\":\"夏季连衣裙\",\"salePrice\":159,\"tagPrice\":299}";
    private final String shirt = "{\"productId\":10,\"stock\":5,\"productName\":\"亚麻衬衫\",\"salePrice\":99,\"tagPrice\":199}";
    private final String fleece = "{\"productId\":11,\"stock\":3,\"productName\":\"加绒卫衣\",\"salePrice\":199,\"tagPrice\":399}";

    /** Logs a member in and opens activity a5's trailer page: its coupon not yet taken, its first page the dress and the shirt. */
    private Activity openTrailer() throws Exception {
        TestUser.login("81", "tk");
        servers.reply("api/n/getActivityAreaCoupons", coupon("0"));
        servers.reply("api/n/getActivityProductList", activity5 + dress + "," + shirt + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrailerItemNewActivity_.class)
                .putExtra("activityName", "夏日上新").putExtra("activityId", "a5");
        return Robolectric.buildActivity(TrailerItemNewActivity_.class, intent).setup().get();
    }

    @Test
    public void trailerListsProductsAndExchangesTheCouponForIntegral() throws Exception {
        servers.reply("api/y/addReceiveCoupon", "{\"mark\":true,\"isCanReceive\":true}");
        Activity activity = openTrailer();

        View screen = activity.getWindow().getDecorView();
        RecyclerView list = Screen.first(screen, RecyclerView.class);
        // There are four rows: the coupon row, the menu row and the two products.
        Wait.until(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("夏日上新", "¥20", "满199可用", "立即领取", "距离活动开始还剩")));
        list.scrollToPosition(2);
        Wait.until(() -> Screen.texts(screen).containsAll(java.util.Arrays.asList("夏季连衣裙", "¥159", "亚麻衬衫")));
        // Out of stock: the sold-out mark lies inside the picture, and name and price follow right below it, level with the next card's.
        View card = (View) Screen.withText(screen, "夏季连衣裙").getParent().getParent();
        // The picture and the mark come from the dress card, which is the grandparent of its name
        // view.
        ImageView pic = card.findViewById(R.id.priductImg), mark = card.findViewById(R.id.imageView44);
        // Layout must be settled and the mark drawn before positions are read; otherwise
        // getLocationOnScreen could report a stale place.
        Wait.until(() -> mark.isShown() && mark.getDrawable() != null && mark.getWidth() > 0 && !mark.isLayoutRequested());
        int[] p = new int[2], m = new int[2], below = new int[2], next = new int[2];
        pic.getLocationOnScreen(p);
        mark.getLocationOnScreen(m);
        card.findViewById(R.id.relativeLayout5).getLocationOnScreen(below);
        // Index 0 holds x and index 1 holds y in each array. Every edge of the mark must fall
        // within the matching edge of the picture.
        assertTrue(m[0] >= p[0] && m[1] >= p[1] && m[0] + mark.getWidth() <= p[0] + pic.getWidth() && m[1] + mark.getHeight() <= p[1] + pic.getHeight());
        assertEquals(p[1] + pic.getHeight(), below[1]);
        ((View) Screen.withText(screen, "亚麻衬衫").getParent().getParent()).findViewById(R.id.relativeLayout5).getLocationOnScreen(next);
        assertEquals(below[1], next[1]);
        list.scrollToPosition(0);
        String page = Screen.body(servers, "getActivityProductList");
        // The first page is asked for member 81, activity a5 and page 0.
        assertTrue(page, page.contains("\"memberId\":\"81\"") && page.contains("\"activityId\":\"a5\"") && page.contains("\"currentPage\":\"0\""));

        Wait.until(() -> activity.findViewById(R.id.textView95) != null);
        Screen.tap(activity.findViewById(R.id.textView95));
        Dialog exchange = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(exchange.getWindow().getDecorView()).contains("此优惠券需要100猪币兑换，是否兑换"));
        // The coupon reply changes to state 1 before the confirm tap, so the page read after the
        // exchange shows 已领取.
        servers.reply("api/n/getActivityAreaCoupons", coupon("1"));
        Screen.tap(exchange.findViewById(R.id.relaSure));
        Wait.until(() -> Screen.texts(screen).contains("已领取"));
        assertTrue(Screen.body(servers, "addReceiveCoupon").contains("\"couponId\":\"31\""));
        assertEquals("领取成功", Screen.toast());

        // No poster: the list is [coupons, menu row, products...]. Pulling it down and sorting by price
        // each fetch page 0 again, which stands under the menu row exactly, no product of the old page kept.
        TrailerProductAdapter rows = (TrailerProductAdapter) list.getAdapter();
        Supplier<String> products = () -> IntStream.range(0, rows.getItemCount()).mapToObj(rows::get)
                .filter(ProductInfoModel.class::isInstance).map(each -> ((ProductInfoModel) each).getProductName()).collect(Collectors.joining(","));
        servers.reply("api/n/getActivityProductList", activity5 + dress + "," + shirt + "," + fleece + "]}");
        Wait.nextSecond();
        list.scrollToPosition(0);
        // scrollToPosition(0) first puts the list at its top, so this 600 px downward drag starts
        // from there.
        Screen.drag(list, 0, 600);
        Wait.until(() -> products.get().endsWith("加绒卫衣"));
        assertEquals("夏季连衣裙,亚麻衬衫,加绒卫衣", products.get());
        servers.reply("api/n/getActivityProductList", activity5 + shirt + "," + dress + "," + fleece + "]}");
        Screen.tap(list, "价格");
        Wait.until(() -> products.get().contains("亚麻衬衫,夏季连衣裙,加绒卫衣"));
        assertEquals("亚麻衬衫,夏季连衣裙,加绒卫衣", products.get());
        String sorted = Screen.body(servers, "getActivityProductList");
        assertTrue(sorted, sorted.contains("\"salePriceSort\":\"ASC\"") && sorted.contains("\"currentPage\":\"0\""));
        // Five rows remain: the coupon and menu rows plus three products.
        assertEquals(5, rows.getItemCount());

        // The row is bound again after each sort, and then shows the direction sent: its next tap sends the other one.
        sorted = sortBy(list, "价格", activity5 + fleece + "," + dress + "," + shirt + "]}", products, "加绒卫衣,夏季连衣裙,亚麻衬衫");
        // Trace: 价格 ASC was just sent, so this tap sends DESC. The first 折扣 then sends ASC with
        // salePriceSort blank, and its second sends DESC. 价格 then restarts at ASC with
        // discountSort blank.
        assertTrue(sorted, sorted.contains("\"salePriceSort\":\"DESC\""));
        sorted = sortBy(list, "折扣", activity5 + shirt + "," + fleece + "," + dress + "]}", products, "亚麻衬衫,加绒卫衣,夏季连衣裙");
        assertTrue(sorted, sorted.contains("\"discountSort\":\"ASC\"") && sorted.contains("\"salePriceSort\":\"\""));
        sorted = sortBy(list, "折扣", activity5 + dress + "," + fleece + "," + shirt + "]}", products, "夏季连衣裙,加绒卫衣,亚麻衬衫");
        assertTrue(sorted, sorted.contains("\"discountSort\":\"DESC\""));
        sorted = sortBy(list, "价格", activity5 + shirt + "," + dress + "," + fleece + "]}", products, "亚麻衬衫,夏季连衣裙,加绒卫衣");
        assertTrue(sorted, sorted.contains("\"salePriceSort\":\"ASC\"") && sorted.contains("\"discountSort\":\"\""));
        // Past the menu row the sticky menu shows the row's sort too: its 价格 sends the other direction.
        View top = activity.findViewById(R.id.mTrailerMenuViewtop);
        // Dragging up 300 px scrolls the menu row off the top, which is when the sticky
        // mTrailerMenuViewtop must show.
        Screen.drag(list, 0, -300);
        Wait.until(top::isShown);
        // The last row sort was 价格 ASC, hence DESC here.
        sorted = sortBy(top, "价格", activity5 + fleece + "," + dress + "," + shirt + "]}", products, "加绒卫衣,夏季连衣裙,亚麻衬衫");
        assertTrue(sorted, sorted.contains("\"salePriceSort\":\"DESC\""));
    }

    @Test
    public void aCouponExchangeLeftUnconfirmedStillLetsThePriceSortShowItsProducts() throws Exception {
        Activity activity = openTrailer();
        View screen = activity.getWindow().getDecorView();
        RecyclerView list = Screen.first(screen, RecyclerView.class);
        Wait.until(() -> list.getAdapter().getItemCount() == 4);

        // The exchange dialog is closed with its cancel button: no coupon is taken.
        Wait.until(() -> activity.findViewById(R.id.textView95) != null);
        Screen.tap(activity.findViewById(R.id.textView95));
        Dialog exchange = ShadowDialog.getLatestDialog();
        Screen.tap(exchange.findViewById(R.id.relaCancle));
        // No addReceiveCoupon reply is set in this test, and the count of 0 shows that cancelling
        // sent nothing.
        assertEquals(0, Screen.count(servers, "addReceiveCoupon"));

        // Sorting by price then shows the products of the sorted page.
        TrailerProductAdapter rows = (TrailerProductAdapter) list.getAdapter();
        Supplier<String> products = () -> IntStream.range(0, rows.getItemCount()).mapToObj(rows::get)
                .filter(ProductInfoModel.class::isInstance).map(each -> ((ProductInfoModel) each).getProductName()).collect(Collectors.joining(","));
        assertEquals("夏季连衣裙,亚麻衬衫", products.get());
        // sent is taken before the new reply, so the wait below passes only on a request made by
        // the price tap.
        int sent = Screen.count(servers, "getActivityProductList");
        servers.reply("api/n/getActivityProductList", activity5 + shirt + "," + dress + "]}");
        Screen.tap(list, "价格");
        Wait.until(() -> Screen.count(servers, "getActivityProductList") > sent);
        Wait.until(() -> products.get().equals("亚麻衬衫,夏季连衣裙"));
    }

    /** Answers the next page with the given one, taps the label under menu by finger, and returns what the app sent once the list shows names. */
    private String sortBy(View menu, String label, String page, Supplier<String> shown, String names) throws Exception {
        // Counting before the reply and the tap lets the wait tell this tap's request from earlier
        // ones. Requiring the names as well makes the returned body belong to the page now shown.
        int sent = Screen.count(servers, "getActivityProductList");
        servers.reply("api/n/getActivityProductList", page);
        Screen.tap(menu, label);
        Wait.until(() -> Screen.count(servers, "getActivityProductList") > sent && shown.get().equals(names));
        return Screen.body(servers, "getActivityProductList");
    }
}
