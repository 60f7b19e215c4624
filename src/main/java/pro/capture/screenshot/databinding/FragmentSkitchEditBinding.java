/*
 * Abstract binding for the Skitch edit panel layout, holding an included confirm-bar binding,
 * several selector and icon views, and variables for a text style, tool items and a presenter. The
 * static inflate methods pass the layout resource to the data-binding runtime and cast the result
 * to this type. The concrete subclass fills the final fields through this constructor and
 * implements setToolItems.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

import app.model.IconTextItem;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.SkitchEditPresenter;
import pro.capture.screenshot.widget.CheckedIconImageView;
import pro.capture.screenshot.widget.ColorSelectorView;
import pro.capture.screenshot.widget.HorizontalSelectView;

public abstract class FragmentSkitchEditBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a view, so its views are reached through it.
   */
  public final SegmentEditConfirmBinding segmentConfirm;

  public final ColorSelectorView colorSelector;

  public final IconicsImageView iconImage;

  public final FlexboxLayout toolsLayout;

  public final CheckedIconImageView checkedIcon;

  public final HorizontalSelectView toolSelector;

  /**
   * Variables kept for the subclass to read when it binds. Of the three, only the tool items get
   * an abstract setter in this class.
   */
  public TextStyleBuilder mTextStyle;

  public List<IconTextItem> mToolItems;

  public SkitchEditPresenter mPresenter;

  public FragmentSkitchEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentEditConfirmBinding segmentConfirm, ColorSelectorView colorSelector,
      IconicsImageView iconImage, FlexboxLayout toolsLayout, CheckedIconImageView checkedIcon,
      HorizontalSelectView toolSelector) {
    // The local field count tells the runtime how many observable slots the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.segmentConfirm = segmentConfirm;
    this.colorSelector = colorSelector;
    this.iconImage = iconImage;
    this.toolsLayout = toolsLayout;
    this.checkedIcon = checkedIcon;
    this.toolSelector = toolSelector;
  }

  public abstract void setToolItems(List<IconTextItem> toolItems);

  public static FragmentSkitchEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSkitchEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentSkitchEditBinding) ViewDataBinding.inflateInternal(inflater, pro.capture.screenshot.pay.R.layout.c3, root, attachToRoot, component);
  }
}
