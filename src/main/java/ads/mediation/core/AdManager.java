/*
 * Keeps one waterfall loader per placement tag and relays its ad events to a listener supplied by
 * the caller. loadAd creates or reuses an AdListenerProxy for the tag. The proxy owns an
 * AdWaterfall over the given configs, receives every event from it, and forwards each one to a
 * listener held only through a WeakReference. The query and show methods look the tag up in
 * loadedAds and answer false, or do nothing, when the tag is unknown.
 */
package ads.mediation.core;

import android.content.Context;

import app.util.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdManager {

    /**
     * Created lazily by getInstance; the first caller's context sets appContext, and contexts
     * passed on later calls are ignored.
     */
    public static AdManager instance;
    /**
     * Stored as the application context, so the long-lived manager does not hold on to an Activity
     * that was passed in.
     */
    public final Context appContext;

    /**
     * Maps a placement tag to the proxy that owns that tag's waterfall; an entry stays until
     * destroyAd removes it or loadAd replaces it with a different config list.
     */
    public final androidx.collection.SimpleArrayMap<String, AdListenerProxy> loadedAds;

    public AdManager(Context context) {
        this.appContext = context.getApplicationContext();
        loadedAds = new androidx.collection.SimpleArrayMap<>();
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager(context);
                }
            }
        }
        return instance;
    }

    public void destroyAd(String tag) {
        AdManager.AdListenerProxy listenerProxy = loadedAds.remove(tag);
        if (listenerProxy != null) {

            // The listener is cleared before the waterfall is destroyed, so events raised during
            // teardown reach no caller.
            AdManager.AdListenerProxy.setListenerRef(listenerProxy, null);

            AdWaterfall loader = AdManager.AdListenerProxy.getLoader(listenerProxy);
            loader.destroy();
        }
    }

    public boolean isFresh(String tag) {
        AdListenerProxy listenerProxy = loadedAds.get(tag);
        return listenerProxy != null && AdListenerProxy.getLoader(listenerProxy).isCurrentFresh();
    }

    public boolean hasLoadedAd(String tag) {
        AdListenerProxy listenerProxy = loadedAds.get(tag);
        return listenerProxy != null && AdListenerProxy.getLoader(listenerProxy).hasLoadedAd();
    }

    /**
     * Returns false without touching the map for a null or empty list; otherwise it returns true
     * once a load has been started.
     */
    public boolean loadAd(String tag, List<AdConfig> ads, AdInstance.AdListener callback) {
        if (CollectionUtils.isEmpty(ads)) {
            return false;
        }

        AdListenerProxy listenerProxy = loadedAds.get(tag);
        // Lists are compared element by element, so a new list with equal configs reuses the
        // existing waterfall and any ad it holds, while any difference builds a fresh proxy.
        if (listenerProxy == null || !ads.equals(AdManager.AdListenerProxy.getAds(listenerProxy))) {
            listenerProxy = new AdListenerProxy(appContext, ads);

            // put returns the proxy previously stored for the tag; it is detached and destroyed so
            // that only one waterfall per tag stays alive.
            AdManager.AdListenerProxy old = loadedAds.put(tag, listenerProxy);

            if (old != null) {
                AdManager.AdListenerProxy.setListenerRef(old, null);

                AdWaterfall loader = AdManager.AdListenerProxy.getLoader(old);
                loader.destroy();
            }
        }

        // Runs on both paths: it swaps in the new weak listener and calls load on the waterfall
        // again, even when that waterfall already holds an ad.
        AdManager.AdListenerProxy.attachListener(listenerProxy, callback);
        return true;
    }

    /**
     * Only detaches the caller; the waterfall and any ad it holds remain for a later loadAd or
     * showAd.
     */
    public void clearListener(String tag) {
        AdListenerProxy listenerProxy = loadedAds.get(tag);
        if (listenerProxy != null) {
            AdListenerProxy.setListenerRef(listenerProxy, null);
        }
    }

    public boolean showAd(String tag) {
        AdListenerProxy listenerProxy = loadedAds.get(tag);
        return listenerProxy != null && AdListenerProxy.getLoader(listenerProxy).show();
    }

    /**
     * The waterfall is built with this proxy as its listener, so the proxy receives every event
     * even after the caller's own listener has gone.
     */
    public static class AdListenerProxy implements AdInstance.AdListener {
        public final List<AdConfig> ads;
        public final AdWaterfall loader;

        /**
         * Weak, so the caller must keep its own strong reference; once the listener is collected,
         * get returns null and events are dropped, with a debug line only for start, load, failure
         * and close.
         */
        public WeakReference<AdInstance.AdListener> listenerRef;

        public AdListenerProxy(Context context, List<AdConfig> ads) {
            this.loader = new AdWaterfall(context, ads, this);
            this.ads = ads;
        }

        public static List<AdConfig> getAds(AdListenerProxy o) {
            return o.ads;
        }

        /**
         * Accepts null to detach the listener; returns the reference that was just stored.
         */
        public static WeakReference setListenerRef(AdListenerProxy o, WeakReference weakReference) {
            return o.listenerRef = weakReference;
        }

        public static AdWaterfall getLoader(AdListenerProxy o) {
            return o.loader;
        }

        public static void attachListener(AdListenerProxy o, AdInstance.AdListener callback) {
            o.setListener(callback);
        }

        @Override
        public void onAdImpression() {
            AdInstance.AdListener listener = getListener();
            if (listener != null) {
                listener.onAdImpression();
            }
        }

        @Override
        public void onAdStarted(AdInstance adInstance) {
            AdInstance.AdListener listener = getListener();
            if (listener != null) {
                listener.onAdStarted(adInstance);
            } else {
                AdLogger.debug("Ad id %s start, no callback", adInstance.getAdConfig().adUnitId);
            }
        }

        @Override
        public void onAdLoaded(AdInstance adInstance) {
            AdInstance.AdListener listener = getListener();
            if (listener != null) {
                listener.onAdLoaded(adInstance);
            } else {
                AdLogger.debug("Ad id %s success, no callback", adInstance.getAdConfig().adUnitId);
            }
        }

        @Override
        public void onAdFailed(AdInstance adInstance) {
            AdInstance.AdListener listener = getListener();
            if (listener != null) {
                listener.onAdFailed(adInstance);
            } else {
                AdLogger.debug("Ad id %s failed, no callback", adInstance.getAdConfig().adUnitId);
            }
        }

        @Override
        public void onRewarded(Object reward) {
            AdInstance.AdListener listener = getListener();
            if (listener != null) {
                listener.onRewarded(reward);
            }
        }

        public final AdInstance.AdListener getListener() {
            return this.listenerRef != null ? listenerRef.get() : null;
        }

        /**
         * The new reference replaces the old one before load starts, so events from this load go
         * to the new listener.
         */
        public final void setListener(AdInstance.AdListener callback) {
            this.listenerRef = new WeakReference<>(callback);
            this.loader.load();
        }

        @Override
        public void onAdClicked() {
            AdInstance.AdListener listener = getListener();
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            AdInstance.AdListener listener = getListener();
            if (listener != null) {
                listener.onAdClosed();
            } else {
                AdLogger.debug("Ad id %s closed, no callback");
            }
        }

    }
}
