package app.ui.widgets;

import android.content.Context;
import android.view.View;

import app.util.OverlayUtils;

/**
 * Similar to {@link android.widget.PopupMenu}, this popup supports overlay window.
 * This popup menu only supports radio menu item with no action item. It also supports
 * denoting some items as "lockable", allowing developers to render something like "premium"
 * as well as showing other kinds of "lock" icons.
 */

public final class OptionMenuPopup extends MeasuredListPopup {

    /**
     * Interface for checking item's state and triggering item related action.
     */
    public interface MenuItemListener {

        /**
         * Invoked when this item is being touched.
         *
         * @param popup the menu that this item belongs to
         * @param position index of the item in the array
         */
        void onItemChosen(OptionMenuPopup popup, int position);

        /**
         * Check if current item from given index is picked or not
         *
         * @param popup the menu that this item belongs to
         * @param position index of the item in the array
         * @return the checking state, true if picked, false otherwise
         */
        boolean isItemChecked(OptionMenuPopup popup, int position);

        /**
         * Check if current item from given index is "locked"
         * (e.g. the "premium" exclusive stuff) or not.
         *
         * @param popup the menu that this item belongs to
         * @param position index of the item in the array
         * @return true if "locked", false otherwise
         */
        boolean isItemLocked(OptionMenuPopup popup, int position);
    }

    public OptionMenuPopup(Context context,
                           String[] menuArrays,
                           MenuItemListener onMenuItemEventListener) {
        // Mask 14 (2|4|8) drops attrs and uses R.attr.a0a with style res 0.
        super(context, null, 0, 0, 14, null);

        MenuItemAdapter adapter = new MenuItemAdapter(context, menuArrays,
                onMenuItemEventListener, this);
        setModal(true);
        setAdapter(adapter);
        // After each choice the adapter is refreshed, so checked and locked states are read again
        // from the listener. Then the popup closes.
        setOnItemClickListener((parent, view, position, id) -> {
            onMenuItemEventListener.onItemChosen(this, position);
            adapter.notifyDataSetChanged();
            dismiss();
        });
        // Uses the app's layer type from OverlayUtils so the popup can show in an overlay window.
        setWindowLayoutType(OverlayUtils.getAppLayerType());
    }

    /**
     * The anchor is set before show(), which measures the width on its first call.
     */
    public final void showAt(View anchorView) {
        setAnchorView(anchorView);
        show();
    }

}
