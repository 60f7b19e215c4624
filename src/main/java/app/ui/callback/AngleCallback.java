/*
 * Combines the view and repeat callbacks and adds a single setter for an angle.
 */
package app.ui.callback;

public interface AngleCallback extends ViewCallback, RepeatCallback {
  
  void setAngle(int Angle);
}
