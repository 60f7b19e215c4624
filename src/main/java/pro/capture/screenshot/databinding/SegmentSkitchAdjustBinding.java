/*
 * Declares the typed binding for a layout with two BubbleSeekBar controls, one for alpha and one
 * for size, plus settable presenter and item variables that a subclass binds to views. The inflate
 * methods inflate that layout through the data binding library and cast the result, and the
 * three-argument form uses the library's default binding component.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.builder.TextStyleBuilder;

import androidx.databinding.DataBindingUtil;

import pro.capture.screenshot.mvp.presenter.SkitchAdjustPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.BubbleSeekBar;

public abstract class SegmentSkitchAdjustBinding extends ViewDataBinding {
    public final BubbleSeekBar alphaSeekBar;
    public final BubbleSeekBar sizeSeekBar;
    public SkitchAdjustPresenter presenter;
    public TextStyleBuilder item;

    /**
     * Keeps the two seek bars the subclass pulls from its mapped view array.
     */
    public SegmentSkitchAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount, BubbleSeekBar alphaSeekBar, BubbleSeekBar sizeSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alphaSeekBar = alphaSeekBar;
        this.sizeSeekBar = sizeSeekBar;
    }

    @Deprecated
    public static SegmentSkitchAdjustBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SegmentSkitchAdjustBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gq, root, attachToRoot, bindingComponent);
    }

    public static SegmentSkitchAdjustBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
