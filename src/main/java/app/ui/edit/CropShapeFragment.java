/*
 * Hosts the crop-shape edit panel. newInstance stores an option callback and a shape listener on a
 * fresh instance, and createPresenter passes both to the presenter when the base class requests
 * it.
 */
package app.ui.edit;

import app.misc.AppMiscUtil;
import app.ui.callback.OptionCallback;
import base.app.ui.crop.shape.CropShape;

import pro.capture.screenshot.databinding.FragmentCropShapeBinding;
import pro.capture.screenshot.mvp.presenter.CropShapePresenter;

public class CropShapeFragment extends EditBaseFragment<FragmentCropShapeBinding, CropShapePresenter> {
  public static final String TAG = AppMiscUtil.getClassName(CropShapeFragment.class);

  public OptionCallback editor;
  public CropShape shapeListener;

  public static CropShapeFragment newInstance(OptionCallback editor, CropShape shapeListener) {
    CropShapeFragment fragment = new CropShapeFragment();
    fragment.editor = editor;
    fragment.shapeListener = shapeListener;
    return fragment;
  }

  @Override
  public CropShapePresenter createPresenter() {
    // Both fields are set only by newInstance or by direct assignment; otherwise the presenter
    // receives nulls.
    return new CropShapePresenter(editor, shapeListener);
  }
}
