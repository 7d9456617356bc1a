/*
 * Base for the Robolectric tests. Before each test it starts a fresh server, clears the
 * preferences and records every activity that is created, so that closeScreens can strip their
 * fragments afterwards. The main looper is paused, so nothing posted to it runs until idle,
 * waitFor or advance drive it; idle and waitFor sleep between passes so that answers arriving on
 * other threads can post their callbacks. The text helpers flatten a view tree into one
 * newline-separated string, which the tests match with contains and equals.
 */
package com.cylebex.volunteer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.base.service.ApiRetrofit;
import com.cylebex.volunteer.base.service.ApiService;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.LoginBean;
import com.cylebex.volunteer.base.service.beans.LoginReqInfo;
import com.cylebex.volunteer.base.service.beans.LoginResData;
import com.cylebex.volunteer.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import server.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the server stand-in, the app started as a user starts it, and waiting for the
 * server's answers to reach the (paused) main looper.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class Harness {

    /**
     * Started again before every test.
     */
    protected StandInServer server;

    /**
     * Added on create and removed on destroy, so it holds only the activities still alive.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Before
    public void startServer() {
        server = StandInServer.start();
        // SPUtils holds one preferences object for the whole run.
        SPUtils.clear();
        // The callbacks record every activity the test creates, including ones it never holds a
        // reference to.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { activities.add(activity); }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { activities.remove(activity); }
        });
    }

    /**
     * The app's screens are singletons that outlive a test, so each test's screens are detached
     * from its activities; running the looper first re-arms ButterKnife's static click guard.
     */
    @After
    public void closeScreens() {
        idle();
        // Iterates over a copy, so the list can change while the loop runs without breaking it.
        for (Activity activity : new ArrayList<>(activities)) {
            // Activities whose state is already saved are skipped, because popping the back stack
            // then throws an IllegalStateException.
            if (activity instanceof FragmentActivity && !((FragmentActivity) activity).getSupportFragmentManager().isStateSaved()) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                // Pops every back-stack entry first; the transaction then removes whatever
                // fragments remain.
                fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction transaction = fm.beginTransaction();
                for (Fragment fragment : fm.getFragments()) {
                    transaction.remove(fragment);
                }
                transaction.commitNowAllowingStateLoss();
            }
        }
        idle();
    }

    /** Starts MainActivity with the policy dialog already accepted, and waits for its first tab. */
    protected MainActivity startMain() {
        SPUtils.putString("first_launch", "first");
        // setup takes the activity through create, start and resume; idle then lets the first
        // tab's requests answer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Stores the login the way LoginActivity does, from the server's answer to member/login. */
    protected LoginBean login(String mobile, String password) {
        // blockingFirst waits for the server's answer, so the login is stored before this returns;
        // an answer without data fails with a NullPointerException.
        ApiResponse<LoginResData> response = ApiRetrofit.getInstance().getApiService()
                .login(new LoginReqInfo(mobile, password).convertMapToBody()).blockingFirst();
        LoginBean bean = response.data.getLogin();
        // Stored under login_user, the same key the tests remove to log out.
        SPUtils.putObject("login_user", bean);
        return bean;
    }

    /** Shows a fragment the way the app shows its fragments, and lets it load. */
    protected <T extends Fragment> T show(MainActivity main, T fragment) {
        main.switchFragment(fragment, false);
        idle();
        return fragment;
    }

    /** Points the screen's apiService at a port nothing listens on, so its requests fail as with no network. */
    protected static void offline(Object screen) {
        // Walks up from the runtime class until a class declares apiService; if none does,
        // getSuperclass reaches null and the next lookup throws.
        for (Class<?> type = screen.getClass(); ; type = type.getSuperclass()) {
            try {
                Field api = type.getDeclaredField("apiService");
                api.setAccessible(true);
                // Port 1 on the loopback address, so every call through the new client fails to
                // connect.
                api.set(screen, new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService.class));
                return;
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A pull-to-refresh gesture ends in the layout's OnRefreshListener. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            // The private field holds the listener the screen registered; calling it directly
            // stands in for a drag gesture.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            // The layout is set to refreshing first, as a real pull leaves it, so a test can wait
            // for the screen to switch it back off.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** Runs the main looper, with pauses for the server's answers, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) {
        // The deadline is measured in wall-clock time, not looper time: ten seconds from the call.
        long end = System.currentTimeMillis() + 10000;
        try {
            // The condition is checked before any idle pass, so a condition that already holds
            // returns at once without running the looper.
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in 10 s");
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending server calls answer and runs the main looper. */
    protected static void idle() {
        // 15 passes of at least 20 ms each give pending calls about 300 ms to answer.
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Moves the main looper's clock on, for timers and animations. */
    protected static void advance(long millis) {
        // idleFor moves the paused looper's clock on and runs the tasks that fall due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The shown view whose text is exactly the given one, or null. */
    protected static TextView findText(View root, String text) {
        // Depth-first search that returns the first match; hidden views are skipped even when
        // their text matches.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every shown text under root, one string. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        // Shown TextViews, EditTexts included, add their text and a newline; hidden ones add
        // nothing. Two shown texts "a" and "b" give "a\nb\n".
        if (root instanceof TextView && root.isShown()) {
            sb.append(((TextView) root).getText()).append('\n');
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    protected static String screen(Activity activity) {
        // Covers the whole window: every fragment, bar and title, not just the current screen.
        return texts(activity.getWindow().getDecorView());
    }

    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" when no dialog was shown or the latest one is closed, so a dismissed dialog
        // reads as empty.
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    protected static String toast() {
        // Reads only the latest toast, which is null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The fragment MainActivity shows now in its container. */
    protected static Fragment current(MainActivity main) {
        // Returns the first visible fragment in the manager's order, or null when none is visible;
        // the callers assume only one is visible at a time.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
