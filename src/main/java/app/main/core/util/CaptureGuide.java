package app.main.core.util;

import android.content.Context;

import app.misc.ServiceDialogs;

/**
 * Guidance shown as the user turns capture features on, so the system does not stop them.
 */
public final class CaptureGuide {
    public static final Companion Companion = new Companion();

    private CaptureGuide() {
    }

    public static final class Companion {

        /**
         * Starting at boot also needs the vendor's auto-start permission; the hint leads there.
         */
        public void onBootStartEnabled(Context context) {
            ServiceDialogs.dialogHelper.showHintDialog(context);
        }

        /**
         * Once capture runs, warns that battery optimisation may stop it, unless the user opted
         * out; force shows the warning all the same.
         */
        public void onCaptureStarted(Context context, boolean force) {
            ServiceDialogs.showStopWarning(context, force);
        }
    }
}
