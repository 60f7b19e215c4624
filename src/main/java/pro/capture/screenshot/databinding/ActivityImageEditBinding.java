/*
 * Declares typed view fields and two bound variables, an ImageEditPresenter and an
 * ExtendedTextBuilder, for one layout. The setters are abstract, while the getters return
 * mPresenter and mViewModel, which are null until assigned. The static inflate methods create the
 * layout through the data binding runtime and return its binding.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravolia.module.ad.view.AdContainerView;
import com.bravolia.module.kernel.widget.StateView;
import com.mikepenz.iconics.view.IconicsImageView;

import app.ui.builder.ExtendedTextBuilder;

import pro.capture.screenshot.ImageFrameLayout;
import pro.capture.screenshot.mvp.presenter.ImageEditPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.MosaicPreviewView;

public abstract class ActivityImageEditBinding extends ViewDataBinding {
  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final FrameLayout primaryFrame;

  @NonNull
  public final MosaicPreviewView mosaicPreview;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final FrameLayout secondaryFrame;

  @NonNull
  public final ImageFrameLayout imageFrame;

  @NonNull
  public final IconicsImageView undoButton;

  @NonNull
  public final IconicsImageView redoButton;

  @NonNull
  public final Toolbar toolbar;

  public ImageEditPresenter mPresenter;

  public ExtendedTextBuilder mViewModel;

  /**
   * Views arrive by position, and several share a type (two FrameLayout, two IconicsImageView), so
   * swapping parameters would assign the wrong view without any cast failing. Some are stored
   * under other names: buttonPanel as primaryFrame, submitLayout as secondaryFrame, imageLayout as
   * imageFrame, and undoView and redoView as undoButton and redoButton.
   */
  public ActivityImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdContainerView adContainer, FrameLayout buttonPanel, MosaicPreviewView mosaicPreview,
      RelativeLayout rootLayout, StateView stateView, FrameLayout submitLayout,
      LinearLayout systemBar, ImageFrameLayout imageLayout, IconicsImageView undoView,
      IconicsImageView redoView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.primaryFrame = buttonPanel;
    this.mosaicPreview = mosaicPreview;
    this.rootLayout = rootLayout;
    this.stateView = stateView;
    this.secondaryFrame = submitLayout;
    this.imageFrame = imageLayout;
    this.undoButton = undoView;
    this.redoButton = redoView;
    this.toolbar = toolbar;
  }

  public abstract void setPresenter(@Nullable ImageEditPresenter presenter);

  @Nullable
  public ImageEditPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable ExtendedTextBuilder viewModel);

  @Nullable
  public ExtendedTextBuilder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return ViewDataBinding.<ActivityImageEditBinding>inflateInternal(inflater, R.layout.a5, root, attachToRoot, component);
  }
}
