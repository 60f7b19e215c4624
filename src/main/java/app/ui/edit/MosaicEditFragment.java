/*
 * Runs the mosaic editing toolbar. Three menu actions each open a MosaicSelectorFragment built
 * around a different segment binding class: selector, sizer or deeper. Every action first calls
 * isSegmentShown, which removes any selector that is already open and reports whether it was the
 * same kind. Pressing the same button twice therefore closes the panel, and pressing a different
 * button swaps one panel for another. The shared presenter model is passed to each panel. Before
 * the sizer or deeper panel opens, the model is loaded with the mosaic size or depth.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.builder.TextStyleBuilder;
import app.ui.callback.TitleCallback;
import app.ui.callback.ViewChangeCallback;
import app.misc.AnalyticsLogger;
import app.misc.AppMiscUtil;
import app.editor.draw.DrawView;

import pro.capture.screenshot.databinding.FragmentMosaicEditBinding;
import pro.capture.screenshot.databinding.SegmentMosaicDeeperBinding;
import pro.capture.screenshot.databinding.SegmentMosaicSelectorBinding;
import pro.capture.screenshot.databinding.SegmentMosaicSizerBinding;
import pro.capture.screenshot.mvp.presenter.MosaicEditPresenter;
import pro.capture.screenshot.pay.R;

public class MosaicEditFragment
    extends EditBaseFragment<FragmentMosaicEditBinding, MosaicEditPresenter>
    implements DrawView.DrawListener, ViewChangeCallback {

  public static final String TAG = AppMiscUtil.getClassName(MosaicEditFragment.class);
  public TitleCallback toolPresenter;

  /**
   * toolPresenter must be set here before createPresenter runs, because the presenter and every
   * segment receive it.
   */
  public static MosaicEditFragment newInstance(TitleCallback editor) {
    MosaicEditFragment fragment = new MosaicEditFragment();
    fragment.toolPresenter = editor;
    return fragment;
  }

  @Override
  public void onDestroyView() {
    // The open segment is removed before the base onDestroyView runs.
    removeOverlayFragment();
    super.onDestroyView();
  }

  @Override
  public MosaicEditPresenter createPresenter() {
    return new MosaicEditPresenter(toolPresenter, this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.confirmBinding.setPresenter(presenter);
    binding.confirmBinding.setModel(((MosaicEditPresenter) presenter).model);
  }

  @Override
  public boolean onBackPressed() {
    // Back first closes an open segment. Only when no segment is open does it report status
    // R.id.m_ to the editor. It always returns true, so the press is consumed.
    if (!hasOverlayFragment()) {
      toolPresenter.onStatus(R.id.m_);
    } else {
      removeOverlayFragment();
    }
    return true;
  }

  @Override
  public void showStyleMenu(final View view) {
    AnalyticsLogger.logEvent("ImageEdit", "mos_select");
    if (!isSegmentShown(SegmentMosaicSelectorBinding.class)) {
      showFragment(MosaicSelectorFragment.newInstance(toolPresenter, ((MosaicEditPresenter) presenter).model,
          SegmentMosaicSelectorBinding.class));
    }
  }

  @Override
  public void showSizeMenu(final View view) {
    AnalyticsLogger.logEvent("ImageEdit", "mos_size");
    if (!isSegmentShown(SegmentMosaicSizerBinding.class)) {
      ((MosaicEditPresenter) presenter).model.setMaxLines(toolPresenter.getMosaicSize());
      showFragment(MosaicSelectorFragment.newInstance(toolPresenter, ((MosaicEditPresenter) presenter).model,
          SegmentMosaicSizerBinding.class));
    }
  }

  @Override
  public void showShapeMenu(final View view) {
    AnalyticsLogger.logEvent("ImageEdit", "mos_tint");
    if (!isSegmentShown(SegmentMosaicDeeperBinding.class)) {
      ((MosaicEditPresenter) presenter).model.setRadius(toolPresenter.getMosaicDepth());
      showFragment(MosaicSelectorFragment.newInstance(toolPresenter, ((MosaicEditPresenter) presenter).model,
          SegmentMosaicDeeperBinding.class));
    }
  }

  @Override
  public void onDrawBegin() {

  }

  @Override
  public void onDrawChanged() {
    // Casts the presenter model to TextStyleBuilder and refreshes its flags after each draw
    // change. Strikethrough is cleared, and the other two flags are read from the editor for
    // R.id.md.
    TextStyleBuilder textStyleBuilder = (TextStyleBuilder) ((MosaicEditPresenter) presenter).model;
    textStyleBuilder.setStrikethrough(false);
    textStyleBuilder.setAllCaps(toolPresenter.isSelected(R.id.md));
    textStyleBuilder.setShadow(toolPresenter.canHandle(R.id.md));
  }

  @Override
  public void dismissMenu() {
    removeOverlayFragment();
  }

  @Override
  public void onLockChanged(boolean isLocked) {
  }

  @Override
  public void onOverlayRemoved() {

  }

  /**
   * Has a side effect: any open selector is removed whichever class is asked for. Returns true
   * only when the removed one used this binding class, and false when none was open.
   */
  public final boolean isSegmentShown(Class<? extends ViewDataBinding> binding) {
    Fragment fragment = findFragmentByTag(MosaicSelectorFragment.TAG);
    if (fragment instanceof MosaicSelectorFragment) {
      removeFragment(fragment);
      return ((MosaicSelectorFragment) fragment).getBinderClass() == binding;
    }
    return false;
  }
}
