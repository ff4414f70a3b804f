package com.jq.mz.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.time.Duration;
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

    /** Taps the shown text with a finger: the label itself or a clickable view holding it must take the touch. */
    public static void tap(View view, String text) {
        tap(textViews(view, true).filter(each -> text.contentEquals(each.getText())).findFirst()
                .orElseThrow(() -> new AssertionError("no shown text " + text)));
    }

    /**
     * Taps a view as a finger does: scrolls it into view, then a touch down and up at its centre in
     * its window. Fails when the view is not shown, has no size, lies outside the window, or the
     * touch lands on another clickable view.
     */
    public static void tap(View target) {
        View root = target.getRootView();
        float[] at = fingerAt(target);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(touch(down, down, MotionEvent.ACTION_DOWN, at[0], at[1]));
        View taker = touchTaker(root);
        View holder = target;
        while (holder != null && holder != taker) {
            holder = holder.getParent() instanceof View ? (View) holder.getParent() : null;
        }
        if (holder == null || (taker != target && !taker.isClickable() && !taker.isLongClickable())) {
            root.dispatchTouchEvent(touch(down, down + 50, MotionEvent.ACTION_CANCEL, at[0], at[1]));
            throw new AssertionError("the touch at " + describe(target) + " lands on " + describe(taker));
        }
        root.dispatchTouchEvent(touch(down, down + 50, MotionEvent.ACTION_UP, at[0], at[1]));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger from the centre of a shown view (a list, a swipe row) by dx and dy pixels, in steps, and lifts it. */
    public static void drag(View view, float dx, float dy) {
        View root = view.getRootView();
        float[] at = fingerAt(view);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(touch(down, down, MotionEvent.ACTION_DOWN, at[0], at[1]));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(touch(down, down + step * 20, MotionEvent.ACTION_MOVE, at[0] + dx * step / 10, at[1] + dy * step / 10));
        }
        root.dispatchTouchEvent(touch(down, down + 220, MotionEvent.ACTION_UP, at[0] + dx, at[1] + dy));
        Wait.millis(300);
    }

    /** The centre of a view in its window, after scrolling it into view; fails when a finger can't reach it. */
    private static float[] fingerAt(View view) {
        // a frame passes first, so a dialog just shown or a list just filled is laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(describe(view) + (view.isShown() ? " has no size" : " is not shown"));
        }
        View root = view.getRootView();
        int[] inWindow = new int[2];
        view.getLocationInWindow(inWindow);
        float x = inWindow[0] + view.getWidth() / 2f;
        float y = inWindow[1] + view.getHeight() / 2f;
        Rect shown = new Rect();
        boolean anyShown = view.getGlobalVisibleRect(shown); // in the window's coordinates
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight() || !anyShown || !shown.contains((int) x, (int) y)) {
            throw new AssertionError(describe(view) + " lies outside the window (centre " + x + "," + y + " in " + root.getWidth() + "x" + root.getHeight() + ")");
        }
        return new float[] {x, y};
    }

    private static MotionEvent touch(long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        return event;
    }

    /** The view that took the touch down under a window's root: the end of its chain of touch targets. */
    private static View touchTaker(View root) {
        try {
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            View taker = root;
            while (taker instanceof ViewGroup && first.get(taker) != null) {
                Object touchTarget = first.get(taker);
                Field child = touchTarget.getClass().getDeclaredField("child");
                child.setAccessible(true);
                taker = (View) child.get(touchTarget);
            }
            return taker;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String describe(View view) {
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException generated) {
            // an id the code made: the class names the view
        }
        return view.getClass().getSimpleName() + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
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
        View[] row = new View[1];
        Wait.until(() -> {
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
            }
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        });
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // an answer handled in the wait's last idle can change the list: its old row is stale, so the new one is waited for
        return holder == null ? row(list, position) : holder.itemView;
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

    /** Waits for a request to an API path and returns the body of the last one: sent, not answered (the stand-in records it first). */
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
