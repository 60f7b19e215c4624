/*
 * Adds opacity and scale control, plus a spotlight depth getter, to the view and repeat callbacks.
 */
package app.ui.callback;

public interface OpacityCallback extends ViewCallback, RepeatCallback {
  
  void setOpacity(int opacity);
  
  int getSpotlightDepth();
  
  void setScale(int scale);
  
  int getScale();
}
