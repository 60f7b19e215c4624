/*
 * Holds the views of the horizontal stitch image item (a cuttable frame, a range slider and a
 * cuttable image) and its CropController, and inflates its own layout through the data binding
 * library. The fields match ItemStitchImageBinding, while the layout inflated differs. The frame,
 * slider and image references are fixed at construction, and mModel is read by the concrete
 * subclass when it rebinds.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.CropController;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.cutableview.CutableFrameLayout;
import pro.capture.screenshot.widget.cutableview.CutableImageView;
import pro.capture.screenshot.widget.rangeslider.RangeSlider;

public abstract class ItemStitchImageHoriBinding extends ViewDataBinding {
    /**
     * Assign through the subclass's setter so that a rebind is requested; a direct write changes
     * nothing on screen.
     */
    public CropController mModel;
    public final CutableFrameLayout frame;
    public final RangeSlider slider;
    public final CutableImageView image;

    public ItemStitchImageHoriBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CutableFrameLayout frame, RangeSlider slider, CutableImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.slider = slider;
        this.image = image;
    }

    @Deprecated
    public static ItemStitchImageHoriBinding inflateUnsafe(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cz, root, attachToRoot, bindingComponent);
    }

    /**
     * Supplies the library's default binding component, for callers that have none of their own.
     */
    public static ItemStitchImageHoriBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateUnsafe(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
