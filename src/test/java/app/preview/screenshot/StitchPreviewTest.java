/*
 * Robolectric tests of the floating long-screenshot flow run by ScreenshotService. setUp starts
 * the service with action st_c_ser and reflectively replaces the capture handler's session with
 * ScreenshotServiceTest.FrameCapturer. It then taps for a preview, presses its stitch action and
 * waits until scrollHelper holds the first capture. The tests press control buttons through press,
 * make GlobalActionService appear enabled with connectAccessibility, and complete each requested
 * swipe with swipeDone. tearDown destroys the service and clears the two static fields the tests
 * set.
 */
package app.preview.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.view.IconicsImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.drawable.IconBadgeDrawable;
import app.misc.ConfigUtil;
import app.util.PrefUtils;
import n.a.a.l.floating.FloatingViewHandler;
import pro.capture.screenshot.activity.StitchEditActivity;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.service.GlobalActionService;
import pro.capture.screenshot.service.ScreenshotService;
import pro.capture.screenshot.service.ScreenshotServiceTest;

/**
 * The long screenshot: the preview's stitch button opens the stitch controls, each capture joins
 * the list, a double tap opens the stitch editor. Frames come from ScreenshotServiceTest's
 * FrameCapturer.
 */
@RunWith(RobolectricTestRunner.class)
public class StitchPreviewTest {

    private Application app;
    /**
     * Kept so tearDown can destroy the same service instance.
     */
    private ServiceController<ScreenshotService> controller;
    private ScreenshotService service;
    /**
     * The service's float handler cast to FloatingViewHandler, which exposes stitchHelper and
     * scrollHelper.
     */
    private FloatingViewHandler handler;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.setIsExternalStorageLegacy(true);
        ConfigUtil.setCaptureEnableFlash(true);
        // The intro test sets n_s_c true before its own stitch shows the intro; it is false during
        // setup.
        PrefUtils.put("n_s_c", Boolean.FALSE);
        // create() followed by startCommand delivers the st_c_ser intent, as a real start would.
        controller = Robolectric.buildService(ScreenshotService.class,
                new Intent(app, ScreenshotService.class).setAction("st_c_ser")).create().startCommand(0, 1);
        idle();
        service = controller.get();
        // Captures then take their frames from the test capturer instead of a screen projection.
        ReflectionHelpers.setField(service.captureHandler, "session", new ScreenshotServiceTest.FrameCapturer());
        // A static field; it is set non-null here and cleared in tearDown so it cannot carry into
        // other tests.
        ScreenshotService.projectionData = new Intent("consent");
        handler = (FloatingViewHandler) service.floatHandler;

        // a tap gives the preview, whose stitch action hands its capture on to the stitch controls
        service.onSingleTap();
        idle();
        // the stitch action as tapped (its badge's container has taken its id)
        handler.stitchHelper.binding.layoutTwo.performClick();
        // The first capture can arrive after the looper is idle. The loop sleeps 20 ms and idles
        // again, up to 100 times (about 2 s of real time), until a uri is listed.
        for (int i = 0; i < 100 && handler.scrollHelper.imageUris.isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, handler.scrollHelper.imageUris.size());
    }

    @After
    public void tearDown() {
        controller.destroy();
        ScreenshotService.projectionData = null;
        GlobalActionService.connected = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks the id up in the stitch controls' root, clicks it and then runs the looper, so the
     * click's posted work is done before the next step.
     */
    private void press(int id) {
        handler.scrollHelper.controlBinding.getRoot().findViewById(id).performClick();
        idle();
    }

    private void connectAccessibility() {
        // Builds an enabled-service entry whose ResolveInfo names GlobalActionService in this
        // package. The private mResolveInfo field is set by reflection.
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = new ServiceInfo();
        resolveInfo.serviceInfo.packageName = app.getPackageName();
        resolveInfo.serviceInfo.name = GlobalActionService.class.getName();
        ReflectionHelpers.setField(info, "mResolveInfo", resolveInfo);
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(info));
        // The static connected flag is set as well; tearDown clears it.
        GlobalActionService.connected = true;
    }

    /** The accessibility service performs the swipe it was asked for and reports it done. */
    private void swipeDone() {
        // Skips other started services until the one with action access_s_s; none found fails
        // assertNotNull.
        Intent swipe = shadowOf(app).getNextStartedService();
        while (swipe != null && !"access_s_s".equals(swipe.getAction())) {
            swipe = shadowOf(app).getNextStartedService();
        }
        assertNotNull(swipe);
        // A fresh GlobalActionService handles the intent. Calling the first dispatched gesture's
        // onCompleted reports the swipe finished, and idle lets the resulting capture run.
        GlobalActionService gas = Robolectric.buildService(GlobalActionService.class).create().get();
        gas.onStartCommand(swipe, 0, 1);
        ShadowAccessibilityService.GestureDispatch gesture = shadowOf(gas).getGesturesDispatched().get(0);
        gesture.callback().onCompleted(gesture.description());
        idle();
    }

    /**
     * The controls show their glyphs; the direction's follows a tap; the mode button's badge is
     * the badge drawable, with no number drawn over it.
     */
    @Test
    public void theControlsShowTheirGlyphsAndTheModeBadgeDrawsNoNumber() {
        View root = handler.scrollHelper.controlBinding.getRoot();
        // Each of the four control icons must have an icon set.
        for (int id : new int[]{R.id.vk, R.id.vm, R.id.vl, R.id.vp}) {
            assertNotNull(((IconicsImageView) root.findViewById(id)).getIcon().getIcon());
        }
        IconicsImageView direction = root.findViewById(R.id.vm);
        String before = direction.getIcon().getIcon().getName();
        press(R.id.vm);
        // The direction icon must change its glyph after a single press.
        assertNotEquals(before, direction.getIcon().getIcon().getName());

        // The mode button is the first child of the controls' frame layout.
        Drawable mode = ((ImageView) handler.scrollHelper.controlBinding.frameLayout.getChildAt(0)).getDrawable();
        assertTrue(mode instanceof IconBadgeDrawable);
        Bitmap drawn = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        mode.setBounds(0, 0, 96, 96);
        mode.draw(new Canvas(drawn));
        // a sixth of the icon is the badge's radius: the badge fills the top right 32 px square
        Bitmap badge = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        Drawable badgeArt = ContextCompat.getDrawable(app, R.drawable.fb);
        badgeArt.setBounds(0, 0, 32, 32);
        badgeArt.draw(new Canvas(badge));
        // Only fully opaque badge pixels are compared, so edges that blend with the icon beneath
        // are skipped. The badge sits at x offset 96 - 32 = 64, so badge pixel (0, 0) is checked
        // against drawn pixel (64, 0).
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                if (Color.alpha(badge.getPixel(x, y)) == 255) {
                    assertEquals(badge.getPixel(x, y), drawn.getPixel(64 + x, y));
                }
            }
        }
    }

    @Test
    public void threeCapturesOneScrollPerTapOpenTheStitchEditorWithThem() {
        connectAccessibility();
        // Mode 1 asks for one swipe per tap.
        ConfigUtil.setStitchScrollMode(1);

        press(R.id.vk);
        swipeDone();
        press(R.id.vk);
        swipeDone();
        // The capture from setUp plus one per tap gives 3.
        assertEquals(3, handler.scrollHelper.imageUris.size());
        // Copied before the editor opens, so the list can be compared with what the intent
        // carries.
        ArrayList<Uri> shots = new ArrayList<>(handler.scrollHelper.imageUris);

        press(R.id.vn);
        Intent editor = shadowOf(app).getNextStartedActivity();
        // Skips started activities until the one whose component is StitchEditActivity.
        while (editor != null && !StitchEditActivity.class.getName().equals(editor.getComponent().getClassName())) {
            editor = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(editor);
        // The i_p_l extra must hold the same uris in the same order; opening the editor also
        // detaches the helper.
        assertEquals(shots, editor.getParcelableArrayListExtra("i_p_l"));
        assertFalse(handler.scrollHelper.isAttached);
    }

    /** Closing the stitch while its intro still shows takes the intro away, so a new stitch can show it. */
    @Test
    public void closingWithTheIntroShownLetsTheNextStitchShowItAgain() {
        PrefUtils.put("n_s_c", Boolean.TRUE);
        // A separate ScreenStitchPreview on the same handler, so its intro can be tested apart
        // from setUp's.
        ScreenStitchPreview stitch = new ScreenStitchPreview(app, handler);
        stitch.addImage(null);
        idle();
        assertTrue(stitch.newbieBinding.getRoot().isAttachedToWindow());
        // Closing while the intro is attached detaches it; the second addImage can then attach it
        // again.
        stitch.onRequestClose();
        assertFalse(stitch.newbieBinding.getRoot().isAttachedToWindow());
        stitch.addImage(null);
        idle();
        assertTrue(stitch.newbieBinding.getRoot().isAttachedToWindow());
        stitch.onRequestClose();
    }

    @Test
    public void noMoreThanTwentyCaptures() {
        ConfigUtil.setStitchScrollMode(0);
        // 19 taps plus setUp's capture make 20.
        for (int i = 0; i < 19; i++) {
            press(R.id.vk);
        }
        assertEquals(20, handler.scrollHelper.imageUris.size());

        // The 21st tap is refused: the list stays at 20 and a toast shows R.string.dm formatted
        // with 20.
        press(R.id.vk);
        assertEquals(20, handler.scrollHelper.imageUris.size());
        assertEquals(app.getString(R.string.dm, 20), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void automaticScrollingIsRefusedToAnUnpaidUser() {
        connectAccessibility();
        // Choosing the automatic mode (position 2) as an unpaid user starts an activity with
        // action show_pur and detaches the helper.
        handler.scrollHelper.onItemChosen(null, 2);

        Intent purchase = shadowOf(app).getNextStartedActivity();
        assertEquals("show_pur", purchase.getAction());
        assertFalse(handler.scrollHelper.isAttached);
        // Even a direct call with 2 leaves the stored mode at 1 for an unpaid user.
        ConfigUtil.setStitchScrollMode(2);
        assertEquals(1, ConfigUtil.getStitchScrollMode());
    }

    @Test
    public void automaticScrollingSwipesAndCapturesOnEachResult() {
        // With is_p_u set, the same choice is accepted and the mode becomes 2.
        PrefUtils.putBoolean("is_p_u", true);
        connectAccessibility();
        handler.scrollHelper.onItemChosen(null, 2);
        assertEquals(2, ConfigUtil.getStitchScrollMode());

        press(R.id.vk);
        swipeDone();
        // The tap captures once after the swipe, giving 2.
        assertEquals(2, handler.scrollHelper.imageUris.size());
        // the next swipe is asked for a second after the capture, with no tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        swipeDone();
        assertEquals(3, handler.scrollHelper.imageUris.size());

        // only what is asked after the stop counts
        while (shadowOf(app).getNextStartedService() != null) {
            idle();
        }
        press(R.id.vp);
        // Waits the same second after which a swipe was asked for before; no access_s_s request
        // must follow the stop button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent swipe = shadowOf(app).getNextStartedService();
        while (swipe != null && !"access_s_s".equals(swipe.getAction())) {
            swipe = shadowOf(app).getNextStartedService();
        }
        assertNull(swipe);
    }
}
