/*
 * Drives the volunteer app's ranking screens the way a user would and checks what they show. Each
 * test logs in or starts MainActivity, reaches a ranking fragment, taps its tabs or types a
 * keyword and fires the IME search action. It then reads the podium's three slots and the rows
 * held by the lists' BaseQuickAdapter. The field main carries the activity from openTopMain or
 * startMain into the waitFor conditions and into current(main). Taps and searches are always
 * followed by idle() or waitFor before any assert, so the replies they trigger have landed.
 */
package com.cylebex.volunteer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.base.service.beans.AssociationBean;
import com.cylebex.volunteer.base.service.beans.MemberDetailBean;
import com.cylebex.volunteer.fragments.TopMainFragment;
import com.cylebex.volunteer.fragments.TopSearchFragment;
import com.cylebex.volunteer.fragments.TopSecondFragment;
import com.cylebex.volunteer.utils.StickyDecoration;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Service-hours rankings: the top tile's screen, its search screen and the second ranking screen. */
public class RankingTest extends Harness {

    /**
     * The team podium in the form podium() builds: name, points and hours for slots one to three,
     * each ending in "|". The top screen and the second ranking screen must both show exactly this
     * string.
     */
    private static final String TEAM_PODIUM = "应急救援志愿队 300 510小时|阳光助老服务队 210 420小时|绿色家园环保社 260 380小时|";

    /**
     * Set again by every test that opens a screen, so a test never relies on the activity of an
     * earlier one.
     */
    private MainActivity main;

    @Test
    public void topMainShowsPodiumAndListPerTabAndSearches() {
        // The account logged in here is the member whose name appears in the middle person slot
        // further down, "李华" with 120 hours.
        login("13800000001", "123456");
        View top = openTopMain();
        assertEquals(TEAM_PODIUM, podium(top));
        RecyclerView teams = top.findViewById(R.id.recycler_team);
        assertEquals(Arrays.asList("爱心助学志愿队", "社区文化服务社"), names(teams));
        // the list goes on from the podium: ranks 4 and 5
        assertTrue(findText(teams, "260小时") != null && findText(teams, "4") != null && findText(teams, "5") != null);

        // Switching to the person tab; the three hour texts are joined with spaces so a single
        // assert covers all slots.
        top.findViewById(R.id.personIv).performClick();
        idle();
        assertEquals("李华", text(top, R.id.name2));
        assertEquals("150小时 120小时 64小时", text(top, R.id.time1) + " " + text(top, R.id.time2) + " " + text(top, R.id.time3));

        EditText search = top.findViewById(R.id.searchTv);
        search.setText("李华");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // A search for one member leaves only slot one filled; the other slots read as an empty
        // name, 0 points and 0 hours, so each gives " 0 0小时|".
        assertEquals("李华 27 120小时| 0 0小时| 0 0小时|", podium(top));
        // The field is emptied after the search runs.
        assertEquals("", search.getText().toString());
        // a tap on the field after a search focuses it for the next one
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A bare down then up at (1, 1) with zero times and no meta state, so the field's own
            // touch handling runs instead of a click call.
            search.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        idle();
        // After the touch the field has focus and the screen is still TopMainFragment; only the
        // performClick below must open the search screen.
        assertTrue(search.hasFocus() && current(main) instanceof TopMainFragment);

        search.performClick();
        idle();
        assertTrue(current(main) instanceof TopSearchFragment);
    }

    @Test
    public void personTabPinsTheLoggedInMembersOwnRowOffThePodium() throws Exception {
        login("13800000002", "123456");
        View top = openTopMain();
        top.findViewById(R.id.personIv).performClick();
        idle();
        RecyclerView people = top.findViewById(R.id.recycler_person);
        // The sticky decoration is expected second among the list's decorations; if their order
        // changes, this cast fails.
        StickyDecoration sticky = (StickyDecoration) people.getItemDecorationAt(1);
        // The pinned object is the logged-in member, id 2 for account 13800000002.
        assertEquals(2, ((MemberDetailBean) sticky.getObject()).getId());
        assertEquals("张晓明", text(top, R.id.name2));
        assertEquals("150小时 86小时 64小时", text(top, R.id.time1) + " " + text(top, R.id.time2) + " " + text(top, R.id.time3));
        List<Integer> ids = memberIds(people);
        // The pinned member has no row of its own in the list, and the last row's id is always 0.
        assertFalse(ids.contains(2));
        assertEquals(0, (int) ids.get(ids.size() - 1));
        // Drawing the list into a bitmap of its own size runs its item decorations on a real
        // canvas; nothing is asserted here beyond it not throwing.
        people.draw(new Canvas(Bitmap.createBitmap(people.getWidth(), people.getHeight(), Bitmap.Config.ARGB_8888)));
        // the pinned bar's hour texts get room, though they are set after the bar is laid out
        View bar = LayoutInflater.from(people.getContext()).inflate(R.layout.item_bottom_horizontal, people, false);
        // Reached by reflection because measureAndLayoutView is private; renaming it or changing
        // its parameters makes getDeclaredMethod throw NoSuchMethodException.
        Method layout = StickyDecoration.class.getDeclaredMethod("measureAndLayoutView", View.class, int.class, int.class);
        layout.setAccessible(true);
        // A freshly inflated bar is laid out between 0 and the list's width, as the decoration
        // would for the pinned row.
        layout.invoke(sticky, bar, 0, people.getWidth());
        assertEquals("总计志愿时长 " + ((MemberDetailBean) sticky.getObject()).getHours() + "小时", text(bar, R.id.date_tv));
        // Both hour texts must end with a width above zero after that single layout pass.
        assertTrue(bar.findViewById(R.id.date_tv).getWidth() > 0 && bar.findViewById(R.id.year_tv).getWidth() > 0);

        // Logging in as another account on the same screen; switching to the team tab and back to
        // the person tab makes the same StickyDecoration instance pick up the new member.
        login("13800000001", "123456");
        top.findViewById(R.id.teamIv).performClick();
        idle();
        top.findViewById(R.id.personIv).performClick();
        idle();
        assertEquals(1, ((MemberDetailBean) sticky.getObject()).getId());
        assertEquals("李华", text(top, R.id.name2));
        ids = memberIds(people);
        // Neither the newly pinned member 1 nor the previously pinned member 2 has a row.
        assertFalse(ids.contains(1) || ids.contains(2));
        assertEquals(0, (int) ids.get(ids.size() - 1));
    }

    @Test
    public void topSearchListsEitherRankingByKeyword() {
        // Tapping the search field of the top screen opens TopSearchFragment, whose view the rest
        // of the test reads.
        openTopMain().findViewById(R.id.searchTv).performClick();
        idle();
        View view = current(main).getView();
        RecyclerView teams = view.findViewById(R.id.recycler_team);
        RecyclerView people = view.findViewById(R.id.recycler_person);
        // The search screen lists nothing until a keyword is searched.
        assertEquals(0, names(teams).size());
        EditText search = view.findViewById(R.id.searchTv);
        // "社" matches two team names, and they come back in ranking order.
        search.setText("社");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(Arrays.asList("绿色家园环保社", "社区文化服务社"), names(teams));
        assertTrue(findText(teams, "380小时") != null && findText(teams, "2") != null);

        view.findViewById(R.id.tab_person).performClick();
        idle();
        // Before any person search, the person tab already lists members; ids 5, 2, 1 and 3 come
        // first.
        assertEquals(Arrays.asList(5, 2, 1, 3), memberIds(people).subList(0, 4));
        search.performClick();
        search.setText("李华");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // The person search narrows the list to the single matching member.
        assertEquals(Arrays.asList("李华"), names(people));
        assertTrue(findText(people, "120小时") != null);
    }

    @Test
    public void topSecondShowsEachRankingOnce() {
        main = startMain();
        View second = show(main, TopSecondFragment.getInstance()).getView();
        // Waiting until slot one has a name means the first team reply has been shown.
        waitFor(() -> !text(second, R.id.name1).isEmpty());
        // back on the team tab before the person tab's reply (a tap the next frame, past ButterKnife's
        // one-tap-a-frame guard): that reply stays off the podium
        second.findViewById(R.id.personIv).performClick();
        TopSecondFragment.getInstance().onViewClicked(second.findViewById(R.id.teamIv));
        idle();
        assertEquals(TEAM_PODIUM, podium(second));
        RecyclerView teams = second.findViewById(R.id.recyclerTeam);
        assertEquals(Arrays.asList("爱心助学志愿队", "社区文化服务社"), names(teams));
        assertTrue(findText(teams, "4") != null);

        second.findViewById(R.id.personIv).performClick();
        idle();
        assertEquals("150小时", text(second, R.id.time1));
        // The regex drops everything up to the first "|", so only slots two and three are
        // compared; slot one is checked by its hours alone.
        assertEquals("李华 27 120小时|张晓明 13 86小时|", podium(second).replaceFirst("^[^|]*\\|", ""));
        List<Integer> ids = memberIds(second.findViewById(R.id.recyclerPerson));
        assertEquals(Arrays.asList(3, 6, 7, 8, 4), ids.subList(0, 5));
        // No member id appears twice: the list's size equals the size of its set.
        assertEquals(ids.size(), new HashSet<>(ids).size());
    }

    /**
     * Starts MainActivity, taps top_layer on the fragment it shows, and waits until
     * TopMainFragment is current with slot one filled, which means its first ranking reply has
     * been drawn.
     */
    private View openTopMain() {
        main = startMain();
        current(main).getView().findViewById(R.id.top_layer).performClick();
        waitFor(() -> current(main) instanceof TopMainFragment && !text(current(main).getView(), R.id.name1).isEmpty());
        return current(main).getView();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if the
        // view has no such id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Podium slots 1 to 3 as "name points hours|". */
    private static String podium(View root) {
        // Built by plain concatenation; empty slots still add their spaces and "|", so the string
        // always has three sections.
        String s = "";
        for (int[] slot : new int[][]{{R.id.name1, R.id.integral1, R.id.time1}, {R.id.name2, R.id.integral2, R.id.time2},
                {R.id.name3, R.id.integral3, R.id.time3}}) {
            s += text(root, slot[0]) + " " + text(root, slot[1]) + " " + text(root, slot[2]) + "|";
        }
        return s;
    }

    private static List<Object> rows(RecyclerView list) {
        // Works only for lists whose adapter extends BaseQuickAdapter; the raw cast gives its data
        // list as it stands.
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object o : rows(list)) {
            // A row that is not an AssociationBean is cast to MemberDetailBean, so a list holding
            // any other type throws ClassCastException.
            names.add(o instanceof AssociationBean ? ((AssociationBean) o).getName() : ((MemberDetailBean) o).getName());
        }
        return names;
    }

    private static List<Integer> memberIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object o : rows(list)) {
            // Meant for person lists only; a team list throws ClassCastException on its first row.
            ids.add(((MemberDetailBean) o).getId());
        }
        return ids;
    }


}
