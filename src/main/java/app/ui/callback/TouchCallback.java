/*
 * Declares touch down and up, double tap, fling, long press, pinch and rotate gesture
 * notifications.
 */
package app.ui.callback;

public interface TouchCallback extends BaseView {
  
  void onTouchDown();
  
  void onTouchUp();
  
  void onDoubleTap();
  
  void onFling();
  
  void onLongPress();
  
  void onPinch();
  
  void onRotateGesture();
}
