package app.ui.builder;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

/**
 * Fluent pair of observables; width starts at zero and enabled at false.
 */
public class FrameBuilder {
  
  public final ObservableInt width = new ObservableInt();
  public final ObservableBoolean enabled = new ObservableBoolean();
  
  public FrameBuilder() {
  }
  
  public FrameBuilder setWidth(int width) {
    this.width.set(width);
    return this;
  }
  
  public FrameBuilder setEnabled(boolean isEnabled) {
    this.enabled.set(isEnabled);
    return this;
  }
}
