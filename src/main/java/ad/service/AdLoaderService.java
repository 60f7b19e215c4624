package ad.service;

import android.graphics.Point;

import androidx.annotation.Nullable;

import ads.mediation.core.AdInstance;
import ads.mediation.core.AdPolicy;
import ads.mediation.core.AdSize;
import app.shared.base.core.service.Component;

public interface AdLoaderService extends Component {

  void destroyAd(String adKey);

  boolean loadAd(String adKey, AdSize adType,
      @Nullable AdInstance.AdListener listener, @Nullable AdPolicy.AdPolicyCondition condition,
      @Nullable Point size);

  /**
   * loadAd with no size, the form the screens call with a container or listener.
   */
  default boolean loadAd(String adKey, AdSize adType,
      @Nullable AdInstance.AdListener listener, @Nullable AdPolicy.AdPolicyCondition condition) {
    return loadAd(adKey, adType, listener, condition, null);
  }

  /**
   * Starts loading the ad for the key into listener; onStarted runs once the request is placed
   * (the caller then shows its waiting state until the listener hears back).
   */
  default boolean showAd(String adKey, AdSize adType, @Nullable AdInstance.AdListener listener,
      @Nullable Runnable onStarted, @Nullable AdPolicy.AdPolicyCondition condition) {
    boolean placed = loadAd(adKey, adType, listener, condition, null);
    if (placed && onStarted != null) {
      onStarted.run();
    }
    return placed;
  }

  /**
   * Records that the screen's ad case was reached, under the placement key.
   */
  default void trackEvent(String adKey) {
    app.misc.AnalyticsLogger.logEvent("ad_case", adKey);
  }

  /**
   * loadAd, under the name the image editor calls it.
   */
  default boolean loadBanner(String adKey, AdSize adType, @Nullable AdInstance.AdListener listener,
      @Nullable AdPolicy.AdPolicyCondition condition, @Nullable Point size) {
    return loadAd(adKey, adType, listener, condition, size);
  }

  boolean isAdAvailable(String adKey);

  /**
   * The same as isAdAvailable, under the name the image editor uses.
   */
  default boolean isLoaded(String adKey) {
    return isAdAvailable(adKey);
  }

  /**
   * Shows the loaded ad of the key (showLoadedAd), under the name the image editor uses.
   */
  default void show(String adKey) {
    showLoadedAd(adKey);
  }

  /**
   * The same as clearAd, under the name the image editor uses.
   */
  default void remove(String adKey) {
    clearAd(adKey);
  }

  /**
   * Destroys the full-screen ad of the key (destroyAd), under the name the image editor uses.
   */
  default void removeFull(String adKey) {
    destroyAd(adKey);
  }

  /**
   * The same as clearAd, under the name the screens use.
   */
  default void removeAd(String adKey) {
    clearAd(adKey);
  }

  /**
   * The same as isAdAvailable, under the name the stitch editor uses.
   */
  default boolean isAdReady(String adKey) {
    return isAdAvailable(adKey);
  }

  /**
   * Shows the loaded ad of the key (showLoadedAd), under the name the stitch editor uses.
   */
  default void showAd(String adKey) {
    showLoadedAd(adKey);
  }

  /**
   * Destroys the ad of the key (destroyAd), under the name the stitch editor uses.
   */
  default void releaseAd(String adKey) {
    destroyAd(adKey);
  }

  /**
   * Destroys the ad of the key (destroyAd), under the name the save screen uses.
   */
  default void release(String adKey) {
    destroyAd(adKey);
  }

  /**
   * loadAd, under the name the save screen calls it.
   */
  default boolean load(String adKey, AdSize adType, @Nullable AdInstance.AdListener listener,
      @Nullable AdPolicy.AdPolicyCondition condition, @Nullable Point size) {
    return loadAd(adKey, adType, listener, condition, size);
  }

  void clearAd(String adKey);

  void showLoadedAd(String adKey);

  final class AdLoaderDefaults {

    /**
     * Default-argument bridge. A non-null handler always throws, and every mask bit other than 16
     * is ignored.
     */
    public static boolean loadAd$default(AdLoaderService adLoaderService, String adKey, AdSize adType, AdInstance.AdListener listener, AdPolicy.AdPolicyCondition condition, Point point, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadAd");
      }
      // Bit 16 marks the point argument as omitted.
      if ((mask & 16) != 0) {
        point = null;
      }
      return adLoaderService.loadAd(adKey, adType, listener, condition, point);
    }
  }
}
