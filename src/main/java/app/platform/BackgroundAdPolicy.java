package app.platform;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ad.service.AdLoaderService;
import ad.service.BackgroundAdController;
import app.locator.ServiceLocator;
import app.misc.AdUtil;

/**
 * The background ad module: an app-open ad loaded when the app goes to the background and shown
 * when it comes back, within the background ad interval and never to a paid user.
 */
public final class BackgroundAdPolicy extends BackgroundAdController {

    /**
     * Screens no background ad may cover: the splash, which shows its own ad, and the transparent
     * screens that route shortcuts and ask for the capture and storage permissions.
     */
    private static final Set<String> PREVENTING_ACTIVITIES = new HashSet<>(Arrays.asList(
        "pro.capture.screenshot.activity.SplashActivity",
        "pro.capture.screenshot.activity.ScreenRequestActivity",
        "app.activity.ShortcutActivity",
        "pro.capture.screenshot.pay.activity.ActionHandleActivity"
    ));

    @Override
    public void onAttach() {}

    /**
     * The ad stays loaded; only this module stops hearing of it.
     */
    @Override
    public void onDetach() {
        ServiceLocator.get(AdLoaderService.class).clearAd(getAdKey());
    }

    /**
     * Called when the ad makes its impression: starts the background ad interval.
     */
    @Override
    public void onAdShown() {
        AdUtil.markBgFullShown();
    }

    @Override
    public String getAdKey() {
        return "bg_ads_case_v2";
    }

    /**
     * Remote key of the delay, in ms, between the loading overlay and the ad.
     */
    @Override
    public String getDelayKey() {
        return "bg_ads_delay_v2";
    }

    @Override
    public boolean isEnabled() {
        return AdUtil.isBgFullCanShow();
    }

    /**
     * True for a screen that prevents the background ad.
     */
    @Override
    public boolean isPreventingActivity(Activity activity) {
        return PREVENTING_ACTIVITIES.contains(activity.getClass().getName());
    }
}
