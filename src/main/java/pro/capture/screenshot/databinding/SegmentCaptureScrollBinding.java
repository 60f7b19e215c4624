/*
 * Declares the binding type for the scroll-capture segment. It keeps final handles to the title,
 * subtitle, hint, container, row and switch views, plus model and presenter slots that a subclass
 * fills through the abstract setters. Static inflate methods build the binding from layout
 * R.layout.fz. A subclass passes the mapped views into the constructor and then drives their text,
 * enabled, alpha and checked states from the model.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentCaptureScrollBinding extends ViewDataBinding {

  public final ConstraintLayout container;

  public final TextView hintView;

  public final LinearLayout row;

  /**
   * The subclass sets its checked and enabled states from the model and uses the presenter as its
   * checked-change listener.
   */
  public final SwitchCompat toggle;

  public final TextView titleView;

  /**
   * Shows the model's scroll summary text, which is null when there is no model.
   */
  public final AppCompatTextView subtitleView;

  public ShareOptionsBuilder mModel;

  public MainActivityPresenter mPresenter;

  /**
   * Each view argument is already cast by the caller from the mapped-bindings array, so a layout
   * change that alters those view types fails there, not here.
   */
  public SegmentCaptureScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, IconicsImageView imageView, AppCompatTextView subtitleView,
      ConstraintLayout container, TextView hintView, LinearLayout row, SwitchCompat toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
    this.hintView = hintView;
    this.row = row;
    this.toggle = toggle;
  }

  public abstract void setModel(ShareOptionsBuilder model);

  public abstract void setPresenter(MainActivityPresenter presenter);

  public static SegmentCaptureScrollBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using
    // androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass a binding component other than the default one that the three-argument
   * overload supplies.
   */
  @Deprecated
  public static SegmentCaptureScrollBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only when the binding created for that layout is a subclass of this type.
    return (SegmentCaptureScrollBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fz, root,
        attachToRoot, component);
  }
}
