/*
 * Drives the fault-code clearance screens against scripted replies. The clearance activity loads
 * its product types first, then asks for the clearing list of the first type. A type marked
 * isSelected 1 also fetches a daily-recommendation block that leads the list, and switching tabs
 * reloads the list for the new type without fetching the block again. The daily recommendation
 * activity shows a top picture before its goods. The break-code second level sends the brandId
 * extra with its list request.
 */
package com.jq.mz.jobs.promo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.jq.mz.R;
import com.jq.mz.activities.BreakCodePrefenceSecondLevelActivity_;
import com.jq.mz.activities.faultCodeClear.FaultCode2ClearanceActivity_;
import com.jq.mz.activities.faultCodeClear.FaultCode2ClearanceDailyRecommendationActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fault-code clearance with its daily recommendation, and the break-code second level. */
@RunWith(RobolectricTestRunner.class)
public class FaultCodeTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Returns the inner RecyclerView that the AutoLoadMoreRecyclerView wraps. Its row counts
     * include the leading menu or picture row.
     */
    private static RecyclerView list(Activity activity) {
        return ((AutoLoadMoreRecyclerView) activity.findViewById(R.id.mAutoLoadRecycler)).getRecycleView();
    }

    @Test
    public void clearanceListsTheFirstTypesGoods() throws Exception {
        // The first type, 女鞋 with productTypeIdTwo 22, is used for the list request even though
        // neither type is marked selected.
        servers.reply("api/n/getSingleProductActivityProductType", "{\"productTypeList\":[{\"productTypeName\":\"女鞋\",\"productTypeIdTwo\":\"22\","
                + "\"singleProductActivityProductTypeId\":\"t1\",\"isSelected\":\"0\"},{\"productTypeName\":\"男鞋\",\"productTypeIdTwo\":\"23\",\"isSelected\":\"0\"}]}");
        servers.reply("api/n/getSingleBrokenCodeClearingActivityList", "{\"list\":[{\"productId\":\"7\",\"productName\":\"断码凉鞋\",\"salePrice\":\"59\",\"tagPrice\":\"199\"}]}");
        Activity activity = Robolectric.buildActivity(FaultCode2ClearanceActivity_.class).setup().get();
        // The recycler is looked up inside the wait because it may not exist yet when the activity
        // is built. Two rows means the menu row plus one good.
        Wait.until(() -> activity.findViewById(R.id.mAutoLoadRecycler) != null && list(activity).getAdapter().getItemCount() == 2);
        String body = Screen.body(servers, "getSingleBrokenCodeClearingActivityList");
        assertTrue(body, body.contains("\"productTypeIdTwo\":\"22\"") && body.contains("\"currentPage\":\"0\""));
        List<String> good = Screen.texts(Screen.row(list(activity), 1)); // after the menu row
        assertTrue(good.toString(), good.containsAll(Arrays.asList("断码凉鞋", "¥59", "199")));
    }

    @Test
    public void recommendedTypeGetsTheActivityBlockAndTabsSwitchType() throws Exception {
        // The leading type has productTypeIdTwo 0 and isSelected 1, so the activity-product block
        // is fetched as well.
        servers.reply("api/n/getSingleProductActivityProductType", "{\"productTypeList\":[{\"productTypeName\":\"推荐\",\"productTypeIdTwo\":\"0\",\"isSelected\":\"1\"},"
                + "{\"productTypeName\":\"男鞋\",\"productTypeIdTwo\":\"23\",\"isSelected\":\"0\"}]}");
        servers.reply("api/n/getSingleProductActivityProduct", "{\"linkTypeList\":[],\"productList\":[{\"productId\":\"3\",\"productName\":\"今日推荐鞋\",\"salePrice\":\"88\",\"tagPrice\":\"188\"}]}");
        servers.reply("api/n/getSingleBrokenCodeClearingActivityList", "{\"list\":[{\"productId\":\"7\",\"productName\":\"断码凉鞋\",\"salePrice\":\"59\",\"tagPrice\":\"199\"}]}");
        Activity activity = Robolectric.buildActivity(FaultCode2ClearanceActivity_.class).setup().get();
        // Three rows: the recommendation block, the menu row and the good.
        Wait.until(() -> activity.findViewById(R.id.mAutoLoadRecycler) != null && list(activity).getAdapter().getItemCount() == 3);
        assertTrue(Screen.texts(Screen.row(list(activity), 0)).contains("今日推荐鞋")); // the daily recommendation block leads

        TabLayout tabs = activity.findViewById(R.id.mTabLayoutStatic);
        // Selecting tab 1 switches the list request to type 23.
        tabs.getTabAt(1).select();
        Wait.until(() -> Screen.body(servers, "getSingleBrokenCodeClearingActivityList").contains("\"productTypeIdTwo\":\"23\""));
        Wait.until(() -> list(activity).getAdapter().getItemCount() == 2); // the menu row and the good only
        assertEquals(1, Screen.count(servers, "getSingleProductActivityProduct"));
    }

    @Test
    public void dailyRecommendationShowsTopPictureAndGoods() throws Exception {
        // The top-info reply gives the picture for the first row, and the product reply fills the
        // row after it, starting at page 0.
        servers.reply("api/n/getSingleProductTopInfo", "{\"isRecommendTopPic\":\"http://pic.example/top.png\"}");
        servers.reply("api/n/getSingleProduct", "{\"productList\":[{\"productId\":\"3\",\"productName\":\"每日好鞋\",\"salePrice\":\"88\",\"tagPrice\":\"188\"}]}");
        Activity activity = Robolectric.buildActivity(FaultCode2ClearanceDailyRecommendationActivity_.class).setup().get();
        RecyclerView list = list(activity);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(Screen.body(servers, "getSingleProduct").contains("\"currentPage\":\"0\""));
        List<String> good = Screen.texts(Screen.row(list, 1)); // after the top picture
        assertTrue(good.toString(), good.containsAll(Arrays.asList("每日好鞋", "¥88", "188")));
    }

    @Test
    public void breakCodeSecondLevelListsTheBrandsGoods() throws Exception {
        // An empty size list is scripted, so no size filter is shown for this brand.
        servers.reply("api/n/getCodeBreakingPreferenceSize", "{\"dataList\":[]}");
        servers.reply("api/n/getGoodEveryDayProductList", "{\"dataList\":[{\"productId\":5,\"productName\":\"品牌断码靴\",\"salePrice\":\"129\",\"tagPrice\":\"399\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreakCodePrefenceSecondLevelActivity_.class).putExtra("brandId", "b7");
        Activity activity = Robolectric.buildActivity(BreakCodePrefenceSecondLevelActivity_.class, intent).setup().get();
        Wait.until(() -> activity.findViewById(R.id.mAutoLoadRecycler) != null && list(activity).getAdapter().getItemCount() == 2);
        String body = Screen.body(servers, "getGoodEveryDayProductList");
        // The brandId extra b7 is sent with type 6 and an empty productType2Id.
        assertTrue(body, body.contains("\"brandId\":\"b7\"") && body.contains("\"type\":\"6\"") && body.contains("\"productType2Id\":\"\""));
        List<String> good = Screen.texts(Screen.row(list(activity), 1)); // after the menu row
        assertTrue(good.toString(), good.containsAll(Arrays.asList("品牌断码靴", "¥129", "399")));
    }
}
