/*
 * Declares a pair of hooks, one called on attach and one on detach.
 */
package app.ui.callback;

public interface AttachCallback {
  
  void onAttached();
  
  void onDetached();
}
