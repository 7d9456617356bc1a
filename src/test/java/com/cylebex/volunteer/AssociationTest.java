/*
 * Covers the union tab, the association list and its search, the association detail with its
 * activity, news and member tabs and its join button, and the news detail. The test keeps the
 * ActivityController so that open can pause, stop and destroy the previous MainActivity before it
 * builds a new one; this lets a test change the stored login and restart the app, and close runs
 * again after each test. Helpers take a root view captured once and look views up inside it, and
 * reflection shrinks pageSize so the small data set spans several pages. The screen qualifiers
 * give a tall window, so more rows are laid out at once and their view holders can be found.
 */
package com.cylebex.volunteer;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.cylebex.volunteer.activities.LoginActivity;
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.base.service.beans.AssociationBean;
import com.cylebex.volunteer.fragments.ActDetailFragment;
import com.cylebex.volunteer.fragments.AssociationDetailFragment;
import com.cylebex.volunteer.fragments.AssociationFragment;
import com.cylebex.volunteer.fragments.AssociationListFragment;
import com.cylebex.volunteer.fragments.NewsDetailFragment;
import com.cylebex.volunteer.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Union tab, association list and detail, news detail (issue 6; changes only members 3 and 8). */
@Config(qualifiers = "w360dp-h1200dp")
public class AssociationTest extends Harness {

    /**
     * The activity that open started; null when none is running, so a second close does nothing.
     */
    private ActivityController<MainActivity> controller;


    @After
    public void close() {
        // Runs before Harness.closeScreens, because the After method of a subclass runs first; the
        // activity is destroyed and set to null so that open can call close safely.
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    @Test
    public void unionTabListsJoinedAssociationsAndActivities() {
        // Every test stores the login before open, because the new activity reads it when it
        // starts.
        login("13800000008", "123456");
        View root = unionTab();
        MainActivity main = controller.get();
        waitFor(() -> texts(root.findViewById(R.id.joined_list)).contains("应急救援志愿队")
                && texts(root.findViewById(R.id.union_act_list)).contains("社区应急救护培训"));
        // After a refresh finishes, the joined list must still hold the same association and must
        // not be left empty.
        pullToRefresh(root.findViewById(R.id.swipeRefreshLayout));
        waitFor(() -> !((SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertTrue(texts(root.findViewById(R.id.joined_list)).contains("应急救援志愿队"));

        // Rows are tapped by position 0, which relies on the order the server returns.
        tapRow(root, R.id.joined_list, 0);
        waitFor(() -> current(main) instanceof AssociationDetailFragment && texts(current(main).getView()).contains("普及应急救护知识"));
        current(main).getView().findViewById(R.id.back_iv).performClick();
        idle();
        tapRow(root, R.id.union_act_list, 0);
        waitFor(() -> current(main) instanceof ActDetailFragment && texts(current(main).getView()).contains("社区应急救护培训"));
    }

    @Test
    public void associationListSearchesAndOpensDetail() {
        login("13800000008", "123456");
        MainActivity main = open();
        View root = associationList(main);
        assertTrue(texts(root).contains("绿色家园环保社"));
        // Each search starts a new query; the checks after it show that the earlier rows were
        // replaced, not appended to.
        search(root, "志愿队");
        waitFor(() -> texts(root.findViewById(R.id.organ_list)).contains("爱心助学志愿队"));
        // a new query with as many hits as rows shown still replaces them
        search(root, "服务");
        waitFor(() -> texts(root.findViewById(R.id.organ_list)).contains("社区文化服务社"));
        assertFalse(texts(root.findViewById(R.id.organ_list)).contains("爱心助学志愿队"));
        search(root, "环保");
        // Waiting for a row to disappear shows the narrower query has landed before the first row
        // is tapped.
        waitFor(() -> !texts(root.findViewById(R.id.organ_list)).contains("阳光助老服务队"));
        assertTrue(texts(root.findViewById(R.id.organ_list)).contains("绿色家园环保社"));
        tapRow(root, R.id.organ_list, 0);
        waitFor(() -> current(main) instanceof AssociationDetailFragment && texts(current(main).getView()).contains("倡导绿色生活"));
    }

    @Test
    public void associationDetailShowsJoinStateTabsAndMembers() {
        login("13800000003", "123456");
        View root = openDetail("阳光助老服务队");
        TextView join = root.findViewById(R.id.join_btn);
        // pending in association 1: shown before the members tab is opened
        waitFor(() -> "审批中".equals(join.getText().toString()));
        assertFalse(join.isEnabled());
        // The activity tab is the default one and lists 3 rows for this association.
        waitFor(() -> rows(root, R.id.act_list) == 3 && texts(root.findViewById(R.id.act_list)).contains("社区独居老人上门探访"));

        root.findViewById(R.id.state2).performClick();
        waitFor(() -> texts(root.findViewById(R.id.info_list)).contains("阳光助老服务队招新公告"));
        String news = texts(root.findViewById(R.id.info_list));
        // Checks the news order by comparing the index of each title in the joined text.
        assertTrue(news, news.indexOf("垃圾分类宣传月启动") < news.indexOf("无偿献血宣传活动举行")
                && news.indexOf("无偿献血宣传活动举行") < news.indexOf("阳光助老服务队招新公告"));
        assertTrue(news, news.contains("[动态]") && news.contains("[置顶]"));

        root.findViewById(R.id.state3).performClick();
        waitFor(() -> texts(root.findViewById(R.id.member_list)).contains("李华"));
        // The manager is shown apart in member_layer and is left out of the member list itself.
        assertEquals("张晓明", ((TextView) root.findViewById(R.id.member_layer).findViewById(R.id.item_title)).getText().toString());
        int rows = rows(root, R.id.member_list);
        String members = texts(root.findViewById(R.id.member_list));
        assertTrue(members, members.contains("王芳") && !members.contains("张晓明"));
        // The tab label counts the list rows plus the manager; with 3 rows the label reads
        // 社团成员(4).
        assertEquals("社团成员(" + (rows + 1) + ")", ((TextView) root.findViewById(R.id.state3_t)).getText().toString());
        // Tapping the members tab again must not reload or append, so the row count stays the
        // same.
        root.findViewById(R.id.state3).performClick();
        idle();
        assertEquals(rows, rows(root, R.id.member_list));
        search(root, "李华");
        waitFor(() -> rows(root, R.id.member_list) == 1);
        assertTrue(texts(root.findViewById(R.id.member_list)).contains("李华"));
        search(root, "刘洋");
        waitFor(() -> texts(root.findViewById(R.id.member_list)).contains("刘洋"));
        assertFalse(texts(root.findViewById(R.id.member_list)).contains("李华"));
    }

    @Test
    public void memberPagesAreLoadedOnceAndASearchStartsAtTheFirstPage() throws Exception {
        login("13800000003", "123456");
        View root = openDetail("阳光助老服务队");
        // the seed's 4 members in pages of 2: the manager and 李华, then 王芳 and 刘洋
        pageSize(current(controller.get()), 2);
        root.findViewById(R.id.state3).performClick();
        RecyclerView list = root.findViewById(R.id.member_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Page one is the manager, who is not a list row, and one member; page two adds two more,
        // so 1 + 2 = 3 rows.
        waitFor(() -> rows(root, R.id.member_list) == 3);
        // a tap on the end view fetches the last page again, which adds no row
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // The last adapter position is the load-more end view, not a member row.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        idle();
        assertEquals(3, rows(root, R.id.member_list));
        search(root, "李华");
        // A search starts again at page one; only the single matching row remains.
        waitFor(() -> rows(root, R.id.member_list) == 1 && texts(list).contains("李华"));
    }

    @Test
    public void emptySearchListsAssociationsFromTheFirstPage() throws Exception {
        login("13800000008", "123456");
        MainActivity main = open();
        View root = associationList(main);
        // The association list's fragment is the current one here, so its page size becomes 2
        // before the search.
        pageSize(current(main), 2);
        search(root, "队");
        RecyclerView list = root.findViewById(R.id.organ_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling to the end loads a second page, giving 3 rows.
        waitFor(() -> rows(root, R.id.organ_list) == 3);
        // the second association is on the unfiltered first page only
        search(root, "");
        // An empty search must start again from page one, where the second row is this
        // association.
        waitFor(() -> rows(root, R.id.organ_list) > 1
                && "绿色家园环保社".equals(((AssociationBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(1)).getName()));
    }

    @Test
    public void activityRowOpensActivityDetail() {
        login("13800000003", "123456");
        View root = openDetail("阳光助老服务队");
        RecyclerView list = root.findViewById(R.id.act_list);
        waitFor(() -> rows(root, R.id.act_list) == 3);
        // The title is read before the tap so the detail screen can be checked against it.
        String title = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString();
        tapRow(root, R.id.act_list, 0);
        MainActivity main = controller.get();
        waitFor(() -> current(main) instanceof ActDetailFragment && texts(current(main).getView()).contains(title));
    }

    @Test
    public void newsRowOpensNewsDetailWithItsText() {
        login("13800000008", "123456");
        View root = openDetail("绿色家园环保社");
        root.findViewById(R.id.state2).performClick();
        waitFor(() -> texts(root.findViewById(R.id.info_list)).contains("秦淮河清洁行动圆满结束"));
        tapRow(root, R.id.info_list, 0);
        MainActivity main = controller.get();
        waitFor(() -> current(main) instanceof NewsDetailFragment
                && texts(current(main).getView()).contains("秦淮河清洁行动圆满结束。为进一步弘扬"));
        String shown = texts(current(main).getView());
        // The news detail must show the association's name as well as the date.
        assertTrue(shown, shown.contains("绿色家园环保社") && shown.contains("2026-11-22"));
    }

    @Test
    public void loginGateGuardsJoinAndAssociationDetail() {
        // Removes the stored login, since an earlier login in the same run could otherwise be
        // found.
        SPUtils.removeKey("login_user");
        MainActivity main = open();
        tapRow(associationList(main), R.id.organ_list, 0);
        assertTrue(dialogText().contains("未登录,请先登录?"));
        // The gate keeps the list on screen instead of opening the detail.
        assertTrue(current(main) instanceof AssociationListFragment);
        // The negative button closes the dialog without starting the login screen.
        dialogButton(R.id.dialog_negative);

        main.findViewById(R.id.bottom_union_layout).performClick();
        waitFor(() -> texts(current(main).getView().findViewById(R.id.recommend_list)).contains("加入"));
        RecyclerView list = current(main).getView().findViewById(R.id.recommend_list);
        // The act_state view inside a recommended row is its join control, and it opens a login
        // prompt of its own.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.act_state).performClick();
        idle();
        assertTrue(dialogText().contains("加入社团,请先登录?"));
        dialogButton(R.id.dialog_positive);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void joinedModeNeedsLoginAndAJoinedAssociation() {
        SPUtils.removeKey("login_user");
        View root = unionTab();
        // With no login the tab shows recommendations and hides the joined list; a search filters
        // those recommendations to one row.
        assertRecommendationMode(root);
        search(root, "环保");
        waitFor(() -> rows(root, R.id.recommend_list) == 1);

        login("13800000004", "123456");
        // This user is logged in, yet the tab still shows recommendation mode, as the test name
        // expects when no association has been joined.
        assertRecommendationMode(unionTab());

        login("13800000008", "123456");
        View joined = unionTab();
        waitFor(() -> texts(joined.findViewById(R.id.joined_list)).contains("应急救援志愿队"));
        assertFalse(joined.findViewById(R.id.recommend_list).isShown());
        // a search matching none of the joined associations keeps the joined mode
        search(joined, "环保");
        waitFor(() -> rows(joined, R.id.joined_list) == 0);
        // A refresh clears the search result and lists the joined associations again.
        pullToRefresh(joined.findViewById(R.id.swipeRefreshLayout));
        waitFor(() -> texts(joined.findViewById(R.id.joined_list)).contains("应急救援志愿队"));
        assertFalse(joined.findViewById(R.id.recommend_list).isShown());
    }

    @Test
    public void joinShowsThePendingState() {
        login("13800000008", "123456");
        View root = openDetail("社区文化服务社");
        TextView join = root.findViewById(R.id.join_btn);
        // Waits until the members are counted, since the join button's state follows from them.
        waitFor(() -> ((TextView) root.findViewById(R.id.state3_t)).getText().toString().startsWith("社团成员("));
        assertEquals("加入", join.getText().toString());
        join.performClick();
        // The join button first shows the policy dialog; only its positive button sends the
        // application.
        assertTrue(dialogText().contains("【请阅读社团详情中的政策后再申请加入社团】"));
        dialogButton(R.id.dialog_positive);
        waitFor(() -> "申请加入社团成功,等待审核通过.".equals(toast()));
        // the join reloads the members, which now hold the application
        waitFor(() -> "审批中".equals(join.getText().toString()) && !join.isEnabled());
    }

    private MainActivity open() {
        // Closes the previous activity first, so only one MainActivity runs at a time.
        close();
        // Marks the first launch as done, so the policy dialog does not cover the screen.
        SPUtils.putString("first_launch", "first");
        // setup runs create, start and resume and makes the activity visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    private View unionTab() {
        MainActivity main = open();
        // Opens the union tab through the bottom bar, just as a user would.
        main.findViewById(R.id.bottom_union_layout).performClick();
        idle();
        assertTrue(current(main) instanceof AssociationFragment);
        return current(main).getView();
    }

    private void assertRecommendationMode(View root) {
        waitFor(() -> texts(root.findViewById(R.id.recommend_list)).contains("绿色家园环保社"));
        // isShown is false for the joined list as long as the tab is in recommendation mode.
        assertFalse(root.findViewById(R.id.joined_list).isShown());
    }

    /** Opens an association's detail from the association list, the way the organ tile does. */
    private View openDetail(String name) {
        MainActivity main = open();
        View list = associationList(main);
        search(list, name);
        // The search must narrow the list to exactly one row, so that row 0 is the wanted
        // association.
        waitFor(() -> rows(list, R.id.organ_list) == 1);
        tapRow(list, R.id.organ_list, 0);
        // The member tab label is set only after the members load, so waiting on it means the join
        // state is final.
        waitFor(() -> current(main) instanceof AssociationDetailFragment && texts(current(main).getView()).contains(name)
                && ((TextView) current(main).getView().findViewById(R.id.state3_t)).getText().toString().startsWith("社团成员("));
        return current(main).getView();
    }

    /**
     * The organ tile on the home tab opens the association list. Its first page is the last, so
     * load-more ends rather than fetching it again and again.
     */
    private static View associationList(MainActivity main) {
        main.findViewById(R.id.organ_layer).performClick();
        waitFor(() -> current(main) instanceof AssociationListFragment
                && texts(current(main).getView()).contains("阳光助老服务队"));
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) current(main).getView().findViewById(R.id.organ_list)).getAdapter();
        // Waiting for End means no further page request is still in flight when the test starts.
        waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        return current(main).getView();
    }

    private static void search(View root, String text) {
        EditText field = root.findViewById(R.id.searchTv);
        // The click comes first so the field takes focus the way a tap would, before the text is
        // set and the search action fires.
        field.performClick();
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static void tapRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // The position must already be laid out; otherwise there is no view holder and the call
        // fails.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Returns -1 while the list has no adapter, which keeps "not loaded yet" apart from an
        // empty result of 0.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** The seed has fewer rows than a page of 10, so tests page through smaller pages. */
    private static void pageSize(Object fragment, int size) throws ReflectiveOperationException {
        // getDeclaredField looks only at the fragment's own class, so a pageSize declared in a
        // superclass would not be found.
        Field f = fragment.getClass().getDeclaredField("pageSize");
        f.setAccessible(true);
        f.setInt(fragment, size);
    }

    private static void dialogButton(int id) {
        // The button is looked up in the latest dialog, so the dialog that the previous tap opened
        // must still be the newest one.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }
}
