package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bravolia.module.ad.view.AdContainerView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ad.service.AdLoaderService;
import ads.mediation.core.AdSize;
import app.locator.ServiceLocator;
import app.util.PrefUtils;
import app.widget.BottomSheet;
import pro.capture.screenshot.pay.R;

/**
 * The editor's banner as its screen loads it (with the app's default placement), for an unpaid and
 * a paid user; the rate sheet and its rate button.
 */
@RunWith(RobolectricTestRunner.class)
public class MonetisationScreensTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What ImageEditActivity does with its ad container.
     */
    private static AdContainerView loadEditorBanner() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdContainerView adContainer = new AdContainerView(screen);
        screen.setContentView(adContainer);
        ServiceLocator.get(AdLoaderService.class).loadAd("edit_ads_case_v2", AdSize.SMALL, adContainer, null, null);
        idle();
        return adContainer;
    }

    @Test
    public void unpaidUserSeesTheEditorBanner() {
        AdContainerView adContainer = loadEditorBanner();

        assertEquals(1, adContainer.getChildCount());
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void paidUserSeesNoBanner() {
        // Set here by the test alone, as a real purchase would through onPurchaseUpdated.
        PrefUtils.putBoolean("is_p_u", true);

        assertEquals(0, loadEditorBanner().getChildCount());
    }

    @Test
    public void rateSheetsRateButtonOpensTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device with the store.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        // Named, not referenced, so the tests compile while it is out of the build (its promo
        // dialog needs the base activity); the test runs once it is in.
        Class<?> appDialogUtil;
        try {
            appDialogUtil = Class.forName("app.misc.AppDialogUtil");
        } catch (ClassNotFoundException e) {
            throw new AssertionError("AppDialogUtil is not in the build yet", e);
        }
        appDialogUtil.getField("lastDialogTime").set(null, -1L);
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        appDialogUtil.getMethod("showRateDialog", Activity.class).invoke(null, main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheet);
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.bottom_sheet_rate).performClick();
        idle();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), started.getDataString());
        assertFalse(sheet.isShowing());
        assertTrue(PrefUtils.getBoolean("show_never", false));
        assertEquals(1, PrefUtils.getInt("show_rate_cnt", 0));
    }
}
