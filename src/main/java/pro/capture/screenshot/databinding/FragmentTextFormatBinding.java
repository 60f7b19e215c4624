/*
 * Declares the view fields and variables of the text format layout and inflates it through data
 * binding. The constructor stores six CheckedIconImageView references handed in by the generated
 * subclass. The static inflate methods create the binding from layout R.layout.cb. textStyle and
 * presenter are plain mutable fields that the subclass's setters fill before executeBindings()
 * reads them.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import app.ui.builder.TextStyleBuilder;
import pro.capture.screenshot.mvp.presenter.TextFormatPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.CheckedIconImageView;

public abstract class FragmentTextFormatBinding extends ViewDataBinding {
    public final CheckedIconImageView alignCenter;
    public final CheckedIconImageView alignStart;
    public final CheckedIconImageView alignEnd;
    public final CheckedIconImageView italic;
    public final CheckedIconImageView underline;
    public final CheckedIconImageView bold;
    public TextStyleBuilder textStyle;
    public TextFormatPresenter presenter;
    public FragmentTextFormatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckedIconImageView alignCenter, CheckedIconImageView alignStart, CheckedIconImageView alignEnd
        , CheckedIconImageView italic, CheckedIconImageView underline, CheckedIconImageView bold
        ) {
        // _localFieldCount tells the base class how many observables the subclass can register,
        // and must agree with the slot ids its onFieldChange handles.
        super(_bindingComponent, _root, _localFieldCount);
        this.alignCenter = alignCenter;
        this.alignStart = alignStart;
        this.alignEnd = alignEnd;
        this.italic = italic;
        this.underline = underline;
        this.bold = bold;
    }
    public static FragmentTextFormatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, using the component from
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTextFormatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast fixes the result to this binding type; attachToRoot decides whether the
        // inflated view is added to root.
        return ((FragmentTextFormatBinding)inflateInternal(inflater, R.layout.cb, root, attachToRoot, bindingComponent));
    }
}
