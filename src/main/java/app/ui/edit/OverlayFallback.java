/*
 * A shared, stateless callback that is handed to OverlayPermissionHelper as the failure handler
 * for opening the overlay settings screen. It logs the failure under the main page tag and returns
 * false.
 */
package app.ui.edit;

import app.misc.AnalyticsLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.XLogger;

public final class OverlayFallback extends Lambda<Boolean> implements Function0<Boolean> {
  public static final OverlayFallback instance = new OverlayFallback();

  @Override
  public final Boolean invoke() {
    XLogger.infoAndReport("MainPage", "go overlay settings failed");
    AnalyticsLogger.logEvent("MainPage", "goOverlaySettingsFailed");
    return false;
  }

  public OverlayFallback() {
    // The 0 passed to Lambda is the arity of this no-argument function.
    super(0);
  }
}
