/*
 * Declares the crop-shape fragment's binding type: five CheckedIconImageView shape buttons, a
 * CropShapePresenter and a TextStyleBuilder view model. The concrete binding checks the button
 * that matches the view model's selected id and routes every button's clicks to the presenter. The
 * static inflate methods build the binding from layout R.layout.bs.
 */
package pro.capture.screenshot.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.builder.TextStyleBuilder;
import androidx.databinding.DataBindingUtil;
import pro.capture.screenshot.mvp.presenter.CropShapePresenter;

public abstract class FragmentCropShapeBinding extends ViewDataBinding {

    // views
    public final pro.capture.screenshot.widget.CheckedIconImageView shapeButton1;
    public final pro.capture.screenshot.widget.CheckedIconImageView shapeButton2;
    public final pro.capture.screenshot.widget.CheckedIconImageView shapeButton3;
    public final pro.capture.screenshot.widget.CheckedIconImageView shapeButton4;
    public final pro.capture.screenshot.widget.CheckedIconImageView shapeButton5;
    // variables
    public CropShapePresenter presenter;
    /**
     * Both variables are read only during binding. Assigning them directly sets no dirty bit, so
     * the concrete setters are the way to trigger a rebind.
     */
    public TextStyleBuilder viewModel;

    /**
     * Buttons arrive in order 1 to 5 and are stored as they are. The concrete binding decides
     * which array slot feeds each one.
     */
    public FragmentCropShapeBinding(Object _bindingComponent, View _root, int _localFieldCount
          , pro.capture.screenshot.widget.CheckedIconImageView shapeButton1
          , pro.capture.screenshot.widget.CheckedIconImageView shapeButton2
          , pro.capture.screenshot.widget.CheckedIconImageView shapeButton3
          , pro.capture.screenshot.widget.CheckedIconImageView shapeButton4
          , pro.capture.screenshot.widget.CheckedIconImageView shapeButton5
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shapeButton1 = shapeButton1;
        this.shapeButton2 = shapeButton2;
        this.shapeButton3 = shapeButton3;
        this.shapeButton4 = shapeButton4;
        this.shapeButton5 = shapeButton5;
    }

    public static FragmentCropShapeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the binding component to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCropShapeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Casts the binding inflated for R.layout.bs. A binding of another type would throw
        // ClassCastException.
        return (FragmentCropShapeBinding)ViewDataBinding.inflateInternal(inflater, pro.capture.screenshot.pay.R.layout.bs, root, attachToRoot, bindingComponent);
    }

}
