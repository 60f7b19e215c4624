/*
 * Declares the binding type for the capture-quality segment layout. It holds the layout's root
 * LinearLayout, the model and presenter slots that a subclass fills through the abstract setters,
 * and static inflate methods that build the binding from layout R.layout.fy.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentCaptureQualityBinding extends ViewDataBinding {

  /**
   * Set once in the constructor from the view the subclass found while mapping the inflated
   * layout.
   */
  public final LinearLayout rootLayout;

  public ShareOptionsBuilder mModel;

  public MainActivityPresenter mPresenter;

  public SegmentCaptureQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the value and mark it dirty, so the views change on the next binding
   * pass, not during this call.
   */
  public abstract void setModel(ShareOptionsBuilder model);

  public abstract void setPresenter(MainActivityPresenter presenter);

  public static SegmentCaptureQualityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using
    // androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SegmentCaptureQualityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only when the binding created for that layout is a subclass of this type.
    return (SegmentCaptureQualityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fy, root,
        attachToRoot, component);
  }
}
