/*
 * Drives MainActivity through its activity screens: the home list and its paging, the tiles on the
 * home tab, search with highlighting, status tabs and filter popups, the detail screen with its
 * sign-up dialogs, and the place map. Each test sets main through startMain, then taps views of
 * whichever fragment is visible and calls waitFor, so the server's answers reach the paused looper
 * before anything is asserted. Rows are counted from the BaseQuickAdapter data rather than from
 * laid-out views, so rows that are loaded but scrolled away still count. Every view helper reads
 * main, so a test must set it first.
 */
package com.cylebex.volunteer;

import android.app.Instrumentation;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylebex.volunteer.activities.LoginActivity;
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.base.service.beans.ActBean;
import com.cylebex.volunteer.fragments.ActDetailFragment;
import com.cylebex.volunteer.fragments.ActDetailPlaceFragment;
import com.cylebex.volunteer.fragments.ActListFragment;
import com.cylebex.volunteer.fragments.ActMainFragment;
import com.cylebex.volunteer.fragments.AssociationFragment;
import com.cylebex.volunteer.fragments.AssociationListFragment;
import com.cylebex.volunteer.fragments.TopMainFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: the activity tab, the activity list and search, the detail with sign-up, the place map. */
public class ActivitiesTest extends Harness {

    /**
     * Titles shown under the third status tab, in the server's default order. Tests use it as an
     * exact expected list, and also to tell ended rows from the others by their first title.
     */
    private static final List<String> ENDED = Arrays.asList("社区义诊协助", "防汛物资转运演练", "植树节义务植树", "老年人智能手机教学");

    /**
     * Set at the start of every test; view, tap and back all look through the visible fragment of
     * this activity, so they throw a NullPointerException if called before it is set.
     */
    private MainActivity main;



    @Test
    public void homeTabPagesActivitiesAndItsTilesOpenTheirScreens() {
        main = startMain();
        RecyclerView rv = list(R.id.index_recycler);
        // Ten rows is one full first page; the load-more step below depends on starting from it.
        waitFor(() -> titles(rv).size() == 10);
        leaveAndReturn();
        // A second background-and-return cycle checks that restarting the activity does not add
        // the list's item decoration again; the count must still be 1 afterwards.
        leaveAndReturn();
        assertEquals(1, rv.getItemDecorationCount());
        String row = texts(rv.getChildAt(0));
        // texts joins every shown TextView with a newline in layout order; startsWith is used
        // because the row holds more text after these fields.
        assertTrue(row, row.startsWith("文明交通劝导\n报名中\n2人\n5积分\n建邺区志愿服务点16号\n建邺区文明办"));
        rv.getChildAt(0).performClick();
        idle();
        waitFor(() -> screen(main).contains("已报名（2/2）"));
        assertEquals("文明交通劝导", ((TextView) view(R.id.act_title)).getText().toString());
        back();
        // Scrolling to the last loaded row triggers load-more, which appends the second page: 10 +
        // 6 = 16 rows.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> titles(rv).size() == 16);
        assertEquals("老年人智能手机教学", titles(rv).get(15));

        // Parallel arrays: tapping tiles[i] must show a fragment of exactly the class screens[i],
        // and every tap starts from the home fragment.
        int[] tiles = {R.id.top_layer, R.id.act_layer, R.id.organ_layer, R.id.searchTv, R.id.join_layer};
        Class<?>[] screens = {TopMainFragment.class, ActListFragment.class, AssociationListFragment.class,
                ActListFragment.class, AssociationFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            assertTrue(current(main) instanceof ActMainFragment);
            tap(tiles[i]);
            assertEquals(screens[i], current(main).getClass());
            if (tiles[i] == R.id.act_layer) {
                // The activity tile opens the list with its own query, which yields 6 rows, and
                // two restarts must leave that list with a single decoration.
                waitFor(() -> titles(list(R.id.act_list)).size() == 6);
                assertTrue(titles(list(R.id.act_list)).contains("社区文艺汇演服务"));
                leaveAndReturn();
                leaveAndReturn();
                assertEquals(1, list(R.id.act_list).getItemDecorationCount());
            } else if (tiles[i] == R.id.searchTv) {
                // The search tile opens the same list class with the search field focused and no
                // query run yet, so its adapter data is empty.
                assertTrue(view(R.id.searchTv).isFocused());
                assertEquals(0, titles(list(R.id.act_list)).size());
            }
            // The last screen is left open; closeScreens in Harness removes it after the test.
            if (i < tiles.length - 1) {
                back();
            }
        }
    }

    @Test
    public void searchHighlightsTheWordAndARowOpensItsDetail() {
        main = startMain();
        tap(R.id.searchTv);
        EditText search = (EditText) view(R.id.searchTv);
        // Setting the text and then firing the search IME action runs the query the same way the
        // keyboard's search key would.
        search.setText("文");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = list(R.id.act_list);
        waitFor(() -> titles(rv).size() == 2);
        assertEquals(Arrays.asList("地铁站文明引导", "社区文艺汇演服务"), titles(rv));
        // Goes from the last row to the first; row scrolls each one into view so its view holder
        // exists.
        for (int i = 1; i >= 0; i--) {
            Spanned title = (Spanned) ((TextView) row(rv, i).findViewById(R.id.title)).getText();
            // Index 0 throws if the title has no colour span, so each row must hold at least one.
            ForegroundColorSpan span = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
            // The search word is one character, so the span must run from its first index to index
            // + 1; for "地铁站文明引导" that is [3, 4).
            assertEquals(title.toString().indexOf("文"), title.getSpanStart(span));
            assertEquals(title.getSpanStart(span) + 1, title.getSpanEnd(span));
            assertEquals(main.getResources().getColor(R.color.text_red), span.getForegroundColor());
        }
        String row = texts(row(rv, 0));
        assertTrue(row, row.contains("16人") && row.contains("6积分"));
        // The word stays for the highlight when a tab starts a new query: titles without it get none.
        tap(R.id.state3_layout);
        // None of the ended titles contains the word, so after this tab none of them may carry a
        // span.
        waitFor(() -> titles(rv).equals(ENDED));
        for (int i = 0; i < ENDED.size(); i++) {
            Spanned title = (Spanned) ((TextView) row(rv, i).findViewById(R.id.title)).getText();
            assertEquals(0, title.getSpans(0, title.length(), ForegroundColorSpan.class).length);
        }
        tap(R.id.state1_layout);
        waitFor(() -> titles(rv).contains("地铁站文明引导"));

        // tapRow looks up the row by title in the adapter data, so its position does not have to
        // be known in advance.
        tapRow(rv, "地铁站文明引导");
        assertTrue(current(main) instanceof ActDetailFragment);
        waitFor(() -> screen(main).contains("地铁站文明引导") && screen(main).contains("玄武区志愿服务点13号"));
    }

    @Test
    public void statusTabsFiltersAndOrderEachStartANewQueryAndLoadMorePages() throws Exception {
        main = startMain();
        tap(R.id.searchTv);
        RecyclerView rv = list(R.id.act_list);
        // The first tab gives 6 rows and the second gives another 6; waiting on a title from the
        // home list shows that the tab really replaced the rows.
        tap(R.id.state1_layout);
        waitFor(() -> titles(rv).size() == 6);
        tap(R.id.state2_layout);
        waitFor(() -> titles(rv).size() == 6 && titles(rv).contains("文明交通劝导"));
        // Each popup pick narrows the current query: the type filter leaves one title, and adding
        // the district filter swaps it for another.
        pickInPopup(R.id.type_layer, "环境保护");
        waitFor(() -> titles(rv).equals(Arrays.asList("垃圾分类宣传进社区")));
        pickInPopup(R.id.district_layer, "玄武区");
        waitFor(() -> titles(rv).equals(Arrays.asList("社区独居老人上门探访")));
        tap(R.id.state3_layout);
        // The third tab yields exactly ENDED's four titles in the default order.
        waitFor(() -> titles(rv).size() == 4);
        assertEquals(ENDED, titles(rv));
        pickInPopup(R.id.order_layer, "时间从近至远");
        // After the reverse time order is picked, the last title of ENDED comes first.
        waitFor(() -> titles(rv).get(0).equals("老年人智能手机教学"));

        // The seed has at most 6 activities a status, less than a page of 10: pages of 4 rows here,
        // so status 5 (the first tab) has 2 pages and status 6 one.
        Field pageSize = ActListFragment.class.getDeclaredField("pageSize");
        pageSize.setAccessible(true);
        pageSize.setInt(current(main), 4);
        tap(R.id.state1_layout);
        // With pages of 4, the first tab's 6 activities load as 4 rows; the first title not being
        // in ENDED shows that the rows left over from the third tab were replaced.
        waitFor(() -> titles(rv).size() == 4 && !ENDED.contains(titles(rv).get(0)));
        tap(R.id.state3_layout);
        // The third status has exactly 4 activities, so its single page is full and shows in
        // default order.
        waitFor(() -> titles(rv).size() == 4 && ENDED.contains(titles(rv).get(0)));
        assertEquals(ENDED, titles(rv));
        tap(R.id.state1_layout);
        waitFor(() -> titles(rv).size() == 4 && !ENDED.contains(titles(rv).get(0)));
        // Moves the looper clock so delayed work posted by the list runs before the scroll asks
        // for the next page.
        advance(100);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Page two adds the remaining 2 rows, 4 + 2 = 6, and the HashSet size shows that no row
        // came twice.
        waitFor(() -> titles(rv).size() == 6);
        assertEquals(6, new HashSet<>(titles(rv)).size());
        assertTrue(titles(rv).contains("社区文艺汇演服务"));
    }

    @Test
    public void detailShowsActivityAndMembersAndSignUpAnswersInADialog() {
        // The login is stored before the activity starts, so the detail screen sees a logged-in
        // user.
        login("13800000005", "123456");
        main = startMain();
        RecyclerView rv = list(R.id.index_recycler);
        waitFor(() -> titles(rv).size() == 10);
        tapRow(rv, "城市马拉松赛道服务");
        // Waits until a member name from the server is on screen, which means the member part of
        // the detail has loaded.
        waitFor(() -> screen(main).contains("孙悦"));
        String s = screen(main);
        // The last string only matches the tail of the signed-up count, so the test holds whatever
        // the current count is.
        for (String text : new String[]{"城市马拉松赛道服务", "100人", "20积分", "个人报名", "建邺区志愿服务点12号", "大型赛会",
                "2026-12-01 - 2026-12-28", "报名截止 2026-12-28", "/100）"}) {
            assertTrue(text + " in " + s, s.contains(text));
        }

        tap(R.id.btn);
        // The first sign-up succeeds and the answer appears as text in the latest dialog.
        waitFor(() -> dialogText().contains("报名成功,等待审核"));
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle();
        // dialogText returns "" once the latest dialog is no longer showing, so this proves the
        // confirm button closed it.
        assertEquals("", dialogText());
        tap(R.id.btn);
        // A second sign-up by the same user gets the already-signed-up answer instead.
        waitFor(() -> dialogText().contains("您已报名该活动"));
    }

    @Test
    public void detailWithoutImagesLoadsAndAnOddPositionKeepsTheGridRows() {
        main = startMain();
        RecyclerView rv = list(R.id.index_recycler);
        waitFor(() -> titles(rv).size() == 10);
        tapRow(rv, "无偿献血宣传服务");
        waitFor(() -> screen(main).contains("无偿献血宣传服务") && screen(main).contains("报名截止 2026-12-05"));
        back();

        // The bundle is built by hand with position 1 but carries the bean of row 0, so the screen
        // is opened with an odd position for a known activity.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        bundle.putSerializable("bean", (ActBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0));
        show(main, ActDetailFragment.getInstance(bundle));
        waitFor(() -> ((TextView) view(R.id.act_title)).getText().toString().equals("文明交通劝导"));
        idle();
        // The grid's texts must still list association and team rows after the screen is opened
        // this way.
        String grid = texts(list(R.id.listView));
        assertTrue(grid, grid.contains("社团 0") && grid.contains("社团 1") && grid.contains("团队 5"));
    }

    @Test
    public void signUpWithoutLoginAsksForALogin() {
        // No login is stored; Harness clears the preferences before every test.
        main = startMain();
        RecyclerView rv = list(R.id.index_recycler);
        waitFor(() -> titles(rv).size() == 10);
        tapRow(rv, "城市马拉松赛道服务");
        waitFor(() -> screen(main).contains("孙悦"));
        tap(R.id.btn);
        assertTrue(dialogText(), dialogText().contains("未登录,请先登录?"));
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle();
        // Confirming the dialog starts LoginActivity, which Robolectric records as the next
        // started activity instead of launching it.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void placeOpensTheMapCentredOnTheActivity() {
        main = startMain();
        RecyclerView rv = list(R.id.index_recycler);
        waitFor(() -> titles(rv).size() == 10);
        tapRow(rv, "文明交通劝导");
        waitFor(() -> screen(main).contains("已报名（2/2）"));
        tap(R.id.act_place_tv);
        assertTrue(current(main) instanceof ActDetailPlaceFragment);
        BaiduMap map = ((MapView) view(R.id.bmapView)).getMap();
        // The map target and the location marker must both match the activity's coordinates to
        // within 1e-9, and the zoom must be exactly 18.
        assertEquals(32.0516, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(118.7816, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(18f, map.getMapStatus().zoom, 0f);
        assertTrue(map.isMyLocationEnabled());
        assertEquals(32.0516, map.getLocationData().latitude, 1e-9);
        assertEquals(118.7816, map.getLocationData().longitude, 1e-9);
        back();
        assertTrue(current(main) instanceof ActDetailFragment);
        // Back from the map must return to the detail without adding a second decoration to its
        // member list.
        assertEquals(1, list(R.id.listView).getItemDecorationCount());
    }

    /**
     * Looks only inside the visible fragment's view; this throws if no fragment is visible.
     */
    private View view(int id) {
        return current(main).getView().findViewById(id);
    }

    private RecyclerView list(int id) {
        return (RecyclerView) view(id);
    }

    /**
     * Clicks, then runs idle so any server call started by the click can answer.
     */
    private void tap(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * Screens with their own back icon are closed through it; screens without one fall back to the
     * activity's back handling.
     */
    private void back() {
        View back = view(R.id.back_iv);
        if (back != null) {
            back.performClick();
        } else {
            main.onBackPressed();
        }
        idle();
    }

    /** The app goes to the background and comes back. */
    private void leaveAndReturn() {
        // Calls the lifecycle steps in the order Android uses for leaving and returning to the
        // app, with no new instance.
        Instrumentation app = InstrumentationRegistry.getInstrumentation();
        app.callActivityOnPause(main);
        app.callActivityOnStop(main);
        app.callActivityOnRestart(main);
        app.callActivityOnStart(main);
        app.callActivityOnResume(main);
        idle();
    }

    /** Opens the popup of a filter and taps the row with the text. */
    private void pickInPopup(int anchor, String text) {
        tap(anchor);
        // The popup is read from the application shadow as the latest one shown, so it must be the
        // one the anchor just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView rows = popup.getContentView().findViewById(R.id.contentRv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each popup row holds a single shown text, so its texts value is the label followed
            // by one newline.
            if (texts(rows.getChildAt(i)).equals(text + "\n")) {
                rows.getChildAt(i).performClick();
                idle();
                // Picking a row must close the popup.
                assertTrue(!popup.isShowing());
                return;
            }
        }
        // Only rows that are laid out are searched; the error lists them all when the label is
        // missing.
        throw new AssertionError(text + " not in " + texts(rows));
    }

    /** Scrolls the row with the title into view and taps it. */
    private static void tapRow(RecyclerView rv, String title) {
        // A title missing from the data gives index -1, and the lookup for it then fails the test.
        row(rv, titles(rv).indexOf(title)).performClick();
        idle();
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolls and idles before the lookup because findViewHolderForAdapterPosition returns
        // only holders that are laid out.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> titles = new ArrayList<>();
        // Before the list has an adapter, the result is empty instead of failing; every data item
        // is cast to ActBean.
        if (rv.getAdapter() != null) {
            for (Object bean : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
                titles.add(((ActBean) bean).getTitle());
            }
        }
        return titles;
    }
}
