/*
 * Abstract binding for the loading dialog layout that holds its container and two text views and
 * offers inflate entry points. The Impl class supplies those views in order from its mapped array.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.pay.R;

public abstract class WidgetLoadingDialogBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public WidgetLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadingLayout, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Deprecated
  @NonNull
  public static WidgetLoadingDialogBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout R.layout.hn, lets the data binding library build the matching binding and
    // casts the result to this type.
    return (WidgetLoadingDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hn, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null when none has been set on
    // DataBindingUtil.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
