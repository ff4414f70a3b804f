/*
 * Opens a product's comments from its detail page and checks their texts and the productId sent.
 * It pages the comment list through a failed request and a retry. On the category activity page,
 * it checks where a brand group is placed among the activities. The tests drive screens through
 * Screen helpers over the decor view and check request bodies recorded by StandInServers. The
 * class-wide config makes the window tall, and the paging test overrides it with a shorter one so
 * the list can be dragged past its end.
 */
package com.jq.mz.jobs.home;

import static com.jq.mz.testsupport.Screen.first;
import static com.jq.mz.testsupport.Screen.sent;
import static com.jq.mz.testsupport.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.CommentListActivity_;
import com.jq.mz.activities.PLActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A product's comment list opened from its detail page, and the category activity list (PLActivity) with a brand-group page opened over it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CommentTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void commentsOfAProduct() throws Exception {
        // The detail shows its top comment, with the link to all comments under it.
        servers.reply("api/n/getProductInfo", ProductDetailTest.PRODUCT.replace("\"commentInfoList\":[]", "\"commentInfoList\":["
                + "{\"commentId\":\"c1\",\"memberNick\":\"小王\",\"content\":\"面料很舒服\",\"memberPic\":\"\",\"isSvip\":\"0\","
                + "\"productPropDesc\":\"颜色:红色\",\"productScore\":\"5\"}]"));
        servers.reply("api/n/getUserProductAllComment", "{\"commentIdList\":[\"c1\"],\"dataList\":["
                + "{\"memberNick\":\"小王\",\"content\":\"面料很舒服\",\"productPropDesc\":\"颜色:红色\",\"productScore\":5,"
                + "\"mchtReply\":\"感谢支持\",\"commentPics\":[],\"appendDataList\":[]}]}");
        // The detail page is opened with propValId 1001, and the comment list must later ask with
        // productId 1001.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity_.class).putExtra("propValId", "1001");
        Activity detail = Robolectric.buildActivity(ProductDetailActivity_.class, open).setup().get();
        // The title is matched with the two leading spaces it is shown with.
        Wait.until(() -> texts(detail.getWindow().getDecorView()).contains("  纯棉短袖T恤"));
        Screen.tap(detail.findViewById(R.id.relaLookPingjia));
        // The comment list is built from the Intent the detail page started, so it gets the same
        // extras.
        Intent list = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentListActivity_.class.getName(), list.getComponent().getClassName());

        Activity comments = Robolectric.buildActivity(CommentListActivity_.class, list).setup().get();
        View decor = comments.getWindow().getDecorView();
        Wait.until(() -> texts(decor).contains("面料很舒服"));
        assertTrue(texts(decor).containsAll(Arrays.asList("小王", "颜色:红色", "感谢支持")));
        assertTrue(sent(servers, "api/n/getUserProductAllComment", "\"productId\":\"1001\""));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFailedNextPageKeepsTheCommentsAndIsAskedAgain() throws Exception {
        StringBuilder page = new StringBuilder();
        // Builds ten comments, 评价1 to 评价10; only the first item has no comma before it.
        for (int i = 1; i <= 10; i++) {
            page.append(i == 1 ? "" : ",").append("{\"memberNick\":\"买家").append(i).append("\",\"content\":\"评价").append(i)
                    .append("\",\"productPropDesc\":\"颜色:红色\",\"productScore\":5,\"commentPics\":[],\"appendDataList\":[]}");
        }
        servers.reply("api/n/getUserProductAllComment", "{\"commentIdList\":[\"c10\"],\"dataList\":[" + page + "]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity_.class).putExtra("productId", "1001");
        Activity comments = Robolectric.buildActivity(CommentListActivity_.class, open).setup().get();
        View decor = comments.getWindow().getDecorView();
        Wait.until(() -> texts(decor).contains("评价1"));
        RecyclerView list = first(decor, RecyclerView.class);

        // The next page fails: the comments stay on screen, and the next drag asks for that page again.
        servers.json("api/n/getUserProductAllComment", "{\"returnCode\":\"9999\",\"returnMsg\":\"系统繁忙\"}");
        // Dragging up 3000 pixels scrolls past the last of the ten rows and asks for the next
        // page.
        Screen.drag(list, 0, -3000);
        Wait.until(() -> Screen.count(servers, "api/n/getUserProductAllComment") >= 2);
        // At least two requests means the first page and the failing next page; the 300 ms pause
        // lets the failure be handled before the list is checked.
        Wait.millis(300);
        assertTrue(list.isShown());
        assertTrue(texts(decor).contains("评价10"));
        servers.reply("api/n/getUserProductAllComment", "{\"commentIdList\":[\"c11\"],\"dataList\":[{\"memberNick\":\"买家11\",\"content\":\"评价11\","
                + "\"productPropDesc\":\"颜色:红色\",\"productScore\":5,\"commentPics\":[],\"appendDataList\":[]}]}");
        Screen.drag(list, 0, 300);
        // A short drag back, then the long drag up, reaches the end of the list again and asks for
        // the page again.
        Screen.drag(list, 0, -3000);
        // Ten kept comments plus the one from the retried page gives 11 items.
        Wait.until(() -> list.getAdapter().getItemCount() == 11);
        // The retried request must ask for currentPage 1.
        assertTrue(Screen.body(servers, "api/n/getUserProductAllComment").contains("\"currentPage\":\"1\""));
    }

    @Test
    public void categoryActivityList() throws Exception {
        // All ad lists are empty, so no banner row comes before the activities.
        servers.reply("api/n/getAdByproductTypeId", "{\"topPic\":[],\"topPic1\":[],\"topPic2\":[]}");
        servers.reply("api/n/getTodayPreferentialActivityList20180822", "{\"title\":\"女装会场\",\"activityList\":["
                + "{\"activityId\":\"a1\",\"name\":\"春装上新\",\"activityTime\":\"剩3天\",\"groups\":\"\",\"source\":\"1\",\"areaUrl\":\"http://h5/spring?u=\",\"entryPic\":\"\",\"productList\":[]},"
                + "{\"activityId\":\"a2\",\"name\":\"夏装预售\",\"activityTime\":\"剩5天\",\"groups\":\"\",\"source\":\"1\",\"areaUrl\":\"http://h5/summer?u=\",\"entryPic\":\"\",\"productList\":[]},"
                + "{\"activityId\":\"a3\",\"name\":\"秋装新品\",\"activityTime\":\"剩7天\",\"groups\":\"\",\"source\":\"1\",\"areaUrl\":\"http://h5/autumn?u=\",\"entryPic\":\"\",\"productList\":[]}],"
                + "\"brandGroupMap\":{\"1\":[{\"activityBrandGroupId\":\"g1\",\"name\":\"露营品牌团\",\"entryPic\":\"\"}]}}");
        servers.reply("api/n/getActivityBrandGroupActivityList", "{\"activityList\":["
                + "{\"activityId\":\"b1\",\"name\":\"帐篷专场\",\"source\":\"1\",\"areaUrl\":\"http://h5/tent?u=\",\"entryPic\":\"\",\"productList\":["
                + "{\"productName\":\"双人帐篷\",\"pic\":\"\",\"salePrice\":\"199\",\"tagPrice\":\"399\"}]},"
                + "{\"activityId\":\"b2\",\"name\":\"睡袋专场\",\"source\":\"1\",\"areaUrl\":\"http://h5/bag?u=\",\"entryPic\":\"\",\"productList\":["
                + "{\"productName\":\"羽绒睡袋\",\"pic\":\"\",\"salePrice\":\"89\",\"tagPrice\":\"159\"}]}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PLActivity_.class).putExtra("productTypeId", "21");
        Activity page = Robolectric.buildActivity(PLActivity_.class, open).setup().get();
        View decor = page.getWindow().getDecorView();
        Wait.until(() -> texts(decor).contains("春装上新"));
        assertTrue(texts(decor).contains("女装会场"));
        // The product type id from the Intent is sent with the ad request.
        assertTrue(sent(servers, "api/n/getAdByproductTypeId", "21"));

        // The brand-group row under it opens 露营品牌团 over the list: an opaque page that takes the touches on it.
        // Both its brand rows show their prices, and a finger on the page below them, over a PL row, opens no web page.
        RecyclerView list = first(decor, RecyclerView.class);
        // With no banner, row 0 is the first activity, and the group keyed 1 follows it as row 1.
        Screen.tap(Screen.row(list, 1));
        Wait.until(() -> texts(decor).containsAll(Arrays.asList("¥ 199", "¥ 89")));
        assertTrue(sent(servers, "api/n/getActivityBrandGroupActivityList", "g1"));
        // The brand-group page is added as the second child of the container, on top of the list.
        View group = ((ViewGroup) page.findViewById(R.id.container)).getChildAt(1);
        assertTrue(texts(group).containsAll(Arrays.asList("露营品牌团", "¥ 199", "399", "¥ 89", "159")));
        assertTrue(group.getBackground() != null && group.getBackground().getOpacity() == PixelFormat.OPAQUE);
        int[] at = new int[2];
        group.getLocationOnScreen(at);
        int x = at[0] + group.getWidth() / 2;
        // Centre of the group page: its left and top on screen plus half its width and height.
        int y = at[1] + group.getHeight() / 2; // where Screen.tap(group) puts the finger
        View lastBrand = Screen.row(first(group, RecyclerView.class), 1);
        lastBrand.getLocationOnScreen(at);
        // That point lies below the last brand row, so the tap lands on the page's background and
        // not on a brand.
        assertTrue(y > at[1] + lastBrand.getHeight());
        boolean overRow = false;
        // Looks for a list row whose screen rectangle holds the point, which proves the tap would
        // reach a row if the page passed it through.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).getLocationOnScreen(at);
            overRow |= new Rect(at[0], at[1], at[0] + list.getChildAt(i).getWidth(), at[1] + list.getChildAt(i).getHeight()).contains(x, y);
        }
        assertTrue(overRow);
        Screen.tap(group);
        // No web page opens, so the opaque page took the touch.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aBrandGroupPastTheLastActivityUnderTheBannerIsLeftOut() throws Exception {
        // One banner item, so the banner takes row 0 of the list ahead of the activities.
        servers.reply("api/n/getAdByproductTypeId", "{\"topPic\":[{\"pic\":\"\",\"linkType\":\"1\",\"linkValue\":\"\"}],\"topPic1\":[],\"topPic2\":[]}");
        servers.reply("api/n/getTodayPreferentialActivityList20180822", "{\"title\":\"女装会场\",\"activityList\":["
                + "{\"activityId\":\"a1\",\"name\":\"春装上新\",\"activityTime\":\"剩3天\",\"groups\":\"\",\"source\":\"1\",\"areaUrl\":\"http://h5/spring?u=\",\"entryPic\":\"\",\"productList\":[]},"
                + "{\"activityId\":\"a2\",\"name\":\"夏装预售\",\"activityTime\":\"剩5天\",\"groups\":\"\",\"source\":\"1\",\"areaUrl\":\"http://h5/summer?u=\",\"entryPic\":\"\",\"productList\":[]},"
                + "{\"activityId\":\"a3\",\"name\":\"秋装新品\",\"activityTime\":\"剩7天\",\"groups\":\"\",\"source\":\"1\",\"areaUrl\":\"http://h5/autumn?u=\",\"entryPic\":\"\",\"productList\":[]}],"
                + "\"brandGroupMap\":{\"4\":[{\"activityBrandGroupId\":\"g2\",\"name\":\"滑雪品牌团\",\"entryPic\":\"\"}]}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PLActivity_.class).putExtra("productTypeId", "21");
        Activity page = Robolectric.buildActivity(PLActivity_.class, open).setup().get();
        View decor = page.getWindow().getDecorView();
        // the group is keyed after a fourth activity, which this page has not: the banner and the three are listed
        RecyclerView list = first(decor, RecyclerView.class);
        // The banner plus three activities gives four rows; the group keyed 4 would need a fourth
        // activity, so it is not listed.
        Wait.until(() -> list.getAdapter().getItemCount() == 4);
        Wait.until(() -> texts(decor).containsAll(Arrays.asList("春装上新", "夏装预售", "秋装新品")));
    }
}
