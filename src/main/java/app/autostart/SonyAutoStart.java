package app.autostart;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens Sony's app start-up control, or the app's details.
 */
public final class SonyAutoStart extends VendorSettingsBase {
    @Override
    public void openAutoStartSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.setClassName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity");
        if (!startIntent(context, intent)) {
            openAppDetails(context);
        }
    }
}
