/*
 * Declares the typed binding for a layout with no exposed views, only settable item and presenter
 * variables for a subclass to bind. Its inflate methods inflate the layout through the data
 * binding library and cast the result to this type; the shorter form passes the library's default
 * binding component.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.builder.TextStyleBuilder;

import androidx.databinding.DataBindingUtil;

import pro.capture.screenshot.mvp.presenter.SpotlightSelectorPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentSpotlightDeeperBinding extends ViewDataBinding {
    public TextStyleBuilder item;
    public SpotlightSelectorPresenter presenter;

    /**
     * Only forwards the observable slot count to the library base class.
     */
    public SegmentSpotlightDeeperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static SegmentSpotlightDeeperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SegmentSpotlightDeeperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gr, root, attachToRoot, bindingComponent);
    }

    public static SegmentSpotlightDeeperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
