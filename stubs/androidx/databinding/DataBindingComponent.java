// Stands in for the androidx data-binding runtime, which no registry serves.
package androidx.databinding;

/**
 * Supplies instance binding adapters to the bindings. The project's layouts use only static
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
