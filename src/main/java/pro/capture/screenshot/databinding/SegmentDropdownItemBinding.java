/*
 * Abstract binding for a dropdown item layout. It holds the checked text view and the selected,
 * label and value variables, and leaves the setters to the implementation that pushes these values
 * into views. The inflate methods build an instance from layout g3 through the data binding
 * framework.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.pay.R;

public abstract class SegmentDropdownItemBinding extends ViewDataBinding {
    /**
     * These hold the last values given to the setters, and the implementation reads them when it
     * binds.
     */
    public boolean mSelected;

    public CharSequence mLabel;

    public String mValue;

    public final CheckedTextView checkedText;

    public SegmentDropdownItemBinding(Object bindingComponent, View root, int localFieldCount
        , CheckedTextView checkedText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkedText = checkedText;
    }
    public abstract void setSelected(boolean Selected);

    public abstract void setLabel(CharSequence Label);

    public abstract void setValue(String Value);

    public static SegmentDropdownItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SegmentDropdownItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the framework producing this binding type for layout g3.
        return (SegmentDropdownItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.g3, root, attachToRoot, component);
    }
}
