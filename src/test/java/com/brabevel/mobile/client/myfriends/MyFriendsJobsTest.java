/*
 * Hosts the topics fragment in a plain Robolectric activity and checks its category grid and
 * hot-topic list once the fragment's delayed first load has run.
 */
package com.brabevel.mobile.client.myfriends;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;

import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The topics fragment, which no screen hosts: hosted here in a bare activity. */
public class MyFriendsJobsTest extends AppTest {

    @Test
    public void topics_categoryToastAndHotTopics() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views are in the window before the
        // looper is advanced.
        a.getFragmentManager().beginTransaction().add(android.R.id.content, new MyFriendsFragment()).commitNow();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the first load starts after 500 ms
        settle();
        GridView grid = (GridView) a.findViewById(R.id.id_myfriends_category_gv);
        // Clicks the third cell, using a view built from the adapter; the toast then carries the
        // number 3 and the category's name.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        assertEquals("3,耳鼻", ShadowToast.getTextOfLatestToast());
        ListView topics = (ListView) a.findViewById(R.id.id_myfriends_hot_topic_lv);
        assertEquals(2, topics.getAdapter().getCount()); // type "2" only
        // The text of one such topic has to be on screen.
        assertTrue(texts(topics).contains("复诊血压正常了。"));
    }
}
