/*
 * Declares the bound views and variables of a spotlight edit panel: an included confirm segment,
 * four option icons, a presenter and a text-style model. A concrete subclass supplies the views
 * through the constructor and fills the variables. The static inflate methods build the view tree
 * from layout R.layout.c4 and return the binding attached to it.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.TextStyleBuilder;
import pro.capture.screenshot.mvp.presenter.SpotlightEditPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.CheckedIconImageView;

public abstract class FragmentSpotlightEditBinding extends ViewDataBinding {
  public FragmentSpotlightEditBinding(Object bindingComponent, View root_, int localFieldCount
    , SegmentEditConfirmBinding segmentEditConfirm
    , CheckedIconImageView optionOne
    , CheckedIconImageView optionTwo
    , CheckedIconImageView optionThree
    , CheckedIconImageView optionFour
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.segmentEditConfirm = segmentEditConfirm;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
  }
  /**
   * Binding of the included layout, whose views sit under this binding's root.
   */
  public final SegmentEditConfirmBinding segmentEditConfirm;
    /**
     * The subclass setters write these variables, and each rebind reads them.
     */
    public SpotlightEditPresenter mPresenter;
    public TextStyleBuilder mViewModel;
  public final CheckedIconImageView optionOne;
  public final CheckedIconImageView optionTwo;
  public final CheckedIconImageView optionThree;
  public final CheckedIconImageView optionFour;
  /**
   * Shortcut that passes the process-wide default binding component.
   */
  public static FragmentSpotlightEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentSpotlightEditBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // inflateInternal returns a general ViewDataBinding for the layout, hence the cast.
    return (FragmentSpotlightEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.c4,
                root, attachToRoot, component);
  }
}
