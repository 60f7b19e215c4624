/*
 * Robolectric tests of the ad chain reached through ServiceLocator, each seeding a placement as a
 * Firebase Remote Config default and then asserting on what the loader service returns and what a
 * Recorder heard. A request is made with loadAd, and idle() drains the main looper so the queued
 * loading and listener callbacks have all run before anything is checked. Two tests bypass loadAd:
 * one reads AdPolicy and AdPlacements directly, and one drives ActivityTracker's background and
 * foreground notifications.
 */
package ads.mediation.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.service.AdLoaderService;
import ads.mediation.app.lifecycle.ActivityTracker;
import app.locator.ServiceLocator;
import app.misc.AdUtil;
import app.util.PrefUtils;

/**
 * The ad chain as the app starts it (TheApplication's bootstrap registers AdLoaderService and the
 * background ad module), with placements given the way the remote config gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {

    /** What a listener of an ad placement heard. */
    static class Recorder implements AdInstance.AdListener {
        /**
         * Event names in the order the callbacks arrived; rewards are kept apart so their type and
         * amount can be checked.
         */
        final List<String> events = new ArrayList<>();
        final List<Object> rewards = new ArrayList<>();
        AdInstance<?> loaded;
        /**
         * When set, onAdLoaded shows the ad from inside the load callback, so one loadAd plus one
         * idle covers loading, showing, rewarding and closing.
         */
        boolean showOnLoad;

        @Override public void onAdImpression() { events.add("impression"); }
        @Override public void onAdStarted(AdInstance<?> adInstance) { events.add("started"); }
        @Override public void onAdLoaded(AdInstance<?> adInstance) {
            events.add("loaded");
            loaded = adInstance;
            // As the gift button's activity does: a loaded full-screen ad is shown at once.
            if (showOnLoad) {
                adInstance.show();
            }
        }
        @Override public void onAdFailed(AdInstance<?> adInstance) { events.add("failed"); }
        @Override public void onRewarded(Object reward) { rewards.add(reward); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onAdClosed() { events.add("closed"); }
    }

    /**
     * Each placement value goes in as a default under its own key, which is where the ad code is
     * expected to read it.
     */
    private static void remoteConfig(String key, String value) {
        Map<String, Object> values = new HashMap<>();
        values.put(key, value);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    /**
     * Without draining the main looper, callbacks posted by the loader would not have run yet, and
     * the listener's lists would still be empty.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void giftRewardedAdGrantsItsRewardThroughTheLoaderService() {
        remoteConfig("gift_ads_case_v2", "abr:ids=gift-unit");
        Robolectric.buildActivity(Activity.class).setup();
        Recorder listener = new Recorder();
        listener.showOnLoad = true;

        // The return value says whether a request was made at all; the paid-user test expects
        // false for the same call.
        boolean requested = ServiceLocator.get(AdLoaderService.class)
                .loadAd("gift_ads_case_v2", AdSize.REWARD, listener, AdUtil::isGiftFullCanShow, null);
        idle();

        assertTrue(requested);
        // Exactly one reward of amount 1 is expected, and events are checked with contains because
        // only their presence, not their order, is pinned.
        assertEquals(1, listener.rewards.size());
        assertTrue(listener.rewards.get(0) instanceof RewardItem);
        assertEquals(1, ((RewardItem) listener.rewards.get(0)).getAmount());
        assertTrue(listener.events.toString(), listener.events.contains("impression"));
        assertTrue(listener.events.toString(), listener.events.contains("closed"));
    }

    @Test
    public void bannerPlacementFillsItsContainerWithThePlaceholder() {
        remoteConfig("edit_ads_case_v2", "abb:ids=edit-unit");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The view is attached inside the load callback, so a second load callback would leave two
        // children and fail the count below.
        Recorder listener = new Recorder() {
            @Override public void onAdLoaded(AdInstance<?> adInstance) {
                super.onAdLoaded(adInstance);
                container.addView(adInstance.createView(activity));
            }
        };

        ServiceLocator.get(AdLoaderService.class)
                .loadAd("edit_ads_case_v2", AdSize.SMALL, listener, null, null);
        idle();

        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof AdView);
        // The AdView is expected to hold a TextView placeholder reading "Ad" as its first child.
        View placeholder = ((ViewGroup) banner).getChildAt(0);
        assertEquals("Ad", ((TextView) placeholder).getText().toString());
    }

    @Test
    public void paidUserGetsNoAd() {
        remoteConfig("shot_ads_case_v2", "abb:ids=shot-unit");
        // With this boolean preference set true, the request below is expected to be refused
        // before anything reaches the listener.
        PrefUtils.putBoolean("is_p_u", true);
        Recorder listener = new Recorder();

        boolean requested = ServiceLocator.get(AdLoaderService.class)
                .loadAd("shot_ads_case_v2", AdSize.SMALL, listener, () -> true, null);
        idle();

        assertFalse(requested);
        assertTrue(listener.events.toString(), listener.events.isEmpty());
        // The policy for the same label is checked directly, so the refusal is pinned to the
        // policy and not only to loadAd.
        assertFalse(new AdPolicy.AdPolicyBuilder().withLabel("shot_ads_case_v2").build().isAllowed());
    }

    /**
     * The layers of the config: the i-th id of every network is tried before any (i+1)-th one.
     */
    @Test
    public void placementConfigOrdersIdsByLayerThenByNetwork() {
        remoteConfig("stitch_ads_case_v2", "abb:ids=A,B^abn:ids=C");
        AdPolicy policy = new AdPolicy.AdPolicyBuilder().withLabel("stitch_ads_case_v2").build();

        List<AdConfig> ads = AdPlacements.getNativeBannerAds(policy);

        // Trace: A and C are the first ids of the two entries and come first, in entry order; B,
        // the second id of the first entry, comes after both.
        assertEquals(3, ads.size());
        assertEquals("A", ads.get(0).adUnitId);
        assertEquals("C", ads.get(1).adUnitId);
        assertEquals("B", ads.get(2).adUnitId);
    }

    /**
     * Going to the background loads the app-open ad of the in-app placement; coming back shows it
     * over the activity in front, and its impression starts the background ad interval.
     */
    @Test
    public void backgroundAdShowsWhenTheAppReturns() {
        Robolectric.buildActivity(Activity.class).setup();
        ActivityTracker tracker = ServiceLocator.get(ActivityTracker.class);

        // The tracker is notified directly instead of moving the activity through its lifecycle.
        tracker.notifyBackground();
        idle();
        assertTrue(ServiceLocator.get(AdLoaderService.class).isAdAvailable("bg_ads_case_v2"));
        // Before the app returns, the preference is still at its default of 0; after the return it
        // must be positive, and the loaded ad must have been used up.
        assertEquals(0L, PrefUtils.getLong("b_f_l_t", 0L));

        tracker.notifyForeground();
        idle();

        assertTrue(PrefUtils.getLong("b_f_l_t", 0L) > 0L);
        assertFalse(ServiceLocator.get(AdLoaderService.class).isAdAvailable("bg_ads_case_v2"));
    }
}
