/*
 * Declares the crop-rotation fragment's binding type: four IconicsImageView buttons for rotating
 * left and right and flipping horizontally and vertically, plus a CropRotationPresenter variable.
 * The concrete binding wires all four buttons to the presenter's click handler. The static inflate
 * methods build the binding from layout R.layout.br.
 */
package pro.capture.screenshot.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import pro.capture.screenshot.mvp.presenter.CropRotationPresenter;

public abstract class FragmentCropRotationBinding extends ViewDataBinding {

    // views
    public final com.mikepenz.iconics.view.IconicsImageView flipHorizontalButton;
    public final com.mikepenz.iconics.view.IconicsImageView flipVerticalButton;
    public final com.mikepenz.iconics.view.IconicsImageView rotateLeftButton;
    public final com.mikepenz.iconics.view.IconicsImageView rotateRightButton;
    // variables
    public CropRotationPresenter presenter;

    /**
     * The constructor takes the buttons in rotate-left, rotate-right, flip-horizontal,
     * flip-vertical order, which differs from the field order. A subclass must pass them in this
     * parameter order.
     */
    public FragmentCropRotationBinding(Object _bindingComponent, View _root, int _localFieldCount
          , com.mikepenz.iconics.view.IconicsImageView rotateLeftButton
          , com.mikepenz.iconics.view.IconicsImageView rotateRightButton
          , com.mikepenz.iconics.view.IconicsImageView flipHorizontalButton
          , com.mikepenz.iconics.view.IconicsImageView flipVerticalButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flipHorizontalButton = flipHorizontalButton;
        this.flipVerticalButton = flipVerticalButton;
        this.rotateLeftButton = rotateLeftButton;
        this.rotateRightButton = rotateRightButton;
    }

    public static FragmentCropRotationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the binding component to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCropRotationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Casts the binding inflated for R.layout.br. A binding of another type would throw
        // ClassCastException.
        return (FragmentCropRotationBinding)ViewDataBinding.inflateInternal(inflater, pro.capture.screenshot.pay.R.layout.br, root, attachToRoot, bindingComponent);
    }
}
