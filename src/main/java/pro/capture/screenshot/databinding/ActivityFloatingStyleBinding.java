/*
 * Declares typed view fields and two bound variables, a PrefsBuilder style and a
 * FloatingStylePresenter, for one layout. The concrete binding implements setStyle and
 * setPresenter, which store into mStyle and mPresenter and schedule a rebind. The static inflate
 * methods create that layout through the data binding runtime and return its binding.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.PrefsBuilder;

import pro.capture.screenshot.mvp.presenter.FloatingStylePresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.BubbleSeekBar;

public abstract class ActivityFloatingStyleBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat alphaSwitch;

  @NonNull
  public final BubbleSeekBar alphaSeekBar;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final LinearLayout alphaLayout;

  @NonNull
  public final SwitchCompat sizeSwitch;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final BubbleSeekBar sizeSeekBar;

  @NonNull
  public final Toolbar toolbar;

  public PrefsBuilder mStyle;

  public FloatingStylePresenter mPresenter;

  /**
   * Views arrive by position from the concrete binding, and several share a type (two
   * SwitchCompat, two BubbleSeekBar, five LinearLayout), so reordering parameters would swap views
   * without any cast failing; some are stored under other names, such as popupSizeLayout as
   * sizeLayout.
   */
  public ActivityFloatingStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat alphaSwitch, LinearLayout alphaSwitchLayout, BubbleSeekBar alphaSeekBar,
      LinearLayout colorLayout, LinearLayout popupSizeLayout, LinearLayout popupAlphaLayout,
      SwitchCompat sizeSwitch, TextView titleView, LinearLayout titleLayout,
      BubbleSeekBar sizeSeekBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaSwitch = alphaSwitch;
    this.alphaSeekBar = alphaSeekBar;
    this.colorLayout = colorLayout;
    this.sizeLayout = popupSizeLayout;
    this.alphaLayout = popupAlphaLayout;
    this.sizeSwitch = sizeSwitch;
    this.titleView = titleView;
    this.sizeSeekBar = sizeSeekBar;
    this.toolbar = toolbar;
  }

  /**
   * Takes null, in which case the concrete binding shows 0 or false for every style field.
   */
  public abstract void setStyle(@Nullable PrefsBuilder style);

  public abstract void setPresenter(@Nullable FloatingStylePresenter presenter);

  @NonNull
  public static ActivityFloatingStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFloatingStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns its binding; attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<ActivityFloatingStyleBinding>inflateInternal(inflater, R.layout.a3, root, attachToRoot, component);
  }
}
