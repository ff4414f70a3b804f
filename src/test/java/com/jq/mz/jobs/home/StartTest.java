/*
 * Drives the app's first launch from the splash screen onward. Each splash test queues a boot-page
 * reply on the servers rule, starts the splash with the manifest's launcher intent, and then
 * checks where accepting consent, declining it, skipping the countdown or a failed reply leads.
 * Consent is read through UserSpreManager's isAPPLYPermission flag: accepting leaves it false,
 * declining leaves it true, and presetting it to false acts as a user who agreed on an earlier
 * launch. The last test builds the main screen on its own and checks the application's activity
 * counter across lifecycle cycles.
 */
package com.jq.mz.jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.FlashActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.MyAlertFlashDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Splash with the privacy consent and the countdown, then the main screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit makes a new test instance, and so a new rule, for each test. Each test queues its
     * replies on the rule before building the screen that fetches them.
     */
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Boot page data for the reply calls below. No assertion reads the privacy link.
     */
    private static final String BOOT = "{\"privacyPolicyUrl\":\"http://app.example/p\",\"appClearMark\":\"0\",\"appClearVersion\":\"\"}";

    /**
     * Starts the splash with the exact intent a launcher would use, so the test also fails if the
     * manifest stops naming FlashActivity_ as the entry point. setup() runs create, start and
     * resume.
     */
    private static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FlashActivity_.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(FlashActivity_.class, launcher).setup().get();
    }

    private static MyAlertFlashDialog consentDialog() {
        // Checks both the dialog's type and isShowing, so the consent dialog is on screen before
        // its views are read or tapped.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MyAlertFlashDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MyAlertFlashDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void consentCountsDownToMainWithFourTabs() throws Exception {
        servers.reply("api/n/getSystemBootPage", BOOT);
        Activity flash = launch();
        MyAlertFlashDialog consent = consentDialog();
        assertEquals("温馨提示", consent.dialogTitle.getText().toString());
        Screen.tap(consent.relaSure);
        // Accepting leaves the flag false, the value the skip test presets to act as earlier
        // consent.
        assertFalse(UserSpreManager.getInstance().isAPPLYPermission());
        // The countdown on a real timer starts the main screen by itself.
        Intent[] next = new Intent[1];
        // The one-element array carries the started intent out of the lambda, because a lambda can
        // only capture effectively final locals.
        Wait.until(() -> (next[0] = shadowOf(flash).getNextStartedActivity()) != null);
        assertEquals(MainActivity_.class.getName(), next[0].getComponent().getClassName());
        assertTrue(flash.isFinishing());

        // The main screen is built from the intent the splash sent, so any extras it carries reach
        // MainActivity_.
        Activity main = Robolectric.buildActivity(MainActivity_.class, next[0]).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"首页", "商城", "购物车", "我的"};
        for (int i = 0; i < 4; i++) {
            // Each tab uses a custom view, so its title is read from homeTitle and not from the
            // tab's own text.
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.homeTitle);
            assertEquals(titles[i], title.getText().toString());
        }
        // The cart tab needs a login: a guest is sent to the login screen.
        shadowOf(main).clearNextStartedActivities();
        // Index 2 is the cart, the third entry of titles.
        tabs.getTabAt(2).select();
        assertEquals(LoginNewActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The mall tab is open to guests.
        tabs.getTabAt(1).select();
        // The mall is index 1. The pager landing on page 1 shows this tab was not redirected to
        // login.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void decliningConsentThenExitingClosesTheApp() throws Exception {
        servers.reply("api/n/getSystemBootPage", BOOT);
        Activity flash = launch();
        // Declining does not close the app at once; it opens a second, explaining MyAlertDialog.
        Screen.tap(consentDialog().relaCancle);
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain instanceof MyAlertDialog);
        assertEquals("退出应用", ((MyAlertDialog) explain).btnRight.getText().toString());
        // Tapping relaCancle on the explaining dialog must finish the splash without starting
        // another screen, and the flag is left true.
        Screen.tap(((MyAlertDialog) explain).relaCancle);
        assertTrue(flash.isFinishing());
        assertTrue(UserSpreManager.getInstance().isAPPLYPermission());
        assertEquals(null, shadowOf(flash).getNextStartedActivity());
    }

    @Test
    public void consentGivenBeforeSkipsTheDialogAndTheSkipButtonOpensMain() throws Exception {
        // Presets consent as given on an earlier launch, so no consent dialog should appear.
        UserSpreManager.getInstance().setAPPLYPermission(false);
        servers.reply("api/n/getSystemBootPage", BOOT);
        Activity flash = launch();
        TextView skip = flash.findViewById(R.id.tv_skip);
        // Waits for the countdown's skip text to be shown; it cannot appear while a consent dialog
        // is holding the splash.
        Wait.until(() -> skip.isShown() && skip.getText().toString().startsWith("跳过广告"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof MyAlertFlashDialog);
        // The tap goes to fl_skip, the frame around tv_skip.
        Screen.tap(flash.findViewById(R.id.fl_skip));
        assertEquals(MainActivity_.class.getName(), shadowOf(flash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(flash.isFinishing());
    }

    @Test
    public void failedBootPageClosesTheSplash() throws Exception {
        // Unlike the reply calls, this gives a whole response with returnCode 9999 and null
        // returnData, so the boot page fails.
        servers.json("api/n/getSystemBootPage", "{\"returnCode\":\"9999\",\"returnMsg\":\"系统繁忙\",\"returnData\":null}");
        Activity flash = launch();
        Wait.until(flash::isFinishing);
        assertEquals(null, shadowOf(flash).getNextStartedActivity());
    }

    @Test
    public void theMainScreenSentToTheBackgroundAndBackStillCountsOnce() throws Exception {
        UserSpreManager.getInstance().setAPPLYPermission(false);
        // Built without an intent and with consent preset, so no splash or dialog is involved.
        ActivityController<MainActivity_> main = Robolectric.buildActivity(MainActivity_.class).setup();
        for (int i = 0; i < 3; i++) {
            // Three full background-and-return cycles. A restart must not count as a new activity.
            main.pause().stop().restart().start().resume();
        }
        assertEquals(1, MyApplication.getInstance().getActivityCount());
        assertTrue(MyApplication.getInstance().isForeground());
        main.pause().stop().destroy();
        // Destroying the only activity brings the counter back to 0.
        assertEquals(0, MyApplication.getInstance().getActivityCount());
    }
}
