/*
 * Holds the typed seek bar reference and the style and presenter variables for layout R.layout.ce.
 * The static inflate methods return the concrete binding for that layout, which keeps the seek bar
 * in step with the style's size and reports to the presenter.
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

import pro.capture.screenshot.mvp.presenter.TextSizePresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.BubbleSeekBar;

public abstract class FragmentTextSizeBinding extends ViewDataBinding {
  /**
   * The seek bar is supplied once at construction and stays the same for the life of the binding.
   */
  @NonNull
  public final BubbleSeekBar seekBar;

  /**
   * Assigning this or mPresenter directly sets no dirty bit, so the views change only when the
   * concrete binding's setters are used.
   */
  public TextStyleBuilder mTextStyle;

  public TextSizePresenter mPresenter;

  public FragmentTextSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
  }

  @NonNull
  public static FragmentTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextSizeBinding>inflateInternal(inflater, R.layout.ce, root, attachToRoot, component);
  }
}
