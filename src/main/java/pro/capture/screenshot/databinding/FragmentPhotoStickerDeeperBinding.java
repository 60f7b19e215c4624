/*
 * Abstract binding for a layout whose only variable is a photo-sticker presenter. Callers get an
 * instance through the static inflate methods, which pass the layout resource to the data-binding
 * runtime and cast the result. The concrete subclass supplies the view fields and the binding
 * logic.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.mvp.presenter.PhotoStickerPresenter;

public abstract class FragmentPhotoStickerDeeperBinding extends ViewDataBinding {
  /**
   * The subclass reads this field when it rebinds. Set it through setPresenter so that a dirty bit
   * is raised; plain assignment schedules no rebind.
   */
  public PhotoStickerPresenter presenter;

  public FragmentPhotoStickerDeeperBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Passes the runtime's default binding component, so adapters registered as that default apply
   * to this layout.
   */
  public static FragmentPhotoStickerDeeperBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoStickerDeeperBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentPhotoStickerDeeperBinding) ViewDataBinding.inflateInternal(inflater, pro.capture.screenshot.pay.R.layout.bz, root, attachToRoot, component);
  }
}
