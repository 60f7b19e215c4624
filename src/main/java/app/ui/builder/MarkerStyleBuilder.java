/*
 * Adds a radius and an icon resource id to the text style holder. String style keys pick the icon,
 * and the intensity and mosaic style setters route to radius and icon.
 */
package app.ui.builder;

import androidx.databinding.ObservableInt;

import pro.capture.screenshot.pay.R;

public class MarkerStyleBuilder extends TextStyleBuilder {
  
  public final ObservableInt radius = new ObservableInt();
  public final ObservableInt icon = new ObservableInt();
  
  public MarkerStyleBuilder setRadius(int value) {
    this.radius.set(value);
    return this;
  }
  
  public MarkerStyleBuilder setIconByStyle(String value) {
    // Only three keys map to a drawable; any other key leaves the icon as it was, 0 if it was
    // never set. A null value throws, as a string switch cannot take null.
    switch(value) {
      case "m_s_bl":
        this.icon.set(R.drawable.gw);
        break;
      case "m_s_pi":
        this.icon.set(R.drawable.h4);
        break;
      case "m_s_po":
        this.icon.set(R.drawable.h6);
        break;
      default:
        break;
    }
    return this;
  }

  public MarkerStyleBuilder setMosaicStyle(String value) {
    return setIconByStyle(value);
  }

  public MarkerStyleBuilder setIntensity(int value) {
    return setRadius(value);
  }
}
