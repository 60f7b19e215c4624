/*
 * Abstract binding for the screenshot list screen, exposing an ad container, a recycler view and a
 * state view as final fields. The static inflate methods pass the layout resource to the
 * data-binding runtime and cast the result to this type. The concrete subclass resolves the three
 * views by id and hands them to this constructor.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolia.module.ad.view.AdContainerView;
import com.bravolia.module.kernel.widget.StateView;

public abstract class FragmentScreenshotBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the subclass binds no expressions to them, so their state is
   * managed by callers.
   */
  public final AdContainerView adContainer;

  public final RecyclerView recyclerView;

  public final StateView stateView;

  public FragmentScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdContainerView adContainer, RecyclerView recyclerView, StateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  public static FragmentScreenshotBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenshotBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentScreenshotBinding) ViewDataBinding.inflateInternal(inflater, pro.capture.screenshot.pay.R.layout.c2, root, attachToRoot, component);
  }
}
