/*
 * Declares the view holder for the purchase description text, with one SettingsViewModel variable,
 * and inflates R.layout.hf through the data binding base class.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.SettingsViewModel;

import pro.capture.screenshot.pay.R;

public abstract class ViewPurchaseDescBinding extends ViewDataBinding {
    // variables
    public SettingsViewModel mPurchase;

    public ViewPurchaseDescBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Uses the default component registered with DataBindingUtil and delegates to
     * inflateDeprecated.
     */
    public static ViewPurchaseDescBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateDeprecated(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPurchaseDescBinding inflateDeprecated(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // The cast relies on R.layout.hf being bound to this class.
        return (ViewPurchaseDescBinding)inflateInternal(inflater, R.layout.hf, root, attachToRoot, bindingComponent);
    }
}
