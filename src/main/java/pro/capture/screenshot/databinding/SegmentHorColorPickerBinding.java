/*
 * Declares the binding type for a layout holding a color pick list and two checked icons. No model
 * or presenter variables are declared, so it only exposes the three views set at construction.
 * inflate returns the subclass that the generic ViewDataBinding inflater maps to the layout
 * resource.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravolia.module.kernel.widget.colorpicker.ColorPickListView;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.CheckedIconImageView;

public abstract class SegmentHorColorPickerBinding extends ViewDataBinding {

    public SegmentHorColorPickerBinding(Object bindingComponent, View root, int localFieldCount
        , ColorPickListView colorPicker
        , CheckedIconImageView firstCheckedIcon
        , CheckedIconImageView secondCheckedIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.colorPicker = colorPicker;
        this.firstCheckedIcon = firstCheckedIcon;
        this.secondCheckedIcon = secondCheckedIcon;
    }

    /**
     * Set once by the constructor; the implementation fills it from slot 2 of its mapped views.
     */
    public final ColorPickListView colorPicker;
    public final CheckedIconImageView firstCheckedIcon;
    public final CheckedIconImageView secondCheckedIcon;


    public static SegmentHorColorPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers pass only inflater, parent
        // and attach flag.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SegmentHorColorPickerBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object o) {
        // The cast depends on the generic inflater creating a subclass of this type for the layout
        // resource.
        return (SegmentHorColorPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ga, root, attachToRoot, o);
    }
}
