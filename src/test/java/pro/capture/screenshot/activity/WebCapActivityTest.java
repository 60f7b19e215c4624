package pro.capture.screenshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.text.Layout;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.ui.webcap.WebCapFragment;
import pro.capture.screenshot.fragment.webcap.WebCapPresenter;
import pro.capture.screenshot.pay.R;

/**
 * Web capture from a shared text: a URL in it is loaded, and the whole-page and the visible capture
 * each write a file as wide as the WebView and open the save screen with it; the menu's desktop mode
 * swaps the agent and reloads, copy URL fills the clipboard; a text without a URL gets the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebCapActivityTest.RendererStandIn.class)
public class WebCapActivityTest {
    /** The height of the page the renderer's stand-in reports. */
    private static final int PAGE = 1200;

    /**
     * The renderer's stand-in: the WebView takes the frame its layout gives it (the stock shadow
     * keeps it at 0x0) and reports a page as wide as itself and PAGE high. It draws nothing.
     */
    @Implements(WebView.class)
    public static class RendererStandIn extends ShadowWebView {
        @RealObject WebView real;

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            return reflector(ViewFrame.class, real).setFrame(left, top, right, bottom);
        }

        @Implementation
        protected int computeHorizontalScrollRange() {
            return real.getWidth();
        }

        @Implementation
        protected int computeVerticalScrollRange() {
            return PAGE;
        }
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    /**
     * A reserved name that never reaches the network (the WebView shadow fetches nothing). A
     * loopback address is no URL to the code's pattern (a letter domain is required): it is searched.
     */
    private static final String URL = "http://site.test/page.html";

    @Test
    public void sharedUrlOpensAndVisibleAndWholePageCapturesReachSaveScreen() {
        Class<? extends Activity> type = SaveActivityTest.screen("pro.capture.screenshot.activity.WebCapActivity");
        Activity web = Robolectric.buildActivity(type, share("read this " + URL + ".")).setup().visible().get();
        // lets the search bar expand and the page be laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        WebView view = web.findViewById(R.id.zf);
        assertEquals(URL, shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getWidth() > 0);

        // whole page, then the visible part: each file is as wide as the WebView
        web.findViewById(R.id.zc).performClick();
        Bitmap whole = BitmapFactory.decodeFile(savedFile(web).getPath());
        assertEquals(view.getWidth(), whole.getWidth());
        assertEquals(PAGE, whole.getHeight());
        web.findViewById(R.id.za).performClick();
        Bitmap visible = BitmapFactory.decodeFile(savedFile(web).getPath());
        assertEquals(view.getWidth(), visible.getWidth());
        assertEquals(view.getHeight(), visible.getHeight());
    }

    @Test
    public void desktopModeAndCopyUrlFromTheMenu() {
        Class<? extends Activity> type = SaveActivityTest.screen("pro.capture.screenshot.activity.WebCapActivity");
        AppCompatActivity web = (AppCompatActivity) Robolectric.buildActivity(type, share(URL)).setup().visible().get();
        // lets the search bar expand and the page be laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WebView view = web.findViewById(R.id.zf);
        // a phone WebView's own agent
        String mobile = "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 Chrome/120 Mobile Safari/537.36";
        view.getSettings().setUserAgentString(mobile);

        web.findViewById(R.id.sg).performClick();
        WebCapFragment fragment = null;
        for (Fragment f : web.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebCapFragment) fragment = (WebCapFragment) f;
        }
        Menu menu = ((WebCapPresenter) fragment.presenter).popupMenu.getMenu();

        menu.performIdentifierAction(R.id.h1, 0);
        String desktop = view.getSettings().getUserAgentString();
        assertFalse(desktop.contains("Mobile") || desktop.contains("Android"));
        assertTrue(view.getSettings().getBuiltInZoomControls());
        assertEquals(URL, shadowOf(view).getLastLoadedUrl());
        menu.performIdentifierAction(R.id.h1, 0);
        assertEquals(mobile, view.getSettings().getUserAgentString());
        assertFalse(view.getSettings().getBuiltInZoomControls());

        menu.performIdentifierAction(R.id.f7, 0);
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Waits for the save screen (past the purchase screen the first resume opens) and returns its file. */
    private static File savedFile(Activity web) {
        Intent save = null;
        for (int i = 0; i < 100 && save == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            try {
                // the capture waits 250 ms on a real clock, the file is written in the background
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            for (Intent next; save == null && (next = shadowOf(web).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals("pro.capture.screenshot.activity.SaveActivity")) save = next;
            }
        }
        assertNotNull(save);
        File file = new File(((Uri) save.getParcelableExtra("m_c_s_p")).getPath());
        assertTrue(file.length() > 0);
        return file;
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

    @Test
    @Config(qualifiers = "w320dp-h640dp-xhdpi")
    public void onANarrowPhoneTheCaptureButtonsBreakTheirLabelsOnlyBetweenWords() {
        Class<? extends Activity> type = SaveActivityTest.screen("pro.capture.screenshot.activity.WebCapActivity");
        Activity web = Robolectric.buildActivity(type, share(URL)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int id : new int[]{R.id.z_, R.id.ze, R.id.zc, R.id.za}) {
            TextView button = web.findViewById(id);
            Layout lines = button.getLayout();
            for (int line = 0; line < lines.getLineCount() - 1; line++) {
                assertTrue(button.getText() + " breaks inside a word",
                        Character.isWhitespace(lines.getText().charAt(lines.getLineEnd(line) - 1)));
            }
        }
    }

    private static Intent share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClassName(RuntimeEnvironment.getApplication(), "pro.capture.screenshot.activity.WebCapActivity");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
