/*
 * Abstract base for the mosaic depth binding. It holds a MarkerStyleBuilder view model and a
 * MosaicSelectorPresenter for subclasses to bind, and its static methods inflate layout
 * R.layout.gi.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.MarkerStyleBuilder;

import pro.capture.screenshot.mvp.presenter.MosaicSelectorPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentMosaicDeeperBinding extends ViewDataBinding {
    public MarkerStyleBuilder mViewModel;
    public MosaicSelectorPresenter mPresenter;

    public SegmentMosaicDeeperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SegmentMosaicDeeperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SegmentMosaicDeeperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The component is handed to the new binding, and the result is cast to this type.
        return (SegmentMosaicDeeperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gi, root, attachToRoot, component);
    }
}
