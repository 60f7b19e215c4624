/*
 * When a broadcast arrives, starts the screenshot service through NavUtil if
 * ConfigUtil.getAutoBottom returns true. A static switch also lets other code enable or disable
 * this receiver as a component.
 */
package pro.capture.screenshot.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.misc.AnalyticsLogger;
import app.misc.ConfigUtil;
import app.misc.NavUtil;
import app.util.AppInfo;
import app.util.ToastUtils;
import app.util.XLogger;

/** 内容：开机引导 */
public class BootReceiver extends BroadcastReceiver {
  
  public static void setReceiverEnabled(Context context, boolean enable) {
    PackageManager pm = context.getPackageManager();
    ComponentName broadcastReceiver =
        new ComponentName(context, BootReceiver.class);
    // DONT_KILL_APP keeps the running app process alive while the component state changes, and the
    // new state persists across restarts.
    pm.setComponentEnabledSetting(
        broadcastReceiver,
        enable
            ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
    );
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    // Any Throwable is caught and logged, so no failure here escapes onReceive.
    try {
      if (AppInfo.isDebug()) {
        ToastUtils.showShortToast("Screenshot boot receiver");
      }
  
      if (ConfigUtil.getAutoBottom()) {
        XLogger.infoAndReport("BootReceiver", "boot: start service");
        AnalyticsLogger.logCommonEvent("boot", "startService");
        NavUtil.startScreenshotService(context, true);
      }
    } catch (Throwable e) {
      XLogger.error("BootReceiver", e, "boot: start service failed");
    }
  }
}
