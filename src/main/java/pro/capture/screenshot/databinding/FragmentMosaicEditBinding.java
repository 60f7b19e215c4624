/*
 * Declares the binding type for the mosaic edit fragment layout. It exposes the included confirm
 * segment, six checkable option icons, and public model and presenter fields. The inflate methods
 * inflate R.layout.bx through the data binding library and cast the result to this type. A
 * concrete subclass fills the fields and maps the model's observable values onto the icons.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.builder.MarkerStyleBuilder;

import androidx.databinding.DataBindingUtil;

import pro.capture.screenshot.mvp.presenter.MosaicEditPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.CheckedIconImageView;

public abstract class FragmentMosaicEditBinding extends ViewDataBinding {

  /**
   * Nested binding for the included confirm segment; the subclass registers it as a contained
   * binding and forwards invalidation and lifecycle calls to it.
   */
  public final SegmentEditConfirmBinding confirmBinding;

  /**
   * Each option icon is passed into the constructor from a binding slot chosen by the subclass;
   * the slot order differs from the numbering of these fields.
   */
  public final CheckedIconImageView optionIcon1;

  public final CheckedIconImageView optionIcon2;

  public final CheckedIconImageView optionIcon3;

  public final CheckedIconImageView optionIcon4;

  public final CheckedIconImageView optionIcon5;

  public final CheckedIconImageView optionIcon6;

  /**
   * Written by the subclass's setModel and read at the start of each executeBindings pass.
   */
  public MarkerStyleBuilder model;

  /**
   * Written by the subclass's setPresenter; it becomes the click target for all six option icons.
   */
  public MosaicEditPresenter presenter;

  public FragmentMosaicEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentEditConfirmBinding confirmBinding, CheckedIconImageView optionIcon1,
      CheckedIconImageView optionIcon2, CheckedIconImageView optionIcon3,
      CheckedIconImageView optionIcon4, CheckedIconImageView optionIcon5,
      CheckedIconImageView optionIcon6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBinding = confirmBinding;
    this.optionIcon1 = optionIcon1;
    this.optionIcon2 = optionIcon2;
    this.optionIcon3 = optionIcon3;
    this.optionIcon4 = optionIcon4;
    this.optionIcon5 = optionIcon5;
    this.optionIcon6 = optionIcon6;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component; the cast requires R.layout.bx to
   * yield this binding type.
   */
  public static FragmentMosaicEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMosaicEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Overload taking an explicit binding component; the three-argument inflate delegates here
    // with the default component.
    return (FragmentMosaicEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bx, root, attachToRoot, component);
  }
}
