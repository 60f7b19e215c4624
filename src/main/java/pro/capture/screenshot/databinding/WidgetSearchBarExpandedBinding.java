/*
 * Abstract binding for the expanded search bar layout, used as the included child of the search
 * bar binding. Of the eight views it receives, it stores the frame container and the root linear
 * container as fields. inflate builds it from R.layout.hp.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import pro.capture.screenshot.pay.R;

public abstract class WidgetSearchBarExpandedBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * The parameter order follows the Impl call, not the slot order; for example, inputSearch is
   * slot 1 and frameContainer is slot 7.
   */
  public WidgetSearchBarExpandedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconicsImageView iconSearch, LinearLayout leadingContainer,
      FrameLayout frameContainer, AppCompatEditText inputSearch,
      IconicsImageView iconTextRecognize, IconicsImageView iconCamera,
      LinearLayout searchViewContainer, TextView searchTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    // linearContainer takes the searchViewContainer argument, which the Impl fills with slot 0,
    // the layout's root.
    this.linearContainer = searchViewContainer;
  }

  @Deprecated
  @NonNull
  public static WidgetSearchBarExpandedBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WidgetSearchBarExpandedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hp, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetSearchBarExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set on DataBindingUtil.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
