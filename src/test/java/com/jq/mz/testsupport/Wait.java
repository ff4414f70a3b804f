package com.jq.mz.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Lets real time and the main looper run until the app has done something (an answer came back, a screen filled). */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            millis(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock reach the next second: the app refuses a request repeated within one second, as a user's retry comes later. */
    public static void nextSecond() {
        long second = System.currentTimeMillis() / 1000;
        until(() -> System.currentTimeMillis() / 1000 > second);
    }

    public static void millis(long millis) {
        for (long t = 0; t < millis; t += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
