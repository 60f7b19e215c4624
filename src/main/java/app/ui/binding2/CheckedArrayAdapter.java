/*
 * Binds a string array into rows of the item_checked_text layout, writing each string into its
 * checked_text view. A subclass decides per position whether a row is checked and whether its lock
 * icon shows. getView reapplies both states on every bind, so a recycled row never keeps the
 * previous row's state.
 */
package app.ui.binding2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.example.app.base.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class CheckedArrayAdapter
  extends ArrayAdapter<String> {
    public CheckedArrayAdapter(Context context, String[] objects) {
        super(context, R.layout.item_checked_text, R.id.checked_text, objects);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(objects, "objects");
    }

    /**
     * Receives the adapter itself so implementations can, for example, call getItem(position)
     * without keeping their own reference.
     */
    public abstract boolean isChecked(CheckedArrayAdapter adapter, int position);

    public abstract boolean isLocked(CheckedArrayAdapter adapter, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = super.getView(position, convertView, parent);
        Intrinsics.checkNotNullExpressionValue(view, "super.getView(position, convertView, parent)");

        CheckedTextView checkedView = (CheckedTextView) view.findViewById(R.id.checked_text);
        View lockView = view.findViewById(R.id.lock);

        checkedView.setChecked(isChecked(this, position));

        Intrinsics.checkNotNullExpressionValue(lockView, "lockView");

        // GONE rather than INVISIBLE, so an unlocked row takes no space for the lock icon.
        lockView.setVisibility(isLocked(this, position) ? View.VISIBLE : View.GONE);

        return view;
    }
}
