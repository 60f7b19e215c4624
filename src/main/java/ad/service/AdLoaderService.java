package ad.service;

import android.graphics.Point;

import androidx.annotation.Nullable;

import ads.mediation.core.AdInstance;
import ads.mediation.core.AdPolicy;
import ads.mediation.core.AdSize;
import app.shared.base.core.service.Component;

public interface AdLoaderService extends Component {

  void preloadAd(String adKey);

  boolean loadAd(String adKey, AdSize adType,
      @Nullable AdInstance.AdListener listener, @Nullable AdPolicy.AdPolicyCondition condition,
      @Nullable Point level);

  boolean isAdAvailable(String adKey);

  void clearAd(String adKey);

  void resetAd(String adKey);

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
