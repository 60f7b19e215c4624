/*
 * Launch screen that may show a full-screen ad before opening the main or markup screen. When
 * AdUtil allows it, onStart either shows an already available "splash_ads_case_v2" ad after 500 ms
 * and stops there, or starts loading one and also schedules goToMain. After a load, onAdLoaded
 * shows the ad, onAdImpression marks it as shown, and onAdClosed leaves through finishSplash.
 * goToMain fires 5000 ms after the first start in the process, or 300 ms after later ones, and
 * does nothing once the ad has shown. fullAdShowed and fullAdClosed are shared between these
 * callbacks and keep them from overlapping.
 */
package pro.capture.screenshot.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;

import ads.mediation.core.AdEventDispatcher;
import ads.mediation.core.AdInstance;
import ads.mediation.core.AdSize;
import app.locator.ServiceLocator;
import app.misc.AppMiscUtil;
import app.util.VersionUtils;
import app.util.ThreadUtils;
import app.util.XLogger;

import java.util.concurrent.atomic.AtomicBoolean;

import app.activity.BasePermissionActivity;
import app.misc.AdUtil;
import app.misc.NavUtil;
import ad.service.AdLoaderService;

/**
 * Launch splash screen
 */
public final class SplashActivity extends BasePermissionActivity implements AdInstance.AdListener {
    @Deprecated
    public static final String TAG = AppMiscUtil.getClassName(SplashActivity.class);
    @Deprecated
    public static AtomicBoolean firstLaunch = new AtomicBoolean(true);
    public long lastBackPressTime;
    public boolean fullAdShowed;
    public boolean fullAdClosed;

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isPurchaseRequired() {
        return true;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Night mode -1 follows the system setting. It is set before super.attachBaseContext so
        // the delegate uses it when the context attaches.
        getDelegate().setLocalNightMode(-1);
        super.attachBaseContext(base);
    }

    @Override
    public void defaultOnBackPressed() {
        XLogger.infoAndReport(TAG, "back press, showed=%s", this.fullAdShowed);
        // Back leaves once the ad has shown, or on a second press within 2000 ms. For example, a
        // press at t=0 records 0, a press at t=1500 leaves, and a press at t=2500 only records the
        // new time.
        if (fullAdShowed || this.lastBackPressTime + 2000 > System.currentTimeMillis()) {
            finishSplash();
        } else {
            this.lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void applyExitTransition() {
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SplashScreen splashScreen = null;
        // The splash library must be installed before super.onCreate, and only from Android 12 on.
        if (VersionUtils.isAtLeast(Build.VERSION_CODES.S)) {
            splashScreen = SplashScreen.Companion.installSplashScreen(this);
        }
        super.onCreate(savedInstanceState);
        //Splash screen after Android 12
        if (splashScreen != null) {
            // The condition is always true, so the system splash stays up until this activity
            // finishes.
            splashScreen.setKeepOnScreenCondition(() -> shouldShowSplash());
        }
    }

    public static final boolean shouldShowSplash() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

        // getAndSet returns the old value and clears it, so first is true once per process.
        final boolean first = firstLaunch.getAndSet(false);
        final SplashActivity ac = this;
        Runnable loadTask = () -> loadFullAd(ac);
        XLogger.infoAndReport(TAG, "splash start init, first launch=%s, this=%s", first, this);
        if (AdUtil.isSplashFullCanShow()) {
            AdLoaderService adLoaderService = ServiceLocator.get(AdLoaderService.class);
            if (adLoaderService.isAdAvailable("splash_ads_case_v2")) {
                XLogger.infoAndReport(TAG, "splash full show");
                // Returning skips the goToMain timer, so leaving the screen depends on the ad
                // callbacks or back presses.
                ThreadUtils.runOnMainThreadDelayed(loadTask, 500L);
                return;
            } else {
                XLogger.infoAndReport(TAG, "splash full load");
                // After starting the load, control falls through, and the goToMain timer below
                // acts as the fallback exit.
                loadTask.run();
            }
        }
        // When this is not the task root, the activity simply finishes without opening another
        // screen.
        if (isTaskRoot()) {
            XLogger.infoAndReport(TAG, "prepare to main");
            ThreadUtils.runOnMainThreadDelayed(() -> goToMain(ac), first ? 5000 : 300);
        } else {
            finish();
        }
    }

    @Override
    public void onAdFailed(AdInstance<?> ad) {
    }

    @Override
    public void onAdClicked() {
        AdEventDispatcher.dispatchClicked(this);
    }

    @Override
    public void onRewarded(Object reward) {
        AdEventDispatcher.dispatchRewarded(this, reward);
    }

    @Override
    public void onAdImpression() {
        XLogger.infoAndReport(TAG, "splash full showed, this=%s", this);
        this.fullAdShowed = true;
        AdUtil.markSplashFullShown();
    }

    @Override
    public void onAdStarted(AdInstance ads) {
        AdEventDispatcher.dispatchStarted(this, ads);
    }

    @Override
    public void onAdClosed() {
        XLogger.infoAndReport(TAG, "splash full closed, showed=%s, this=%s", fullAdClosed, this);
        // fullAdClosed is already true if finishSplash has run, so the next screen is not opened
        // twice.
        if (!fullAdClosed) {
            finishSplash();
        }
    }

    @Override
    public void onAdLoaded(AdInstance<?> node) {
        // The ad is not shown if the activity is already leaving, for example because the timer
        // fired first.
        if (!this.isFinishing()) {
            node.show();
        }
    }

    public static final void goToMain(SplashActivity ac) {
        XLogger.infoAndReport(TAG, "to main, isFinishing=%s, showed=%s", ac.isFinishing(), ac.fullAdShowed);
        // The timer does nothing once the ad has shown; the exit then waits for the ad to close or
        // for a back press.
        if (ac.isFinishing() || ac.fullAdShowed) {
            return;
        }
        ac.finishSplash();
    }

    public static final void loadFullAd(SplashActivity ac) {
        AdLoaderService service = ServiceLocator.get(AdLoaderService.class);
        // the trailing mask and null fill in the defaulted argument of loadAd
        AdLoaderService.AdLoaderDefaults.loadAd$default(service, "splash_ads_case_v2", AdSize.FULL, ac, null, null, 16, null);
    }

    public final void finishSplash() {
        // Set before navigating, so a later onAdClosed does not open the next screen again.
        this.fullAdClosed = true;
        NavUtil.openMainOrMarkup(SplashActivity.this);
        finish();
    }
}
