/*
 * Opens a vendor auto-start activity through an explicit intent with the DEFAULT category and a
 * showNotice extra of true. Only openAutoStartSettings is overridden; everything else comes from
 * VendorSettingsBase.
 */
package app.autostart;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class AsusAutoStart extends VendorSettingsBase {
    @Override
    public void openAutoStartSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("showNotice", true);
        intent.setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"));
        if (startIntent(context, intent)) {
        }
    }
}
