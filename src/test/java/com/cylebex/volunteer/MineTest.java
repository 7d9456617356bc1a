/*
 * Robolectric tests of the mine tab and its sub-screens: profile header and rows, logout, my
 * activities by status, points, the two-step profile editor with its pickers, the description and
 * name screens, change-mobile with its countdown, the avatar from camera or album, and about.
 * mineTab starts MainActivity and keeps the controller, which close() tears down after each test.
 * Interaction always goes through the fragment currently on screen: tap clicks a view and idles,
 * and pick sets the NumberPickers and confirms. Results are checked on screen, through toasts and
 * by reading the member back from the server with member(). Countdown tests swap RxJava's
 * computation scheduler for a TestScheduler and reset it in finally. The change-mobile test also
 * puts member 6's mobile back in finally, so later logins with the original number still work.
 */
package com.cylebex.volunteer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.volunteer.activities.LoginActivity;
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.activities.PolicyActivity;
import com.cylebex.volunteer.activities.PrivacyActivity;
import com.cylebex.volunteer.base.service.ApiRetrofit;
import com.cylebex.volunteer.base.service.ApiService;
import com.cylebex.volunteer.base.service.beans.MemberDetailBean;
import com.cylebex.volunteer.fragments.AboutFragment;
import com.cylebex.volunteer.fragments.ActMainFragment;
import com.cylebex.volunteer.fragments.MineActFragment;
import com.cylebex.volunteer.fragments.MineDescFragment;
import com.cylebex.volunteer.fragments.MineDetailFragment;
import com.cylebex.volunteer.fragments.MineFragment;
import com.cylebex.volunteer.fragments.MineIconFragment;
import com.cylebex.volunteer.fragments.MineIntegralFragment;
import com.cylebex.volunteer.utils.SPUtils;
import com.cylebex.volunteer.utils.Utils;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: profile header and rows, logout, my activities, points, the profile editor, change mobile, about. */
public class MineTest extends Harness {

    /**
     * Controller of the activity mineTab started; recreate() keeps the same controller, so close()
     * still reaches the current instance.
     */
    private ActivityController<MainActivity> controller;

    /** Starts MainActivity with the intent the splash (null) or LoginActivity (jumpTag) uses, on the mine tab. */
    private MainActivity mineTab(Intent intent) {
        // Stores the accepted-policy flag so the first-launch dialog does not cover the tab.
        SPUtils.putString("first_launch", "first");
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        MainActivity main = controller.get();
        // Only the plain start needs the mine tab clicked; a start with jumpTag opens its target
        // screen by itself.
        if (intent == null) {
            main.findViewById(R.id.bottom_mine_layout).performClick();
            idle();
        }
        return main;
    }

    /** Taps a view of the fragment on screen. */
    private static void tap(MainActivity main, int id) {
        // current(main) is the fragment on screen, so the id is resolved inside it; idling
        // afterwards lets the click's fragment transaction run.
        current(main).getView().findViewById(id).performClick();
        idle();
    }

    private static void back(MainActivity main) {
        tap(main, R.id.back_iv);
    }

    private static View view(MainActivity main, int id) {
        return current(main).getView().findViewById(id);
    }

    /** Sets the picker shown over main_root_layout (the pickerview stand-in) to the values and confirms. */
    private static void pick(MainActivity main, int... values) {
        // Pickers are collected under main_root_layout in layout order and values are applied in
        // that same order. For example, pick(main, 1990, 5, 20) sets the first three pickers, and
        // any pickers after the given values keep their current value.
        View root = main.findViewById(R.id.main_root_layout);
        List<NumberPicker> pickers = new ArrayList<>();
        collect(root, pickers);
        for (int i = 0; i < values.length; i++) {
            pickers.get(i).setValue(values[i]);
        }
        root.findViewById(R.id.confirm_btn).performClick();
        idle();
    }

    private static void collect(View v, List<NumberPicker> out) {
        // Depth-first walk that stops at a NumberPicker, so its internal children are not searched
        // and each picker is added once.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    /** The member as the server holds it now. */
    private static MemberDetailBean member(int id) {
        // A blocking call to the same API the app uses, so the assertion sees what was actually
        // saved.
        return ApiRetrofit.getInstance().getApiService().userDetail(id).blockingFirst().data.getMember();
    }


    @After
    public void close() {
        if (controller != null) {
            // Full teardown after each test; tests that never called mineTab leave controller
            // null.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void mineTabShowsMemberAndOpensItsRows() {
        login("13800000001", "123456");
        MainActivity main = mineTab(null);
        // Waits for both the member name and the points value of 13, since the header fills
        // asynchronously.
        waitFor(() -> screen(main).contains("张晓明") && "13".equals(text(main, R.id.integral_num_tv)));
        String s = texts(current(main).getView());
        // The mobile appears masked in the header.
        assertTrue(s, s.contains("138****0001") && s.contains("退出登录"));

        // detail_layout opens the editor at step one and other_layout at step two; both return to
        // the mine tab on back.
        tap(main, R.id.detail_layout);
        assertTrue(current(main) instanceof MineDetailFragment);
        assertEquals(View.VISIBLE, view(main, R.id.stepOneLayout).getVisibility());
        back(main);
        tap(main, R.id.other_layout);
        assertEquals(View.VISIBLE, view(main, R.id.stepTwoLayout).getVisibility());
        back(main);
        // Rows pair with screens by index; type1 and act_more_layout both open MineActFragment,
        // with different starting status tabs.
        int[] rows = {R.id.type1, R.id.act_more_layout, R.id.integral_layout, R.id.about_layout};
        Class<?>[] screens = {MineActFragment.class, MineActFragment.class, MineIntegralFragment.class, AboutFragment.class};
        for (int i = 0; i < rows.length; i++) {
            tap(main, rows[i]);
            assertEquals(screens[i], current(main).getClass());
            back(main);
            assertTrue(current(main) instanceof MineFragment);
        }
    }

    @Test
    public void logoutAfterFirstLogin() {
        // A first login with no stored profile: LoginActivity opens MainActivity with jumpTag.
        login("13800000006", "123456");
        // With jumpTag MineDetail the activity opens the profile editor directly, as it does after
        // a first login.
        MainActivity main = mineTab(new Intent().putExtra("jumpTag", "MineDetail"));
        waitFor(() -> current(main) instanceof MineDetailFragment && screen(main).contains("陈静"));
        back(main);
        // Leaving the app and coming back keeps the mine tab.
        controller.pause().stop().restart().resume();
        idle();
        assertTrue(current(main) instanceof MineFragment);

        tap(main, R.id.logout_bg);
        assertTrue(dialogText().contains("确认退出?"));
        // Confirming logout clears login_user, shows the activity tab and dismisses the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        waitFor(() -> current(main) instanceof ActMainFragment);
        assertNull(SPUtils.getObject("login_user"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        main.findViewById(R.id.bottom_mine_layout).performClick();
        idle();
        // After logout, returning to the mine tab and going through a background round trip must
        // still keep it selected.
        controller.pause().stop().restart().resume();
        idle();
        assertTrue(current(main) instanceof MineFragment);
        // Turning the device makes MainActivity again from its intent, jumpTag and all, with no login stored.
        controller.recreate();
        idle();
        assertTrue(current(controller.get()) instanceof MineFragment);
    }

    @Test
    public void myActivitiesByStatus() {
        login("13800000001", "123456");
        MainActivity main = mineTab(null);
        // type2 opens the list with the third status tab selected, which holds 3 activities.
        tap(main, R.id.type2);
        waitFor(() -> screen(main).contains("重阳节敬老院陪伴活动"));
        assertTrue(screen(main).contains("老年人智能手机教学"));
        assertEquals(3, ((RecyclerView) view(main, R.id.act_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(main, R.id.state3_v).getVisibility());
        tap(main, R.id.state4);
        // Both conditions are needed: the old list stays on screen until the new one arrives, so
        // checking only for the new title could pass too early.
        waitFor(() -> screen(main).contains("地铁站文明引导") && !screen(main).contains("老年人智能手机教学"));
        assertEquals(View.VISIBLE, view(main, R.id.state4_v).getVisibility());
        assertEquals(View.INVISIBLE, view(main, R.id.state3_v).getVisibility());
        tap(main, R.id.state2);
        waitFor(() -> screen(main).contains("秦淮河沿岸垃圾清理") && !screen(main).contains("地铁站文明引导"));
        assertEquals(View.VISIBLE, view(main, R.id.state2_v).getVisibility());
        // 全部, as a tab and as the mine tab's row, lists every status
        tap(main, R.id.state1);
        // The first status tab lists all 5 of the member's activities.
        waitFor(() -> ((RecyclerView) view(main, R.id.act_list)).getAdapter().getItemCount() == 5);
        assertEquals(View.VISIBLE, view(main, R.id.state1_v).getVisibility());
        back(main);
        // act_more_layout opens the same list with the first status tab selected and the others
        // unselected.
        tap(main, R.id.act_more_layout);
        waitFor(() -> ((RecyclerView) view(main, R.id.act_list)).getAdapter().getItemCount() == 5);
        assertEquals(View.VISIBLE, view(main, R.id.state1_v).getVisibility());
        assertEquals(View.INVISIBLE, view(main, R.id.state2_v).getVisibility());
    }

    @Test
    public void pointsListOrEmptyLayer() {
        login("13800000001", "123456");
        MainActivity main = mineTab(null);
        tap(main, R.id.integral_layout);
        waitFor(() -> screen(main).contains("积分兑换：环保购物袋"));
        String s = texts(current(main).getView());
        // The header must show the current points of 13 after its label, and the list must contain
        // a dated entry of 12 points.
        assertTrue(s, s.contains("当前积分\n13\n") && s.contains("2026-10-07\n12"));
        back(main);
        // Logging in as member 4 without restarting: the points screen loads for the new member,
        // whose empty list shows the empty layer instead of the list.
        login("13800000004", "123456");
        tap(main, R.id.integral_layout);
        waitFor(() -> view(main, R.id.empty_layer).isShown());
        assertFalse(view(main, R.id.list_view).isShown());
    }

    @Test
    public void aboutShowsTextVersionAndLinks() {
        // The about screen opens without a login.
        SPUtils.removeKey("login_user");
        MainActivity main = mineTab(null);
        tap(main, R.id.about_layout);
        waitFor(() -> screen(main).contains("V2.0") && screen(main).contains("让每一份爱心都被看见"));
        tap(main, R.id.privacy_tv);
        // The privacy and service links start their own activities.
        assertEquals(PrivacyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.service_tv);
        assertEquals(PolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutRowsAskForLogin() {
        SPUtils.removeKey("login_user");
        MainActivity main = mineTab(null);
        assertFalse(view(main, R.id.logout_tv).isShown());
        assertEquals("", text(main, R.id.name));
        // Each protected row leaves the mine tab in place and shows the login prompt; the negative
        // button dismisses it before the next row.
        for (int id : new int[]{R.id.detail_layout, R.id.other_layout, R.id.type1, R.id.type3, R.id.act_more_layout, R.id.integral_layout, R.id.top_iv}) {
            tap(main, id);
            assertTrue(current(main) instanceof MineFragment);
            assertTrue(dialogText().contains("未登录,请先登录?"));
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
        }
        // The avatar's prompt, confirmed, starts LoginActivity.
        tap(main, R.id.icon);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileEditorSavesBothStepsAndPickers() {
        login("13800000006", "123456");
        MainActivity main = mineTab(null);
        waitFor(() -> screen(main).contains("陈静"));
        tap(main, R.id.detail_layout);
        // Step one's button reads "确认" for this member.
        assertEquals("确认", text(main, R.id.nextBtn));
        tap(main, R.id.sex_layout);
        // Sex index 0 shows as "男" and is saved at once, confirmed by the "更新成功" toast.
        pick(main, 0);
        waitFor(() -> "更新成功".equals(toast()) && "男".equals(text(main, R.id.sex)));
        // Clears the previous toast so the next wait cannot be satisfied by the old message.
        ShadowToast.reset();
        tap(main, R.id.birthday_layout);
        // Year, month and day pickers; month value 5 is shown zero-padded as 05.
        pick(main, 1990, 5, 20);
        waitFor(() -> "更新成功".equals(toast()) && "1990-05-20".equals(text(main, R.id.birthday)));
        tap(main, R.id.political_layout);
        pick(main, 1);
        // Political status is shown from R.array.political by the picked index.
        assertEquals(main.getResources().getStringArray(R.array.political)[1], text(main, R.id.political));

        ((TextView) view(main, R.id.name)).setText("陈静");
        ((TextView) view(main, R.id.desc)).setText("喜欢唱歌。");
        // The button saves name and description, toasts "修改成功" and moves to step two.
        tap(main, R.id.nextBtn);
        waitFor(() -> view(main, R.id.stepTwoLayout).isShown());
        assertEquals("修改成功", toast());
        String[] area = main.getResources().getStringArray(R.array.area);
        String[] scope = main.getResources().getStringArray(R.array.service_scope);
        int[] rows = {R.id.place_layout, R.id.service_place_layout, R.id.service_category_layout, R.id.service_scope_layout};
        // Row i gets value i: place 0, service place 1, category 2, scope 3. The first save is
        // confirmed by scope[3] on the server; scope is then re-picked as 1 and saved again, so
        // the second save must overwrite the first.
        for (int i = 0; i < rows.length; i++) {
            tap(main, rows[i]);
            pick(main, i);
        }
        tap(main, R.id.btn);
        waitFor(() -> scope[3].equals(member(6).getServiceScope()));
        tap(main, R.id.service_scope_layout);
        pick(main, 1);
        tap(main, R.id.btn);
        waitFor(() -> scope[1].equals(member(6).getServiceScope()));
        MemberDetailBean m = member(6);
        assertEquals(0, m.getGender());
        assertEquals("1990-05-20", m.getBirthday());
        assertEquals("喜欢唱歌。", m.getProfile());
        assertEquals(area[0], m.getHomeLocation());
        // After recreate the editor is restored by its fragment tag.
        controller.recreate();
        idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("MineDetailFragment") instanceof MineDetailFragment);
    }

    @Test
    public void changeMobileThenAvatarFromCamera() throws IOException {
        MainActivity main = mobileScreen();
        // With the TestScheduler as the computation scheduler, the countdown only moves when the
        // test triggers or advances it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            // The first pass sends a code to the current number and the second to the new one; the
            // change finishes after the second, as the old and new codes in restoreMobile also
            // show.
            for (String phone : new String[]{"13800000006", "13700000006"}) {
                assertTrue(view(main, R.id.request_code_iv).isEnabled());
                ((TextView) view(main, R.id.phone)).setText(phone);
                tap(main, R.id.request_code_iv);
                // triggerActions runs the work due at time zero, which shows the first countdown
                // text "60秒后重发".
                waitFor(() -> {
                    clock.triggerActions();
                    return "60秒后重发".equals(text(main, R.id.request_code_iv));
                });
                assertFalse(view(main, R.id.request_code_iv).isEnabled());
                ((TextView) view(main, R.id.validate_code)).setText(server.smsCode(phone));
                tap(main, R.id.btn);
                // Advancing 60 seconds ends the countdown, so the button is enabled again for the
                // next pass, which the assertion at the loop head checks.
                clock.advanceTimeBy(60, TimeUnit.SECONDS);
                idle();
            }
            // The editor then shows the new number masked, and the server holds it.
            waitFor(() -> current(main) instanceof MineDetailFragment && "137****0006".equals(text(main, R.id.mobile)));
            assertEquals("修改成功", toast());
            assertEquals("13700000006", member(6).getMobile());

            // Avatar value before the upload, used to detect the change.
            int avatar = member(6).getAvatar();
            tap(main, R.id.icon_layout);
            PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
            popup.getContentView().findViewById(R.id.btn_camera).performClick();
            // The camera button asks for permissions; the test grants them and answers with two
            // granted results.
            ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
            shadowOf(main.getApplication()).grantPermissions(ask.requestedPermissions);
            main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            idle();
            assertFalse(popup.isShowing());
            ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            // The camera, then the crop app, takes the screen; the result comes back on return, before onResume.
            controller.pause().stop().restart();
            shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
            controller.resume();
            ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
            Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Writes a JPEG where the crop intent asked for output, so the activity finds a 300 x
            // 300 photo to upload.
            try (FileOutputStream file = new FileOutputStream(out.getPath())) { // what the crop app writes
                Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
            }
            controller.pause().stop().restart();
            shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, null);
            controller.resume();
            idle();
            // Idles, advances by 500, then polls the server until the avatar value changes.
            advance(500);
            waitFor(() -> member(6).getAvatar() != avatar);
            // The cropped 300 x 300 photo shows, not the 64 x 64 seed avatar.
            assertEquals(300, ((RoundedDrawable) ((ImageView) view(main, R.id.icon_iv)).getDrawable()).getSourceBitmap().getWidth());
        } finally {
            // Restores the default schedulers, then moves member 6 back to the original number so
            // other tests can still log in with it.
            RxJavaPlugins.reset();
            restoreMobile("13700000006", "13800000006");
        }
    }

    @Test
    public void mobileCodeRequestWithoutNetworkFreesTheButton() {
        MainActivity main = mobileScreen();
        // With the fragment offline the code request fails, and the button must come back enabled
        // with its initial text.
        offline(current(main));
        ((TextView) view(main, R.id.phone)).setText("13800000006");
        tap(main, R.id.request_code_iv);
        waitFor(() -> view(main, R.id.request_code_iv).isEnabled() && "获取验证码".equals(text(main, R.id.request_code_iv)));
    }

    @Test
    public void leavingMobileScreenEndsCountdown() {
        MainActivity main = mobileScreen();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            TextView code = (TextView) view(main, R.id.request_code_iv);
            ((TextView) view(main, R.id.phone)).setText("13800000006");
            tap(main, R.id.request_code_iv);
            waitFor(() -> {
                clock.triggerActions();
                return "60秒后重发".equals(code.getText().toString());
            });
            // After leaving the screen and running the full 60 seconds, the detached button still
            // reads "60秒后重发", so its countdown ended with the screen.
            back(main);
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            idle();
            assertTrue(current(main) instanceof MineDetailFragment);
            assertEquals("60秒后重发", code.getText().toString());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void pickersAndAvatarBeforeMemberLoads() throws IOException {
        login("13800000007", "123456");
        MainActivity main = mineTab(null);
        // What the header passes before its member detail has answered: an empty bundle.
        show(main, MineDetailFragment.getInstance(new Bundle()));
        tap(main, R.id.sex_layout);
        pick(main, 1);
        waitFor(() -> "更新成功".equals(toast()) && "女".equals(text(main, R.id.sex)));
        assertEquals(1, member(7).getGender());

        int avatar = member(7).getAvatar();
        // With storage permission already granted, the album button starts the picker without
        // asking.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, R.id.icon_layout);
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_select).performClick();
        ShadowActivity.IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        // The album returns a content URI, which leads to the crop request.
        shadowOf(main).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, null);
        idle();
        advance(500);
        waitFor(() -> member(7).getAvatar() != avatar);
    }

    /** Member 6's change-mobile screen, opened from the profile. */
    private MainActivity mobileScreen() {
        login("13800000006", "123456");
        MainActivity main = mineTab(null);
        waitFor(() -> screen(main).contains("陈静"));
        tap(main, R.id.detail_layout);
        tap(main, R.id.phone_layout);
        return main;
    }

    /** Puts member 6's mobile back through the server, as the change-mobile screen does. */
    private void restoreMobile(String from, String to) {
        // Requests fresh codes for both numbers, then changes from → to with those codes, exactly
        // as the screen does.
        ApiService api = ApiRetrofit.getInstance().getApiService();
        api.smsCode(from).blockingFirst();
        api.smsCode(to).blockingFirst();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", 6);
        map.put("mobile", from);
        map.put("smsCode", server.smsCode(from));
        map.put("newMobile", to);
        map.put("newSmsCode", server.smsCode(to));
        api.changeMobile(Utils.convertMapToBody(map)).blockingFirst();
    }

    @Test
    public void descAndNameScreensSaveWhenShown() {
        login("13800000006", "123456");
        MainActivity main = mineTab(null);
        waitFor(() -> screen(main).contains("陈静"));
        tap(main, R.id.detail_layout);
        Bundle args = new Bundle();
        args.putString("desc", text(main, R.id.desc));
        args.putInt("id", 6);
        show(main, MineDescFragment.getInstance(args));
        // The counter shows the description's length; after setting "周末做志愿者" (6 characters) it
        // reads "6".
        assertEquals(args.getString("desc").length() + "", text(main, R.id.num_tv));
        ((TextView) view(main, R.id.desc_tv)).setText("周末做志愿者");
        assertEquals("6", text(main, R.id.num_tv));
        tap(main, R.id.submit);
        waitFor(() -> current(main) instanceof MineDetailFragment && "周末做志愿者".equals(text(main, R.id.desc)));
        assertEquals("修改成功", toast());
        assertEquals("周末做志愿者", member(6).getProfile());

        args = new Bundle();
        args.putString("name", "陈静");
        args.putInt("id", 6);
        // MineIconFragment edits the name, shown in name_tv.
        show(main, MineIconFragment.getInstance(args));
        assertEquals("陈静", text(main, R.id.name_tv));
        ((TextView) view(main, R.id.name_tv)).setText("陈静静");
        tap(main, R.id.submit);
        waitFor(() -> current(main) instanceof MineDetailFragment && "陈静静".equals(text(main, R.id.name)));
        assertEquals("修改成功", toast());
        assertEquals("陈静静", member(6).getName());
    }

    @Test
    public void emptyFieldsGiveTheirMessages() {
        login("13800000004", "123456");
        MainActivity main = mineTab(null);
        waitFor(() -> screen(main).contains("138****0004"));
        tap(main, R.id.other_layout);
        // Each press of btn reports the first empty field. After message i, row i is filled with
        // pick 0; once the three rows are filled, the fourth press reports the missing service
        // scope.
        String[] messages = {"所在地区不能为空", "服务区域不能为空", "服务类别不能为空", "服务领域不能为空"};
        int[] rows = {R.id.place_layout, R.id.service_place_layout, R.id.service_category_layout};
        for (int i = 0; i < messages.length; i++) {
            tap(main, R.id.btn);
            assertEquals(messages[i], toast());
            if (i < rows.length) {
                tap(main, rows[i]);
                pick(main, 0);
            }
        }
        back(main);
        tap(main, R.id.detail_layout);
        tap(main, R.id.nextBtn);
        assertEquals("昵称不能为空", toast());

        tap(main, R.id.phone_layout);
        // Each case is phone, code and expected toast; the code column is never typed, so the
        // third case fails on the empty code.
        String[][] cases = {{"", "", "手机号码不能为空."}, {"1380000", "", "手机号码不正确."}, {"13800000004", "", "验证码不能为空."}};
        for (String[] c : cases) {
            ((TextView) view(main, R.id.phone)).setText(c[0]);
            tap(main, R.id.btn);
            assertEquals(c[2], toast());
        }
        ((TextView) view(main, R.id.phone)).setText("23800000004");
        tap(main, R.id.request_code_iv);
        assertEquals("手机号码不正确.", toast());
        assertTrue(view(main, R.id.request_code_iv).isEnabled());

        Bundle args = new Bundle();
        args.putString("desc", "");
        args.putInt("id", 4);
        show(main, MineDescFragment.getInstance(args));
        tap(main, R.id.submit);
        // An empty description is refused with "不能为空.".
        assertEquals("不能为空.", toast());
    }

    @Test
    public void incompleteProfileAsksToCompleteOnLeaving() {
        login("13800000004", "123456");
        // Member 4 has an incomplete profile, so leaving the editor asks before closing.
        MainActivity main = mineTab(new Intent().putExtra("jumpTag", "MineDetail"));
        waitFor(() -> current(main) instanceof MineDetailFragment && "138****0004".equals(text(main, R.id.mobile)));
        back(main);
        // The positive button keeps the editor open; the negative one finishes the activity.
        assertTrue(dialogText().contains("完善信息才能使用本应用,确定关闭应用吗?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        idle();
        waitFor(() -> current(main) instanceof MineDetailFragment && "138****0004".equals(text(main, R.id.mobile)));
        back(main);
        assertTrue(dialogText().contains("完善信息才能使用本应用"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
        assertTrue(main.isFinishing());
    }
}
