/*
 * Checks the update prompt of MainActivity_ under Robolectric by writing the version endpoint's
 * reply and comparing its appVersion with the installed code of 90. A newer version with isMust 0
 * gives a cancelable dialog with a close icon, isMust 1 removes both, and an equal version shows a
 * latest-version message. Each reply file must be written before the check that reads it.
 */
package com.jq.mz.jobs.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.UploadAlertDialog;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The installed version code is 90 (the manifest). */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Screen.count matches this path by suffix.
     */
    private static final String VERSION = "api/n/getAppNewVersion20170823";
    private static final String PACKAGE = "app/mz.apk";

    private static UploadAlertDialog shownUpdate() {
        // The version reply arrives asynchronously, so this waits; a dismissed earlier dialog
        // fails the isShowing test.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof UploadAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (UploadAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String content(UploadAlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txtContent)).getText().toString();
    }

    @Test
    public void newerVersionOffersUpdate() throws Exception {
        // Version 91 is one above the installed 90, and isMust 0 keeps the dialog optional.
        servers.reply(VERSION, "{\"appVersion\":91,\"isMust\":\"0\",\"launchContent\":\"修复了已知问题\"}");
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class)).setup().get();
        UploadAlertDialog dialog = shownUpdate();
        assertEquals("修复了已知问题", content(dialog));
        assertEquals(View.VISIBLE, dialog.getIvCancel().getVisibility());
        assertTrue(shadowOf(dialog).isCancelable());

        // at least half the screen wide, to be read; 立即更新 takes a finger and asks for storage to download into
        View window = dialog.getWindow().getDecorView();
        Screen.tap(window, "立即更新");
        // A 1080-pixel-wide screen needs a dialog at least 540 wide.
        assertTrue(window.getWidth() * 2 >= window.getResources().getDisplayMetrics().widthPixels);
        assertEquals(View.GONE, dialog.getIvCancel().getVisibility());
        // The first tap asks for write storage before any download.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void mineTabCheckIsForcedOrLatest() throws Exception {
        TestUser.login("70", "tk");
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class)).setup().get();
        // the check at start gets no answer (404)
        Wait.until(() -> Screen.count(servers, VERSION) > 0);

        // the mine tab's "版本信息" row: the same version as installed is the latest
        servers.reply(VERSION, "{\"appVersion\":90,\"isMust\":\"1\",\"launchContent\":\"\"}");
        // true runs the check as the row does; version 90 equals the installed one, so the dialog
        // reports latest even with isMust 1.
        main.getAppNewVersion(true);
        assertEquals("已是最新版本！", content(shownUpdate()));
        // Dismissed so the next shownUpdate waits for a new dialog instead of returning this one.
        ShadowDialog.getLatestDialog().dismiss();

        // the package address answers 404
        servers.reply(VERSION, "{\"appVersion\":91,\"isMust\":\"1\",\"launchContent\":\"必须升级\",\"packageUrl\":\"http://" + StandInServers.API_HOST + "/appService/" + PACKAGE + "\"}");
        main.getAppNewVersion(true);
        UploadAlertDialog forced = shownUpdate();
        assertEquals("必须升级", content(forced));
        // isMust 1 makes the dialog uncancelable.
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.getIvCancel().getVisibility());

        // the failed download asks to try again, and a second 立即更新 downloads anew
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View window = forced.getWindow().getDecorView();
        Screen.tap(window, "立即更新");
        Wait.until(() -> Screen.toasted("您的网络好像不太给力，请稍后重试"));
        // Exactly one request for the package so far.
        assertEquals(1, Screen.count(servers, PACKAGE));
        Screen.tap(window, "立即更新");
        // The second tap sends a new request rather than stopping at the failure.
        Wait.until(() -> Screen.count(servers, PACKAGE) == 2);
    }
}
