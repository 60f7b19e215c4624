/*
 * Declares the binding type for preview layout a_. It exposes the SubsamplingScaleImageView, the
 * container frame, a progress bar and an icon view as public fields, and inflates that layout
 * through the data binding runtime.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.mikepenz.iconics.view.IconicsImageView;

import pro.capture.screenshot.pay.R;

public abstract class ActivityPreivewImageBinding extends androidx.databinding.ViewDataBinding {
    public final SubsamplingScaleImageView image;
    public final FrameLayout container;
    public final ProgressBar progress;
    public final IconicsImageView iconView;
    /**
     * The parameter order is image, iconView, container, progress, which differs from the field
     * order, so subclasses must pass views in this order.
     */
    public ActivityPreivewImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView image
        , com.mikepenz.iconics.view.IconicsImageView iconView
        , android.widget.FrameLayout container
        , android.widget.ProgressBar progress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.progress = progress;
        this.iconView = iconView;
    }
    public static ActivityPreivewImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPreivewImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityPreivewImageBinding) inflateInternal(inflater, R.layout.a_, root, attachToRoot, component);
    }
}
