package app.autostart;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens Lenovo's background manager, or the app's details.
 */
public final class LenovoAutoStart extends VendorSettingsBase {
    @Override
    public void openAutoStartSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.setClassName("com.lenovo.security", "com.lenovo.security.purebackground.PureBackgroundActivity");
        if (!startIntent(context, intent)) {
            openAppDetails(context);
        }
    }
}
