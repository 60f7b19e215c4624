/*
 * Exposes three spinner-and-row pairs and a checkbox from its layout as final fields, with no
 * variables or observed data. The constructor parameter names differ from the fields they fill.
 * firstSpinner and firstLayout become numberSpinner and numberRow, spinnerFormat and formatLayout
 * become labelSpinner and labelRow, spinnerSize and sizeLayout become cropSpinner and cropRow, and
 * checkBox becomes dontAskCheckBox. The inflate helpers build the binding through
 * ViewDataBinding.inflateInternal and cast it to this type.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.EnhanceSpinner;

public abstract class DialogEditSaveBinding extends ViewDataBinding {

    public final EnhanceSpinner numberSpinner;
    public final com.google.android.flexbox.FlexboxLayout numberRow;
    public final androidx.appcompat.widget.AppCompatCheckBox dontAskCheckBox;
    public final EnhanceSpinner labelSpinner;
    public final com.google.android.flexbox.FlexboxLayout labelRow;
    public final EnhanceSpinner cropSpinner;
    public final com.google.android.flexbox.FlexboxLayout cropRow;

    public DialogEditSaveBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EnhanceSpinner firstSpinner
            , com.google.android.flexbox.FlexboxLayout firstLayout
            , androidx.appcompat.widget.AppCompatCheckBox checkBox
            , EnhanceSpinner spinnerFormat
            , com.google.android.flexbox.FlexboxLayout formatLayout
            , EnhanceSpinner spinnerSize
            , com.google.android.flexbox.FlexboxLayout sizeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are stored by position, so callers must pass them in the parameter order
        // shown; the field names do not decide the order.
        this.numberSpinner = firstSpinner;
        this.numberRow = firstLayout;
        this.dontAskCheckBox = checkBox;
        this.labelSpinner = spinnerFormat;
        this.labelRow = formatLayout;
        this.cropSpinner = spinnerSize;
        this.cropRow = sizeLayout;
    }

    public static DialogEditSaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using the component returned by
        // androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditSaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding created for the inflated layout; the cast throws if that binding is
        // not a DialogEditSaveBinding.
        return (DialogEditSaveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bd, root, attachToRoot, component);
    }
}
