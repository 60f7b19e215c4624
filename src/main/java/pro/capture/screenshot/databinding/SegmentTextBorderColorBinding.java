/*
 * Declares the typed binding for a layout that carries settable presenter and item variables but
 * no view fields. The inflate methods inflate that layout through the data binding library and
 * cast the result; the three-argument form supplies the library's default binding component.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.builder.TextStyleBuilder;

import androidx.databinding.DataBindingUtil;

import pro.capture.screenshot.mvp.presenter.TextBorderColorPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentTextBorderColorBinding extends ViewDataBinding {
    public TextBorderColorPresenter presenter;
    public TextStyleBuilder item;

    /**
     * Passes the observable slot count straight to the library base class.
     */
    public SegmentTextBorderColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static SegmentTextBorderColorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SegmentTextBorderColorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gs, root, attachToRoot, bindingComponent);
    }

    public static SegmentTextBorderColorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
