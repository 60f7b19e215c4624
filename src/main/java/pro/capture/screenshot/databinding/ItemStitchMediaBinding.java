/*
 * Abstract binding for the stitch-media item layout: it holds the image view and the UriHolder
 * item that the concrete binding reads, and inflates R.layout.d0 through ViewDataBinding.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model.UriHolder;

import pro.capture.screenshot.pay.R;

public abstract class ItemStitchMediaBinding extends ViewDataBinding  {

    public final AppCompatImageView imageView;
    /**
     * Written by the concrete binding's setItem and read in its executeBindings; null until an
     * item is set.
     */
    public UriHolder mItem;
    public ItemStitchMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public static ItemStitchMediaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent(). To
        // pass a different one, call inflateInternal
        // directly.
        return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStitchMediaBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only when the inflated layout is bound by this class or a subclass;
        // otherwise it throws ClassCastException.
        return (ItemStitchMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d0, root, attachToRoot, component);
    }
}
