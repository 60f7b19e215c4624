/*
 * Declares the abstract binding for layout R.layout.ck and holds the IconTextItem that the
 * concrete subclass reads on each rebind.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.IconTextItem;

import pro.capture.screenshot.pay.R;

public abstract class ItemChekedIconBinding extends ViewDataBinding {

    @Nullable
    public IconTextItem item;

    public ItemChekedIconBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    @Deprecated
    public static ItemChekedIconBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The library inflates the layout and builds its binding; the result is cast to this type,
        // so that layout's binding must be this class or a subclass of it.
        return (ItemChekedIconBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ck, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChekedIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default DataBindingComponent, which stays null unless one was
        // set through DataBindingUtil.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
