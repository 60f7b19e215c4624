/*
 * Declares the view holder for a five-option border-size selector. It keeps five SquareFrameLayout
 * cells, a TextStyleBuilder colour state and a TextBorderSizePresenter in fields, and inflates
 * R.layout.gt through the data binding base class. The subclass fills the variables and updates
 * the views.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.pay.R;

public abstract class SegmentTextBorderSizerBinding extends ViewDataBinding {
    public final pro.capture.screenshot.component.matisse.widget.SquareFrameLayout sizeOne;
    public final pro.capture.screenshot.component.matisse.widget.SquareFrameLayout sizeTwo;
    public final pro.capture.screenshot.component.matisse.widget.SquareFrameLayout sizeThree;
    public final pro.capture.screenshot.component.matisse.widget.SquareFrameLayout sizeFour;
    public final pro.capture.screenshot.component.matisse.widget.SquareFrameLayout sizeFive;
    // variables
    public TextStyleBuilder mColorState;
    /**
     * The presenter backs the click listener shared by every cell, while mColorState supplies the
     * observed sizeSelected value.
     */
    public pro.capture.screenshot.mvp.presenter.TextBorderSizePresenter mPresenter;

    public SegmentTextBorderSizerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , pro.capture.screenshot.component.matisse.widget.SquareFrameLayout sizeOne
        , pro.capture.screenshot.component.matisse.widget.SquareFrameLayout sizeTwo
        , pro.capture.screenshot.component.matisse.widget.SquareFrameLayout sizeThree
        , pro.capture.screenshot.component.matisse.widget.SquareFrameLayout sizeFour
        , pro.capture.screenshot.component.matisse.widget.SquareFrameLayout sizeFive
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sizeOne = sizeOne;
        this.sizeTwo = sizeTwo;
        this.sizeThree = sizeThree;
        this.sizeFour = sizeFour;
        this.sizeFive = sizeFive;
    }
    public static SegmentTextBorderSizerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, then delegates to
        // inflateDeprecated.
        return inflateDeprecated(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SegmentTextBorderSizerBinding inflateDeprecated(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // inflateInternal inflates R.layout.gt and returns the binding created for it; the cast
        // assumes that layout is bound to this class and throws ClassCastException otherwise.
        return (SegmentTextBorderSizerBinding)inflateInternal(inflater, R.layout.gt, root, attachToRoot, bindingComponent);
    }
}
