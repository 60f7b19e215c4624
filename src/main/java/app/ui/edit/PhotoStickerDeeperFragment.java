/*
 * Holds the opacity sub-panel of the photo sticker editor. createPresenter returns the presenter
 * passed to newInstance instead of building a new one, so this panel and PhotoStickerFragment
 * share one presenter and its model. shouldAttachPresenter returns false for this shared instance.
 */
package app.ui.edit;

import app.misc.AppMiscUtil;

import pro.capture.screenshot.databinding.FragmentPhotoStickerDeeperBinding;
import pro.capture.screenshot.mvp.presenter.PhotoStickerPresenter;

public class PhotoStickerDeeperFragment
    extends EditBaseFragment<FragmentPhotoStickerDeeperBinding, PhotoStickerPresenter> {

  public static final String TAG = AppMiscUtil.getClassName(PhotoStickerDeeperFragment.class);
  public PhotoStickerPresenter sharedPresenter;

  public static PhotoStickerDeeperFragment newInstance(PhotoStickerPresenter presenter) {
    PhotoStickerDeeperFragment fragment = new PhotoStickerDeeperFragment();
    fragment.sharedPresenter = presenter;
    return fragment;
  }

  @Override
  public boolean shouldAttachPresenter() {
    return false;
  }

  @Override
  public PhotoStickerPresenter createPresenter() {
    return sharedPresenter;
  }
}
