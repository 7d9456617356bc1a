/*
 * Exercises the plaza tab and the news search screen in MainActivity against the 25 seeded news
 * items, naming content by item ids read from adapter data. Each fetched page gives its first
 * three items to the banner and the rest to the list. Page one's ten items put ids 1–3 in the
 * banner and 4–10 in the list. Scrolling to the end appends the next page's remainder while the
 * banner takes that page's first three. openPlaza() and openNewsList() reach the screens through
 * the bottom bar and the search control, and main holds the activity so current(main) can name the
 * shown fragment.
 */
package com.cylebex.volunteer;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.base.service.beans.InformationBean;
import com.cylebex.volunteer.fragments.NewsDetailFragment;
import com.cylebex.volunteer.fragments.NewsListFragment;
import com.cylebex.volunteer.fragments.PlazaFragment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Plaza tab (banner, news list, tabs, paging) and the news search screen, on the seed's 25 news. */
public class PlazaTest extends Harness {

    private MainActivity main;

    @Test
    public void plazaShowsBannerAndListAndOpensDetailAndSearch() {
        View plaza = openPlaza();
        Banner banner = plaza.findViewById(R.id.plaza_banner);
        RecyclerView list = plaza.findViewById(R.id.news_list);
        assertEquals(Arrays.asList(1, 2, 3), bannerIds(banner));
        assertEquals(Arrays.asList(4, 5, 6, 7, 8, 9, 10), ids(list));
        assertNotNull(findText(list, "秦淮河清洁行动圆满结束"));
        assertNotNull(findText(list, "2026-11-22"));
        assertTrue(banner.getIndicator() instanceof CircleIndicator);

        // Three seconds pass with no touch, and the banner must have moved on by itself.
        int item = banner.getCurrentItem();
        advance(3000);
        assertNotEquals(item, banner.getCurrentItem());
        // getRealData maps the pager's current position to the data item on show.
        InformationBean shown = (InformationBean) banner.getAdapter().getRealData(banner.getCurrentItem());
        // The banner's ViewPager2 keeps its pages in an inner RecyclerView at child 0, which is
        // how the current page's view is reached for a tap.
        RecyclerView pager = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pager.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        assertEquals(shown.getTitle(), detailTitle());
        back();

        // List position 0 is id 4, the first item after the banner's three.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("秦淮河清洁行动圆满结束", detailTitle());
        back();

        plaza.findViewById(R.id.searchTv).performClick();
        idle();
        assertTrue(current(main) instanceof NewsListFragment);
    }

    @Test
    public void tabsFilterByInfoTypeNewestFirstFromPageOne() throws Exception {
        View plaza = openPlaza();
        Banner banner = plaza.findViewById(R.id.plaza_banner);
        RecyclerView list = plaza.findViewById(R.id.news_list);
        // Page two is loaded before switching tabs, so the checks below show that a tab switch
        // starts again from page one.
        scrollToEnd(list);
        plaza.findViewById(R.id.state2).performClick();
        idle();
        // The second tab holds the odd ids and the third the even ones; each still gives its first
        // three to the banner.
        assertEquals(Arrays.asList(1, 3, 5), bannerIds(banner));
        assertEquals(Arrays.asList(7, 9, 11, 13, 15, 17, 19), ids(list));
        plaza.findViewById(R.id.state3).performClick();
        idle();
        assertEquals(Arrays.asList(2, 4, 6), bannerIds(banner));
        assertEquals(Arrays.asList(8, 10, 12, 14, 16, 18, 20), ids(list));
        plaza.findViewById(R.id.state1).performClick();
        idle();
        assertEquals(Arrays.asList(1, 2, 3), bannerIds(banner));
        assertEquals(Arrays.asList(4, 5, 6, 7, 8, 9, 10), ids(list));

        // in pages of 15 the policy tab shows all its 12 items, as many as the dynamic tab's total,
        // which still replace them
        Field pageSize = PlazaFragment.class.getDeclaredField("pageSize");
        // pageSize is private, so it is set by reflection on the shown fragment instance; the next
        // tab tap fetches with it.
        pageSize.setAccessible(true);
        pageSize.setInt(current(main), 15);
        plaza.findViewById(R.id.state2).performClick();
        idle();
        // Twelve odd ids fit one page of 15: three go to the banner and nine, ids 7 to 23, go to
        // the list.
        assertEquals(Arrays.asList(7, 9, 11, 13, 15, 17, 19, 21, 23), ids(list));
        plaza.findViewById(R.id.state3).performClick();
        idle();
        // The even tab's nine rows replace the odd ones instead of following them.
        assertEquals(Arrays.asList(8, 10, 12, 14, 16, 18, 20, 22, 24), ids(list));
    }

    @Test
    public void pagingAppendsPagesAndReturningToTheTabStartsAgain() {
        View plaza = openPlaza();
        Banner banner = plaza.findViewById(R.id.plaza_banner);
        RecyclerView list = plaza.findViewById(R.id.news_list);
        scrollToEnd(list);
        // Page two brings ids 11 to 20: 11–13 to the banner and 14–20 appended after page one's
        // rows.
        assertEquals(Arrays.asList(11, 12, 13), bannerIds(banner));
        assertEquals(Arrays.asList(4, 5, 6, 7, 8, 9, 10, 14, 15, 16, 17, 18, 19, 20), ids(list));
        scrollToEnd(list);
        assertEquals(Arrays.asList(21, 22, 23), bannerIds(banner));
        // Page three holds only ids 21 to 25: three for the banner and two more rows, so 7 + 7 + 2
        // = 16.
        assertEquals(16, ids(list).size());
        assertEquals(Arrays.asList(24, 25), ids(list).subList(14, 16));
        scrollToEnd(list);
        // There is no fourth page, so a further scroll adds nothing.
        assertEquals(16, ids(list).size());
        // a tap on the end view fetches the last page again, which adds no row
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        idle();
        assertEquals(16, ids(list).size());

        // Leaving for another bottom tab and coming back resets the plaza to its first page.
        main.findViewById(R.id.bottom_act_layout).performClick();
        idle();
        main.findViewById(R.id.bottom_plaza_layout).performClick();
        idle();
        assertEquals(Arrays.asList(1, 2, 3), bannerIds(banner));
        assertEquals(Arrays.asList(4, 5, 6, 7, 8, 9, 10), ids(list));
    }

    @Test
    public void newsListSearchesByKeywordAndOpensDetail() {
        View news = openNewsList();
        RecyclerView list = news.findViewById(R.id.news_list);
        // The search screen shows no rows until a keyword is submitted.
        assertEquals(0, ids(list).size());
        EditText search = news.findViewById(R.id.searchTv);
        search.setText("志愿者");
        // The search runs from the editor action, as the keyboard's search key would send it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // Six items contain the keyword, and the first row is id 3.
        assertEquals(Arrays.asList(3, 10, 11, 16, 19, 24), ids(list));
        assertNotNull(findText(list, "志愿者权益保障办法发布"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("志愿者权益保障办法发布", detailTitle());
    }

    @Test
    public void typeAndOrderPopupsFilterAndSortByTheirLabels() {
        View news = openNewsList();
        RecyclerView list = news.findViewById(R.id.news_list);
        news.findViewById(R.id.type_layer).performClick();
        pick("政策法规");
        // The type label keeps eight items in rising id order.
        assertEquals(Arrays.asList(3, 5, 9, 11, 15, 17, 21, 23), ids(list));
        news.findViewById(R.id.order_layer).performClick();
        pick("时间从远至近");
        // The order label reverses them, and the reversed order is kept when the type changes
        // below.
        assertEquals(Arrays.asList(23, 21, 17, 15, 11, 9, 5, 3), ids(list));
        news.findViewById(R.id.type_layer).performClick();
        pick("志愿动态");
        assertEquals(Arrays.asList(24, 22, 20, 18, 16, 14, 12, 10, 8, 6, 4, 2), ids(list));
        news.findViewById(R.id.order_layer).performClick();
        pick("时间从近至远");
        // The other order label restores rising ids.
        assertEquals(Arrays.asList(2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24), ids(list));
        news.findViewById(R.id.type_layer).performClick();
        pick("全部");
        // The all-types label brings back all 25, starting at id 1.
        assertEquals(25, ids(list).size());
        assertEquals(1, (int) ids(list).get(0));
    }

    private View openPlaza() {
        main = startMain();
        main.findViewById(R.id.bottom_plaza_layout).performClick();
        waitFor(() -> current(main) instanceof PlazaFragment
                && ids(current(main).getView().findViewById(R.id.news_list)).size() > 0);
        return current(main).getView();
    }

    private View openNewsList() {
        openPlaza().findViewById(R.id.searchTv).performClick();
        idle();
        return current(main).getView();
    }

    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // Reads the adapter's data rather than its views, so rows off screen count and the end
        // view does not.
        for (Object o : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            ids.add(((InformationBean) o).getId());
        }
        return ids;
    }

    private static List<Integer> bannerIds(Banner banner) {
        List<Integer> ids = new ArrayList<>();
        // Stops at getRealCount, the number of data items, rather than the pager's own item count.
        for (int i = 0; i < banner.getRealCount(); i++) {
            ids.add(((InformationBean) banner.getAdapter().getData(i)).getId());
        }
        return ids;
    }

    /** Scrolls to the last row, which asks for the next page, and lets it arrive. */
    private static void scrollToEnd(RecyclerView list) {
        // The last adapter position is the end view after the data rows; reaching it asks for the
        // next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    /** Taps the row with this label in the popup shown last. */
    private static void pick(String label) {
        idle();
        // idle() first lets the popup open; the tap then goes to the label's parent row.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) findText(popup, label).getParent()).performClick();
        idle();
    }

    private String detailTitle() {
        idle();
        // Fails unless the tap has switched the shown fragment to the news detail.
        assertTrue(current(main) instanceof NewsDetailFragment);
        return ((TextView) current(main).getView().findViewById(R.id.news_detail_title)).getText().toString();
    }

    private void back() {
        // Returns through the detail's own back icon so the previous fragment is shown again.
        current(main).getView().findViewById(R.id.back_iv).performClick();
        idle();
    }


}
