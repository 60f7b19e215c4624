/*
 * Declares a fill colour picker, fill alpha and frame size setters, and an indexed enabled toggle.
 */
package app.ui.callback;

public interface VisibilityCallback extends BaseView {
  
  void showFillColorPicker();
  
  void setFillAlpha(int alpha);
  
  void setFrameSize(int size);
  
  void setEnabled(int i, boolean enabled);
}
