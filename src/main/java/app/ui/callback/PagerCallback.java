/*
 * Adds paging, confirm, reset, refresh and save steps to the repeat and view callbacks. It also
 * adds setters for margin, rotation and speed, and getters for the skitch colour, size and alpha.
 */
package app.ui.callback;

public interface PagerCallback extends RepeatCallback, ViewCallback {
  
  void setMargin(int margin);
  
  void onHide();
  
  void onNext();
  
  void onPrevious();
  
  void onFirst();
  
  int getSkitchAlpha();
  
  void onConfirm();
  
  int getSkitchColor();
  
  int getSkitchSize();
  
  void onReset();
  
  void onRefresh();
  
  void onSave();
  
  void setRotation(int rotation);
  
  void onLoaded();
  
  void setSpeed(int speed);
}
