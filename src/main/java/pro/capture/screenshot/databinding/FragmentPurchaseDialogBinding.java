/*
 * Abstract binding for the purchase dialog layout, holding its scroll view, toolbar and a settings
 * view model. The static inflate methods pass the layout resource to the data-binding runtime and
 * cast the result. The concrete subclass implements setViewModel, which stores the model and
 * raises the bits that schedule a rebind.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.SettingsViewModel;

public abstract class FragmentPurchaseDialogBinding extends ViewDataBinding {
  public final ScrollView scrollView;

  public final Toolbar toolbar;

  /**
   * Holds the last model passed to setViewModel. It is read during rebinding and on clicks, and it
   * is null until the first set.
   */
  public SettingsViewModel mViewModel;

  public FragmentPurchaseDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);

  public static FragmentPurchaseDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchaseDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentPurchaseDialogBinding) ViewDataBinding.inflateInternal(inflater, pro.capture.screenshot.pay.R.layout.c1, root, attachToRoot, component);
  }
}
