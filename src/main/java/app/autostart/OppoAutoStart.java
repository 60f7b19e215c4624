package app.autostart;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens ColorOS's startup manager, trying the screens of its versions in order, or the app's details.
 */
public final class OppoAutoStart extends VendorSettingsBase {
    @Override
    public void openAutoStartSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        if (startIntent(context, intent)) {
            return;
        }
        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
        if (startIntent(context, intent)) {
            return;
        }
        intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
        if (!startIntent(context, intent)) {
            openAppDetails(context);
        }
    }
}
