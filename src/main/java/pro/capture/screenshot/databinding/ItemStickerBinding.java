/*
 * Holds the views of one sticker item, an image inside a frame container, together with the
 * CountHolder they show, and inflates that layout through the data binding library. The subclass
 * fills the view fields at construction and later turns the item into view state.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.CountHolder;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.UrlImageView;

public abstract class ItemStickerBinding extends ViewDataBinding {
    /**
     * Bound item. Assign it through the subclass's setItem, which also marks the binding dirty.
     * Writing the field directly schedules no rebind.
     */
    public CountHolder mItem;
    public final UrlImageView image;
    public final FrameLayout container;

    public ItemStickerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , UrlImageView image, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
    }

    @Deprecated
    public static ItemStickerBinding inflateUnsafe(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cv, root, attachToRoot, bindingComponent);
    }

    /**
     * Passes the library's default binding component, for callers that have no component of their
     * own.
     */
    public static ItemStickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateUnsafe(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
