/*
 * Declares the crop-ratio fragment's binding type around one HorizontalSelectView. It has three
 * bound variables: the ratio items, a CropRatioPresenter and a TextStyleBuilder view model.
 * Subclasses must implement setRatios, and the static inflate methods build the binding from
 * layout R.layout.bq.
 */
package pro.capture.screenshot.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.model.IconTextItem;
import app.ui.builder.TextStyleBuilder;
import androidx.databinding.DataBindingUtil;
import pro.capture.screenshot.mvp.presenter.CropRatioPresenter;

public abstract class FragmentCropRatioBinding extends ViewDataBinding {

    // views
    public final pro.capture.screenshot.widget.HorizontalSelectView ratioSelector;
    // variables
    public List<IconTextItem> ratios;
    /**
     * These variables are plain fields that the concrete binding reads during a binding pass.
     * Writing them directly raises no dirty flag, so the setters are what trigger a rebind.
     */
    public CropRatioPresenter presenter;
    public TextStyleBuilder viewModel;

    public FragmentCropRatioBinding(Object _bindingComponent, View _root, int _localFieldCount
          , pro.capture.screenshot.widget.HorizontalSelectView ratioSelector
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratioSelector = ratioSelector;
    }
    /**
     * The concrete binding stores the list and schedules a rebind of the selector's items.
     */
    public abstract void setRatios(List<IconTextItem> Ratios);

    public static FragmentCropRatioBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the binding component to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCropRatioBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Casts the binding inflated for R.layout.bq to this type. A binding of another type would
        // throw ClassCastException.
        return (FragmentCropRatioBinding)ViewDataBinding.inflateInternal(inflater, pro.capture.screenshot.pay.R.layout.bq, root, attachToRoot, bindingComponent);
    }
}
