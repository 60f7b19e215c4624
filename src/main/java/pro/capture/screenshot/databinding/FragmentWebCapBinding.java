/*
 * Holds typed references to the views of layout R.layout.ch: four buttons, the layout containing
 * them, a web progress view and a CapableWebView, plus the WebCapPresenter variable. The static
 * inflate methods return the concrete binding, which sends clicks on all four buttons to the
 * presenter. The remaining views carry no bound values and are reached only through these fields.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pro.capture.screenshot.fragment.webcap.WebCapPresenter;
import pro.capture.screenshot.fragment.webcap.progress.WebProgressView;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.CapableWebView;

public abstract class FragmentWebCapBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final WebProgressView progressView;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final CapableWebView webView;

  /**
   * Assigning this field directly marks nothing dirty. The concrete binding's setter must be used
   * for the buttons' click listener to change.
   */
  public WebCapPresenter mPresenter;

  public FragmentWebCapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton secondButton, LinearLayout buttonLayout,
      MaterialButton thirdButton, WebProgressView progressView, MaterialButton fourthButton,
      CapableWebView webView) {
    // Every view reference is final and set once here from the view array built by the concrete
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.buttonLayout = buttonLayout;
    this.thirdButton = thirdButton;
    this.progressView = progressView;
    this.fourthButton = fourthButton;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebCapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebCapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebCapBinding>inflateInternal(inflater, R.layout.ch, root, attachToRoot, component);
  }
}
