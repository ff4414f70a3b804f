/*
 * Drives the promotion lists into failure. Good recommendation gets a failing category call, and
 * the entrepreneurship page starts with no replies and then has a refresh that succeeds. On the
 * saved-goods list, cancelling a saved item fails. Each test checks what stays or appears on
 * screen, and the retry test also checks that the second request reached the server.
 */
package com.jq.mz.jobs.promo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.activities.EntrepreneurshipOfCollegeStudentsActivity_;
import com.jq.mz.activities.RemindSaleActivity_;
import com.jq.mz.activities.memberShareProfit.GoodRecommendationActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Failed responses on the promotion lists: what the user is shown and what can be retried. */
@RunWith(RobolectricTestRunner.class)
public class ListErrorRulesTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets a new rule instance.
     */
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void goodRecommendationWithoutCategoriesShowsTheEmptyPage() throws Exception {
        TestUser.login("77", "tk");
        // With the category call failing there are no tabs to build, and the page is expected to
        // show emptyLayout.
        servers.json("api/n/getProductCategoryManage", "{\"returnCode\":\"9999\",\"returnMsg\":\"\"}");
        Activity activity = Robolectric.buildActivity(GoodRecommendationActivity_.class).setup().get();
        View empty = activity.findViewById(R.id.emptyLayout);
        Wait.until(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void entrepreneurshipThatFailsOffersARefreshWhichAsksAgain() throws Exception {
        TestUser.login("19", "tk");
        // No reply is registered before the page starts, so its first requests are not answered
        // with one.
        Activity activity = Robolectric.buildActivity(EntrepreneurshipOfCollegeStudentsActivity_.class).setup().get();
        // Waits until findViewById finds txtGoshopping, since the view may not be in the hierarchy
        // until the failure is shown.
        Wait.until(() -> activity.findViewById(R.id.txtGoshopping) != null);
        View refresh = activity.findViewById(R.id.txtGoshopping);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // While the refresh is offered, the mAutoLoadRecycler list is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.mAutoLoadRecycler).getVisibility());

        // Replies are registered only now, so the tap on refresh is the first attempt that can
        // succeed.
        servers.reply("api/n/getProductCategoryAdManage", "{}");
        servers.reply("api/n/getGoodEveryDayShopList", "{\"dataList\":[{\"shopName\":\"校园咖啡\",\"mchtId\":\"89\",\"couponInfoList\":[],\"productDataList\":[]}]}");
        Screen.tap(refresh);
        // Only calls with status 200 are counted, which leaves out the earlier failed category
        // call, so a count of exactly one shows the refresh asked once more.
        Wait.until(() -> servers.api.calls().stream().filter(c -> c.path.endsWith("getProductCategoryAdManage") && c.status == 200).count() == 1);
        // the answer of the retry is shown in place of the empty page
        Wait.until(() -> Screen.texts(activity.getWindow().getDecorView()).contains("校园咖啡"));
    }

    @Test
    public void aFailedCancelKeepsTheSavedGoods() throws Exception {
        TestUser.login("23", "tk");
        StringBuilder goods = new StringBuilder();
        // Builds four saved goods, productIds 701 to 704 named 围巾1 to 围巾4; a comma goes before
        // every item but the first, so the array stays valid JSON.
        for (int i = 1; i <= 4; i++) {
            goods.append(i > 1 ? "," : "").append("{\"productId\":\"70").append(i).append("\",\"productName\":\"围巾").append(i)
                    .append("\",\"salePrice\":\"89\",\"tagPrice\":\"199\",\"discount\":\"0.45\"}");
        }
        servers.reply("api/y/getRemindSaleRecordList", "{\"arrayData\":[" + goods + "]}");
        Activity activity = Robolectric.buildActivity(RemindSaleActivity_.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        Wait.until(() -> Screen.texts(screen).contains("围巾1"));

        // a finger swipes the first row left to show its 取消收藏 menu
        Screen.drag(Screen.withText(screen, "围巾1"), -150, 0);
        // Only the record list has a reply in this test, so the cancel request gets none, and the
        // test expects the toast 取消失败.
        Screen.tap(screen, "取消收藏");
        Wait.until(() -> "取消失败".equals(Screen.toast()));
        // After the failed cancel, the first item is still listed.
        assertTrue(Screen.texts(screen).contains("围巾1"));
    }
}
