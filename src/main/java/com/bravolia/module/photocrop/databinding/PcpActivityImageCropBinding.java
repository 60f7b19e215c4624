/*
 * Data-binding holder for the image-crop screen, exposing the inflated root RelativeLayout, a
 * FrameLayout, a CropImageView and a Toolbar as public final fields. inflate supplies the default
 * binding component to inflateInternal, which delegates to ViewDataBinding.inflateInternal with
 * the crop layout id and casts the result to this type. A concrete subclass maps the inflated
 * views and passes them through the constructor.
 */
package com.bravolia.module.photocrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravolia.module.photocrop.crop.CropImageView;

import app.res.photo.crop.LayoutIds;

public abstract class PcpActivityImageCropBinding extends ViewDataBinding {

  public final FrameLayout frameLayout;
  public final CropImageView cropImageView;
  public final Toolbar toolbar;
  /**
   * Each view argument is stored unchanged; the subclass passes them in from its mapped bindings
   * array, so the argument order must match that mapping.
   */
  public PcpActivityImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, FrameLayout frameLayout, CropImageView cropImageView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.cropImageView = cropImageView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PcpActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Uses the process-wide default binding component, which is null unless one was installed
    // through DataBindingUtil.
    return inflateInternal(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PcpActivityImageCropBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // The cast holds only if the binding registered for this layout id is a subclass of this type.
    return (PcpActivityImageCropBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activityImageCrop, container, attachToParent, component);
  }

  /**
   * Declared last but assigned in the constructor like the other view fields.
   */
  @NonNull
  public final RelativeLayout rootLayout;
}
