/*
 * Abstract binding for a FAQ card layout that exposes its title and content text views, plus slots
 * for a QuestionItem and an OnItemClickListener. Both inflate overloads reach inflateInternal with
 * R.layout.cp, and the subclass fills the views and routes card clicks to the listener.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.QuestionItem;

import app.ui.binding.OnItemClickListener;

import pro.capture.screenshot.pay.R;

public abstract class ItemFaqBinding extends ViewDataBinding {
  public final TextView contentView;

  public final TextView titleView;

  /**
   * Read both when bindings run and when the card is clicked, so the item the listener receives is
   * the one currently stored.
   */
  public QuestionItem mFaqItem;

  public OnItemClickListener mListener;

  public ItemFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.titleView = titleView;
  }

  public static ItemFaqBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaqBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemFaqBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cp, root, attachToRoot, component);
  }
}
