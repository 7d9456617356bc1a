/*
 * Checks the organisation screens, which are hosted as fragments in MainActivity. organList()
 * starts the activity, shows the list fragment and waits for its four rows, and organDetail()
 * builds on it by tapping the row that carries a given name. The controller and activity are kept
 * in fields so close() can tear the activity down after each test. Loading is asynchronous, so
 * results are awaited with waitFor on the fragment current(main) returns and on texts gathered
 * from its view.
 */
package com.cylebex.volunteer;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.fragments.OrganActListFragment;
import com.cylebex.volunteer.fragments.OrganDetailFragment;
import com.cylebex.volunteer.fragments.OrganListFragment;
import com.cylebex.volunteer.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Organisation list (shown through MainActivity.switchFragment, as nothing opens it), detail and activities. */
@Config(qualifiers = "w360dp-h1200dp")
public class OrganTest extends Harness {

    private ActivityController<MainActivity> controller;
    private MainActivity main;


    @After
    public void close() {
        // Null when a test fails before organList() builds the activity; otherwise the activity is
        // taken through pause, stop and destroy after every test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void organListRefreshesAndOpensDetail() {
        View root = organList();
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeRefreshLayout);
        pullToRefresh(swipe);
        waitFor(() -> !swipe.isRefreshing());
        // The refresh reloads the same four rows.
        assertEquals(4, rows(root, R.id.organ_list));
        // a refresh whose request fails, here on a port nothing listens on, stops the spinner too
        offline(current(main));
        pullToRefresh(swipe);
        waitFor(() -> !swipe.isRefreshing());
        // The failed request leaves the rows already shown, so the count is still four.
        assertEquals(4, rows(root, R.id.organ_list));
        tapRow(root, R.id.organ_list, 0);
        // The wait covers both the fragment switch and the loaded text, since the detail fills in
        // after it is shown.
        waitFor(() -> current(main) instanceof OrganDetailFragment
                && texts(current(main).getView()).contains("市志愿服务指导中心"));
    }

    @Test
    public void areaFilterListsConfiguredAreasAndFilters() {
        View root = organList();
        // The joined labels fix the popup's contents and order: six entries, the first being the
        // label used below to bring back all four rows.
        assertEquals("不限,鼓楼区,玄武区,秦淮区,建邺区,栖霞区", pickArea(root, "玄武区"));
        // One area matches one organisation and the next matches none, so an empty result must
        // clear the old rows.
        waitFor(() -> rows(root, R.id.organ_list) == 1);
        assertTrue(texts(root.findViewById(R.id.organ_list)).contains("玄武区卫生服务站"));
        pickArea(root, "秦淮区");
        waitFor(() -> rows(root, R.id.organ_list) == 0);
        pickArea(root, "不限");
        waitFor(() -> rows(root, R.id.organ_list) == 4);
    }

    @Test
    public void organDetailShowsOrganisationAndItsActivities() {
        View detail = organDetail("玄武区卫生服务站");
        String shown = texts(detail);
        // The detail shows this organisation's address and phone, and its published list holds its
        // activity.
        assertTrue(shown, shown.contains("玄武区珠江路58号") && shown.contains("025-")
                && texts(detail.findViewById(R.id.publish_act_list)).contains("社区义诊协助"));
        detail.findViewById(R.id.more_tv).performClick();
        waitFor(() -> current(main) instanceof OrganActListFragment
                && texts(current(main).getView()).contains("玄武区卫生服务站"));
    }

    @Test
    public void organActivitiesByStatusTab() {
        organDetail("玄武区卫生服务站").findViewById(R.id.more_tv).performClick();
        waitFor(() -> current(main) instanceof OrganActListFragment);
        View root = current(main).getView();
        waitFor(() -> texts(root.findViewById(R.id.act_list)).contains("社区义诊协助"));
        // The second status tab has no activity for this organisation; the third shows the one
        // seen on the detail.
        root.findViewById(R.id.state2).performClick();
        waitFor(() -> rows(root, R.id.act_list) == 0);
        root.findViewById(R.id.state3).performClick();
        waitFor(() -> texts(root.findViewById(R.id.act_list)).contains("社区义诊协助"));
    }

    private View organList() {
        // Written before setup() so the activity is created with this preference already stored.
        SPUtils.putString("first_launch", "first");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        show(main, OrganListFragment.getInstance());
        View root = current(main).getView();
        // Waits on the adapter count, since the data arrives after the fragment is shown.
        waitFor(() -> rows(root, R.id.organ_list) == 4);
        return root;
    }

    private View organDetail(String name) {
        View list = organList();
        RecyclerView rv = list.findViewById(R.id.organ_list);
        // Only the four loaded rows are searched; if none contains the name, nothing is tapped and
        // the wait below fails.
        for (int i = 0; i < 4; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(name)) {
                row.performClick();
                break;
            }
        }
        waitFor(() -> current(main) instanceof OrganDetailFragment && texts(current(main).getView()).contains(name));
        return current(main).getView();
    }

    /** Opens the district popup, taps the named area, and answers the areas the popup offered. */
    private static String pickArea(View root, String area) {
        root.findViewById(R.id.district_layer).performClick();
        idle();
        // getLatestPopupWindow could return a closed popup from an earlier pick, so isShowing
        // confirms the one read is open.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        RecyclerView rv = popup.getContentView().findViewById(R.id.contentRv);
        List<?> areas = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        // Scrolled first because the row must be laid out before findViewHolderForAdapterPosition
        // returns it; a label not in the data gives index -1 and the lookup then fails.
        rv.scrollToPosition(areas.indexOf(area));
        idle();
        View pick = rv.findViewHolderForAdapterPosition(areas.indexOf(area)).itemView;
        // Confirms the data index and the shown row agree before tapping.
        assertEquals(area, ((TextView) pick.findViewById(R.id.contentTv)).getText().toString());
        pick.performClick();
        idle();
        assertFalse(popup.isShowing());
        // Joined with commas, the form the area test compares against.
        return TextUtils.join(",", areas);
    }

    private static void tapRow(View root, int listId, int position) {
        ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static int rows(View root, int listId) {
        // Adapter count, so rows off screen count too.
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }
}
