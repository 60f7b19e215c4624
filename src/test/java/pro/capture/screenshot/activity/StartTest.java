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
import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.typeface.ITypeface;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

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
    public void theLauncherActivityClosesTheScreensLeftOpen() throws Exception {
        Activity main = Robolectric.buildActivity(activityClass(MAIN)).setup().get();
        Robolectric.buildActivity(activityClass("pro.capture.screenshot.activity.SplashActivity")).create();
        assertTrue(main.isFinishing());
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
     * The app registers its own "gmd" table at start, in place of the library's: every gmd_ name
     * that its code, layouts and menus draw must be in it, with the served font's code.
     */
    @Test
    public void everyGlyphNameTheAppDrawsIsInTheRegisteredFont() throws Exception {
        Set<String> names = new TreeSet<>();
        Pattern glyph = Pattern.compile("\\bgmd_[a-z0-9_]+");
        try (Stream<Path> files = Files.walk(Paths.get("src/main"))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().matches(".*\\.(java|kt|xml)")
                    && !f.toString().contains("glyph/table"))::iterator) {
                Matcher m = glyph.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                while (m.find()) {
                    names.add(m.group());
                }
            }
        }
        assertTrue(names.toString(), names.contains("gmd_undo") && names.contains("gmd_camera"));
        ITypeface font = Iconics.findFont("gmd", RuntimeEnvironment.getApplication());
        for (String name : names) {
            assertEquals(name, GoogleMaterial.Icon.valueOf(name).getCharacter(), font.getIcon(name).getCharacter());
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
