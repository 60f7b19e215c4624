/*
 * Declares the binding type for layout a7, holding a ShareOptionsBuilder view model and a
 * MainActivityPresenter, and inflates that layout through the data binding runtime.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import pro.capture.screenshot.pay.R;

public abstract class ActivityMain2Binding extends androidx.databinding.ViewDataBinding {
    public app.ui.builder.ShareOptionsBuilder viewModel;
    public pro.capture.screenshot.mvp.presenter.MainActivityPresenter presenter;
    /**
     * None of the view arguments is stored; only the component, root and observable field count
     * reach the superclass.
     */
    public ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView appNameText
        , androidx.appcompat.widget.AppCompatImageView appNameView
        , android.widget.TextView appVersionText
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView whatsNow
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static ActivityMain2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload lets a caller supply its
        // own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMain2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityMain2Binding) inflateInternal(inflater, R.layout.a7, root, attachToRoot, component);
    }
}
