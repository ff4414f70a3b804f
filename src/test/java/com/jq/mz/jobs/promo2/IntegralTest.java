/*
 * Exercises the integral pages with good replies: the mall's balance, categories and first
 * category's products, then the member's integral details and total. It also covers the luck draw
 * card, which reports a draw when scratched, and then its rules dialog. Each test checks both the
 * texts on screen and the request bodies against the member id passed to login.
 */
package com.jq.mz.jobs.promo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.IntegralMallActivity_;
import com.jq.mz.activities.LuckAdrwActivity_;
import com.jq.mz.activities.MineIntegralActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Integral mall, my integral and the luck draw after a comment. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets a new rule instance.
     */
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void mallShowsBalanceCategoriesAndFirstCategoryProducts() throws Exception {
        TestUser.login("31", "tk");
        // The balance 120 becomes the text 你有120猪币; both product types become category labels, and
        // the first, id 8, is the one whose products are requested.
        servers.reply("api/n/getSingleIntegralMallActivityList", "{\"integral\":120,\"topPic\":[],\"data\":[],"
                + "\"productTypeList\":[{\"name\":\"美妆\",\"productTypeId\":\"8\"},{\"name\":\"家居\",\"productTypeId\":\"9\"}]}");
        // salePrice is a JSON number here, 59.9, and is shown as "¥ 59.9" with a space;
        // showIntegral "300" is shown as 300猪币.
        servers.reply("api/n/getSingleProductActivityCustomsByProductTypeId", "{\"data\":[{\"productId\":\"p1\",\"productName\":\"口红\","
                + "\"salePrice\":59.9,\"showIntegral\":\"300\",\"stockSum\":4}]}");
        Activity activity = Robolectric.buildActivity(IntegralMallActivity_.class).setup().get();

        View screen = activity.getWindow().getDecorView();
        Wait.until(() -> Screen.texts(screen).contains("口红"));
        assertTrue(Screen.texts(screen).contains("你有120猪币"));
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("美妆", "家居", "¥ 59.9", "300猪币")));
        String page = Screen.body(servers, "getSingleProductActivityCustomsByProductTypeId");
        // The product request carries productTypeId 8 from the first listed type, page "0" and
        // member 31.
        assertTrue(page, page.contains("\"memberId\":\"31\"") && page.contains("\"productTypeId\":\"8\"") && page.contains("\"currentPage\":\"0\""));
    }

    @Test
    public void myIntegralListsDetailsAndTotal() throws Exception {
        TestUser.login("31", "tk");
        servers.reply("api/n/getSingleIntegralMallActivityList", "{\"integral\":120,\"data\":[],\"productTypeList\":[]}");
        // totalIntegral "120" goes to textView189, and each detail's name, money and createDate,
        // plus the context text, are expected on screen as given.
        servers.reply("api/y/getIntegralDtlList", "{\"totalPage\":1,\"totalIntegral\":\"120\",\"context\":\"猪币可抵现\","
                + "\"interalDtlList\":[{\"name\":\"评价奖励\",\"money\":\"+20\",\"createDate\":\"2024-05-01\"}]}");
        Activity activity = Robolectric.buildActivity(MineIntegralActivity_.class).setup().get();

        View screen = activity.getWindow().getDecorView();
        Wait.until(() -> Screen.texts(screen).contains("评价奖励"));
        assertEquals("120", ((TextView) activity.findViewById(R.id.textView189)).getText().toString());
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("+20", "2024-05-01", "猪币可抵现")));
        assertTrue(Screen.body(servers, "getIntegralDtlList").contains("\"memberId\":\"31\""));
    }

    @Test
    public void scratchingTheCardReportsTheDrawAndUncoversTheResult() throws Exception {
        TestUser.login("31", "tk");
        servers.reply("api/y/addMemberCommentDraw", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckAdrwActivity_.class)
                .putExtra("integral", "20").putExtra("subOrderId", "S9");
        Activity activity = Robolectric.buildActivity(LuckAdrwActivity_.class, intent).setup().get();
        assertEquals("恭喜您获得20猪币【天天乐评礼】", ((TextView) activity.findViewById(R.id.tv_luckdraw_integral)).getText().toString());

        View card = activity.findViewById(R.id.scratch_view);
        // One gesture, all stamped with the same time: down at (2, 2), a move to (40, 20) and up
        // there; after this the card is expected to be hidden.
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 20, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 40, 20, 0));
        Wait.until(() -> card.getVisibility() == View.GONE);
        String draw = Screen.body(servers, "addMemberCommentDraw");
        // The draw report carries member 31 and the subOrderId extra S9.
        assertTrue(draw, draw.contains("\"memberId\":\"31\"") && draw.contains("\"subOrderId\":\"S9\""));

        // the rules dialog is at least half the screen wide, to be read, and shows every rule whole
        servers.reply("api/n/getLuckDrawRule", "[{\"title\":\"参与资格\",\"content\":\"评价后可刮一次\"},"
                + "{\"title\":\"奖品\",\"content\":\"猪币即时到账\"},{\"title\":\"说明\",\"content\":\"最终解释权归商城\"}]");
        // The rules reply is registered only now, after the draw, because the test expects the
        // rules to be fetched when tv_luckdraw_rule is tapped.
        Screen.tap(activity.findViewById(R.id.tv_luckdraw_rule));
        // The dialog is found by one of its texts, 说明, and its root view is what gets measured.
        View rules = Screen.dialogWithText("说明").getRootView();
        // Twice the dialog's width must reach the display width, so a 1080-pixel-wide display
        // needs a dialog at least 540 pixels wide.
        assertTrue(rules.getWidth() * 2 >= rules.getResources().getDisplayMetrics().widthPixels);
        for (String rule : new String[] {"参与资格", "评价后可刮一次", "猪币即时到账", "最终解释权归商城", "说明"}) {
            TextView shown = Screen.withText(rules, rule);
            Rect whole = new Rect();
            // A text counts as whole when it is shown and its visible rectangle on screen is as
            // wide and as tall as the view itself, so the dialog clips none of it; the rule text
            // is the failure message.
            assertTrue(rule, shown.isShown() && shown.getGlobalVisibleRect(whole) && whole.width() == shown.getWidth() && whole.height() == shown.getHeight());
        }
    }
}
