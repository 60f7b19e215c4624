/*
 * Provides one fragment class for all three mosaic segments. The binding class passed to
 * newInstance picks the layout through getBindingClass. getBinderClass returns the same value so
 * that MosaicEditFragment can tell which segment is open. The editor callback and the shared
 * mosaic model go to a new MosaicSelectorPresenter.
 */
package app.ui.edit;

import androidx.databinding.ViewDataBinding;

import app.ui.builder.MarkerStyleBuilder;
import app.ui.callback.TitleCallback;
import app.misc.AppMiscUtil;

import pro.capture.screenshot.mvp.presenter.MosaicSelectorPresenter;

public class MosaicSelectorFragment
    extends EditBaseFragment<ViewDataBinding, MosaicSelectorPresenter> {

  public static final String TAG = AppMiscUtil.getClassName(MosaicSelectorFragment.class);
  public Class<? extends ViewDataBinding> binderClass;
  public TitleCallback editor;
  public MarkerStyleBuilder mosaicEditor;

  public static MosaicSelectorFragment newInstance(TitleCallback editor,
                                                   MarkerStyleBuilder mosaicEditor, Class<? extends ViewDataBinding> binderClass) {
    MosaicSelectorFragment fragment = new MosaicSelectorFragment();
    fragment.binderClass = binderClass;
    fragment.editor = editor;
    fragment.mosaicEditor = mosaicEditor;
    return fragment;
  }

  public Class<? extends ViewDataBinding> getBinderClass() {
    return binderClass;
  }

  @Override
  public MosaicSelectorPresenter createPresenter() {
    return new MosaicSelectorPresenter(editor, mosaicEditor);
  }

  /**
   * Returns the class given at creation, so a fragment built without newInstance has a null
   * binding class.
   */
  @Override
  public Class<? extends ViewDataBinding> getBindingClass() {
    return binderClass;
  }
}
