/*
 * Checks the perlity goods screens: a category reply becomes pager tabs, the chosen tab fetches
 * its goods, and the second-class list lets a member like a good. goods() builds the goods reply
 * with a chosen like count, so the tests can check both the plain count and its shortened form
 * past 9999. Replies are registered before each activity is built. The like test taps the same
 * good twice, first as a guest and then after TestUser.login, to show that only a member's tap
 * sends a like.
 */
package com.jq.mz.jobs.promo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.PerlityGoodsActivity_;
import com.jq.mz.activities.PerlityGoodsSecondClassActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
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

/** Perlity goods: category tabs with recommended goods, the second class list and liking a good. */
@RunWith(RobolectricTestRunner.class)
public class PerlityGoodsTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * One good under the title 精选鞋履; likes goes into supportQuantity, and sourceNicheId n8 is the
     * value a like request must carry.
     */
    private static String goods(int likes) {
        return "{\"title\":\"精选鞋履\",\"dataList\":[{\"productId\":8,\"productName\":\"小白鞋\",\"recommendRemarks\":\"百搭舒适\",\"salePrice\":\"79.9\","
                + "\"tagPrice\":\"159\",\"supportQuantity\":" + likes + ",\"sourceNicheId\":\"n8\"}]}";
    }

    /**
     * The rows live in the RecyclerView wrapped by the screen's auto-load list, not in the wrapper
     * itself.
     */
    private static RecyclerView list(Activity activity) {
        return ((AutoLoadMoreRecyclerView) activity.findViewById(R.id.mAutoLoadRecycler)).getRecycleView();
    }

    @Test
    public void categoryTabShowsItsGoods() throws Exception {
        // Two categories; the intent asks for p2, the productType1Id of the second, so the pager
        // must open on index 1.
        servers.reply("api/n/getProductCategoryManage", "[{\"sourceProductTypeId\":\"s1\",\"sourceProductTypeName\":\"服饰\",\"productType1Id\":\"p1\"},"
                + "{\"sourceProductTypeId\":\"s2\",\"sourceProductTypeName\":\"鞋靴\",\"productType1Id\":\"p2\"}]");
        servers.reply("api/n/getProductCategoryAdManage", "{}");
        servers.reply("api/n/getGoodEveryDayProductList", goods(12));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerlityGoodsActivity_.class).putExtra("productType1Id", "p2");
        Activity activity = Robolectric.buildActivity(PerlityGoodsActivity_.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Once a goods request is recorded, the category reply has already been turned into pager
        // pages, so the pager checks that follow can run.
        Wait.until(() -> Screen.count(servers, "getGoodEveryDayProductList") > 0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Screen.body(servers, "getProductCategoryManage").contains("\"type\":\"1\""));
        String body = Screen.body(servers, "getGoodEveryDayProductList");
        // The goods request names the selected category by its sourceProductTypeId s2, not by p2,
        // and asks for page 0.
        assertTrue(body, body.contains("\"sourceProductTypeId\":\"s2\"") && body.contains("\"currentPage\":\"0\"") && body.contains("\"type\":\"1\""));

        // Screen.page gives the page the pager shows, the p2 tab here.
        RecyclerView list = ((AutoLoadMoreRecyclerView) Screen.page(pager).findViewById(R.id.mAutoLoadRecycler)).getRecycleView();
        Wait.until(() -> list.getAdapter().getItemCount() == 2); // a line, then the good
        // Row 1 is the good; 12 likes read 12人都说好.
        List<String> good = Screen.texts(Screen.row(list, 1));
        assertTrue(good.toString(), good.containsAll(Arrays.asList("小白鞋", "百搭舒适", "¥79.9", "159", "12人都说好")));
    }

    @Test
    public void secondClassLikesCountUpForMembersOnly() throws Exception {
        // 9999 likes, so one more like makes 10000, which the row must show as 1W人都说好.
        servers.reply("api/n/getGoodEveryDayProductList", goods(9999));
        // The like request answers with an empty JSON string.
        servers.reply("api/y/updateSourceNicheSupportQuantity", "\"\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerlityGoodsSecondClassActivity_.class).putExtra("pelitygoos_productTypeid", "t22");
        Activity activity = Robolectric.buildActivity(PerlityGoodsSecondClassActivity_.class, intent).setup().get();
        RecyclerView list = list(activity);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        // The intent extra is sent on as productType2Id.
        assertTrue(Screen.body(servers, "getGoodEveryDayProductList").contains("\"productType2Id\":\"t22\""));
        // The title bar takes its text from the goods reply's title.
        assertEquals("精选鞋履", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(Screen.texts(Screen.row(list, 0)).contains("9999人都说好"));

        // a guest is sent to the login screen and nothing is sent
        Screen.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llGoods));
        // A guest's tap opens the login screen instead of liking.
        assertEquals(LoginNewActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, Screen.count(servers, "updateSourceNicheSupportQuantity"));

        // After login the same tap sends the like and raises the count from 9999 to 10000.
        TestUser.login("m1", "t1");
        Screen.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llGoods));
        Wait.until(() -> Screen.texts(Screen.row(list, 0)).contains("1W人都说好") && Screen.count(servers, "updateSourceNicheSupportQuantity") > 0);
        String like = Screen.body(servers, "updateSourceNicheSupportQuantity");
        // The like names the good's sourceNicheId n8 and the member m1.
        assertTrue(like, like.contains("\"n8\"") && like.contains("\"m1\""));
    }
}
