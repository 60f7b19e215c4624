/*
 * Tries a list of ad adapters in config order, moving on to the next one when a load fails, and
 * forwards their events to one outer listener. The constructor builds one adapter per AdConfig and
 * registers itself as each adapter's listener. load starts at index 0, onAdFailed advances through
 * loadAt, and show and hasLoadedAd act on currentAd. Loaded and started events pass on only when
 * they come from currentAd, while click, close, impression and reward events pass on from any
 * adapter. destroy detaches the listener, then destroys and clears every adapter.
 */
package ads.mediation.core;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;

public class AdWaterfall implements AdInstance.AdListener {

    /**
     * The list is built once in the constructor, with one adapter per config in the same order.
     */
    public final LinkedList<AdInstance> ads;
    public final Context context;

    /**
     * The adapter whose events count; only loadAt changes it, and only when it starts a load.
     */
    public AdInstance currentAd;
    public int currentIndex = 0;
    public AdInstance.AdListener listener;

    public AdWaterfall(Context context, List<AdConfig> configs, AdInstance.AdListener listener) {
        this.context = context;
        this.listener = listener;
        this.ads = new LinkedList<>();
        for (AdConfig config : configs) {
            this.ads.add(config.adapterFactory.create(config, this));
        }
    }

    @Override
    public void onAdLoaded(AdInstance adInstance) {
        // Events from adapters that are no longer current are ignored.
        if (listener != null && adInstance == currentAd) {
            listener.onAdLoaded(adInstance);
        }
    }

    @Override
    public void onAdStarted(AdInstance adInstance) {
        if (listener != null && adInstance == currentAd) {
            listener.onAdStarted(adInstance);
        }
    }

    @Override
    public void onAdFailed(AdInstance adInstance) {
        // Example with three adapters: a failure at index 0 loads index 1, and a failure there
        // loads index 2. A failure at index 2 then reaches the listener.
        if (hasNextAd()) {
            loadAt(++currentIndex);
        } else {
            if (listener != null) {
                listener.onAdFailed(adInstance);
            }
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdImpression() {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onRewarded(Object reward) {
        if (listener != null) {
            listener.onRewarded(reward);
        }
    }

    public final boolean hasNextAd() {
        // This is false for an empty list as well, since the bound becomes -1.
        return currentIndex < ads.size() - 1;
    }

    public final void loadAt(int index) {
        // ads.get throws IndexOutOfBoundsException for an index outside the list.
        final AdInstance ad = ads.get(index);
        boolean replaceCurrent;

        // A missing, unloaded or stale current ad is replaced. A loaded, fresh one is kept and
        // reported to the listener as started.
        if (currentAd == null) {
            replaceCurrent = true;
        } else if (!currentAd.isAdLoaded() || !currentAd.isFresh()) {
            replaceCurrent = true;
        } else {
            replaceCurrent = false;
            if (listener != null) {
                listener.onAdStarted(currentAd);
            }
        }

        if (ad != null) {
            // An adapter that is already loading is left alone, and currentIndex does not move.
            if (!ad.isLoading()) {
                if (replaceCurrent) {
                    currentIndex = index;
                    currentAd = ad;
                    ad.load(context);
                } else if (ad.isReady() && ad.getPriority() < currentAd.getPriority()) {
                    // A kept current ad is only replaced by a ready ad of lower priority
                    currentIndex = index;
                    currentAd = ad;
                    ad.load(context);
                }
            }
        }
    }

    public boolean show() {
        if (currentAd != null && currentAd.isAdLoaded()) {
            currentAd.show();
            return true;
        } else {
            return false;
        }
    }

    public boolean hasLoadedAd() {
        return currentAd != null && currentAd.isAdLoaded();
    }

    public void load() {
        loadAt(0);
    }

    public void destroy() {
        // The listener is cleared first, so events raised while adapters are destroyed do not
        // reach it. load must not be called afterwards, because loadAt would then index an empty
        // list.
        listener = null;
        for (AdInstance ad : ads) {
            ad.destroy(context);
        }
        ads.clear();
    }

    public boolean isCurrentFresh() {
        return currentAd != null && currentAd.isFresh();
    }
}
