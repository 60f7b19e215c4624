package app.model;

import androidx.databinding.ObservableBoolean;

/**
 * An entry of a selectable list. The id is handed to the presenter as the clicked view's id.
 */
public class ListItem {
    public final int id;
    /**
     * Items that are not selectable keep their checked state when another item is selected.
     */
    public boolean selectable = true;
    public final ObservableBoolean checked = new ObservableBoolean();
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    /**
     * Set by the owning screen when the item's enabled state follows other flags.
     */
    public ObservableBoolean enableSignal;

    public ListItem(int id) {
        this.id = id;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
