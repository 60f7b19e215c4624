/*
 * Declares the stitch newbie layout's text view and image view and its StitchPreviewPresenter
 * variable. The implementation class supplies the setter and the bind logic, and the inflate
 * helpers create the binding from layout hj.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.mvp.presenter.StitchPreviewPresenter;
import pro.capture.screenshot.pay.R;

public abstract class ViewScreenshotStitchNewbieBinding extends ViewDataBinding {

    /**
     * The implementation stores the presenter, marks it dirty and schedules a rebind.
     */
    public abstract void setPresenter(@Nullable StitchPreviewPresenter presenter);
    @Nullable
    public StitchPreviewPresenter presenter;
    // views
    @NonNull
    public final TextView textView;
    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Stores the two views passed in by the subclass from its mapped slots.
     */
    public ViewScreenshotStitchNewbieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView, AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.imageView = imageView;
    }

    public static ViewScreenshotStitchNewbieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewScreenshotStitchNewbieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on layout hj being bound to this type.
        return (ViewScreenshotStitchNewbieBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hj, root, attachToRoot, bindingComponent);
    }
}
