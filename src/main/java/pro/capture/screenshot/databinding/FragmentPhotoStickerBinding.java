/*
 * Declares the binding type for the photo sticker fragment layout. It exposes the included confirm
 * segment and a HorizontalSelectView, plus public items and presenter fields. Abstract setters for
 * the model, items and presenter are implemented by a subclass. The inflate methods inflate
 * R.layout.by through the data binding library and cast the result to this type.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.model.ListItem;
import app.ui.builder.TextStyleBuilder;

import androidx.databinding.DataBindingUtil;

import pro.capture.screenshot.mvp.presenter.PhotoStickerPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.HorizontalSelectView;

public abstract class FragmentPhotoStickerBinding extends ViewDataBinding {

  /**
   * Nested binding for the included confirm segment; the subclass forwards invalidation, pending
   * checks and lifecycle calls to it.
   */
  public final SegmentEditConfirmBinding confirmBinding;

  /**
   * Receives both the items list and the presenter from the subclass on each rebind.
   */
  public final HorizontalSelectView selectView;

  /**
   * Written by setItems and handed to selectView whenever items or a full rebind is pending.
   */
  public List<ListItem> items;

  /**
   * Written by setPresenter and handed to selectView on rebind.
   */
  public PhotoStickerPresenter presenter;

  public FragmentPhotoStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentEditConfirmBinding confirmBinding, HorizontalSelectView selectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBinding = confirmBinding;
    this.selectView = selectView;
  }

  public abstract void setModel(TextStyleBuilder model);

  public abstract void setItems(List<ListItem> items);

  public abstract void setPresenter(PhotoStickerPresenter presenter);

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component; the cast requires R.layout.by to
   * yield this binding type.
   */
  public static FragmentPhotoStickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoStickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Overload taking an explicit binding component; the three-argument inflate delegates here
    // with the default component.
    return (FragmentPhotoStickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.by, root, attachToRoot, component);
  }
}
