/*
 * Abstract binding for a sortable media tile that exposes its status image view and a
 * CropController slot. Both inflate overloads reach inflateInternal with R.layout.cu, and the
 * subclass loads the controller's image and toggles the status view.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.CropController;

import pro.capture.screenshot.pay.R;

public abstract class ItemSortMediaBinding extends ViewDataBinding {
  public final AppCompatImageView statusView;

  /**
   * Set through the subclass setter so that the dirty bit and the rebind request go with it.
   */
  public CropController mSortItem;

  public ItemSortMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
  }

  public static ItemSortMediaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSortMediaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemSortMediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cu, root, attachToRoot, component);
  }
}
