/*
 * Hosts the crop-rotation edit panel. newInstance stores the option callback on a fresh instance,
 * and createPresenter hands that same callback to the presenter, so the field must be set before
 * the base class asks for a presenter.
 */
package app.ui.edit;

import app.misc.AppMiscUtil;
import app.ui.callback.OptionCallback;

import pro.capture.screenshot.databinding.FragmentCropRotationBinding;
import pro.capture.screenshot.mvp.presenter.CropRotationPresenter;

public class CropRotationFragment
    extends EditBaseFragment<FragmentCropRotationBinding, CropRotationPresenter> {
  public static final String TAG = AppMiscUtil.getClassName(CropRotationFragment.class);

  public OptionCallback editor;

  public static CropRotationFragment newInstance(OptionCallback editor) {
    CropRotationFragment fragment = new CropRotationFragment();
    fragment.editor = editor;
    return fragment;
  }

  @Override public CropRotationPresenter createPresenter() {
    return new CropRotationPresenter(editor);
  }
}
