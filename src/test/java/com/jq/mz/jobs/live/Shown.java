package com.jq.mz.jobs.live;

import android.widget.TextView;
import android.widget.Toast;

import com.jq.mz.testsupport.StandInServers;

import org.robolectric.shadows.ShadowToast;

/** What the app showed or sent, read the same way by the live tests. */
final class Shown {
    private Shown() {
    }

    /** Text of the last toast (ToastUtil shows its text in a custom view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** Body of the last request to a path ending with the given name, or null. */
    static String body(StandInServers servers, String path) {
        return servers.api.calls().stream().filter(c -> c.path.endsWith(path)).map(c -> c.body).reduce((a, b) -> b).orElse(null);
    }
}
