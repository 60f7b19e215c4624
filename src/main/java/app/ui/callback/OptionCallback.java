package app.ui.callback;

import android.util.Pair;

import app.option.OptionItem;

public interface OptionCallback extends RepeatCallback, ViewCallback {
  
  void reset();
  
  void setMode(int mode);
  
  void setListener(OptionItem listener);
  
  /**
   * Pair elements are boxed Integers, and unboxing a null element throws.
   */
  Pair<Integer, Integer> getAspectRatio();
  
  OptionItem getOption();
  
  void apply();
  
  void setSize(int width, int height);
}
