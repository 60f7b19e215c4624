/*
 * Declares the binding type for the shake-capture segment layout. It holds two LinearLayouts and a
 * SwitchCompat from the layout, model and presenter slots filled by a subclass through the
 * abstract setters, and static inflate methods that build the binding from layout R.layout.g1. The
 * views are passed in by a subclass after it maps the inflated layout.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentCaptureShakeBinding extends ViewDataBinding {

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  /**
   * Set once from the mapped layout. Whatever drives its state is left to the subclass.
   */
  public final SwitchCompat toggle;

  public ShareOptionsBuilder mModel;

  public MainActivityPresenter mPresenter;

  /**
   * The caller supplies the three views in order: firstLayout, secondLayout, then toggle. Swapping
   * the two LinearLayout arguments would compile but bind the wrong rows.
   */
  public SegmentCaptureShakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout, SwitchCompat toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.toggle = toggle;
  }

  public abstract void setModel(ShareOptionsBuilder model);

  public abstract void setPresenter(MainActivityPresenter presenter);

  public static SegmentCaptureShakeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using
    // androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass a binding component other than the default one.
   */
  @Deprecated
  public static SegmentCaptureShakeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only when the binding created for that layout is a subclass of this type.
    return (SegmentCaptureShakeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.g1, root,
        attachToRoot, component);
  }
}
