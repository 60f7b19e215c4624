/*
 * Declares a sort screen's bound views, two icons and a RecyclerView, plus a presenter variable.
 * It inflates them from layout R.layout.c7, and a concrete subclass passes in the views.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

import pro.capture.screenshot.mvp.presenter.StitchSortPresenter;
import pro.capture.screenshot.pay.R;

public abstract class FragmentStitchSortBinding extends ViewDataBinding {
  public FragmentStitchSortBinding(Object bindingComponent, View root_, int localFieldCount
    , IconicsImageView iconFirst
    , IconicsImageView iconSecond
    , RecyclerView recyclerView
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.recyclerView = recyclerView;
  }
  public final IconicsImageView iconFirst;
  public final IconicsImageView iconSecond;
  public final RecyclerView recyclerView;
    /**
     * Presenter variable for the layout; this base class only declares it.
     */
    public StitchSortPresenter mPresenter;
  public static FragmentStitchSortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentStitchSortBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // The cast is needed because inflateInternal returns a general ViewDataBinding.
    return (FragmentStitchSortBinding) ViewDataBinding.inflateInternal(inflater, R.layout.c7,
                root, attachToRoot, component);
  }
}
