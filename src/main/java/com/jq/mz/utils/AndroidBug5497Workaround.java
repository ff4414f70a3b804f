/*
 * Resizes the first child of an activity's content frame so its height follows the visible window,
 * shrinking the content when something such as a soft keyboard covers part of the screen. The
 * constructor hooks a global layout listener. On each layout pass the listener compares the
 * visible frame height with the last height seen and, when it changed, sets a new layout height on
 * the child and asks for a new layout. assistActivity must be called after the content view is
 * set, because the constructor reads child 0 of the content frame.
 */
package com.jq.mz.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always counts as a change and sets an initial height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        // The listener registered in the constructor holds the only reference to this instance.
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(final Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent(activity);
            }
        });
        // Cached once: later resizes write the new height into this same params object, and
        // requestLayout then applies it.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent(Activity activity) {
        int usableHeightNow = computeUsableHeight(activity);
        if (usableHeightNow != usableHeightPrevious) {
            // Full root view height minus the navigation bar height is the height available when
            // no keyboard is shown.
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight()-getVirtualBarHeight(activity);
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            int statusBarHeight = Utils.getStatusBarHeight(activity);
            // For example, a root of 2000 with a nav bar of 100 gives 1900. A visible height of
            // 1100 gives 800, and minus a status bar of 60 that is 740. That is above 1900/4 =
            // 475, so the height becomes 1160. A visible 1840 gives 0, so the height becomes 1900.
            heightDifference=heightDifference-statusBarHeight;
            if (heightDifference > (usableHeightSansKeyboard/4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference ;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // Recorded after the resize, so later layout passes at the same visible height do
            // nothing and the requestLayout above does not keep triggering resizes.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight(Activity activity) {
        Rect r = new Rect();
        // The visible display frame leaves out the window area hidden by the keyboard; its
        // top-to-bottom span is returned.
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int virtualBarHeight = getVirtualBarHeight(activity);
        return (r.bottom - r.top);
    }

    public int getVirtualBarHeight(Activity activity) {
        return NavigationBarHeightTool.getNavigationBarHeightIfRoom(activity);
    }
}
