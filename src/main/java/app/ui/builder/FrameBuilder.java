/*
 * Holds one bindable int and one bindable boolean, each reachable under several field names. Every
 * setter writes one of those two observables and returns this for chaining.
 */
package app.ui.builder;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

public class FrameBuilder {
  
  public final ObservableInt width = new ObservableInt();
  public final ObservableBoolean enabled = new ObservableBoolean();
  // the save screen reads width as its state and enabled as "clicked"
  public final ObservableInt state = width;
  /**
   * status is the same object as width and state, so a listener on any of the three sees every
   * change.
   */
  public final ObservableInt status = width;
  public final ObservableBoolean clicked = enabled;
  
  public FrameBuilder() {
  }
  
  public FrameBuilder setWidth(int width) {
    this.width.set(width);
    return this;
  }
  
  /**
   * setState and setWidth write the same observable, and the value is passed through unchanged.
   */
  public FrameBuilder setState(int state) {
    return setWidth(state);
  }
  
  public FrameBuilder setClicked(boolean clicked) {
    return setEnabled(clicked);
  }
  
  public FrameBuilder setEnabled(boolean isEnabled) {
    this.enabled.set(isEnabled);
    return this;
  }
}
