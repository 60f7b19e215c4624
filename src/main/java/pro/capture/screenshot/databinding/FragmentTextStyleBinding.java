/*
 * Holds the typed HorizontalSelectView reference and the presenter, item list and style variables
 * for layout R.layout.cg. The static inflate methods return the concrete binding, which feeds the
 * list, the presenter and a selected id read from the style into the select view. setStyleItems is
 * declared abstract here, so it can be called on this type without the concrete class.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.TextStyleBuilder;
import app.model.IconTextItem;

import java.util.List;

import pro.capture.screenshot.mvp.presenter.TextEditStylePresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.HorizontalSelectView;

public abstract class FragmentTextStyleBinding extends ViewDataBinding {
  /**
   * The select view is the only view exposed by this binding.
   */
  @NonNull
  public final HorizontalSelectView selectView;

  /**
   * These fields are public, but assigning them directly sets no dirty bit. Only the concrete
   * binding's setters trigger a rebind.
   */
  public TextEditStylePresenter mPresenter;

  public List<IconTextItem> mStyleItems;

  public TextStyleBuilder mTextStyle;

  public FragmentTextStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalSelectView selectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectView = selectView;
  }

  public abstract void setStyleItems(@Nullable List<IconTextItem> styleItems);

  @NonNull
  public static FragmentTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextStyleBinding>inflateInternal(inflater, R.layout.cg, root, attachToRoot, component);
  }
}
