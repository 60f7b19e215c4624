/*
 * Declares the binding type for a layout with two icon buttons and a custom tab layout. The views
 * are fixed at construction, and the presenter is held in a public field. Subclasses implement
 * setModel and setPresenter. Callers get an instance through inflate, which inflates the layout
 * resource through the generic ViewDataBinding inflater.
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
import pro.capture.screenshot.widget.CustomTabLayout;

public abstract class SegmentEditStickerBinding extends ViewDataBinding {

    public SegmentEditStickerBinding(Object bindingComponent, View root, int localFieldCount
        , IconicsImageView firstButton
        , IconicsImageView secondButton
        , CustomTabLayout tabLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.tabLayout = tabLayout;
    }

    public final IconicsImageView firstButton;
    public final IconicsImageView secondButton;
    public final CustomTabLayout tabLayout;

    /**
     * Read by the implementation's executeBindings when it wires click listeners; assign it
     * through setPresenter so the dirty flag and rebind follow.
     */
    public BasePresenter presenter;

    public abstract void setModel(TextStyleBuilder viewModel);

    public abstract void setPresenter(BasePresenter Presenter);


    public static SegmentEditStickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers need not pass one.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SegmentEditStickerBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object o) {
        // The generic inflater creates the binding mapped to this layout resource, and the cast
        // depends on that mapping naming this class.
        return (SegmentEditStickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.g6, root, attachToRoot, o);
    }
}
