package app.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppInfo;
import app.util.PrefUtils;
import pro.capture.screenshot.activity.MainActivity;
import pro.capture.screenshot.databinding.FragmentPurchaseDialogBindingImpl;
import pro.capture.screenshot.pay.R;

/**
 * The purchase dialog as the toolbar's pro button opens it: it lists the three products, and a buy
 * goes to the billing client, which has no store here and answers that billing is unavailable.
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

        binding.lifetimeButton.performClick();
        idle();

        // BILLING_UNAVAILABLE (3): the client found no store to bind to.
        Dialog error = ShadowDialog.getLatestDialog();
        TextView message = error.findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().endsWith("Error Code: 3"));
        assertFalse(dialog.presenter.isSelected());
        assertFalse(AppInfo.isPro());
        assertFalse(PrefUtils.getBoolean("is_p_u", false));
        assertEquals(View.VISIBLE, proButton.getVisibility());
    }
}
