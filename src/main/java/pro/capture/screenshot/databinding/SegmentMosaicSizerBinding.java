/*
 * Declares the typed binding for a layout holding five size-option frames, exposing them as final
 * fields next to the settable item and presenter variables that a subclass binds to views. The
 * static inflate methods inflate that layout through the data binding library and cast the result
 * to this type, so the layout id must map to a subclass of it.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.builder.TextStyleBuilder;

import androidx.databinding.DataBindingUtil;

import pro.capture.screenshot.mvp.presenter.MosaicSelectorPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentMosaicSizerBinding extends ViewDataBinding {
    public TextStyleBuilder item;
    public final FrameLayout sizeLayout10;
    public final FrameLayout sizeLayout15;
    public final FrameLayout sizeLayout20;
    public final FrameLayout sizeLayout25;
    public final FrameLayout sizeLayout30;
    public MosaicSelectorPresenter presenter;

    /**
     * Stores the five frames the subclass pulls out of its mapped view array, and passes the count
     * of observable slots straight to the library base class.
     */
    public SegmentMosaicSizerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout sizeLayout10,
                                     FrameLayout sizeLayout15, FrameLayout sizeLayout20, FrameLayout sizeLayout25, FrameLayout sizeLayout30) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sizeLayout10 = sizeLayout10;
        this.sizeLayout15 = sizeLayout15;
        this.sizeLayout20 = sizeLayout20;
        this.sizeLayout25 = sizeLayout25;
        this.sizeLayout30 = sizeLayout30;
    }

    @Deprecated
    public static SegmentMosaicSizerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SegmentMosaicSizerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gk, root, attachToRoot, bindingComponent);
    }

    public static SegmentMosaicSizerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
