/*
 * Hosts the text-size panel. newInstance stores the text-style callback on a fresh instance, and
 * createPresenter passes it on. TextStyleFragment finds it through TAG, which matches the tag that
 * showFragment assigns.
 */
package app.ui.edit;

import app.misc.AppMiscUtil;
import app.ui.callback.TextStyleCallback;

import pro.capture.screenshot.databinding.FragmentTextSizeBinding;
import pro.capture.screenshot.mvp.presenter.TextSizePresenter;

public class TextSizeFragment extends EditBaseFragment<FragmentTextSizeBinding, TextSizePresenter> {
  public static final String TAG = AppMiscUtil.getClassName(TextSizeFragment.class);

  public TextStyleCallback editor;

  public static TextSizeFragment newInstance(TextStyleCallback editor) {
    TextSizeFragment fragment = new TextSizeFragment();
    fragment.editor = editor;
    return fragment;
  }

  @Override public TextSizePresenter createPresenter() {
    return new TextSizePresenter(editor);
  }
}
