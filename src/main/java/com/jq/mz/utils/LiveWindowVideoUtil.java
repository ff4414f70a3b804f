/*
 * Shows a single floating overlay that holds a video player, through the shared instance.
 * showPermissionWindow checks the overlay permission with RomUtils and then builds a frame with
 * three stacked children: the player container, a full-size view that catches taps, and a close
 * icon. It adds that frame through the WindowManager and hands the container to the listener's
 * bindView. The instance keeps the window manager and the attached frame so dismissWindow can
 * remove it later. setWindowSize only affects windows shown after it is called.
 */
package com.jq.mz.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The floating video window: a small overlay holding the player, with a close button; a tap on
 * it goes back to the video page.
 */
public class LiveWindowVideoUtil {

    /**
     * dismissWindow finds the shown window through floatView, so showing and dismissing must go
     * through this same object.
     */
    private static final LiveWindowVideoUtil INSTANCE = new LiveWindowVideoUtil();

    private WindowManager windowManager;
    /**
     * The root frame while it is attached, otherwise null. dismissWindow removes a window only
     * when this is non-null, and windowManager is always set before this is.
     */
    private View floatView;
    /**
     * The size is in dp and is converted to pixels only when the window is shown, giving 84 by 150
     * by default.
     */
    private int widthDp = 84;
    private int heightDp = 150;

    public interface OnPermissionListener {
        /** No overlay permission. */
        void showPermissionDialog();

        /** The window is shown; the player goes into this container. */
        void bindView(View view);

        /** Closed with its close button. */
        void unbindServer();

        /** Tapped: go back to the video page. */
        void backLivingListener();
    }

    public static LiveWindowVideoUtil getInstance() {
        return INSTANCE;
    }

    public void setWindowSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public void showPermissionWindow(Context context, OnPermissionListener listener) {
        if (!RomUtils.checkFloatWindowPermission(context)) {
            listener.showPermissionDialog();
            return;
        }
        // Removes any window left from an earlier call, so repeated calls don't stack windows or
        // lose track of one.
        dismissWindow();
        FrameLayout root = new FrameLayout(context);
        FrameLayout container = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This transparent view sits above the container, so taps go to backLivingListener and not
        // to the player views. A FrameLayout puts later children on top, so the order of the
        // addView calls matters.
        View touch = new View(context);
        touch.setOnClickListener(v -> listener.backLivingListener());
        root.addView(touch, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            // The window is already gone when unbindServer runs.
            dismissWindow();
            listener.unbindServer();
        });
        // The icon is a 24dp square pinned to the top end. It is added last so it sits above the
        // touch view and gets its own clicks.
        int closeSize = Utils.dip2px(context, 24);
        root.addView(close, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.END | Gravity.TOP));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(Utils.dip2px(context, widthDp), Utils.dip2px(context, heightDp),
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With END|BOTTOM gravity, x and y are insets from the right and bottom edges: 10dp and
        // 100dp.
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        lp.x = Utils.dip2px(context, 10);
        lp.y = Utils.dip2px(context, 100);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(root, lp);
        // This is set only after addView returns, so a failed addView leaves floatView null.
        floatView = root;
        listener.bindView(container);
    }

    public void dismissWindow() {
        if (floatView != null) {
            windowManager.removeView(floatView);
            floatView = null;
        }
    }
}
