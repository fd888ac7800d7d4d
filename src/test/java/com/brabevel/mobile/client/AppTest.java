package com.brabevel.mobile.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabevel.location.LocationManager;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.stubs.freereg.FreeRegServer;
import com.brabevel.stubs.server.BackendServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the stand-in servers run before the application starts. */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {

    /** Starts the stand-ins once, outside the sandbox, before the first application is created. */
    public static class Runner extends RobolectricTestRunner {
        static {
            try {
                BackendServer.start(18080);
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(FreeRegServer.start(0)));
            } catch (Exception e) {
                throw new ExceptionInInitializerError(e);
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Ends what a test left open: its activities, the login and the location listeners. */
    @After
    public void closeApp() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the test
            }
        }
        opened.clear();
        if (LoginModel.isLoggedIn()) {
            LoginModel.getInstance().logout();
        }
        LocationManager.getInstance().destroy();
    }

    /**
     * Runs the main looper, its clock 50 ms a step, while the background requests answer: until
     * nothing has been due for half a second (at most 6 s).
     */
    protected static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0, quiet = 0; i < 150 && quiet < 12; i++) {
            quiet = main.isIdle() ? quiet + 1 : 0;
            main.idleFor(50, TimeUnit.MILLISECONDS);
            try { Thread.sleep(40); } catch (InterruptedException e) { return; }
        }
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        T a = c.setup().get();
        settle();
        return a;
    }

    /** Opens the activity the given one started last. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        try {
            return open((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible texts of a view tree, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    protected static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
