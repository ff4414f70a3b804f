/*
 * Builds a rounded TextView for each message and shows it as a centred short toast. The colours
 * and the last toast are static, shared by every caller. A call from a background thread is
 * reposted to the main thread, where any earlier toast is cancelled before the new one is shown.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.jq.mz.MyApplication;

/**
 * Short centred toast with the colours set by setMsgColor / setBgColor. Safe from any thread;
 * a new toast replaces the one still showing.
 */
public class ToastUtil {
    private static int msgColor = Color.WHITE;
    private static int bgColor = 0xCC000000;
    /**
     * The last toast shown, kept so the next call can cancel it; it is only touched on the main
     * thread.
     */
    private static Toast toast;
    /**
     * Bound to the main looper, so whatever it posts runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void setMsgColor(int color) {
        msgColor = color;
    }

    public static void setBgColor(int color) {
        bgColor = color;
    }

    public static void showShort(String msg) {
        showToast(msg);
    }

    public static void showToast(String msg) {
        // Uses the application instance as context, so callers need no context of their own.
        showToast(MyApplication.getInstance(), msg);
    }

    public static void showToast(Context context, final String msg) {
        // A null context or a null or empty message shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Keeping the application context means neither the toast nor the posted Runnable holds an
        // Activity.
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Off the main thread, the same call is posted to the main looper, where this check then
        // passes; the colours are read at that later moment.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showToast(app, msg);
                }
            });
            return;
        }
        float density = app.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(app);
        tv.setText(msg);
        tv.setTextColor(msgColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        // Padding of 16 dp left and right and 10 dp top and bottom, converted with the display
        // density, e.g. 48 and 30 px at a density of 3.
        int h = (int) (16 * density), v = (int) (10 * density);
        tv.setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(6 * density);
        tv.setBackground(bg);
        // Cancelling first stops a quick run of calls from queueing toasts one after another.
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(app);
        toast.setView(tv);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
