/*
 * Abstract binding for the capture floating segment: it exposes two row layouts, a caption text
 * view and a switch, holds the presenter and the ShareOptionsBuilder data, and leaves both setters
 * to a concrete binding.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentCaptureFloatingBinding extends ViewDataBinding  {

    /**
     * This is the first layout passed to the constructor, not the parent ViewGroup that inflate
     * also names root.
     */
    public final LinearLayout root;
    public final TextView captionText;
    public final LinearLayout rowTwo;
    public final SwitchCompat switchTwo;
    public MainActivityPresenter mPresenter;
    public ShareOptionsBuilder mData;
    /**
     * The parameter names differ from the field names: layout becomes root, textView becomes
     * captionText, layoutSecond becomes rowTwo and switchView becomes switchTwo, so a subclass
     * must pass the views in that order.
     */
    public SegmentCaptureFloatingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout
        , TextView textView
        , LinearLayout layoutSecond
        , SwitchCompat switchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = layout;
        this.captionText = textView;
        this.rowTwo = layoutSecond;
        this.switchTwo = switchView;
    }
    public abstract void setPresenter(MainActivityPresenter Presenter);

    public abstract void setData(ShareOptionsBuilder Data);

    /**
     * Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
     * inflateInternal casts the inflated R.layout.fu result
     * to this type.
     */
    public static SegmentCaptureFloatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SegmentCaptureFloatingBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the layout is bound by a class outside this hierarchy.
        return (SegmentCaptureFloatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fu, root, attachToRoot, component);
    }
}
