/*
 * Adds a ready notice and width, height and depth setters to the view callback.
 */
package app.ui.callback;

public interface SizeCallback extends ViewCallback {
  
  void onReady();
  
  void setWidth(int width);
  
  void setHeight(int i);
  
  void setDepth(int height);
}
