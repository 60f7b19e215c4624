// Stands in for the androidx data-binding runtime, which no registry serves.
package androidx.databinding;

/**
 * An observable int. set notifies the callbacks only when the value changes.
 */
public class ObservableInt extends BaseObservableField {

    private int value;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public ObservableInt(Observable... dependencies) {
        super(dependencies);
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
