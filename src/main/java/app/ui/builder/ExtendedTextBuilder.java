/*
 * Extends the text style holder with two more bindable flags, primary and secondary. Each starts
 * false and is changed through a setter that returns this for chaining.
 */
package app.ui.builder;

import androidx.databinding.ObservableBoolean;

public class ExtendedTextBuilder extends TextStyleBuilder {
  
  public final ObservableBoolean primary = new ObservableBoolean(false);
  public final ObservableBoolean secondary = new ObservableBoolean(false);
  
  public ExtendedTextBuilder setPrimary(boolean value) {
    this.primary.set(value);
    return this;
  }
  
  public ExtendedTextBuilder setSecondary(boolean value) {
    this.secondary.set(value);
    return this;
  }
}
