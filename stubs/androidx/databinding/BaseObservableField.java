// Stands in for the androidx data-binding runtime, which no registry serves.
package androidx.databinding;

/**
 * Common base of the observable fields. A field built on dependencies notifies its own callbacks
 * whenever one of them changes, so a subclass can compute get() from them.
 */
abstract class BaseObservableField extends BaseObservable {

    public BaseObservableField() {
    }

    public BaseObservableField(Observable... dependencies) {
        if (dependencies == null || dependencies.length == 0) {
            return;
        }
        OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyChange();
            }
        };
        for (Observable dependency : dependencies) {
            dependency.addOnPropertyChangedCallback(callback);
        }
    }
}
