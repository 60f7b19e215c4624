/*
 * Abstract binding for a feature card layout with an icon, a title and a badge text view, plus a
 * listener slot whose setListener the subclass implements. Both inflate overloads reach
 * inflateInternal with R.layout.cr, and the shorter one supplies DataBindingUtil's default
 * component.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.OnItemClickListener;

import pro.capture.screenshot.pay.R;

public abstract class ItemMainFuncBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final TextView badgeView;

  public final AppCompatTextView titleView;

  /**
   * Read by the subclass only at click time. Setting the field directly skips the dirty bit and
   * the property notice, but the new listener still takes effect on the next click.
   */
  public OnItemClickListener mListener;

  public ItemMainFuncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView titleView, TextView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.badgeView = badgeView;
    this.titleView = titleView;
  }

  public abstract void setListener(OnItemClickListener listener);

  public static ItemMainFuncBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainFuncBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemMainFuncBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cr, root, attachToRoot, component);
  }
}
