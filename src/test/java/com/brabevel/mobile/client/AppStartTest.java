/*
 * Runs a fresh start from end to end: opens the splash, waits for it to launch the guide, moves
 * the guide to page index 3, taps start, and checks that the home screen opens. It prints each
 * screen's visible texts along the way.
 */
package com.brabevel.mobile.client;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brabevel.mobile.client.homepage.HomePageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: YYApplication, the splash, the guide on a fresh install, then the home screen. */
public class AppStartTest extends AppTest {

    @Test
    public void startsThroughGuideToHome() throws Exception {
        assertTrue(YYApplication.getInstance() instanceof YYApplication);
        WelComeActivity welcome = open(WelComeActivity.class, null);
        System.out.println("== WelComeActivity: " + texts(welcome));
        // Waits in real time so that the splash's delayed launch has happened before follow reads
        // it.
        Thread.sleep(2500);
        Activity guide = follow(welcome);
        assertEquals(FirstStartActivity.class, guide.getClass());
        View start = guide.findViewById(R.id.start);
        ((ViewPager) guide.findViewById(R.id.viewpager_start)).setCurrentItem(3);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        Activity home = follow(guide);
        assertEquals(HomePageActivity.class, home.getClass());
        System.out.println("== HomePageActivity: " + texts(home));
    }
}
