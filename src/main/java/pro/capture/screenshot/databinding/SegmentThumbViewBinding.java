/*
 * Declares the view holder for a thumbnail segment made of a FrameLayout root and an
 * IconicsImageView, and inflates R.layout.gu through the data binding base class; it has no bound
 * variables.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.pay.R;

public abstract class SegmentThumbViewBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameLayout;
    public final com.mikepenz.iconics.view.IconicsImageView iconView;

    public SegmentThumbViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , com.mikepenz.iconics.view.IconicsImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.iconView = iconView;
    }
    /**
     * Uses the default component registered with DataBindingUtil and delegates to
     * inflateDeprecated.
     */
    public static SegmentThumbViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateDeprecated(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SegmentThumbViewBinding inflateDeprecated(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // The cast relies on R.layout.gu being bound to this class.
        return (SegmentThumbViewBinding)inflateInternal(inflater, R.layout.gu, root, attachToRoot, bindingComponent);
    }
}
