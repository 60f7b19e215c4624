/*
 * Abstract binding for the capture FAQ segment: it exposes the row layout, holds a presenter, and
 * declares setPresenter and setData for the concrete binding to implement.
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

public abstract class SegmentCaptureFaqBinding extends ViewDataBinding  {

    public final LinearLayout layout;
    /**
     * Read by the concrete binding to give the row its click handler; this class keeps no data
     * field.
     */
    public MainActivityPresenter mPresenter;
    public SegmentCaptureFaqBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }
    public abstract void setPresenter(MainActivityPresenter Presenter);

    /**
     * Only declared here; the shown implementation accepts the data and stores nothing.
     */
    public abstract void setData(ShareOptionsBuilder Data);

    /**
     * Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
     * inflateInternal casts the inflated R.layout.ft result
     * to this type.
     */
    public static SegmentCaptureFaqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SegmentCaptureFaqBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the layout is bound by a class outside this hierarchy.
        return (SegmentCaptureFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ft, root, attachToRoot, component);
    }
}
