/*
 * Hosts the text-stroke panel. newInstance stores the text-style callback on a fresh instance, and
 * createPresenter passes it on. TextStyleFragment finds it through TAG, which equals the
 * class-name tag that showFragment assigns.
 */
package app.ui.edit;

import app.misc.AppMiscUtil;
import app.ui.callback.TextStyleCallback;

import pro.capture.screenshot.databinding.FragmentTextStrokeBinding;
import pro.capture.screenshot.mvp.presenter.TextStrokePresenter;

public class TextStrokeFragment
    extends EditBaseFragment<FragmentTextStrokeBinding, TextStrokePresenter> {
  public static final String TAG = AppMiscUtil.getClassName(TextStrokeFragment.class);

  public TextStyleCallback editor;

  public static TextStrokeFragment newInstance(TextStyleCallback editor) {
    TextStrokeFragment fragment = new TextStrokeFragment();
    fragment.editor = editor;
    return fragment;
  }

  @Override public TextStrokePresenter createPresenter() {
    return new TextStrokePresenter(editor);
  }
}
