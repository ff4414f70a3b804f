package com.jq.mz.jobs.orders;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.ShopApiServer;

/** Small look-ups shared by the order tests. */
final class Ui {
    private Ui() {
    }

    /** UserManager lets one request per key through per clock second: start a test in a fresh second. */
    static void freshSecond() {
        long second = System.currentTimeMillis() / 1000;
        Wait.until(() -> System.currentTimeMillis() / 1000 > second);
    }

    /** Waits for the last request to a path and returns its body. */
    static String sent(StandInServers servers, String path) {
        Wait.until(() -> last(servers, path) != null);
        return last(servers, path).body;
    }

    static ShopApiServer.Call last(StandInServers servers, String path) {
        ShopApiServer.Call found = null;
        for (ShopApiServer.Call c : servers.api.calls()) {
            if (c.path.endsWith("/" + path)) {
                found = c;
            }
        }
        return found;
    }

    static int count(StandInServers servers, String path) {
        return (int) servers.api.calls().stream().filter(c -> c.path.endsWith("/" + path)).count();
    }

    /** The shown row of a list at an adapter position (laid out tall enough first when not shown yet). */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(position);
        if (shown != null) {
            return shown.itemView;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root whose text is exactly text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first list under root. */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with that text in the showing dialogs, waiting for one to show it. */
    static View dialogWithText(String text) {
        View[] found = new View[1];
        Wait.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && (found[0] = withText(d.getWindow().getDecorView(), text)) != null) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The amount a price text shows ("¥ 12.5" -> 12.5). */
    static double money(TextView view) {
        String digits = view.getText().toString().replaceAll("[^0-9.-]", "");
        return digits.isEmpty() ? Double.NaN : Double.parseDouble(digits);
    }

    /** Whether the app has shown a toast with that text (ToastUtil shows a TextView as the toast's view). */
    static boolean toasted(String text) {
        for (Toast t : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() instanceof TextView && text.equals(((TextView) t.getView()).getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
