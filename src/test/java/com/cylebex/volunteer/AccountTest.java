/*
 * Robolectric tests that drive the account screens through their views against the server object
 * inherited from Harness. They cover the policy and privacy screens, login rules and the stored
 * user, sign-up with an SMS code, password reset, and behaviour with no network. Every activity
 * comes from open, which records its controller so destroyActivities closes it after the test.
 * click runs the main looper after each tap, and waitFor polls for results of network calls.
 * Intents a screen starts are read from its shadow and, when followed, opened as real activities.
 */
package com.cylebex.volunteer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cylebex.volunteer.activities.ForcePasswordActivity;
import com.cylebex.volunteer.activities.LoginActivity;
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.activities.PolicyActivity;
import com.cylebex.volunteer.activities.PrivacyActivity;
import com.cylebex.volunteer.activities.RegisterActivity;
import com.cylebex.volunteer.base.service.ApiRetrofit;
import com.cylebex.volunteer.base.service.beans.LoginBean;
import com.cylebex.volunteer.base.service.beans.MemberDetailBean;
import com.cylebex.volunteer.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, Register, ForcePassword (reset password), and the Policy and Privacy screens they open. */
public class AccountTest extends Harness {

    /**
     * Every controller this test built, closed in destroyActivities so no activity outlives its
     * test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Test
    public void policyAndPrivacyShowServerTexts() {
        LoginActivity login = open(LoginActivity.class, null);
        // follow taps the link and opens the activity it started. The text is filled in after a
        // server answer, which is why waitFor is needed.
        PolicyActivity policy = (PolicyActivity) follow(login, R.id.login_y);
        waitFor(() -> text(policy, R.id.content_tv).startsWith("欢迎使用志愿服务平台。注册即表示您同意"));
        PrivacyActivity privacy = (PrivacyActivity) follow(login, R.id.login_z);
        waitFor(() -> text(privacy, R.id.content_tv).startsWith("本平台尊重并保护所有用户的个人隐私。"));
    }

    @Test
    public void loginStoresUserAndOpensMainWithJumpTagForUnknownProfile() {
        // Member 1's profile is stored under the key "1" (see putObject below). Removing it makes
        // the profile unknown, so login adds jumpTag MineDetail.
        SPUtils.removeKey("1");
        LoginActivity login = open(LoginActivity.class, null);
        Intent main = logIn(login, "13800000001", "123456");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("MineDetail", main.getStringExtra("jumpTag"));
        // The logged-in LoginBean is kept under login_user.
        assertEquals(1, ((LoginBean) SPUtils.getObject("login_user")).getMemberId());
    }

    @Test
    public void loginRules() {
        LoginActivity login = open(LoginActivity.class, null);
        // The checks run in order: empty phone, then empty password, then the unticked agreement
        // box. Each one stops the login with its own message.
        click(login, R.id.login_btn);
        assertEquals("手机号码不能为空", toast());
        type(login, R.id.login_phone, "13800000001");
        click(login, R.id.login_btn);
        assertEquals("密码不能为空", toast());
        type(login, R.id.login_password, "000000");
        click(login, R.id.login_btn);
        assertTrue(dialogText().contains("阅读并同意相关协议才可以使用本平台服务"));
        // 知道了 closes the agreement dialog, and the empty dialogText below shows that none is left
        // open.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了").performClick();
        assertEquals("", dialogText());

        click(login, R.id.login_rab);
        assertTrue(((RadioButton) login.findViewById(R.id.login_rab)).isChecked());
        click(login, R.id.login_btn);
        // With the box ticked the request is sent. A wrong password comes back as a dialog whose
        // positive button clears only the password field and keeps the screen open.
        waitFor(() -> dialogText().contains("手机号或密码错误"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertEquals("", text(login, R.id.login_password));
        assertFalse(login.isFinishing());
        // the ✕ icons clear their own fields
        type(login, R.id.login_password, "000000");
        click(login, R.id.phone_delete_iv);
        assertEquals("", text(login, R.id.login_phone));
        assertEquals("000000", text(login, R.id.login_password));
        click(login, R.id.password_delete_iv);
        assertEquals("", text(login, R.id.login_password));

        // A stored complete profile (as the profile screen stores it) opens Main without jumpTag.
        login("13800000001", "123456");
        // Fetched straight from the API after login, this is the member as the profile screen
        // would save it, under the member id as key.
        MemberDetailBean detail = ApiRetrofit.getInstance().getApiService().userDetail(1).blockingFirst().data.getMember();
        SPUtils.putObject("1", detail);
        assertNull(logIn(open(LoginActivity.class, null), "13800000001", "123456").getStringExtra("jumpTag"));
    }

    @Test
    public void registerCreatesMemberAndOpensLogin() {
        LoginActivity login = open(LoginActivity.class, null);
        RegisterActivity register = (RegisterActivity) follow(login, R.id.login_register);
        String phone = "13900000001";
        type(register, R.id.register_phone, phone);
        requestCode(register);
        // server.smsCode gives the code the server issued to this phone during requestCode.
        type(register, R.id.register_validate_code, server.smsCode(phone));
        type(register, R.id.register_password, "123456");
        // Nothing the screen logged under its class name may contain the typed password.
        assertNotLogged(register, "123456");
        click(register, R.id.login_rab);
        // Ticking the box here opens the privacy dialog. The box stays ticked only after 同意.
        waitFor(() -> dialogText().contains("本平台尊重并保护所有用户的个人隐私。"));
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
        assertTrue(((RadioButton) register.findViewById(R.id.login_rab)).isChecked());
        click(register, R.id.register_btn);
        waitFor(register::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // A direct login through the server with the chosen password proves the account was
        // created with it.
        assertTrue(login(phone, "123456").getMemberId() > 8);
    }

    @Test
    public void registerUnlocksStepByStepAndValidates() {
        RegisterActivity register = open(RegisterActivity.class, null);
        TextView requestCode = register.findViewById(R.id.request_code_iv);
        TextView code = register.findViewById(R.id.register_validate_code);
        TextView password = register.findViewById(R.id.register_password);
        TextView button = register.findViewById(R.id.register_btn);
        // Each field unlocks only once the one before it is valid, and all four start disabled.
        assertFalse(requestCode.isEnabled() || code.isEnabled() || password.isEnabled() || button.isEnabled());
        // Ten digits keep the code button locked. Eleven digits unlock it even with a leading 2,
        // and a tap then reports the number as incorrect.
        type(register, R.id.register_phone, "2390000000");
        assertFalse(requestCode.isEnabled() || code.isEnabled());
        type(register, R.id.register_phone, "23900000002");
        assertTrue(requestCode.isEnabled() && code.isEnabled());
        click(register, R.id.request_code_iv);
        assertEquals("手机号码不正确.", toast());
        type(register, R.id.register_phone, "13900000002");
        // The password field opens at four code digits and the button at six password characters.
        // Both lock again when the text gets shorter.
        type(register, R.id.register_validate_code, "000");
        assertFalse(password.isEnabled());
        type(register, R.id.register_validate_code, "0000");
        assertTrue(password.isEnabled());
        type(register, R.id.register_password, "12345");
        assertFalse(button.isEnabled());
        type(register, R.id.register_password, "123456");
        assertTrue(button.isEnabled());
        type(register, R.id.register_password, "12345");
        assertFalse(button.isEnabled());
        type(register, R.id.register_password, "123456");

        // Submit checks the agreement first, then an empty code, then an empty phone. 暂不使用 in the
        // dialog leaves the box unticked.
        click(register, R.id.register_btn);
        assertEquals("请勾选服务协议.", toast());
        click(register, R.id.login_rab);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂不使用").performClick();
        assertFalse(((RadioButton) register.findViewById(R.id.login_rab)).isChecked());
        click(register, R.id.login_rab);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
        type(register, R.id.register_validate_code, "");
        click(register, R.id.register_btn);
        assertEquals("验证码不能为空.", toast());
        type(register, R.id.register_validate_code, "0000");
        type(register, R.id.register_phone, "");
        click(register, R.id.register_btn);
        assertEquals("手机号码不能为空.", toast());

        // A well-formed but wrong code reaches the server. Its error shows as a toast, and the
        // button stays enabled for another try.
        type(register, R.id.register_phone, "13900000002");
        click(register, R.id.register_btn);
        waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(button.isEnabled());
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetPasswordThenNewPasswordLogsIn() {
        LoginActivity login = open(LoginActivity.class, null);
        ForcePasswordActivity reset = (ForcePasswordActivity) follow(login, R.id.login_forget);
        String phone = "13800000007";
        type(reset, R.id.register_phone, phone);
        requestCode(reset);
        type(reset, R.id.register_validate_code, server.smsCode(phone));
        type(reset, R.id.register_password, "654321");
        assertNotLogged(reset, "654321");
        click(reset, R.id.register_btn);
        waitFor(reset::isFinishing);
        // Reset finishes and starts the login screen. That Intent is opened so the new password is
        // tried on the screen it leads to.
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity again = open(LoginActivity.class, next);
        assertEquals(MainActivity.class.getName(), logIn(again, phone, "654321").getComponent().getClassName());
    }

    @Test
    public void resetPasswordServerErrorsShowAsToasts() {
        ForcePasswordActivity reset = open(ForcePasswordActivity.class, null);
        // An unregistered phone, and then a registered phone with a wrong code, each bring back a
        // server error as a toast, and the screen stays open.
        type(reset, R.id.register_phone, "13900009999");
        type(reset, R.id.register_validate_code, "0000");
        type(reset, R.id.register_password, "123456");
        click(reset, R.id.register_btn);
        waitFor(() -> "该手机号未注册".equals(toast()));
        type(reset, R.id.register_phone, "13800000007");
        click(reset, R.id.register_btn);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(reset.isFinishing());
    }

    /** With no network the login says so, and the code buttons of sign-up and reset can be tapped again. */
    @Test
    public void requestsWithoutNetworkLeaveTheScreensUsable() {
        LoginActivity login = open(LoginActivity.class, null);
        offline(login);
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_rab);
        click(login, R.id.login_btn);
        // The failed login ends in the network message instead of leaving the screen waiting.
        waitFor(() -> "请检查网络,稍候重试.".equals(toast()));
        for (Activity screen : new Activity[]{open(RegisterActivity.class, null), open(ForcePasswordActivity.class, null)}) {
            offline(screen);
            type(screen, R.id.register_phone, "13800000001");
            click(screen, R.id.request_code_iv);
            // screen is final within each loop pass, so the lambda reads this pass's activity. The
            // code button must be enabled again after its failed request.
            waitFor(() -> screen.findViewById(R.id.request_code_iv).isEnabled());
        }
    }

    /** The screen's log holds no typed password. */
    private static void assertNotLogged(Activity activity, String password) {
        // Only entries logged under the activity's simple class name, such as RegisterActivity,
        // are checked.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(activity.getClass().getSimpleName())) {
            assertFalse(item.msg, item.msg.contains(password));
        }
    }

    /** Taps the code button and sees the countdown start (the SMS code is then on the server). */
    private static void requestCode(Activity activity) {
        click(activity, R.id.request_code_iv);
        // The countdown text appears only after the code request succeeded, and the button stays
        // disabled while it counts.
        waitFor(() -> "60秒后重发".equals(text(activity, R.id.request_code_iv)));
        assertFalse(activity.findViewById(R.id.request_code_iv).isEnabled());
    }

    /** Types the account into the login screen, ticks the agreement, taps login; the Intent it opens. */
    private static Intent logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_password, password);
        click(login, R.id.login_rab);
        click(login, R.id.login_btn);
        // Waiting on isFinishing covers the asynchronous login answer. The Intent returned is the
        // next activity the screen started.
        waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Taps the view and starts the activity it opens. */
    private Activity follow(Activity from, int id) {
        click(from, id);
        // The Intent the tap started names the activity class, which is loaded by name so the
        // caller gets the real new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its views are
        // ready when it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        idle();
    }

    /** Taps the view and runs the main looper, as the next frame would (ButterKnife takes one tap a frame). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
