/*
 * Robolectric tests for the city picker, run under the cold-start application so that the city
 * list comes from the base data loaded at start. pick() finds a row by name in the activity's
 * cities, skipping pinned rows, and clicks that list position. One test picks a city from home,
 * then checks the stored currentAddr preference and the home label after a restart. The other
 * checks that, without a location fix, the locate row does nothing and backing out leaves the
 * preference empty.
 */
package com.brabevel.mobile.client.citylist;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.StartJobsTest;
import com.brabevel.mobile.client.homepage.HomePageActivity;
import com.brabevel.mobile.core.util.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The city picker (its cities come from the base data the start loads). */
@Config(application = StartJobsTest.ColdStartApp.class)
public class CityListJobsTest extends AppTest {

    static void pick(CityListActivity c, String name) {
        // Indices into c.cities are used directly as ListView positions. A pinned row with the
        // same name is skipped, so the pick hits the regular entry.
        for (int i = 0; i < c.cities.size(); i++)
            if (name.equals(c.cities.get(i).getAreaName()) && !c.cities.get(i).isPinned()) {
                ((ListView) c.findViewById(R.id.lv_citylist)).performItemClick(null, i, i);
                return;
            }
        // The failure message lists the visible texts, so a missing city shows what was actually
        // there.
        fail(name + " not in " + texts(c));
    }

    @Test
    public void j81PickedCityShowsOnHome() {
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        settle();
        TextView city = (TextView) home.get().findViewById(R.id.id_navigate_addr_name_tv);
        assertEquals("北京市", city.getText().toString());
        city.performClick();
        CityListActivity c = (CityListActivity) follow(home.get());
        assertTrue(texts(c).toString(), texts(c).containsAll(java.util.Arrays.asList("定位城市", "北京市", "当前城市", "B", "北京", "G", "广州")));
        pick(c, "上海");
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // The choice is stored as JSON in currentAddr, and the picked city's areaId is checked as
        // a substring.
        assertTrue(SharedPrefsUtils.getString("currentAddr", ""), SharedPrefsUtils.getString("currentAddr", "").contains("\"areaId\":\"2\""));
        // Cycling home from pause through resume makes it show the stored address; the label is
        // checked only after this cycle.
        home.pause().stop().restart().start().resume();
        assertEquals("上海", city.getText().toString());
    }

    @Test // without a location fix
    public void j81UnlocatedRowCannotBePicked() {
        CityListActivity c = open(CityListActivity.class, null);
        assertTrue(texts(c).contains("定位失败"));
        ((ListView) c.findViewById(R.id.lv_citylist)).performItemClick(null, 1, 1);
        assertFalse(c.isFinishing());
        c.findViewById(R.id.iv_back).performClick();
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
        // Cancelling writes nothing, so the default empty string comes back.
        assertEquals("", SharedPrefsUtils.getString("currentAddr", ""));
    }
}
