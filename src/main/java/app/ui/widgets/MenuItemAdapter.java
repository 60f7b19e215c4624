/*
 * Array adapter for OptionMenuPopup rows that keeps the default text binding. On every getView it
 * refreshes the row's radio button and lock icon from the listener's isItemChecked and
 * isItemLocked for this popup and index, so calling notifyDataSetChanged re-queries both.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import pro.capture.screenshot.pay.R;

public final class MenuItemAdapter extends ArrayAdapter<String> {

    public final OptionMenuPopup.MenuItemListener listener;
    public final OptionMenuPopup popup;

    public MenuItemAdapter(Context context, String[] items,
            OptionMenuPopup.MenuItemListener listener, OptionMenuPopup popup) {
        super(context, R.layout.cq, R.id.lz, items);
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public View getView(int index, View convertView,
                        ViewGroup container) {
        // The superclass inflates the layout R.layout.cq and fills the text view R.id.lz with the
        // item string.
        View view = super.getView(index, convertView, container);

        RadioButton button = view.findViewById(R.id.ly);
        View lockView = view.findViewById(R.id.lx);
        button.setChecked(this.listener.isItemChecked(this.popup, index));
        lockView.setVisibility(
                this.listener.isItemLocked(this.popup, index) ? View.VISIBLE : View.GONE);

        return view;
    }
}
