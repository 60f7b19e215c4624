/*
 * Abstract binding for a sticky-header layout with a StickyHeadItem slot. Both inflate overloads
 * reach inflateInternal with R.layout.cs, and the subclass writes the item's header name into its
 * text view.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.StickyHeadItem;

import pro.capture.screenshot.pay.R;

public abstract class ItemScreenshotHeadBinding extends ViewDataBinding {
  /**
   * Set through the subclass setter, which also marks the binding dirty; direct assignment does
   * not.
   */
  public StickyHeadItem mHeadItem;

  public ItemScreenshotHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemScreenshotHeadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScreenshotHeadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemScreenshotHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cs, root, attachToRoot, component);
  }
}
