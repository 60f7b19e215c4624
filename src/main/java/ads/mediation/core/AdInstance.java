/*
 * Defines the contract the mediation code uses for a single ad: state queries (loaded, ready,
 * fresh, loading), a priority, and a load, show, createView and destroy lifecycle. AdCreator
 * builds an instance from an AdConfig and a listener, ViewFactory renders one, and AdListener
 * carries its events back.
 */
package ads.mediation.core;

import android.content.Context;
import android.view.View;

public interface AdInstance<T> {
    boolean isAdLoaded();

    boolean isReady();

    boolean isFresh();

    boolean isLoading();

    int getPriority();

    AdConfig<T> getAdConfig();

    void destroy(Context context);

    void load(Context context);

    void show();

    View createView(Context context);

    interface AdCreator {
        AdInstance create(AdConfig config, AdInstance.AdListener listener);
    }

    interface ViewFactory<T> {
        View create(Context context, T instance, AdConfig template);
    }

    interface AdListener {
        void onAdImpression();

        void onAdStarted(AdInstance<?> adInstance);

        void onAdLoaded(AdInstance<?> adInstance);

        void onAdFailed(AdInstance<?> adInstance);

        void onRewarded(Object reward);

        void onAdClicked();

        void onAdClosed();
    }
}
