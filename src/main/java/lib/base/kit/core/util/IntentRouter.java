package lib.base.kit.core.util;

import android.content.Context;
import android.content.Intent;

import app.misc.NavUtil;

/**
 * Delivers an intent that was wrapped into another one (the notification's capture button goes
 * through an activity from Android 12 on): a service intent starts the service, any other intent
 * starts an activity.
 */
public final class IntentRouter {

    private IntentRouter() {
    }

    /**
     * @param fromBackground true to start a service as a foreground service at once
     */
    public static void routeIntent(Context context, boolean fromBackground, Intent intent) {
        if (context.getPackageManager().resolveService(intent, 0) != null) {
            NavUtil.launchService(context, intent, fromBackground);
        } else {
            NavUtil.startActivityFromAnywhere(context, intent);
        }
    }
}
