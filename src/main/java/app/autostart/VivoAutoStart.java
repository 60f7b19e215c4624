/*
 * Points auto-start settings and app details at vendor activities by package and class name. App
 * details fall back to the base class when startIntent returns false; auto-start settings have no
 * fallback.
 */
package app.autostart;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class VivoAutoStart extends VendorSettingsBase {
    @Override
    public void openAutoStartSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        startIntent(context, intent);
    }

    @Override
    public void openAppDetails(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.setClassName("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity");
        // On a false result the base implementation runs instead.
        if (startIntent(context, intent)) {
            return;
        }
        super.openAppDetails(context);
    }
}
