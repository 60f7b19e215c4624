/*
 * Holds the fill and frame preferences as bindable values, seeded once in the constructor from
 * ConfigUtil. Later changes through the setters stay in the observables, since nothing here writes
 * back to ConfigUtil. Several fields are second names for the same observable objects.
 */
package app.ui.builder;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.misc.ConfigUtil;

public class PrefsBuilder {
  
  public ObservableInt fillColor = new ObservableInt();
  public ObservableInt fillAlpha = new ObservableInt();
  public ObservableInt frameSize = new ObservableInt();
  public ObservableBoolean enabled = new ObservableBoolean();
  public ObservableBoolean visible = new ObservableBoolean();
  // the same observables under the names the style screen's binding reads
  public ObservableInt alpha = fillColor;
  public ObservableInt size = frameSize;
  public ObservableInt offset = fillAlpha;
  public ObservableBoolean checked = enabled;
  public ObservableBoolean color = visible;
  
  public PrefsBuilder() {
    this.fillAlpha.set(ConfigUtil.getFillAlpha());
    this.fillColor.set(ConfigUtil.getFillColor());
    this.frameSize.set(ConfigUtil.getFrameSize());
    this.enabled.set(ConfigUtil.getShowAlphaHint());
    this.visible.set(ConfigUtil.getShowLandscapeFade());
  }
  
  public PrefsBuilder setEnabled(boolean enabled) {
    this.enabled.set(enabled);
    return this;
  }
  
  public PrefsBuilder setVisible(boolean visible) {
    this.visible.set(visible);
    return this;
  }
}
