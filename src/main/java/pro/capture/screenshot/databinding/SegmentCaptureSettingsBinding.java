/*
 * Declares the binding type for the capture-settings segment layout. It holds the root
 * LinearLayout, a presenter slot, abstract model and presenter setters, and static inflate methods
 * that build the binding from layout R.layout.g0. This type keeps no model field, so what the
 * model does is left entirely to the subclass.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentCaptureSettingsBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  /**
   * The subclass sets this field and uses it to forward clicks on rootLayout.
   */
  public MainActivityPresenter mPresenter;

  public SegmentCaptureSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * A subclass may accept the model without storing or using it.
   */
  public abstract void setModel(ShareOptionsBuilder model);

  public abstract void setPresenter(MainActivityPresenter presenter);

  public static SegmentCaptureSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using
    // androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass a binding component other than the default one.
   */
  @Deprecated
  public static SegmentCaptureSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only when the binding created for that layout is a subclass of this type.
    return (SegmentCaptureSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.g0, root,
        attachToRoot, component);
  }
}
