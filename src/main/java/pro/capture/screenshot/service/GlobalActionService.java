/*
 * Accessibility service that performs a forward scroll swipe on request and reports its progress
 * on the GlobalActionServiceEvent bus channel. Callers use Companion.startWithOrientation, which
 * sends an access_s_s intent only while the static connected flag is set. onStartCommand turns
 * that intent into performScroll, which posts 1 and then dispatches a swipe gesture. The gesture
 * callback posts 2 when the swipe completes or 3 when it is cancelled. connected is set in
 * onServiceConnected and cleared in onUnbind, so requests are refused once the system unbinds the
 * service.
 */
package pro.capture.screenshot.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.util.VersionUtils;
import app.util.XLogger;

import app.misc.AccessibilityUtil;
import event.bus.EventBus;

public final class GlobalActionService extends AccessibilityService {

  /**
   * Static so Companion can check it without a service reference; written only by the two system
   * callbacks below.
   */
  public static boolean connected;

  public static final class Companion {

    /**
     * Asks the running service to perform a scroll gesture.
     *
     * @param context {@link Context}
     * @param ori     0 is sent as orientation 2, anything else as 1
     * @return true if the request was sent
     */
    public final boolean startWithOrientation(Context context, int ori) {
      if (context == null) {
        return false;
      }
      if (isConnected()) {
        final Intent service = new Intent(context, GlobalActionService.class);
        service.setAction("access_s_s");
        // Example: ori 0 sends 2, while ori 1 or any other value sends 1; onStartCommand falls
        // back to 1 when the extra is missing.
        service.putExtra("param_ori", ori == 0 ? 2 : 1);
        context.startService(service);
        return true;
      }
      XLogger.infoAndReport("GlobalActionService", "service not connected");
      return false;
    }
  }

  public static final Companion Companion = new Companion();

  /**
   * @return true if the service is connected
   */
  public static final boolean isConnected() {
    return connected;
  }

  @Override
  public void onAccessibilityEvent(AccessibilityEvent event) {
  }

  @Override
  public void onInterrupt() {
    XLogger.infoAndReport("GlobalActionService", "onInterrupt");
  }

  @Override
  public void onServiceConnected() {
    connected = true;
    XLogger.infoAndReport("GlobalActionService", "onServiceConnected");
  }

  @Override
  public boolean onUnbind(Intent intent) {
    XLogger.infoAndReport("GlobalActionService", "onUnbind");
    connected = false;
    return super.onUnbind(intent);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    final String action = intent == null ? null : intent.getAction();
    // A null intent or any other action does nothing; START_NOT_STICKY keeps the system from
    // restarting the service only to deliver a null intent.
    if ("access_s_s".equals(action)) {
      performScroll(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD,
        intent.getIntExtra("param_ori", Configuration.ORIENTATION_PORTRAIT));
    }
    return START_NOT_STICKY;
  }

  public final void performScroll(int action, int ori) {
    // Event 1 is posted before the action check, so listeners see it even when the action is
    // neither scroll direction and no gesture follows.
    postEvent(1);

    if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD
      || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
      dispatchScrollGesture(action, ori);
    }
  }

  public final void dispatchScrollGesture(int action, int ori) {
    // Gesture dispatch exists from API 24. Below that the method throws instead of returning, so
    // no completion or cancel event follows the earlier 1.
    if (VersionUtils.isAtLeast(24)) {
      dispatchGesture(AccessibilityUtil.createSwipeGesture(action, ori),
        new GestureResultCallback() {
          @Override
          public void onCompleted(GestureDescription gestureDescription) {
            XLogger.info("GlobalActionService", "onCompleted");
            reportResult(GlobalActionService.this, 2);
          }

          @Override
          public void onCancelled(GestureDescription gestureDescription) {
            XLogger.info("GlobalActionService", "onCancelled");
            reportResult(GlobalActionService.this, 3);
          }
        }, null);
    } else {
      throw new IllegalStateException("not support perform scroll action");
    }
  }

  public final void postEvent(int event) {
    EventBus.getChannel("GlobalActionServiceEvent").post(event);
  }

  public static final void reportResult(GlobalActionService self, int result) {
    self.postEvent(result);
  }
}
