/*
 * Supplies the application context held by TheApplication, a one-line description of the install
 * and device for reports, and the feedback mail recipients.
 */
package app.platform;

import android.content.Context;
import android.os.Build;

import app.res.service.AppContextProvider;
import app.util.AppInfo;

import pro.capture.screenshot.TheApplication;

/**
 * The application's context, as TheApplication set it up, and the facts about this install.
 */
public final class AppInfoProvider implements AppContextProvider {

    @Override
    public Context getContext() {
        return TheApplication.getAppContext();
    }

    @Override
    public String describe() {
        // Gives package, version name and version code in parentheses, then the Android release
        // with its SDK level in parentheses, then device manufacturer and model, separated by
        // commas.
        return String.format("%s %s (%s), Android %s (%s), %s %s",
                AppInfo.getPackageName(), AppInfo.getVersionName(), AppInfo.getVersionCode(),
                Build.VERSION.RELEASE, Build.VERSION.SDK_INT, Build.MANUFACTURER, Build.MODEL);
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"feedback@screenshot.example"};
    }
}
