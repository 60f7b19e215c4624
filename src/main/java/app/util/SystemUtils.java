/*
 * Queries and small actions on system services (status bar, connectivity, keyguard, power,
 * window), taking the context from ServiceLocator unless one is passed in. Several check the API
 * level before using calls that changed between releases.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import app.locator.ServiceLocator;
import app.service.ContextProvider;

import java.lang.reflect.Method;

public class SystemUtils {
    @SuppressLint("WrongConstant")
    public static void collapseStatusBar(Context context) {
        if (VersionUtils.isAtLeast(Build.VERSION_CODES.S)) {
            return;
        }

        Object statusBarService = context.getSystemService("statusbar");
        if (statusBarService == null) {
            return;
        }

        try {
            Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
            Method collapse;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManager.getMethod("collapse");
            } else {
                collapse = statusBarManager.getMethod("collapsePanels");
            }
            collapse.setAccessible(true);
            collapse.invoke(statusBarService);
        } catch (Exception e) {
            XLogger.error(e, "collapse error");
        }
    }

    public static boolean isNetworkConnected() {
        Context context = ServiceLocator.get(ContextProvider.class).getContext();
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network reads as offline; a network still
        // connecting counts as connected.
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnectedOrConnecting();
        }
        return false;
    }

    public static boolean isKeyguardLocked() {
        // Starts as true, so a missing KeyguardManager is treated as locked.
        boolean isLocked = true;
        Context context = ServiceLocator.get(ContextProvider.class).getContext();
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (km != null) {
            isLocked = km.inKeyguardRestrictedInputMode();
        }
        return isLocked;
    }

    public static boolean isScreenOn() {
        Context context = ServiceLocator.get(ContextProvider.class).getContext();
        PowerManager pm = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);
        // isInteractive replaced isScreenOn from API 20; both tell whether the device is awake.
        if (VersionUtils.isAtLeast(Build.VERSION_CODES.KITKAT_WATCH)) {
            return pm.isInteractive();
        } else {
            return pm.isScreenOn();
        }
    }

    public static boolean isLargeScreen(){
        Context context = ServiceLocator.get(ContextProvider.class).getContext();
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // The size bits are compared numerically, so both large and extra-large layouts return
        // true.
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return true;
        }

        return false;
    }

    public static void setStatusBarColor(Window window, int color) {
        if (window != null && VersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            // Without this flag the window does not draw the status bar background, and
            // setStatusBarColor has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
