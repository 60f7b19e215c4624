package pro.capture.screenshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import app.util.PrefUtils;
import pro.capture.screenshot.pay.R;

/**
 * The app starts as the launcher opens it: the launcher's activity (the splash screen) shows its ad
 * and hands over to the main screen, whose bottom navigation opens each of its three pages. The
 * screens are named, not referenced, so the other tests still compile while they are out of the
 * build.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String MAIN = "pro.capture.screenshot.activity.MainActivity";
    private static final String[] PAGES = {
            "app.ui.edit.MainFragment", "app.ui.edit.ScreenshotListFragment", "app.ui.edit.FuncFragment"};

    @Test
    public void launcherActivityOpensMainScreenAndFinishes() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals("pro.capture.screenshot.activity.SplashActivity", launch.getComponent().getClassName());
        // frames at 60 per second as the clock moves, as on a device: the splash screen cancels
        // each draw and asks for the next frame until it is left
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Activity splash = Robolectric.buildActivity(activityClass(launch.getComponent().getClassName()), launch).setup().get();
        // the first start waits 5 s before it leaves
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MAIN, started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the splash ad was shown before the main screen opened
        assertTrue(PrefUtils.getLong("s_i_t", 0L) > 0L);
    }

    @Test
    public void eachTabOpensItsPage() throws Exception {
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(activityClass(MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView navigation = main.findViewById(R.id.m4);
        assertEquals(PAGES.length, navigation.getMenu().size());

        for (int tab = PAGES.length - 1; tab >= 0; tab--) {
            navigation.setSelectedItemId(navigation.getMenu().getItem(tab).getItemId());
            shadowOf(Looper.getMainLooper()).idle();

            Fragment page = resumedPage(main);
            assertNotNull("no page resumed for tab " + tab, page);
            assertEquals(PAGES[tab], page.getClass().getName());
            assertNotNull(PAGES[tab] + " has a view", page.getView());
            assertTrue(PAGES[tab] + " is shown", page.getView().isShown());
        }
    }

    /**
     * The pager keeps every page; only the selected one is resumed.
     */
    private static Fragment resumedPage(FragmentActivity activity) {
        Fragment resumed = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (String page : PAGES) {
                if (page.equals(fragment.getClass().getName()) && fragment.isResumed()) {
                    assertNull("more than one page resumed", resumed);
                    resumed = fragment;
                }
            }
        }
        return resumed;
    }

    private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        return Class.forName(name).asSubclass(Activity.class);
    }
}
