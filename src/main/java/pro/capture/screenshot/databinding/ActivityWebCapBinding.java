/*
 * Holds the web capture screen's included search bar binding, ad container and scroll view,
 * assigned once in the constructor, and inflates layout R.layout.ad through the data binding
 * library.
 */
package pro.capture.screenshot.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.pay.R;

abstract public class ActivityWebCapBinding extends ViewDataBinding {
    // views
    public final pro.capture.screenshot.databinding.WidgetSearchBarBinding searchBar;
    public final com.bravolia.module.ad.view.AdContainerView adContainer;
    public final android.widget.ScrollView scrollView;

    public ActivityWebCapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , pro.capture.screenshot.databinding.WidgetSearchBarBinding widgetSearchBarBinding
        , androidx.appcompat.widget.Toolbar toolbar
        , com.bravolia.module.ad.view.AdContainerView adContainer
        , android.widget.ScrollView scrollView
        ) {
        // The local field count sizes the base binding's observable listener slots.
        super(_bindingComponent, _root, _localFieldCount);
        // searchBar is the binding object of an included layout, not a plain view, so its own
        // views are reached through it.
        this.searchBar = widgetSearchBarBinding;
        this.adContainer = adContainer;
        this.scrollView = scrollView;
    }

    // binding inflate methods
    @Deprecated
    public static ActivityWebCapBinding inflateWithComponent(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.ad with the given component and returns the binding
        // created for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ad, root, attachToRoot, component);
    }
    public static ActivityWebCapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which is null unless one was
        // set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
