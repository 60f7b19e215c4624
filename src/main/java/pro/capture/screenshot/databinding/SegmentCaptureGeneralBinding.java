/*
 * Declares the general-segment binding. It exposes the root and second-row LinearLayouts, two
 * SwitchCompat toggles and the caption TextView. It also holds the ShareOptionsBuilder model and
 * the MainActivityPresenter, and inflates its layout through the data binding library. The setters
 * are left abstract for a subclass such as SegmentCaptureGeneralBindingImpl.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentCaptureGeneralBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final SwitchCompat switchOne;
    public final LinearLayout rowTwo;
    public final SwitchCompat switchTwo;
    // bindings
    public ShareOptionsBuilder mModel;
    public MainActivityPresenter mPresenter;
    public final TextView captionText;

    /**
     * Arguments come in the order root, switchOne, captionText, rowTwo, switchTwo. Callers must
     * match this by position, because the two LinearLayout parameters share a type, as do the two
     * SwitchCompat parameters.
     */
    public SegmentCaptureGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout root
            , SwitchCompat switchOne
            , TextView captionText, LinearLayout rowTwo, SwitchCompat switchTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.switchOne = switchOne;
        this.rowTwo = rowTwo;
        this.switchTwo = switchTwo;
        this.captionText = captionText;
    }
    public abstract void setModel(ShareOptionsBuilder Model);
    public abstract void setPresenter(MainActivityPresenter Presenter);
    public static SegmentCaptureGeneralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the process-wide DataBindingComponent, which is null unless
        // one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SegmentCaptureGeneralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while the layout resource maps to this binding class.
        return (SegmentCaptureGeneralBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fw, root, attachToRoot, bindingComponent);
    }

}
