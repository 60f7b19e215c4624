/*
 * Abstract binding for an edit confirm bar made of four icon views. It holds the presenter and a
 * TextStyleBuilder view model for the implementation to bind; setModel stores its argument in
 * mViewModel, and inflate builds the binding from layout g4.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.BasePresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentEditConfirmBinding extends ViewDataBinding {
    public BasePresenter mPresenter;

    public TextStyleBuilder mViewModel;

    public final IconicsImageView confirmIcon;
    public final IconicsImageView cancelIcon;
    public final IconicsImageView rotateIcon;
    public final IconicsImageView flipIcon;

    /**
     * The implementation finds the four icons and passes them in; they are stored as final fields
     * before any binding runs.
     */
    public SegmentEditConfirmBinding(Object bindingComponent, View root, int localFieldCount
        , IconicsImageView confirmIcon
        , IconicsImageView cancelIcon
        , IconicsImageView rotateIcon
        , IconicsImageView flipIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmIcon = confirmIcon;
        this.cancelIcon = cancelIcon;
        this.rotateIcon = rotateIcon;
        this.flipIcon = flipIcon;
    }
    public abstract void setPresenter(BasePresenter Presenter);

    public abstract void setModel(TextStyleBuilder ViewModel);

    public static SegmentEditConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SegmentEditConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SegmentEditConfirmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.g4, root, attachToRoot, component);
    }
}
