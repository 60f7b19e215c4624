/*
 * Hosts the text-shadow panel. newInstance stores the text-style callback on a fresh instance, and
 * createPresenter passes it on. TextStyleFragment finds it through TAG, which equals the
 * class-name tag that showFragment assigns.
 */
package app.ui.edit;

import app.misc.AppMiscUtil;
import app.ui.callback.TextStyleCallback;

import pro.capture.screenshot.databinding.FragmentTextShadowBinding;
import pro.capture.screenshot.mvp.presenter.TextShadowPresenter;

public class TextShadowFragment
    extends EditBaseFragment<FragmentTextShadowBinding, TextShadowPresenter> {
  public static final String TAG = AppMiscUtil.getClassName(TextShadowFragment.class);

  public TextStyleCallback editor;

  public static TextShadowFragment newInstance(TextStyleCallback editor) {
    TextShadowFragment fragment = new TextShadowFragment();
    fragment.editor = editor;
    return fragment;
  }

  @Override public TextShadowPresenter createPresenter() {
    return new TextShadowPresenter(editor);
  }
}
