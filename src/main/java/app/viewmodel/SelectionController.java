package app.viewmodel;

/**
 * The selection state of a list, by adapter position, as drag selection changes it.
 */
public interface SelectionController {

    void setSelected(int position, boolean selected);

    boolean isSelected(int position);

    boolean isSelectable(int position);
}
