/*
 * Declares the format-segment binding. It exposes the root LinearLayout, holds the
 * ShareOptionsBuilder model and the MainActivityPresenter, and inflates its layout through the
 * data binding library. The setters are left abstract for a subclass such as
 * SegmentCaptureFormatBindingImpl.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentCaptureFormatBinding extends ViewDataBinding {

    public final LinearLayout root;
    // bindings
    public ShareOptionsBuilder mModel;
    public MainActivityPresenter mPresenter;

    public SegmentCaptureFormatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
    public abstract void setModel(ShareOptionsBuilder Model);
    public abstract void setPresenter(MainActivityPresenter Presenter);
    public static SegmentCaptureFormatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the process-wide DataBindingComponent, which is null unless
        // one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SegmentCaptureFormatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while the layout resource maps to this binding class. The
        // attachToRoot rule is the same as LayoutInflater's.
        return (SegmentCaptureFormatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fv, root, attachToRoot, bindingComponent);
    }

}
