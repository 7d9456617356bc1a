/*
 * Runs the whole app once under Robolectric as a manual check rather than an assertion test. It
 * starts server.StandInServer, finds the launcher activity through the package manager and builds
 * it. It then steps time until the splash starts another activity, builds that one and lets it
 * settle. Finally it prints every visible, non-empty text and writes a screenshot of the window.
 * idle() is the only clock: each call sleeps 100 ms of real time, then runs the paused main looper
 * 100 ms on.
 */
package com.cylebex.volunteer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in its host (Robolectric) against the server stand-in, from the launcher
 * activity through the splash into MainActivity; prints the texts on screen and saves target/start.png.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {

    @Test
    public void start() throws Exception {
        // Started before any activity exists, so the requests the first screens make get answers.
        server.StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity that answers MAIN and LAUNCHER in this package; if the manifest
        // declares none, get(0) throws IndexOutOfBoundsException.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        // Naming the class makes the intent explicit, so the built activity gets the same intent a
        // launcher would send.
        launch.setClassName(app, launcher.activityInfo.name);
        Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup();
        // The splash waits on a real-time timer, then animates on the (paused) main looper.
        for (int i = 0; i < 40 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            idle();
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Thirty more rounds, about 3 s each way, give MainActivity time for its requests and
        // layout before the screen is read.
        for (int i = 0; i < 30; i++) {
            idle();
        }
        View decor = main.getWindow().getDecorView();
        System.out.println("Screen " + main.getClass().getSimpleName() + ":");
        printTexts(decor);
        // The decor view must already be laid out: Bitmap.createBitmap throws
        // IllegalArgumentException for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist there,
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    /** Lets background threads (timers, server calls) run, then runs the main looper 100 ms on. */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void printTexts(View view) {
        // Depth first; only TextViews, EditTexts and buttons included, are printed, and then only
        // when shown and holding text. Hidden ViewGroups are still walked, but any text inside
        // them is skipped because isShown() checks the ancestors too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
