package app.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.util.AppInfo;
import app.util.PrefUtils;
import pro.capture.screenshot.activity.MainActivity;
import pro.capture.screenshot.databinding.FragmentPurchaseDialogBindingImpl;
import pro.capture.screenshot.pay.R;

/**
 * The purchase dialog as the toolbar's pro button opens it: it lists the three products with their
 * prices, each buy goes to the billing client, which has no store here and answers that billing is
 * unavailable, restore reports it found nothing, and the toolbar's close button closes it.
 * The device in these tests has Play services (the shadow below), so the dialog's own check passes
 * and the request reaches billing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PurchaseDialogTest.PlayServicesPresent.class,
        instrumentedPackages = "com.google.android.gms.common")
public class PurchaseDialogTest {

    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theProButtonOpensTheDialogWithThreeProductsAndABuyStaysUnpaid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View proButton = main.findViewById(R.id.qb);
        assertEquals(View.VISIBLE, proButton.getVisibility());
        proButton.performClick();
        idle();

        PurchaseDialog dialog = (PurchaseDialog) main.getSupportFragmentManager().findFragmentByTag(PurchaseDialog.TAG);
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        FragmentPurchaseDialogBindingImpl binding = (FragmentPurchaseDialogBindingImpl) dialog.fragBinding.getValue();
        for (View product : new View[]{binding.monthlyButton, binding.yearlyButton, binding.lifetimeButton}) {
            assertEquals(View.VISIBLE, product.getVisibility());
        }
        // the in-app prices; the binding's field monthlyButton is the slot that shows the yearly price
        assertEquals("$19.99 / year", binding.monthlyButton.getText().toString());
        assertEquals("$2.99 / month", binding.yearlyButton.getText().toString());
        assertEquals("$39.99 / lifetime", binding.lifetimeButton.getText().toString());
        assertEquals("44%\nOFF", binding.discountText.getText().toString());
        assertTrue(binding.termsText.getText().toString().startsWith("Restore purchases"));

        // each product starts its own purchase, which the store-less billing answers unpaid
        View window = dialog.getDialog().getWindow().getDecorView();
        assertPurchaseStaysUnpaid(dialog, window, binding.monthlyButton, "year");
        assertPurchaseStaysUnpaid(dialog, window, binding.yearlyButton, "month");
        assertPurchaseStaysUnpaid(dialog, window, binding.lifetimeButton, "oneTime");
        assertEquals(View.VISIBLE, proButton.getVisibility());

        tap(window, binding.termsText);
        assertEquals("Restore finished", ShadowToast.getTextOfLatestToast());
        assertFalse(AppInfo.isPro());

        ArrayList<View> close = new ArrayList<>();
        binding.toolbar.findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(window, close.get(0));
        assertNull(main.getSupportFragmentManager().findFragmentByTag(PurchaseDialog.TAG));
    }

    /** A tap where the user sees the view, dispatched to the dialog's window. */
    private static void tap(View window, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void assertPurchaseStaysUnpaid(PurchaseDialog dialog, View window, View product, String label) {
        ShadowLog.clear();
        tap(window, product);
        // the dialog's own record of the action the tap ran
        assertTrue(label, ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .anyMatch(log -> log.msg.startsWith("click ") && log.msg.contains("label=" + label)));
        // BILLING_UNAVAILABLE (3): the client found no store to bind to.
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = error.findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().endsWith("Error Code: 3"));
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.presenter.isSelected());
        assertFalse(AppInfo.isPro());
        assertFalse(PrefUtils.getBoolean("is_p_u", false));
    }

    /** An entry of the remote purchase settings without a value is skipped; the others count. */
    @Test
    public void aSettingWithoutAValueIsSkipped() {
        java.util.Map<String, String> config = PurchaseDialog.parseParams("m=1,d=", ",", "=");
        assertEquals("1", config.get("m"));
        assertEquals(1, config.size());
    }
}
