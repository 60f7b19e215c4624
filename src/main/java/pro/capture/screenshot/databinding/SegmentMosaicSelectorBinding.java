/*
 * Abstract base for the mosaic selector binding. It exposes three image views as final fields,
 * holds the presenter, and inflates layout R.layout.gj through its static methods.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.mvp.presenter.MosaicSelectorPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentMosaicSelectorBinding extends ViewDataBinding {
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public MosaicSelectorPresenter mPresenter;

    /**
     * The icons arrive already taken from the subclass's bindings array, so this constructor only
     * stores them.
     */
    public SegmentMosaicSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView firstIcon
        , AppCompatImageView secondIcon
        , AppCompatImageView thirdIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    public static SegmentMosaicSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SegmentMosaicSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The component goes to the new binding, and the result is cast to this type.
        return (SegmentMosaicSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gj, root, attachToRoot, component);
    }
}
