// Stands in for the androidx data-binding runtime, which no registry serves.
package androidx.databinding;

/**
 * An observable object reference. set notifies the callbacks only when another object is set; a
 * mutated object set again notifies nothing.
 */
public class ObservableField<T> extends BaseObservableField {

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public ObservableField(Observable... dependencies) {
        super(dependencies);
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
