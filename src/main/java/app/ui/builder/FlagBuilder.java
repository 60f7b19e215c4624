/*
 * Holds one bindable boolean, false by default, changed through a chainable setter that returns
 * this.
 */
package app.ui.builder;

import androidx.databinding.ObservableBoolean;

public class FlagBuilder {
    public final ObservableBoolean flag = new ObservableBoolean();

    public FlagBuilder setFlag(boolean flag) {
        this.flag.set(flag);
        return this;
    }
}
