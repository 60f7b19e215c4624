package app.autostart;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens Samsung's battery manager, where apps are kept from sleeping, or the app's details.
 */
public final class SamsungAutoStart extends VendorSettingsBase {
    @Override
    public void openAutoStartSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");
        if (startIntent(context, intent)) {
            return;
        }
        intent.setClassName("com.samsung.android.sm", "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity");
        if (!startIntent(context, intent)) {
            openAppDetails(context);
        }
    }
}
