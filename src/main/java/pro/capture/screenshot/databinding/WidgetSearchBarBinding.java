/*
 * Abstract binding for the search bar layout. It exposes the search view layout as a field and
 * provides inflate entry points that build the concrete binding through the data binding library.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.search.SearchViewLayout;

public abstract class WidgetSearchBarBinding extends ViewDataBinding {

  @NonNull
  public final SearchViewLayout searchView;

  /**
   * The parameters follow the order in which the Impl constructor passes them from its bindings
   * array: slots 2, 3 and 0.
   */
  public WidgetSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView searchContainer, TextView searchTextview,
      SearchViewLayout searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
  }

  @Deprecated
  @NonNull
  public static WidgetSearchBarBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ho and casts the returned binding to this type.
    return (WidgetSearchBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ho, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
