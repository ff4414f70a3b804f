package com.jq.mz.jobs.promo2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import java.util.ArrayList;
import java.util.List;

import standin.ShopApiServer;

/** Reads what a screen shows and what the app asked the stand-in API. */
final class Ui {
    private Ui() {
    }

    /** Texts of the shown TextViews under root, in tree order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first TextView under root showing exactly text, shown or not. */
    static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The app refuses a call repeated within the same second (RequestTimesManager, UserManager; kept
     * for the whole test run): lets that second pass, so the next call is never a repeat.
     */
    static void unthrottle() {
        long second = System.currentTimeMillis() / 1000;
        Wait.until(() -> System.currentTimeMillis() / 1000 > second);
    }

    /** Text of the latest toast (ToastUtil shows its text in a custom view). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** Body of the last request whose path ends with name, or null. */
    static String body(StandInServers servers, String name) {
        String body = null;
        for (ShopApiServer.Call call : servers.api.calls()) {
            if (call.path.split("\\?")[0].endsWith(name)) {
                body = call.body;
            }
        }
        return body;
    }

    /** Whether any request to name carried part in its body. */
    static boolean sent(StandInServers servers, String name, String part) {
        for (ShopApiServer.Call call : servers.api.calls()) {
            if (call.path.split("\\?")[0].endsWith(name) && call.body.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
