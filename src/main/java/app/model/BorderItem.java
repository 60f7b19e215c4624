package app.model;

import androidx.databinding.ObservableBoolean;

/**
 * A text border choice: its name resource is the item id, its icon resource is drawn in the list,
 * and a premium (legacy) border shows the lock badge until the user has paid.
 */
public class BorderItem extends ListItem {
    public final int drawableRes;
    public final ObservableBoolean showIcon;
    /**
     * The same flag as showIcon, under the name the border screen clears on purchase.
     */
    public final ObservableBoolean locked;

    public BorderItem(int nameRes, int drawableRes, boolean premium) {
        super(nameRes);
        this.drawableRes = drawableRes;
        this.showIcon = new ObservableBoolean(premium);
        this.locked = showIcon;
    }
}
