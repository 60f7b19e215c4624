/*
 * A list header holding one name, bound into a row and compared by that name.
 */
package app.model;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.Bindable;

public final class StickyHeadItem implements Bindable {
    public final String stickyHeadName;

    @Override
    public void bind(ViewDataBinding viewBind, androidx.lifecycle.ViewModelStoreOwner store, androidx.lifecycle.LifecycleOwner owner) {
        // Sets this item as binding variable 5, then calls executePendingBindings() on the binding.
        viewBind.setVariable(5, this);
        viewBind.executePendingBindings();
    }

    public final String getStickyHeadName() {
        return this.stickyHeadName;
    }

    public StickyHeadItem(String stickyHeadName) {
        this.stickyHeadName = stickyHeadName;
    }

    /**
     * Creates a header with a null name, which equals any other header whose name is null.
     */
    public StickyHeadItem() {
        this(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StickyHeadItem)) {
            return false;
        }
        StickyHeadItem other = (StickyHeadItem) o;
        return stickyHeadName == null ? other.stickyHeadName == null : stickyHeadName.equals(other.stickyHeadName);
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null name, so it agrees with equals in hashed collections.
        return stickyHeadName == null ? 0 : stickyHeadName.hashCode();
    }

    @Override
    public String toString() {
        return "StickyHeadItem(stickyHeadName=" + stickyHeadName + ")";
    }

}
