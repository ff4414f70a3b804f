package com.jq.mz.jobs.promo1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowToast;

/** Reads what a screen shows. */
final class Screens {
    private Screens() {
    }

    /** The texts of all shown TextViews under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The text of the latest toast (the app's toasts carry their text in a TextView). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The body of the last request the app sent to an API path ("" when none). */
    static String sent(StandInServers servers, String path) {
        return servers.api.calls().stream().filter(c -> c.path.endsWith(path)).map(c -> c.body).reduce((a, b) -> b).orElse("");
    }

    /** Whether some request to an API path carried the given text. */
    static boolean sent(StandInServers servers, String path, String part) {
        return servers.api.calls().stream().anyMatch(c -> c.path.endsWith(path) && c.body.contains(part));
    }

    /** The view of the page a fragment pager shows. */
    static View page(ViewPager pager) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The texts of a list's row, scrolled into view first. */
    static List<String> row(RecyclerView list, int position) {
        Wait.until(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
