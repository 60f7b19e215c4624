/*
 * Reads one int code from each broadcast and applies the matching ConfigUtil setting, using the
 * codes the class comment lists.
 */
package pro.capture.screenshot.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.misc.AppConstants;
import app.misc.ConfigUtil;
import app.util.XLogger;

/**
 * 目的：
 * 1，监听{@link AppConstants#serviceChangeAction}，如果值为3000，则设置
 * {@link ConfigUtil#setCaptureNoSystemMenuPrompt(boolean)}为false
 * 2，如果值为2000，则set
 * {@link ConfigUtil#setCaptureSaveSetting(Context, boolean)}为false
 * 3，如果值为2001，则设为true
 */
public class ServiceChangeReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      return;
    }
    // A missing extra reads as 0. Like any code other than the three handled, it is logged but
    // matches no branch.
    int serviceAction = intent.getIntExtra(AppConstants.serviceChangeAction, 0);
    // Logging comes before dispatch, so every non-null intent is reported, whether it is handled
    // or not.
    XLogger.infoAndReport("ServiceChangeReceiver", "media service change %s", serviceAction);
    if (serviceAction == 3000) {
      ConfigUtil.setCaptureNoSystemMenuPrompt(false);
    } else if (serviceAction == 2000) {
      ConfigUtil.setCaptureSaveSetting(context, false);
    } else if (serviceAction == 2001) {
      ConfigUtil.setCaptureSaveSetting(context, true);
    }
  }
}
