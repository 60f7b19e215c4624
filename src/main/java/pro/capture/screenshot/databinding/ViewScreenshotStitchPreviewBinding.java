/*
 * Declares the stitch preview layout's single view, a ScreenshotStitchRecyclerView, with no
 * variables; the inflate helpers create the binding from layout hk.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.component.shot.ScreenshotStitchRecyclerView;
import pro.capture.screenshot.pay.R;

public abstract class ViewScreenshotStitchPreviewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ScreenshotStitchRecyclerView recyclerView;

    /**
     * Stores the recycler view, which the implementation takes from slot 0, the root.
     */
    public ViewScreenshotStitchPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScreenshotStitchRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static ViewScreenshotStitchPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewScreenshotStitchPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on layout hk being bound to this type.
        return (ViewScreenshotStitchPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hk, root, attachToRoot, bindingComponent);
    }
}
