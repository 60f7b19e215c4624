/*
 * Declares the two shadow seek bars and the style and presenter variables of the text shadow
 * layout, and inflates it through data binding. The generated subclass passes the seek bars to the
 * constructor. Its setters fill textStyle and presenter before executeBindings() reads them.
 * Layout R.layout.cd is the one inflated.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import app.ui.builder.TextStyleBuilder;
import pro.capture.screenshot.mvp.presenter.TextShadowPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.BubbleSeekBar;

public abstract class FragmentTextShadowBinding extends ViewDataBinding {
    public final BubbleSeekBar offsetSeekBar;
    public final BubbleSeekBar radiusSeekBar;
    public TextStyleBuilder textStyle;
    public TextShadowPresenter presenter;
    public FragmentTextShadowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BubbleSeekBar offsetSeekBar, BubbleSeekBar radiusSeekBar
        ) {
        // _localFieldCount is the number of observables the subclass can register at once.
        super(_bindingComponent, _root, _localFieldCount);
        this.offsetSeekBar = offsetSeekBar;
        this.radiusSeekBar = radiusSeekBar;
    }
    public static FragmentTextShadowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, using the component from
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTextShadowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast fixes the result to this binding type.
        return ((FragmentTextShadowBinding)inflateInternal(inflater, R.layout.cd, root, attachToRoot, bindingComponent));
    }
}
