/*
 * A start records a deadline on the elapsed-realtime clock and posts one Runnable. Each run
 * recomputes the time left from that clock, reports it through onTick and posts itself again,
 * until the time left reaches zero and onFinish is called. The running flag together with the
 * single Runnable keeps at most one chain of ticks pending.
 */
package com.jq.mz.views.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Countdown that ticks every interval on the main thread, measured against the clock so the
 * ticks do not drift. stop and reset cancel it and rewind it to the full time.
 */
public class CountDownTimerSupport {
    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountDownTimerListener listener;
    private long stopTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Recomputing from the clock on each run keeps late deliveries from adding up.
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            if (listener != null) {
                listener.onTick(left);
            }
            // Example: 10000 ms with a 3000 ms interval ticks at about 10000, 7000, 4000 and 1000
            // ms left, then waits only 1000 ms and finishes.
            handler.postDelayed(this, Math.min(interval, left));
        }
    };

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.interval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick runs on the next pass of the main loop and reports almost the full time.
        handler.post(tick);
    }

    public void stop() {
        reset();
    }

    public void reset() {
        // Removing the pending tick ends the chain; a later start counts the full time again from
        // a new deadline.
        handler.removeCallbacks(tick);
        running = false;
    }
}
