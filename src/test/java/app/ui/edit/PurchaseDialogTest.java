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

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import kotlin.Lazy;

import app.model.SettingsViewModel;
import app.util.AppInfo;
import app.util.PrefUtils;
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

    /**
     * While the app's mapper is out of the build (it needs the photo crop module's), the purchase
     * layout is bound the way it binds it, with the kernel module's mapper for its include.
     */
    @Before
    public void bindPurchaseLayout() throws Exception {
        try {
            Class.forName("pro.capture.screenshot.DataBinderMapperImpl");
            return;
        } catch (ClassNotFoundException e) {
            // bound below
        }
        Field field = DataBindingUtil.class.getDeclaredField("mapper");
        field.setAccessible(true);
        MergedDataBinderMapper mapper = (MergedDataBinderMapper) field.get(null);
        mapper.addMapper(new com.bravolia.module.kernel.DataBinderMapperImpl());
        mapper.addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                return layoutId == R.layout.c1 ? new FragmentPurchaseDialogBindingImpl(component, view) : null;
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return null;
            }
        });
    }

    @Test
    public void theDialogListsThreeProductsAndABuyReachesBillingAndStaysUnpaid() throws Exception {
        // Named, not referenced, so the tests compile while the dialog's base classes are out of
        // the build; the test runs once it is in.
        Class<?> purchaseDialog;
        try {
            purchaseDialog = Class.forName("app.ui.edit.PurchaseDialog");
        } catch (ClassNotFoundException e) {
            throw new AssertionError("PurchaseDialog is not in the build yet", e);
        }
        String tag = (String) purchaseDialog.getField("TAG").get(null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // What the toolbar's pro button does (BaseToolbarActivity.showMainPage).
        DialogFragment shown = (DialogFragment) purchaseDialog
                .getMethod("newInstance", String.class, Class.forName("app.ui.edit.PurchaseDialog$PurchaseCallback"))
                .invoke(null, "MainPage", null);
        shown.show(host.getSupportFragmentManager(), tag);
        idle();

        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        FragmentPurchaseDialogBindingImpl binding = (FragmentPurchaseDialogBindingImpl)
                ((Lazy<?>) purchaseDialog.getField("fragBinding").get(dialog)).getValue();
        for (View product : new View[]{binding.monthlyButton, binding.yearlyButton, binding.lifetimeButton}) {
            assertEquals(View.VISIBLE, product.getVisibility());
        }

        binding.lifetimeButton.performClick();
        idle();

        // BILLING_UNAVAILABLE (3): the client found no store to bind to.
        Dialog error = ShadowDialog.getLatestDialog();
        TextView message = error.findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().endsWith("Error Code: 3"));
        assertFalse(((SettingsViewModel) purchaseDialog.getField("presenter").get(dialog)).isSelected());
        assertFalse(AppInfo.isPro());
        assertFalse(PrefUtils.getBoolean("is_p_u", false));
    }
}
