package ad.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;

import com.google.android.gms.ads.AdRequest;

import ads.mediation.core.AdConfig;
import ads.mediation.core.AdInstance;
import ads.mediation.core.AdLogger;
import app.util.AppInfo;
import app.util.ConfigUtils;

/**
 * Shared lifecycle for one ad slot. startLoading sets loading, and the first load callback sets
 * finished. Once destroy sets destroyed, later callbacks change nothing until the next
 * startLoading.
 */
public abstract class BaseAd<T>
    implements AdInstance<T> {

  public final AdConfig<T> adConfig;

  public AdInstance.AdListener listener;

  @Nullable public T ad;

  public boolean loading;
  public boolean finished;

  public boolean destroyed;

  /**
   * expireTime is 0 while loading and now plus the expire duration after a success. A click or
   * open sets it to -1. isFresh is true only while the current time is below it.
   */
  public long expireTime;
  public long loadStartTime;

  public BaseAd(AdConfig<T> adConfig, @Nullable AdListener listener) {
    this.loading = false;
    this.finished = false;
    this.destroyed = false;

    this.adConfig = adConfig;
    this.listener = listener;
  }

  /**
   * An expireMillis of -1 falls back to the remote "ad_expire_time" value. Any other value,
   * including 0, is used as is.
   */
  public long getExpireDuration(AdConfig<T> adConfig) {
    final long expireMillis = adConfig.expireMillis;
    return expireMillis == -1L ? ConfigUtils.getLong("ad_expire_time") : expireMillis;
  }

  @Override
  public boolean isReady() {
    return true;
  }

  /**
   * Same -1 fallback for loadTimeoutMillis, using the remote "ad_load_timeout" value.
   */
  public long getLoadTimeout(AdConfig<T> adConfig) {
    final long timeoutDuration = adConfig.loadTimeoutMillis;
    return timeoutDuration == -1L ? ConfigUtils.getLong("ad_load_timeout") : timeoutDuration;
  }

  public boolean useTestAdUnit(@NonNull Context context) {
    if(!AppInfo.isTestMode()) {
      return false;
    }

    AdRequest.Builder requestBuilder = new AdRequest.Builder();
    return requestBuilder.build().isTestDevice(context);
  }

  public abstract void loadAdInternal(@NonNull Context context);

  public abstract void releaseAd(@NonNull Context context);

  /**
   * The listener gets onAdFailed at most once per load, and later errors only log. After destroy
   * the state is left untouched.
   */
  public void onLoadError(@Nullable Object errorMessage) {
    AdLogger.error("Ad id: %s, load error: %s", adConfig.adUnitId, errorMessage);

    if (destroyed) {
      return;
    }
    if (!finished) {
      if (listener != null) {
        listener.onAdFailed(this);
      }
    }
    finished = true;
    loading = false;
  }

  public void onClick() {
    AdLogger.warn("Ad id: %s, onClickAd", adConfig.adUnitId);

    expireTime = -1L;
    if (listener != null) {
      listener.onAdClicked();
    }
  }

  /**
   * Returns false once destroyed, so subclasses can skip their follow-up work. Example:
   * expireMillis 30000 and a load at time t give expireTime t + 30000.
   */
  public boolean onLoadSuccess(@Nullable T loadedAd) {
    AdLogger.info("Ad id: %s, load success", adConfig.adUnitId);

    if (destroyed) {
      return false;
    }

    this.ad = loadedAd;
    if (!finished) {
      if (listener != null) {
        listener.onAdLoaded(this);
      }
    }
    finished = true;
    loading = false;
    expireTime = System.currentTimeMillis() + getExpireDuration(adConfig);
    return true;
  }

  @Override
  public AdConfig<T> getAdConfig() {
    return adConfig;
  }

  @Override
  public final int getPriority() {
    return adConfig.priority;
  }

  @Override
  public void show() {

  }

  /**
   * Sets destroyed and drops the listener before releasing, so SDK callbacks that arrive during or
   * after release have no effect.
   */
  @Override
  public final void destroy(Context context) {
    destroyed = true;
    listener = null;

    releaseAd(context);
    AdLogger.error("Ad id: %s, destroyAd", adConfig.adUnitId);
  }

  @Override
  public boolean isAdLoaded() {
    return !destroyed && finished && ad != null;
  }

  @Override
  public View createView(Context context) {
    if (adConfig != null && adConfig.placement != null) {
      return adConfig.placement.create(context, ad, adConfig);
    }
    if (ad instanceof View) {
      return (View) ad;
    } else {
      return null;
    }
  }

  /**
   * Reuses a loaded ad whose expire time has not passed and reports it as loaded again without a
   * new request. Otherwise it restarts loading.
   */
  @Override
  public final void load(final Context context) {
    if (isAdLoaded() && isFresh()) {
      if (listener != null) {
        listener.onAdLoaded(this);
      }
      return;
    }

    startLoading();
    loadAdInternal(context);
  }

  @Override
  public boolean isFresh() {
    return System.currentTimeMillis() < expireTime;
  }

  /**
   * Clears destroyed, so an instance passed to destroy can load again. Its listener stays null.
   */
  public void startLoading() {
    AdLogger.warn("Ad id: %s, loading", adConfig.adUnitId);

    loading = true;
    finished = false;
    destroyed = false;
    expireTime = 0L;
    loadStartTime = System.currentTimeMillis();
    if (listener != null) {
      listener.onAdStarted(this);
    }
  }

  @Override
  public final boolean isLoading() {
    // True only while loading and when no more than the load timeout has passed since
    // loadStartTime.
    return loading && ((System.currentTimeMillis() - loadStartTime) <= getLoadTimeout(adConfig));
  }

  /**
   * Equality and hash depend only on the concrete class and the wrapped ad. Two instances of one
   * class that both hold a null ad are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    BaseAd<?> baseAd = (BaseAd<?>) o;

    return ObjectsCompat.equals(ad, baseAd.ad);
  }

  @Override
  public int hashCode() {
    return ObjectsCompat.hashCode(ad);
  }
}
