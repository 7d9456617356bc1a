/*
 * Robolectric tests that drive MainActivity through its bottom tabs, the about screen and back,
 * the first-launch policy dialog, the update dialog and the login prompt. Every activity comes
 * from open(). open() first destroys any MainActivity that still holds the singleton tab
 * fragments, then records the new controller in opened so that destroyActivities closes it after
 * the test. main() stores the first-launch flag before opening, which keeps the policy dialog out
 * of tests that are not about it. Dialogs are found by their visible text through dialogWith, and
 * started activities are read back from the activity's or the application's shadow.
 */
package com.cylebex.volunteer;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cylebex.volunteer.activities.LoginActivity;
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.activities.PolicyActivity;
import com.cylebex.volunteer.activities.PrivacyActivity;
import com.cylebex.volunteer.fragments.AboutFragment;
import com.cylebex.volunteer.fragments.ActMainFragment;
import com.cylebex.volunteer.fragments.AssociationFragment;
import com.cylebex.volunteer.fragments.MineFragment;
import com.cylebex.volunteer.fragments.PlazaFragment;
import com.cylebex.volunteer.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity: the tabs and back, the first-launch policy dialog, the version dialog, showLoginDialog. */
public class MainTest extends Harness {

    /**
     * Title text of the policy dialog; dialogWith matches it against the dialog's collected texts
     * with contains, so a substring is enough.
     */
    private static final String POLICY_TITLE = "服务协议和隐私政策";

    /**
     * Controllers of every activity opened in this test, in opening order; destroyActivities walks
     * them after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Test
    public void tabsSwitchFragmentAndRestyleBarAndBackPopsFragment() {
        MainActivity main = main();
        // Each row holds the layout to click, the icon view, the label view and the drawable the
        // icon must be created from while that tab is selected; row i pairs with fragments[i].
        int[][] tabs = {
                {R.id.bottom_plaza_layout, R.id.bottom_plaza_iv, R.id.bottom_plaza_tv, R.mipmap.plaza_checked},
                {R.id.bottom_union_layout, R.id.bottom_union_iv, R.id.bottom_union_tv, R.mipmap.union_checked},
                {R.id.bottom_mine_layout, R.id.bottom_mine_iv, R.id.bottom_mine_tv, R.mipmap.mine_checked},
                {R.id.bottom_act_layout, R.id.bottom_act_iv, R.id.bottom_act_tv, R.mipmap.activity_checked}};
        Class<?>[] fragments = {PlazaFragment.class, AssociationFragment.class, MineFragment.class, ActMainFragment.class};
        int checked = main.getResources().getColor(R.color.checked_text);
        // After each click, exactly one tab must show the checked icon and text colour. For
        // example, clicking row 1 (union) expects true only for row 1 and false for the plaza,
        // mine and act rows.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i][0]).performClick();
            idle();
            assertEquals(fragments[i], current(main).getClass());
            for (int[] tab : tabs) {
                // Compares array references, which works because the inner loop iterates the same
                // row objects as tabs[i].
                boolean on = tab == tabs[i];
                // getCreatedFromResId gives the resource the background drawable was loaded from,
                // so it is compared with the checked mipmap in column 3.
                assertEquals(on, shadowOf(((ImageView) main.findViewById(tab[1])).getBackground()).getCreatedFromResId() == tab[3]);
                assertEquals(on, ((TextView) main.findViewById(tab[2])).getCurrentTextColor() == checked);
            }
        }
        // The about screen is reached from the mine tab; its back arrow must pop back to
        // MineFragment rather than finish the activity.
        main.findViewById(R.id.bottom_mine_layout).performClick();
        idle();
        current(main).getView().findViewById(R.id.about_layout).performClick();
        idle();
        Fragment about = current(main);
        assertTrue(about instanceof AboutFragment);
        about.getView().findViewById(R.id.back_iv).performClick();
        idle();
        assertTrue(current(main) instanceof MineFragment);
        // isAdded being false proves the about fragment was removed, not merely hidden under the
        // mine tab.
        assertFalse(about.isAdded());
        assertFalse(main.isFinishing());
    }

    @Test
    public void firstLaunchPolicyDialogLinksAcceptAndDecline() {
        // Without the stored flag the activity treats this as a first launch and shows the policy
        // dialog.
        SPUtils.removeKey("first_launch");
        MainActivity main = open();
        Dialog policy = dialogWith(POLICY_TITLE);
        assertNotNull(policy);
        TextView message = policy.findViewById(R.id.dialog_message);
        Spanned text = (Spanned) message.getText();
        // getSpans returns the clickable spans in text order, so links[0] is the first bracketed
        // title and links[1] the second.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[0].onClick(message);
        // nextStarted reads from the application's shadow, so it sees the activity started by the
        // span's onClick.
        assertEquals(PolicyActivity.class.getName(), nextStarted().getComponent().getClassName());
        links[1].onClick(message);
        assertEquals(PrivacyActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Accepting hides the dialog, stores "first" under first_launch and leaves the activity
        // running.
        findText(policy.getWindow().getDecorView(), "知道了").performClick();
        assertFalse(policy.isShowing());
        assertEquals("first", SPUtils.getString("first_launch", ""));
        assertFalse(main.isFinishing());
        // getShownDialogs keeps every dialog shown since the last reset; clearing it makes the
        // null check below see only dialogs from the reopened activity.
        ShadowDialog.reset();
        open();
        assertNull(dialogWith(POLICY_TITLE));

        // Second round: clear the flag again and decline this time.
        SPUtils.removeKey("first_launch");
        MainActivity declined = open();
        findText(dialogWith(POLICY_TITLE).getWindow().getDecorView(), "暂不使用").performClick();
        assertTrue(declined.isFinishing());
        // Declining finishes the activity without storing the flag, so the next launch asks again.
        assertEquals("", SPUtils.getString("first_launch", ""));
    }

    @Test
    public void newerVersionShowsUpdateDialogWhosePositiveButtonOpensUrl() {
        MainActivity main = main();
        // The update dialog appears only after the asynchronous version check answers, hence
        // waitFor instead of a single idle.
        waitFor(() -> dialogWith("2.0新版升级") != null);
        Dialog update = dialogWith("2.0新版升级");
        assertTrue(texts(update.getWindow().getDecorView()).contains("1. 新增活动搜索与筛选"));
        update.findViewById(R.id.dialog_positive).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The positive button starts ACTION_VIEW with the download URL the server returned, then
        // dismisses the dialog.
        assertEquals("https://www.example.com/download/app-2.0.apk", view.getDataString());
        assertFalse(update.isShowing());
    }

    /** An installed 1.9.1 is older than the server's 2.0: versions compare part by part, not as floats. */
    @Test
    public void installedVersionIsComparedPartByPart() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // Reinstalling the package info with an edited versionName makes the activity read 1.9.1;
        // comparing part by part, 1 < 2 in the first part already makes 2.0 newer, so the dialog
        // must still appear.
        info.versionName = "1.9.1";
        shadowOf(pm).installPackage(info);
        main();
        waitFor(() -> dialogWith("2.0新版升级") != null);
    }

    @Test
    public void loginDialogFromMineTabOpensLogin() {
        // With no stored login, the mine tab's rows ask the user to log in instead of opening.
        SPUtils.removeKey("login_user");
        MainActivity main = main();
        main.findViewById(R.id.bottom_mine_layout).performClick();
        idle();
        current(main).getView().findViewById(R.id.type1).performClick();
        Dialog dialog = dialogWith("未登录,请先登录?");
        assertNotNull(dialog);
        dialog.findViewById(R.id.dialog_positive).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The positive button starts LoginActivity and finishes MainActivity.
        assertTrue(main.isFinishing());
        assertFalse(dialog.isShowing());
    }

    /** Like startMain(), keeping the controller so that the activity is destroyed after the test. */
    private MainActivity main() {
        // Stores the flag an accepted policy dialog leaves, so the dialog never shows.
        SPUtils.putString("first_launch", "first");
        MainActivity main = open();
        idle();
        return main;
    }

    /**
     * The tab fragments are singletons, released when their MainActivity is destroyed (as after
     * finish() in the app): a MainActivity an earlier test left alive is destroyed first, and the
     * one started here is destroyed after the test.
     */
    private MainActivity open() {
        // These getInstance calls return the same fragments the activity uses. If one is still
        // attached to a MainActivity that is not destroyed, that activity is destroyed through
        // Instrumentation so the fragment can be attached to the new one.
        for (Fragment tab : new Fragment[]{ActMainFragment.getInstance(null), PlazaFragment.getInstance(),
                AssociationFragment.getInstance(), MineFragment.getInstance(new Bundle())}) {
            if (tab.getActivity() != null && !tab.getActivity().isDestroyed()) {
                new Instrumentation().callActivityOnDestroy(tab.getActivity());
            }
        }
        // setup() runs the activity through create, start, resume and makes it visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : opened) {
            // Skips activities already destroyed, for example by a later open() in the same test.
            if (!controller.get().isDestroyed()) {
                controller.close();
            }
        }
        idle();
    }

    /** The showing dialog whose texts contain the given one, or null. */
    private static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The isShowing check drops dismissed dialogs, which getShownDialogs still lists.
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    private static Intent nextStarted() {
        // The application shadow records starts made through the application context as well, such
        // as those from the policy dialog's links.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
