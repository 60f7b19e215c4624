/*
 * Declares view actions for going back, closing, retrying and starting an activity by its class.
 */
package app.ui.callback;

import android.app.Activity;

public interface ActivityCallback extends BaseView {
  
  void onBack();
  
  void onClose();
  
  void startActivity(Class<? extends Activity> clazz);
  
  void onRetry();
}
