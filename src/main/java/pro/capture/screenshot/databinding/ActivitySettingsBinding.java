/*
 * Holds the settings screen's frame layout and toolbar, assigned once in the constructor, and
 * inflates layout R.layout.ab through the data binding library.
 */
package pro.capture.screenshot.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.pay.R;

abstract public class ActivitySettingsBinding extends ViewDataBinding {
    // views
    public final android.widget.FrameLayout frameLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // The local field count tells the base binding how many observable slots to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }

    // binding inflate methods
    @Deprecated
    public static ActivitySettingsBinding inflateWithComponent(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.ab with the supplied component and returns the binding
        // created for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ab, root, attachToRoot, component);
    }
    public static ActivitySettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Takes the default component from DataBindingUtil, which is null unless one was set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
