/*
 * Declares the binding type for the main edit fragment layout, exposing its HorizontalSelectView.
 * The inflate methods inflate R.layout.bv through the data binding library and cast the result to
 * this type, which a concrete subclass implements.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.HorizontalSelectView;

public abstract class FragmentMainEditBinding extends ViewDataBinding {

  /**
   * Assigned once by the constructor from the view mapped at binding slot 0.
   */
  public final HorizontalSelectView selectView;

  public FragmentMainEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalSelectView selectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectView = selectView;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component. The result is cast to this type,
   * so R.layout.bv must stay
   * paired with this class.
   */
  public static FragmentMainEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Overload taking an explicit binding component; the three-argument inflate delegates here
    // with the default component.
    return (FragmentMainEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bv, root, attachToRoot, component);
  }
}
