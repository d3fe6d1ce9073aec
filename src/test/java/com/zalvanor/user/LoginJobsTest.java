/*
 * Robolectric tests drive the login, registration and splash screens against the stub backend,
 * then check the toasts, the UserInfo singleton, the saved preferences and the stub's account
 * table. Each test makes its own account through newAccount and opens screens through launch, so
 * tearDown destroys them afterwards. Requests finish asynchronously, so every result is awaited
 * with idleUntil rather than read right after a click. UserApi.guestSwitch and CoreApi.switches
 * are static and shared by all later tests, so any test that changes them puts them back in a
 * finally block.
 */
package com.zalvanor.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.mvp.home.SplashActivity;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.login.LoginSuccessEvent;
import com.zalvanor.mvp.login.RegisterUserActivity;
import com.zalvanor.mvp.login.RegisterUserActivity2;
import com.zalvanor.single.UserInfo;
import com.zalvanor.stub.CoreApi;
import com.zalvanor.stub.StubState;
import com.zalvanor.stub.UserApi;
import com.zalvanor.util.DES;
import com.zalvanor.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Login, register, guest play and the splash's auto-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends UserTestBase {

    /**
     * The jumpToMain extra is what makes a successful login start the home screen, which the first
     * test asserts. The fields are only filled in; the caller decides when to click login.
     */
    private LoginActivity fill(String name, String pwd) {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("jumpToMain", true));
        ((EditText) login.findViewById(R.id.name)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(pwd);
        return login;
    }

    @Test
    public void loginRemembersThePasswordForTheSplashAndTheNextLogin() {
        // newAccount always sets the password to "abc12345", which is why the tests type that
        // literal.
        StubState.Account a = newAccount();
        LoginActivity login = fill(a.account, "abc12345");
        ((CheckBox) login.findViewById(R.id.checkbox_password)).setChecked(true);
        // Activities started while the screen opened are thrown away, so the nextIntent call after
        // login sees the home screen and nothing earlier.
        drain();
        click(login, R.id.login);
        // The screen finishes only after the asynchronous login succeeds, so finishing is the
        // success signal.
        idleUntil(login::isFinishing);
        assertEquals(a.account, UserInfo.getInstance().getLoginUserInfoBean().getContent().getAccount());
        assertTrue(nextIntent().getComponent().getClassName().contains("HomeActivity"));
        // The remembered password is stored DES-encrypted under "login_user_pwd"; decrypting it
        // with the same key must give back exactly what was typed.
        assertEquals("abc12345", DES.decryptDES(SPUtils.getInstance("app_user_info_name").getString("login_user_pwd"), "88888888"));

        // This second launch has no extras, so the name, the password and the checkbox can only
        // come from what the first login saved.
        LoginActivity again = launch(LoginActivity.class);
        assertEquals(a.account, ((EditText) again.findViewById(R.id.name)).getText().toString());
        assertEquals("abc12345", ((EditText) again.findViewById(R.id.password)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox_password)).isChecked());
    }

    @Test
    public void emptyFieldsAreRefusedAndAWrongPasswordShowsTheServersMessage() {
        // The empty name is checked before the password; each empty field is refused without
        // reaching the server.
        LoginActivity login = fill("", "abc12345");
        click(login, R.id.login);
        toastIs("请输入用户名");
        ((EditText) login.findViewById(R.id.name)).setText("demo01");
        ((EditText) login.findViewById(R.id.password)).setText("");
        click(login, R.id.login);
        toastIs("请输入密码");
        ((EditText) login.findViewById(R.id.password)).setText("wrong1");
        click(login, R.id.login);
        // This toast comes from the stub's error reply; the screen stays open and nobody is logged
        // in.
        toastIs("用户名或密码错误");
        assertFalse(UserInfo.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void freePlayLogsInATrialUser() {
        LoginActivity login = fill("", "");
        // Waits for the guest button to become visible before clicking it.
        idleUntil(() -> login.findViewById(R.id.free_play).getVisibility() == View.VISIBLE);
        click(login, R.id.free_play);
        idleUntil(login::isFinishing);
        // The guest login creates an account in the stub, and that account's accountType must be
        // "4".
        assertEquals("4", backend.state.accounts.get(UserInfo.getInstance().getLoginUserInfoBean().getContent().getAccount()).accountType);
    }

    @Test
    public void theServerAsksForTheCaptchaAfterThreeWrongPasswords() {
        StubState.Account a = newAccount();
        LoginActivity login = fill(a.account, "wrong12");
        // Three failed logins in a row. ShadowToast.reset between them makes each toastIs wait for
        // a new toast, instead of matching the one left by the previous round.
        for (int i = 0; i < 3; i++) {
            click(login, R.id.login);
            toastIs("用户名或密码错误");
            ShadowToast.reset();
        }
        // After the third failure the captcha row appears; the fourth try needs both the right
        // password and the session's code.
        idleUntil(() -> login.findViewById(R.id.verifyCode_layout).getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.password)).setText("abc12345");
        ((EditText) login.findViewById(R.id.verifyCode)).setText(sessionCode());
        click(login, R.id.login);
        idleUntil(login::isFinishing);
        assertEquals(a.account, UserInfo.getInstance().getLoginUserInfoBean().getContent().getAccount());
    }

    private String sessionCode() {
        String token = MyApplication.cookiesMap.get("127.0.0.1").get(0).value();
        idleUntil(() -> UserApi.codes.containsKey(token));
        return UserApi.codes.get(token);
    }

    @Test
    public void registerChecksTheCaptchaAndLogsTheNewUserIn() {
        RegisterUserActivity register = launch(RegisterUserActivity.class);
        // The form's fields are rows of a RecyclerView whose adapter is set asynchronously; layout
        // then creates the view holders that findViewHolderForAdapterPosition needs.
        RecyclerView fields = register.findViewById(R.id.recyclerView);
        idleUntil(() -> fields.getAdapter() != null);
        layout(register);
        // In order: name, password, repeated password, and two rows left empty.
        String[] values = {"newuser1", "abc12345", "abc12345", "", ""};
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.value)).setText(values[i]);
        }
        EditText vcode = register.findViewById(R.id.vcode);
        String code = sessionCode();
        // Picks a code that surely differs from the real one: "4321" if the real code is "1234",
        // otherwise "1234".
        vcode.setText(code.equals("1234") ? "4321" : "1234");
        click(register, R.id.register_user);
        toastIs("验证码错误");
        // A rejected code must not create the account.
        assertFalse(backend.state.accounts.containsKey("newuser1"));

        // Reads the session's code again and submits it; registration then logs the new user in
        // and closes the screen.
        vcode.setText(sessionCode());
        click(register, R.id.register_user);
        idleUntil(register::isFinishing);
        assertEquals("newuser1", UserInfo.getInstance().getLoginUserInfoBean().getContent().getAccount());
    }

    @Test
    public void registerRefusesAnEmptyRequiredField() {
        // No field is filled, so even with a code typed the name check is the one that fires.
        RegisterUserActivity register = launch(RegisterUserActivity.class);
        idleUntil(() -> ((RecyclerView) register.findViewById(R.id.recyclerView)).getAdapter() != null);
        ((EditText) register.findViewById(R.id.vcode)).setText("1234");
        click(register, R.id.register_user);
        toastIs("请输入用户名");
    }

    @Test
    public void theLoginScreensRegisterLinkOpensTheTabsTheGuestSwitchAllows() {
        LoginActivity login = fill("", "");
        // Clears the queue so next() launches the screen the register link starts.
        drain();
        click(login, R.id.register_user);
        RegisterUserActivity2 tabs = (RegisterUserActivity2) next();
        idleUntil(() -> tabs.findViewById(R.id.title_layout).getVisibility() == View.VISIBLE);
        // The right title button switches to the second tab, which is found by its fragment tag.
        click(tabs, R.id.right_title);
        idleUntil(() -> tabs.getSupportFragmentManager().findFragmentByTag("registerFragment2") != null);
        // Posting LoginSuccessEvent on the default bus is enough to close the tabs screen.
        EventBus.getDefault().post(new LoginSuccessEvent());
        assertTrue(tabs.isFinishing());

        // With "dailiRegisterOnFlag" off, the screen shows only the member title and hides the tab
        // header.
        UserApi.guestSwitch.put("dailiRegisterOnFlag", "off");
        try {
            RegisterUserActivity2 member = launch(RegisterUserActivity2.class);
            idleUntil(() -> "会员注册".contentEquals(((android.widget.TextView) member.findViewById(R.id.lt_main_title)).getText()));
            assertEquals(View.GONE, member.findViewById(R.id.title_layout).getVisibility());
        } finally {
            UserApi.guestSwitch.put("dailiRegisterOnFlag", "on");
        }
    }

    @Test
    public void theSplashLogsTheSavedAccountIn() {
        StubState.Account a = newAccount();
        // This login saves the remembered credentials that the splash reads later; the logout that
        // follows leaves them in place.
        LoginActivity login = fill(a.account, "abc12345");
        ((CheckBox) login.findViewById(R.id.checkbox_password)).setChecked(true);
        click(login, R.id.login);
        idleUntil(login::isFinishing);
        UserInfo.getInstance().logout();
        // The splash's login path is exercised with the core switch "toLoginView" on.
        CoreApi.switches.put("toLoginView", "on");
        try {
            launch(SplashActivity.class);
            idleUntil(() -> UserInfo.getInstance().isLogin());
            assertEquals(a.account, UserInfo.getInstance().getLoginUserInfoBean().getContent().getAccount());
            // A saved password that no longer decrypts goes home without logging in.
            UserInfo.getInstance().logout();
            SPUtils.getInstance("app_user_info_name").put("login_user_pwd", "x");
            SplashActivity splash = launch(SplashActivity.class);
            idleUntil(splash::isFinishing);
            assertFalse(UserInfo.getInstance().isLogin());
        } finally {
            // Reset in finally so a failing assertion cannot leave the static switch on for later
            // tests.
            CoreApi.switches.put("toLoginView", "off");
        }
    }
}
