/*
 * Adds crop option control to the repeat and view callbacks: a CropShape option and listener,
 * mode, size, an aspect ratio returned as a pair, and reset and apply steps.
 */
package app.ui.callback;

import android.util.Pair;

import base.app.ui.crop.shape.CropShape;

public interface OptionCallback extends RepeatCallback, ViewCallback {
  
  void reset();
  
  void setMode(int mode);
  
  void setListener(CropShape listener);
  
  Pair<Integer, Integer> getAspectRatio();
  
  CropShape getOption();
  
  void apply();
  
  void setSize(int width, int height);
}
