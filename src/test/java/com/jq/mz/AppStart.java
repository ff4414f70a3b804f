/*
 * Runs the app's start in Robolectric, with a StandInServers rule recording every request. Without
 * start.activity it builds the launcher activity from the package manager. It then pumps the main
 * looper with real sleeps and taps the confirm view of any showing MyAlertFlashDialog, until that
 * activity starts another one. It then builds that next activity and moves the first through
 * pause, stop and destroy. With start.activity it builds the named class directly. Either way the
 * looper runs eight more seconds before the decor view is drawn to a PNG and the recorded calls
 * are written one per line.
 */
package com.jq.mz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.views.widget.dialog.MyAlertFlashDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app through its launcher with the stand-in servers serving a data folder
 * (-Dstart.data, default stubs/data), lets the splash hand over, or opens -Dstart.activity
 * instead, and draws the screen to target/start/screen.png; the requests go to
 * target/start/requests.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppStart {
    /**
     * The path is relative to the working directory the test runs in.
     */
    private static final File OUT = new File("target/start");

    @Rule
    public final StandInServers servers = new StandInServers(new File(System.getProperty("start.data", "stubs/data")), true);

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("start.activity");
        Activity shown;
        if (screen == null) {
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launcher == null) {
                throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
            }
            ActivityController<? extends Activity> flash = build(launcher);
            Intent next = null;
            // The splash counts down on a real timer, so real time passes along with the looper.
            for (int i = 0; next == null && i < 300; i++) {
                run(100);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog instanceof MyAlertFlashDialog && dialog.isShowing()) {
                    Screen.tap(((MyAlertFlashDialog) dialog).relaSure);
                }
                // getNextStartedActivity removes the intent it returns, so each round sees only
                // starts made since the last check.
                next = shadowOf(flash.get()).getNextStartedActivity();
            }
            if (next == null) {
                throw new AssertionError("the splash started nothing; requests: " + servers.api.calls());
            }
            // The splash is paused before the next activity is built and only stopped and
            // destroyed afterwards, in the same order a real hand-over follows.
            flash.pause();
            shown = build(next).get();
            flash.stop().destroy();
        } else {
            shown = build(new Intent(app, Class.forName(screen))).get();
        }
        // Eight seconds, as 80 steps of 100 ms, let the shown screen finish its requests and
        // layout before it is drawn.
        run(8000);
        OUT.mkdirs();
        View decor = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the qualifiers make the screen 360dp by
        // 760dp at xhdpi, which is 2 px per dp.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(OUT, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(OUT, "requests.txt").toPath(),
                servers.api.calls().stream().map(Object::toString).collect(Collectors.toList()));
    }

    private static ActivityController<? extends Activity> build(Intent intent) throws ClassNotFoundException {
        // The intent needs an explicit component; both the launcher intent and Intent(app, Class)
        // carry one.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, postCreate and resume, and adds it to
        // the window.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void run(long millis) throws InterruptedException {
        // Time moves in 100 ms steps, so a value that is not a multiple rounds up: 150 runs two
        // steps, or 200 ms. Each step sleeps in real time and also advances the looper clock, for
        // code that depends on either.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
