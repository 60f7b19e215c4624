/*
 * Abstract binding type for a text-border screen. It keeps the presenter, the view model and the
 * border item list as public fields, and the two checked icons and the horizontal selector as
 * final view references. Subclasses implement setItems() so that a new list can mark its own dirty
 * bit, while getItems() returns the stored list. The static inflate methods create the binding
 * from its layout.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.model.BorderItem;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.TextBorderPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.CheckedIconImageView;
import pro.capture.screenshot.widget.HorizontalSelectView;

public abstract class FragmentTextBorderBinding extends ViewDataBinding {

    public TextBorderPresenter presenter;

    public TextStyleBuilder viewModel;

    public List<BorderItem> items;

    @NonNull
    public final CheckedIconImageView leftCheckedIcon;

    @NonNull
    public final HorizontalSelectView selectView;

    @NonNull
    public final CheckedIconImageView rightCheckedIcon;

    /**
     * The subclass resolves the views beforehand and decides which mapped slot becomes each icon;
     * they are stored unchanged.
     */
    public FragmentTextBorderBinding(Object bindingComponent, View root, int localFieldCount,
        CheckedIconImageView leftCheckedIcon, HorizontalSelectView selectView, CheckedIconImageView rightCheckedIcon) {
        super(bindingComponent, root, localFieldCount);
        this.leftCheckedIcon = leftCheckedIcon;
        this.selectView = selectView;
        this.rightCheckedIcon = rightCheckedIcon;
    }
    public abstract void setItems(@Nullable List<BorderItem> Items);
    public @Nullable
    List<BorderItem> getItems() { return this.items;}

    @NonNull
    public static FragmentTextBorderBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup parent, boolean attachToRoot) {
        // Delegates with the process-wide default binding component, which is null unless one was
        // set.
        return inflateLegacy(inflater, parent, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates the layout with the given binding component.
    */
    @Deprecated
    @NonNull
    public static FragmentTextBorderBinding inflateLegacy(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the layout's binding to be of this type.
        return (FragmentTextBorderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c9, parent, attachToRoot, bindingComponent);
    }

}
