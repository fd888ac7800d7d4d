/*
 * Tests sign-in state and the login, registration, password-reset and agreement screens against a
 * local HTTP backend on port 18080. The static helpers here are shared with the my-page tests.
 * call and newUser prepare accounts by calling the backend directly, and loginAs signs in through
 * saved preferences and LoginModel.autoLogin, as the app does at start. The short view helpers
 * type into fields, click, and read text and toasts. Each screen test fills fields, clicks, and
 * settles pending work before it reads the result, so a toast checked without settle comes from a
 * check made before any request.
 */
package com.brabevel.mobile.client.mypage;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.homepage.HomePageActivity;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.mypage.login.UserStateListener;
import com.brabevel.mobile.core.util.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login state, login, register, forgotten password, user agreement. */
public class LoginJobsTest extends AppTest {
    /**
     * Phone of an account the tests expect to exist on the backend already; it is signed into here
     * but never registered.
     */
    static final String SEED = "13800000000";

    // ---- helpers shared by the my-page tests

    /** Asks the backend stand-in directly (test set-up only). */
    static String call(String path, String query) {
        // Proxy.NO_PROXY sends the request straight to the local port even when the JVM has proxy
        // settings. The query is appended without encoding, and every caller here passes only
        // digits, plain tokens and commas.
        try (InputStream in = new URL("http://127.0.0.1:18080/" + path + "?" + query).openConnection(Proxy.NO_PROXY).getInputStream()) {
            // The \A delimiter matches only at the start of input, so next returns the whole body
            // as one token. An empty body makes next throw, and the catch below handles that.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            // Any failure becomes an AssertionError, whether it is a refused connection, an HTTP
            // error status that makes getInputStream throw, or an empty body. A broken set-up
            // therefore fails the test here.
            throw new AssertionError(e);
        }
    }

    static void newUser(String phone) {
        // Registration needs a code requested first. The backend accepts 123456 as that code,
        // which the register and reset tests also rely on, while it refuses 000000.
        call("user/getmsgcode", "phone=" + phone + "&msgType=register");
        call("user/register", "phone=" + phone + "&password=123456&code=123456");
    }

    /** Logs in the way the app does at start: saved phone and password, then LoginModel.autoLogin. */
    static void loginAs(String phone) {
        SharedPrefsUtils.putString("loginPhone", phone);
        SharedPrefsUtils.putString("loginPsw", "123456");
        LoginModel.autoLogin();
        settle();
        // Fails at once if the sign-in did not take, so later steps never run as a signed-out
        // user.
        assertEquals(phone, LoginModel.getPhone());
    }

    static void type(Activity a, int id, String s) { ((TextView) a.findViewById(id)).setText(s); }

    static void click(Activity a, int id) { a.findViewById(id).performClick(); }

    /**
     * Reads from the running application's resources, so expected toasts follow the app's own
     * string values.
     */
    static String str(int id) { return RuntimeEnvironment.getApplication().getString(id); }

    /**
     * Only the latest toast is read, so each check must come right after the action that should
     * raise it.
     */
    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }


    @Test
    public void autoLoginFromSavedPrefs_logoutNotifiesAndForgetsPassword() {
        // Records every state code the listener receives; the listener is removed before the
        // checks so that later activity cannot add to this list.
        final List<Integer> states = new ArrayList<>();
        UserStateListener l = states::add;
        LoginModel.registerUserStateListener(l);
        SharedPrefsUtils.putString("loginPhone", SEED);
        LoginModel.autoLogin(); // no saved password: no login
        settle();
        assertFalse(LoginModel.isLoggedIn());
        loginAs(SEED);
        // A successful sign-in fills the uid and the token as well as the phone.
        assertTrue(LoginModel.isLoggedIn() && LoginModel.getUid() != null && LoginModel.getToken() != null);
        LoginModel.getInstance().logout();
        LoginModel.unregisterUserStateListener(l);
        // The first notified state is 1, from the sign-in, and the last is 2, from the logout; any
        // states between them are not pinned.
        assertEquals(Integer.valueOf(1), states.get(0));
        assertEquals(Integer.valueOf(2), states.get(states.size() - 1));
        assertFalse(LoginModel.isLoggedIn());
        // The default x would come back if the key were gone. The empty string therefore shows
        // that logout wrote an empty password, while the phone stays saved.
        assertEquals("", SharedPrefsUtils.getString("loginPsw", "x"));
        assertEquals(SEED, SharedPrefsUtils.getString("loginPhone", ""));
    }


    @Test
    public void loginFromMyPage_showsPhone() {
        HomePageActivity home = open(HomePageActivity.class, null);
        // The collection entry requires sign-in, so tapping it while signed out starts the login
        // screen, which follow then opens.
        click(home, R.id.id_tab_mypage_hv);
        click(home, R.id.id_my_page_my_select_layout);
        Activity login = follow(home);
        assertEquals(LoginActivity.class, login.getClass());
        type(login, R.id.id_login_name_et, SEED);
        type(login, R.id.id_login_password_et, "123456");
        click(login, R.id.id_login_bt);
        settle();
        assertEquals(str(R.string.login_success_prompt), toast());
        assertTrue(login.isFinishing());
        // After a successful login the login screen closes and the still-open home page shows the
        // phone in its user-name field.
        assertEquals(SEED, text(home, R.id.id_my_page_user_name_tv));
    }

    @Test
    public void loginChecksInputAndShowsServerError() {
        SharedPrefsUtils.putString("loginPhone", SEED);
        // A saved phone with an empty saved password fills only the phone field, so the first
        // click fails the empty-field check.
        SharedPrefsUtils.putString("loginPsw", "");
        LoginActivity login = open(LoginActivity.class, null);
        assertEquals(SEED, text(login, R.id.id_login_name_et)); // prefilled
        // The first two clicks need no settle, because the empty-field and phone-format checks
        // answer before any request is sent.
        click(login, R.id.id_login_bt);
        assertEquals(str(R.string.login_name_psw_not_null_prompt), toast());
        type(login, R.id.id_login_name_et, "12345");
        type(login, R.id.id_login_password_et, "123456");
        click(login, R.id.id_login_bt);
        assertEquals(str(R.string.you_phone_is_error), toast());
        type(login, R.id.id_login_name_et, SEED);
        type(login, R.id.id_login_password_et, "wrong1");
        // Only this attempt reaches the backend, and its own message is shown in the toast. The
        // screen stays open and nobody is signed in.
        click(login, R.id.id_login_bt);
        settle();
        assertEquals("手机号或密码错误", toast());
        assertFalse(LoginModel.isLoggedIn() || login.isFinishing());
    }


    @Test
    public void registerFromHomeDialog_logsIn() {
        HomePageActivity home = open(HomePageActivity.class, null);
        // Home shows a dialog when it starts; its try button leads to the registration screen.
        ShadowDialog.getShownDialogs().get(0).findViewById(R.id.id_try).performClick(); // get-money dialog
        Activity reg = follow(home);
        assertEquals(RegiestOrFindPswActivity.class, reg.getClass());
        type(reg, R.id.id_regiest_phone_et, "13916000001");
        click(reg, R.id.id_regiest_verify_bt);
        settle();
        assertEquals(str(R.string.regiest_msg_send_success_prompt), toast());
        type(reg, R.id.id_regiest_verify_code_et, "123456");
        type(reg, R.id.id_regiest_psw_et, "abc123");
        // Registering signs the new user in, closes the screen and saves the chosen password,
        // which a later auto-login would read.
        click(reg, R.id.id_regiest_bt);
        settle();
        assertEquals("13916000001", LoginModel.getPhone());
        assertTrue(reg.isFinishing());
        assertEquals("abc123", SharedPrefsUtils.getString("loginPsw", ""));
    }

    @Test
    public void registerChecksPhoneCodeAndPassword() {
        // Registers this phone beforehand, so the screen later meets a number that is already
        // taken.
        newUser("13916000002");
        RegiestOrFindPswActivity reg = open(RegiestOrFindPswActivity.class, null);
        // The checks run in this order: empty phone, malformed phone, then the backend's answer.
        // The first two answer synchronously.
        click(reg, R.id.id_regiest_verify_bt);
        assertEquals(str(R.string.regiest_phone_not_null_prompt), toast());
        type(reg, R.id.id_regiest_phone_et, "12345");
        click(reg, R.id.id_regiest_verify_bt);
        assertEquals(str(R.string.you_phone_is_error), toast());
        type(reg, R.id.id_regiest_phone_et, "13916000002"); // already registered: countdown stops
        click(reg, R.id.id_regiest_verify_bt);
        settle();
        assertEquals("该手机号已注册", toast());
        // The button shows its normal prompt again, so another number can be tried at once.
        assertEquals(str(R.string.regiest_verify_prompt), text(reg, R.id.id_regiest_verify_bt));
        type(reg, R.id.id_regiest_phone_et, "13916000003");
        click(reg, R.id.id_regiest_verify_bt);
        settle();
        click(reg, R.id.id_regiest_verify_bt); // still counting down
        assertEquals(str(R.string.regiest_verify_code_request_prompt), toast());
        type(reg, R.id.id_regiest_psw_et, "12345");
        type(reg, R.id.id_regiest_verify_code_et, "123456");
        click(reg, R.id.id_regiest_bt);
        // A 5-character password is refused locally before the code is looked at, so this toast
        // needs no settle.
        assertEquals(str(R.string.please_input_pass_word_length), toast());
        type(reg, R.id.id_regiest_psw_et, "abc123");
        // A wrong code passes the local checks and is refused by the backend; nobody is signed in.
        type(reg, R.id.id_regiest_verify_code_et, "000000");
        click(reg, R.id.id_regiest_bt);
        settle();
        assertEquals("验证码错误", toast());
        assertFalse(LoginModel.isLoggedIn());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS); // countdown ends
        // The countdown therefore ends within 61 seconds of looper time and restores the button's
        // label.
        assertEquals(str(R.string.regiest_verify_prompt), text(reg, R.id.id_regiest_verify_bt));
    }

    @Test
    public void agreementFromRegisterScreen_backReturns() {
        RegiestOrFindPswActivity reg = open(RegiestOrFindPswActivity.class, null);
        click(reg, R.id.id_useragree_tv);
        // The agreement screen loads PATH_USER_PROTOCOL into its WebView, and its back icon
        // finishes it.
        Activity p = follow(reg);
        assertEquals(UserProtocolActivity.class, p.getClass());
        assertEquals(GlobalHttpPathConfig.PATH_USER_PROTOCOL, shadowOf((WebView) p.findViewById(R.id.id_user_protocol_wb)).getLastLoadedUrl());
        click(p, R.id.id_user_protocol_back_iv);
        assertTrue(p.isFinishing());
        // The login link starts LoginActivity; the test only reads the intent and does not open
        // that screen.
        click(reg, R.id.id_to_login_btn);
        assertEquals(LoginActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
    }


    @Test
    public void forgotPassword_resetsAndLogsInWithNewOne() {
        // The account must exist before its password can be reset.
        newUser("13916000004");
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.id_login_find_psw_tv);
        Activity send = follow(login);
        assertEquals(SendPhoneActivity.class, send.getClass());
        type(send, R.id.id_regiest_phone_et, "13916000004");
        // A registered phone leads from the send-phone screen to the change-password screen, which
        // shows the phone it was given.
        click(send, R.id.id_get_register_number_bt);
        settle();
        Activity reset = follow(send);
        assertEquals(ChangePswActivity.class, reset.getClass());
        assertEquals("13916000004", text(reset, R.id.id_phone));
        // A wrong code goes first: the backend refuses it and the screen stays open, so the same
        // fields can be sent again with the right code.
        type(reset, R.id.id_regiest_code_et, "000000");
        type(reset, R.id.id_regiest_psw_et, "newpw1");
        click(reset, R.id.id_get_register_number_bt);
        settle();
        assertEquals("验证码错误", toast());
        type(reset, R.id.id_regiest_code_et, "123456");
        click(reset, R.id.id_get_register_number_bt);
        settle();
        assertEquals(str(R.string.find_psw_set_new_pst_success_prompt), toast());
        // Success closes both reset screens and leaves the login screen with the phone filled in;
        // only the new password has to be typed.
        assertTrue(reset.isFinishing() && send.isFinishing());
        assertEquals("13916000004", text(login, R.id.id_login_name_et));
        type(login, R.id.id_login_password_et, "newpw1");
        click(login, R.id.id_login_bt);
        settle();
        assertEquals("13916000004", LoginModel.getPhone());
    }

    @Test
    public void unknownPhoneAndResendCountdown() {
        SendPhoneActivity send = open(SendPhoneActivity.class, null);
        // An empty phone is refused locally, and an unregistered one is refused by the backend
        // without the flow moving on.
        click(send, R.id.id_get_register_number_bt);
        assertEquals(str(R.string.regiest_name_not_null_prompt), toast());
        type(send, R.id.id_regiest_phone_et, "13916000099");
        click(send, R.id.id_get_register_number_bt);
        settle();
        assertEquals("该手机号未注册", toast());
        newUser("13916000005");
        type(send, R.id.id_regiest_phone_et, "13916000005");
        click(send, R.id.id_get_register_number_bt);
        settle();
        Activity reset = follow(send);
        click(reset, R.id.id_regiest_verify_bt); // code just sent
        assertEquals(str(R.string.regiest_verify_code_request_prompt), toast());
        // After 61 seconds of looper time the countdown is over, the label is back and a new
        // request succeeds.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(str(R.string.regiest_verify_prompt), text(reset, R.id.id_regiest_verify_bt));
        click(reset, R.id.id_regiest_verify_bt);
        settle();
        assertEquals(str(R.string.regiest_msg_send_success_prompt), toast());
    }
}
