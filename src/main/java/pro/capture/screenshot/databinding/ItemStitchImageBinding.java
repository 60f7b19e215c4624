/*
 * Holds the views of a stitch image item (a cuttable frame, a range slider and a cuttable image)
 * plus the CropController they show, and inflates the layout through the data binding library. The
 * subclass shows or hides the slider from the controller's counter. Set the model through the
 * subclass's setModel so that a rebind follows.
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

public abstract class ItemStitchImageBinding extends ViewDataBinding {
    /**
     * Read during each rebind. A direct assignment requests no rebind; setModel does.
     */
    public CropController mModel;
    public final CutableFrameLayout frame;
    public final RangeSlider slider;
    public final CutableImageView image;

    public ItemStitchImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CutableFrameLayout frame, RangeSlider slider, CutableImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.slider = slider;
        this.image = image;
    }

    @Deprecated
    public static ItemStitchImageBinding inflateUnsafe(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cy, root, attachToRoot, bindingComponent);
    }

    /**
     * Supplies the library's default binding component, for callers that have none of their own.
     */
    public static ItemStitchImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateUnsafe(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
