/*
 * Robolectric tests for the About screen and the feedback form, both reached from the My page tab
 * of home. The public helpers build state in steps. home() clears the location singleton and opens
 * home. myPage() logs out and switches to the My page tab. enterLoggedIn() taps an entry, fills in
 * the login screen it leads to, and taps the entry again. submit() fills in the feedback text and
 * taps submit, so each check reads the latest toast. The tests rely on settle() and follow() from
 * AppTest to run pending work and to take the next started screen.
 */
package com.brabevel.mobile.client.about;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.brabevel.location.LocationManager;
import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.homepage.HomePageActivity;
import com.brabevel.mobile.client.mypage.LoginActivity;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.utils.DeviceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About and feedback, from the My page. */
public class AboutJobsTest extends AppTest {

    /** Home. An earlier test's home is never destroyed: first drop its location listener as its onDestroy would. */
    public static Activity home() {
        LocationManager.getInstance().destroy();
        return open(HomePageActivity.class, null);
    }

    /** Logged out, on the My page tab of home. */
    public static Activity myPage() {
        // Logging out first makes any My page entry that needs a login lead to the login screen,
        // which enterLoggedIn asserts.
        LoginModel.getInstance().logout();
        Activity home = home();
        home.findViewById(R.id.id_tab_mypage_hv).performClick();
        // The tab switch takes effect only after pending main-thread work runs.
        settle();
        return home;
    }

    /** Taps the entry, which asks for login first: logs in as the seed user and taps it again. */
    public static Activity enterLoggedIn(Activity home, int entry) {
        home.findViewById(entry).performClick();
        // Because myPage logged out, the first tap must open LoginActivity; if a login from an
        // earlier test leaked through, the assertion fails here.
        Activity login = follow(home);
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.id_login_name_et)).setText("13800000000");
        ((EditText) login.findViewById(R.id.id_login_password_et)).setText("123456");
        login.findViewById(R.id.id_login_bt).performClick();
        // Login completes asynchronously, so the isLoggedIn check only holds after settling.
        settle();
        assertTrue(LoginModel.isLoggedIn());
        // The second tap, now logged in, starts the entry's own screen, which follow returns.
        home.findViewById(entry).performClick();
        return follow(home);
    }

    static void submit(Activity a, String content) {
        ((EditText) a.findViewById(R.id.id_feed_back_content_et)).setText(content);
        a.findViewById(R.id.id_feed_back_submit_bt).performClick();
        settle();
    }

    @Test
    public void aboutShowsVersionAndDialsShownNumber() {
        Activity home = myPage();
        home.findViewById(R.id.id_my_page_about_us_layout).performClick();
        Activity about = follow(home);
        // The version line must begin with the label followed by DeviceUtils' version name; the
        // full text list is the failure message.
        assertTrue(texts(about).toString(), texts(about).stream().anyMatch(t -> t.startsWith("版本 " + DeviceUtils.getVersionName(about))));
        about.findViewById(R.id.id_about_yyk_phone_tv).performClick();
        // Tapping the phone number opens a confirmation dialog whose message is the number itself.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("400-800-1234", shadowOf(dialog).getMessage().toString());
        // The positive button starts an ACTION_DIAL intent with the number as a tel: URI, so the
        // dialer opens without placing the call.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void feedbackChecksLengthThenSends() {
        Activity fb = enterLoggedIn(myPage(), R.id.id_my_page_feed_back_layout);
        assertEquals(FeedBackActivity.class, fb.getClass());
        // The contact field is pre-filled with the logged-in account's phone.
        assertEquals("13800000000", ((EditText) fb.findViewById(R.id.id_feed_back_tel_et)).getText().toString());
        // Validation traced in order: whitespace alone counts as empty, 3 characters is below the
        // 5 minimum (the counter shows 3/200), and 201 is above the 200 maximum; none of these
        // finishes the screen.
        submit(fb, " ");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        submit(fb, "abc");
        assertEquals("反馈内容不能少于5个字", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(fb).contains("3/200"));
        // 201 null chars, each replaced by one character, make a 201-character string.
        submit(fb, new String(new char[201]).replace('\0', '好'));
        assertEquals("反馈内容不能超过200字", ShadowToast.getTextOfLatestToast());
        assertFalse(fb.isFinishing());
        // A valid entry shows the thanks toast and closes the screen.
        submit(fb, "免费挂号很方便，谢谢");
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(fb.isFinishing());
    }
}
