/*
 * Abstract binding for a layout whose item is an IconItem. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with layout R.layout.co, and the concrete subclass turns the
 * stored item into the icon image.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.IconItem;

import pro.capture.screenshot.pay.R;

public abstract class ItemControlViewBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read when bindings run; assigning the field directly marks
   * nothing dirty and schedules no rebind.
   */
  public IconItem mControlItem;

  public ItemControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemControlViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemControlViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemControlViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.co, root, attachToRoot, component);
  }

}
