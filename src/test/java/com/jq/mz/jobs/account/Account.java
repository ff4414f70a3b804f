package com.jq.mz.jobs.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.robolectric.shadows.ShadowToast;

import standin.ShopApiServer;

/** What the account screens show and send. */
final class Account {
    private Account() {
    }

    /** Text of the latest toast (ToastUtil shows its text in a custom view). */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Body of the last request whose path ends with name, or null. */
    static String body(StandInServers servers, String name) {
        String body = null;
        for (ShopApiServer.Call call : servers.api.calls()) {
            if (call.path.endsWith(name)) {
                body = call.body;
            }
        }
        return body;
    }

    /** A member signed in as the login answer leaves it, with its member type ("3": a visitor with no phone bound). */
    static void signIn(String memberId, String type) {
        String bound = "3".equals(type) ? "0" : "1";
        UserSpreManager.getInstance().setLoginResponseCache(new Gson().fromJson("{\"memberId\":\"" + memberId + "\",\"token\":\"t-"
                + memberId + "\",\"type\":\"" + type + "\",\"isBingMobile\":\"" + bound + "\"}", LoginResponse.class));
    }

    /** Waits until the app starts the given screen and returns the intent it used (Robolectric keeps every start twice: forget both). */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Wait.until(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
        Intent next = shadowOf(from).getNextStartedActivity();
        shadowOf(from).clearNextStartedActivities();
        return next;
    }

    /** MD5 digest in lower-case hex, as the app sends passwords. */
    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
