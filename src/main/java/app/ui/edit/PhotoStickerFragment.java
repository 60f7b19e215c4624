/*
 * Runs the photo sticker editing toolbar. onViewCreated binds four items (crop, opacity and two
 * flips) to a presenter whose model starts with strikethrough on and a preset font name. Most
 * callbacks from the presenter or sticker layout first close the opacity sub-panel and then pass
 * the action to the SizeCallback given in newInstance. onShow toggles the opacity panel. setLevel
 * forwards its value and leaves the panel open.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.View;

import app.model.IconTextItem;
import app.model.ListItem;
import app.ui.builder.TextStyleBuilder;
import app.ui.callback.SelectionCallback;
import app.ui.callback.SizeCallback;
import app.misc.AnalyticsLogger;
import app.misc.AppMiscUtil;
import app.sticker.view.StickerLayout;
import app.glyph.table.GlyphCode;

import java.util.ArrayList;
import java.util.List;

import pro.capture.screenshot.databinding.FragmentPhotoStickerBinding;
import pro.capture.screenshot.mvp.presenter.PhotoStickerPresenter;
import pro.capture.screenshot.pay.R;

public class PhotoStickerFragment
    extends EditBaseFragment<FragmentPhotoStickerBinding, PhotoStickerPresenter>
    implements SelectionCallback, StickerLayout.StickerChangeListener {

  public static final String TAG = AppMiscUtil.getClassName(PhotoStickerFragment.class);

  public SizeCallback toolListener;

  public static PhotoStickerFragment newInstance(SizeCallback listener) {
    PhotoStickerFragment fragment = new PhotoStickerFragment();
    fragment.toolListener = listener;
    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Only the opacity item stays selected. The crop item and both flip items are one-shot actions.
    // The last flip item uses the same glyph and differs only by the 90 argument.
    List<ListItem> items = new ArrayList<>();
    ListItem item = new IconTextItem(R.id.q2, GlyphCode.GlyphKind.gmd_crop.f(), getString(R.string.a6));
    item.setSelectable(false);
    items.add(item);
    items.add(new IconTextItem(R.id.q5, GlyphCode.GlyphKind.gmd_opacity.f(), getString(R.string.e03)));
    item = new IconTextItem(R.id.q3, GlyphCode.GlyphKind.gmd_flip.f(), getString(R.string.aj3));
    item.setSelectable(false);
    items.add(item);
    item = new IconTextItem(R.id.q4, GlyphCode.GlyphKind.gmd_flip.f(), getString(R.string.aj4), 90);
    item.setSelectable(false);
    items.add(item);
    binding.setItems(items);
    binding.setModel(((PhotoStickerPresenter) presenter).model);
    binding.setPresenter(presenter);
    binding.confirmBinding.setPresenter(presenter);
    binding.confirmBinding.setModel(((PhotoStickerPresenter) presenter).model);
  }

  @Override
  public PhotoStickerPresenter createPresenter() {
    // Builds the initial style for the presenter. This runs before onViewCreated, which binds the
    // presenter's model.
    TextStyleBuilder styleBuilder = new TextStyleBuilder();
    styleBuilder.setStrikethrough(true);
    styleBuilder.setFontName(getString(R.string.ad));
    return new PhotoStickerPresenter(this, styleBuilder);
  }

  @Override
  public void onHide() {
    removeOverlayFragment();
    toolListener.onReady();
    AnalyticsLogger.logEvent("ImageEdit", "photo_crop");
  }

  @Override
  public void onShow() {
    // If the opacity panel was open, removing it ends the call and the panel closes. Otherwise a
    // new panel is opened on this fragment's presenter.
    if (!removeFragmentByTag(PhotoStickerDeeperFragment.TAG)) {
      AnalyticsLogger.logEvent("ImageEdit", "photo_opacity");
      showFragment(PhotoStickerDeeperFragment.newInstance(presenter));
    }
  }

  @Override
  public void onStickerAdded() {
  }

  @Override
  public void onStickerRemoved() {
    // Removing a sticker is reported as status R.id.ma, after any open panel is closed.
    onStatus(R.id.ma);
  }

  @Override
  public boolean onBackPressed() {
    // The listener hears R.id.ma before the base class handles the back press.
    toolListener.onStatus(R.id.ma);
    return super.onBackPressed();
  }

  @Override
  public void onSelect() {
    removeOverlayFragment();
    // Sends -1 to setDepth. The flip-Y handler below sends -1 to setHeight instead.
    toolListener.setDepth(-1);
    AnalyticsLogger.logEvent("ImageEdit", "photo_flipX");
  }

  @Override
  public void onDismiss() {
    removeOverlayFragment();
    toolListener.setHeight(-1);
    AnalyticsLogger.logEvent("ImageEdit", "photo_flipY");
  }

  @Override
  public void setLevel(int level) {
    // Passes the level straight to setWidth and, unlike the other callbacks, does not close the
    // overlay.
    toolListener.setWidth(level);
  }

  @Override
  public void onStatus(int id) {
    removeOverlayFragment();
    toolListener.onStatus(id);
  }

  @Override
  public void notifyChanged(final int viewId, final Object... param) {
    removeOverlayFragment();
    toolListener.notifyChanged(viewId, param);
  }
}
