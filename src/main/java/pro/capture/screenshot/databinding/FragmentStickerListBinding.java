/*
 * Holds a page indicator and a RecyclerView for a sticker list and inflates them from layout
 * R.layout.c6. No variables are declared, so the binding only gives typed access to these two
 * views.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.indicator.CirclePageIndicator;

public abstract class FragmentStickerListBinding extends ViewDataBinding {
  public FragmentStickerListBinding(Object bindingComponent, View root_, int localFieldCount
    , CirclePageIndicator indicator
    , RecyclerView recyclerView
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.indicator = indicator;
    this.recyclerView = recyclerView;
  }
  public final CirclePageIndicator indicator;
  public final RecyclerView recyclerView;
  /**
   * Shortcut that uses the default binding component.
   */
  public static FragmentStickerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentStickerListBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (FragmentStickerListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.c6,
                root, attachToRoot, component);
  }
}
