/*
 * Exposes stitch settings for data binding. Spacing and height are not stored here: they read and
 * write the stitch direction and scroll mode kept in ConfigUtil. flag is held in this object. Each
 * setter notifies its own property id and returns this. Static helpers turn mode and type numbers
 * into labels.
 */
package app.ui.builder;

import androidx.databinding.BaseObservable;

import app.misc.ConfigUtil;
import app.util.ImageUtil;
import app.util.ResUtils;

import pro.capture.screenshot.pay.R;

public class ModeSettings extends BaseObservable {
  
  public boolean flag = false;
  
  public static String getIcon(int type) {
    return ImageUtil.getDrawableName(R.drawable.fb);
  }
  
  /**
   * Only 0 gets the first string; every other mode, such as 1 or 2, gets the second.
   */
  public static String getModeLabel(int mode) {
    if(mode == 0) {
      return ResUtils.getString(R.string.dp2);
    }
    return ResUtils.getString(R.string.dkz);
  }
  
  public static boolean isTypeTwo(int type) {
    return type == 2;
  }
  
  /**
   * Maps 2 to "A" and 1 to "S"; any other value, including 0 or a negative one, gives "M".
   */
  public static String getShortLabel(int mode) {
    if(mode == 2) {
      return "A";
    }
    if(mode == 1) {
      return "S";
    }
    return "M";
  }
  
  public int getSpacing() {
    return ConfigUtil.getStitchDirection();
  }
  
  public int getHeight() {
    return ConfigUtil.getStitchScrollMode();
  }
  
  public ModeSettings setSpacing(int value) {
    ConfigUtil.setStitchDirection(value);
    // Notifies change id 1. The value itself lives in ConfigUtil, so the getter reads it back from
    // there.
    this.notifyPropertyChanged(1);
    return this;
  }
  
  public boolean isFlag() {
    return flag;
  }
  
  public ModeSettings setFlag(boolean value) {
    this.flag = value;
    this.notifyPropertyChanged(4);
    return this;
  }
  
  public ModeSettings setHeight(int value) {
    ConfigUtil.setStitchScrollMode(value);
    this.notifyPropertyChanged(11);
    return this;
  }
}
