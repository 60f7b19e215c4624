/*
 * Adds a bindable corner radius to the extended text holder, set through a chainable setter that
 * returns this.
 */
package app.ui.builder;

import androidx.databinding.ObservableInt;

public class RoundedBuilder extends ExtendedTextBuilder {
    public final ObservableInt radius = new ObservableInt();

    public RoundedBuilder setRadius(int value) {
        this.radius.set(value);
        return this;
    }
}
