/*
 * Text style panel that toggles six sub-panels in the shared overlay container. Each DragCallback
 * method first tries to remove the sub-panel with its tag; only when none is found does it log an
 * event and show a new one, so a second trigger closes what the first opened. Removal resets the
 * selection through onOverlayRemoved. Back presses close any overlay first, and the overlay is
 * removed when this view is destroyed.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.View;

import app.glyph.table.GlyphCode;
import app.misc.AppMiscUtil;
import app.misc.AnalyticsLogger;
import app.model.IconTextItem;
import app.ui.callback.DragCallback;
import app.ui.callback.TextStyleCallback;

import java.util.ArrayList;
import java.util.List;

import pro.capture.screenshot.databinding.FragmentTextStyleBinding;
import pro.capture.screenshot.mvp.presenter.TextEditStylePresenter;
import pro.capture.screenshot.pay.R;

public class TextStyleFragment
    extends EditBaseFragment<FragmentTextStyleBinding, TextEditStylePresenter>
    implements DragCallback {
  public static final String TAG = AppMiscUtil.getClassName(TextStyleFragment.class);

  public TextStyleCallback editor;
  public List<IconTextItem> items;

  public static TextStyleFragment newInstance(TextStyleCallback editor) {
    TextStyleFragment fragment = new TextStyleFragment();
    fragment.editor = editor;
    return fragment;
  }

  @Override
  public void onDragStart() {
    // For example, the first call finds no stroke panel, so it logs and shows one; the next call
    // removes it, gets true and shows nothing.
    if (!removeFragmentByTag(TextStrokeFragment.TAG)) {
      AnalyticsLogger.logEvent("ImageEdit", "text_stroke");
      // Showing replaces any other sub-panel in the container without calling onOverlayRemoved, so
      // switching panels does not reset the selection.
      showFragment(TextStrokeFragment.newInstance(editor));
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Six entries in display order; the last two pass drawable resource ids where the others pass
    // glyph codes.
    items = new ArrayList<>();
    items.add(new IconTextItem(R.id.xl, GlyphCode.GlyphKind.gmd_format_size.getCode(),
        getString(R.string.aj8)));
    items.add(new IconTextItem(R.id.xb, GlyphCode.GlyphKind.gmd_note.getCode(),
        getString(R.string.b5)));
    items.add(new IconTextItem(R.id.x6, GlyphCode.GlyphKind.gmd_palette.getCode(),
        getString(R.string.b4)));
    items.add(new IconTextItem(R.id.wq, GlyphCode.GlyphKind.gmd_format_color_fill.getCode(),
        getString(R.string.b6)));
    items.add(new IconTextItem(R.id.xn, R.drawable.h8,
        getString(R.string.b7)));
    items.add(new IconTextItem(R.id.xi, R.drawable.h9,
        getString(R.string.e04)));
    binding.setStyleItems(items);
  }

  @Override
  public void onCollapse() {
    if (!removeFragmentByTag(TextShadowFragment.TAG)) {
      AnalyticsLogger.logEvent("ImageEdit", "text_shadow");
      showFragment(TextShadowFragment.newInstance(editor));
    }
  }

  @Override
  public void onDrop() {
    if (!removeFragmentByTag(TextBgColorFragment.TAG)) {
      AnalyticsLogger.logEvent("ImageEdit", "text_bg");
      showFragment(TextBgColorFragment.newInstance(editor));
    }
  }

  @Override
  public void onSelected() {
    if (!removeFragmentByTag(TextFormatFragment.TAG)) {
      AnalyticsLogger.logEvent("ImageEdit", "text_format");
      showFragment(TextFormatFragment.newInstance(editor));
    }
  }

  @Override public boolean onBackPressed() {
    // Returning true marks the press as consumed; with no overlay it is left for the host to
    // handle.
    if (hasOverlayFragment()) {
      removeOverlayFragment();
      return true;
    }
    return false;
  }

  @Override public void onExpand() {
    if (!removeFragmentByTag(TextColorFragment.TAG)) {
      AnalyticsLogger.logEvent("ImageEdit", "text_color");
      showFragment(TextColorFragment.newInstance(editor));
    }
  }

  @Override public void onDeselected() {
    if (!removeFragmentByTag(TextSizeFragment.TAG)) {
      AnalyticsLogger.logEvent("ImageEdit", "text_size");
      showFragment(TextSizeFragment.newInstance(editor));
    }
  }

  @Override public void onOverlayRemoved() {
    // Resource ids are never 0, so no style item stays selected.
    binding.selectView.setSelectedId(0);
  }

  @Override
  public void onDestroyView() {
    // Runs before super, so the overlay removal and selection reset happen before the parent's
    // teardown.
    removeOverlayFragment();
    super.onDestroyView();
  }

  @Override public TextEditStylePresenter createPresenter() {
    return new TextEditStylePresenter(this);
  }
}
