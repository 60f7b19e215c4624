/*
 * Holds the typed seek bar reference and the style and presenter variables for layout R.layout.cf.
 * The static inflate methods return the concrete binding, which wires the seek bar and a color
 * picker to the style's observables and to the presenter.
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

import pro.capture.screenshot.mvp.presenter.TextStrokePresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.BubbleSeekBar;

public abstract class FragmentTextStrokeBinding extends ViewDataBinding {
  /**
   * The seek bar is fixed at construction. The layout's other views are reachable only through the
   * concrete binding.
   */
  @NonNull
  public final BubbleSeekBar seekBar;

  /**
   * Assigning this or mPresenter directly marks nothing dirty, so only the concrete binding's
   * setters update the views.
   */
  public TextStyleBuilder mTextStyle;

  public TextStrokePresenter mPresenter;

  public FragmentTextStrokeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
  }

  @NonNull
  public static FragmentTextStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextStrokeBinding>inflateInternal(inflater, R.layout.cf, root, attachToRoot, component);
  }
}
