/*
 * Abstract binding for the capture booter segment: it exposes the row layout and its switch, holds
 * the presenter and the ShareOptionsBuilder data, and leaves their setters to the concrete
 * binding, which marks dirty bits and schedules a rebind.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentCaptureBooterBinding extends ViewDataBinding  {

    public final LinearLayout layout;
    public final SwitchCompat switchView;
    /**
     * Read by the concrete binding's executeBindings to supply both the row's click handler and
     * the switch's checked-change listener.
     */
    public MainActivityPresenter mPresenter;
    /**
     * Its flag observable drives whether the switch is checked.
     */
    public ShareOptionsBuilder mData;
    public SegmentCaptureBooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout
        , SwitchCompat switchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.switchView = switchView;
    }
    public abstract void setPresenter(MainActivityPresenter Presenter);

    public abstract void setData(ShareOptionsBuilder Data);

    /**
     * Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
     * inflateInternal casts the inflated R.layout.fq result
     * to this type.
     */
    public static SegmentCaptureBooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SegmentCaptureBooterBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the inflated layout is bound by a class outside this
        // hierarchy.
        return (SegmentCaptureBooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fq, root, attachToRoot, component);
    }
}
