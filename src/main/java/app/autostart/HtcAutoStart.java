/*
 * Opens one vendor landing-page activity for auto-start settings; the other operations come from
 * VendorSettingsBase.
 */
package app.autostart;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class HtcAutoStart extends VendorSettingsBase {
    @Override
    public void openAutoStartSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        // Short form package/.Class: the leading dot makes unflattenFromString prefix the class
        // with the package name.
        intent.setComponent(ComponentName.unflattenFromString("com.htc.pitroad/.landingpage.activity.LandingPageActivity"));
        if (startIntent(context, intent)) {
        }
    }
}
