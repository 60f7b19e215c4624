/*
 * Opens vendor settings screens by trying known activities in turn and stopping at the first one
 * for which startIntent returns true. App details fall back to the base class after one attempt.
 */
package app.autostart;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ZteAutoStart extends VendorSettingsBase {
    @Override
    public void openAutoStartSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.setClassName("com.zte.heartyservice", "com.zte.heartyservice.speedup.BackgroundAutorunAppActivity");
        if (startIntent(context, intent)) {
            return;
        }
        // The same Intent is reused; setClassName replaces the previous component, so each attempt
        // targets only one activity.
        intent.setClassName("com.zte.smartpower", "com.zte.smartpower.SelfStartActivity");
        if (startIntent(context, intent)) {
            return;
        }
        intent.setClassName("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager");
        if (startIntent(context, intent)) {
        }
    }

    @Override
    public void openAppDetails(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.setClassName("com.zte.heartyservice", "com.zte.heartyservice.setting.ClearAppSettingsActivity");
        // Otherwise the base implementation handles app details.
        if (startIntent(context, intent)) {
            return;
        }
        super.openAppDetails(context);
    }
}
