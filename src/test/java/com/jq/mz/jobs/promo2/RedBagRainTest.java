/*
 * Checks the red-packet rain at both ends. The game screen posts its result to the settle path and
 * shows the coupons won, and the rain service announces a rain due soon as a sticky EventBus
 * event. Both tests log in member 55 and set the replies before building the component, then wait
 * for a dialog or an event.
 */
package com.jq.mz.jobs.promo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.jq.mz.R;
import com.jq.mz.activities.RedBagRainGameActivity_;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.models.CouponRainInfoModel;
import com.jq.mz.server.RedBagRainService;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.RedBagRainSettlementDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The red-packet rain game settles its grab count; the service counts down to the next rain. */
@RunWith(RobolectricTestRunner.class)
public class RedBagRainTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void gameSettlesWhenTheRainEndsAndShowsTheCouponsWon() throws Exception {
        TestUser.login("55", "tk");
        servers.reply("api/y/couponRain/settle", "{\"shareAble\":false,\"nextRainTipContent\":\"下一场20:00开始\","
                + "\"couponList\":[{\"amountType\":2,\"denomination\":\"20\",\"displayName\":\"满100减20\"}]}");
        // gameSeconds 1 ends the game quickly. Nothing is tapped in between, and the settle body
        // below must carry score 0.
        CouponRainInfoModel rain = new Gson().fromJson("{\"id\":\"r1\",\"gameSeconds\":1,\"bombPercent\":0.2}", CouponRainInfoModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedBagRainGameActivity_.class)
                .putExtra("CouponRainInfoModel", rain).putExtra("recordId", "rec7").putExtra("rainType", "S");
        Activity activity = Robolectric.buildActivity(RedBagRainGameActivity_.class, intent).setup().get();

        // ShadowDialog.getLatestDialog returns the most recently shown dialog, so this waits until
        // the settlement dialog has opened.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof RedBagRainSettlementDialog);
        String settle = Screen.body(servers, "couponRain/settle");
        assertTrue(settle, settle.contains("\"recordId\":\"rec7\"") && settle.contains("\"memberId\":\"55\"") && settle.contains("\"score\":\"0\""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Denomination 20, the displayName and nextRainTipContent from the settle reply must all
        // appear among the texts of the dialog's view tree.
        assertTrue(Screen.texts(dialog.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("20", "满100减20", "下一场20:00开始")));
        // After settling, rl_redbagrain_left must be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_redbagrain_left).getVisibility());
    }

    @Test
    public void serviceCountsDownToARainStartingWithinFiveMinutes() throws Exception {
        TestUser.login("55", "tk");
        long now = System.currentTimeMillis();
        // The start is now + 120_000 ms and the end is now + 180_000 ms: a rain two minutes away
        // that lasts one minute.
        servers.reply("api/n/couponRain", "{\"rain\":true,\"systemCurrentTime\":" + now + ",\"couponRain\":{\"id\":\"r2\",\"status\":\"1\","
                + "\"startTime\":" + (now + 120_000) + ",\"endTime\":" + (now + 180_000) + "}}");
        Robolectric.buildService(RedBagRainService.class).create().startCommand(0, 1);

        // The event is posted sticky, so the test can read it afterwards without registering a
        // subscriber.
        Wait.until(() -> EventBus.getDefault().getStickyEvent(RedBagsRainEvent.class) != null);
        RedBagsRainEvent event = EventBus.getDefault().getStickyEvent(RedBagsRainEvent.class);
        // The status must be the countdown start for rain r2. The 5_000 ms tolerance absorbs the
        // time between reading now and the service computing its countdown, so 118_700 passes and
        // 114_000 fails.
        assertEquals(RedBagsRainEvent.REDBAGSRAINSTATUS_COUNTDOWNSTART, event.redbagsRainStatus);
        assertEquals("r2", event.couponRainInfoModel.getId());
        // about two minutes left until the rain starts
        assertTrue(String.valueOf(event.redbagsRainUnstartCountDownTime), Math.abs(event.redbagsRainUnstartCountDownTime - 120_000) < 5_000);
        assertTrue(Screen.body(servers, "api/n/couponRain").contains("\"memberId\":\"55\""));
    }
}
