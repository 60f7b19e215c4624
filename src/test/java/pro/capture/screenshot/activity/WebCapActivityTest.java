package pro.capture.screenshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import pro.capture.screenshot.pay.R;

/**
 * Web capture from a shared text: a URL in it is loaded, and the whole-page capture writes a file
 * and opens the save screen with it; a text without a URL gets the dialog. Skipped while the
 * screen is out of the build.
 */
@RunWith(RobolectricTestRunner.class)
public class WebCapActivityTest {
    private static final String URL = "http://site.test/page.html";

    @Test
    public void sharedUrlOpensAndWholePageCaptureReachesSaveScreen() {
        Class<? extends Activity> type = SaveActivityTest.screen("pro.capture.screenshot.activity.WebCapActivity");
        Activity web = Robolectric.buildActivity(type, share("read this " + URL + ".")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView view = web.findViewById(R.id.zf);
        assertEquals(URL, shadowOf(view).getLastLoadedUrl());

        web.findViewById(R.id.zc).performClick();
        Intent save = null;
        for (int i = 0; i < 100 && save == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            save = shadowOf(web).getNextStartedActivity();
        }
        assertNotNull(save);
        assertEquals("pro.capture.screenshot.activity.SaveActivity", save.getComponent().getClassName());
        File file = new File(((Uri) save.getParcelableExtra("m_c_s_p")).getPath());
        assertTrue(file.length() > 0);
    }

    @Test
    public void sharedTextWithoutUrlShowsTheDialog() {
        Class<? extends Activity> type = SaveActivityTest.screen("pro.capture.screenshot.activity.WebCapActivity");
        Robolectric.buildActivity(type, share("no address here")).setup();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    private static Intent share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClassName(RuntimeEnvironment.getApplication(), "pro.capture.screenshot.activity.WebCapActivity");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
