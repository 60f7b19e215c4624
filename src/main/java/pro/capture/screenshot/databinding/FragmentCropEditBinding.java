/*
 * Declares the crop-edit fragment's binding type, which holds the FrameLayout crop container and
 * the nested SegmentEditCropBinding of an included layout. Its static inflate methods build an
 * instance from layout R.layout.bp through ViewDataBinding.inflateInternal and return the concrete
 * binding cast to this abstract type.
 */
package pro.capture.screenshot.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentCropEditBinding extends ViewDataBinding {

    // views
    public final android.widget.FrameLayout cropContainer;
    public final pro.capture.screenshot.databinding.SegmentEditCropBinding segmentEditCrop;

    /**
     * Stores the two views that the concrete binding pulled out of its bindings array. The local
     * field count is passed straight to ViewDataBinding.
     */
    public FragmentCropEditBinding(Object _bindingComponent, View _root, int _localFieldCount
          , android.widget.FrameLayout cropContainer
          , pro.capture.screenshot.databinding.SegmentEditCropBinding segmentEditCrop
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropContainer = cropContainer;
        this.segmentEditCrop = segmentEditCrop;
    }
    /**
     * Passes DataBindingUtil.getDefaultComponent() as the binding component to the four-argument
     * overload.
     */
    public static FragmentCropEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever inflateInternal returns for R.layout.bp. A binding of another type would make
     * the cast throw ClassCastException.
     */
    @Deprecated
    public static FragmentCropEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentCropEditBinding)ViewDataBinding.inflateInternal(inflater, pro.capture.screenshot.pay.R.layout.bp, root, attachToRoot, bindingComponent);
    }
}
