/*
 * Abstract base for the switch segment binding. It holds the item and presenter that subclasses
 * hand to their included views, and its static inflate methods build a concrete binding from
 * layout R.layout.gg.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentMainSwitchBinding extends ViewDataBinding {
    public ShareOptionsBuilder mItem;
    public MainActivityPresenter mPresenter;

    public SegmentMainSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(ShareOptionsBuilder Item);

    public abstract void setPresenter(MainActivityPresenter Presenter);

    public static SegmentMainSwitchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SegmentMainSwitchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The given component is passed on to the new binding, and the result is cast back to this
        // type.
        return (SegmentMainSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gg, root, attachToRoot, component);
    }
}
