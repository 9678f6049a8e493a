/*
 * Drives the account screens end to end against the local BackendServer. It covers registering
 * with the code the server records, logging in, changing name and password from account settings,
 * logging out, resetting a forgotten password, and the toasts for empty, mismatched or wrong
 * input. Activities are built one by one from the intents their predecessors started, so results
 * are handed back with receiveResult. Verification codes are read from server.codes rather than
 * received.
 */
package com.melreza.minicad.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.TextView;

import com.melreza.minicad.AppTestBase;
import com.melreza.minicad.MyApp;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.pojo.User;
import com.melreza.minicad.ui.base.BrowerActivity;
import com.melreza.minicad.utils.AppPrefs;
import com.oda_cad2.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, register, forgotten password, account settings, name and password. */
public class AccountTest extends AppTestBase {

    /** Logs in from the drawer and hands the login screen's result back to Main. */
    static void logIn(MainActivity main, String phone, String password) {
        // While logged out this drawer item opens the login screen; once logged in the same item
        // leads to account settings, as the settings test shows.
        click(main, R.id.login);
        LoginActivity login = next(main, LoginActivity.class);
        logIn(login, phone, password);
        // The two activities are built separately, so the login screen's result has to be
        // delivered to Main by hand.
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
    }

    @Test
    public void registerWithTheLoggedCodeThenLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, the drawer's name field shows the login_register string.
        assertEquals(string(R.string.login_register), text(main, R.id.name));
        click(main, R.id.login);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.txt_goregister);
        RegisterActivity register = next(login, RegisterActivity.class);
        click(register, R.id.txt_cadagreement);
        // The agreement link opens BrowerActivity; started fails the test if another screen was
        // started.
        started(register, BrowerActivity.class);

        String phone = newPhone();
        type(register, R.id.ed_phone, phone);
        click(register, R.id.btn_code);
        // A disabled code button means the send finished and the countdown began.
        waitUntil(() -> !register.btnCode.isEnabled());
        assertEquals(string(R.string.send_success), ShadowToast.getTextOfLatestToast());
        // While counting down, the button shows the remaining time ending in "s".
        assertTrue(text(register, R.id.btn_code).endsWith("s"));
        // The code is read from what the server recorded for this number.
        type(register, R.id.ed_code, server.codes.get(phone));
        type(register, R.id.ed_loginpassword, "secret1");
        click(register, R.id.cbx_showpassword);
        // The checkbox switches the field to a visible-password input type.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((TextView) register.findViewById(R.id.ed_loginpassword)).getInputType());
        click(register, R.id.btn_register);
        waitUntil(register::isFinishing);

        // Registering returned to the login screen, which is reused here to log in with the new
        // account.
        logIn(login, phone, "secret1");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(MyApp.getInstance().isLoggedIn());
        assertNotNull(AppPrefs.getToken(main));
        // The password typed at login is kept on the current user.
        assertEquals("secret1", MyApp.getInstance().getCurrentUser().getPassword());
        boolean posted = false;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Looks through every broadcast the application sent for one whose action extra is
            // "login_success".
            posted |= "login_success".equals(i.getStringExtra("action"));
        }
        assertTrue(posted);
        shadowOf(main).receiveResult(login.getIntent(), Activity.RESULT_OK, null);
        // The account has no name, so Main shows the phone number in its place.
        assertEquals(phone, text(main, R.id.name));
        assertEquals(string(R.string.vip_open), text(main, R.id.open_vip));
    }

    @Test
    public void accountSettingsChangeNameAndPasswordThenLogOut() {
        // A nameless account, so the name screen starts out showing the phone number.
        String phone = newAccount(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        logIn(main, phone, PASSWORD);
        click(main, R.id.login);
        AccountSettingActivity account = next(main, AccountSettingActivity.class);

        int[] lists = {R.id.my_download, R.id.my_collection, R.id.my_upload};
        for (int i = 0; i < lists.length; i++) {
            click(account, lists[i]);
            // The three list items open MyDownloadActivity with state 1, 2 and 3 in this order.
            assertEquals(i + 1, started(account, MyDownloadActivity.class).getIntExtra("state", 0));
        }
        click(account, R.id.my_income);
        started(account, MyIncomeActivity.class);
        click(account, R.id.open_vip);
        started(account, MyVIPActivity.class);
        click(account, R.id.clear);
        // Clearing shows its success toast at once, with no wait.
        assertEquals(string(R.string.clear_success), ShadowToast.getTextOfLatestToast());

        click(account, R.id.name_layout);
        ModifyNameActivity name = next(account, ModifyNameActivity.class);
        assertEquals(phone, text(name, R.id.name_input));
        type(name, R.id.name_input, "Alice");
        click(name, R.id.commit);
        waitUntil(name::isFinishing);
        // The name screen's result brings the new name into the settings screen.
        shadowOf(account).receiveResult(name.getIntent(), shadowOf(name).getResultCode(), null);
        assertEquals("Alice", text(account, R.id.name));

        click(account, R.id.password);
        ModifyPasswordActivity password = next(account, ModifyPasswordActivity.class);
        type(password, R.id.ed_oldpassword, PASSWORD);
        type(password, R.id.ed_newpassword, "second2");
        type(password, R.id.ed_confirmpassword, "second2");
        click(password, R.id.btn_repassword);
        // The password screen closes once the change has gone through.
        waitUntil(password::isFinishing);

        click(account, R.id.logout);
        // Logging out finishes the settings screen at once and forgets the saved password.
        assertTrue(account.isFinishing());
        assertFalse(MyApp.getInstance().isLoggedIn());
        assertNull(MyApp.getInstance().getCurrentUser().getPassword());
        shadowOf(main).receiveResult(account.getIntent(), shadowOf(account).getResultCode(), null);
        assertEquals(string(R.string.login_register), text(main, R.id.name));

        // The server took both changes: the new password logs in and brings the new name.
        logIn(main, phone, "second2");
        assertEquals("Alice", text(main, R.id.name));
    }

    @Test
    public void forgottenPasswordIsResetWithTheLoggedCode() {
        String phone = newAccount(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.login);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.txt_forgetpassword);
        ForgotPasswordNextActivity ask = next(login, ForgotPasswordNextActivity.class);
        type(ask, R.id.ed_userphone, phone);
        click(ask, R.id.btn_next);
        // The phone screen finishes when it moves on, so waiting for that means the code screen
        // has been started.
        waitUntil(ask::isFinishing);

        ForgotPasswordSendCodeActivity verify = next(ask, ForgotPasswordSendCodeActivity.class);
        // The code screen names the phone number it sent to.
        assertTrue(text(verify, R.id.txt_codemessage).contains(phone));
        // Once the countdown is over, the button sends a fresh code and counts down again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // The old code is removed so the wait below only succeeds on a freshly sent one.
        server.codes.remove(phone);
        click(verify, R.id.btn_code);
        waitUntil(() -> server.codes.get(phone) != null && !verify.btnCode.isEnabled());
        type(verify, R.id.ed_code, server.codes.get(phone));
        click(verify, R.id.btn_next);
        waitUntil(verify::isFinishing);

        ForgotPasswordModifyActivity modify = next(verify, ForgotPasswordModifyActivity.class);
        type(modify, R.id.ed_newpassword, "reset3");
        type(modify, R.id.ed_confirmpassword, "reset3");
        click(modify, R.id.btn_repassword);
        waitUntil(modify::isFinishing);

        RepasswordActivity done = next(modify, RepasswordActivity.class);
        // After one second the countdown text ends with the jump_login string; after five more the
        // screen finishes itself.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text(done, R.id.txt_countdown).endsWith(string(R.string.jump_login)));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(done.isFinishing());

        // Back on the login screen, the new password is the one that works.
        logIn(login, phone, "reset3");
        assertTrue(MyApp.getInstance().isLoggedIn());
    }

    @Test
    public void emptyOrMismatchedFieldsGiveTheirToastAndSendNothing() throws IOException {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The code count before the click shows that nothing is sent for an empty phone.
        int codes = server.codes.size();
        click(register, R.id.btn_code);
        assertEquals(string(R.string.hint_account), ShadowToast.getTextOfLatestToast());
        assertEquals(codes, server.codes.size());

        String phone = newAccount(null);
        // The reset code is sent directly through ApiClient with a blocking execute, so
        // server.codes holds it before the screen opens.
        ApiClient.getInstance().sendVerifyCode(phone, "reset").execute();
        String code = server.codes.get(phone);
        // The phone and code are passed as extras, reaching the modify screen without the earlier
        // screens.
        Intent reset = new Intent(register, ForgotPasswordModifyActivity.class).putExtra("phone", phone).putExtra("code", code);
        ForgotPasswordModifyActivity modify = Robolectric.buildActivity(ForgotPasswordModifyActivity.class, reset).setup().get();
        type(modify, R.id.ed_newpassword, "a");
        type(modify, R.id.ed_newpassword, "");
        assertTrue(modify.edNewPassword.isShown()); // a cleared field stays there to type again
        click(modify, R.id.btn_repassword);
        // An empty new password is refused with its hint before anything is sent.
        assertEquals(string(R.string.hint_new_password), ShadowToast.getTextOfLatestToast());
        type(modify, R.id.ed_newpassword, "abc123");
        type(modify, R.id.ed_confirmpassword, "abc124");
        click(modify, R.id.btn_repassword);
        // Mismatched new and confirm fields give hint_input and open no dialog.
        assertEquals(string(R.string.hint_input), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(code, server.codes.get(phone)); // not used up by a reset

        User user = new User();
        user.setPassword("first1");
        // Only a local login with password first1; no server account backs it.
        MyApp.getInstance().login(user);
        ModifyPasswordActivity password = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(password, R.id.ed_oldpassword, "wrong1");
        type(password, R.id.ed_newpassword, "second2");
        type(password, R.id.ed_confirmpassword, "second2");
        click(password, R.id.btn_repassword);
        // The old password is checked against the stored one, so wrong1 gives
        // hint_original_incorrect.
        assertEquals(string(R.string.hint_original_incorrect), ShadowToast.getTextOfLatestToast());
        type(password, R.id.ed_oldpassword, "first1");
        // Now only the confirmation differs from the new password.
        type(password, R.id.ed_confirmpassword, "second3");
        click(password, R.id.btn_repassword);
        assertEquals(string(R.string.hint_input), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aWrongCodeOrPasswordBringsTheServerErrorBack() throws IOException {
        String phone = newAccount(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_userphone, phone);
        type(login, R.id.ed_userpassword, "wrong1");
        click(login, R.id.btn_login);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The text is the server's error message, shown as it came.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(MyApp.getInstance().isLoggedIn());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String other = newPhone();
        type(register, R.id.ed_phone, other);
        click(register, R.id.btn_code);
        waitUntil(() -> !register.btnCode.isEnabled());
        // Clears the send_success toast so the wait below sees only the reply to registering.
        ShadowToast.reset();
        // Prefixing x makes the code differ from the one recorded.
        type(register, R.id.ed_code, "x" + server.codes.get(other));
        type(register, R.id.ed_loginpassword, "secret1");
        click(register, R.id.btn_register);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        ApiClient.getInstance().sendVerifyCode(phone, "reset").execute();
        Intent intent = new Intent(login, ForgotPasswordSendCodeActivity.class).putExtra("phone", phone);
        // The controller is kept so the screen can be taken through pause, stop and destroy below.
        ActivityController<ForgotPasswordSendCodeActivity> verifying = Robolectric.buildActivity(ForgotPasswordSendCodeActivity.class, intent).setup();
        ForgotPasswordSendCodeActivity verify = verifying.get();
        // Clears earlier toasts so the wait sees only the reply to this code.
        ShadowToast.reset();
        type(verify, R.id.ed_code, "x" + server.codes.get(phone));
        click(verify, R.id.btn_next);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(verify.isFinishing());

        // Leaving by the register link stops the countdown.
        click(verify, R.id.txt_goregister);
        verifying.pause().stop().destroy();
        String shown = text(verify, R.id.btn_code);
        // If the countdown still ran, two seconds of looper time would change the button text read
        // just before.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(shown, text(verify, R.id.btn_code));
    }
}
