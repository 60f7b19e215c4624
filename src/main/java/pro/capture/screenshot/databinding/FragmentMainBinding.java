/*
 * Declares the binding type for the main fragment layout, holding the icon view plus public model
 * and presenter fields. The inflate methods inflate R.layout.bu through the data binding library
 * and cast the result to this type. A concrete subclass implements setModel and performs the view
 * updates, so callers work only against this abstract type.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import app.ui.builder.ShareOptionsBuilder;

import androidx.databinding.DataBindingUtil;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public abstract class FragmentMainBinding extends ViewDataBinding {

  /**
   * Assigned once by the constructor from the view mapped for the layout; the subclass gives it
   * the presenter's click listener.
   */
  public final IconicsImageView iconView;

  /**
   * Holds the last model passed to setModel; the subclass reads this field at the start of each
   * executeBindings pass.
   */
  public ShareOptionsBuilder model;

  /**
   * Holds the last presenter given to the subclass; it is read on each rebind and passed down to
   * the included segments.
   */
  public MainActivityPresenter presenter;

  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconicsImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setModel(ShareOptionsBuilder model);

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component; the result is cast, so R.layout.bu
   * must yield this type.
   */
  public static FragmentMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Overload taking an explicit binding component; the three-argument inflate delegates here
    // with the default component.
    return (FragmentMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bu, root, attachToRoot, component);
  }
}
