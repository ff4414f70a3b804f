/*
 * Covers the integral pages when replies fail or are empty: a failing mall list, a member with no
 * total and no details, and a scratch card whose draw report fails. Each test waits for the view
 * the page uses for that state. The draw test also counts how many requests were made.
 */
package com.jq.mz.jobs.promo2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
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

/** Integral mall, my integral and luck draw when the server fails or has nothing. */
@RunWith(RobolectricTestRunner.class)
public class IntegralRulesTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets a new rule instance.
     */
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void aFailedMallShowsTheErrorFrame() throws Exception {
        TestUser.login("31", "tk");
        // The mall list is answered through json with a returnCode and returnMsg body, and the
        // test expects frameLayout to become visible.
        servers.json("api/n/getSingleIntegralMallActivityList", "{\"returnCode\":\"9999\",\"returnMsg\":\"系统繁忙\"}");
        Activity activity = Robolectric.buildActivity(IntegralMallActivity_.class).setup().get();
        View frame = activity.findViewById(R.id.frameLayout);
        Wait.until(() -> frame.getVisibility() == View.VISIBLE);
    }

    @Test
    public void noTotalIntegralShowsZeroAndTheEmptyFrame() throws Exception {
        TestUser.login("31", "tk");
        servers.reply("api/n/getSingleIntegralMallActivityList", "{\"integral\":0,\"data\":[],\"productTypeList\":[]}");
        // No total is given and the detail list is empty; textView189 is expected to read "0", and
        // frameLayout is expected to show for the empty list.
        servers.reply("api/y/getIntegralDtlList", "{\"totalPage\":0,\"totalIntegral\":\"\",\"interalDtlList\":[]}");
        Activity activity = Robolectric.buildActivity(MineIntegralActivity_.class).setup().get();
        TextView total = activity.findViewById(R.id.textView189);
        Wait.until(() -> "0".equals(total.getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frameLayout).getVisibility());
    }

    @Test
    public void aFailedDrawHidesTheResultAndIsNotSentTwice() throws Exception {
        TestUser.login("31", "tk");
        // The draw report is answered with a returnCode body and an empty returnMsg.
        servers.json("api/y/addMemberCommentDraw", "{\"returnCode\":\"9999\",\"returnMsg\":\"\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckAdrwActivity_.class)
                .putExtra("integral", "20").putExtra("subOrderId", "S9");
        Activity activity = Robolectric.buildActivity(LuckAdrwActivity_.class, intent).setup().get();
        View card = activity.findViewById(R.id.scratch_view);
        View result = activity.findViewById(R.id.rl_luckdraw_lotteryed);
        // Two taps on the card, each a down and an up at (2, 2) with no move; after each one, the
        // result panel rl_luckdraw_lotteryed is expected to be gone.
        for (int i = 0; i < 2; i++) {
            long t = SystemClock.uptimeMillis();
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 2, 2, 0));
            Wait.until(() -> result.getVisibility() == View.GONE);
        }
        // After the failed draw the card is still visible, and one addMemberCommentDraw request
        // across both taps shows the second tap did not send the draw again.
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(1, Screen.count(servers, "addMemberCommentDraw"));
    }
}
