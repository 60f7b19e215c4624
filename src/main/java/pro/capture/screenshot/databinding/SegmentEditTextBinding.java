/*
 * Declares the binding type for a layout with two icon buttons and a material TabLayout. It stores
 * the views given to its constructor and keeps the presenter in a public field. Subclasses define
 * setModel and setPresenter. inflate returns the subclass that the generic ViewDataBinding
 * inflater creates for the layout resource.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.BasePresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentEditTextBinding extends ViewDataBinding {

    public SegmentEditTextBinding(Object bindingComponent, View root, int localFieldCount
        , IconicsImageView firstButton
        , IconicsImageView secondButton
        , TabLayout tabLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.tabLayout = tabLayout;
    }

    public final IconicsImageView firstButton;
    public final IconicsImageView secondButton;
    public final TabLayout tabLayout;

    /**
     * Holds the value set through setPresenter; executeBindings in the implementation reads it to
     * build the buttons' click listener.
     */
    public BasePresenter presenter;

    public abstract void setModel(TextStyleBuilder viewModel);

    public abstract void setPresenter(BasePresenter Presenter);


    public static SegmentEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers supply only the inflater, parent
        // and attach flag.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SegmentEditTextBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object o) {
        // The returned binding is cast to this type, which holds only if the generic inflater maps
        // this layout to a subclass of it.
        return (SegmentEditTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.g7, root, attachToRoot, o);
    }
}
