/*
 * Tests the splash screen in two ways. WelcomeActivity must finish and start MainActivity, which
 * then shows ActMainFragment under a bottom bar with the four section labels. Leaving the splash
 * before its first second is up must start nothing at all. The second test swaps RxJava's
 * computation scheduler for a TestScheduler, so the splash's timer moves only when the test moves
 * it.
 */
package com.cylebex.volunteer;

import android.content.Intent;

import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.activities.WelcomeActivity;
import com.cylebex.volunteer.fragments.ActMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends Harness {

    @Test
    public void launcherOpensMainWithActivityTabAndBottomBar() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Each check calls advance(100) before reading isFinishing, so waiting also moves the
        // splash's delay on.
        waitFor(() -> {
            advance(100);
            return welcome.get().isFinishing();
        });
        // Robolectric records the started intent, and its component must name MainActivity.
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's own intent, so MainActivity gets whatever extras the splash put
        // in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> current(main) instanceof ActMainFragment);
        assertNotNull(main.findViewById(R.id.my_layout).findViewById(R.id.index_recycler));
        String bar = texts(main.findViewById(R.id.bottom_bg).getRootView());
        // The collected text is the failure message, so a missing label shows what was on screen
        // instead.
        assertTrue(bar, bar.contains("活动") && bar.contains("广场") && bar.contains("社团") && bar.contains("我的"));
    }

    /** Back on the splash screen in its first second: nothing opens afterwards. */
    @Test
    public void splashLeftInItsFirstSecondOpensNothing() {
        TestScheduler clock = new TestScheduler();
        // Must be set before the activity is built: the handler only applies to timers scheduled
        // after it is installed, and from then on they fire only when clock.advanceTimeBy reaches
        // them.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
            welcome.get().onBackPressed();
            // The whole lifecycle is torn down before the Rx clock moves, so any timer left
            // subscribed would fire on a destroyed activity.
            welcome.pause().stop().destroy();
            // One second on the Rx clock covers the splash's first second; a timer still
            // subscribed would start an activity here.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
            // The looper and Harness time also move well past the delay, so a start posted by
            // other means would show up too.
            advance(3000);
            assertNull(shadowOf(welcome.get()).getNextStartedActivity());
        } finally {
            // In finally, so the replaced scheduler never carries over into later tests in the
            // same JVM, even when an assert fails.
            RxJavaPlugins.reset();
        }
    }
}
