/*
 * Declares no-argument notifications for tap, press, release, swipe, drag and scroll.
 */
package app.ui.callback;

public interface GestureCallback extends BaseView {
  
  void onTap();
  
  void onPress();
  
  void onRelease();
  
  void onSwipe();
  
  void onDrag();
  
  void onScroll();
}
