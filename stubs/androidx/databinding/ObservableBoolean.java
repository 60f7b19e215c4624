// Stands in for the androidx data-binding runtime, which no registry serves.
package androidx.databinding;

/**
 * An observable boolean. set notifies the callbacks only when the value changes.
 */
public class ObservableBoolean extends BaseObservableField {

    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public ObservableBoolean(Observable... dependencies) {
        super(dependencies);
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
