/*
 * These tests drive the version check that runs when the home screen opens. Each test writes a
 * version name into the static request-head map, opens HomePageActivity, and then inspects the
 * Robolectric alert dialog that is currently showing. The forced case expects a prompt that cannot
 * be dismissed and that opens the apk link and finishes the screen. The optional case expects a
 * prompt that can be put off. The up-to-date case expects no prompt. `restore()` runs both before
 * and after each test, so a faked version and a live location listener never carry over between
 * tests.
 */
package com.brabevel.mobile.client.upgrade;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.brabevel.location.LocationManager;
import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.YYApplication;
import com.brabevel.mobile.client.homepage.HomePageActivity;
import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.utils.DeviceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The version check at home start and its prompt. */
public class UpgradeJobsTest extends AppTest {

    /** The version name the installed app reports in every request head. */
    @SuppressWarnings("unchecked")
    static void installed(String version) throws Exception {
        // `f.get(null)` only works on a static field, so the `put` changes the one shared map.
        // Every later request sends this version until `restore` overwrites it.
        Field f = DynamicHttpBaseParameter.class.getDeclaredField("headParams");
        f.setAccessible(true);
        ((Map<String, Object>) f.get(null)).put("version", version);
    }

    /** The home screen's location listener outlives it; the version is restored. */
    @Before
    @After
    public void restore() throws Exception {
        LocationManager.getInstance().destroy();
        // Because this hook runs both before and after, a test that fails halfway still cannot
        // hand its fake version to the next test.
        installed(DeviceUtils.getVersionName(YYApplication.getInstance()));
    }

    static AlertDialog prompt(HomePageActivity h) {
        // The latest dialog can be one that was already dismissed. Only a showing dialog counts,
        // so `assertNull(prompt(...))` means that no new prompt appeared.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void j83ForcedUpgradePromptCannotBeDismissedAndClosesApp() throws Exception {
        installed("0.8"); // below the server's minVersion 0.9.0
        HomePageActivity h = open(HomePageActivity.class, null);
        AlertDialog d = prompt(h);
        assertNotNull(d);
        assertEquals("修复若干问题", shadowOf(d).getMessage().toString());
        // The dialog cannot be cancelled and its negative button is hidden, so the positive button
        // is the only way out of a forced prompt.
        assertFalse(shadowOf(d).isCancelable());
        assertEquals(View.GONE, d.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals("2", SharedPrefsUtils.getString("upgradeCode", ""));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // After the click and `settle()`, the next started activity must be a VIEW of the apk
        // link, and the home screen must be finishing.
        Intent get = shadowOf(h.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, get.getAction());
        assertEquals("http://127.0.0.1/app.apk", get.getDataString());
        assertTrue(h.isFinishing());
    }

    @Test // optional upgrade and an up-to-date app
    public void j83OptionalUpgradeCanBePutOffAndCurrentAppIsNotAsked() throws Exception {
        // 0.9.5 is above the minimum noted in the forced test, so this prompt is expected to be
        // cancelable, with a put-off button.
        installed("0.9.5");
        HomePageActivity h = open(HomePageActivity.class, null);
        AlertDialog d = prompt(h);
        assertNotNull(d);
        assertTrue(shadowOf(d).isCancelable());
        assertEquals("以后再说", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // Putting off the upgrade starts no activity and leaves the home screen open.
        assertNull(shadowOf(h.getApplication()).getNextStartedActivity());
        assertFalse(h.isFinishing());
        assertEquals("1", SharedPrefsUtils.getString("upgradeCode", ""));

        installed("1.0");
        // The second open happens inside the same test, before the `@After` hook runs, so the
        // first screen's location listener is dropped here by hand.
        LocationManager.getInstance().destroy();
        HomePageActivity again = open(HomePageActivity.class, null);
        // The dismissed dialog from the first open may still be the latest one, but it is not
        // showing, so `prompt` gives null.
        assertNull(prompt(again));
        assertEquals("0", SharedPrefsUtils.getString("upgradeCode", ""));
    }
}
