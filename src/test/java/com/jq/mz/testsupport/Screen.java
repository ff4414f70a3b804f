package com.jq.mz.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ShopApiServer;

/** Reads and taps what a screen shows, and looks up the requests the app sent to the stand-in API. */
public final class Screen {
    private Screen() {
    }

    /** The texts of the TextViews shown under a view (visible, as is every view between), in tree order. */
    public static List<String> texts(View view) {
        return textViews(view, true).map(each -> each.getText().toString()).collect(Collectors.toList());
    }

    /** The first TextView under a view whose text is exactly text, shown or not, or null. */
    public static TextView withText(View view, String text) {
        return textViews(view, false).filter(each -> text.contentEquals(each.getText())).findFirst().orElse(null);
    }

    /** Taps the shown text: the nearest view holding it that listens for clicks. */
    public static void tap(View view, String text) {
        View target = textViews(view, true).filter(each -> text.contentEquals(each.getText())).findFirst().get();
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** The first view of a type under a view (itself included), shown or not, or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        return tree(view, false).filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The amount a price text shows ("¥ 12.5" -> 12.5). */
    public static double money(TextView view) {
        String digits = view.getText().toString().replaceAll("[^0-9.-]", "");
        return digits.isEmpty() ? Double.NaN : Double.parseDouble(digits);
    }

    /** The row of a list at an adapter position, waiting for it and scrolling it into view. */
    public static View row(RecyclerView list, int position) {
        boolean[] scrolled = {false};
        View[] row = new View[1];
        Wait.until(() -> {
            if (list.findViewHolderForAdapterPosition(position) == null) {
                if (scrolled[0] && list.getHeight() == 0) {
                    // a list that scrolling gives no room is laid out tall enough for its rows
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 20000);
                } else {
                    list.scrollToPosition(position);
                    scrolled[0] = true;
                }
            }
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        });
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? row[0] : holder.itemView;
    }

    /** The view of the page a fragment pager shows. */
    public static View page(ViewPager pager) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The view showing that text in a showing dialog, waiting for one to show it. */
    public static View dialogWithText(String text) {
        View[] found = new View[1];
        Wait.until(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && (found[0] = withText(dialog.getWindow().getDecorView(), text)) != null) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The text of the latest toast (ToastUtil shows it in a TextView of its own), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Whether the app has shown a toast (through ToastUtil's TextView) with that text. */
    public static boolean toasted(String text) {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(toast -> toast.getView() instanceof TextView && text.contentEquals(((TextView) toast.getView()).getText()));
    }

    /** Waits until the app starts the given screen and returns the intent it used (Robolectric keeps every start twice: forget both). */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Wait.until(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
        Intent next = shadowOf(from).getNextStartedActivity();
        shadowOf(from).clearNextStartedActivities();
        return next;
    }

    /** The body of the last request to an API path (e.g. "api/n/login" or "login"), or null when none was sent. */
    public static String body(StandInServers servers, String path) {
        return callsTo(servers, path).map(call -> call.body).reduce((earlier, later) -> later).orElse(null);
    }

    /** Waits for a request to an API path and returns the body of the last one. */
    public static String awaitBody(StandInServers servers, String path) {
        Wait.until(() -> count(servers, path) > 0);
        return body(servers, path);
    }

    public static int count(StandInServers servers, String path) {
        return (int) callsTo(servers, path).count();
    }

    /** Whether a request to an API path was sent whose body contains part. */
    public static boolean sent(StandInServers servers, String path, String part) {
        return callsTo(servers, path).anyMatch(call -> call.body.contains(part));
    }

    private static Stream<ShopApiServer.Call> callsTo(StandInServers servers, String path) {
        return servers.api.calls().stream().filter(call -> call.path.split("\\?")[0].endsWith("/" + path));
    }

    private static Stream<TextView> textViews(View view, boolean shownOnly) {
        return tree(view, shownOnly).filter(TextView.class::isInstance).map(TextView.class::cast);
    }

    /** The view and the views under it, in tree order; when shownOnly, only those visible as is every view between. */
    private static Stream<View> tree(View view, boolean shownOnly) {
        if (shownOnly && view.getVisibility() != View.VISIBLE) {
            return Stream.empty();
        }
        if (!(view instanceof ViewGroup)) {
            return Stream.of(view);
        }
        ViewGroup group = (ViewGroup) view;
        return Stream.concat(Stream.of(view), IntStream.range(0, group.getChildCount()).mapToObj(group::getChildAt).flatMap(child -> tree(child, shownOnly)));
    }
}
