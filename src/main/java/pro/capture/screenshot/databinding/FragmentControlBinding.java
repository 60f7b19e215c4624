/*
 * Abstract binding that gives typed access to a HorizontalControlView and a plain content view
 * from one layout. The constructor passes the field count to ViewDataBinding and then only stores
 * those two views. inflate without a component uses DataBindingUtil's default component and
 * forwards to the deprecated overload. That overload inflates the layout with inflateInternal and
 * casts the result.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.HorizontalControlView;

public abstract class FragmentControlBinding extends ViewDataBinding {

    public final HorizontalControlView horizontalControl;
    public final android.view.View contentView;

    public FragmentControlBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HorizontalControlView horizontalControl
            , android.view.View contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalControl = horizontalControl;
        this.contentView = contentView;
    }

    public static FragmentControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using the component returned by
        // androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws if the binding created for this layout is not a FragmentControlBinding.
        return (FragmentControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bo, root, attachToRoot, component);
    }
}
