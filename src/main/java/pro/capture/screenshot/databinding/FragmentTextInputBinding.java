/*
 * Declares the four views of the text input layout and inflates it through data binding; the
 * layout has no variables. The constructor only stores the two icon views, the InputEditText and
 * the root FrameLayout passed in by the generated subclass. Both inflate methods end in
 * inflateInternal with layout R.layout.cc.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import androidx.databinding.DataBindingUtil;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.InputEditText;

public abstract class FragmentTextInputBinding extends ViewDataBinding {
    public final IconicsImageView leftIcon;
    public final IconicsImageView rightIcon;
    public final InputEditText inputText;
    /**
     * The root FrameLayout is exposed as well, and the subclass fills it from slot 0.
     */
    public final FrameLayout rootLayout;
    public FragmentTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconicsImageView leftIcon, IconicsImageView rightIcon, InputEditText inputText
        , FrameLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.inputText = inputText;
        this.rootLayout = rootLayout;
    }
    public static FragmentTextInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, using the component from
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTextInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast fixes the result of inflateInternal to this binding type.
        return ((FragmentTextInputBinding)inflateInternal(inflater, R.layout.cc, root, attachToRoot, bindingComponent));
    }
}
