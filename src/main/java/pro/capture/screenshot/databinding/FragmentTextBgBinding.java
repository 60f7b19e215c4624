/*
 * Abstract binding type for a text-background colour screen. It holds the TextStyleBuilder view
 * model and the TextBgColorPresenter as public fields, and provides static inflation that yields
 * the concrete binding.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.TextBgColorPresenter;
import pro.capture.screenshot.pay.R;

public abstract class FragmentTextBgBinding extends ViewDataBinding {

    public TextStyleBuilder viewModel;
    public TextBgColorPresenter presenter;

    public FragmentTextBgBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static FragmentTextBgBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup parent, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null unless one was set.
        return inflateLegacy(inflater, parent, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates the layout with the given binding component.
    */
    @Deprecated
    @NonNull
    public static FragmentTextBgBinding inflateLegacy(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and creates its binding; the cast requires that
        // layout to produce a binding of this type.
        return (FragmentTextBgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c8, parent, attachToRoot, bindingComponent);
    }

}
