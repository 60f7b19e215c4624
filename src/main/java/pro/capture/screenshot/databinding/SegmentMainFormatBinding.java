/*
 * Declares the binding type for a format options card that has no directly bound views. It carries
 * a ShareOptionsBuilder model and a MainActivityPresenter, which the implementation passes on to
 * included layouts. Subclasses define setModel and setPresenter, and inflate returns the subclass
 * that the generic inflater creates for the layout resource.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentMainFormatBinding extends ViewDataBinding {

    public SegmentMainFormatBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }


    /**
     * Holds the value given to setModel; the implementation reads it in executeBindings and hands
     * it to each included layout.
     */
    public ShareOptionsBuilder formatModel;

    /**
     * Holds the value given to setPresenter, which the implementation hands to each included
     * layout.
     */
    public MainActivityPresenter presenter;

    public abstract void setModel(ShareOptionsBuilder viewModel);

    public abstract void setPresenter(MainActivityPresenter Presenter);


    public static SegmentMainFormatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component on the caller's behalf.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SegmentMainFormatBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object o) {
        // The cast holds only while the layout resource maps to a subclass of this type.
        return (SegmentMainFormatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gd, root, attachToRoot, o);
    }
}
