/*
 * Drives the older activity-based screens under Robolectric. Each test starts an activity through
 * open(), taps views with tap(), and reads which activity the tap started with next(). next()
 * consumes the started Intent from the activity's shadow queue, so each check sees only what the
 * preceding tap launched, and null means nothing was started. The action list's refresh is driven
 * by synthetic touches in pull() and finished by endAnimation(). Its results are read back from
 * the log lines ActListActivity writes under its simple class name.
 */
package com.cylebex.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylebex.volunteer.activities.ActDetailActivity;
import com.cylebex.volunteer.activities.ActListActivity;
import com.cylebex.volunteer.activities.AgencyActListActivity;
import com.cylebex.volunteer.activities.AgencyDetailActivity;
import com.cylebex.volunteer.activities.AgencyListActivity;
import com.cylebex.volunteer.activities.Index1Activity;
import com.cylebex.volunteer.activities.PlazaActivity;
import com.cylebex.volunteer.activities.UnionActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older activity screens: Index1, Plaza and Union with their bottom bars, and the lists opened from Index1. */
public class OldScreensTest extends Harness {

    @Test
    public void index1ShowsCardsAndHeaderAndMovesByBottomBar() {
        Index1Activity index = open(Index1Activity.class);
        // Checked before any tap, so no start is left from the launch itself; a leftover Intent
        // would be returned by the next call in place of the first tap's activity.
        assertNull("its own tab at start opens nothing", next(index));
        assertTrue(screen(index), screen(index).contains("欢迎参加志愿服务活动"));
        RecyclerView cards = index.findViewById(R.id.index_recycler);
        // Counts adapter items, not laid-out views, so four cards pass even if some sit off
        // screen.
        assertEquals(4, cards.getAdapter().getItemCount());

        // The tap goes to the act_cv view inside the first laid-out card, not to the card's root;
        // getChildAt(0) is null if no card was laid out.
        tap(cards.getChildAt(0).findViewById(R.id.act_cv));
        assertEquals(ActDetailActivity.class.getName(), next(index));
        tap(index.findViewById(R.id.act_layer));
        assertEquals(ActListActivity.class.getName(), next(index));
        tap(index.findViewById(R.id.organ_layer));
        assertEquals(AgencyListActivity.class.getName(), next(index));
        tap(index.findViewById(R.id.bottom_union_layout));
        assertEquals(UnionActivity.class.getName(), next(index));
        tap(index.findViewById(R.id.bottom_plaza_layout));
        // Read directly instead of through next() because the Intent itself is reused below to
        // start PlazaActivity, so Plaza receives exactly what Index1 sent.
        Intent toPlaza = shadowOf(index).getNextStartedActivity();
        assertEquals(PlazaActivity.class.getName(), toPlaza.getComponent().getClassName());

        // Built by hand from that Intent rather than by open(), which would make a fresh Intent
        // carrying nothing from Index1.
        PlazaActivity plaza = Robolectric.buildActivity(PlazaActivity.class, toPlaza).setup().get();
        idle();
        tap(plaza.findViewById(R.id.bottom_activity_iv));
        assertEquals(Index1Activity.class.getName(), next(plaza));
    }

    @Test
    public void plazaAndUnionShowTheirScreensAndBars() {
        PlazaActivity plaza = open(PlazaActivity.class);
        String shown = screen(plaza);
        assertTrue(shown, shown.contains("广场") && shown.contains("社团") && shown.contains("我的"));
        tap(plaza.findViewById(R.id.bottom_union_iv));
        assertEquals(UnionActivity.class.getName(), next(plaza));

        UnionActivity union = open(UnionActivity.class);
        shown = screen(union);
        assertTrue(shown, shown.contains("活动") && shown.contains("广场") && shown.contains("社团"));
        tap(union.findViewById(R.id.bottom_plaza_layout));
        assertEquals(PlazaActivity.class.getName(), next(union));
    }

    @Test
    public void actListShowsRowsRefreshesAndHasNoLoadMore() {
        // Cleared first so logged() cannot match lines written by an earlier test in the same
        // process.
        ShadowLog.clear();
        ActListActivity list = open(ActListActivity.class);
        assertTrue(screen(list), screen(list).contains("活动列表"));
        RecyclerView rows = list.findViewById(R.id.act_list);
        assertEquals(4, rows.getAdapter().getItemCount());

        SwipeRefreshLayout swipe = list.findViewById(R.id.swipeRefreshLayout);
        // After a long enough drag, SwipeRefreshLayout sets refreshing on release but calls its
        // listener only when its spinner animation ends, which never happens here without
        // endAnimation().
        pull(swipe);
        assertTrue("the pull starts a refresh", swipe.isRefreshing());
        // Once the animation end is delivered, the logged onRefresh shows the activity's listener
        // ran, and the false isRefreshing shows it stopped the spinner.
        endAnimation(swipe.getChildAt(1));
        assertTrue(logged("onRefresh"));
        assertFalse("the spinner stops", swipe.isRefreshing());

        // The row tap only writes its position to the log, so no activity start is queued.
        tap(rows.getChildAt(0));
        assertTrue("a row tap only logs", logged("onItemClick:0"));
        assertNull(next(list));
        // Position 3 is the last of the four items, so the end of the list is reached; neither the
        // load-more label nor its log line may appear.
        rows.scrollToPosition(3);
        idle();
        assertFalse("load-more stays off", screen(list).contains("点击加载更多") || logged("onLoadMore"));
    }

    @Test
    public void agencyListRowOpensAgencyDetail() {
        AgencyListActivity agencies = open(AgencyListActivity.class);
        assertTrue(screen(agencies), screen(agencies).contains("机构列表"));
        RecyclerView rows = agencies.findViewById(R.id.organ_list);
        assertEquals(4, rows.getAdapter().getItemCount());
        tap(rows.getChildAt(1));
        assertEquals(AgencyDetailActivity.class.getName(), next(agencies));
    }

    @Test
    public void agencyDetailShowsPublishedActsAndMoreOpensTheirList() {
        AgencyDetailActivity detail = open(AgencyDetailActivity.class);
        String shown = screen(detail);
        assertTrue(shown, shown.contains("机构详情") && shown.contains("发布的活动"));
        assertEquals(10, ((RecyclerView) detail.findViewById(R.id.publish_act_list)).getAdapter().getItemCount());
        tap(detail.findViewById(R.id.more_tv));
        assertEquals(AgencyActListActivity.class.getName(), next(detail));
    }

    @Test
    public void agencyActListShowsItsActsAndSwitchesTabs() {
        AgencyActListActivity acts = open(AgencyActListActivity.class);
        RecyclerView rows = acts.findViewById(R.id.act_list);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(rows.getChildCount() > 0);
        assertEquals(View.VISIBLE, acts.findViewById(R.id.state1_v).getVisibility());

        tap(acts.findViewById(R.id.state3));
        assertEquals(View.INVISIBLE, acts.findViewById(R.id.state1_v).getVisibility());
        assertEquals(View.INVISIBLE, acts.findViewById(R.id.state2_v).getVisibility());
        assertEquals(View.VISIBLE, acts.findViewById(R.id.state3_v).getVisibility());
    }

    @Test
    public void actDetailShowsItsLayout() {
        ActDetailActivity detail = open(ActDetailActivity.class);
        String shown = screen(detail);
        assertTrue(shown, shown.contains("活动详情") && shown.contains("立即报名"));
    }

    /** switchView by each bar's ids: a tab of another screen opens it; the current screen's tab and mine open nothing. */
    @Test
    public void switchViewOpensOnlyAnotherScreensTab() {
        // The mine tab also starts nothing from Index1.
        Index1Activity index = open(Index1Activity.class);
        tap(index.findViewById(R.id.bottom_mine_layout));
        assertNull(next(index));
        PlazaActivity plaza = open(PlazaActivity.class);
        // The current tab's icon and label are both tapped because each is its own view; tap()
        // also fails if either has no click listener.
        for (int id : new int[]{R.id.bottom_plaza_iv, R.id.bottom_plaza_tv, R.id.bottom_mine_iv}) {
            tap(plaza.findViewById(id));
            assertNull(next(plaza));
        }
        UnionActivity union = open(UnionActivity.class);
        for (int id : new int[]{R.id.bottom_union_layout, R.id.bottom_mine_layout}) {
            tap(union.findViewById(id));
            assertNull(next(union));
        }
        // Ends on a tab that does start a screen, so the nulls above come from switchView's choice
        // and not from a bar with no listeners.
        tap(union.findViewById(R.id.bottom_activity_layout));
        assertEquals(Index1Activity.class.getName(), next(union));
    }

    /** Starts the screen from the explicit Intent the app uses for it, and lets it lay out. */
    private static <T extends Activity> T open(Class<T> screen) {
        // An explicit Intent naming the class, so getComponent() is set and next() can read the
        // class name from it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** A tap, then the main looper run (the bound clicks are debounced until it runs). */
    private static void tap(View view) {
        // performClick() returns true only when a click listener ran, so a view without one fails
        // here instead of giving a quiet null from next().
        assertTrue(view.performClick());
        idle();
    }

    /** The class of the next activity the screen started, or null. */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each call removes the Intent it returns from the shadow's queue of started activities.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A finger pulled down the list from its top. */
    private static void pull(View view) {
        // All events share the down time t; each move's event time is t plus its y, so the gesture
        // spans 1100 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Twenty-five moves from y=40 to y=1000 in 40 px steps make a 990 px drag from the down
        // point at y=10. The assertion after pull() requires this to be long enough to start a
        // refresh.
        for (int y = 40; y <= 1000; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // ACTION_UP at the last position releases the drag, which is when SwipeRefreshLayout
        // decides whether to refresh.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, 1000, 0));
    }

    /**
     * Robolectric draws no frames, so a view animation never reaches View.onAnimationEnd, where the
     * spinner's animation hands the refresh to its listener: end it as the last frame would.
     */
    private static void endAnimation(View view) {
        // Moves the clock a second on before ending the animation by hand.
        advance(1000);
        try {
            // onAnimationEnd is protected on View, so it is reached by reflection with
            // setAccessible. It runs on the given view, so an override in that view's class is the
            // one that acts.
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(view);
        } catch (ReflectiveOperationException e) {
            // A missing or failing method fails the test instead of being skipped.
            throw new AssertionError(e);
        }
        idle();
    }

    private static boolean logged(String message) {
        // The message must match exactly, so onItemClick:0 does not match a tap logged for another
        // row.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ActListActivity.class.getSimpleName())) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
