/*
 * Holds the two views of a sticker edit panel, an included sticker segment binding and a
 * ViewPager, and inflates them from layout R.layout.c5. A subclass supplies both through the
 * constructor.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import pro.capture.screenshot.pay.R;

public abstract class FragmentStickerEditBinding extends ViewDataBinding {
  public FragmentStickerEditBinding(Object bindingComponent, View root_, int localFieldCount
    , SegmentEditStickerBinding segmentEditSticker
    , ViewPager pager
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.segmentEditSticker = segmentEditSticker;
    this.pager = pager;
  }
  /**
   * Binding of the included segment, while the pager is a plain view with no data bound.
   */
  public final SegmentEditStickerBinding segmentEditSticker;
  public final ViewPager pager;
  /**
   * Shortcut that uses the default binding component.
   */
  public static FragmentStickerEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentStickerEditBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (FragmentStickerEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.c5,
                root, attachToRoot, component);
  }
}
