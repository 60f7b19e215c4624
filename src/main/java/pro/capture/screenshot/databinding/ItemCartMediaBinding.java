/*
 * Declares the binding type for layout R.layout.cj, with one CartMediaItem variable and no typed
 * view references. The static inflate methods return the concrete binding for that layout.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.base.component.picker.cart.model.CartMediaItem;

import pro.capture.screenshot.pay.R;

public abstract class ItemCartMediaBinding extends ViewDataBinding {
  public CartMediaItem mItem;

  public ItemCartMediaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No view references are passed, so the constructor only forwards the component, the root and
    // the local field count.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCartMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartMediaBinding>inflateInternal(inflater, R.layout.cj, root, attachToRoot, component);
  }
}
