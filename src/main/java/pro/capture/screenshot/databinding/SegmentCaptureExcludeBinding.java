/*
 * Abstract binding for the capture exclude segment: it exposes the row layout, holds the presenter
 * and the ShareOptionsBuilder data, and leaves the setters to the concrete binding, which marks
 * dirty bits and schedules a rebind.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentCaptureExcludeBinding extends ViewDataBinding  {

    public final LinearLayout layout;
    /**
     * Supplies the row's click handler in the concrete binding.
     */
    public MainActivityPresenter mPresenter;
    /**
     * Its excludeLabel observable supplies the row's text in the concrete binding.
     */
    public ShareOptionsBuilder mData;
    public SegmentCaptureExcludeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }
    public abstract void setPresenter(MainActivityPresenter Presenter);

    public abstract void setData(ShareOptionsBuilder Data);

    /**
     * Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
     * inflateInternal casts the inflated R.layout.fs result
     * to this type.
     */
    public static SegmentCaptureExcludeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SegmentCaptureExcludeBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the layout is bound by a class outside this hierarchy.
        return (SegmentCaptureExcludeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fs, root, attachToRoot, component);
    }
}
