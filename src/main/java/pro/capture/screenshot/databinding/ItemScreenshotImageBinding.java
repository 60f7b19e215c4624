/*
 * Abstract binding for a screenshot grid cell that exposes its UrlImageView and a CheckableUriItem
 * slot. Both inflate overloads reach inflateInternal with R.layout.ct, and the subclass loads the
 * item's uri and mirrors its checked state.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.CheckableUriItem;

import pro.capture.screenshot.pay.R;

public abstract class ItemScreenshotImageBinding extends ViewDataBinding {
  public final pro.capture.screenshot.widget.UrlImageView image;

  /**
   * Set through the subclass setter so that the dirty bit and the rebind request go with it;
   * direct assignment bypasses both.
   */
  public CheckableUriItem mImageItem;

  public ItemScreenshotImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, pro.capture.screenshot.widget.UrlImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public static ItemScreenshotImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScreenshotImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemScreenshotImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ct, root, attachToRoot, component);
  }
}
