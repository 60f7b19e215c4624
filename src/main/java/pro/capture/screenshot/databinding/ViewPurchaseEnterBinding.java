/*
 * Declares the view holder for the purchase entry row, with one SettingsViewModel variable, and
 * inflates R.layout.hg through the data binding base class.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.SettingsViewModel;

import pro.capture.screenshot.pay.R;

public abstract class ViewPurchaseEnterBinding extends ViewDataBinding {
    // variables
    public SettingsViewModel mPurchase;

    public ViewPurchaseEnterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static ViewPurchaseEnterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil and delegates to
        // inflateDeprecated.
        return inflateDeprecated(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPurchaseEnterBinding inflateDeprecated(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // The cast relies on R.layout.hg being bound to this class.
        return (ViewPurchaseEnterBinding)inflateInternal(inflater, R.layout.hg, root, attachToRoot, bindingComponent);
    }
}
