/*
 * Declares the color pick item layout's binding with a nullable ColorPickItemModel and no view
 * fields. The inflate helpers create it from layout hm with the default or a given binding
 * component.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.ui.model.ColorPickItemModel;

import pro.capture.screenshot.pay.R;

public abstract class WidgetColorPickItemBinding extends ViewDataBinding {

    /**
     * Public and mutable; nothing in this class schedules a rebind when it is assigned.
     */
    @Nullable
    public ColorPickItemModel colorItem;

    /**
     * Passes straight through to ViewDataBinding, since there are no views to store.
     */
    public WidgetColorPickItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static WidgetColorPickItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetColorPickItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on layout hm being bound to this type.
        return (WidgetColorPickItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hm, root, attachToRoot, bindingComponent);
    }
}
